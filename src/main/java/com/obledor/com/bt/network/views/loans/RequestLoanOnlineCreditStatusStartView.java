/*
 * Marker view for the status-start screen, adding no callbacks beyond those inherited from
 * BaseView.
 */
package com.obledor.com.bt.network.views.loans;

import com.obledor.android.core.features.views.BaseView;

public interface RequestLoanOnlineCreditStatusStartView extends BaseView {
}
