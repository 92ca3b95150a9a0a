package app.fiction.core.listener;

import androidx.viewpager2.widget.ViewPager2;

import com.lorlaro.fiction.activity.MainActivity;

/** 滑动切换页面时，底部标签随之高亮 */
public class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
