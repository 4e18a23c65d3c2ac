/*
 * Looks up the fragment's four views by id from the inflated layout, checks each view's type, and
 * stores them in the fragment's public fields. unbind sets those fields to null and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.obledor.com.bt.btprivate.pending;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

public class PendingOperationsFragment_ViewBinding implements Unbinder {
  private PendingOperationsFragment target;

  public PendingOperationsFragment_ViewBinding(PendingOperationsFragment target, View source) {
    this.target = target;

    // Fails when the id is missing or the view has a different type; the quoted field name appears
    // in the error message.
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    target.declineAllBtn = Utils.findRequiredViewAsType(source, R.id.decline_all_btn, "field 'declineAllBtn'", MyButton.class);
    target.operationsListRv = Utils.findRequiredViewAsType(source, R.id.operations_list_rv, "field 'operationsListRv'", SuperRecyclerView.class);
    target.pendingOperationInfoTransactionNumber = Utils.findRequiredViewAsType(source, R.id.pending_operation_info_transaction_number, "field 'pendingOperationInfoTransactionNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingOperationsFragment target = this.target;
    // Guards against unbinding twice: after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonContainer = null;
    target.declineAllBtn = null;
    target.operationsListRv = null;
    target.pendingOperationInfoTransactionNumber = null;
  }
}
