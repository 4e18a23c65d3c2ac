/*
 * Binds SmartBillEnrollmentFragment's view fields to the views in its layout and wires its three
 * buttons to the fragment's onClick. The constructor looks up every view by id and fails if one is
 * missing or has the wrong type. Each button also gets a debouncing listener that forwards its
 * clicks. The button views are kept in fields so that unbind can remove those listeners, clear the
 * fragment's fields and refuse a second call.
 */
package com.obledor.com.bt.btprivate.smartbill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class SmartBillEnrollmentFragment_ViewBinding implements Unbinder {
  private SmartBillEnrollmentFragment target;

  /**
   * These hold the three clickable views so unbind can detach their listeners.
   */
  private View view7f0a0885;

  private View view7f0a027e;

  private View view7f0a0252;

  @UiThread
  public SmartBillEnrollmentFragment_ViewBinding(final SmartBillEnrollmentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain every bound id.
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.umbracoIv = Utils.findRequiredViewAsType(source, R.id.umbraco_iv, "field 'umbracoIv'", ImageView.class);
    target.umbracoTitle = Utils.findRequiredViewAsType(source, R.id.umbraco_title, "field 'umbracoTitle'", TextView.class);
    target.umbracoDescription = Utils.findRequiredViewAsType(source, R.id.umbraco_description, "field 'umbracoDescription'", TextView.class);
    target.umbracoContent = Utils.findRequiredViewAsType(source, R.id.umbraco_content, "field 'umbracoContent'", TextView.class);
    // Buttons are found as plain views first, so the same reference can be stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.readmoreless_button, "field 'readmorelessButton' and method 'onClick'");
    target.readmorelessButton = Utils.castView(view, R.id.readmoreless_button, "field 'readmorelessButton'", Button.class);
    view7f0a0885 = view;
    // Forwards to the single onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_account_button, "field 'createAccountButton' and method 'onClick'");
    target.createAccountButton = Utils.castView(view, R.id.create_account_button, "field 'createAccountButton'", Button.class);
    view7f0a027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_account_button, "field 'connectAccountButton' and method 'onClick'");
    target.connectAccountButton = Utils.castView(view, R.id.connect_account_button, "field 'connectAccountButton'", Button.class);
    view7f0a0252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartBillEnrollmentFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSrl = null;
    target.umbracoIv = null;
    target.umbracoTitle = null;
    target.umbracoDescription = null;
    target.umbracoContent = null;
    target.readmorelessButton = null;
    target.createAccountButton = null;
    target.connectAccountButton = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a0885.setOnClickListener(null);
    view7f0a0885 = null;
    view7f0a027e.setOnClickListener(null);
    view7f0a027e = null;
    view7f0a0252.setOnClickListener(null);
    view7f0a0252 = null;
  }
}
