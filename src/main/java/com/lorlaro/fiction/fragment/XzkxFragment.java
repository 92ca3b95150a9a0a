/*
 * Shows a paged list of articles from "/astro/page" in a RecyclerView inside a SmartRefreshLayout.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page; both go through initData,
 * whose callback updates the shared datas list on the UI thread and then notifies the adapter.
 * MyAdapter binds each JSON object to a row, and a tap opens XzkxActivity with the article id.
 */
package com.lorlaro.fiction.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.activity.XzkxActivity;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.TimeUtils;
import com.lorlaro.fiction.view.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XzkxFragment extends Fragment {
    View rootView;
    ApiUtil apiUtil;
    /**
     * Keys under which newInstance stores its two strings; onCreate reads them back when arguments
     * exist.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    public XzkxFragment() {
    }

    public static XzkxFragment newInstance(String param1, String param2) {
        XzkxFragment fragment = new XzkxFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout, ApiUtil, listeners and first request are set up only on the first call;
        // later calls reuse the cached view and list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_xzkx, container, false);
            apiUtil = new ApiUtil(BeanUtil.getActivity(), true);
            initView();
            initData();
        }
        return rootView;
    }

    /**
     * page is 1-based and size is fixed, so page 3 requests "/astro/page?page=3&size=10".
     */
    int page = 1;
    int size = 10;

    ArrayList<JSONObject> datas = new ArrayList<>();
    private void initData() {
        apiUtil.get(String.format("/astro/page?page=%d&size=%d",page,size), jsonObject -> {
            // total is the server's full item count; once datas holds that many (e.g. total 25
            // after three pages of 10, 10 and 5), load-more is turned off.
            int total = jsonObject.getInt("total");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            BeanUtil.getActivity().runOnUiThread(()-> {
                // Page 1 replaces the list and later pages append to it, on the UI thread where
                // the adapter reads it.
                if (page == 1) {datas.clear();}
                for (int i = 0; i < jsonArray.length(); i++) {
                    datas.add(jsonArray.optJSONObject(i));
                }
                // Ends whichever gesture started the request; page 1 also covers the first load,
                // when no refresh is showing.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                if (total <= datas.size()) {
                    smartRefreshLayout.setNoMoreData(true);
                }
                myAdapter.notifyDataSetChanged();
            });
        });
    }

    SmartRefreshLayout smartRefreshLayout;
    MyAdapter myAdapter;
    RecyclerView recyclerView;
    private void initView() {
        smartRefreshLayout = rootView.findViewById(R.id.sr_xzkx);
        // Resetting page to 1 before the request makes the callback clear the list instead of
        // appending.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before the request, so each load-more asks for the next
            // page.
            page++;
            initData();
        });
        myAdapter = new MyAdapter();
        recyclerView = rootView.findViewById(R.id.rv_xzkx);
        recyclerView.setLayoutManager(new LinearLayoutManager(BeanUtil.getActivity()));
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Caches the four views of one xzkx_item row so binding does not search the row each time.
     */
    static class ViewHolder  extends RecyclerView.ViewHolder {
        RoundImageView riXzkxCover;
        TextView tvXzkxTitle;
        TextView tvXzkxViews;
        TextView tvXzkxTime;
        public ViewHolder(View itemView) {
            super(itemView);
            riXzkxCover = itemView.findViewById(R.id.ri_xzkx_cover);
            tvXzkxTitle = itemView.findViewById(R.id.tv_xzkx_title);
            tvXzkxViews = itemView.findViewById(R.id.tv_xzkx_views);
            tvXzkxTime = itemView.findViewById(R.id.tv_xzkx_time);
        }

        public RoundImageView getRiXzkxCover() {
            return riXzkxCover;
        }

        public TextView getTvXzkxTitle() {
            return tvXzkxTitle;
        }

        public TextView getTvXzkxViews() {
            return tvXzkxViews;
        }

        public TextView getTvXzkxTime() {
            return tvXzkxTime;
        }
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Reads datas directly, so the list the adapter sees changes only when initData calls
            // notifyDataSetChanged.
            return datas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xzkx_item,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                JSONObject jsonObject = datas.get(position);
                // A missing or mistyped key throws JSONException, which is printed, and the row's
                // remaining fields keep whatever the recycled view showed.
                holder.getTvXzkxTime().setText(TimeUtils.formatTime(jsonObject.getString("issue_time")));
                holder.getTvXzkxTitle().setText(jsonObject.getString("title"));
                holder.getTvXzkxViews().setText(jsonObject.getString("uv"));
                holder.getRiXzkxCover().setImageUrl(jsonObject.getString("cover"), new RoundImageView.Render() {
                    @Override
                    public void show(Bitmap bitmap) {
                        // The cover bitmap arrives off the UI thread and is posted back before it
                        // is set.
                        BeanUtil.getActivity().runOnUiThread(() -> holder.getRiXzkxCover().setImageBitmap(bitmap));
                    }
                    @Override
                    public void error(IOException e) {
                    }
                    @Override
                    public void fail(int code) {
                    }
                });

                // The id is read at bind time and captured by the listener, which passes it to
                // XzkxActivity as the int extra "id".
                int id = jsonObject.getInt("id");
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(BeanUtil.getActivity(), XzkxActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
