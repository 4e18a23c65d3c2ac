/*
 * Callbacks that give a document's path on success, or a failure message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface InvestmentDocumentView extends BaseView {

    void onInvestmentDocumentSuccess(String absolutePath);

    void onInvestmentDocumentFailed(String message);
}
