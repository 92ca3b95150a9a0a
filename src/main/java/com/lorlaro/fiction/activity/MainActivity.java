/*
 * Builds the main screen: a ViewPager2 whose five fragment pages are backed by MainPagerAdapter,
 * and a bottom bar of five tab layouts that onClick maps to a page index before calling selectTab
 * to move the highlight. The selected icon and label are kept in two fields so selectTab can clear
 * the old highlight before setting the new one. onCreate also stores this activity and an IWXAPI
 * in BeanUtil, then rescales this activity's display metrics so a 360dp design width fills the
 * screen. The back key needs two presses within two seconds to exit, and onNewIntent jumps to tab
 * 2 when apiClient reports an empty shelf.
 */
package com.lorlaro.fiction.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.fiction.core.listener.MainPageChangeListener;
import app.fiction.core.listener.MainUserClickListener;
import app.fiction.core.listener.MainUserDragListener;
import app.fiction.core.listener.MainUserLongClickListener;
import app.fiction.core.fragment.MainPagerAdapter;
import app.fiction.core.fragment.MineFragment;
import app.fiction.core.fragment.PairFragment;
import app.fiction.core.util.DensityCallbacks;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.fragment.FictionFragment;
import com.lorlaro.fiction.fragment.XZFragment;
import com.lorlaro.fiction.fragment.XzkxFragment;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.UIUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * Hosts the five bottom tabs. The fragment order, the pager page index and the tab indices in
 * selectTab and onClick must all agree: 0 books, 1 horoscope, 2 articles, 3 discover, 4 calendar.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Built in onCreate; onNewIntent reads its shelf, so it relies on onCreate having run first.
     */
    public ApiUtil apiClient;

    public ViewPager2 viewPager;
    public LinearLayout tabXs;
    public ImageView iconXs;
    public TextView labelXs;

    public LinearLayout tabXz;
    public ImageView iconXz;
    public TextView labelXz;

    public LinearLayout tabXkx;
    public ImageView iconXkx;
    public TextView labelXkx;

    public LinearLayout tabFx;
    public ImageView iconFx;
    public TextView labelFx;

    public LinearLayout tabRl;
    public ImageView iconRl;
    public TextView labelRl;

    /**
     * Currently highlighted icon and label; null until selectTab first assigns them, which is why
     * selectTab null-checks before clearing them.
     */
    public ImageView selectedIcon;
    public TextView selectedLabel;

    public MainPagerAdapter pagerAdapter;

    /**
     * Time of the last back press in milliseconds; 0 means no press has been recorded yet.
     */
    public long lastBackPressTime = 0;

    /**
     * Page index of the first tab; onClick also starts from it as its default index.
     */
    public static final int TAB_HOME = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局延伸到状态栏区域
        // SYSTEM_UI_FLAG_LAYOUT_STABLE      保持稳定的布局
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  全屏布局
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(option);
        // 设置主界面布局
        setContentView(R.layout.activity_main);
        // 创建接口请求对象
        apiClient = new ApiUtil(this, true);
        // viewPager用于切换底部各页面
        viewPager = findViewById(R.id.viewPager);
        // ==> 添加Fragments
        ArrayList<Fragment> fragments = new ArrayList<>();

        // A fresh Bundle is made for every fragment so no two pages hold the same argument object.
        Fragment homeFragment = new FictionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1",null);
        bundle.putString("param2",null);
        homeFragment.setArguments(bundle);
        fragments.add(homeFragment);

        Fragment horoscopeFragment = new XZFragment();
        // The horoscope page gets an empty bundle, unlike the others, which carry null param1 and
        // param2.
        bundle = new Bundle();
        horoscopeFragment.setArguments(bundle);
        fragments.add(horoscopeFragment);

        Fragment categoryFragment = new XzkxFragment();
        bundle = new Bundle();
        bundle.putString("param1",null);
        bundle.putString("param2",null);
        categoryFragment.setArguments(bundle);
        fragments.add(categoryFragment);

        Fragment pairFragment = new PairFragment();
        bundle = new Bundle();
        bundle.putString("param1",null);
        bundle.putString("param2",null);
        pairFragment.setArguments(bundle);
        fragments.add(pairFragment);

        Fragment mineFragment = new MineFragment();
        bundle = new Bundle();
        bundle.putString("param1",null);
        bundle.putString("param2",null);
        mineFragment.setArguments(bundle);
        fragments.add(mineFragment);
        // <== 添加Fragments

        // ==> 通过MainPagerAdapter管理fragments
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new MainPageChangeListener(this));
        // <== 通过MainPagerAdapter管理fragments

        // 按钮
        tabXs = findViewById(R.id.ll_xs);
        tabXs.setOnClickListener(this);

        tabXz = findViewById(R.id.ll_xz);
        tabXz.setOnClickListener(this);

        tabXkx = findViewById(R.id.ll_xkx);
        tabXkx.setOnClickListener(this);

        tabFx = findViewById(R.id.ll_fx);
        tabFx.setOnClickListener(this);

        tabRl = findViewById(R.id.ll_rl);
        tabRl.setOnClickListener(this);

        iconXs = findViewById(R.id.iv_xs);
        iconXz = findViewById(R.id.iv_xz);
        iconXkx = findViewById(R.id.iv_xkx);
        iconFx = findViewById(R.id.iv_fx);
        iconRl = findViewById(R.id.iv_rl);

        labelXs = findViewById(R.id.tv_xs);
        labelXz = findViewById(R.id.tv_xz);
        labelXkx = findViewById(R.id.tv_xkx);
        labelFx = findViewById(R.id.tv_fx);
        labelRl = findViewById(R.id.tv_rl);

        // The user button is handled by its own three listeners rather than this activity's
        // onClick; the click listener gets the activity, while the long-click and drag listeners
        // get the button itself.
        LinearLayout userButton = findViewById(R.id.btn_user);
        userButton.setOnLongClickListener(new MainUserLongClickListener(userButton));
        userButton.setOnDragListener(new MainUserDragListener(userButton));
        userButton.setOnClickListener(new MainUserClickListener(this));

        // Set before the density code below, which reaches this activity through
        // BeanUtil.getActivity().
        BeanUtil.setActivity(this);
        // 屏幕密度适配
        Application app = getApplication();
        // Screen width in pixels comes from the application context's metrics, while the density
        // divisor below comes from the activity's.
        Context contextApp = BeanUtil.getActivity().getApplicationContext();
        DisplayMetrics dm = contextApp.getResources().getDisplayMetrics();

        Context activity = BeanUtil.getActivity();
        float density = activity.getResources().getDisplayMetrics().density;
        // A zero or negative density falls back to 1.0 so the division cannot be by zero. Example:
        // 1080 px wide at density 3.0 gives (int)(360 + 0.5) = 360 dp.
        density = density <= 0 ? 1.0f : density;
        UIUtils.widthDp = (int) (dm.widthPixels / density +0.5f);

        DisplayMetrics appDm = app.getResources().getDisplayMetrics();
        // Base values are captured only while UIUtils.baseDensity is still 0, so the system's
        // original density is recorded and DensityCallbacks registered once per process rather
        // than on every onCreate.
        if (UIUtils.baseDensity == 0.0f) {
            // 记录基准值
            UIUtils.baseDensity = appDm.density;
            UIUtils.baseScaledDensity = appDm.scaledDensity;
            app.registerComponentCallbacks(new DensityCallbacks(app));
        }
        // 以360dp宽度为设计基准
        float targetDensity = (float) appDm.widthPixels  / 360;
        // Keeps the user's font scale: with base density 3.0 and base scaledDensity 3.3, the ratio
        // 1.1 gives targetScaledDensity 3.0 * 1.1 = 3.3.
        float targetScaledDensity = targetDensity *
                (UIUtils.baseScaledDensity /
                        UIUtils.baseDensity);
        // 设置Activity density
        DisplayMetrics dm2 = this.getResources().getDisplayMetrics();
        // Writes into this activity's Resources DisplayMetrics, so later dp and sp conversions
        // here use the 360dp design width; densityDpi follows the 160 dpi baseline, so a density
        // of 3.0 gives 480.
        dm2.density = targetDensity;
        dm2.scaledDensity = targetScaledDensity;
        dm2.densityDpi = (int)(160 * targetDensity);

        // The app id comes from the wx_app_id string resource, and the same id is passed to
        // registerApp below.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this,
                getResources().getString(R.string.wx_app_id), true);
        // 将该app注册到微信
        wxApi.registerApp(getResources().getString(R.string.wx_app_id));

        // Stored so other classes can reach it through BeanUtil.
        BeanUtil.setIwxapi(wxApi);
    }


    @SuppressLint("NonConstantResourceId")
    public final void selectTab(int tabIndex) {
        if (selectedIcon != null) {
            selectedIcon.setSelected(false);
        }
        if (selectedLabel != null) {
            selectedLabel.setTextColor(getResources()
                    .getColor(R.color.bottom_bar_text_color));
        }
        switch (tabIndex) {
            case 0:
                selectedIcon = iconXs;
                selectedLabel = labelXs;
                break;
            case 1:
                selectedIcon = iconXz;
                selectedLabel = labelXz;
                break;
            case 2:
                selectedIcon = iconXkx;
                selectedLabel = labelXkx;
                break;
            case 3:
                selectedIcon = iconFx;
                selectedLabel = labelFx;
                break;
            case 4:
                selectedIcon = iconRl;
                selectedLabel = labelRl;
                break;
        }
        if (selectedIcon != null) {
            selectedIcon.setSelected(true);
        }
        if (selectedLabel != null) {
            selectedLabel.setTextColor(getResources()
                    .getColor(R.color.bottom_bar_text_active_color));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each tab jumps to its page without smooth scrolling and then updates the highlight; a
        // view id not listed leaves both the page and the highlight unchanged.
        int tabIndex = TAB_HOME;
        switch (v.getId()) {
            case R.id.ll_xs:
                tabIndex = TAB_HOME;
                viewPager.setCurrentItem(tabIndex, false);
                selectTab(tabIndex);
                break;
            case R.id.ll_xz:
                tabIndex = 1;
                viewPager.setCurrentItem(tabIndex, false);
                selectTab(tabIndex);
                break;
            case R.id.ll_xkx:
                tabIndex = 2;
                viewPager.setCurrentItem(tabIndex, false);
                selectTab(tabIndex);
                break;
            case R.id.ll_fx:
                tabIndex = 3;
                viewPager.setCurrentItem(tabIndex, false);
                selectTab(tabIndex);
                break;

            case R.id.ll_rl:
                tabIndex = 4;
                viewPager.setCurrentItem(tabIndex, false);
                selectTab(tabIndex);
                break;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long nowTime = System.currentTimeMillis();
                // Example: a press at 10000 ms shows the toast and stores the time; a press at
                // 11500 ms exits, while one at 12500 ms shows the toast again and restarts the
                // window. A press exactly 2000 ms later still exits, since the test is strictly
                // greater.
                if (lastBackPressTime == 0
                        || nowTime - lastBackPressTime > 2000) {
                    lastBackPressTime = nowTime;
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    System.exit(0);
                }
                // Returning true consumes the back key, so the default back handling never runs;
                // every other key returns false and is passed on.
                return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the shelf is empty, a new intent switches to tab 2, the articles page. Otherwise
        // the current tab stays.
        if (apiClient.getShelf().isEmpty()) {
            int tabIndex = 2;
            viewPager.setCurrentItem(tabIndex, false);
            selectTab(tabIndex);
        }
    }

}
