/*
 * Asks for the status of an add-money payment and reports it to the view, without showing or
 * hiding any loading indicator. The final listener field, created with the presenter, is handed to
 * every model getPaymentStatus builds; it forwards a success response unchanged and turns a
 * failure into NetworkErrorManagement's visible message plus the raw error object.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.AddMoneyGetPaymentStatusModel;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyPaymentStatusRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentStatusResponse;
import com.obledor.com.bt.network.views.AddMoneyPaymentStatusView;

public class AddMoneyGetPaymentStatusPresenter extends BasePresenter<AddMoneyPaymentStatusView> {

    private final AddMoneyGetPaymentStatusModel.OtherBanksGetPaymentStatusModelListener otherBanksGetPaymentStatusModelListener = new AddMoneyGetPaymentStatusModel.OtherBanksGetPaymentStatusModelListener() {
        @Override
        public void onSuccess(AddMoneyGetPaymentStatusResponse response) {
            getViewState().onGetPaymentStatusSuccess(response);
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            getViewState().onGetPaymentStatusFail(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), errorObj);
        }
    };

    public void getPaymentStatus(int componentTag, AddMoneyPaymentStatusRequest request) {
        AddMoneyGetPaymentStatusModel model = new AddMoneyGetPaymentStatusModel(otherBanksGetPaymentStatusModelListener);
        // The caller's tag and request are passed on together with the fixed arguments false and
        // null.
        model.getPaymentStatus(componentTag, false, null, request);
    }

}
