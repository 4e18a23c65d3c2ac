/*
 * Fills the view fields of the CIP history list row holder from its inflated row view, looking up
 * each view by id and checking its type. unbind sets all of those fields back to null and may run
 * only once; a second call throws IllegalStateException.
 */
package com.obledor.com.bt.btprivate.cip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CIPHistoryListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CIPHistoryListViewAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a row layout lacking any of these ids or holding a view of another
   * type fails here, when the holder is created.
   */
  public CIPHistoryListViewAdapter$ViewHolder_ViewBinding(CIPHistoryListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrowIv, "field 'arrowIv'", ImageView.class);
    target.requestTypeValue_tv = Utils.findRequiredViewAsType(source, R.id.requestTypeValue_tv, "field 'requestTypeValue_tv'", TextView.class);
    target.statusValue_tv = Utils.findRequiredViewAsType(source, R.id.statusValue_tv, "field 'statusValue_tv'", TextView.class);
    target.dateValue_tv = Utils.findRequiredViewAsType(source, R.id.dateValue_tv, "field 'dateValue_tv'", TextView.class);
    target.idValue_tv = Utils.findRequiredViewAsType(source, R.id.idValue_tv, "field 'idValue_tv'", TextView.class);
    target.expandedDetails = Utils.findRequiredViewAsType(source, R.id.expanded_details, "field 'expandedDetails'", LinearLayout.class);
    target.downloadBt = Utils.findRequiredViewAsType(source, R.id.downloadBt, "field 'downloadBt'", Button.class);
    target.sendEmailBt = Utils.findRequiredViewAsType(source, R.id.sendEmailBt, "field 'sendEmailBt'", Button.class);
  }

  @Override
  public void unbind() {
    CIPHistoryListViewAdapter.ViewHolder target = this.target;
    // The target field doubles as a "still bound" flag; it is cleared before the holder's fields
    // so a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIv = null;
    target.requestTypeValue_tv = null;
    target.statusValue_tv = null;
    target.dateValue_tv = null;
    target.idValue_tv = null;
    target.expandedDetails = null;
    target.downloadBt = null;
    target.sendEmailBt = null;
  }
}
