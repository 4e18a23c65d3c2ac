/*
 * Contract for screens that receive the outcome of a dashboard update.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface UpdateDashboardView extends BaseView {

    void onUpdateDashboardSuccess();

    void onUpdateDashboardFailed(String message);
}
