package com.app.fiction.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.LotteryActivity;
import com.lorlaro.fiction.view.RoundImageView;

import org.json.JSONObject;

import java.io.IOException;

/** 今日答案：向服务器取所抽的牌及其解读，填入结果 */
public class TodayAnswerListener implements View.OnClickListener {
    private final LotteryActivity activity;

    public TodayAnswerListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        activity.apiUtil.get("/tarot/today", response -> {
            JSONObject card = response.getJSONObject("data");
            String name = card.getString("name");
            String type = card.getBoolean("upright") ? "正位" : "逆位";
            String love = card.getString("love");
            String rich = card.getString("wealth");
            String health = card.getString("health");
            String career = card.getString("career");
            String cover = card.getString("cover");
            activity.runOnUiThread(() -> {
                v.setEnabled(true);
                v.setVisibility(View.GONE);
                activity.pocketRect.setVisibility(View.GONE);
                activity.tarotName.setText(name);
                activity.tarotType.setText(type);
                activity.loveText.setText(love);
                activity.richText.setText(rich);
                activity.healthText.setText(health);
                activity.careerText.setText(career);
                activity.resultLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.ll_re_lottery).setVisibility(View.VISIBLE);
            });
            activity.tarotCover.setImageUrl(cover, new RoundImageView.Render() {
                @Override
                public void show(Bitmap bitmap) {
                    activity.runOnUiThread(() -> activity.tarotCover.setImageBitmap(bitmap));
                }

                @Override
                public void error(IOException e) {
                }

                @Override
                public void fail(int code) {
                }
            });
        });
    }
}
