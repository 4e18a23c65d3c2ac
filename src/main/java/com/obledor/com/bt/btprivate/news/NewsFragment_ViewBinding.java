/*
 * Links NewsFragment's five view fields to its layout. The constructor finds each required view by
 * id and assigns it to the fragment, and unbind nulls the same fields when the view is destroyed.
 */
package com.obledor.com.bt.btprivate.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the inflated layout or the view is of another
    // class. A layout change that drops or retypes one of these views therefore fails at bind
    // time.
    target.listNewsRv = Utils.findRequiredViewAsType(source, R.id.listNewsRv, "field 'listNewsRv'", RecyclerView.class);
    target.emptyViewLl = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyViewLl'", RelativeLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.superRelativeLayout = Utils.findRequiredViewAsType(source, R.id.superRelativeLayout, "field 'superRelativeLayout'", SuperRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw. NewsFragment.onDestroyView
    // calls unbind with no null check, so the view must have been bound first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNewsRv = null;
    target.emptyViewLl = null;
    target.searchTv = null;
    target.searchIv = null;
    target.superRelativeLayout = null;
  }
}
