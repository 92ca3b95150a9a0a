/*
 * Builds a two-tab book screen: a shop tab held in svBooks and a shelf tab held in sv_self.
 * onCreateView inflates the layout once, loads two banners, creates the shared ApiUtil and wires
 * listeners through initView. onResume then fills whichever tab is visible. Every network reply
 * arrives through an ApiUtil callback, and its view changes are posted with runOnUiThread. The
 * ranking list's paging state (page, subType) is shared by the category buttons, the load-more
 * click and fetchRank, and each reply is checked against it.
 */
package com.lorlaro.fiction.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.BookContentsActivity;
import com.lorlaro.fiction.activity.BookSelfActivity;
import com.lorlaro.fiction.activity.FeaturedBookActivity;
import com.lorlaro.fiction.activity.FullRankActivity;
import com.lorlaro.fiction.activity.NewBookActivity;
import com.lorlaro.fiction.activity.SearchBookActivity;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.CsjBannerUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.view.RoundImageView;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnClickListener lets the five views that initView registers with this share one
 * onClick, which dispatches on the view id.
 */
public class FictionFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private View rootView;
    private String mParam1;
    private String mParam2;

    private ApiUtil apiUtil;

    /**
     * Puts both strings in the argument Bundle, which the framework keeps with the fragment, so
     * onCreate can read them again after re-creation.
     */
    public static FictionFragment newInstance(String param1, String param2) {
        FictionFragment fragment = new FictionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance; both fields then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated tree is kept in rootView, so a later onCreateView returns the same views,
        // banners, ApiUtil and listeners instead of building them again.
        if (rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_fiction, container, false);

            // Each banner helper gets the activity from BeanUtil and its own container view; the
            // two loads differ only in the view and the slot id.
            CsjBannerUtil bannerUtil_1 = new CsjBannerUtil(BeanUtil.getActivity(), rootView.findViewById(R.id.banner_1), 13.0f);
            bannerUtil_1.loadExpressAd("YOUR_CSJ_BANNER_ID_1", 346, 53);

            CsjBannerUtil bannerUtil_2 = new CsjBannerUtil(BeanUtil.getActivity(), rootView.findViewById(R.id.banner_2), 13.0f);
            bannerUtil_2.loadExpressAd("YOUR_CSJ_BANNER_ID_2", 346, 53);

            // Created before initView and shared by every request in the fragment; onResume relies
            // on it being set here.
            apiUtil = new ApiUtil(BeanUtil.getActivity(), true);
            initView();
        }
        return rootView;
    }

    private LinearLayout llMoreFeatured;
    private LinearLayout llMoreNew;
    private LinearLayout ll_more_rank;
    ImageView ivSearch;

    ScrollView svBooks;
    ScrollView sv_self;

    TextView tv_tab_book_shop;
    TextView tv_tab_book_shop_underline ;
    TextView tv_tab_book_self;
    TextView tv_tab_book_self_underline;

    GridLayout gridLayout;
    /**
     * Only finds views and attaches listeners; no data is requested here, since loading starts
     * from onResume.
     */
    private void initView(){

        llLoadMoreRank = rootView.findViewById(R.id.btn_load_more_rank);
        llLoadMoreRank.setOnClickListener(this);

        llMoreFeatured = rootView.findViewById(R.id.ll_more_featured);
        llMoreFeatured.setOnClickListener(this);

        llMoreNew = rootView.findViewById(R.id.ll_more_new);
        llMoreNew.setOnClickListener(this);

        ll_more_rank = rootView.findViewById(R.id.ll_more_rank);
        ll_more_rank.setOnClickListener(this);

        ivSearch = rootView.findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(this);

        svBooks = rootView.findViewById(R.id.sv_books);
        sv_self = rootView.findViewById(R.id.sv_self);

        tv_tab_book_shop = rootView.findViewById(R.id.tv_tab_book_shop);
        tv_tab_book_shop_underline = rootView.findViewById(R.id.tv_tab_book_shop_underline);
        gl_book_shelf = rootView.findViewById(R.id.gl_book_shelf);
        // The shop tab starts as current; tab_current and tab_current_underline track the selected
        // tab, so a switch can shrink and hide the old one before enlarging the new one.
        tab_current = tv_tab_book_shop;
        tab_current_underline = tv_tab_book_shop_underline;
        // The shop tab's clicks go to changeBookTab, which returns at once when the shop is
        // already current.
        tab_current.setOnClickListener(view -> changeBookTab());

        tv_tab_book_self = rootView.findViewById(R.id.tv_tab_book_self);
        // Mirrors changeBookTab with the text sizes 14.67 for the idle tab and 18.67 for the
        // selected one, then swaps the scroll views and reloads the shelf on every switch to it.
        tv_tab_book_self.setOnClickListener(view -> {

            // A tap on the already-selected shelf tab returns here, so it neither restyles nor
            // refetches.
            if(tab_current == tv_tab_book_self)  return;
            tab_current.setTextSize(14.67f);
            tab_current_underline.setVisibility(View.GONE);
            tab_current = tv_tab_book_self;
            tab_current_underline = tv_tab_book_self_underline;
            tab_current.setTextSize(18.67f);
            tab_current_underline.setVisibility(View.VISIBLE);

            svBooks.setVisibility(View.GONE);
            sv_self.setVisibility(View.VISIBLE);
            initBookSelfView();
        });

        // Assigned after the listener above is attached but before any click can run it, so the
        // lambda sees the set field.
        tv_tab_book_self_underline = rootView.findViewById(R.id.tv_tab_book_self_underline);

        // The edit link starts BookSelfActivity from the activity held by BeanUtil rather than
        // from the fragment.
        rootView.findViewById(R.id.tv_book_self_edit).setOnClickListener(view -> {
            Intent intent = new Intent(BeanUtil.getActivity(), BookSelfActivity.class);
            BeanUtil.getActivity().startActivity(intent);
        });


        // The ranking grid; onResume uses its child count to decide whether shop data still has to
        // be loaded.
        gridLayout = rootView.findViewById(R.id.gl_book_rank);
    }

    /**
     * Requests two fixed four-book lists, type 1 into ll_xs_jxtj and type 2 into ll_xs_xstj, then
     * binds the rank views, fetches the first ranking page and wires the three category buttons.
     */
    private void initBookShopData(){

        {
            LinearLayout ll_xs_jxtj = rootView.findViewById(R.id.ll_xs_jxtj);

            // Every view change is posted through runOnUiThread, and the clear is posted before
            // the adds, so on the UI thread the old items go before the new ones appear in reply
            // order.
            apiUtil.get("/book/list?page=1&size=4&type=1", (JSONObject data)->{
                JSONArray books = data.getJSONArray("data");
                BeanUtil.getActivity().runOnUiThread(ll_xs_jxtj::removeAllViews);
                for(int i = 0;i < books.length();i++){
                    JSONObject subItem = books.getJSONObject(i);
                    LinearLayout item = (LinearLayout) LayoutInflater.from(BeanUtil.getActivity()).inflate(R.layout.book_item2,null,false);
                    RoundImageView ri_book_item2_cover =  item.findViewById(R.id.ri_book_item2_cover);
                    // The book id is stored on the cover view, so the click listener can read it
                    // back from the tapped item instead of capturing subItem.
                    ri_book_item2_cover.setImageId(subItem.getInt("id"));
                    // show posts setImageBitmap to the UI thread; error and fail do nothing, so a
                    // failed cover keeps whatever the layout shows.
                    ri_book_item2_cover.setImageUrl(subItem.getString("cover"), new RoundImageView.Render() {
                        @Override
                        public void show(Bitmap bitmap) {
                            BeanUtil.getActivity().runOnUiThread(()-> ri_book_item2_cover.setImageBitmap(bitmap));
                        }

                        @Override
                        public void error(IOException e) {

                        }

                        @Override
                        public void fail(int code) {

                        }
                    });
                    TextView tv_book_item2_title = item.findViewById(R.id.tv_book_item2_title);
                    tv_book_item2_title.setText(subItem.getString("name"));

                    TextView tv_book_item2_topic = item.findViewById(R.id.tv_book_item2_topic);
                    tv_book_item2_topic.setText(subItem.getString("category2"));
                    item.setOnClickListener((view)->{
                        RoundImageView imageView = view.findViewById(R.id.ri_book_item2_cover);
                        int bookId = imageView.getImageId();
                        gotoBookContents(bookId);
                    });

                    BeanUtil.getActivity().runOnUiThread(()->ll_xs_jxtj.addView(item));
                }
            });
        }

        {
            LinearLayout ll_xs_xstj = rootView.findViewById(R.id.ll_xs_xstj);
            // Same as the block above for type 2, but here the clear is posted before the array is
            // read. A reply without a "data" array still empties this row, whereas the row above
            // would keep its old items.
            apiUtil.get("/book/list?page=1&size=4&type=2", (JSONObject data)->{

                BeanUtil.getActivity().runOnUiThread(ll_xs_xstj::removeAllViews);

                JSONArray books = data.getJSONArray("data");
                for(int i = 0;i < books.length();i++){
                    JSONObject subItem = books.getJSONObject(i);
                    LinearLayout item = (LinearLayout) LayoutInflater.from(BeanUtil.getActivity()).inflate(R.layout.book_item2,null);

                    RoundImageView ri_book_item2_cover =  item.findViewById(R.id.ri_book_item2_cover);
                    ri_book_item2_cover.setImageId(subItem.getInt("id"));
                    ri_book_item2_cover.setImageUrl(subItem.getString("cover"), new RoundImageView.Render() {
                        @Override
                        public void show(Bitmap bitmap) {
                            BeanUtil.getActivity().runOnUiThread(()-> ri_book_item2_cover.setImageBitmap(bitmap));
                        }

                        @Override
                        public void error(IOException e) {
                        }

                        @Override
                        public void fail(int code) {
                        }
                    });

                    TextView tv_book_item2_title = item.findViewById(R.id.tv_book_item2_title);
                    tv_book_item2_title.setText(subItem.getString("name"));

                    TextView tv_book_item2_topic = item.findViewById(R.id.tv_book_item2_topic);
                    tv_book_item2_topic.setText(subItem.getString("category2"));
                    item.setOnClickListener((view)->{
                        RoundImageView imageView = view.findViewById(R.id.ri_book_item2_cover);
                        int bookId = imageView.getImageId();
                        gotoBookContents(bookId);
                    });

                    BeanUtil.getActivity().runOnUiThread(()->ll_xs_xstj.addView(item));
                }
            });
        }

        // These views must be bound before fetchRank, which changes them at once.
        tv_rank_loading    = rootView.findViewById(R.id.tv_rank_loading);
        iv_rank_loading = rootView.findViewById(R.id.iv_rank_loading);
        iv_rank_expend   = rootView.findViewById(R.id.iv_rank_expend);

        // The first fetch uses the initial page 1 and subType 1, which matches tv_rank_cx being
        // made current just below.
        fetchRank();

        tv_rank_cx = rootView.findViewById(R.id.tv_rank_cx);
        tv_rank_bs = rootView.findViewById(R.id.tv_rank_bs);
        tv_rank_xs = rootView.findViewById(R.id.tv_rank_xs);
        tv_rank_current = tv_rank_cx;

        // Each category button greys the previous one, highlights itself and sets page to 1 with
        // its own subType (1, 2 or 3). The reply therefore clears the grid and numbers ranks from
        // 1 again. The three listeners differ only in the view and the subType.
        tv_rank_cx.setOnClickListener(view -> {
            tv_rank_current.setBackground(null);
            tv_rank_current.setTextColor(Color.parseColor("#909090"));
            tv_rank_current = tv_rank_cx;
            tv_rank_current.setTextColor(Color.parseColor("#FFFFFF"));
            tv_rank_current.setBackground(getResources().getDrawable(R.drawable.rank_bar));
            page = 1;
            subType = 1;
            fetchRank();
        });

        tv_rank_bs.setOnClickListener(view -> {
            tv_rank_current.setBackground(null);
            tv_rank_current.setTextColor(Color.parseColor("#909090"));
            tv_rank_current = tv_rank_bs;
            tv_rank_current.setTextColor(Color.parseColor("#FFFFFF"));
            tv_rank_current.setBackground(getResources().getDrawable(R.drawable.rank_bar));
            page = 1;
            subType = 2;
            fetchRank();
        });

        tv_rank_xs.setOnClickListener(view -> {
            tv_rank_current.setBackground(null);
            tv_rank_current.setTextColor(Color.parseColor("#909090"));
            tv_rank_current = tv_rank_xs;
            tv_rank_current.setTextColor(Color.parseColor("#FFFFFF"));
            tv_rank_current.setBackground(getResources().getDrawable(R.drawable.rank_bar));
            page = 1;
            subType = 3;
            fetchRank();
        });
    }

    TextView tab_current;
    TextView tab_current_underline;
    /**
     * Restyles the tabs and shows the shop scroll view; unlike the shelf switch, it requests
     * nothing, so the shop keeps what it last loaded.
     */
    private void changeBookTab(){
        if(tab_current == tv_tab_book_shop)  return;
        tab_current.setTextSize(14.67f);
        tab_current_underline.setVisibility(View.GONE);
        tab_current = tv_tab_book_shop;
        tab_current_underline = tv_tab_book_shop_underline;
        tab_current.setTextSize(18.67f);
        tab_current_underline.setVisibility(View.VISIBLE);

        svBooks.setVisibility(View.VISIBLE);
        sv_self.setVisibility(View.GONE);
    }

    GridLayout gl_book_shelf;
    private void initBookSelfView(){
        // The grid is emptied before the request, so the shelf shows nothing while the reply is
        // pending.
        gl_book_shelf.removeAllViews();
        apiUtil.get("/my/books",(JSONObject data)->{

                JSONArray books = data.getJSONArray("data");
                // The whole shelf array is passed to ApiUtil.keepShelf before any view is built
                // from it.
                ApiUtil.keepShelf(books);
                // All shelf tiles are inflated and added in this one UI-thread runnable, and the
                // trailing add tile follows them in the same pass.
                BeanUtil.getActivity().runOnUiThread(()->{


                        for(int i = 0;i < books.length();i++){
                            // The try wraps a single book, so a book with a missing field is
                            // skipped with a printed stack trace while the rest still appear.
                            try {
                                JSONObject subItem = books.getJSONObject(i);
                                View item = LayoutInflater.from(BeanUtil.getActivity()).inflate(R.layout.book_self_item,null,false);
                                TextView tv_book_self_name = item.findViewById(R.id.tv_book_self_name);
                                TextView tv_book_self_readed = item.findViewById(R.id.tv_book_self_readed);
                                RoundImageView ivCover =  item.findViewById(R.id.ri_book_self_cover);
                                tv_book_self_name.setText(subItem.getString("name"));
                                {
                                    ivCover.setImageUrl(subItem.getString("cover"), new RoundImageView.Render() {
                                        @Override
                                        public void show(Bitmap bitmap) {
                                            BeanUtil.getActivity().runOnUiThread(()-> ivCover.setImageBitmap(bitmap));
                                        }

                                        @Override
                                        public void error(IOException e) {

                                        }

                                        @Override
                                        public void fail(int code) {
                                        }
                                    });
                                }

                                // Reading progress comes from DbUtil under a key built from
                                // book_id; for book_id 42 the key is "book:read:42". A stored
                                // value is shown after a prefix label, and null shows the unread
                                // label. Shelf items use "book_id" where the shop lists use "id".
                                String readPage = DbUtil.getV(getContext(),String.format("book:read:%d",subItem.getInt("book_id")));
                                if(readPage != null) {
                                    tv_book_self_readed.setText("已读" + readPage);
                                }else {
                                    tv_book_self_readed.setText("未读");
                                }

                                // subItem is captured by the lambda; the JSONException must be
                                // caught inside because a click listener cannot throw it.
                                item.setOnClickListener(view -> {
                                    try {
                                        gotoBookContents(subItem.getInt("book_id"));
                                    } catch (JSONException e) {
                                            e.printStackTrace();
                                    }
                                });
                                gl_book_shelf.addView(item);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        // trailing "add book" tile that switches back to the shop tab
                        View item = LayoutInflater.from(BeanUtil.getActivity()).inflate(R.layout.book_self_item,null,false);
                        TextView tv_book_self_name = item.findViewById(R.id.tv_book_self_name);
                        TextView tv_book_self_readed = item.findViewById(R.id.tv_book_self_readed);
                        RoundImageView ivCover =  item.findViewById(R.id.ri_book_self_cover);
                        // Empty texts blank out whatever the item layout shows by default, leaving
                        // only the add image.
                        tv_book_self_name.setText("");
                        tv_book_self_readed.setText("");
                        ivCover.setImageResource(R.mipmap.btn_add_book);
                        // Unlike the book tiles, only the cover takes the click, so tapping the
                        // blank text area of this tile does nothing.
                        ivCover.setOnClickListener(view -> changeBookTab());
                        gl_book_shelf.addView(item);
                });
        });
    }

    /**
     * page and subType are written by the category buttons and the load-more click and read by
     * fetchRank. size and type go into every ranking request, and size also enters the rank
     * numbers.
     */
    int page = 1;
    int size = 4;
    int type = 3;
    int subType = 1;
    int total = 0;

    private LinearLayout llLoadMoreRank;

    TextView tv_rank_cx;
    TextView tv_rank_bs;
    TextView tv_rank_xs;
    TextView tv_rank_current;

    /**
     * Shows the loading state, requests one ranking page and, on reply, restores the load-more row
     * and lays out the books for the captured page and category.
     */
    private void fetchRank(){
        tv_rank_loading.setText("正在加载...");
        iv_rank_expend.setVisibility(View.GONE);
        iv_rank_loading.setVisibility(View.VISIBLE);
        // The reply is laid out for the page and category it asked for, not the current ones.
        int page = this.page, subType = this.subType;
        // With page 2 and subType 3 this requests "/book/list?page=2&size=4&type=3&subType=3".
        apiUtil.get(String.format("/book/list?page=%d&size=%d&type=%d&subType=%d",page,size,type,subType),(JSONObject data)->{

            BeanUtil.getActivity().runOnUiThread(()->{

                // The loading indicators are restored before the category check, so even a dropped
                // reply leaves the load-more row in its normal state.
                tv_rank_loading.setText("加载更多");
                iv_rank_expend.setVisibility(View.VISIBLE);
                iv_rank_loading.setVisibility(View.GONE);
                // A reply for a category left since is dropped.
                if (subType != this.subType) return;

                try {
                JSONArray books = data.getJSONArray("data");

                // Only page 1 clears the grid; later pages append under the rows already there.
                if(page == 1) gridLayout.removeAllViews();

                for(int i = 0;i < books.length();i++){
                        JSONObject subItem = books.getJSONObject(i);
                        LinearLayout item = (LinearLayout) LayoutInflater.from(BeanUtil.getActivity()).inflate(R.layout.book_item1,null);
                        RoundImageView ivCover =  item.findViewById(R.id.ri_book_item1_cover);
                        ivCover.setImageId(subItem.getInt("id"));
                        ivCover.setImageUrl(subItem.getString("cover"), new RoundImageView.Render() {
                            @Override
                            public void show(Bitmap bitmap) {
                                BeanUtil.getActivity().runOnUiThread(()-> ivCover.setImageBitmap(bitmap));
                            }

                            @Override
                            public void error(IOException e) {
                            }


                            @Override
                            public void fail(int code) {
                            }
                        });
                        TextView tv_book_item1_title = item.findViewById(R.id.tv_book_item1_title);
                        tv_book_item1_title.setText(subItem.getString("name"));

                        TextView tv_book_item1_topic = item.findViewById(R.id.tv_book_item1_topic);
                        tv_book_item1_topic.setText(subItem.getString("category2"));

                        // The rank number counts across pages; for page 2 and i = 0 it is (2 - 1)
                        // * 4 + 0 + 1 = 5.
                        int rank = (page - 1) * size + i + 1;
                        TextView tv_book_item1_rank = item.findViewById(R.id.tv_book_item1_rank);
                        tv_book_item1_rank.setText("榜单第" + rank);
                        tv_book_item1_rank.setTextColor(Color.parseColor("#ff202122"));
                        Drawable drawable = null;

                        // Ranks 1 to 3 each get their own badge and every rank from 4 up shares
                        // grade_4. Only rank 2 switches the text to white, and the others keep the
                        // dark color set above. Since page never drops below 1, rank is at least 1
                        // and the drawable is never left null.
                        if(rank == 1) {
                            drawable = BeanUtil.getActivity().getResources().getDrawable(R.drawable.grade_1);
                        }
                        if(rank == 2) {
                            drawable = BeanUtil.getActivity().getResources().getDrawable(R.drawable.grade_2);
                            tv_book_item1_rank.setTextColor(Color.parseColor("#ffffffff"));
                        }
                        if(rank == 3) {
                            drawable = BeanUtil.getActivity().getResources().getDrawable(R.drawable.grade_3);
                        }
                        if(rank >= 4) {
                            drawable = BeanUtil.getActivity().getResources().getDrawable(R.drawable.grade_4);
                        }
                        tv_book_item1_rank.setBackground(drawable);

                        item.setOnClickListener((view)->{
                            RoundImageView imageView = view.findViewById(R.id.ri_book_item1_cover);
                            int bookId = imageView.getImageId();
                            gotoBookContents(bookId);
                        });
                        gridLayout.addView(item);
                    }
                    // After a later page is appended, svBooks is scrolled to the bottom, where the
                    // new rows were added.
                    if(page > 1){
                        svBooks.fullScroll(View.FOCUS_DOWN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }

    ImageView iv_rank_loading;
    ImageView iv_rank_expend;
    TextView tv_rank_loading;

    @Override
    public void onClick(View v) {
       // Ids other than the five registered in initView fall to default and do nothing; the "more"
       // rows and search each open an activity with the fragment's context.
       switch (v.getId()){
           case R.id.ll_more_featured:
               Intent moreFeatured = new Intent(getContext(), FeaturedBookActivity.class);
               startActivity(moreFeatured);
               break;
           case R.id.ll_more_new:
               Intent moreNew = new Intent(getContext(), NewBookActivity.class);
               startActivity(moreNew);
               break;

           case R.id.ll_more_rank:
               Intent fullRank = new Intent(getContext(), FullRankActivity.class);
               startActivity(fullRank);
               break;
           case R.id.btn_load_more_rank:
               // The page is advanced before fetching. fetchRank keeps the page it asks for, for
               // the rank numbers and clear check of its reply.
               page ++;
               fetchRank();
               break;
           case R.id.iv_search:
               Intent intentSearch = new Intent(getContext(), SearchBookActivity.class);
               startActivity(intentSearch);
               break;
           default:break;
        }
    }

    /**
     * BookContentsActivity gets the book under the extra "id". Shop and ranking items pass their
     * stored "id", while shelf items pass "book_id".
     */
    private void gotoBookContents(int id){
        Intent intent = new Intent(rootView.getContext(), BookContentsActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    /**
     * Runs on every resume, so a visible shelf is fetched again each time, and its progress labels
     * are re-read from DbUtil.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(sv_self.getVisibility() == View.VISIBLE){
            initBookSelfView();
        }

        // The shop loads only while the ranking grid is empty. On the first resume it has 0
        // children and loads; after the first reply adds 4 rows, later resumes skip it. A reply
        // with no books leaves it empty, so the next resume loads again.
        if(svBooks.getVisibility() == View.VISIBLE && gridLayout.getChildCount() <= 0){
            initBookShopData();
        }
    }
}
