/*
 * Click callbacks for approving or declining a pending operation, neither taking arguments.
 */
package com.obledor.com.bt.interfaces;

public interface PendingOperationClickInterface {

    void onPendingOperationApproveClick();

    void onPendingOperationDeclineClick();
}
