/*
 * Shows paged book search results for the keyword passed in the "keyword" intent extra. initData
 * requests one page at the current page and size, appends it to books, and refreshes the adapter.
 * Pull-to-refresh resets page to 1 and load-more increments it, each before calling initData. A
 * page-1 response clears books and shows a toast with the total, and load-more is switched off
 * once the list holds at least total items. MyAdapter binds each JSONObject in books to a
 * ViewHolder and opens BookContentsActivity with the book's id when a row is tapped.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class SearchResultActivity extends AppCompatActivity {
    EditText et_search2;
    RecyclerView recyclerView;
    MyAdapter myAdapter;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds only the most recent page's data array; books keeps the accumulated list.
     */
    JSONArray jsonArray;
    ApiUtil apiUtil;
    /**
     * Rows accumulated across pages. The adapter reads this list directly, so it changes only on
     * the UI thread, inside initData's callback.
     */
    List<JSONObject> books = new ArrayList<>();
    /**
     * page is 1-based; size is sent as the page size on every request.
     */
    int page = 1, size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        apiUtil = new ApiUtil(this, true);
        setContentView(R.layout.activity_search_result);
        initView();
        initData();
    }

    private void initView() {
        et_search2 = findViewById(R.id.et_search2);
        // initData reads the same extra again for every request, so editing this field does not
        // change what is searched.
        et_search2.setText(getIntent().getStringExtra("keyword"));
        myAdapter = new MyAdapter();
        smartRefreshLayout = findViewById(R.id.sr_search);
        recyclerView = findViewById(R.id.rv_search_book);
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

    private void initData() {
        // Example: page 2, size 10, keyword "a b" gives
        // "/book/list?page=2&size=10&type=0&keyWord=a%20b".
        String path = String.format("/book/list?page=%d&size=%d&type=0&keyWord=%s", page, size, Uri.encode(getIntent().getStringExtra("keyword")));
        apiUtil.get(path, object -> {
            runOnUiThread(() -> {
                try {
                    // Clearing happens when the first page arrives, not when refresh starts, so
                    // the old rows stay visible until the new ones replace them.
                    if (page == 1) {
                        Toast.makeText(this, "已找到" + object.getInt("total") + "个结果", Toast.LENGTH_SHORT).show();
                        books.clear();
                    }
                    int total = object.getInt("total");
                    jsonArray = object.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        books.add((JSONObject) jsonArray.get(i));
                    }
                    // Only the indicator for the gesture that set page is closed: refresh for page
                    // 1, load-more otherwise.
                    if (page == 1) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    // Example: total 25 and size 10 give 10, then 20, then 25 rows; after the
                    // third page 25 <= 25, so further load-more is disabled.
                    if (total <= books.size()) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                    myAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        });
    }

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
                // A missing field throws JSONException and skips the rest of this row's binding,
                // including its click listener.
                JSONObject object = books.get(position);
                holder.getTvBookItem3Title().setText(object.getString("name"));
                holder.getTvBookItem3Author().setText(object.getString("author"));
                holder.getTvBookItem3Brief().setText(object.getString("brief"));
                holder.getTvBookItem3Topics().setText(object.getString("category"));
                holder.getTvBookItem3Topics2().setText(object.getString("category2"));
                holder.getRiBookItem3Cover().setImageUrl(object.getString("cover"), new RoundImageView.Render() {
                    @Override
                    public void show(Bitmap bitmap) {
                        // The bitmap is posted through the activity that BeanUtil.getActivity
                        // returns, so the view is set on the UI thread whichever thread calls
                        // show.
                        BeanUtil.getActivity().runOnUiThread(() -> {
                            holder.getRiBookItem3Cover().setImageBitmap(bitmap);
                        });
                    }

                    @Override
                    public void error(IOException e) {

                    }

                    @Override
                    public void fail(int resCode) {

                    }
                });
                // id is read on each bind and captured by a new listener, so a recycled holder
                // opens the book of its current row.
                int id = object.getInt("id");
                holder.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(SearchResultActivity.this, BookContentsActivity.class);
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
     * Static, so it holds no reference to the activity; it looks up each child view once per
     * inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView riBookItem3Cover;
        TextView tvBookItem3Title, tvBookItem3Brief, tvBookItem3Author, tvBookItem3Topics, tvBookItem3Topics2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            riBookItem3Cover = itemView.findViewById(R.id.ri_book_item3_cover);
            tvBookItem3Title = itemView.findViewById(R.id.tv_book_item3_title);
            tvBookItem3Brief = itemView.findViewById(R.id.tv_book_item3_brief);
            tvBookItem3Author = itemView.findViewById(R.id.tv_book_item3_author);
            // The two tips ids back the fields that show category and category2.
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
