/*
 * Binds the activity's three view fields to views found by id, and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and a required view that is absent
 * makes the ButterKnife lookup throw. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.obledor.com.bt.btpublic.login.register;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fields are null, so the activity must not touch them.
    target.webView = null;
    target.loadingSrl = null;
    target.progressBar2 = null;
  }
}
