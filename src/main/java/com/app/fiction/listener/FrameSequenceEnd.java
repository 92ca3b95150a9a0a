package com.app.fiction.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.LotteryActivity;
import com.lorlaro.fiction.utils.UIUtils;

/** 洗牌结束：把牌摆成扇形供用户挑选，点中的牌被选中，再点确认 */
public class FrameSequenceEnd implements Runnable {
    /** 大阿尔卡那的张数 */
    private static final int CARD_COUNT = 22;
    private final LotteryActivity activity;

    public FrameSequenceEnd(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lotteryImage.setVisibility(View.GONE);
        ViewGroup cards = activity.findViewById(R.id.fc_lottery);
        cards.removeAllViews();
        int width = UIUtils.dp2px(activity, 40);
        for (int i = 0; i < CARD_COUNT; i++) {
            ImageView card = new ImageView(activity);
            card.setImageResource(R.drawable.pocket);
            card.setScaleType(ImageView.ScaleType.FIT_XY);
            card.setOnClickListener(v -> {
                if (activity.selectedImage != null) {
                    activity.selectedImage.setSelected(false);
                }
                activity.selectedImage = (ImageView) v;
                v.setSelected(true);
                cards.requestLayout();
            });
            cards.addView(card, new ViewGroup.LayoutParams(width, width * 5 / 3));
        }
        cards.setVisibility(View.VISIBLE);
        activity.selectionConfirmLayout.setVisibility(View.VISIBLE);
    }
}
