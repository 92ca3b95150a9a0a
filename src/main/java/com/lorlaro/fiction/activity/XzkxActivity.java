/*
 * Shows one article's detail and offers sharing. onCreate fetches a share configuration and the
 * article named by the id extra, handing each response to its own callback, and binds the header
 * and content views. getFirstImageUrl and getFirstParagraph pull the first image address and the
 * first paragraph's text out of the HTML in the detail's content field. detail must therefore be
 * set before either of them is called.
 */
package com.lorlaro.fiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.listener.BackListener;
import app.core.common.listener.ShareClickListener;
import app.core.common.listener.ShareConfigCallback;
import app.core.common.listener.DetailCallback;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class XzkxActivity extends AppCompatActivity {
    public ApiUtil httpClient;
    public JSONObject detail;

    public TextView timeView;
    public TextView authorView;
    public TextView sourceView;
    public TextView titleView;
    public ForrilyHtmlParseView contentView;

    public ImageView backButton;
    public ImageView shareButton;

    public String baseUrl = "https://git.example:3000/";

    /**
     * Group 2 is the src of the first img that follows a "<p" on the same line, since . does not
     * match line breaks. Group 1 holds the text from "<p" up to the img tag.
     */
    public Pattern imagePattern = Pattern.compile("(<p.*?)<img.*?src=\"(.*?)\"");

    /**
     * Matches only a bare <p> tag on one line, so paragraphs opened with attributes, such as <p
     * class=...>, are skipped.
     */
    public Pattern paragraphPattern = Pattern.compile("<p>(.*?)</p>");

    public Pattern linkPattern = Pattern.compile("<a href=.*?>(.*?)</a>");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_xzkx);
        httpClient = new ApiUtil(this, true);
        // 动态加载分享链接配置
        httpClient.commonGet("https://shop.example/fiction_share_config.json", new ShareConfigCallback(this));

        backButton = findViewById(R.id.iv_xzkx_detail_back);
        backButton.setOnClickListener(new BackListener(this));

        shareButton = findViewById(R.id.iv_xzkx_detail_share);
        shareButton.setOnClickListener(new ShareClickListener(this));

        timeView = findViewById(R.id.tv_xzkx_detail_time);
        authorView = findViewById(R.id.tv_xzkx_detail_author);
        sourceView = findViewById(R.id.tv_xzkx_detail_source);
        titleView = findViewById(R.id.tv_xzkx_detail_title);
        contentView = findViewById(R.id.rt_xzkx_detail_content);
        Intent intent = getIntent();
        // A missing id extra becomes 0. For example, id 42 gives /astro/detail?id=42, which
        // httpClient.get receives as a relative path.
        String url = String.format("/astro/detail?id=%d", intent.getIntExtra("id", 0));
        httpClient.get(url, new DetailCallback(this));
    }

    // 获取内容中第一张图片的地址
    public final String getFirstImageUrl() throws JSONException {
        String firstImageUrl = "";
        Matcher matcher;
        // getString throws JSONException when content is absent, and a null detail throws
        // NullPointerException.
        String detailContent = detail.getString("content");
        matcher = imagePattern.matcher(detailContent);
        if (matcher.find()) {
            if (matcher.groupCount() == 2) {
                firstImageUrl = matcher.group(2);
            }
        }
        // Returns an empty string when nothing matches. For example, <p class="a"><img
        // src="x.jpg"> gives x.jpg.
        return firstImageUrl;
    }

    // 获取第一段文字，链接只保留其文字
    public final String getFirstParagraph() throws JSONException {
        String paragraph = "";
        Matcher paragraphMatcher;
        Matcher linkMatcher;
        String detailContent = detail.getString("content");
        paragraphMatcher = paragraphPattern.matcher(detailContent);
        if (paragraphMatcher.find()) {
            if (paragraphMatcher.groupCount() == 1) {
                paragraph = paragraphMatcher.group(1);
            }
        }

        // 最多替换5个a标签
        for (int i = 0; i < 5; i++) {
            if (paragraph != null) {
                linkMatcher = linkPattern.matcher(paragraph);
                if (linkMatcher.find()) {
                    if (linkMatcher.groupCount() == 1) {
                        String group = linkMatcher.group(1);
                        paragraph = paragraph.replaceFirst(linkPattern.pattern(), Matcher.quoteReplacement(group));
                    }
                }
            }
        }

        // Returns an empty string when no bare <p> line exists, and any link after the fifth stays
        // as markup.
        return paragraph;
    }
}
