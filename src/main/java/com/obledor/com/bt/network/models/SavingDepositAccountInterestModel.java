/*
 * Declares a listener type for saving deposit minimum-amount responses, while the class itself
 * holds no state. The constructor discards its listener, and getSavingDepositAccountMinimumAmount
 * returns without building or running any call, so no listener method is ever invoked.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountMinimumAmountResponse;

import java.util.HashMap;

import retrofit2.Response;

public class SavingDepositAccountInterestModel extends BaseModel {

    public interface SavingDepositAccountMinimumAmountModelListener {
        void onSuccess(Response<SavingDepositAccountMinimumAmountResponse> response);

        void onFail(String errorMessage, ErrorObj errorObj);
    }

    public SavingDepositAccountInterestModel(SavingDepositAccountMinimumAmountModelListener modelListener) {
    }

    public void getSavingDepositAccountMinimumAmount(int tag, boolean useCache, HashMap<String, String> headers) {
    }
}
