/*
 * Declares the smart-bill screen callbacks on top of BaseView's loading methods.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface CreateSmartBillView extends BaseView
{

    void openSmartBillSite(String htmlContent);

    void accountCreatedSuccess();

    void accountCreatedFail(String message);
}
