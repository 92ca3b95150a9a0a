/*
 * Lets the user pick a female and a male entry from Stars.list and opens PairResultActivity with
 * their ids. It also lists past pairings from /pairLog. initData inflates one pair_item per log
 * entry into historyGridLayout, and each row can be tapped to reopen that pairing.
 * openSelectDialog shows one bottom sheet per sex; createDialog builds it once, and it stays
 * cached in femaleDialog or maleDialog until onStop dismisses and clears it. Choosing an item in a
 * sheet writes maleStarId or femaleStarId, which the start button reads when tapped.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.entity.Stars;
import com.lorlaro.fiction.utils.ApiUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PairActivity extends AppCompatActivity {

    /**
     * Ids of the current picks, both 1 until a sheet item is chosen. They are sent as the male and
     * female extras.
     */
    int maleStarId = 1;
    int femaleStarId = 1;

    ApiUtil apiUtil;
    /**
     * Built on first open and reused on later opens. onStop sets them back to null.
     */
    BottomSheetDialog femaleDialog;
    BottomSheetDialog maleDialog;

    TextView tvWStar;
    TextView tvMStar;

    ImageView ivWStar;
    ImageView ivMStar;

    GridLayout historyGridLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_pair);
        apiUtil = new ApiUtil(this, true);

        // initView runs first because initData's callback adds rows to historyGridLayout, which
        // initView assigns.
        initView();
        initData();
    }

    private void initData() {
        // Each log entry carries female and male as strings, which are parsed to ints and matched
        // against Stars.list ids. Every entry becomes one tappable row.
        apiUtil.get("/pairLog", object -> {
            JSONArray jsonArray = object.getJSONArray("data");
            runOnUiThread(() -> {
                for (int i = 0; i < jsonArray.length(); i++) {
                    LayoutInflater layoutInflater = LayoutInflater.from(this);
                    // Inflated with a null parent, so the layout params of the XML root are not
                    // applied. The grid supplies default params when addView is called.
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
                        // Linear lookup by id in Stars.list. An id with no match leaves its
                        // variable null.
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
                        // Copies that are effectively final, because the lambda cannot capture
                        // femaleStar and maleStar, which the loop reassigns.
                        Stars.Star finalMaleStar = maleStar;
                        Stars.Star finalFemaleStar = femaleStar;
                        // Tapping a history row opens the result screen for that pair, with the
                        // same extras the start button sends.
                        linearLayout.setOnClickListener(v -> {
                            Intent intent = new Intent(PairActivity.this, PairResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("male", finalMaleStar.getId());
                            bundle.putInt("female", finalFemaleStar.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });
                        historyGridLayout.addView(linearLayout);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    private void initView() {
        findViewById(R.id.iv_pair_back).setOnClickListener(v -> {
            finish();
        });
        // 0 selects the female sheet and 1 selects the male sheet. openSelectDialog and
        // createDialog use the same codes.
        findViewById(R.id.ll_women_select_star).setOnClickListener(v -> {
            openSelectDialog(0);
        });
        findViewById(R.id.ll_men_select_star).setOnClickListener(v -> {
            openSelectDialog(1);
        });

        // Sends whatever ids are current, so if no choice has been made both extras are 1.
        findViewById(R.id.btn_start_pair).setOnClickListener(v -> {
            Intent intent = new Intent(PairActivity.this, PairResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("male", maleStarId);
            bundle.putInt("female", femaleStarId);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        tvWStar = findViewById(R.id.tv_women_select_star);
        tvWStar.setText("白羊女");
        tvMStar = findViewById(R.id.tv_men_select_star);
        tvMStar.setText("白羊男");
        ivWStar = findViewById(R.id.iv_women_select_star);
        ivMStar = findViewById(R.id.iv_men_select_star);
        historyGridLayout = findViewById(R.id.gl_pair_history);
    }

    /**
     * Values other than 0 and 1 show nothing. Each sheet is created once and shown again on later
     * taps, keeping its inflated grid.
     */
    private void openSelectDialog(int sex) {
        if (sex == 0) {
            if (femaleDialog == null) {
                femaleDialog = createDialog(sex);
            }
            femaleDialog.show();
        }
        if (sex == 1) {
            if (maleDialog == null) {
                maleDialog = createDialog(sex);
            }
            maleDialog.show();
        }
    }

    /**
     * Builds one bottom sheet that lists every entry of Stars.list. Each item is labelled with its
     * name plus the sex suffix and shows its date and icon.
     */
    private BottomSheetDialog createDialog(int sex) {
        BottomSheetDialog selectStarDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.select_star_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tv_select_star_title);
        String sexString = "";
        if (sex == 0) {
            tvTitle.setText("选择女生");
            sexString = "女";
        }
        if (sex == 1) {
            tvTitle.setText("选择男生");
            sexString = "男";
        }
        GridLayout gridLayout = view.findViewById(R.id.gl_select_star);
        for (int i = 0; i < Stars.list.size(); i++) {
            Stars.Star star = Stars.list.get(i);
            View starItem = LayoutInflater.from(this).inflate(R.layout.star_item, null, false);
            TextView name = starItem.findViewById(R.id.tv_star_name);
            // label and star are new on each iteration, so each click lambda keeps the values of
            // its own item.
            String label = star.getName() + sexString;
            name.setText(label);
            ((TextView) starItem.findViewById(R.id.tv_star_date)).setText(star.getDate());
            ((ImageView) starItem.findViewById(R.id.iv_star)).setImageDrawable(getResources().getDrawable(star.getIcon()));
            // A tap updates the label, icon and id for the side this sheet serves, then hides the
            // sheet. hide keeps the dialog instance, which openSelectDialog shows again later.
            starItem.setOnClickListener(v -> {
                if (sex == 0) {
                    tvWStar.setText(label);
                    ivWStar.setImageResource(star.getIcon());
                    femaleStarId = star.getId();
                }
                if (sex == 1) {
                    tvMStar.setText(label);
                    ivMStar.setImageResource(star.getIcon());
                    maleStarId = star.getId();
                }
                selectStarDialog.hide();
            });
            gridLayout.addView(starItem);
        }
        selectStarDialog.setContentView(view);
        return selectStarDialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (femaleDialog != null) {
            femaleDialog.dismiss();
            femaleDialog = null;
        }
        if (maleDialog != null) {
            maleDialog.dismiss();
            maleDialog = null;
        }
    }
}
