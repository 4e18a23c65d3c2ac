/*
 * Loads the data a utility payment screen needs, each through its own model: the list of
 * suppliers, an EMS order number and the transfer periodicities. Every starter stores the
 * component tag, shows loading when no task is pending for it and fires the request. The matching
 * callback hides loading under the same check and passes results, or a display error message, to
 * the view. The EMS model is kept in a field because requestUpdateOrderNumber reuses the one
 * created by getEMSOrderNumber, so that call must come first. All three flows share one
 * componentTag field.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.btprivate.payments.utilityPayments.UtilityPaymentsBarcodeHandler;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.TransferPeriodicitiesModel;
import com.obledor.com.bt.network.models.UtilitySuppliersModel;
import com.obledor.com.bt.network.models.payments.EMSOrderNumberModel;
import com.obledor.com.bt.network.objects.request.EMSOrderNumberRequest;
import com.obledor.com.bt.network.objects.responses.EMSOrderNumberResponse;
import com.obledor.com.bt.network.objects.responses.UtilitySuppliersResponse;
import com.obledor.com.bt.network.views.UtilitySuppliersView;
import com.obledor.com.bt.objects.HorzChooserDictionary;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UtilitySuppliersPresenter extends BasePresenter<UtilitySuppliersView> implements UtilitySuppliersModel.UtilitySuppliersListener,
        EMSOrderNumberModel.OnGetEMSOrderNumberInterface, TransferPeriodicitiesModel.TransferPeriodicitiesInterface {

    private static final String TAG = "ChangeCardPinPresenter";

    /**
     * Tag of whichever request started last; every callback checks pending tasks against it.
     */
    private Integer componentTag;
    /**
     * Set only by getEMSOrderNumber and null until then.
     */
    private EMSOrderNumberModel emsOrderNumberModel;

    public void getSuppliers(int componentTag) {
        this.componentTag = componentTag;
        UtilitySuppliersModel model = new UtilitySuppliersModel(this);

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        // Suppliers are fetched with an empty request body and no extra headers.
        model.getSuppliers(componentTag, false, null, new RequestEmpty());
    }

    @Override
    public void onGetSuppliersSuccess(Response<UtilitySuppliersResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            // The items go to the view twice: once turned into chooser entries by
            // UtilityPaymentsBarcodeHandler and once as the raw list.
            List<UtilitySuppliersResponse.Items> items = response.body().getResult().getItems();
            List<HorzChooserDictionary> mapSuppliers = UtilityPaymentsBarcodeHandler.buildSuppliersDictionary(items);

            getViewState().onGetSuppliersSuccess(mapSuppliers, items);
        } else {
            // no response: hand the view empty supplier data
            getViewState().onGetSuppliersSuccess(null, null);
        }
    }

    @Override
    public void onGetSuppliersFailed(String error, ErrorObj errorData) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view gets both the display message and the original error data.
        getViewState().onGetSuppliersFailed(NetworkErrorManagement.getInstance().getVisibleMessage(error, errorData), errorData);
    }

    public void  getEMSOrderNumber(Integer componentTag) {
        this.componentTag = componentTag;

        emsOrderNumberModel = new EMSOrderNumberModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }


        // An exception thrown while starting the request is routed into the failure callback with
        // its message and null error data, so the view still receives a failure.
        try {
            emsOrderNumberModel.requestData(this.componentTag, null);
        } catch (Exception e) {
            e.printStackTrace();
            onGetEMSOrderNumberFailed(e.getMessage(), null);
        }
    }

    @Override
    public void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {
        if (!EMSOrderNumberModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Without a result or a first item, loading is hidden but the view receives nothing.
        if (response.body().getResult() != null && response.body().getResult().getFirstItem() != null) {
            getViewState().onGetEMSOrderNumberSuccess(response.body().getResult().getFirstItem().getOrderNumber());
        }
    }

    @Override
    public void onGetEMSOrderNumberFailed(String generalError, ErrorObj errorData) {
        if (!EMSOrderNumberModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String errorDescription = NetworkErrorManagement.getInstance().getVisibleMessage(generalError, errorData);
        getViewState().onGetEMSOrderNumberFailed(errorDescription);
    }

    /**
     * No loading indicator is shown. The update goes through the model created by the last
     * getEMSOrderNumber call, with the index wrapped in an EMSOrderNumberRequest.
     */
    public void requestUpdateOrderNumber(Integer componentTag, int index) {
        this.componentTag = componentTag;
        emsOrderNumberModel.updateEMSOrderNumber(componentTag, new EMSOrderNumberRequest(index));
    }

    //GET TRANSFER PERIODICITIES
    public void getTransferPeriodicities(Integer componentTag) {
        this.componentTag = componentTag;

        TransferPeriodicitiesModel transferPeriodicitiesModel = new TransferPeriodicitiesModel(this);

        // Pending tasks are checked through TransferPeriodicitiesModel here, just as the EMS flow
        // checks through EMSOrderNumberModel.
        if (!TransferPeriodicitiesModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // As with the EMS request, a thrown exception becomes a failure callback with its message
        // and null error data.
        try {
            transferPeriodicitiesModel.requestData(componentTag, null, true, new RequestEmpty());
        } catch (Exception e) {
            e.printStackTrace();
            onGetTransferPeriodicitiesFailed(e.getMessage(), null);
        }
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response) {
        if (!TransferPeriodicitiesModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The whole response body goes to the view unchanged.
        getViewState().onGetTransferPeriodicitiesSuccess(response.body());
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String generalError, ErrorObj errorData) {
        if (!TransferPeriodicitiesModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetTransferPeriodicitiesFailed(NetworkErrorManagement.getInstance().getVisibleMessage(generalError, errorData));
    }
}
