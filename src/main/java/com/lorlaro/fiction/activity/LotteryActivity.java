/*
 * Runs a fortune-card draw screen: onCreate binds the views, hands the activity itself to each
 * click listener and starts playFrames. playFrames shows the frames of one AnimationDrawable in
 * batches of ten, one batch every 500 ms, from a CountDownTimer. When the frames run out, the
 * timer stops itself and FrameSequenceEnd runs on the UI thread. The view fields are public and
 * are set in onCreate. onDestroy cancels whichever timers exist.
 */
package com.lorlaro.fiction.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.fiction.listener.FrameSequenceEnd;
import com.app.fiction.listener.ReLotteryListener;
import com.app.fiction.listener.SelectionConfirmListener;
import com.app.fiction.listener.TodayAnswerListener;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.MyResourceUtil;

import app.core.common.listener.BackListener;
import com.lorlaro.fiction.view.RoundImageView;

public class LotteryActivity extends AppCompatActivity {

    public LinearLayout selectionConfirmLayout, resultLayout, resultLayout1, resultLayout2;
    public ImageView lotteryImage, pocketRect, selectedImage = null;
    public CountDownTimer countdownTimer, frameTimer;
    public TextView todayTarot;
    public ApiUtil apiUtil;
    public FrameLayout lotteryFrame;
    public RoundImageView tarotCover;
    public TextView tarotName, tarotType, loveText, richText, healthText, careerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the status bar; the stable flag keeps the reported insets
        // the same when the bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_lottery);

        apiUtil = new ApiUtil(this, true);

        findViewById(R.id.iv_lottery_back).setOnClickListener(new BackListener(this));

        todayTarot = findViewById(R.id.tv_today_tarot);

        lotteryFrame = findViewById(R.id.f_lottery);
        lotteryImage = findViewById(R.id.iv_lottery);
        resultLayout = findViewById(R.id.ll_view_lottery_result);
        resultLayout1 = findViewById(R.id.ll_lottery_result_1);
        resultLayout2 = findViewById(R.id.ll_lottery_result_2);
        pocketRect = findViewById(R.id.iv_pocket_rect);

        selectionConfirmLayout = findViewById(R.id.ll_selection_confirm);
        selectionConfirmLayout.setOnClickListener(new SelectionConfirmListener(this));

        // The tarot result views below are bound after this call, but timer ticks come through the
        // main looper, so none runs before onCreate returns.
        playFrames();

        findViewById(R.id.ll_today_answer).setOnClickListener(new TodayAnswerListener(this));

        findViewById(R.id.ll_re_lottery).setOnClickListener(new ReLotteryListener(this));

        tarotCover = findViewById(R.id.iv_tarot_cover);
        tarotName = findViewById(R.id.tv_tarot_name);
        tarotType = findViewById(R.id.tv_tarot_type);
        loveText = findViewById(R.id.tv_result_love);
        richText = findViewById(R.id.tv_result_rich);
        healthText = findViewById(R.id.tv_result_health);
        careerText = findViewById(R.id.tv_result_career);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void playFrames() {
        findViewById(R.id.iv_lottery).setVisibility(View.VISIBLE);
        AnimationDrawable frames = MyResourceUtil.getAnimationDrawable(this);
        // A one-element array lets the anonymous timer advance the counter, since captured locals
        // must be effectively final.
        final int[] frameIndex = {0};
        // Long.MAX_VALUE means the timer never ends on time; only cancel() stops it.
        frameTimer = new CountDownTimer(Long.MAX_VALUE, 500) { // 不断切换图片，看起来就像动的一样
            @Override
            public void onTick(long millisUntilFinished) {
                AnimationDrawable anim = new AnimationDrawable();
                // With 25 frames, the ticks show frames 0-9 and then 10-19. The third tick adds
                // 20-24, reaches i = 25, cancels and posts the end handler, and still plays that
                // partial batch.
                for (int i = frameIndex[0]; i < frameIndex[0] + 10; i++) {
                    if (i >= frames.getNumberOfFrames()) {
                        cancel(); // 停止计时器
                        runOnUiThread(new FrameSequenceEnd(LotteryActivity.this)); // 在主线程处理播放结束
                        break;
                    }
                    anim.addFrame(frames.getFrame(i), frames.getDuration(i)); // 每次添加10帧的图片
                }
                frameIndex[0] += 10; // 每次前进10帧，直到所有帧播放完毕

                lotteryImage.setImageDrawable(anim);
                // Each batch plays once instead of looping. If its frame durations add up to more
                // than 500 ms, the next tick replaces it before it finishes.
                anim.setOneShot(true);
                anim.start();
            }
            @Override
            public void onFinish() {

            }
        };
        frameTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from reaching the views after the activity is destroyed.
        if (frameTimer != null) frameTimer.cancel();
        if (countdownTimer != null) countdownTimer.cancel();
    }

}
