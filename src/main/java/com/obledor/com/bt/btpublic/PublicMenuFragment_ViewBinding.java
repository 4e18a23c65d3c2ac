/*
 * Connects a PublicMenuFragment to its inflated layout. The constructor looks up each required
 * view under source, casts it to the field's type and stores it on the target. It also wires the
 * back arrow so that a click calls the fragment's onViewClicked. The binder keeps the target and
 * the back arrow view so that unbind can later clear every field and detach the listener. The
 * constructor must run before unbind, and a lookup throws if the layout lacks any listed id.
 */
package com.obledor.com.bt.btpublic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;

/**
 * Binds the fragment's view fields and the back arrow click handler. Each instance serves one bind, and
 * unbind may run only once.
 */
public class PublicMenuFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value marks a binding that has already been released.
   */
  private PublicMenuFragment target;

  /**
   * Same object as target.backArrowIv, held here so the listener can still be removed after the
   * fragment field is nulled.
   */
  private View backArrowIvView;

  public PublicMenuFragment_ViewBinding(final PublicMenuFragment target, View source) {
    this.target = target;

    View view;
    // The back arrow is fetched as a plain View first, so the same reference can carry the
    // click listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_arrow_iv, "field 'backArrowIv' and method 'onViewClicked'");
    target.backArrowIv = Utils.castView(view, R.id.back_arrow_iv, "field 'backArrowIv'", ImageView.class);
    backArrowIvView = view;
    target.dialogContainerToolbarCloseLl = Utils.findRequiredViewAsType(source, R.id.dialog_container_toolbar_close_ll, "field 'dialogContainerToolbarCloseLl'", LinearLayout.class);
    // The debouncing listener ignores clicks that arrive while an earlier click is still inside
    // its debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.dialogContainerToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_container_toolbar_title_tv, "field 'dialogContainerToolbarTitleTv'", AutoResizeTextView.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", LinearLayout.class);
    target.dialogContainerToolbarSearchLl = Utils.findRequiredViewAsType(source, R.id.dialog_container_toolbar_search_ll, "field 'dialogContainerToolbarSearchLl'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // view2 needs no cast, so it is kept as a plain View.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PublicMenuFragment target = this.target;
    // Nulling target before the fields means a second unbind reaches this check and throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrowIv = null;
    target.dialogContainerToolbarCloseLl = null;
    target.dialogContainerToolbarTitleTv = null;
    target.toolbarContainer = null;
    target.dialogContainerToolbarSearchLl = null;
    target.linearLayout2 = null;
    target.recyclerView = null;
    target.view2 = null;
    target.fragmentContainer = null;

    // The anonymous listener captures target, so leaving it on the view would keep the fragment
    // reachable from that view.
    backArrowIvView.setOnClickListener(null);
    backArrowIvView = null;
  }
}
