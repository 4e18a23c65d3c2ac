/*
 * Fills the dialog's five view fields from the inflated layout, and each lookup fails if its id is
 * missing or has the wrong type. unbind clears all five fields. Because target is set to null on
 * the first call to unbind, a second call throws.
 */
package com.obledor.com.bt.components.serarchblepiker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SearchablePikerDialog_ViewBinding implements Unbinder {
  private SearchablePikerDialog target;

  public SearchablePikerDialog_ViewBinding(SearchablePikerDialog target, View source) {
    this.target = target;

    // The quoted text names the field in the error that is thrown when the view can't be found or
    // cast.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    target.rootCL = Utils.findRequiredView(source, R.id.rootCL, "field 'rootCL'");
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
  }

  @Override
  public void unbind() {
    SearchablePikerDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.rootCL = null;
    target.searchRecyclerView = null;
    target.searchIv = null;
    target.view5 = null;
  }
}
