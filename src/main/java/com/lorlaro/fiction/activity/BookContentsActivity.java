/*
 * Shows one book's details and its chapter list, filled in by two independent network requests.
 * Each reply only stores its data and signals mHandler on the main looper. Message 0 fills the
 * header from the brief request, and message 1 attaches the chapter adapter after a signed chapter
 * query. The chapters list backs the adapter and is re-sorted in place by the sort toggle, while
 * jsonArray keeps the order in which the chapters were received and goes to TextActivity. Tapping
 * a chapter stores its id under a per-book key with DbUtil, and the adapter reads that key back to
 * highlight and scroll to the saved chapter.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.view.ForrilyBriefView;
import com.lorlaro.fiction.view.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookContentsActivity extends AppCompatActivity implements View.OnClickListener {

    private ApiUtil apiUtil;
    private ImageView ivBack;
    private LinearLayout llAdd;
    private LinearLayout llSort;

    private Button btnRead;

    private ListView lsContent;
    /**
     * Brief data from /book/brief; null until that reply arrives. It supplies the id for the
     * saved-chapter key and is passed on to TextActivity.
     */
    JSONObject book;
    /**
     * Display order of the chapters. The adapter reads it directly and the sort toggle swaps its
     * elements, leaving jsonArray as received.
     */
    private List<JSONObject> chapters = new ArrayList<>();

    private JSONArray jsonArray;

    Handler mHandler;
    ChaptersAdapter chaptersAdapter;

    /**
     * 1 means ascending chapter ids and 2 means descending, so the first tap on the sort control
     * switches to descending.
     */
    int order = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_book_contents);

        apiUtil = new ApiUtil(this, true);

        // Message 0: book info loaded, message 1: chapter list loaded. Created before initView
        // sends the requests whose replies it receives.
        mHandler = new Handler(getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        initBook();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 1) {
                    initChapters();
                }
            }
        };
        initView();
    }

    private void initView() {
        // Falls back to 0 when the intent carries no id extra.
        final int bookId = getIntent().getIntExtra("id", 0);
        apiUtil.get("/book/brief?bookId=" + bookId, responseObject -> {
            book = responseObject.getJSONObject("data");
            mHandler.sendEmptyMessage(0);
        });
        // The chapter query needs a signature, so the sign is fetched first. The chapter URL is
        // then built from the book id and the returned data string.
        apiUtil.get("/book/sign?param=" + bookId, responseObjectSign -> {
            final String url = String.format("http://open.alphafun.com/su-open/ycopen/querychapters.json?client_id=YOUR_CLIENT_ID&book_id=%d&sign=%s", bookId, responseObjectSign.getString("data"));
            apiUtil.getArray(url, response -> {
                // Copies each object into chapters so it can be reordered without touching the
                // received array.
                for (int i = 0; i < response.length(); i++) {
                    chapters.add(response.getJSONObject(i));
                }
                jsonArray = response;
                mHandler.sendEmptyMessage(1);
            });
        });

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        llAdd = findViewById(R.id.ll_add_book);
        llAdd.setOnClickListener(this);

        llSort = findViewById(R.id.ll_sort_chapter);
        llSort.setOnClickListener(this);

        btnRead = findViewById(R.id.btn_read);
        btnRead.setOnClickListener(this);

        lsContent = findViewById(R.id.ls_content);
    }

    /**
     * Runs from message 0. Each getString or getInt throws JSONException for a missing field,
     * which stops filling the remaining views. For example, word_count 120000 with complete_status
     * "Y" shows "120000字 已完结"; any other status shows "连载中".
     */
    final void initBook() throws JSONException {
        RoundImageView bookCover = findViewById(R.id.iv_book_info_cover);
        bookCover.setImageUrl(book.getString("cover"), new RoundImageView.Render() {
            @Override
            public void show(Bitmap bitmap) {
                // The render callback may arrive off the main thread, so the bitmap is set through
                // runOnUiThread on the activity BeanUtil.getActivity() returns.
                BeanUtil.getActivity().runOnUiThread(() -> bookCover.setImageBitmap(bitmap));
            }

            @Override
            public void error(IOException e) {

            }

            @Override
            public void fail(int stateCode) {

            }
        });
        TextView bookName = findViewById(R.id.tv_book_info_name);
        bookName.setText(book.getString("name"));
        TextView bookAuthor = findViewById(R.id.tv_book_info_author);
        bookAuthor.setText(book.getString("author"));
        TextView bookState = findViewById(R.id.tv_book_info_state);
        bookState.setText(book.getInt("word_count") + "字 " + (book.getString("complete_status").equals("Y") ? "已完结" : "连载中"));
        TextView bookTopic = findViewById(R.id.tv_book_info_topic);
        bookTopic.setText(book.getString("category") + " " + book.getString("category2"));
        ivMoreBrief = findViewById(R.id.iv_more_brief);
        ivMoreBrief.setOnClickListener(this);
        bookBrief = findViewById(R.id.tv_book_info_brief);
        bookBrief.setText(book.getString("brief"));
        lsContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    ForrilyBriefView bookBrief;
    private ImageView ivMoreBrief;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_add_book:
                // Re-enabled only inside the reply, so another tap cannot post the same book again
                // while the request is pending.
                llAdd.setClickable(false);
                JSONObject param = new JSONObject();
                try {
                    param.put("book_id", getIntent().getIntExtra("id", 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(ApiUtil.JSON, param.toString());
                apiUtil.post("/my/book", body, response -> runOnUiThread(() -> {
                    try {
                        // Only code 0 gets the success toast; any other code just makes the button
                        // clickable again.
                        if (response.getInt("code") == 0) {
                            Toast.makeText(this, "加入书架成功", Toast.LENGTH_SHORT).show();
                        }
                        llAdd.setClickable(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }));
                break;
            case R.id.ll_sort_chapter:
                // Flips the direction and announces it before reordering.
                if (this.order == 1) {
                    this.order = 2;
                    Toast.makeText(this, "章节从大到小", Toast.LENGTH_SHORT).show();
                }
                else {
                    this.order = 1;
                    Toast.makeText(this, "章节从小到大", Toast.LENGTH_SHORT).show();
                }
                if (this.order == 1) {
                    // Bubble sort by chapter id: pass i moves the largest remaining id to index
                    // size-i, and a pass without swaps ends early. With ids [3,1,2], pass 1 gives
                    // [1,3,2] and then [1,2,3]; pass 2 makes no swap and stops.
                    for (int i = 1; i < chapters.size(); i++) {
                        boolean sorted = true;
                        for (int j = 0; j < chapters.size() - i; j++) {
                            try {
                                if (chapters.get(j).getInt("id") > chapters.get(j + 1).getInt("id")) {
                                    JSONObject temp = chapters.get(j);
                                    chapters.set(j, chapters.get(j + 1));
                                    chapters.set(j + 1, temp);
                                    sorted = false;
                                }
                            } catch (JSONException e) {
                                // A chapter without a readable id stays where it is for that
                                // comparison, and the pass goes on.
                                e.printStackTrace();
                            }
                        }
                        if (sorted)
                            break;
                    }
                }
                else if (this.order == 2) {
                    // Same passes with the comparison reversed, so the smallest id sinks to the
                    // end.
                    for (int i = 1; i < chapters.size(); i++) {
                        boolean sorted = true;
                        for (int j = 0; j < chapters.size() - i; j++) {
                            try {
                                if (chapters.get(j).getInt("id") < chapters.get(j + 1).getInt("id")) {
                                    JSONObject temp = chapters.get(j);
                                    chapters.set(j, chapters.get(j + 1));
                                    chapters.set(j + 1, temp);
                                    sorted = false;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (sorted)
                            break;
                    }
                }
                // Before the chapter list has loaded there is no adapter to tell yet.
                if (chaptersAdapter != null)
                    chaptersAdapter.notifyDataSetChanged();
                // Returns to the top so the first chapter in the new order is in view.
                lsContent.setSelection(0);
                break;
            case R.id.btn_read:
                try {
                    gotoText();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs from message 0's sibling, message 1, so taps on rows do nothing until the chapters are
     * known. A tap stores the chapter id as a string under book:<book id>, then opens the reader;
     * getView parses that string back into an int.
     */
    final void initChapters() {
        chaptersAdapter = new ChaptersAdapter();
        lsContent.setAdapter(chaptersAdapter);
        lsContent.setOnItemClickListener((parent, view, position, id) -> {
            try {
                DbUtil.setV(this, String.format("book:%d", book.getInt("id")), String.valueOf(chapters.get(position).getInt("id")));
                gotoText();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Rebinding on return makes getView reread the saved chapter, which may have changed while
        // another screen was in front.
        if (chaptersAdapter != null)
            chaptersAdapter.notifyDataSetChanged();
    }

    void gotoText() throws JSONException {
        Intent intent = new Intent(this, TextActivity.class);
        JSONObject data = new JSONObject();
        data.put("book", book);
        // jsonArray holds the chapters in the order received, whatever sort the list currently
        // shows.
        data.put("chapters", jsonArray);
        intent.putExtra("data", data.toString());
        startActivity(intent);
    }

    static class ViewHolder {
        TextView tvTitle;
    }

    public class ChaptersAdapter extends BaseAdapter {

        /**
         * Saved chapter id read from DbUtil. It keeps its previous value when nothing is stored,
         * and 0 means no chapter has been saved yet.
         */
        int currentId;
        // The saved chapter the list last scrolled to.
        int shownId;

        @Override
        public int getCount() {
            return chapters.size();
        }

        @Override
        public Object getItem(int position) {
            return chapters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in the tag, so inflating and findViewById happen
            // only for new rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.content_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvTitle = convertView.findViewById(R.id.tv_chapter_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            try {
                viewHolder.tvTitle.setText(chapters.get(position).getString("name"));

                try {
                    // Read on every bind so that a change made elsewhere appears after
                    // notifyDataSetChanged. Any failure, including a non-numeric value, leaves
                    // currentId as it was.
                    String value = DbUtil.getV(BookContentsActivity.this, String.format("book:%d", book.getInt("id")));
                    if (value != null)
                        currentId = Integer.parseInt(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The currentId > 0 test stops rows from matching before anything is saved. For
                // example, if "57" is stored, the row with id 57 turns purple and the list scrolls
                // to it once.
                if (currentId > 0 && currentId == chapters.get(position).getInt("id")) {
                    viewHolder.tvTitle.setTextColor(Color.parseColor("#883AD7"));
                    // Binding the highlighted row scrolls the list to it once for each newly saved
                    // chapter, so later binds leave scrolling and the sort's scroll alone.
                    if (shownId != currentId) {
                        shownId = currentId;
                        lsContent.setSelection(position);
                    }
                } else {
                    // Set explicitly because a recycled row may still carry the highlight color.
                    viewHolder.tvTitle.setTextColor(Color.parseColor("#909090"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return convertView;
        }
    }
}
