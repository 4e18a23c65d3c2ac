/*
 * Presenter that confirms an open banking balance check or account information consent. The two
 * confirm methods each build the same request type from different sources. The balance path copies
 * the accounts straight from the balance check data. The account path collects the rows the user
 * ticked. Both then go through callService, which sends the request with extra headers on a new
 * model. A shared listener validates the reply and reports the result or a visible error message
 * to the view.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.adapters.psd2.openbanking.ManageOpenBankingAccountInformationAdapter;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalanceModel;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.presenters.BaseExecutionPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalanceView;

import java.util.ArrayList;
import java.util.List;

public class ManageOpenBankingConfirmAccountDetailsBalancePresenter extends BaseExecutionPresenter<ManageOpenBankingConfirmAccountDetailsBalanceView> {

    /**
     * The tppAuthNumber argument is used only for the extra headers, while the request body
     * carries the tpp number stored in balanceCheckInfo, so the two can differ.
     */
    public void confirmBalanceCheck(int userAccountId,
                                    ManageOpenBankingAuthorizationsResponse.BalanceCheckInfo balanceCheckInfo,
                                    String tppAuthNumber,
                                    String key) {
        // Accounts here come only from the balance check IBAN list; the other fields are copied
        // from balanceCheckInfo in the order the request constructor takes them.
        ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest request =
                new ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest(new ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest.Accounts(balanceCheckInfo.getIbansbalancecheck()),
                        balanceCheckInfo.getAuthtype(),
                        balanceCheckInfo.getBankname(),
                        balanceCheckInfo.getTppauthnumber(),
                        balanceCheckInfo.getCombinedserviceindicator(),
                        balanceCheckInfo.getCardinformation(),
                        balanceCheckInfo.getCardexpirydate(),
                        balanceCheckInfo.getCardnumber(),
                        balanceCheckInfo.getConsentstatus(),
                        balanceCheckInfo.getRecurringindicator(),
                        balanceCheckInfo.getFrequencyperday(),
                        balanceCheckInfo.getConsentid());

        callService(userAccountId, request, tppAuthNumber, key);
    }

    /**
     * Only rows whose checkbox is ticked at the moment of the call are sent; the request body's
     * consent fields come from accountInformationInfo.
     */
    public void confirmAccountDetails(int userAccountId,
                                      ManageOpenBankingAuthorizationsResponse.AccountInformationInfo accountInformationInfo,
                                      List<ManageOpenBankingAccountInformationAdapter.ItemHelper> listItemHelpers,
                                      String tppAuthNumber,
                                      String key) {
        // The lists start empty, so if nothing is ticked the request is still sent with three
        // empty lists. For example, rows (type 4 "A" ticked, type 5 "B" unticked, type 6 "C"
        // ticked, type 2 "D") give accountsDetails [A], balances [] and transactions [C].
        List<String> balances = new ArrayList<>();
        List<String> transactions = new ArrayList<>();
        List<String> accountsDetails = new ArrayList<>();

        // Collect the checked items of item types 4, 5 and 6
        for (ManageOpenBankingAccountInformationAdapter.ItemHelper itemHelper : listItemHelpers) {
            // Type 4 goes to account details, 5 to balances and 6 to transactions, and any other
            // type is skipped. Items keep their list order. Every item of types 4 to 6 needs a
            // bound view holder, because its checkbox is read here.
            if (itemHelper.getType() == 4) {
                if (itemHelper.getViewHolderItem().selectItemCheckbox.isChecked()) {
                    accountsDetails.add(itemHelper.getText());
                }
            }
            if (itemHelper.getType() == 5) {
                if (itemHelper.getViewHolderItem().selectItemCheckbox.isChecked()) {
                    balances.add(itemHelper.getText());
                }
            }
            if (itemHelper.getType() == 6) {
                if (itemHelper.getViewHolderItem().selectItemCheckbox.isChecked()) {
                    transactions.add(itemHelper.getText());
                }
            }
        }


        // The Accounts constructor takes account details, then transactions, then balances, an
        // order that differs from the lists' declaration order; swapping arguments would put the
        // selections under the wrong headings.
        ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest request =
                new ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest(new ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest.Accounts(accountsDetails, transactions, balances),
                        accountInformationInfo.getAuthtype(),
                        accountInformationInfo.getBankname(),
                        accountInformationInfo.getTppauthnumber(),
                        accountInformationInfo.getCombinedserviceindicator(),
                        accountInformationInfo.getCardinformation(),
                        accountInformationInfo.getCardexpirydate(),
                        accountInformationInfo.getCardnumber(),
                        accountInformationInfo.getConsentstatus(),
                        accountInformationInfo.getRecurringindicator(),
                        accountInformationInfo.getFrequencyperday(),
                        accountInformationInfo.getConsentid());

        callService(userAccountId, request, tppAuthNumber, key);
    }

    /**
     * Each call builds a new model wired to the shared listener and adds extra headers built from
     * tppAuthNumber and key; the outcome is reported only through onConfirmSuccess or
     * onConfirmFail.
     */
    public void callService(int userAccountId, ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest request, String tppAuthNumber, String key) {
        new ManageOpenBankingConfirmAccountDetailsBalanceModel(manageOpenBankingConfirmAccountDetailsBalanceModelListener).confirm(userAccountId, getExtraHeaders(tppAuthNumber, key), request);
    }

    /**
     * Shared by every confirmation request this presenter sends, from either confirm method.
     */
    private final ManageOpenBankingConfirmAccountDetailsBalanceModel.ManageOpenBankingConfirmAccountDetailsBalanceModelListener manageOpenBankingConfirmAccountDetailsBalanceModelListener = new ManageOpenBankingConfirmAccountDetailsBalanceModel.ManageOpenBankingConfirmAccountDetailsBalanceModelListener() {
        @Override
        public void onSuccess(GenericItemListResponse response) {
            // An invalid response goes to onFail with null code and error, so the view gets the
            // failure message instead of a result.
            if (!NetworkErrorManagement.getInstance().validateResponse(response)) {
                onFail(null, null);
                return;
            }
            getViewState().onConfirmSuccess(response.getResult());
        }

        @Override
        public void onFail(String code, ErrorObj error) {
            // The view receives only the message text, not the code or error object.
            getViewState().onConfirmFail(NetworkErrorManagement.getInstance().getVisibleMessage(code, error));
        }
    };
}
