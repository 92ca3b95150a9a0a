/*
 * Shows a ranking list from /book/list with type=3, split into three tabs that set subType to 1, 2
 * or 3, with pull-to-refresh and paging. Each tab click moves the highlight through
 * tv_rank_current, resets page to 1 and calls initData; refresh and load-more change page the same
 * way. initData captures page and subType when it sends. The reply changes books only if both
 * still match the fields, so a reply whose page or tab no longer matches leaves the list as it is.
 * MyAdapter binds books into book_item3 rows and opens BookContentsActivity with the tapped book's
 * id.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.view.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullRankActivity extends AppCompatActivity {
    TextView tv_rank_cx;
    TextView tv_rank_bs;
    TextView tv_rank_xs;

    //响应式的切换
    TextView tv_rank_current;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    MyAdapter myAdapter;
    /**
     * 1-based page for the next request; 1 means the reply replaces books.
     */
    int page=1;
    int size=10;
    /**
     * Which ranking is requested: 1, 2 or 3, set by tv_rank_cx, tv_rank_bs and tv_rank_xs.
     */
    int subType=1;
    List<JSONObject> books=new ArrayList<>();
    ApiUtil apiUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        apiUtil=new ApiUtil(this,false);
        setContentView(R.layout.activity_full_rank);
        initView();
    }

    private void initView(){
        findViewById(R.id.iv_full_rank_back).setOnClickListener(v->finish());
        tv_rank_cx=findViewById(R.id.tv_rank_cx2);
        tv_rank_bs=findViewById(R.id.tv_rank_bs2);
        tv_rank_xs=findViewById(R.id.tv_rank_xs2);
        tv_rank_current=tv_rank_cx;
        tv_rank_cx.setOnClickListener(v->{
            // The previous tab goes grey with no background, and the clicked one goes white on
            // rank_bar. Clicking the active tab again simply reloads page 1.
            tv_rank_current.setBackground(null);
            tv_rank_current.setTextColor(Color.parseColor("#909090"));
            tv_rank_current=tv_rank_cx;
            tv_rank_current.setTextColor(Color.parseColor("#FFFFFF"));
            tv_rank_current.setBackground(getResources().getDrawable(R.drawable.rank_bar));
            page=1;
            subType=1;
            initData();

        });
        tv_rank_bs.setOnClickListener(v->{
            tv_rank_current.setBackground(null);
            tv_rank_current.setTextColor(Color.parseColor("#909090"));
            tv_rank_current=tv_rank_bs;
            tv_rank_current.setTextColor(Color.parseColor("#FFFFFF"));
            tv_rank_current.setBackground(getResources().getDrawable(R.drawable.rank_bar));
            page=1;
            subType=2;
            initData();
        });
        tv_rank_xs.setOnClickListener(v->{
            tv_rank_current.setBackground(null);
            tv_rank_current.setTextColor(Color.parseColor("#909090"));
            tv_rank_current=tv_rank_xs;
            tv_rank_current.setTextColor(Color.parseColor("#FFFFFF"));
            tv_rank_current.setBackground(getResources().getDrawable(R.drawable.rank_bar));
            page=1;
            subType=3;
            initData();
        });

        myAdapter=new MyAdapter();
        smartRefreshLayout=findViewById(R.id.refresh_new_book);
        recyclerView=findViewById(R.id.rv_new_books);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            initData();

        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            initData();
        });
        // The first load is requested only after the adapter and refresh layout are in place,
        // since the reply handler uses both.
        initData();
    }

    private void initData(){
        // These locals hide the fields, so the request and its reply both use the values from the
        // moment of sending.
        int page = this.page, subType = this.subType;
        apiUtil.get(String.format("/book/list?page=%d&size=%d&type=3&subType=%d",page,size,subType),object -> {
            runOnUiThread(()->{
                try {
                    // page is the one this request asked for. A reply overtaken by a tab switch or
                    // refresh only ends its gesture and leaves the list alone.
                    boolean current = page == this.page && subType == this.subType;
                    if(current && page==1){
                        books.clear();
                    }
                    int total = object.getInt("total");
                    JSONArray jsonArray = object.getJSONArray("data");
                    // Stale replies skip the loop and add nothing.
                    for (int i=0;current && i<jsonArray.length();i++){
                        books.add((JSONObject) jsonArray.get(i));
                    }
                    // This code already runs on the UI thread, so runOnUiThread executes this
                    // block at once.
                    runOnUiThread(()->{
                        // The captured page picks the gesture to end, so a tab switch, which also
                        // sends page 1, calls finishRefresh too.
                        if(page==1){
                            smartRefreshLayout.finishRefresh();
                        }else{
                            smartRefreshLayout.finishLoadMore();
                        }
                        // Only a current reply may end paging. With total 23, pages of 10, 10 and
                        // 3 bring books to 23 and stop load-more. A stale reply never does.
                        if(current && total<=books.size()){
                            smartRefreshLayout.setNoMoreData(true);
                        }
                        myAdapter.notifyDataSetChanged();
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        });
    }


    /**
     * Caches the row's views once per inflated row, the same way FeaturedBookActivity does.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        RoundImageView riBookItem3Cover;
        TextView tvBookItem3Title;
        TextView tvBookItem3Brief;
        TextView tvBookItem3Author;
        TextView tvBookItem3Topics;
        TextView tvBookItem3Topics2;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            riBookItem3Cover=itemView.findViewById(R.id.ri_book_item3_cover);
            tvBookItem3Title=itemView.findViewById(R.id.tv_book_item3_title);
            tvBookItem3Brief=itemView.findViewById(R.id.tv_book_item3_brief);
            tvBookItem3Author=itemView.findViewById(R.id.tv_book_item3_author);
            tvBookItem3Topics=itemView.findViewById(R.id.tv_book_item3_tips);
            tvBookItem3Topics2=itemView.findViewById(R.id.tv_book_item3_tips2);
        }

        public RoundImageView getRiBookItem3Cover() {
            return riBookItem3Cover;
        }



        public TextView getTvBookItem3Title() {
            return tvBookItem3Title;
        }

        public TextView getTvBookItem3Brief() {
            return tvBookItem3Brief;
        }

        public TextView getTvBookItem3Author() {
            return tvBookItem3Author;
        }

        public TextView getTvBookItem3Topics() {
            return tvBookItem3Topics;
        }

        public TextView getTvBookItem3Topics2() {
            return tvBookItem3Topics2;
        }
    }
    class MyAdapter extends  RecyclerView.Adapter<ViewHolder>{
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent supplies layout params, and RecyclerView attaches the row itself.
            View inflate= LayoutInflater.from(parent.getContext()).inflate(R.layout.book_item3,parent,false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                // A missing field throws JSONException, which skips the rest of the binding, so a
                // reused row keeps its older values for those views.
                JSONObject jsonObject = books.get(position);

                holder.getTvBookItem3Title().setText(jsonObject.getString("name"));
                holder.getTvBookItem3Author().setText(jsonObject.getString("author"));
                holder.getTvBookItem3Brief().setText(jsonObject.getString("brief"));
                holder.getTvBookItem3Topics().setText(jsonObject.getString("category"));
                holder.getTvBookItem3Topics2().setText(jsonObject.getString("category2"));
                holder.getRiBookItem3Cover().setImageUrl(jsonObject.getString("cover"), new RoundImageView.Render() {
                    @Override
                    public void show(Bitmap bitmap) {
                        BeanUtil.getActivity().runOnUiThread(()->{
                            holder.getRiBookItem3Cover().setImageBitmap(bitmap);
                        });
                    }

                    @Override
                    public void error(IOException e) {

                    }

                    @Override
                    public void fail(int status) {

                    }
                });
                // The id is captured at bind time, and tapping the row starts BookContentsActivity
                // with it as the "id" extra.
                int id = jsonObject.getInt("id");
                holder.itemView.setOnClickListener(v->{
                    Intent intent = new Intent(FullRankActivity.this, BookContentsActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }



        }

        @Override
        public int getItemCount() {
            // Reads books directly, so each reply's notifyDataSetChanged shows the current list.
            return books.size();
        }
    }
}
