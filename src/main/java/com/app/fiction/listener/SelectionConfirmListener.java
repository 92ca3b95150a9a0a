package com.app.fiction.listener;

import android.view.View;
import android.widget.Toast;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.LotteryActivity;

/** 确认所选的牌：没有选牌时提示；选了牌则收起牌阵，显示查看今日答案 */
public class SelectionConfirmListener implements View.OnClickListener {
    private final LotteryActivity activity;

    public SelectionConfirmListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedImage == null) {
            Toast.makeText(activity, "请先选择一张牌", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.findViewById(R.id.fc_lottery).setVisibility(View.GONE);
        activity.selectionConfirmLayout.setVisibility(View.GONE);
        activity.pocketRect.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.ll_today_answer).setVisibility(View.VISIBLE);
    }
}
