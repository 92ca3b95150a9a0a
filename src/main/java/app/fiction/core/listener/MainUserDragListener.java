package app.fiction.core.listener;

import android.view.DragEvent;
import android.view.View;

/**
 * Listens on the button and on its parent, so the button can be dropped anywhere in the parent;
 * the drop point becomes the button's centre.
 */
public class MainUserDragListener implements View.OnDragListener {
    private final View button;

    public MainUserDragListener(View button) {
        this.button = button;
        ((View) button.getParent()).setOnDragListener(this);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return event.getLocalState() == button;
            case DragEvent.ACTION_DROP:
                float x = event.getX();
                float y = event.getY();
                if (v == button) {
                    x += button.getX();
                    y += button.getY();
                }
                button.setX(x - button.getWidth() / 2f);
                button.setY(y - button.getHeight() / 2f);
                return true;
            default:
                return true;
        }
    }
}
