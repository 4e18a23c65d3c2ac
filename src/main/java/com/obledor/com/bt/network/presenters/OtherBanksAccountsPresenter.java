/*
 * Fetches accounts held at other banks and flattens them into one list of OtherBankItem for the
 * view, optionally with a header row before each bank. Each call creates a model with a new
 * listener that captures the header flag, validates the response and maps it. Bodies that fail
 * validation go down the same failure path as network errors.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBankItem;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksHeader;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.OtherBanksBankAccountsModel;
import com.obledor.com.bt.network.objects.responses.psd2.accounts.ResultKBackingField;
import com.obledor.com.bt.network.objects.responses.psd2.groupaccounts.BankAccountsResponse;
import com.obledor.com.bt.network.objects.responses.psd2.groupaccounts.BankAccountsResult;
import com.obledor.com.bt.network.views.OtherBanksAccountsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class OtherBanksAccountsPresenter extends BasePresenter<OtherBanksAccountsView> {

    /**
     * Defaults to no bank headers.
     */
    public void getAccounts(int componentTag) {
        getAccounts(componentTag, false);
    }

    public void getAccounts(int componentTag, boolean isBankHeaderVisible) {
        OtherBanksBankAccountsModel bankAccountsModel = new OtherBanksBankAccountsModel(modelAccountsEventHandlerInstance(isBankHeaderVisible));
        bankAccountsModel.getBankAccounts(componentTag, false, null);
    }

    private OtherBanksBankAccountsModel.OtherBanksBankAccountsModelListener modelAccountsEventHandlerInstance(boolean isBankHeaderVisible) {
        return new OtherBanksBankAccountsModel.OtherBanksBankAccountsModelListener() {
            @Override
            public void onSuccess(Response<BankAccountsResponse> response) {
                // A body that fails validation is reported through onFail with a null message and
                // a null error object.
                if (!NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    onFail(null, null);
                } else {
                    List<OtherBankItem> resultWithHeaders = mapResponseToList(response, isBankHeaderVisible);
                    getViewState().onGetAccountsSuccess(resultWithHeaders);
                }
            }

            @Override
            public void onFail(String message, ErrorObj errorObj) {
                getViewState().onGetAccountsFail(message, errorObj);
            }
        };
    }

    /**
     * Sorts the response's bank list in place by its natural order, then walks it. With headers
     * on, every bank gets a header whether active or not, followed by its accounts only if it is
     * active. For example, active bank A with two accounts and inactive bank B give [A header, A1,
     * A2, B header]. With headers off, the same input gives [A1, A2].
     */
    private List<OtherBankItem> mapResponseToList(Response<BankAccountsResponse> response, boolean isBankHeaderVisible) {
        List<OtherBankItem> items = new ArrayList<>();
        Collections.sort(response.body().getResult().getResult());

        for (BankAccountsResult otherBankResult : response.body().getResult().getResult()) {
            // Stays null when headers are hidden, so each account's skill is set to null.
            String skill = null;
            if (isBankHeaderVisible) {
                skill = otherBankResult.getSkill();
                mapBank(items, otherBankResult);
            }

            if (otherBankResult.isBankActive()) {
                mapAccounts(items, otherBankResult, skill);
            }
        }
        return items;
    }

    private void mapBank(List<OtherBankItem> items, BankAccountsResult otherBankResult) {
        items.add(new OtherBanksHeader(
                otherBankResult.getServicerName(),
                otherBankResult.getIcon(),
                otherBankResult.isBankActive(),
                otherBankResult.getSkill()));
    }

    private void mapAccounts(List<OtherBankItem> items, BankAccountsResult otherBankResult, String skill) {
        // A bank with no account list adds nothing beyond its header.
        if (otherBankResult.getResultKBackingField() == null) {
            return;
        }
        for (ResultKBackingField accountData : otherBankResult.getResultKBackingField()) {
            // The skill is written onto the account record before its list item is taken from it.
            accountData.setSkill(skill);
            items.add(accountData.getOtherBanksAccount());
        }
    }
}
