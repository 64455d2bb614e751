package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the web view of the PayPal result screen.
 */
public abstract class ActivityPaypalResultBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * webView is the view with id webview.
   */
  public ActivityPaypalResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
