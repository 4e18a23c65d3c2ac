/*
 * Callbacks a screen implements to show the history list, a downloaded PDF and the outcome of
 * sending by email, each with a success and a failure method. showLoading and hideLoading come
 * from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.cip.CIPHistory;
import com.obledor.com.bt.network.objects.responses.CIPHistoryDownloadPDFResponse;

import java.util.List;

public interface CIPHistoryView extends BaseView {

    void onGetCIPHistorySuccess(List<CIPHistory> cipHistoryList);

    /**
     * Unlike the PDF and email failures, this failure also receives an error object.
     */
    void onGetCIPHistoryFail(String message, ErrorObj error);

    void onGetPDFSuccess(CIPHistoryDownloadPDFResponse response);

    void onGetPDFFailed(String message);

    /**
     * The success callback also receives a boolean along with the message.
     */
    void onSendEmailSuccess(boolean sucess, String message);

    void onSendEmailFailed(String message);
}
