/*
 * Callback invoked with the integer position of a clicked branch.
 */
package com.obledor.com.bt.btprivate.branches.views;

public interface OnBranchClickListener {
    void onBranchClick(int position);
}
