/*
 * Shows the user's shelf as a grid of selectable book tiles and deletes the selected ones.
 * initData fetches /my/books, hands the array to ApiUtil.keepShelf, and on the UI thread rebuilds
 * the grid so that child i of gl_book_shelf2 matches entry i of jsonArray. The delete handler
 * relies on that match to turn selected tiles into book_id values. Each tile's selection lives in
 * the View's own selected state, and handleDeleteButton recounts it after every change to update
 * the count text, the delete bar and the select-all label. The delete request's callback calls
 * initData again, which rebuilds the grid with nothing selected.
 */
package com.lorlaro.fiction.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.view.RoundImageView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookSelfActivity extends AppCompatActivity {
    ApiUtil apiUtil;
    /**
     * Last data array from /my/books, read by index on delete, so its order must match the grid's
     * child order.
     */
    JSONArray jsonArray;
    GridLayout gl_book_shelf2;
    LinearLayout ll_delete_book;
    TextView tv_book_self_select_all;
    TextView tv_book_self_select_number;
    TextView tv_book_self_finish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out under the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_book_self);
        apiUtil = new ApiUtil(this, true);
        // initView runs first so that every view field the response handler and handleDeleteButton
        // use is already set.
        initView();
        initData();
    }

    private void initData(){
        apiUtil.get("/my/books",object -> {
            jsonArray = object.getJSONArray("data");
            ApiUtil.keepShelf(jsonArray);
            BeanUtil.getActivity().runOnUiThread(()->{
                // Clearing first keeps a reload after a delete from appending a second copy of
                // each tile, and new tiles start unselected.
                gl_book_shelf2.removeAllViews();
                for(int i=0;i<jsonArray.length();i++){
                    try {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        View itemView=LayoutInflater.from(BeanUtil.getActivity()).inflate(R.layout.book_self_item,null,false);
                        // Added first, so child i stays entry i even when a field below is missing.
                        gl_book_shelf2.addView(itemView);
                        TextView tvName=itemView.findViewById(R.id.tv_book_self_name);
                        TextView tvReaded=itemView.findViewById(R.id.tv_book_self_readed);
                        RoundImageView riCover=itemView.findViewById(R.id.ri_book_self_cover);
                        ImageView ivSelect=itemView.findViewById(R.id.iv_select_book);
                        // The check mark only changes image after this, in the tile's click
                        // listener.
                        ivSelect.setVisibility(View.VISIBLE);
                        tvName.setText(jsonObject.getString("name"));
                        // The cover loads asynchronously; show posts the bitmap to the UI thread,
                        // while error and fail leave the tile's default image.
                        riCover.setImageUrl(jsonObject.getString("cover"), new RoundImageView.Render() {
                            @Override
                            public void show(Bitmap bitmap) {
                                BeanUtil.getActivity().runOnUiThread(()->{
                                    riCover.setImageBitmap(bitmap);
                                });
                            }

                            @Override
                            public void error(IOException e) {

                            }

                            @Override
                            public void fail(int status) {

                            }
                        });

                        // Read progress is stored per book under a key such as "book:read:42" for
                        // book_id 42; null means the book was never opened, so the tile shows 未读,
                        // otherwise 已读 followed by the stored value.
                        String readProgress = DbUtil.getV(this, String.format("book:read:%d", jsonObject.getInt("book_id")));
                        if(readProgress!=null){
                            tvReaded.setText("已读"+readProgress);
                        }else{
                            tvReaded.setText("未读");
                        }
                        // Toggles the tile's selected state and its icon, then recounts.
                        // Select-all reaches this same listener through callOnClick.
                        itemView.setOnClickListener(v->{
                            if(itemView.isSelected()){
                                itemView.setSelected(false);
                                ivSelect.setImageResource(R.mipmap.select_book);
                            }else{
                                itemView.setSelected(true);
                                ivSelect.setImageResource(R.mipmap.select_book_active);
                            }
                            handleDeleteButton();
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The rebuilt grid has nothing selected, so the count and delete bar say so.
                handleDeleteButton();
            });
        });


    }
    /**
     * Counts the selected tiles and updates the footer. With 5 tiles and 2 selected it shows
     * 已选择2本书, shows the delete bar and labels the toggle 全选. With 5 of 5 selected the label
     * becomes 反选. An empty grid gives 0 == 0, so the label reads 反选 and the bar is hidden.
     */
    private void handleDeleteButton(){
        int count=0;
        for(int i=0;i<gl_book_shelf2.getChildCount();i++){
            if(gl_book_shelf2.getChildAt(i).isSelected()){
                count++;
            }
        }
        tv_book_self_select_number.setText("已选择"+count+"本书");
        if(count>0){
            ll_delete_book.setVisibility(View.VISIBLE);
        }else{
            ll_delete_book.setVisibility(View.GONE);
        }
        if(count==gl_book_shelf2.getChildCount()){
            tv_book_self_select_all.setText("反选");
        }else{
            tv_book_self_select_all.setText("全选");
        }
    }
    private void initView(){
        ll_delete_book=findViewById(R.id.ll_delete_book_self);
        ll_delete_book.setVisibility(View.GONE);
        // The bar is only visible when at least one tile is selected, so confirming normally sends
        // a non-empty list.
        ll_delete_book.setOnClickListener(v->{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("你确定真的要删除吗？");
            builder.setTitle("提示");
            //点击确定

            builder.setPositiveButton("确定", (dialog, which) -> {
                ArrayList<Integer> bookIds=new ArrayList<>();
                for(int i=0;i<gl_book_shelf2.getChildCount();i++){
                    if(gl_book_shelf2.getChildAt(i).isSelected()){
                        try {
                            // Child index i doubles as the index into jsonArray. getString returns
                            // the id as text even when the JSON holds a number, and parseInt turns
                            // it back into an Integer.
                            String bookId = jsonArray.getJSONObject(i).getString("book_id");
                            bookIds.add(Integer.parseInt(bookId));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                deleteBook(bookIds);
            });
            //点击取消
            builder.setNegativeButton(R.string.cancel,(dialog, which) -> {

            });
            builder.show();
        });
        gl_book_shelf2=findViewById(R.id.gl_book_shelf2);
        tv_book_self_select_all=findViewById(R.id.tv_book_self_select_all);
        // 全选 clicks every book not yet selected. 反选, shown once all are selected, clicks them
        // all, which clears every item.
        tv_book_self_select_all.setOnClickListener(v->{
            boolean clear = tv_book_self_select_all.getText().toString().equals("反选");
            for(int i=0;i<gl_book_shelf2.getChildCount();i++){
                // With 3 tiles and 1 selected, the label is 全选 and clear is false, so the 2
                // unselected tiles are clicked. All 3 become selected and handleDeleteButton
                // switches the label to 反选.
                if(gl_book_shelf2.getChildAt(i).isSelected()==clear){
                    gl_book_shelf2.getChildAt(i).callOnClick();
                }
            }
        });
        tv_book_self_select_number=findViewById(R.id.tv_book_self_select_number);
        tv_book_self_finish=findViewById(R.id.tv_book_self_finish);
        tv_book_self_finish.setOnClickListener(v->finish());
    }

    private void deleteBook(ArrayList<Integer> bookIds){
        // Ids [3, 7] become the body {"book_ids":[3,7]}, sent as JSON.
        JSONArray jsonArray = new JSONArray(bookIds );
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("book_ids",jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(ApiUtil.JSON, requestData.toString());
        // The callback reloads the shelf on the UI thread, which also resets the count and the
        // delete bar.
        apiUtil.post("/my/book/delete",requestBody,json->{
             runOnUiThread(()->{
                 initData();
             });
        });

    }

}
