/*
 * Drives the screen that opens a kid deposit account: it loads the currencies on offer, fetches
 * the interest rate and minimum amount for a chosen currency, and packages the user's choices into
 * a MobileTransactionWorkflowObject. Each request method records its requestId in componentTag and
 * shows loading when BaseModel.existPendingTasks reports nothing pending for that id; the rate
 * listener hides loading again under the same check. Results reach the view through
 * getViewState(). Currency descriptions from a successful load are kept in availableCurrencyList,
 * which isAvailableCurrency queries, so that check only means something after currencies have been
 * loaded.
 */
package com.obledor.com.bt.network.presenters;

import android.content.res.Resources;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.KidDepositAccountCurrenciesModel;
import com.obledor.com.bt.network.models.KidDepositAccountInterestRateMinimumAmountModel;
import com.obledor.com.bt.network.objects.request.CreateKidDepositAccountRequest;
import com.obledor.com.bt.network.objects.request.KidDepositAccountInterestRateMinimumAmountRequest;
import com.obledor.com.bt.network.objects.responses.KidDepositAccountCurrenciesResponse;
import com.obledor.com.bt.network.objects.responses.KidDepositAccountInterestRateMinimumAmountResponse;
import com.obledor.com.bt.network.views.KidDepositAccountView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class KidDepositAccountPresenter extends BasePresenter<KidDepositAccountView> {

    /**
     * Appended to the formatted interest rate in the detail rows.
     */
    private static final String PERCENTAGE_SYMBOL = "%";
    /**
     * Number of decimals used when the interest rate is shown in the detail rows.
     */
    private static final int RATE_DECIMAL_PLACES = 2;

    /**
     * Filled only by a successful currency load; it starts empty, so isAvailableCurrency returns
     * false for every currency until then.
     */
    private List<String> availableCurrencyList = new ArrayList<>();
    /**
     * Request id of the most recent call. Both listeners check pending tasks against it, so when
     * requests with different ids overlap, they consult the latest id.
     */
    private Integer componentTag;
    /**
     * Handles the currency list reply. A body that fails NetworkErrorManagement validation is
     * routed to onFail with a null message and error, so the view gets the same failure callback
     * as for a transport error.
     */
    private KidDepositAccountCurrenciesModel.KidDepositAccountCurrenciesModelListener kidDepositAccountCurrenciesModelListener = new KidDepositAccountCurrenciesModel.KidDepositAccountCurrenciesModelListener() {
        @Override
        public void onSuccess(Response<KidDepositAccountCurrenciesResponse> response) {
            if (NetworkErrorManagement.getInstance().validateResponse(response.body()) == false) {
                onFail(null, null);
                return;
            }
            // The view receives the presenter's own list object, the same one isAvailableCurrency
            // searches.
            setAvailableCurrencyList(response.body().getResult().getCurrencies());
            getViewState().onGetKidDepositAccountCurrenciesSuccess(availableCurrencyList);
        }

        @Override
        public void onFail(String message, ErrorObj error) {
            getViewState().onGetKidDepositAccountCurrenciesFail(message, error);
        }
    };
    /**
     * Handles the rate and minimum amount reply. Both paths first hide loading if no task remains
     * pending for componentTag, then report to the view.
     */
    private KidDepositAccountInterestRateMinimumAmountModel.KidDepositAccountInterestRateMinimumAmountModelListener kidInterestRateMinimumAmountModelListener = new KidDepositAccountInterestRateMinimumAmountModel.KidDepositAccountInterestRateMinimumAmountModelListener() {
        @Override
        public void onSuccess(Response<KidDepositAccountInterestRateMinimumAmountResponse> response) {
            if(!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            // An invalid body is reported as a failure with a null message and error, while the
            // transport failure path passes its message and error through.
            if (NetworkErrorManagement.getInstance().validateResponse(response.body()) == false) {
                getViewState().onGetKidDepositAccountInterestRateMinimumAmountFail(null, null);
                return;
            }

            getViewState().onGetKidDepositAccountInterestRateMinimumAmountSuccess(response.body().getItem().getInterestRate(), response.body().getItem().getMinimumAmount());
        }

        @Override
        public void onFail(String message, ErrorObj error) {
            if(!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            getViewState().onGetKidDepositAccountInterestRateMinimumAmountFail(message, error);
        }
    };

    /**
     * Appends each currency's description to whatever the list already holds. The list is not
     * cleared here, so a repeated load adds the entries again; contains lookups give the same
     * answer either way.
     */
    private void setAvailableCurrencyList(List<KidDepositAccountCurrenciesResponse.KidDepositAccountCurrency> currencies) {
        for (KidDepositAccountCurrenciesResponse.KidDepositAccountCurrency c : currencies) {
            availableCurrencyList.add(c.getDescription());
        }
    }

    public Boolean isAvailableCurrency(String currency) {
        return availableCurrencyList.contains(currency);
    }

    /**
     * Fetches the currency list; the reply arrives in the currency listener's onSuccess or onFail.
     */
    public void getCurrencies(int requestId) {
        KidDepositAccountCurrenciesModel model = new KidDepositAccountCurrenciesModel(kidDepositAccountCurrenciesModelListener);
        this.componentTag = requestId;
        if(!BaseModel.existPendingTasks(requestId))
            getViewState().showLoading();
        model.getKidDepositAccountCurrencies(requestId, true, null);
    }

    /**
     * Asks for the interest rate and minimum amount of one currency. The request carries that
     * currency with a null first field.
     */
    public void getKidDepositAccountInterestRateMinimumAmount(int requestId, String currency) {
        KidDepositAccountInterestRateMinimumAmountModel model = new KidDepositAccountInterestRateMinimumAmountModel(kidInterestRateMinimumAmountModelListener);
        this.componentTag = requestId;
        if(!BaseModel.existPendingTasks(requestId))
           getViewState().showLoading();
        model.getKidDepositAccountInterestRateMinimumAmount(requestId, true, null, new KidDepositAccountInterestRateMinimumAmountRequest(null, currency));
    }

    /**
     * Builds the payload for a new kid deposit account from the origin account, the amount and the
     * rate text. The request takes the origin account's currency, number and name, the IBAN read
     * from its extended properties, and the current local time formatted as year-month-day, a
     * literal T, then hours, minutes and seconds. The KID_DEPOSIT_ACCOUNT transaction id selects
     * the workflow, and the labels and detail rows come from the helpers below.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(CustomerProduct originAccount, BigDecimal amount, String interestRate) {

        CreateKidDepositAccountRequest createKidDepositAccountRequest = new CreateKidDepositAccountRequest(amount,
                originAccount.getCurrency(),
                originAccount.getNumber(),
                interestRate,
                AccountsHelper.getValuefromExtendedPropertiesDefaultName(originAccount.getExtendedProperties(), "IBAN"),
                originAccount.getName(),
                DateUtils.getFormattedDate(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));

        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();
        mobileTransactionWorkflowObject.setRequestObject(createKidDepositAccountRequest);
        mobileTransactionWorkflowObject.setTransactionId(TransactionsConstants.TransactionsValues.KID_DEPOSIT_ACCOUNT.getTrxId());
        mobileTransactionWorkflowObject.setLabelsHashMap(generateLabelsHashMap());
        mobileTransactionWorkflowObject.setDetailsList(generateDetailsList(originAccount, amount, interestRate));
        return mobileTransactionWorkflowObject;
    }

    /**
     * Builds two entries for the confirmation screen: the origin account block, then a transfer
     * details group holding the amount and rate rows. Labels are read from the top activity's
     * resources, so a top activity must exist when this runs.
     */
    private ArrayList<Object> generateDetailsList(CustomerProduct originAccount, BigDecimal amount, String interestRate) {
        MobileApplicationClass application = MobileApplicationClass.getInstance();
        Resources res = application.getTopActivity().getResources();

        ArrayList<Object> detailList = new ArrayList<>();

        detailList.add(AccountsHelper.buildProductDetails(res.getString(R.string.kid_deposit_account_transfer_from), originAccount));

        KeyValueObjectList transferDetails = new KeyValueObjectList(res.getString(R.string.kid_deposit_account_transfer_details), null);
        List<KeyValueObject> values = new ArrayList<>();
        // Amount text is the formatted amount, then a space, then the origin currency code.
        values.add(new KeyValueObject(res.getString(R.string.kid_deposit_account_hint_amount), FormatterClass.formatAmount(amount.toString(), originAccount.getCurrency()) + " " + originAccount.getCurrency()));
        // Rate text is the rate shown with RATE_DECIMAL_PLACES decimals, followed by the percent
        // sign.
        values.add(new KeyValueObject(res.getString(R.string.kid_deposit_account_hint_interest_rate), FormatterClass.formatNumberToDisplayXDecimals(interestRate, RATE_DECIMAL_PLACES) + PERCENTAGE_SYMBOL));
        transferDetails.setKeyValueObjects(values);
        detailList.add(transferDetails);

        return detailList;
    }

    /**
     * Only key "0" is set, and it holds the kid deposit account title.
     */
    private HashMap<String, String> generateLabelsHashMap() {
        MobileApplicationClass application = MobileApplicationClass.getInstance();
        Resources res = application.getTopActivity().getResources();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("0", res.getString(R.string.kid_deposit_account_title));

        return hashMap;
    }
}
