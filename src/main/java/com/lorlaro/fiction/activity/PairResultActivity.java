/*
 * Shows the compatibility result for the male and female star ids passed in the starting intent,
 * along with the pairing history. initData sends two independent requests. /pair fills the title,
 * the figures, the HTML detail and both sets of rating bars. /pairLog fills gl_pair_result_history
 * with rows, each of which opens a new PairResultActivity for its pair. The ll_pair_result_btn
 * button loads a rewarded video, and its reward callback reveals ll_pair_detail and scrolls to it.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.entity.Stars;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.CsjRewardVideoUtil;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;
import com.lorlaro.fiction.view.ratingbar.RatingStarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PairResultActivity extends AppCompatActivity {

    ApiUtil apiUtil;
    /**
     * View references filled in by initView and written by initData's callbacks, so initView must
     * run before initData. Each name matches its layout id.
     */
    TextView tv_pair_result_title;
    TextView tv_pair_result_exponent;
    TextView tv_pair_result_index;
    TextView tv_pair_result_proportion;
    TextView tv_pair_result_loveinlove;
    TextView tv_pair_result_forever;
    ForrilyHtmlParseView tv_pair_result_content;
    TextView tv_pair_result_title2;
    ImageView iv_pair_result_women;
    LinearLayout ll_pair_detail;
    ImageView iv_pair_result_men;
    RatingStarView rs_pair_result_love;
    RatingStarView rs_pair_result_family;
    RatingStarView rs_pair_result_marital;
    RatingStarView rs_pair_result_friend;
    /**
     * Second set of rating bars, which receives the same values as the first four.
     */
    RatingStarView rs_pair_result_love2;
    RatingStarView rs_pair_result_family2;
    RatingStarView rs_pair_result_marital2;
    RatingStarView rs_pair_result_friend2;

    LinearLayout ll_pair_result_container;
    ScrollView sv_pair_result;
    GridLayout gl_pair_result_history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_pair_result);
        apiUtil = new ApiUtil(this, true);
        initView();
        initData();
    }

    private void initData() {
        // The male and female extras, as set by PairActivity and by the history rows below, go
        // straight into the /pair query.
        Bundle bundle = getIntent().getExtras();
        apiUtil.get(String.format("/pair?male=%d&female=%d",bundle.getInt("male"),bundle.getInt("female")), object -> {
            // This getJSONObject call runs before the hop to the UI thread, so a response without
            // data throws outside the try block below.
            JSONObject jsonObject = object.getJSONObject("data");
            runOnUiThread(()->{
                try {
                    int female = jsonObject.getInt("female");
                    int male = jsonObject.getInt("male");
                    Stars.Star fStar = null;
                    Stars.Star mStar = null;
                    // Same lookup the history rows use: it picks the Stars.list entries whose ids
                    // match the returned female and male values.
                    for (int i = 0; i < Stars.list.size(); i++) {
                        if(Stars.list.get(i).getId() == female){
                            fStar = Stars.list.get(i);
                        }
                        if(Stars.list.get(i).getId() == male){
                            mStar = Stars.list.get(i);
                        }
                    }
                    // Example: star names A and B give the title "A女 X B男", which is shown in both
                    // title views.
                    String title = fStar.getName() + "女 X " + mStar.getName() + "男";
                    tv_pair_result_title.setText(title);
                    tv_pair_result_title2.setText(title);
                    iv_pair_result_men.setImageResource(mStar.getIcon());
                    iv_pair_result_women.setImageResource(fStar.getIcon());
                    // exponent fills both the exponent view and the index view.
                    tv_pair_result_exponent.setText(jsonObject.getString("exponent"));
                    tv_pair_result_index.setText(jsonObject.getString("exponent"));
                    tv_pair_result_proportion.setText(jsonObject.getString("weight"));
                    // These fields are read with getInt and turned into text, unlike exponent and
                    // weight, which are read as strings.
                    tv_pair_result_loveinlove.setText(String.valueOf(jsonObject.getInt("degree_of_love")));
                    tv_pair_result_forever.setText(String.valueOf(jsonObject.getInt("hold_time")));
                    tv_pair_result_content.setHtml(jsonObject.getString("detail"));
                    // Each star score is set on both its first bar and its 2-suffixed bar. The
                    // friend score is read under the key firend_star.
                    rs_pair_result_family.setRating(jsonObject.getInt("family_star"));
                    rs_pair_result_family2.setRating(jsonObject.getInt("family_star"));
                    rs_pair_result_love.setRating(jsonObject.getInt("love_star"));
                    rs_pair_result_love2.setRating(jsonObject.getInt("love_star"));
                    rs_pair_result_marital.setRating(jsonObject.getInt("marriage_star"));
                    rs_pair_result_marital2.setRating(jsonObject.getInt("marriage_star"));
                    rs_pair_result_friend.setRating(jsonObject.getInt("firend_star"));
                    rs_pair_result_friend2.setRating(jsonObject.getInt("firend_star"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        });
        // Independent of the /pair request. Its rows are appended to gl_pair_result_history when
        // the response arrives.
        apiUtil.get("/pairLog", object -> {
            JSONArray jsonArray = object.getJSONArray("data");
            runOnUiThread(() -> {
                for (int i = 0; i < jsonArray.length(); i++) {
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.pair_item, null, false);
                    ImageView ivMen = linearLayout.findViewById(R.id.iv_pair_item_men);
                    ImageView ivWomen = linearLayout.findViewById(R.id.iv_pair_item_women);
                    TextView textView = linearLayout.findViewById(R.id.tv_pair_text);
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int female = Integer.parseInt(jsonObject.getString("female"));
                        int male = Integer.parseInt(jsonObject.getString("male"));
                        Stars.Star femaleStar = null;
                        Stars.Star maleStar = null;
                        for (int j = 0; j < Stars.list.size(); j++) {
                            if (Stars.list.get(j).getId() == female) {
                                femaleStar = Stars.list.get(j);
                            }
                            if (Stars.list.get(j).getId() == male) {
                                maleStar = Stars.list.get(j);
                            }
                        }
                        ivMen.setImageResource(maleStar.getIcon());
                        ivWomen.setImageResource(femaleStar.getIcon());
                        textView.setText(femaleStar.getName() + "女X" + maleStar.getName() + "男");
                        Stars.Star finalMaleStar = maleStar;
                        Stars.Star finalFemaleStar = femaleStar;
                        // Opens another PairResultActivity on top of this one instead of reloading
                        // in place, so back returns to the previous result.
                        linearLayout.setOnClickListener(v -> {
                            Intent intent = new Intent(PairResultActivity.this, PairResultActivity.class);
                            Bundle pair = new Bundle();
                            pair.putInt("male", finalMaleStar.getId());
                            pair.putInt("female", finalFemaleStar.getId());
                            intent.putExtras(pair);
                            startActivity(intent);
                        });
                        gl_pair_result_history.addView(linearLayout);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    private void initView() {
        findViewById(R.id.iv_pair_result_back).setOnClickListener(v -> {
            finish();
        });
        tv_pair_result_title = findViewById(R.id.tv_pair_result_title);
        tv_pair_result_exponent = findViewById(R.id.tv_pair_result_exponent);
        tv_pair_result_index = findViewById(R.id.tv_pair_result_index);
        tv_pair_result_proportion = findViewById(R.id.tv_pair_result_proportion);
        tv_pair_result_loveinlove = findViewById(R.id.tv_pair_result_loveinlove);
        tv_pair_result_forever = findViewById(R.id.tv_pair_result_forever);
        tv_pair_result_content = findViewById(R.id.tv_pair_result_content);
        tv_pair_result_title2 = findViewById(R.id.tv_pair_result_title2);
        iv_pair_result_women = findViewById(R.id.iv_pair_result_women);
        iv_pair_result_men = findViewById(R.id.iv_pair_result_men);
        rs_pair_result_love = findViewById(R.id.rs_pair_result_love);
        rs_pair_result_family = findViewById(R.id.rs_pair_result_family);
        rs_pair_result_marital = findViewById(R.id.rs_pair_result_marital);
        rs_pair_result_friend = findViewById(R.id.rs_pair_result_friend);
        rs_pair_result_love2 = findViewById(R.id.rs_pair_result_love2);
        rs_pair_result_family2 = findViewById(R.id.rs_pair_result_family2);
        rs_pair_result_marital2 = findViewById(R.id.rs_pair_result_marital2);
        rs_pair_result_friend2 = findViewById(R.id.rs_pair_result_friend2);
        gl_pair_result_history = findViewById(R.id.gl_pair_result_history);
        ll_pair_detail = findViewById(R.id.ll_pair_detail);

        ll_pair_result_container = findViewById(R.id.ll_pair_result_container);
        sv_pair_result = findViewById(R.id.sv_pair_result);
        // The detail section is revealed only after a rewarded video has been watched
        findViewById(R.id.ll_pair_result_btn).setOnClickListener(v->{
            // The ad helper receives this activity and a MyReward callback, and loadAd starts
            // loading the given slot id.
            new CsjRewardVideoUtil(this, new CsjRewardVideoUtil.MyReward() {
                @Override
                public void reward() {
                    // Posting the scroll lets the ScrollView lay out the newly visible section
                    // first, so fullScroll reaches the new bottom.
                    ll_pair_detail.setVisibility(View.VISIBLE);
                    sv_pair_result.post(()->{
                        sv_pair_result.fullScroll(View.FOCUS_DOWN);
                    });
                }

                // close takes no action, whether or not the reward was earned.
                @Override
                public void close(boolean rewarded) {

                }
            }).loadAd("YOUR_AD_SLOT_ID");
        });

    }
}
