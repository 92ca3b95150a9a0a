/*
 * Shows a paged, pull-to-refresh list of books fetched from /book/list with type=2. initView wires
 * the refresh layout so that pulling down resets page to 1 and pulling up increments it, and both
 * gestures call initData. initData fetches one page of size items and, on the UI thread, writes
 * them into the shared books list. MyAdapter reads books by position to fill each row through
 * ViewHolder, and tapping a row opens BookContentsActivity with that book's id.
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

public class NewBookActivity extends AppCompatActivity {
    /**
     * Rows in display order. They are written only inside the runOnUiThread block and read by
     * MyAdapter, so list changes and adapter reads happen on the same thread.
     */
    List<JSONObject> books = new ArrayList<>();
    SmartRefreshLayout smartRefreshLayout;
    ApiUtil apiUtil;
    /**
     * 1-based page number sent to the server. The initView listeners either reset it to 1 or step
     * it up before each initData call.
     */
    int page = 1;
    int size = 10;
    RecyclerView recyclerView;
    MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_book);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        apiUtil = new ApiUtil(BeanUtil.getActivity(),true);
        initView();
        // initView must run first, because initData's callback uses smartRefreshLayout and
        // myAdapter, and initView is what assigns them.
        initData();
    }

    private void initData() {
        // The query uses the current page and size fields. The total in the response is compared
        // with the rows held so far to decide when paging ends.
        apiUtil.get(String.format("/book/list?page=%d&size=%d&type=2", page, size), object -> {
            int total = object.getInt("total");
            JSONArray jsonArray = object.getJSONArray("data");
            // The list is filled after this hop to the UI thread, where the adapter reads it, and
            // notifyDataSetChanged runs last.
            runOnUiThread(() -> {
                // Page 1 comes from the first load or from pull-to-refresh, so earlier rows are
                // dropped before the new ones are added.
                if (page == 1) {
                    books.clear();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    books.add(jsonArray.optJSONObject(i));
                }
                // Ends whichever gesture started this request: page 1 came from refresh, and any
                // other page came from load-more.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                // Example with size 10 and total 25: after pages 1, 2 and 3, books holds 10, 20
                // and 25 rows, and only the third load turns load-more off.
                if (total <= books.size()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
                myAdapter.notifyDataSetChanged();
            });
        });
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_books_title)).setText("新书推荐");
        findViewById(R.id.iv_books_back).setOnClickListener(v->{
            finish();
        });
        myAdapter = new MyAdapter();
        smartRefreshLayout = findViewById(R.id.refresh_new_book);
        recyclerView = findViewById(R.id.rv_new_books);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            initData();
        });
    }

    /**
     * Binds books entries to rows inflated from book_item3. The item count follows books.size(),
     * so changes to the list appear only after notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_item3, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                // Each getString or getInt call throws JSONException on a missing key. That skips
                // the rest of this row, including its click listener.
                JSONObject object = books.get(position);
                holder.getTvBookItem3Title().setText(object.getString("name"));
                holder.getTvBookItem3Author().setText(object.getString("author"));
                holder.getTvBookItem3Brief().setText(object.getString("brief"));
                holder.getTvBookItem3Topics().setText(object.getString("category"));
                holder.getTvBookItem3Topics2().setText(object.getString("category2"));
                // The cover arrives through the Render callback. show hands the bitmap to the UI
                // thread, while fail and error leave the view unchanged.
                holder.getRiBookItem3Cover().setImageUrl(object.getString("cover"), new RoundImageView.Render() {
                    @Override
                    public void show(Bitmap bitmap) {
                        BeanUtil.getActivity().runOnUiThread(() -> {
                            holder.getRiBookItem3Cover().setImageBitmap(bitmap);
                        });
                    }

                    @Override
                    public void fail(int code) {

                    }

                    @Override
                    public void error(IOException e) {

                    }
                });
                // Read once here so that the click lambda captures a plain int rather than the
                // JSON object.
                int id = object.getInt("id");

                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(NewBookActivity.this, BookContentsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return books.size();
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * hierarchy again. The Topics fields map to the tips ids in the layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView riBookItem3Cover;
        TextView tvBookItem3Title;
        TextView tvBookItem3Brief;
        TextView tvBookItem3Author;
        TextView tvBookItem3Topics;
        TextView tvBookItem3Topics2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            riBookItem3Cover = itemView.findViewById(R.id.ri_book_item3_cover);
            tvBookItem3Title = itemView.findViewById(R.id.tv_book_item3_title);
            tvBookItem3Brief = itemView.findViewById(R.id.tv_book_item3_brief);
            tvBookItem3Author = itemView.findViewById(R.id.tv_book_item3_author);
            tvBookItem3Topics = itemView.findViewById(R.id.tv_book_item3_tips);
            tvBookItem3Topics2 = itemView.findViewById(R.id.tv_book_item3_tips2);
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
}
