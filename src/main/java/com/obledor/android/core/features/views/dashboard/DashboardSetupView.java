/*
 * Callbacks for dashboard setup: success reports whether the user has products and pending
 * processes, along with the pending processes output, while failure carries no details.
 */
package com.obledor.android.core.features.views.dashboard;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

public interface DashboardSetupView extends BaseView {

    void onDashboardSetupSuccess(boolean userHasProducts, boolean userHasPendingProcesses, ProductPendingProcessesListOutput pendingProcesses);

    void onDashboardSetupFailed();
}
