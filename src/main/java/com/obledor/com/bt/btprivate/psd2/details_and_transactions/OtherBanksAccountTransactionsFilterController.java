/*
 * Keeps the filter state for the other-bank transaction list and converts it to and from the
 * generic filter dialog. initDateRangesAux seeds the date window, either one month back from today
 * or the stored defaults for a transaction id. generateFilterObjects turns the state into four
 * dialog entries in a fixed order: date range, transaction type, text, and amount.
 * searchParameters reads the dialog results back by those same indexes and writes them into the
 * fields, so the next generateFilterObjects call shows the last choices. The date entry only
 * carries min/max bounds when transactionDateRange was set before generateFilterObjects runs.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.content.Context;
import android.util.Pair;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.filter.FilterDataController;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class OtherBanksAccountTransactionsFilterController extends FilterDataController {

    private static final String FROM_AMOUNT = "FromAmount";
    private static final String TO_AMOUNT = "ToAmount";
    private static final String DESCRIPTION = "Description";
    private static final String EXACT_AMOUNT = "ExactAmount";
    private static final String TRANSACTION_TYPE = "TransactionType";

    //DateRanges
    private String minDate = null;
    private String maxDate = null;
    private String requestStartDate = null;
    private String requestEndDate = null;
    /**
     * When non-null, generateFilterObjects builds the date entry with minDate and maxDate as
     * bounds.
     */
    private DateRangesResponse.DateRangesResult transactionDateRange;

    /**
     * searchParameters sets this to 0 when two amounts come back (a range) and to 1 when only one
     * does.
     */
    private Integer selectRangeRadioButton = 0;
    /**
     * Index into the transaction type spinner; 0 is the first entry, whose key is null.
     */
    private Integer selectedStateSpinnerPosition = 0;
    private Integer selectedPresenceSpinnerPosition = 0;
    private String description = null;

    private List<String> accountTransactionsListTypeKey = new ArrayList<>();
    private List<String> accountTransactionsListTypeValue = new ArrayList<>();
    private ArrayList<String> listPresence = new ArrayList<>();
    private List<ExtendedPropertie> propertiesList = new ArrayList<>();

    /**
     * Key picked in the type spinner: null, "credit" or "debit".
     */
    private String transactionType = null;
    private String initAmountString = null;
    private String finalAmountString = null;
    private String amountString = null;

    public OtherBanksAccountTransactionsFilterController(Callback filterCallback, Context context) {
        super(filterCallback);
    }

    public DateRangesResponse.DateRangesResult getTransactionDateRange() {
        return transactionDateRange;
    }

    public void setTransactionDateRange(DateRangesResponse.DateRangesResult transactionDateRange) {
        this.transactionDateRange = transactionDateRange;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getRequestStartDate() {
        return requestStartDate;
    }

    public void setRequestStartDate(String requestStartDate) {
        this.requestStartDate = requestStartDate;
    }

    public String getRequestEndDate() {
        return requestEndDate;
    }

    public void setRequestEndDate(String requestEndDate) {
        this.requestEndDate = requestEndDate;
    }

    public Integer getSelectRangeRadioButton() {
        return selectRangeRadioButton;
    }

    public void setSelectRangeRadioButton(Integer selectRangeRadioButton) {
        this.selectRangeRadioButton = selectRangeRadioButton;
    }

    public Integer getSelectedStateSpinnerPosition() {
        return selectedStateSpinnerPosition;
    }

    public void setSelectedStateSpinnerPosition(Integer selectedStateSpinnerPosition) {
        this.selectedStateSpinnerPosition = selectedStateSpinnerPosition;
    }

    public Integer getSelectedPresenceSpinnerPosition() {
        return selectedPresenceSpinnerPosition;
    }

    public void setSelectedPresenceSpinnerPosition(Integer selectedPresenceSpinnerPosition) {
        this.selectedPresenceSpinnerPosition = selectedPresenceSpinnerPosition;
    }

    public List<String> getAccountTransactionsListTypeKey() {
        return accountTransactionsListTypeKey;
    }

    public void setAccountTransactionsListTypeKey(List<String> accountTransactionsListTypeKey) {
        this.accountTransactionsListTypeKey = accountTransactionsListTypeKey;
    }

    public List<String> getAccountTransactionsListTypeValue() {
        return accountTransactionsListTypeValue;
    }

    public void setAccountTransactionsListTypeValue(List<String> accountTransactionsListTypeValue) {
        this.accountTransactionsListTypeValue = accountTransactionsListTypeValue;
    }

    public ArrayList<String> getListPresence() {
        return listPresence;
    }

    public void setListPresence(ArrayList<String> listPresence) {
        this.listPresence = listPresence;
    }

    public List<ExtendedPropertie> getPropertiesList() {
        return propertiesList;
    }

    public void setPropertiesList(List<ExtendedPropertie> propertiesList) {
        this.propertiesList = propertiesList;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInitAmountString() {
        return initAmountString;
    }

    public void setInitAmountString(String initAmountString) {
        this.initAmountString = initAmountString;
    }

    public String getFinalAmountString() {
        return finalAmountString;
    }

    public void setFinalAmountString(String finalAmountString) {
        this.finalAmountString = finalAmountString;
    }

    public String getAmountString() {
        return amountString;
    }

    public void setAmountString(String amountString) {
        this.amountString = amountString;
    }

    /**
     * Starts with a one-month window ending today, where Joda's minusMonths clamps to the last
     * valid day of the shorter month. If stored ranges exist for transactionId, their defaults
     * replace that window and their limits become minDate and maxDate.
     */
    public void initDateRangesAux(int transactionId) {
        DateTime today = new DateTime();
        requestEndDate = FormatterClass.formatDateToDisplay(today.toString());
        requestStartDate = FormatterClass.formatDateToDisplay((today.minusMonths(1)).toString()); /* subtract the last month */

        // When this is null, transactionDateRange is cleared, while minDate and maxDate keep
        // whatever they held before.
        DateRangesResponse.DateRangesResult dateRangesResult = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transactionId);//may be null

        transactionDateRange = dateRangesResult;

        if (dateRangesResult != null) {
            // Each stored date is written as yyyy-MM-dd and then passed through
            // formatDateToDisplay, the same path the Joda strings above take.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String formatedDateFrom = FormatterClass.formatDateToDisplay(sdf.format(dateRangesResult.getDefaultDateFrom()));
            String formatedDateTo = FormatterClass.formatDateToDisplay(sdf.format(dateRangesResult.getDefaultDateTo()));
            minDate = FormatterClass.formatDateToDisplay(sdf.format(dateRangesResult.getMinimumDate()));
            maxDate = FormatterClass.formatDateToDisplay(sdf.format(dateRangesResult.getMaximumDate()));

            requestStartDate = formatedDateFrom;
            requestEndDate = formatedDateTo;
        }
    }

    /**
     * Entry order is fixed, and searchParameters depends on it: index 0 is the date range, 1 the
     * type spinner, 2 free text, 3 amount.
     */
    @Override
    protected ArrayList<GenericFilterDialog.GenericFilterObject> generateFilterObjects(Context context) {

        ArrayList<GenericFilterDialog.GenericFilterObject> genericObjectList = new ArrayList<>();

        // With a stored range the date entry gets both bounds and the current window; without one
        // it gets only the window.
        if (transactionDateRange != null) {
            genericObjectList.add(new GenericFilterDialog.GenericFilterObject(654934,
                    "",
                    context.getResources().getString(R.string.general_from).toUpperCase(),
                    context.getResources().getString(R.string.general_to).toUpperCase(),
                    minDate, maxDate,
                    requestStartDate,
                    requestEndDate));
        } else {
            DateTime today = new DateTime();
            FormatterClass.formatDateToDisplay(today.toString());
            FormatterClass.formatDateToDisplay((today.minusMonths(1)).toString());
            genericObjectList.add(new GenericFilterDialog.GenericFilterObject(654934,
                    "",
                    context.getResources().getString(R.string.general_from).toUpperCase(),
                    context.getResources().getString(R.string.general_to).toUpperCase(),
                    requestStartDate,
                    requestEndDate));
        }

        //Transaction type list
        ArrayList<String> valuesTransactionType = new ArrayList<String>() {
            {
                add(context.getResources().getString(R.string.add_account_other_bank_tab_transactions_filter_transaction_type_both));
                add(context.getResources().getString(R.string.add_account_other_bank_tab_transactions_filter_transaction_type_credit));
                add(context.getResources().getString(R.string.add_account_other_bank_tab_transactions_filter_transaction_type_debit));
            }
        };

        // Parallel to the labels above, index by index; position 0 pairs the "both" label with a
        // null key, so choosing it leaves transactionType null.
        ArrayList<String> keysTransactionType = new ArrayList<String>() {
            {
                add(null);
                add("credit");
                add("debit");
            }
        };

        // The spinner opens on selectedStateSpinnerPosition, which keeps the last choice.
        genericObjectList.add(new GenericFilterDialog.GenericFilterObject(659874,
                context.getString(R.string.my_accounts_transaction_filter_transaction_type), valuesTransactionType, keysTransactionType,
                selectedStateSpinnerPosition));


        genericObjectList.add(new GenericFilterDialog.GenericFilterObject(136598,
                context.getString(R.string.my_accounts_transaction_filter_text), description));

        // The amount entry opens in the mode given by selectRangeRadioButton, prefilled with the
        // stored amounts.
        genericObjectList.add(new GenericFilterDialog.GenericFilterObject(765567, selectRangeRadioButton.intValue(), initAmountString, finalAmountString, initAmountString));


        return genericObjectList;
    }

    /**
     * A null result returns early and leaves all state unchanged. Otherwise it reads indexes 1 to
     * 3 without checks, so the list needs at least four entries, and entry 3 must hold a Pair
     * whose second element is a non-empty List<String>.
     */
    @Override
    protected void searchParameters(ArrayList<GenericFilterDialog.GenericFilterResult> result) {
        if (result == null)
            return;

        // The dates are taken only when entry 0 has one of these filter types, 654934 being the id
        // generateFilterObjects uses. In any other case both request dates are cleared to null.
        // The result list holds the start date, then the end date.
        if (result.get(0) != null && (result.get(0).getFilterType() == 654986 || result.get(0).getFilterType() == 654934)) {//Date Range
            ArrayList<String> dateRange = (ArrayList<String>) result.get(0).getResult();
            requestStartDate = dateRange.get(0);
            requestEndDate = dateRange.get(1);
        } else {
            requestStartDate = null;
            requestEndDate = null;
        }

        // The result is the spinner key, not its label; the index is saved so the dialog can
        // preselect it next time.
        transactionType = (String) result.get(1).getResult();//using the Transaction Key already translated
        selectedStateSpinnerPosition = (Integer) result.get(1).getResultIndex();//we need to save the spinner position.
        description = (String) result.get(2).getResult();
        Pair pair = (Pair) result.get(3).getResult();//the second element holds the entered amounts

        List<String> amounts = (List<String>) pair.second;
        // Example: ["10", "50"] gives radio 0, init "10" and final "50"; ["25"] gives radio 1 with
        // both set to "25". An empty list throws at get(0).
        if (amounts.size() > 1) {
            selectRangeRadioButton = 0;
            initAmountString = amounts.get(0);
            finalAmountString = amounts.get(1);
        } else {
            selectRangeRadioButton = 1;
            initAmountString = amounts.get(0);
            finalAmountString = amounts.get(0);
        }
    }

}
