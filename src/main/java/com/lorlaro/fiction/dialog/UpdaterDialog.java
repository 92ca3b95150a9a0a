/*
 * Shows an update dialog that asks the server for the newest version for this build's channel,
 * compares it with the installed version code, and lets the user download and then install the new
 * package. The constructor inflates the layout and starts the version request; the response stores
 * apkUrl and fills the description view. The download button works in two stages driven by
 * isDownload: the first press downloads from apkUrl, and after progress reaches 100 the next press
 * opens the system installer. Callback results reach the views only through
 * activity.runOnUiThread.
 */
package com.lorlaro.fiction.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lorlaro.fiction.BuildConfig;
import com.lorlaro.fiction.R;
import com.lorlaro.fiction.utils.ApiUtil;
import com.lorlaro.fiction.utils.DownloadUtil;
import com.lorlaro.fiction.view.ForrilyHtmlParseView;

import java.io.File;

import org.json.JSONObject;

public class UpdaterDialog extends Dialog {

    Activity activity;
    ApiUtil apiUtil;
    /**
     * Set to true only when a download reports 100; it decides whether the download button
     * downloads or installs.
     */
    boolean isDownload;
    /**
     * Filled from the version response; the download uses it, so it is null if the button is
     * pressed before that response arrives.
     */
    String apkUrl;

    ForrilyHtmlParseView fh_app_desc;
    ProgressBar pb_download;
    RelativeLayout rl_download_process;
    TextView tv_download_process;

    public UpdaterDialog(Activity context) {
        super(context);
        activity=context;
        setContentView(R.layout.updater_dialog);
        // Builds the only dialog that loads its layout and queries the server; the other
        // constructors create a bare dialog without either.
        apiUtil=new ApiUtil(context, true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        initView();
    }
    private void initView(){
        // hide() keeps this dialog instance alive rather than dismissing it.
        findViewById(R.id.btn_update_dialog_cancel).setOnClickListener(v -> hide());
        Button button = findViewById(R.id.btn_update_dialog_download);
        button.setOnClickListener(v -> {
            // Disabling first blocks repeat presses; the button is enabled again only after a
            // failed download or at 100%.
            button.setEnabled(false);
            if(isDownload){
                // 如果下载完成，弹出安装提示
                button.setText("开始安装...");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Lets the installer read the content URI handed to it on Android 7.0 and above.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(activity.getFilesDir(), "app.apk");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {         //如果在Android7.0以上,使用FileProvider获取Uri
                    // The authority string must match a FileProvider declared in the manifest, or
                    // getUriForFile throws.
                    intent.setDataAndType(FileProvider.getUriForFile(activity.getApplicationContext(), "com.lorlaro.fiction.qq.fileprovider", file), "application/vnd.android.package-archive");
                } else { //否则使用Uri.fromFile(file)方法获取Uri
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                activity.startActivity(intent);
                button.setText("安装中...");
                // Once the installer is launched the user may close the dialog again, while the
                // install button stays disabled.
                findViewById(R.id.btn_update_dialog_cancel).setEnabled(true);
                setCancelable(true);
            }else{
                // 显示进度条，进行下载，下载完成
                button.setText("下载中...");

                findViewById(R.id.btn_update_dialog_cancel).setEnabled(false);
                // Blocks back-key dismissal and the cancel button while downloading, so progress
                // callbacks keep updating a visible dialog.
                setCancelable(false);
                fh_app_desc.setVisibility(View.GONE);
                DownloadUtil.downloadFile(activity, apkUrl, process -> {
                    activity.runOnUiThread(()->{
                        // A negative progress value is treated as failure and resets the button to
                        // its download state so the user can retry.
                        if(process<0){
                            // 下载失败，可以重新下载或者关闭
                            button.setEnabled(true);
                            button.setText("立即下载");
                            findViewById(R.id.btn_update_dialog_cancel).setEnabled(true);
                            setCancelable(true);
                            return;
                        }
                        rl_download_process.setVisibility(View.VISIBLE);
                        pb_download.setVisibility(View.VISIBLE);
                        tv_download_process.setVisibility(View.VISIBLE);
                        pb_download.setProgress(process);
                        tv_download_process.setText(process+"%");
                        // For example, a report of 45 sets the bar to 45 and the text to "45%";
                        // only 100 flips isDownload and turns the button into the install step.
                        if(process==100){
                            isDownload=true;
                            pb_download.setVisibility(View.INVISIBLE);
                            button.setEnabled(true);
                            button.setText("安装");
                        }
                    });
                });
            }
        });

        rl_download_process = findViewById(R.id.rl_download_process);
        pb_download = findViewById(R.id.pb_download);
        tv_download_process = findViewById(R.id.tv_download_process);
        fh_app_desc = findViewById(R.id.fh_app_desc);

        // JSON parsing runs inside the callback, while the view changes are posted to the UI
        // thread.
        apiUtil.get("/fiction/version?channel=" + BuildConfig.CHANNEL, response -> {
            JSONObject data = response.getJSONObject("data");
            String desc = data.getString("describe");
            int versionCode = data.getInt("version_code");
            String version = data.getString("version");
            apkUrl = data.getString("apk_url");
            activity.runOnUiThread(()->{
                // With an installed version code of 11 and a server value of 12, the new-version
                // text is shown and the button revealed; when they are equal or the server value
                // is lower, only the up-to-date message appears.
                if(BuildConfig.VERSION_CODE<versionCode)  {
                    // 显示最新版本信息。
                    String html = String.format("<p>新版本：%s</p>", version)+desc;
                    fh_app_desc.setHtml(html);
                    button.setVisibility(View.VISIBLE);
                }else{
                    // 显示当前的版本信息
                    fh_app_desc.setHtml(String.format("当前的版本（%s）是最新版本，无需更新！", BuildConfig.VERSION_NAME));
                }
            });

        });
    }

    public UpdaterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpdaterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
