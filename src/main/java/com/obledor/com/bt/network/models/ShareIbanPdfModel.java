/*
 * Requests a shareable PDF for an IBAN and returns the service result to a listener. getIbanPdf
 * wraps the IBAN string in a ShareIbanInput and builds the call with no headers, no cache and the
 * session's project endpoint. It gives the call to executeTask with this object as the callback.
 * onTaskSuccess forwards only the body, while onTaskFailed forwards the message and ErrorObj.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.ibanpdf.ShareIbanInput;
import com.obledor.com.bt.network.objects.responses.ibanpdf.ServiceResultOfShareFileOutput;

import retrofit2.Call;
import retrofit2.Response;

public class ShareIbanPdfModel extends BaseModel implements BaseModel.BaseModelInterface<ServiceResultOfShareFileOutput> {

    //region: Attributes
    private final IbanPdfModelModelListener listener;
    //endregion

    //region: Constructors
    public ShareIbanPdfModel(IbanPdfModelModelListener listener) {
        this.listener = listener;
    }
    //endregion

    //region: Public Methods

    public void getIbanPdf(int tag, String paramIban) {
        // paramIban is wrapped as it is, with no format or null check first.
        Call<ServiceResultOfShareFileOutput> call = NetworkService.<MobileApiInterface>createCustomService(
                null,
                false,
                MobileApiInterface.class,
                SessionInformation.getSingleton()
                        .getProjectEndpoint()
        ).getIbanPDF(new ShareIbanInput(paramIban));
        // Passes this object as the callback, so results arrive through the two overrides below.
        executeTask(tag, call, this, ServiceResultOfShareFileOutput.class);
    }

    @Override
    public void onTaskSuccess(Call<ServiceResultOfShareFileOutput> call, Response<ServiceResultOfShareFileOutput> response) {
        // Only the body is delivered, so the status code and headers are not available to the
        // listener.
        listener.onDownloadIbanPDFSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onDownloadIbanPDFFailed(errorMessage, errorObj);
    }

    //region: Listener

    public interface IbanPdfModelModelListener {
        void onDownloadIbanPDFSuccess(ServiceResultOfShareFileOutput response);

        void onDownloadIbanPDFFailed(String errorMessage, ErrorObj errorObj);
    }

    //endregion
}
