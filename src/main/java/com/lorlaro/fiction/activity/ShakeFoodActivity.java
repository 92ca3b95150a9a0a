/*
 * Picks a random dish name from foods with a three-second shuffle animation and shows a banner ad
 * at the bottom. Pressing the button disables it and swaps its background. A CountDownTimer then
 * writes a new random name into the text view on each tick. onFinish restores the active
 * background and re-enables the button.
 */
package com.lorlaro.fiction.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.CsjBannerUtil;
import com.lorlaro.fiction.utils.UIUtils;

import java.util.Random;

public class ShakeFoodActivity extends AppCompatActivity {
    /**
     * Read only through Random.nextInt(foods.length), so entries can be added or removed without
     * other changes.
     */
    String[] foods = {
            "馄饨",
            "拉面",
            "烩面",
            "热干面",
            "刀削面",
            "油泼面",
            "炸酱面",
            "炒面",
            "重庆小面",
            "米线",

            "酸辣粉",
            "土豆粉",
            "螺狮粉",
            "凉皮儿",
            "麻辣烫",
            "肉夹馍",
            "羊肉汤",
            "炒饭",
            "盖浇饭",
            "卤肉饭",

            "烤肉饭",
            "黄焖鸡米饭",
            "驴肉火烧",
            "川菜",
            "麻辣香锅",
            "火锅",
            "酸菜鱼",
            "烤串",
            "披萨",
            "烤鸭",

            "汉堡",
            "炸鸡",
            "寿司",
            "蟹黄包",
            "粽子",
            "煎饼果子",
            "生煎",
            "炒年糕"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_shake_food);
        initView();
    }

    private void initView() {
        TextView tv_shake_food = findViewById(R.id.tv_shake_food);
        Button button = findViewById(R.id.btn_shake_food);
        button.setOnClickListener(view -> {
            // The button stays disabled for the timer's whole run, so a second press cannot start
            // an overlapping timer.
            button.setEnabled(false);
            button.setBackground(getResources().getDrawable(R.drawable.shake_btn));

            // 3000 ms with 50 ms ticks gives about 60 name changes, and the name left showing is
            // the last tick's pick.
            new CountDownTimer(3 * 1000, 50) {
                @Override
                public void onTick(long l) {
                    // A fresh Random is seeded with the current time on each tick.
                    // nextInt(foods.length) keeps the index within 0 to foods.length - 1.
                    int res = new Random(System.currentTimeMillis()).nextInt(foods.length);
                    runOnUiThread(() -> {
                        tv_shake_food.setText(foods[res]);
                    });
                }

                @Override
                public void onFinish() {
                    button.setBackground(getResources().getDrawable(R.drawable.shake_btn_active));
                    button.setEnabled(true);
                }
            }.start();
        });
        findViewById(R.id.iv_fx_shake_food_back).setOnClickListener(view -> {
            finish();
        });
        ViewGroup bottom_ad_wrapper = findViewById(R.id.ll_shake_food_bottom_ad);
        new CsjBannerUtil(this, bottom_ad_wrapper).loadExpressAd("947253975", UIUtils.widthDp, 180);
    }
}
