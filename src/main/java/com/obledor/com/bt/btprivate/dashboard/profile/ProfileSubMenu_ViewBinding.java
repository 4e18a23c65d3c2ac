/*
 * Binds the menuRv field of a ProfileSubMenu and clears it again. The constructor looks the view
 * up by id and fails if it is missing or of another type. unbind nulls the field and throws if it
 * is called a second time.
 */
package com.obledor.com.bt.btprivate.dashboard.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ProfileSubMenu_ViewBinding implements Unbinder {
  private ProfileSubMenu target;

  @UiThread
  public ProfileSubMenu_ViewBinding(ProfileSubMenu target, View source) {
    this.target = target;

    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menuRv, "field 'menuRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSubMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRv = null;
  }
}
