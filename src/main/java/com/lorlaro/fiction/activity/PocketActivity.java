/*
 * Shows a screen with a back button and a lottery button. Pressing the lottery button loads a
 * reward video through CsjRewardVideoUtil. LotteryActivity opens only when the video's close
 * callback reports a reward. While the video is pending, the button is unclickable and labelled as
 * loading; onResume and an unrewarded close both restore it.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.CsjRewardVideoUtil;
import com.lorlaro.fiction.utils.MyResourceUtil;

public class PocketActivity extends AppCompatActivity {

    LinearLayout ll_lottery_btn;
    TextView tv_lottery_btn_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_pocket);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_pocket_back).setOnClickListener(view -> finish());
        tv_lottery_btn_text=findViewById(R.id.tv_lottery_btn_text);
        ll_lottery_btn=findViewById(R.id.ll_lottery_btn);
        ll_lottery_btn.setOnClickListener(view -> {
            // Disabling first stops repeated taps from starting more than one video load before
            // this one reports back.
            ll_lottery_btn.setClickable(false);
            tv_lottery_btn_text.setText(R.string.loading);
            new CsjRewardVideoUtil(this,new CsjRewardVideoUtil.MyReward(){

                @Override
                public void reward() {

                }

                @Override
                public void close(boolean rewarded) {
                    if (rewarded){
                        tv_lottery_btn_text.setText(R.string.loading);
                        Intent intent=new Intent(PocketActivity.this,LotteryActivity.class);
                        startActivity(intent);
                    }else{
                        // Without a reward the button is restored here, because no new screen
                        // opens and so onResume is not triggered.
                        ll_lottery_btn.setClickable(true);
                        tv_lottery_btn_text.setText(R.string.lottery);
                    }
                }
            }).loadAd("947268820");
            // Runs on a separate thread and discards its result, so the call's work stays off the
            // main thread.
            new Thread(()->{
                MyResourceUtil.getAnimationDrawable(this);
            }).start();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after returning from LotteryActivity, which is how a rewarded press gets
        // its button back. It looks the view up again instead of using ll_lottery_btn.
        findViewById(R.id.ll_lottery_btn).setClickable(true);
        tv_lottery_btn_text.setText(R.string.lottery);
    }
}
