/*
 * Requests a generated PDF for one history transaction and gives the full Retrofit Response to a
 * listener. downloadPDF wraps the transaction id in a request, builds the service with a null
 * endpoint argument, and runs the call under the class-wide COMPONENT_TAG, so every instance
 * shares one tag. BaseModel then calls onTaskSuccess or onTaskFailed on this object.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CIPHistoryDownloadPDFRequest;
import com.obledor.com.bt.network.objects.responses.CIPHistoryDownloadPDFResponse;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CIPHistoryDownloadPDFModel extends BaseModel implements BaseModel.BaseModelInterface<CIPHistoryDownloadPDFResponse> {

    /**
     * Derived from the class's hash code, so the value is the same for all instances within one
     * run but is not guaranteed to be the same across runs.
     */
    public static final Integer COMPONENT_TAG = CIPHistoryDownloadPDFModel.class.hashCode();
    public CIPHistoryDownloadPDFModelListener cipHistoryDownloadPDFModelListener;

    public CIPHistoryDownloadPDFModel(CIPHistoryDownloadPDFModelListener cipHistoryDownloadPDFModelListener) {
        this.cipHistoryDownloadPDFModelListener = cipHistoryDownloadPDFModelListener;
    }

    public void downloadPDF(boolean useCache, HashMap<String, String> customHeaders, String transactionId){
        Call<CIPHistoryDownloadPDFResponse> downloadPDF = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, null).cipHistoryGeneratePDF(new CIPHistoryDownloadPDFRequest(transactionId));
        executeTask(COMPONENT_TAG, downloadPDF, this, MessagesResponseBase64.class);
    }

    @Override
    public void onTaskSuccess(Call<CIPHistoryDownloadPDFResponse> call, Response<CIPHistoryDownloadPDFResponse> response) {
        // Hands over the whole Response rather than its body, so the listener can read status and
        // headers as well.
        cipHistoryDownloadPDFModelListener.onGetPDFSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        cipHistoryDownloadPDFModelListener.onGetPDFFail(errorMessage, errorObj);
    }

    public interface CIPHistoryDownloadPDFModelListener {
        void onGetPDFSuccess(Response<CIPHistoryDownloadPDFResponse> response);
        void onGetPDFFail(String errorMessage, ErrorObj errorObj);
    }

}
