/*
 * Fetches the list of other banks through OtherBanksBanksModel and hands it to the view as
 * BankItem entries. A body that fails validation goes to the same failure callback as a network
 * error.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.OtherBanksBanksModel;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBank;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBankGetBanksResponse;
import com.obledor.com.bt.network.views.OtherBanksBanksView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class OtherBanksBanksPresenter extends BasePresenter<OtherBanksBanksView> {


    private OtherBanksBanksModel.OtherBanksBanksModelListener otherBanksBanksModelListener = new OtherBanksBanksModel.OtherBanksBanksModelListener() {
        @Override
        public void onSuccess(Response<OtherBankGetBanksResponse> response) {
            if (!NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                onFail(null, null);
            } else {
                // The second argument to onGetBanksSuccess is always null here.
                getViewState().onGetBanksSuccess(
                        tranformReponseOnBankItem(response.body().getOtherBankGetBanksResult().getBanksList()),
                        null);
            }
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            getViewState().onGetBanksFail(message, errorObj);
        }
    };

    /**
     * Copies the banks into a new list typed as BankItem, which compiles because OtherBank is a
     * BankItem; the response list itself is not handed to the view.
     */
    private List<BankItem> tranformReponseOnBankItem(List<OtherBank> objectOtherBankList) {
        List<BankItem> bankListResult = new ArrayList<>();
        bankListResult.addAll(objectOtherBankList);
        return bankListResult;
    }

    private List<OtherBank> fakeDataBanks() {
        return new ArrayList<>();
    }


    /**
     * Each call builds a new model bound to the shared listener field, passing false and null as
     * the extra arguments.
     */
    public void getBanks(int componentTag) {
        OtherBanksBanksModel otherBanksBanksModel = new OtherBanksBanksModel(otherBanksBanksModelListener);
        otherBanksBanksModel.getBanks(componentTag, false, null);
    }
}
