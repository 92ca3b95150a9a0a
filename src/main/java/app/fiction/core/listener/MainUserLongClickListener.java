package app.fiction.core.listener;

import android.view.View;

/** 长按用户按钮开始拖动，按钮本身作为拖动的本地状态 */
public class MainUserLongClickListener implements View.OnLongClickListener {
    private final View button;

    public MainUserLongClickListener(View button) {
        this.button = button;
    }

    @Override
    public boolean onLongClick(View v) {
        return button.startDragAndDrop(null, new View.DragShadowBuilder(button), button, 0);
    }
}
