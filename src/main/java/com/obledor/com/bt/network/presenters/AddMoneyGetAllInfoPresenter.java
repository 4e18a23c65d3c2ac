/*
 * Drives two request flows for adding money: loading all input info, and getting or updating an
 * EMS order number. Each starting method stores the caller's tag in the shared componentTag field,
 * shows the loading indicator unless a task for that tag is pending, and builds a model with this
 * presenter as listener. Since the field is overwritten, callbacks check pending tasks for
 * whichever tag was set last.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.AddMoneyGetAllInfoModel;
import com.obledor.com.bt.network.models.payments.EMSOrderNumberModel;
import com.obledor.com.bt.network.objects.request.EMSOrderNumberRequest;
import com.obledor.com.bt.network.objects.responses.EMSOrderNumberResponse;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.GetAllInfoResponse;
import com.obledor.com.bt.network.views.AddMoneyGetAllInfoInputView;

import retrofit2.Call;
import retrofit2.Response;

public class AddMoneyGetAllInfoPresenter extends BasePresenter<AddMoneyGetAllInfoInputView> implements AddMoneyGetAllInfoModel.AddMoneyGetAllInfoModelListener, EMSOrderNumberModel.OnGetEMSOrderNumberInterface {

    private int componentTag;
    private TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.ADD_MONEY;

    public TransactionsConstants.TransactionsValues getTrx() {
        return trx;
    }

    public void getAllInfo(int componentTag, Boolean hasMobileNumber, Boolean hasTrx, String targetPaymentAppType) {
        AddMoneyGetAllInfoModel model = new AddMoneyGetAllInfoModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        model.getAllInfo(componentTag, hasMobileNumber, hasTrx, targetPaymentAppType);
    }

    @Override
    public void onGeAllInfoSuccess(GetAllInfoResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetAllInfoSuccess(response);
    }

    @Override
    public void onGeAllInfoFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The view gets the visible message from NetworkErrorManagement together with the raw
        // error object.
        getViewState().onGetAllInfoFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj), errorObj);
    }

    public void getEMSOrderNumber(Integer tag) {
        this.componentTag = tag;
        EMSOrderNumberModel model = new EMSOrderNumberModel(this);
        // Checked with the tag argument, which was just copied into componentTag, so both name the
        // same tag.
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }

        try {
            // Any exception thrown while starting the request is printed and reported as a failure.
            model.requestData(componentTag, null);
        } catch (Exception e) {
            e.printStackTrace();
            onGetEMSOrderNumberFailed(e.getMessage(), null);
        }
    }

    /**
     * Sends orderNumber wrapped in an EMSOrderNumberRequest, using the same model type and
     * listener as the fetch.
     */
    public void requestUpdateOrderNumber(Integer tag, int orderNumber) {
        this.componentTag = tag;
        EMSOrderNumberModel model = new EMSOrderNumberModel(this);
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        model.updateEMSOrderNumber(componentTag, new EMSOrderNumberRequest(orderNumber));
    }

    @Override
    public void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {

        if (!EMSOrderNumberModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Only the order number is taken from the reply: body, then result, then its first item;
        // the view never sees the rest of the response.
        getViewState().onGetEMSOrderNumberSuccess(response.body().getResult().getFirstItem().getOrderNumber());
    }

    @Override
    public void onGetEMSOrderNumberFailed(String message, ErrorObj errorObj) {
        // Unlike the all-info failure, this path neither hides the loading indicator nor maps the
        // message through NetworkErrorManagement; the text reaches the view as given, for example
        // e.getMessage() from getEMSOrderNumber.
        getViewState().onGetEMSOrderNumberFailed(message);
    }
}
