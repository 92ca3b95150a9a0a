package app.core.common.listener;

import com.lorlaro.fiction.activity.XzkxActivity;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** 文章详情：填写标题、时间、作者、来源和正文，并保留详情供分享使用 */
public class DetailCallback implements ApiUtil.Handler {
    private final XzkxActivity activity;

    public DetailCallback(XzkxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(JSONObject responseBean) throws JSONException {
        JSONObject detail = responseBean.getJSONObject("data");
        String title = detail.getString("title");
        String time = TimeUtils.formatTime(detail.getString("issue_time"));
        String author = detail.optString("author");
        String source = detail.optString("source");
        String content = detail.getString("content");
        activity.runOnUiThread(() -> {
            activity.detail = detail;
            activity.titleView.setText(title);
            activity.timeView.setText(time);
            activity.authorView.setText(author);
            activity.sourceView.setText(source);
            activity.contentView.setHtml(content);
        });
    }
}
