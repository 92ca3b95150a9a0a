/*
 * Shows a paged, pull-to-refresh list of books from /book/list with type=1 under the title 精选推荐,
 * and opens BookContentsActivity for a tapped book. The refresh and load-more listeners set page
 * and call initData. The response handler clears books on page 1, appends that page's entries,
 * ends the matching gesture and turns off load-more once total is reached. MyAdapter binds books
 * by position into book_item3 rows, so books is the one list both sides share.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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

public class FeaturedBookActivity extends AppCompatActivity {
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    MyAdapter myAdapter;
    ApiUtil apiUtil;
    /**
     * Read by MyAdapter and changed only inside the response handler's UI-thread runnable.
     */
    List<JSONObject> books=new ArrayList<>();
    /**
     * 1-based page for the next request. The handler reads it again when the reply arrives to
     * decide between replacing the list and appending to it.
     */
    int page=1;
    /**
     * Entries per request, also sent as the size query parameter.
     */
    int size=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_book);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        apiUtil=new ApiUtil(BeanUtil.getActivity(),true);
        initView();
        initData();
    }

    private void initData(){
        // For page 2 the path is "/book/list?page=2&size=10&type=1".
        apiUtil.get(String.format("/book/list?page=%d&size=%d&type=1",page,size),object -> {
            int total = object.getInt("total");
            JSONArray jsonArray = object.getJSONArray("data");
            runOnUiThread(()->{
                // A refresh replaces the list, and later pages are appended to it. The list changes
                // here on the UI thread, where the adapter reads it.
                if(page==1){
                    books.clear();
                }
                for (int i=0;i<jsonArray.length();i++){
                    // optJSONObject yields null instead of throwing when an entry is not a JSON
                    // object.
                    books.add(jsonArray.optJSONObject(i));
                }
                if(page==1){
                    smartRefreshLayout.finishRefresh();
                }else{
                    smartRefreshLayout.finishLoadMore();
                }
                // With total 25 and size 10, books holds 10, 20 and then 25 entries, so load-more
                // is switched off after the third page.
                if(total<=books.size()){
                    smartRefreshLayout.setNoMoreData(true);
                }
                myAdapter.notifyDataSetChanged();
            });
        });
    }
    private void initView(){
        TextView tvBooksTitle=findViewById(R.id.tv_books_title);
        tvBooksTitle.setText("精选推荐");
        findViewById(R.id.iv_books_back).setOnClickListener(v->finish());
        myAdapter=new MyAdapter();
        smartRefreshLayout=findViewById(R.id.refresh_new_book);
        recyclerView=findViewById(R.id.rv_new_books);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the handler clear the list instead of appending.
            page=1;
            initData();

        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page advances before the request, so the reply is treated as an append.
            page++;
           initData(); 
        });

    }


    /**
     * Looks up the row's views once per inflated row, so binding does not search the layout again.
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
            // Passing the parent with attachToRoot false gives the row the parent's layout params,
            // while RecyclerView attaches the row itself.
            View inflate= LayoutInflater.from(parent.getContext()).inflate(R.layout.book_item3,parent,false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                // Holders are reused, so if a field below is missing and JSONException is thrown,
                // the rest of the row keeps what its earlier binding set.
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
                // The id is read once at bind time and passed to BookContentsActivity as the "id"
                // extra.
                int id = jsonObject.getInt("id");
                holder.itemView.setOnClickListener(v->{
                    Intent intent = new Intent(FeaturedBookActivity.this, BookContentsActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }



        }

        @Override
        public int getItemCount() {
            // Tracks books directly, so notifyDataSetChanged after each reply is enough to show
            // new rows.
            return books.size();
        }
    }
}
