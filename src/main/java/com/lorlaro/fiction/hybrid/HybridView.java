/*
 * A WebView subclass whose every constructor hands itself and a fixed start address to
 * WvInitUtil.init, and whose push method forwards a route to page script through
 * WvInitUtil.callVueJS.
 */
package com.lorlaro.fiction.hybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlaro.fiction.utils.WvInitUtil;

public class HybridView extends WebView {

  public HybridView(@NonNull Context context) {
    super(context);
    WvInitUtil.init(this, "https://www.baidu.com");
  }

  public HybridView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    WvInitUtil.init(this, "https://www.baidu.com");
  }

  public HybridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    WvInitUtil.init(this, "https://www.baidu.com");
  }

  public void push(String url) {
    // The url is wrapped in single quotes inside a push(...) call string, so "/book/1" becomes
    // push('/book/1').
    WvInitUtil.callVueJS(this, String.format("push('%s')", url));
  }
}
