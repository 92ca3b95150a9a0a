/*
 * Runs a full-screen reader for one book whose metadata and chapter list arrive as JSON in the
 * launching intent. onCreate builds the views, loads the list, restores the saved chapter and
 * theme, then starts a reading-time limit that can lock the page behind a countdown dialog. Each
 * chapter is fetched in two requests: a signature from the app's API, then the chapter text, which
 * is rebuilt as HTML paragraphs for the HTML view. Chapter, theme, font size, progress percentage
 * and the guide flag are all persisted through DbUtil, so other screens and later visits see them.
 * Taps on the page are sorted into zones that turn pages or toggle the toolbars.
 */
package com.lorlaro.fiction.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.BeanUtil;
import com.lorlaro.fiction.utils.CsjBannerUtil;
import com.lorlaro.fiction.utils.DbUtil;
import com.lorlaro.fiction.utils.ReadTimeUtil;
import com.lorlaro.fiction.utils.UIUtils;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;
import com.lorlaro.fiction.view.ForrilyScrollView;
import com.lorlaro.fiction.view.ReadTimeoutDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared client for the shelf post and the two chapter requests; created in onCreate before
     * initView, whose click handler uses it.
     */
    private ApiUtil apiUtil;
    /**
     * The "book" object from the intent JSON; its "id" builds every DbUtil key for this book
     * ("book:<id>" and "book:read:<id>") and every request.
     */
    private JSONObject book;
    /**
     * Chapter objects copied from the intent's array in order, so a list position, a seek bar
     * progress value and an index into this list all name the same chapter.
     */
    private final List<JSONObject> chapters = new ArrayList<>();
    LinearLayout llTextLeft, llXsMl, llXsYj, llXsSz, llXsTopic, llBottomTools, llXsTopbar, llTextMain, llChangeFontsizeReduce, llChangeFontsizePlus, ll_add_book, llToolSplit, llXsSelectChapter;
    ImageView ivToolMlIcon, ivToolYjIcon, ivToolSzIcon, ivTheme1, ivTheme2, ivTheme3, ivTheme4, ivTheme5, ivTheme6, ivBack, ivSelect, ivAddBook, ivTextHeadBack;
    TextView tvToolMlIcon, tvToolYjIcon, tvToolSzIcon, tvBackgroundLable, tvFontsizeLable, tvCurrentFontsize, tvChangeFontsizeReduce, tvChangeFontsizePlus, tvPreChapter, tvNextChapter, tvBookTitle, tvChapterContentPage, tvTextBottomWhyAd, tvTextBottomTime, tvAddBook, tvHeadBookName, tvLeftBookContentTitle, tvChapterPresent;
    /**
     * Current theme, 1 to 6; 1-4 are day colours and 5-6 night colours, a split that selectTheme
     * and the night-mode toggle both rely on.
     */
    int theme;
    DrawerLayout dlContent;
    ForrilyScrollView svText;
    /**
     * Coordinates of the last ACTION_DOWN; dispatchTouchEvent counts a gesture as a tap only if
     * ACTION_UP lands on exactly this point.
     */
    float lastX, lastY;
    ForrilyHtmlParseView forrilyHtmlParseView;
    SeekBar seekBar;
    ReadTimeoutDialog readTimeoutDialog;
    // Counts down the ban shown in readTimeoutDialog; cancelled when the reader is destroyed.
    CountDownTimer banCountDown;
    ListView lvBookContent;
    ChaptersAdapter chaptersAdapter;
    RelativeLayout rlGuide;
    /**
     * Matches whitespace at the start of a line; fetchChapter strips it because the paragraph
     * style adds its own 2em indent.
     */
    Pattern leadingSpaces = Pattern.compile("^\\s+");
    /**
     * The parsed intent extra, kept whole; only its "book" and "chapters" members are read here.
     */
    JSONObject data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags go in before setContentView: the layout runs behind the status bar,
        // full-screen hides it, and on Android P+ content may extend into the display cutout.
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        setContentView(R.layout.activity_text);
        // initView must run before initData, because initData writes to views and the seek bar and
        // may start loading a chapter.
        apiUtil = new ApiUtil(this, true);
        initView();
        try {
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The theme is applied after initData; the chapter request is asynchronous, so its
        // callback reads the theme fields as they stand by then. A stored value outside 1-6 leaves
        // theme set but no swatch selected and no colours applied.
        String f = DbUtil.getV(TextActivity.this, "theme");
        if (f != null) {
            theme = Integer.parseInt(f);
            if (theme == 1) {
                selectTheme(ivTheme1);
            }
            if (theme == 2) {
                selectTheme(ivTheme2);
            }
            if (theme == 3) {
                selectTheme(ivTheme3);
            }
            if (theme == 4) {
                selectTheme(ivTheme4);
            }
            if (theme == 5) {
                selectTheme(ivTheme5);
            }
            if (theme == 6) {
                selectTheme(ivTheme6);
            }
        } else {
            theme = 4;
            selectTheme(ivTheme4);
        }
        // Holds the milliseconds left in the ban; an AtomicLong so the lambda and the anonymous
        // timer can both change it.
        AtomicLong banLeft = new AtomicLong();
        readTimeoutDialog = new ReadTimeoutDialog(this, TextActivity.this::finish);
        // The dialog's continue button plays the reward video on its owner activity.
        readTimeoutDialog.setOwnerActivity(this);
        // The callback receives the ban length l in milliseconds: it shows the dialog on the UI
        // thread and counts down in one-second ticks, rewriting the mm:ss label each tick, then
        // hides the dialog and resets the timer helper when time runs out.
        ReadTimeUtil readTimeUtil = ReadTimeUtil.getInstance(this, readTimeoutDialog, l -> {
            runOnUiThread(readTimeoutDialog::show);
            banLeft.set(l);
            banCountDown = new CountDownTimer(l, 1000) {
                @Override
                public void onTick(long l) {
                    // banLeft is lowered by hand instead of using onTick's own argument. Example:
                    // a 125000 ms ban gives 124000 on the first tick, so 124 s splits into 2 min
                    // and 4 s and shows "02:04".
                    banLeft.addAndGet(-1000);
                    long countDown = (banLeft.get() / 1000) % 60;
                    long downMinute = (banLeft.get() / 1000) / 60;
                    if (countDown < 10) {
                        readTimeoutDialog.getTv_read_countdown().setText("0" + downMinute + ":" + "0" + countDown);
                    } else {
                        readTimeoutDialog.getTv_read_countdown().setText("0" + downMinute + ":" + countDown);
                    }
                }

                @Override
                public void onFinish() {
                    readTimeoutDialog.hide();
                    // Fetched with null arguments, so this relies on the helper already created
                    // earlier in onCreate.
                    ReadTimeUtil.getInstance(null, null, null).reset();
                }
            }.start();
        });
        readTimeUtil.start();
    }

    private void initData() throws JSONException {
        Bundle b = getIntent().getExtras();
        // Expects the extra "data" to hold a JSON string with "book" and "chapters"; a missing or
        // malformed extra throws here, before any chapter is loaded.
        data = new JSONObject(b.getString("data"));
        book = data.getJSONObject("book");
        JSONArray chapters = data.getJSONArray("chapters");
        // A complete_status of "Y" picks the finished label, anything else the serialising label,
        // followed by the chapter count.
        tvLeftBookContentTitle.setText((book.getString("complete_status").equals("Y") ? "已完结" : "连载中") + " 共" + chapters.length() + "章");
        // Progress is the chapter's index, so the last chapter is at the end of the bar.
        seekBar.setMax(chapters.length() - 1);
        // Chapters are copied before initTextTitleName because selectChapter bounds-checks against
        // this list.
        for (int i = 0; i < chapters.length(); i++) {
            this.chapters.add(chapters.getJSONObject(i));
        }
        // Runs before the adapter exists, so the first selectChapter skips the adapter refresh and
        // leaves the drawer closed.
        initTextTitleName();
        chaptersAdapter = new ChaptersAdapter();
        lvBookContent.setAdapter(chaptersAdapter);
        lvBookContent.setOnItemClickListener((adapterView, view, i, l) -> selectChapter(i));
    }

    /**
     * Opens chapter i: saves its id as this book's current chapter, starts the fetch, refreshes
     * the highlighted row and moves the seek bar. Indexes at or past the list size are ignored;
     * the callers guard the lower bound themselves.
     */
    void selectChapter(int i) {
        try {
            if (chapters.size() > i) {
                DbUtil.setV(TextActivity.this, String.format("book:%d", book.getInt("id")), String.valueOf(chapters.get(i).getInt("id")));
                fetchChapter(chapters.get(i).getInt("id"));
                // Null only during the first call from initData; once the list exists the refresh
                // re-reads the saved id so the new row is highlighted, and the drawer is closed
                // after a pick from the list.
                if (chaptersAdapter != null) {
                    chaptersAdapter.notifyDataSetChanged();
                    dlContent.closeDrawer(llTextLeft);
                }
                // Setting progress from code still fires onProgressChanged, which rewrites the
                // percentage and saves it; onStopTrackingTouch fires only for a drag, so this does
                // not loop back here.
                seekBar.setProgress(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the last chapter read: with no saved id (or id 0) it opens the first chapter,
     * otherwise the chapter whose "id" matches, also setting the header to its name. If the saved
     * id matches no chapter, nothing is loaded.
     */
    private void initTextTitleName() throws JSONException {
        String f = DbUtil.getV(TextActivity.this, String.format("book:%d", book.getInt("id")));
        int id = 0;
        if (f != null) {
            id = Integer.parseInt(f);
        }
        if (id == 0) {
            selectChapter(0);
        } else {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getInt("id") == id) {
                    tvHeadBookName.setText(chapters.get(i).getString("name"));
                    selectChapter(i);
                }
            }
        }
    }

    private void initView() {
        dlContent = findViewById(R.id.dl_content);
        llTextLeft = findViewById(R.id.ll_text_left);
        llXsMl = findViewById(R.id.ll_xs_ml);
        llXsMl.setOnClickListener(this);
        llXsYj = findViewById(R.id.ll_xs_yj);
        llXsYj.setOnClickListener(this);
        llXsSz = findViewById(R.id.ll_xs_sz);
        llXsSz.setOnClickListener(this);
        rlGuide = findViewById(R.id.rl_xs_guide);
        rlGuide.setOnClickListener(this);
        llXsSelectChapter = findViewById(R.id.ll_xs_select_chapter);
        llXsTopic = findViewById(R.id.ll_xs_topic);
        llBottomTools = findViewById(R.id.ll_bottom_tools);
        ivTheme1 = findViewById(R.id.iv_theme_1);
        ivTheme1.setOnClickListener(this);
        ivTheme2 = findViewById(R.id.iv_theme_2);
        ivTheme2.setOnClickListener(this);
        ivTheme3 = findViewById(R.id.iv_theme_3);
        ivTheme3.setOnClickListener(this);
        ivTheme4 = findViewById(R.id.iv_theme_4);
        ivTheme4.setOnClickListener(this);
        ivTheme5 = findViewById(R.id.iv_theme_5);
        ivTheme5.setOnClickListener(this);
        ivTheme6 = findViewById(R.id.iv_theme_6);
        ivTheme6.setOnClickListener(this);
        llXsTopbar = findViewById(R.id.ll_xs_topbar);
        llChangeFontsizeReduce = findViewById(R.id.ll_change_fontsize_reduce);
        llChangeFontsizeReduce.setOnClickListener(this);
        llChangeFontsizePlus = findViewById(R.id.ll_change_fontsize_plus);
        llChangeFontsizePlus.setOnClickListener(this);
        tvChangeFontsizeReduce = findViewById(R.id.tv_change_fontsize_reduce);
        tvChangeFontsizePlus = findViewById(R.id.tv_change_fontsize_plus);
        llTextMain = findViewById(R.id.ll_text_main);
        ivToolMlIcon = findViewById(R.id.iv_tool_ml_icon);
        ivToolYjIcon = findViewById(R.id.iv_tool_yj_icon);
        ivToolSzIcon = findViewById(R.id.iv_tool_sz_icon);
        tvToolMlIcon = findViewById(R.id.tv_tool_ml_icon);
        tvToolYjIcon = findViewById(R.id.tv_tool_yj_icon);
        tvToolSzIcon = findViewById(R.id.tv_tool_sz_icon);
        tvBackgroundLable = findViewById(R.id.tv_background_label);
        tvFontsizeLable = findViewById(R.id.tv_fontsize_lable);
        tvCurrentFontsize = findViewById(R.id.tv_current_fontsize);
        tvPreChapter = findViewById(R.id.tv_pre_chapter);
        tvPreChapter.setOnClickListener(this);
        tvNextChapter = findViewById(R.id.tv_next_chapter);
        tvNextChapter.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_text_back);
        ivBack.setOnClickListener(this);
        ivAddBook = findViewById(R.id.iv_add_book);
        tvChapterContentPage = findViewById(R.id.tv_chapter_content_page);
        tvTextBottomWhyAd = findViewById(R.id.tv_text_bottom_why_ad);
        tvTextBottomTime = findViewById(R.id.tv_text_bottom_time);
        tvAddBook = findViewById(R.id.tv_add_book);
        llToolSplit = findViewById(R.id.ll_tool_split_line);
        ivTextHeadBack = findViewById(R.id.iv_text_head_back);
        tvHeadBookName = findViewById(R.id.tv_head_book_name);
        tvLeftBookContentTitle = findViewById(R.id.tv_left_book_content_title);
        lvBookContent = findViewById(R.id.lv_book_content);
        tvChapterPresent = findViewById(R.id.tv_chapter_present);
        ll_add_book = findViewById(R.id.ll_add_book);
        // Adds the book to the user's shelf. The button is disabled while the post is in flight so
        // repeat taps do not send duplicates.
        ll_add_book.setOnClickListener(view -> {
            ll_add_book.setClickable(false);
            JSONObject jo = new JSONObject();
            try {
                jo.put("book_id", book.getInt("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(ApiUtil.JSON, jo.toString());
            apiUtil.post("/my/book", requestBody, (o) -> {
                runOnUiThread(() -> {
                    try {
                        if (o.getInt("code") == 0) {
                            Toast.makeText(this, "加入书架成功", Toast.LENGTH_SHORT).show();
                        }
                        // Re-enabled on the UI thread inside the response callback, whatever the
                        // code was; the toast is shown only for code 0.
                        ll_add_book.setClickable(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            });
        });
        seekBar = findViewById(R.id.sb_chapter_process);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String chapterRate = (i / (float) seekBar.getMax()) * 100 + "";
                if (chapterRate.length() < 5) {
                    chapterRate = chapterRate + "%";
                } else {
                    chapterRate = chapterRate.substring(0, chapterRate.indexOf('.') + 2) + "%";
                }
                tvChapterPresent.setText(chapterRate);
                try {
                    // Saves the same text shown to the reader under "book:read:<id>".
                    DbUtil.setV(TextActivity.this, String.format("book:read:%d", book.getInt("id")), chapterRate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                selectChapter(seekBar.getProgress());
            }
        });
        // Loads a 360 x 54 express banner into the bottom banner container.
        CsjBannerUtil csjBannerUtil = new CsjBannerUtil(BeanUtil.getActivity(), findViewById(R.id.ll_text_bottom_banner));
        csjBannerUtil.loadExpressAd("YOUR_AD_SLOT_ID", 360, 54);
        // The guide overlay stays visible until it is tapped once; onClick then stores a value
        // under the same key.
        String guide = DbUtil.getV(this, "guild");
        if (guide == null) {
            rlGuide.setVisibility(View.VISIBLE);
        } else {
            rlGuide.setVisibility(View.GONE);
        }
        handleFontSize();
        svText = findViewById(R.id.sv_text);
        tvBookTitle = findViewById(R.id.ft_book_title);
        // The chapter title is drawn 4 larger than the body size, e.g. 20 for the default 16.
        tvBookTitle.setTextSize(getFontSize() + 4);
        tvBookTitle.setTextColor(getFontColor());
        forrilyHtmlParseView = findViewById(R.id.ft_book_h5_text);
    }

    /**
     * Writes the stored font size, or 16 when none is saved, into the size label; the plus and
     * minus buttons later parse this label as the current size.
     */
    void handleFontSize() {
        String f = DbUtil.getV(TextActivity.this, "fontsize");
        if (f != null) {
            tvCurrentFontsize.setTextSize(22);
            tvCurrentFontsize.setText(f);
        } else {
            tvCurrentFontsize.setTextSize(22);
            tvCurrentFontsize.setText("16");
        }
    }

    /**
     * Reads the stored body size, defaulting to 16; the HTML view gets it with a "px" suffix and
     * the title gets it plus 4.
     */
    int getFontSize() {
        int font = 16;
        String f = DbUtil.getV(TextActivity.this, "fontsize");
        if (f != null) {
            font = Integer.parseInt(f);
        }
        return font;
    }

    void fetchChapter(int chapterId) throws JSONException {
        // Runs the two requests in order: the first sends the book id and chapter id joined as
        // digits (book 12, chapter 345 gives "12345") and returns a sign in "data"; the second
        // asks for the chapter with that sign. The view is updated only on the UI thread.
        DbUtil.setV(TextActivity.this, String.format("book:%d", book.getInt("id")), String.valueOf(chapterId));
        apiUtil.get("/book/sign?param=" + String.format("%d%d", book.getInt("id"), chapterId), obj -> {
            apiUtil.commonGet(String.format("http://open.alphafun.com/su-open/ycopen/querychapter.json?client_id=YOUR_CLIENT_ID&book_id=%d&chapter_id=%d&sign=%s", book.getInt("id"), chapterId, obj.getString("data")), chapterObj -> {
                runOnUiThread(() -> {
                    try {
                        String c = chapterObj.getString("content");
                        StringBuilder sb = new StringBuilder();
                        // Each CRLF-separated line becomes one HTML-escaped paragraph with no
                        // margin and a 2em first-line indent; escaping keeps characters such as <
                        // and & in the text from being read as markup.
                        String[] cs = c.split("\r\n");
                        for (String eachC : cs) {
                            if (leadingSpaces.matcher(eachC).find()) {
                                String n = eachC.replaceFirst("^\\s+", "");
                                sb.append("<p style=\"margin:0;text-indent:2em;\">");
                                sb.append(TextUtils.htmlEncode(n));
                                sb.append("</p>");
                            } else {
                                sb.append("<p style=\"margin:0;text-indent:2em;\">");
                                sb.append(TextUtils.htmlEncode(eachC));
                                sb.append("</p>");
                            }
                        }
                        tvBookTitle.setText(chapterObj.getString("title"));
                        forrilyHtmlParseView.setHtml(sb.toString());
                        // Colours and size go to the view after every load, so the page matches
                        // the theme and size current when the response arrives.
                        forrilyHtmlParseView.setFontColor(getFontColorValue());
                        forrilyHtmlParseView.setBgColor(getFontBackgroundColorValue());
                        forrilyHtmlParseView.setFontSize(getFontSize() + "px");
                        // Starts each new chapter at the top of the scroll view.
                        svText.fullScroll(View.FOCUS_UP);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            });
        });
    }

    /**
     * Resolves the title colour from the theme's colour resource; unknown themes use theme 4's
     * colour.
     */
    private int getFontColor() {
        int color;
        switch (theme) {
            case 1:
                color = getResources().getColor(R.color.topic_1_text);
                break;
            case 2:
                color = getResources().getColor(R.color.topic_2_text);
                break;
            case 3:
                color = getResources().getColor(R.color.topic_3_text);
                break;
            case 4:
                color = getResources().getColor(R.color.topic_4_text);
                break;
            case 5:
                color = getResources().getColor(R.color.topic_5_text);
                break;
            case 6:
                color = getResources().getColor(R.color.topic_6_text);
                break;
            default:
                color = getResources().getColor(R.color.topic_4_text);
                break;
        }
        return color;
    }

    /**
     * Returns the body text colour as a hex string for the HTML view, which takes strings rather
     * than colour ints.
     */
    String getFontColorValue() {
        String color;
        switch (theme) {
            case 1:
                color = "#503610";
                break;
            case 2:
                color = "#334d31";
                break;
            case 3:
                color = "#353b49";
                break;
            case 4:
                color = "#302e2e";
                break;
            case 5:
                color = "#d7d7d7";
                break;
            case 6:
                color = "#c3a0a0";
                break;
            default:
                color = "#302e2e";
                break;
        }
        return color;
    }

    /**
     * Returns the page background as a hex string for the HTML view.
     */
    String getFontBackgroundColorValue() {
        String color;
        switch (theme) {
            case 1:
                color = "#F6D998";
                break;
            case 2:
                color = "#C9E3C7";
                break;
            case 3:
                color = "#E1E3E8";
                break;
            case 4:
                color = "#F7F7F7";
                break;
            case 5:
                color = "#3A3F44";
                break;
            case 6:
                color = "#463D3D";
                break;
            default:
                color = "#463D3D";
                break;
        }
        return color;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id, since the activity is the click listener for every toolbar,
        // theme, chapter and font button.
        switch (view.getId()) {
            case R.id.iv_text_back: {
                finish();
            }
            break;
            case R.id.ll_xs_ml: {
                dlContent.openDrawer(llTextLeft);
            }
            break;
            case R.id.ll_xs_yj: {
                // The night toggle switches between themes 4 and 5 only, so from any day theme it
                // goes to 5 and from either night theme back to 4.
                if (theme <= 4) {
                    theme = 5;
                    selectTheme(ivTheme5);
                    Toast.makeText(this, "夜间模式", Toast.LENGTH_SHORT).show();
                } else {
                    theme = 4;
                    selectTheme(ivTheme4);
                    Toast.makeText(this, "日间模式", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.ll_xs_sz: {
                // The settings button swaps the theme panel and the chapter panel, keeping exactly
                // one of them visible.
                if (llXsTopic.getVisibility() == View.VISIBLE) {
                    llXsTopic.setVisibility(View.GONE);
                    llXsSelectChapter.setVisibility(View.VISIBLE);
                } else {
                    llXsTopic.setVisibility(View.VISIBLE);
                    llXsSelectChapter.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.rl_xs_guide: {
                DbUtil.setV(TextActivity.this, "guild", "done");
                rlGuide.setVisibility(View.GONE);
            }
            break;
            case R.id.iv_theme_1: {
                theme = 1;
                selectTheme(view);
            }
            break;
            case R.id.iv_theme_2: {
                theme = 2;
                selectTheme(view);
            }
            break;
            case R.id.iv_theme_3: {
                theme = 3;
                selectTheme(view);
            }
            break;
            case R.id.iv_theme_4: {
                theme = 4;
                selectTheme(view);
            }
            break;
            case R.id.iv_theme_5: {
                theme = 5;
                selectTheme(view);
            }
            break;
            case R.id.iv_theme_6: {
                theme = 6;
                selectTheme(view);
            }
            break;
            case R.id.tv_pre_chapter: {
                // Previous and next use the seek bar's progress as the current index, clamped to 0
                // and max.
                if (seekBar.getProgress() > 0) {
                    selectChapter(seekBar.getProgress() - 1);
                }
            }
            break;
            case R.id.tv_next_chapter: {
                if (seekBar.getProgress() < seekBar.getMax()) {
                    selectChapter(seekBar.getProgress() + 1);
                }
            }
            break;
            case R.id.ll_change_fontsize_reduce: {
                // Size steps by 1 from the label's current value and stops below 6; the new size
                // is saved first because getFontSize reads it back from storage.
                int c = Integer.parseInt(tvCurrentFontsize.getText().toString()) - 1;
                if (c < 6) {
                    Toast.makeText(this, "不能再小了！", Toast.LENGTH_SHORT).show();
                    return;
                }
                DbUtil.setV(this, "fontsize", String.valueOf(c));
                tvCurrentFontsize.setText(String.valueOf(c));
                tvBookTitle.setTextSize(getFontSize() + 4);
                forrilyHtmlParseView.setFontSize(getFontSize() + "px");
            }
            break;
            case R.id.ll_change_fontsize_plus: {
                int c = Integer.parseInt(tvCurrentFontsize.getText().toString()) + 1;
                // The upper limit is 40; a rejected step returns without saving or resizing.
                if (c > 40) {
                    Toast.makeText(this, "不能更大了！", Toast.LENGTH_SHORT).show();
                    return;
                }
                DbUtil.setV(this, "fontsize", String.valueOf(c));
                tvCurrentFontsize.setText(String.valueOf(c));
                tvBookTitle.setTextSize(getFontSize() + 4);
                forrilyHtmlParseView.setFontSize(getFontSize() + "px");
            }
            break;
        }
    }

    /**
     * Moves the selected state from the previous swatch to this one, sets the night button to
     * offer the opposite mode (day themes 1-4 offer night), then applies and saves the colours.
     * The caller must set theme first.
     */
    void selectTheme(View view) {
        if (ivSelect != null) {
            ivSelect.setSelected(false);
        }
        ivSelect = (ImageView) view;
        ivSelect.setSelected(true);
        if (theme <= 4) {
            ivToolYjIcon.setImageResource(R.mipmap.xs_yj);
            tvToolYjIcon.setText("夜间");
        } else {
            ivToolYjIcon.setImageResource(R.drawable.daytime);
            tvToolYjIcon.setText("日间");
        }
        changeTheme();
    }

    private void changeTheme() {
        // Saving here means every theme change, from a swatch or the night toggle, persists.
        DbUtil.setV(TextActivity.this, "theme", String.valueOf(theme));
        // Each theme tints the same set of views; icons are dark for themes 1-4 and white for 5-6,
        // while text and panel colours come from that theme's resources. Themes outside 1-6 only
        // get saved.
        switch (theme) {
            case 1:
                llTextMain.setBackground(getDrawable(R.color.topic_1_bg));
                llXsTopbar.setBackground(getDrawable(R.color.topic_1_tool_bg));
                llBottomTools.setBackground(getDrawable(R.color.topic_1_tool_bg));
                llChangeFontsizeReduce.setBackground(getDrawable(R.drawable.change_fontsize_theme1));
                llChangeFontsizePlus.setBackground(getDrawable(R.drawable.change_fontsize_theme1));
                ivToolMlIcon.setColorFilter(0xff202122);
                ivToolYjIcon.setColorFilter(0xff202122);
                ivToolSzIcon.setColorFilter(0xff202122);
                ivBack.setColorFilter(0xff202122);
                ivAddBook.setColorFilter(0xff202122);
                tvToolMlIcon.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvToolYjIcon.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvToolSzIcon.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvPreChapter.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvNextChapter.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvBackgroundLable.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvFontsizeLable.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvCurrentFontsize.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvChangeFontsizeReduce.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvChangeFontsizePlus.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvChapterContentPage.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvTextBottomWhyAd.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvTextBottomTime.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                tvAddBook.setTextColor(getResources().getColor(R.color.topic_1_tool_text));
                llToolSplit.setBackground(getDrawable(R.color.topic_1_tool_line));
                tvHeadBookName.setTextColor(getResources().getColor(R.color.topic_1_text));
                ivTextHeadBack.setColorFilter(getResources().getColor(R.color.topic_1_text));
                tvBookTitle.setTextColor(getFontColor());
                forrilyHtmlParseView.setBgColor(getFontBackgroundColorValue());
                forrilyHtmlParseView.setFontColor(getFontColorValue());
                break;
            case 2:
                llTextMain.setBackground(getDrawable(R.color.topic_2_bg));
                llXsTopbar.setBackground(getDrawable(R.color.topic_2_tool_bg));
                llBottomTools.setBackground(getDrawable(R.color.topic_2_tool_bg));
                llChangeFontsizeReduce.setBackground(getDrawable(R.drawable.change_fontsize_theme2));
                llChangeFontsizePlus.setBackground(getDrawable(R.drawable.change_fontsize_theme2));
                ivToolMlIcon.setColorFilter(0xff202122);
                ivToolYjIcon.setColorFilter(0xff202122);
                ivToolSzIcon.setColorFilter(0xff202122);
                ivBack.setColorFilter(0xff202122);
                ivAddBook.setColorFilter(0xff202122);
                tvToolMlIcon.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvToolYjIcon.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvToolSzIcon.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvPreChapter.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvNextChapter.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvBackgroundLable.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvFontsizeLable.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvCurrentFontsize.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvChangeFontsizeReduce.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvChangeFontsizePlus.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvChapterContentPage.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvTextBottomWhyAd.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvTextBottomTime.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                tvAddBook.setTextColor(getResources().getColor(R.color.topic_2_tool_text));
                llToolSplit.setBackground(getDrawable(R.color.topic_2_tool_line));
                tvHeadBookName.setTextColor(getResources().getColor(R.color.topic_2_text));
                ivTextHeadBack.setColorFilter(getResources().getColor(R.color.topic_2_text));
                tvBookTitle.setTextColor(getFontColor());
                forrilyHtmlParseView.setBgColor(getFontBackgroundColorValue());
                forrilyHtmlParseView.setFontColor(getFontColorValue());
                break;
            case 3:
                llTextMain.setBackground(getDrawable(R.color.topic_3_bg));
                llXsTopbar.setBackground(getDrawable(R.color.topic_3_tool_bg));
                llBottomTools.setBackground(getDrawable(R.color.topic_3_tool_bg));
                llChangeFontsizeReduce.setBackground(getDrawable(R.drawable.change_fontsize_theme3));
                llChangeFontsizePlus.setBackground(getDrawable(R.drawable.change_fontsize_theme3));
                ivToolMlIcon.setColorFilter(0xff202122);
                ivToolYjIcon.setColorFilter(0xff202122);
                ivToolSzIcon.setColorFilter(0xff202122);
                ivToolSzIcon.setColorFilter(0xff202122);
                ivBack.setColorFilter(0xff202122);
                ivAddBook.setColorFilter(0xff202122);
                tvToolMlIcon.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvToolYjIcon.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvToolSzIcon.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvPreChapter.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvNextChapter.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvBackgroundLable.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvFontsizeLable.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvCurrentFontsize.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvChangeFontsizeReduce.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvChangeFontsizePlus.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvChapterContentPage.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvTextBottomWhyAd.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvTextBottomTime.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                tvAddBook.setTextColor(getResources().getColor(R.color.topic_3_tool_text));
                llToolSplit.setBackground(getDrawable(R.color.topic_3_tool_line));
                tvHeadBookName.setTextColor(getResources().getColor(R.color.topic_3_text));
                ivTextHeadBack.setColorFilter(getResources().getColor(R.color.topic_3_text));
                tvBookTitle.setTextColor(getFontColor());
                forrilyHtmlParseView.setBgColor(getFontBackgroundColorValue());
                forrilyHtmlParseView.setFontColor(getFontColorValue());
                break;
            case 4:
                llTextMain.setBackground(getDrawable(R.color.topic_4_bg));
                llXsTopbar.setBackground(getDrawable(R.color.topic_4_tool_bg));
                llBottomTools.setBackground(getDrawable(R.color.topic_4_tool_bg));
                llChangeFontsizeReduce.setBackground(getDrawable(R.drawable.change_fontsize_theme4));
                llChangeFontsizePlus.setBackground(getDrawable(R.drawable.change_fontsize_theme4));
                ivToolMlIcon.setColorFilter(0xff202122);
                ivToolYjIcon.setColorFilter(0xff202122);
                ivToolSzIcon.setColorFilter(0xff202122);
                ivBack.setColorFilter(0xff202122);
                ivAddBook.setColorFilter(0xff202122);
                tvToolMlIcon.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvToolYjIcon.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvToolSzIcon.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvPreChapter.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvNextChapter.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvBackgroundLable.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvFontsizeLable.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvCurrentFontsize.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvChangeFontsizeReduce.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvChangeFontsizePlus.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvChapterContentPage.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvTextBottomWhyAd.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvTextBottomTime.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                tvAddBook.setTextColor(getResources().getColor(R.color.topic_4_tool_text));
                llToolSplit.setBackground(getDrawable(R.color.topic_4_tool_line));
                tvHeadBookName.setTextColor(getResources().getColor(R.color.topic_4_text));
                ivTextHeadBack.setColorFilter(getResources().getColor(R.color.topic_4_text));
                tvBookTitle.setTextColor(getFontColor());
                forrilyHtmlParseView.setBgColor(getFontBackgroundColorValue());
                forrilyHtmlParseView.setFontColor(getFontColorValue());
                break;
            case 5:
                llTextMain.setBackground(getDrawable(R.color.topic_5_bg));
                llXsTopbar.setBackground(getDrawable(R.color.topic_5_tool_bg));
                llBottomTools.setBackground(getDrawable(R.color.topic_5_tool_bg));
                llChangeFontsizeReduce.setBackground(getDrawable(R.drawable.change_fontsize_theme5));
                llChangeFontsizePlus.setBackground(getDrawable(R.drawable.change_fontsize_theme5));
                ivToolMlIcon.setColorFilter(Color.WHITE);
                ivToolYjIcon.setColorFilter(Color.WHITE);
                ivToolSzIcon.setColorFilter(Color.WHITE);
                ivBack.setColorFilter(Color.WHITE);
                ivAddBook.setColorFilter(Color.WHITE);
                tvToolMlIcon.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvToolYjIcon.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvToolSzIcon.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvPreChapter.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvNextChapter.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvBackgroundLable.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvFontsizeLable.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvCurrentFontsize.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvChangeFontsizeReduce.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvChangeFontsizePlus.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvChapterContentPage.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvTextBottomWhyAd.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvTextBottomTime.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                tvAddBook.setTextColor(getResources().getColor(R.color.topic_5_tool_text));
                llToolSplit.setBackground(getDrawable(R.color.topic_5_tool_line));
                tvHeadBookName.setTextColor(getResources().getColor(R.color.topic_5_text));
                ivTextHeadBack.setColorFilter(getResources().getColor(R.color.topic_5_text));
                tvBookTitle.setTextColor(getFontColor());
                forrilyHtmlParseView.setBgColor(getFontBackgroundColorValue());
                forrilyHtmlParseView.setFontColor(getFontColorValue());
                break;
            case 6:
                llTextMain.setBackground(getDrawable(R.color.topic_6_bg));
                llXsTopbar.setBackground(getDrawable(R.color.topic_6_tool_bg));
                llBottomTools.setBackground(getDrawable(R.color.topic_6_tool_bg));
                llChangeFontsizeReduce.setBackground(getDrawable(R.drawable.change_fontsize_theme6));
                llChangeFontsizePlus.setBackground(getDrawable(R.drawable.change_fontsize_theme6));
                ivToolMlIcon.setColorFilter(Color.WHITE);
                ivToolYjIcon.setColorFilter(Color.WHITE);
                ivToolSzIcon.setColorFilter(Color.WHITE);
                ivBack.setColorFilter(Color.WHITE);
                ivAddBook.setColorFilter(Color.WHITE);
                tvToolMlIcon.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvToolYjIcon.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvToolSzIcon.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvPreChapter.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvNextChapter.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvBackgroundLable.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvFontsizeLable.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvCurrentFontsize.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvChangeFontsizeReduce.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvChangeFontsizePlus.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvChapterContentPage.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvTextBottomWhyAd.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvTextBottomTime.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                tvAddBook.setTextColor(getResources().getColor(R.color.topic_6_tool_text));
                llToolSplit.setBackground(getDrawable(R.color.topic_6_tool_line));
                tvHeadBookName.setTextColor(getResources().getColor(R.color.topic_6_text));
                ivTextHeadBack.setColorFilter(getResources().getColor(R.color.topic_6_text));
                tvBookTitle.setTextColor(getFontColor());
                forrilyHtmlParseView.setBgColor(getFontBackgroundColorValue());
                forrilyHtmlParseView.setFontColor(getFontColorValue());
                break;
        }
    }

    /**
     * Toggles both toolbars. The top bar goes INVISIBLE rather than GONE, so it keeps its space;
     * reopening always shows the chapter panel, not the theme panel.
     */
    void handleTools() {
        if (llBottomTools.getVisibility() == View.VISIBLE) {
            llBottomTools.setVisibility(View.GONE);
            llXsTopbar.setVisibility(View.INVISIBLE);
            llBottomTools.setClickable(false);
        } else {
            llBottomTools.setVisibility(View.VISIBLE);
            llXsTopbar.setVisibility(View.VISIBLE);
            llBottomTools.setClickable(true);
            llXsTopic.setVisibility(View.GONE);
            llXsSelectChapter.setVisibility(View.VISIBLE);
        }
    }

    void handlePrePage() {
        // pageScroll returns false when the view cannot move, which is read as being on the first
        // page.
        boolean canScroll = svText.pageScroll(View.FOCUS_UP);
        if (!canScroll) {
            Toast.makeText(this, "当前是第一页", Toast.LENGTH_SHORT).show();
        }
    }

    void handleNextPage() {
        // A false result here means the view is already at the bottom of the chapter.
        boolean canScroll = svText.pageScroll(View.FOCUS_DOWN);
        if (!canScroll) {
            Toast.makeText(this, "当前是最后一页", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled first so no tick writes to a dialog being dismissed; the timer helper then
        // drops its ban callback and stops, so it does not reach this closed activity.
        if (banCountDown != null) {
            banCountDown.cancel();
        }
        readTimeoutDialog.dismiss();
        ReadTimeUtil readTimeUtil = ReadTimeUtil.getInstance(null, null, null);
        readTimeUtil.unregisterBanHandler();
        readTimeUtil.stop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the chapter drawer is open, touches go straight to the normal dispatch and never
        // turn pages.
        if (dlContent.isDrawerOpen(llTextLeft)) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a tap whose up point equals its down point counts; any movement, such as a
                // scroll, skips the zone logic. The event is always passed on afterwards.
                if (ev.getX() == lastX && ev.getY() == lastY) {
                    int h = UIUtils.getScreenHeightInPx();
                    float w = UIUtils.getScreenWidthInPx();
                    // Zones scale with screen width. Example: width 1080 gives a left zone below x
                    // 330, a right zone above x 750 and a top band up to y 204 that ignores taps.
                    float leftZoneEnd = w * 0.30555555f;
                    float rightZoneStart = w * 0.6944444f;
                    // all tap zones are sized relative to the screen width
                    if (lastY <= w * 0.18888889f) {
                        //顶部
                        break;
                    }
                    // With the theme panel open, the ignored bottom band spans h - 0.694w upwards
                    // (h 2340, w 1080: y from 1590); otherwise it is a third of the width (y from
                    // 1980), so taps on the toolbars do not turn pages.
                    if (llBottomTools.getVisibility() == View.VISIBLE && llXsTopic.getVisibility() == View.VISIBLE) {
                        if (lastY >= h - rightZoneStart) {
                            //工具栏主题栏
                            break;
                        }
                    } else {
                        if (lastY >= h - w * 0.33333334f) {
                            //工具栏主菜单栏
                            break;
                        }
                    }
                    if (lastX < leftZoneEnd) {
                        //屏幕左侧区域
                        handlePrePage();
                    } else if (lastX > rightZoneStart) {
                        //屏幕右侧区域
                        handleNextPage();
                    } else {
                        //工具栏
                        handleTools();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Lists chapter names for the drawer and colours the current chapter, whose id is re-read from
     * storage each time a row is bound.
     */
    public class ChaptersAdapter extends BaseAdapter {
        /**
         * Id of the saved current chapter; stays 0 until a value is stored, and 0 highlights no
         * row.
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
            ViewHolder holder;
            try {
                // Read from storage on every bind so a chapter chosen anywhere is reflected after
                // notifyDataSetChanged.
                String f = DbUtil.getV(TextActivity.this, String.format("book:%d", book.getInt("id")));
                if (f != null) {
                    currentId = Integer.parseInt(f);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (convertView == null) {
                // Row views are recycled through the ViewHolder tag, so each bind must reset both
                // text and colour.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.content_item, null);
                holder = new ViewHolder();
                holder.tvTitle = convertView.findViewById(R.id.tv_chapter_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                holder.tvTitle.setText(chapters.get(position).getString("name"));
                if (currentId > 0 && currentId == chapters.get(position).getInt("id")) {
                    holder.tvTitle.setTextColor(Color.parseColor("#883AD7"));
                    // Scrolls to the current chapter once for each new one, not on every bind.
                    if (shownId != currentId) {
                        shownId = currentId;
                        lvBookContent.setSelection(position);
                    }
                } else {
                    holder.tvTitle.setTextColor(Color.parseColor("#909090"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Caches the row's title view so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvTitle;
    }
}
