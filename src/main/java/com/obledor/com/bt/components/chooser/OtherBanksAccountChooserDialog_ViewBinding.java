/*
 * Connects the dialog's four annotated view fields to views found by id in the inflated layout,
 * and disconnects them on unbind. Each lookup passes the field name as a description, which is
 * used to report a view that is missing or of the wrong type.
 */
package com.obledor.com.bt.components.chooser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class OtherBanksAccountChooserDialog_ViewBinding implements Unbinder {
  private OtherBanksAccountChooserDialog target;

  public OtherBanksAccountChooserDialog_ViewBinding(OtherBanksAccountChooserDialog target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_container_toolbar_title_tv, "field 'titleTextView'", TextView.class);
    target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.dialog_container_toolbar_close_ll, "field 'toolbarClose'", LinearLayout.class);
    target.dialogContainerToolbarFavCl = Utils.findRequiredViewAsType(source, R.id.dialog_container_toolbar_fav_cl, "field 'dialogContainerToolbarFavCl'", ViewGroup.class);
    target.favIconIv = Utils.findRequiredViewAsType(source, R.id.fav_icon_iv, "field 'favIconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtherBanksAccountChooserDialog target = this.target;
    // A null target means unbind already ran. The target reference is cleared before the fields,
    // so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.toolbarClose = null;
    target.dialogContainerToolbarFavCl = null;
    target.favIconIv = null;
  }
}
