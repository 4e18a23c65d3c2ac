/*
 * Requests the banks that match a filter and gives them to the view as BankItem values, together
 * with the resources from the same result. Each getFilteredBanks call builds a new model that
 * reports to one shared listener. The listener validates the body and sends a rejected body down
 * the failure path with a null message and error. On success it widens the OtherBank list to a
 * BankItem list.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.OtherBanksFilteredBanksModel;
import com.obledor.com.bt.network.objects.request.psd2.transactions.OtherBankFilteredBanksRequest;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBank;
import com.obledor.com.bt.network.objects.responses.psd2.banks.OtherBankGetFilteredBanksResponse;
import com.obledor.com.bt.network.views.OtherBanksBanksView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class OtherBanksFilteredBanksPresenter extends BasePresenter<OtherBanksBanksView> {

    private OtherBanksFilteredBanksModel.OtherBanksFilteredBanksModelListener otherBanksBanksModelListener = new OtherBanksFilteredBanksModel.OtherBanksFilteredBanksModelListener() {
        @Override
        public void onSuccess(Response<OtherBankGetFilteredBanksResponse> response) {
            if( !NetworkErrorManagement.getInstance().validateResponse( response.body() ) ){
                onFail(null, null);
                return;
            }

            // Both arguments come from the same getOtherBankGetBanksResult object: the bank list
            // under getBanksSkills and the resources next to it.
            getViewState().onGetBanksSuccess(tranformReponseOnBankItem(response.body().getOtherBankGetBanksResult().getBanksSkills().getBanksList()), response.body().getOtherBankGetBanksResult().getResources());
        }

        @Override
        public void onFail(String message, ErrorObj error) {
            getViewState().onGetBanksFail(message, error);
        }
    };

    /**
     * Copies the banks into a new List<BankItem>; addAll accepts them only because OtherBank is
     * assignable to BankItem, so each element is the same object, not a converted one.
     */
    private List<BankItem> tranformReponseOnBankItem(List<OtherBank> banksList) {
        List<BankItem> list = new ArrayList<BankItem>();
        list.addAll(banksList);
        return list;
    }

    /**
     * The request is passed to the model as given; this presenter neither shows nor hides a
     * loading indicator.
     */
    public void getFilteredBanks(int componentTag, OtherBankFilteredBanksRequest filteredBanksRequest) {
        new OtherBanksFilteredBanksModel(otherBanksBanksModelListener).getFilteredBanks(componentTag, false, null, filteredBanksRequest);
    }
}
