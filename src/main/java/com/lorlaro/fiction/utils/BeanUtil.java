/*
 * Process-wide static holders that let separate screens share an Activity, an image Uri, an IWXAPI
 * instance and a loading dialog. Each getter returns null until its setter runs, and the last
 * setter call wins, since nothing synchronizes them.
 */
package com.lorlaro.fiction.utils;

import android.app.Activity;
import android.net.Uri;

import com.lorlaro.fiction.view.ForrilyLoadingDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class BeanUtil {
  /** 用于在各功能间传递的活动 */
  private static Activity activity;
  private static Uri imageUri;
  private static IWXAPI iwxapi;
  private static ForrilyLoadingDialog forrilyLoadingDialog;

  /**
   * ApiUtil reads this when building the login Intent.
   */
  public static Activity getActivity() {
    return activity;
  }

  public static void setActivity(Activity activity) {
    BeanUtil.activity = activity;
  }

  public static Uri getImageUri() {
    return imageUri;
  }

  public static void setImageUri(Uri imageUri) {
    BeanUtil.imageUri = imageUri;
  }

  public static IWXAPI getIwxapi() {
    return iwxapi;
  }

  public static void setIwxapi(IWXAPI iwxapi) {
    BeanUtil.iwxapi = iwxapi;
  }

  public static ForrilyLoadingDialog getForrilyLoadingDialog() {
    return forrilyLoadingDialog;
  }

  public static void setForrilyLoadingDialog(ForrilyLoadingDialog forrilyLoadingDialog) {
    BeanUtil.forrilyLoadingDialog = forrilyLoadingDialog;
  }
}
