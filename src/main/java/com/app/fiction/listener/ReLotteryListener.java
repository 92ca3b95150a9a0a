package com.app.fiction.listener;

import android.view.View;

import com.lorlaro.fiction.activity.LotteryActivity;

/** 再抽一次：清空所选与结果，重新洗牌 */
public class ReLotteryListener implements View.OnClickListener {
    private final LotteryActivity activity;

    public ReLotteryListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.GONE);
        activity.selectedImage = null;
        activity.playFrames();
    }
}
