/*
 * Binds the login screen. inflate expands R.layout.activity_login, and bind finds two buttons, two
 * text fields, five images and two text views by ID, keeping them with the RelativeLayout root in
 * final fields. llLogin is not looked up; it is the root itself, so llLogin and getRoot return the
 * same view. The first missing ID, in the order bind checks them, ends construction with an
 * exception naming that resource.
 */
package com.lorlaro.fiction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlaro.fiction.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCaptcha;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  /**
   * This is the same object as rootView, and no separate view is searched for it. Changes made
   * through either field affect one layout.
   */
  @NonNull
  public final RelativeLayout llLogin;

  @NonNull
  public final TextView tvUserPrivacy;

  @NonNull
  public final TextView tvUserService;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCaptcha,
      @NonNull Button btnLogin, @NonNull EditText etCaptcha, @NonNull EditText etPhone,
      @NonNull ImageView ivCheck, @NonNull ImageView ivClearPhone, @NonNull ImageView ivLoginClose,
      @NonNull ImageView ivQqLogin, @NonNull ImageView ivWechatLogin,
      @NonNull RelativeLayout llLogin, @NonNull TextView tvUserPrivacy,
      @NonNull TextView tvUserService) {
    this.rootView = rootView;
    this.btnCaptcha = btnCaptcha;
    this.btnLogin = btnLogin;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.ivClearPhone = ivClearPhone;
    this.ivLoginClose = ivLoginClose;
    this.ivQqLogin = ivQqLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.llLogin = llLogin;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvUserService = tvUserService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. If attachToParent is true, parent must be
    // non-null, because the root is added through addView afterwards.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the view being sought. For example, if only
    // iv_wechat_login is missing, the eight earlier lookups succeed and id is
    // R.id.iv_wechat_login. The block exits before llLogin is assigned and before the two text
    // view lookups.
    missingId: {
      id = R.id.btn_captcha;
      Button btnCaptcha = rootView.findViewById(id);
      if (btnCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = rootView.findViewById(id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_close;
      ImageView ivLoginClose = rootView.findViewById(id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = rootView.findViewById(id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      // The root needs no null check because bind already holds it. This cast throws
      // ClassCastException if the root is not a RelativeLayout, before the last two lookups run.
      RelativeLayout llLogin = (RelativeLayout) rootView;

      id = R.id.tv_user_privacy;
      TextView tvUserPrivacy = rootView.findViewById(id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_service;
      TextView tvUserService = rootView.findViewById(id);
      if (tvUserService == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llLogin receive the same
      // reference.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnCaptcha, btnLogin, etCaptcha,
          etPhone, ivCheck, ivClearPhone, ivLoginClose, ivQqLogin, ivWechatLogin, llLogin,
          tvUserPrivacy, tvUserService);
    }
    // The numeric ID is converted to its full resource name, so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
