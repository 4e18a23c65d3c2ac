/*
 * Connects the picture page's layout to its fields and click handler. The constructor finds each
 * required view, casts it to the field's type, and attaches to the picture, confirm and later
 * views a debouncing listener that calls onViewClicked. Those three views are kept so that unbind
 * can detach their listeners after clearing every field. unbind works once and throws on a repeat
 * call.
 */
package com.obledor.com.bt.btprivate.wizard.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserPictureWizardPage_ViewBinding implements Unbinder {
  private UserPictureWizardPage target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f0a0852;

  private View view7f0a024b;

  private View view7f0a05dd;

  @UiThread
  public UserPictureWizardPage_ViewBinding(UserPictureWizardPage target, View source) {
    this.target = target;

    View view;
    // A missing required view, or one of the wrong type, makes the lookup throw with the field
    // named in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
    // The same found view serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.profileImageIv, "field 'profileImageIv' and method 'onViewClicked'");
    target.profileImageIv = Utils.castView(view, R.id.profileImageIv, "field 'profileImageIv'", CircleImageView.class);
    view7f0a0852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quickActionImageIv = Utils.findRequiredViewAsType(source, R.id.quick_action_image_iv, "field 'quickActionImageIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.confirmBt, "field 'confirmBt' and method 'onViewClicked'");
    target.confirmBt = Utils.castView(view, R.id.confirmBt, "field 'confirmBt'", Button.class);
    view7f0a024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.superRlLoading = Utils.findRequiredViewAsType(source, R.id.super_rl_loading, "field 'superRlLoading'", SuperRelativeLayout.class);
    target.embeddedRootView = Utils.findRequiredViewAsType(source, R.id.embeddedRootView, "field 'embeddedRootView'", ConstraintLayout.class);
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scrollViewRoot, "field 'scrollViewRoot'", ScrollView.class);
    // The later button has no field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.laterBt, "method 'onViewClicked'");
    view7f0a05dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPictureWizardPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descriptionTv = null;
    target.profileImageIv = null;
    target.quickActionImageIv = null;
    target.confirmBt = null;
    target.superRlLoading = null;
    target.embeddedRootView = null;
    target.scrollViewRoot = null;

    // Removing the listeners drops their captured reference to the page.
    view7f0a0852.setOnClickListener(null);
    view7f0a0852 = null;
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
    view7f0a05dd.setOnClickListener(null);
    view7f0a05dd = null;
  }
}
