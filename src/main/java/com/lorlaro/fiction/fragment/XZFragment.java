/*
 * Lets the user pick a sign from a grid built from Stars.list and then shows that sign's fortune,
 * keeping the choice in the "data" preferences under "star_id" so later launches open straight on
 * the detail panel. onCreateView inflates the layout once and shows either the grid
 * (renderHomeView) or the detail panel (renderDetailView), which share one root and swap
 * visibility. renderDetailView binds the header, then initView wires five date tabs, then initData
 * posts the id to "/fortunes/simple" and keeps the reply's "data" array. Each tab tap goes through
 * select, which restyles the tabs and has updateData refill every panel from that array without
 * another request.
 */
package com.lorlaro.fiction.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.UserHomeActivity;
import com.lorlaro.fiction.entity.Stars;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.CsjBannerUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.view.ForrilyTextView;
import com.lorlaro.fiction.view.RoundImageView;
import com.lorlaro.fiction.view.ratingbar.RatingStarView;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XZFragment extends Fragment implements View.OnClickListener {
    /**
     * Cached across onCreateView calls, so a recreated view gets the same tree back with its
     * listeners, grid items and loaded fortune intact.
     */
    private View rootView;

    ScrollView sv_xz;
    public static XZFragment newInstance() {
        XZFragment fragment = new XZFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    private View xzHome;
    private View xzDetail;
    /**
     * Kept from onCreateView so renderHomeView can inflate grid items later, e.g. when the change
     * button returns to the grid.
     */
    LayoutInflater inflater;
    ViewGroup container;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Everything in this block runs only on the first call; later calls just return the cached
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_x_z, container, false);
            // Must be created before renderDetailView below, because initData uses it to send the
            // request.
            apiUtil = new ApiUtil(BeanUtil.getActivity(), true);
            loadAdView();

            xzHome = rootView.findViewById(R.id.ll_xz_home);
            xzDetail = rootView.findViewById(R.id.ll_xz_detail);
            SharedPreferences sharedPreferences =   rootView.getContext().getSharedPreferences("data",Context.MODE_PRIVATE);
            String starId = sharedPreferences.getString("star_id","");
            // An empty stored id means no sign has been chosen yet.
            if (starId.equals("")){
               renderHomeView();
            } else {
                renderDetailView(starId);
            }
        }
        return rootView;
    }

    private void renderHomeView(){
        xzHome.setVisibility(View.VISIBLE);
        xzDetail.setVisibility(View.GONE);
        GridLayout gl_star = rootView.findViewById(R.id.gl_star);
        // A grid that already holds 12 children is taken as filled, so going back from the detail
        // panel does not add a second set of items.
        if (gl_star.getChildCount() == 12) return;
        for (int i = 0; i < Stars.list.size(); i++) {
            Stars.Star star = Stars.list.get(i);
            View itemView = inflater.inflate(R.layout.star_item, container, false);
            TextView tv_star_name = itemView.findViewById(R.id.tv_star_name);
            tv_star_name.setText(star.getName() + "座");
            TextView tv_star_date = itemView.findViewById(R.id.tv_star_date);
            tv_star_date.setText(star.getDate());
            ImageView iv_star = itemView.findViewById(R.id.iv_star);
            iv_star.setImageDrawable(rootView.getContext().getResources().getDrawable(star.getIcon()));
            itemView.setId(View.generateViewId());
            // The tap stores the id as a string and opens its detail at once; apply() updates the
            // in-memory preferences right away, so the stale-reply check in initData already sees
            // the new id.
            itemView.setOnClickListener(view -> {
                SharedPreferences sharedPreferences =   rootView.getContext().getSharedPreferences("data",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("star_id",String.valueOf(star.getId()));
                editor.apply();
                renderDetailView(String.valueOf(star.getId()));
            });
            gl_star.addView(itemView);
        }
    }

    private void renderDetailView(String starId){
        xzDetail.setVisibility(View.VISIBLE);
        xzHome.setVisibility(View.GONE);
        // The change button goes to this fragment's onClick, which clears the stored id.
        xzDetail.findViewById(R.id.iv_xz_detail_change_btn).setOnClickListener(this);
        Stars.Star star = null;
        // starId must parse as an int and match an id in Stars.list; the loop does not stop at a
        // match, so with duplicate ids the last one wins.
        for (int j = 0;j < Stars.list.size(); j++) {
            if (Stars.list.get(j).getId() == Integer.parseInt(starId)) {
                star = Stars.list.get(j);
            }
        }

        TextView tv_user_star_name = xzDetail.findViewById(R.id.tv_user_star_name);
        tv_user_star_name.setText(star.getName() + "座");
        TextView tv_user_star_date = xzDetail.findViewById(R.id.tv_user_star_date);
        tv_user_star_date.setText(star.getDate());
        ImageView iv_star_avatar = rootView.findViewById(R.id.iv_star_avatar);
        iv_star_avatar.setImageResource(star.getIcon());
        initView();
        initData(starId);
    }

    /**
     * Looks up the detail views again on each call and attaches the tab listeners; select later
     * reads these fields.
     */
    private void initView() {
        sv_xz = rootView.findViewById(R.id.sv_xz);
        tv_whole_describe = rootView.findViewById(R.id.tv_whole_describe);
        tv_love_describe = rootView.findViewById(R.id.tv_love_describe);
        tv_health_describe = rootView.findViewById(R.id.tv_health_describe);
        tv_rich_describe = rootView.findViewById(R.id.tv_rich_describe);
        tv_career_describe = rootView.findViewById(R.id.tv_career_describe);
        rs_star_whole = rootView.findViewById(R.id.rs_star_whole);
        rs_star_love = rootView.findViewById(R.id.rs_star_love);
        rs_star_carer = rootView.findViewById(R.id.rs_star_carer);
        rs_star_rich = rootView.findViewById(R.id.rs_star_rich);
        tv_whole_brief = rootView.findViewById(R.id.tv_whole_brief);
        tv_love_star = rootView.findViewById(R.id.tv_love_star);
        tv_luckly_number =  rootView.findViewById(R.id.tv_luckly_number);
        tv_luckly_color =  rootView.findViewById(R.id.tv_luckly_color);
        pb_health =  rootView.findViewById(R.id.pb_health);
        pb_social =  rootView.findViewById(R.id.pb_social);
        tv_health =  rootView.findViewById(R.id.tv_health);
        tv_social =  rootView.findViewById(R.id.tv_social);
        tv_date1 = rootView.findViewById(R.id.tv_date1);
        tv_date2 = rootView.findViewById(R.id.tv_date2);
        tv_date3 = rootView.findViewById(R.id.tv_date3);
        tv_date4 = rootView.findViewById(R.id.tv_date4);
        tv_date5 = rootView.findViewById(R.id.tv_date5);

        tv_date1_underline = rootView.findViewById(R.id.tv_date1_underline);
        tv_date2_underline = rootView.findViewById(R.id.tv_date2_underline);
        tv_date3_underline = rootView.findViewById(R.id.tv_date3_underline);
        tv_date4_underline = rootView.findViewById(R.id.tv_date4_underline);
        tv_date5_underline = rootView.findViewById(R.id.tv_date5_underline);
        tv_date1.setOnClickListener(this::onClick);
        tv_date2.setOnClickListener(this::onClick);
        tv_date3.setOnClickListener(this::onClick);
        tv_date4.setOnClickListener(this::onClick);
        tv_date5.setOnClickListener(this::onClick);

        // Each tab passes its own text and underline view to select; updateData maps tv_date1 to
        // tv_date5 to FType 1 to 5.
        tv_date1.setOnClickListener(v -> select(tv_date1,tv_date1_underline));
        tv_date2.setOnClickListener(v -> select(tv_date2,tv_date2_underline));
        tv_date3.setOnClickListener(v -> select(tv_date3,tv_date3_underline));
        tv_date4.setOnClickListener(v -> select(tv_date4,tv_date4_underline));
        tv_date5.setOnClickListener(v -> select(tv_date5,tv_date5_underline));

    }

    /**
     * tv_current and tv_current_underline track the selected tab and stay null until the first
     * select.
     */
    TextView tv_date1, tv_date1_underline, tv_current, tv_current_underline, tv_date2, tv_date2_underline,
            tv_date3, tv_date3_underline, tv_date4, tv_date4_underline, tv_date5, tv_date5_underline;

    ForrilyTextView tv_whole_describe, tv_love_describe, tv_health_describe,tv_rich_describe,tv_career_describe;
    RatingStarView rs_star_whole, rs_star_love, rs_star_carer, rs_star_rich;
    TextView tv_whole_brief;
    ProgressBar pb_health, pb_social;
    TextView tv_health, tv_social;
    // 爱情
    TextView tv_love_star;
    TextView tv_luckly_number;
    TextView tv_luckly_color;
    /**
     * Puts the previous tab back to 13 and regular weight with its underline hidden, marks the new
     * tab at 19 and bold, then refills the panels and scrolls back to the top. A JSONException is
     * only printed, so the panels can be left part filled.
     */
    void select(TextView tv_date,TextView tv_underline) {
        if (tv_current != null) {
            tv_current.setTextSize(13);
            tv_current.getPaint().setFakeBoldText(false);
            tv_current_underline.setVisibility(View.GONE);
        }
        tv_current = tv_date;
        tv_current_underline = tv_underline;
        tv_current.setTextSize(19);
        tv_current.getPaint().setFakeBoldText(true);
        tv_current_underline.setVisibility(View.VISIBLE);
        try {
            updateData();
            sv_xz.fullScroll(ScrollView.FOCUS_UP);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void updateData() throws JSONException {
        // Finds the selected tab's number by comparing references: tapping tv_date3 gives 3, and
        // any other view gives 0.
        int date = tv_current == tv_date1 ? 1 : 0;
        date = tv_current == tv_date2 ? 2 : date ;
        date = tv_current == tv_date3 ? 3 : date ;
        date = tv_current == tv_date4 ? 4 : date ;
        date = tv_current == tv_date5 ? 5 : date ;

        // Every field is blanked first, so a tab with no matching entry shows empty text, zero
        // stars and 0% rather than the previous tab's values.
        tv_whole_describe.setText("");
        tv_love_describe.setText("");
        tv_health_describe.setText("");
        tv_rich_describe.setText("");
        tv_career_describe.setText("");
        rs_star_whole.setRating(0);
        rs_star_love.setRating(0);
        rs_star_rich.setRating(0);
        rs_star_carer.setRating(0);
        tv_whole_brief.setText(R.string.app_name);
        pb_health.setProgress(0);
        tv_health.setText("0%");
        pb_social.setProgress(0);
        tv_social.setText("0%");
        // 爱情
        tv_love_star.setText("");
        tv_luckly_number.setText("") ;
        tv_luckly_color.setText("");
        // jsonArray is set by the response in initData, and is null until it arrives, when a tab
        // shows the blanks above. Only the first entry with the matching FType is shown.
        for (int i = 0; jsonArray != null && i < jsonArray.length();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            int FType = jsonObject.getInt("FType");
            if (FType != date) continue;
            tv_whole_describe.setText(jsonObject.getString("Whole"));
            tv_love_describe.setText(jsonObject.getString("Love"));
            tv_health_describe.setText(jsonObject.getString("Health"));
            tv_rich_describe.setText(jsonObject.getString("Rich"));
            tv_career_describe.setText(jsonObject.getString("Career"));
            // Raw star scores are cut to whole stars by integer division by 16: 80 gives 5 and 79
            // gives 4.
            int loveStar = jsonObject.getInt("LoveStar") / 16;
            int careerStar = jsonObject.getInt("CareerStar") / 16;
            int richStar = jsonObject.getInt("RichStar") / 16;
            int wholeStar = jsonObject.getInt("WholeStar") / 16;
            rs_star_whole.setRating(wholeStar);
            rs_star_love.setRating(loveStar);
            rs_star_rich.setRating(richStar);
            rs_star_carer.setRating(careerStar);
            tv_whole_brief.setText(jsonObject.getString("ShortDesc"));
            // Health and social scores go straight into the progress bars and their percent
            // labels: 65 gives progress 65 and "65%".
            pb_health.setProgress(jsonObject.getInt("HealthStar"));
            tv_health.setText(jsonObject.getInt("HealthStar") + "%");
            pb_social.setProgress(jsonObject.getInt("SocialStar"));
            tv_social.setText(jsonObject.getInt("SocialStar") + "%");
            // 爱情
            tv_love_star.setText(jsonObject.getString("FLove"));
            tv_luckly_number.setText(String.valueOf(jsonObject.getInt("Number"))) ;
            tv_luckly_color.setText(jsonObject.getString("Color"));
            break;
        }
    }

    /**
     * Holds the "data" array of the latest accepted reply; updateData reads it on every tab
     * switch.
     */
    JSONArray jsonArray;
    private void initData(String starId) {
        // The request body is {"id": n} with the sign id as a number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",Integer.parseInt(starId)) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(ApiUtil.JSON, jsonObject.toString());
        // An earlier sign's fortunes are not shown under this one.
        jsonArray = null;
        apiUtil.post("/fortunes/simple",requestBody, response -> {
            // A reply for a sign that is no longer the chosen one is dropped.
            if (!starId.equals(rootView.getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getString("star_id", ""))) return;
            this.jsonArray = response.getJSONArray("data");
            // Tab 1 is selected on the UI thread once data arrives, which also fills the panels
            // from the new array.
            BeanUtil.getActivity().runOnUiThread(()-> {
                select(tv_date1, tv_date1_underline);
            });
        });
    }

    /**
     * Created in onCreateView and shared by every request this fragment makes.
     */
    ApiUtil apiUtil;

    /**
     * The ad is loaded into R.id.banner with a size of 346 by 60.
     */
    private void loadAdView(){
        // Looks up the banner container in rootView, so this must run after inflation, as
        // onCreateView does.
        CsjBannerUtil csjBannerUtil = new CsjBannerUtil(BeanUtil.getActivity(), rootView.findViewById(R.id.banner), 13.33f);
        csjBannerUtil.loadExpressAd("YOUR_AD_SLOT_ID", 346, 60);
    }

    @Override
    public void onClick(View view) {
        // Clearing the id also makes any reply still in flight compare against an empty id and be
        // dropped; the grid is reused as is.
        if (view.getId() == R.id.iv_xz_detail_change_btn) {
            SharedPreferences sharedPreferences =   rootView.getContext().getSharedPreferences("data",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("star_id");
            editor.apply();
            renderHomeView();
        } else  if (view.getId() == R.id.iv_user_avatar) {
            Intent intent = new Intent(BeanUtil.getActivity(),UserHomeActivity.class);
            startActivity(intent);
        }


    }

    /**
     * Refreshes the nickname and avatar on every resume so changes made in UserHomeActivity show
     * on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String,String> user = DbUtil.userMap(getContext());
        TextView nickName = xzDetail.findViewById(R.id.tv_nick_name);
        // With no stored nickname the label shows the login prompt text instead.
        if(user.get("nick_name")!=null){
            nickName.setText(user.get("nick_name"));
        }else{
            nickName.setText( "点击登录");
        }
        RoundImageView roundImageView = rootView.findViewById(R.id.iv_user_avatar);
        if(user.get("avatar")!=null && roundImageView!=null){
            // The avatar loads off the UI thread and its bitmap is posted back to it; on error or
            // failure the image is left as it was.
            roundImageView.setImageUrl(user.get("avatar"), new RoundImageView.Render() {
                @Override
                public void show(Bitmap bitmap) {
                    BeanUtil.getActivity().runOnUiThread(() -> roundImageView.setImageBitmap(bitmap));
                }
                @Override
                public void error(IOException e) {

                }
                @Override
                public void fail(int code) {
                }
            });
        }else{
            roundImageView.setImageResource( R.mipmap.ic_launcher);
        }

        if(roundImageView!=null){
            roundImageView.setOnClickListener(this::onClick);
        }
    }
}
