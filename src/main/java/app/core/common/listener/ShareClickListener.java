package app.core.common.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlaro.fiction.activity.XzkxActivity;
import com.lorlaro.fiction.databinding.ShareBarBinding;
import com.lorlaro.fiction.utils.BeanUtil;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;

import java.io.IOException;
import java.net.URL;
import java.io.InputStream;

/**
 * 分享栏：微信好友、朋友圈和QQ。分享内容为文章链接（基于分享配置的地址）、标题、第一段文字和第一张图片。
 */
public class ShareClickListener implements View.OnClickListener {
    private final XzkxActivity activity;

    public ShareClickListener(XzkxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.detail == null) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        ShareBarBinding bar = ShareBarBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(bar.getRoot());
        bar.llShareWechat.setOnClickListener(view -> {
            dialog.dismiss();
            shareToWeChat(SendMessageToWX.Req.WXSceneSession);
        });
        bar.llSharePyq.setOnClickListener(view -> {
            dialog.dismiss();
            shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
        });
        bar.llShareQq.setOnClickListener(view -> {
            dialog.dismiss();
            shareToQQ();
        });
        dialog.show();
    }

    private String link() throws JSONException {
        return activity.baseUrl + "astro/detail?id=" + activity.detail.getInt("id");
    }

    private void shareToWeChat(int scene) {
        try {
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(link()));
            message.title = activity.detail.getString("title");
            message.description = activity.getFirstParagraph();
            String imageUrl = activity.getFirstImageUrl();
            // 缩略图需要图片数据，在后台线程下载后再发送
            new Thread(() -> {
                if (!imageUrl.isEmpty()) {
                    try (InputStream in = new URL(imageUrl).openStream()) {
                        message.thumbData = in.readAllBytes();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = message;
                req.scene = scene;
                activity.runOnUiThread(() -> BeanUtil.getIwxapi().sendReq(req));
            }).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void shareToQQ() {
        try {
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, activity.detail.getString("title"));
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, activity.getFirstParagraph());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, link());
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, activity.getFirstImageUrl());
            Tencent.createInstance("YOUR_QQ_APP_ID", activity, "com.lorlaro.fiction.qq.fileprovider")
                    .shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(UiError error) {
                            Toast.makeText(activity, error.errorMessage, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onWarning(int code) {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
