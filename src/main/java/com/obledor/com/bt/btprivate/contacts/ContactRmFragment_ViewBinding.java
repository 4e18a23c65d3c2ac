/*
 * Connects ContactRmFragment's view fields to views in an inflated layout and later releases them.
 * The constructor looks up each id in the source view and stores it as its expected type. unbind
 * nulls the same fields and forgets the fragment, so it can succeed only once per binding.
 */
package com.obledor.com.bt.btprivate.contacts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class ContactRmFragment_ViewBinding implements Unbinder {
  private ContactRmFragment target;

  public ContactRmFragment_ViewBinding(ContactRmFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or has another type, so
    // the layout must contain all seven views.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.imagLI = Utils.findRequiredViewAsType(source, R.id.imagLI, "field 'imagLI'", LetterOrImage.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContactRmFragment target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.cityTv = null;
    target.imagLI = null;
    target.emailTv = null;
    target.phoneTv = null;
    target.loadingSrl = null;
  }
}
