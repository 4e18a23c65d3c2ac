/*
 * Holds the state of a transactions filter dialog and converts it to and from the dialog's rows
 * and results. initDateRangesAux seeds the request dates and initCardStates fills the shared card
 * state labels. generateFilterObjects then builds the dialog rows from the current fields,
 * choosing them by fragmentState: 1 gives type, text and amount rows, and 2 gives card state and
 * presence rows. searchParameters reads the results back by position, updating the dates, the
 * selected positions and propertiesList, so the next generateFilterObjects call reopens the dialog
 * with the same choices.
 */
package com.obledor.com.bt.btprivate.accounts.createaccount;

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

public class ProductsTransactionsFilterController extends FilterDataController {
    /**
     * Persisted date limits for the transaction id given to initDateRangesAux; when non-null,
     * generateFilterObjects passes minDate and maxDate to the date row as its limits.
     */
    private  DateRangesResponse.DateRangesResult transactionDateRange;
    private String minDate = null;
    private String maxDate = null;
    /**
     * Dates sent with the request and shown in the date row; set by initDateRangesAux and
     * overwritten by searchParameters, which sets both to null when the first result is not a date
     * range.
     */
    private String requestStartDate = null;
    private String requestEndDate = null;
    /**
     * Selects which filter rows are built and how results are read; only 1 and 2 are handled, and
     * any other value yields just the date row.
     */
    private int fragmentState;

    //transactions filter
    private Integer selectRangeRadioButton = 0;
    /**
     * Shared by both modes: in mode 1 it is the index of the chosen transaction type key, and in
     * mode 2 the index of the chosen card state.
     */
    private Integer selectedStateSpinnerPosition = 0;
    private Integer selectedPresenceSpinnerPosition = 0;
    /**
     * Parallel lists for the type row: the values list is passed as the shown entries, and the
     * keys list is the one searchParameters searches for the returned type to restore the
     * position.
     */
    private List<String> accountTransactionsListTypeKey = new ArrayList<>();
    private List<String> accountTransactionsListTypeValue = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance; initCardStates replaces it with three
     * localized labels, and both the state row and searchParameters index into it.
     */
    private static ArrayList<String> cardStates = new ArrayList<>();
    /**
     * Rebuilt on every mode 2 call of generateFilterObjects, so searchParameters matches presence
     * results against the labels of the latest dialog.
     */
    private ArrayList<String> listPresence = new ArrayList<>();
    /**
     * Name/value criteria produced by searchParameters in mode 1; recreated empty on each call, so
     * criteria from an earlier search never carry over.
     */
    private List<ExtendedPropertie> propertiesList = new ArrayList<>();
    private String transactionType = null;
    private String description = null;
    private String initAmountString = null;
    private String finalAmountString = null;
    private String amountString = null;

    /**
     * Property names written into propertiesList; each is passed as both of the first two
     * ExtendedPropertie arguments.
     */
    private static final String TRANSACTION_TYPE = "TransactionType";
    private static final String DESCRIPTION = "Description";
    private static final String FROM_AMOUNT = "FromAmount";
    private static final String TO_AMOUNT = "ToAmount";
    private static final String EXACT_AMOUNT = "ExactAmount";

    private Context context;

    /**
     * The stored context is used only by initCardStates; generateFilterObjects loads its labels
     * from the context it is given.
     */
    public ProductsTransactionsFilterController(FilterDataController.Callback callback, Context context, int fragmentState) {
        super(callback);
        this.context = context;
        this.fragmentState = fragmentState;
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

    public static ArrayList<String> getCardStates() {
        return cardStates;
    }

    public static void setCardStates(ArrayList<String> cardStates) {
        ProductsTransactionsFilterController.cardStates = cardStates;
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
     * Sets the request dates to a window ending now and starting one month earlier, then, if
     * persisted ranges exist for transactionId, replaces them with the stored defaults and also
     * sets minDate and maxDate. Stored Date values are first formatted as yyyy-MM-dd before
     * FormatterClass.formatDateToDisplay, while the fallback passes the full DateTime string. When
     * nothing is stored, minDate and maxDate keep their previous values.
     */
    public void initDateRangesAux(int transactionId){
        DateTime now = new DateTime();
        requestEndDate = FormatterClass.formatDateToDisplay(now.toString());
        requestStartDate = FormatterClass.formatDateToDisplay(now.minusMonths(1).toString());

        transactionDateRange = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transactionId);
        if(transactionDateRange != null){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            String df = FormatterClass.formatDateToDisplay(simpleDateFormat.format(transactionDateRange.getDefaultDateFrom()));
            String dt = FormatterClass.formatDateToDisplay(simpleDateFormat.format(transactionDateRange.getDefaultDateTo()));

            minDate = FormatterClass.formatDateToDisplay(simpleDateFormat.format(transactionDateRange.getMinimumDate()));
            maxDate = FormatterClass.formatDateToDisplay(simpleDateFormat.format(transactionDateRange.getMaximumDate()));

            // The defaults are assigned only after all four conversions complete, so an exception
            // in any of them leaves the one-month window in place.
            requestStartDate = df;
            requestEndDate = dt;
        }
    }

    /**
     * Must run before generateFilterObjects in mode 2, otherwise the state row gets whatever list
     * is currently shared, which starts empty. Entry order is the "all" label, then hold, then
     * settled, matching the positions stored in selectedStateSpinnerPosition.
     */
    public void initCardStates() {
        cardStates = new ArrayList<String>();
        cardStates.add(context.getResources().getString(R.string.general_all));
        cardStates.add(context.getResources().getString(R.string.card_transactions_trans_status_hold));
        cardStates.add(context.getResources().getString(R.string.card_transactions_trans_status_settled));
    }

    /**
     * Builds the dialog rows in a fixed order that searchParameters relies on: the date row first,
     * then in mode 1 the type, text and amount rows at indexes 1 to 3, or in mode 2 the state and
     * presence rows at indexes 1 and 2.
     */
    @Override
    protected ArrayList<GenericFilterDialog.GenericFilterObject> generateFilterObjects(Context context) {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjects = new ArrayList<>();

        GenericFilterDialog.GenericFilterObject dateRangeText = null;
        // With a persisted range the date row also gets minDate and maxDate as limits; otherwise
        // it is built with only the current request dates.
        if (transactionDateRange!=null) {
            dateRangeText = new GenericFilterDialog.GenericFilterObject(654934, "",
                    context.getResources().getString(R.string.general_from).toUpperCase(),
                    context.getResources().getString(R.string.general_to).toUpperCase(), minDate, maxDate,
                    requestStartDate, requestEndDate);
            filterObjects.add(dateRangeText);
        }else {
            DateTime now = new DateTime();
            String todayDate = FormatterClass.formatDateToDisplay(now.toString());
            String thirtyDaysBefore = FormatterClass.formatDateToDisplay(now.minusMonths(1).toString());
            dateRangeText = new GenericFilterDialog.GenericFilterObject(654934, "",
                    context.getResources().getString(R.string.general_from).toUpperCase(),
                    context.getResources().getString(R.string.general_to).toUpperCase(), requestStartDate, requestEndDate);
            filterObjects.add(dateRangeText);
        }

        if (fragmentState == 2) {
            GenericFilterDialog.GenericFilterObject statusSpinner = new GenericFilterDialog.GenericFilterObject(659874, context.getResources().getString(R.string.card_transactions_trans_status), getCardStates(), getCardStates(), selectedStateSpinnerPosition);
            filterObjects.add(statusSpinner);
            // Presence labels are rebuilt each time in the order all, not present, present, so
            // position 0 is always the "all" label.
            listPresence = new ArrayList<>();
            listPresence.add(context.getResources().getString(R.string.general_all));
            listPresence.add(context.getResources().getString(R.string.card_transactions_card_presence_not_present));
            listPresence.add(context.getResources().getString(R.string.card_transactions_card_presence_present));

            GenericFilterDialog.GenericFilterObject statusPresence = new GenericFilterDialog.GenericFilterObject(659874, context.getResources().getString(R.string.card_transactions_card_presence), listPresence, listPresence, selectedPresenceSpinnerPosition);
            filterObjects.add(statusPresence);
        }

        if (fragmentState == 1) {

            // The type row reuses selectedStateSpinnerPosition as its selected index.
            GenericFilterDialog.GenericFilterObject typeSpinner = new GenericFilterDialog.GenericFilterObject(659874, context.getString(R.string.my_accounts_transaction_filter_transaction_type), accountTransactionsListTypeValue, accountTransactionsListTypeKey, selectedStateSpinnerPosition);
            filterObjects.add(typeSpinner);

            GenericFilterDialog.GenericFilterObject description = new GenericFilterDialog.GenericFilterObject(136598, context.getResources().getString(R.string.my_accounts_transaction_filter_text), this.description);
            filterObjects.add(description);

            // The amount row receives the last radio choice and all three amount strings;
            // searchParameters clears the strings of the choice not taken.
            GenericFilterDialog.GenericFilterObject initFinalAmount = new GenericFilterDialog.GenericFilterObject(765567, selectRangeRadioButton.intValue(), initAmountString, finalAmountString, amountString);
            filterObjects.add(initFinalAmount);
        }

        return filterObjects;
    }

    /**
     * Reads the dialog results by position, matching generateFilterObjects' order, and a null list
     * leaves every field unchanged. Example in mode 1: if the amount result's first element equals
     * FILTER_RADIO_BUTTON_RANGE and its list is ["10", "50"], FromAmount 10 and ToAmount 50 are
     * added and amountString becomes null; with any other first element and list ["25"],
     * ExactAmount 25 is added and both range strings become null.
     */
    @Override
    protected void searchParameters(ArrayList<GenericFilterDialog.GenericFilterResult> mResult) {
        if (mResult == null) {
            return;
        }
        // The first result counts as a date range when its type is 654934, the code
        // generateFilterObjects uses for the date row, or 654986; its result list holds the start
        // date and then the end date.
        if (mResult.get(0) != null && (mResult.get(0).getFilterType() == 654986 || mResult.get(0).getFilterType() == 654934)) {
            ArrayList<String> result = (ArrayList<String>) mResult.get(0).getResult();
            this.requestStartDate = result.get(0);
            this.requestEndDate = result.get(1);
        } else {
            this.requestStartDate = null;
            this.requestEndDate = null;
        }
        // Cleared before the switch, so after a search in mode 2 or any other mode the list stays
        // empty.
        propertiesList = new ArrayList<>();
        switch (fragmentState) {
            case 1:
                if (mResult.isEmpty())return;
                if (mResult.get(1) != null) {
                    transactionType = (String) mResult.get(1).getResult();
                    propertiesList.add(new ExtendedPropertie(TRANSACTION_TYPE, TRANSACTION_TYPE, "",transactionType));
                    // Restores the type row position from the key list; a type that is not in the
                    // list gives -1 from indexOf.
                    selectedStateSpinnerPosition = accountTransactionsListTypeKey.indexOf(transactionType);
                }

                if (mResult.get(2) != null) {
                    description = (String) mResult.get(2).getResult();
                    // A null description is still stored in the field but adds no property.
                    if (description != null) {
                        propertiesList.add(new ExtendedPropertie(DESCRIPTION, DESCRIPTION, "", description));
                    }
                }

                if (mResult.get(3) != null) {
                    Pair<Integer, List<String>> result = (Pair<Integer, List<String>>) mResult.get(3).getResult();

                    if (result.first == GenericFilterDialog.FILTER_RADIO_BUTTON_RANGE) {
                        initAmountString = result.second.get(0);
                        finalAmountString = result.second.get(1);
                        if (initAmountString != null) {
                            propertiesList.add(new ExtendedPropertie(FROM_AMOUNT, FROM_AMOUNT, "", initAmountString));
                        }
                        if (finalAmountString != null) {
                            propertiesList.add(new ExtendedPropertie(TO_AMOUNT, TO_AMOUNT, "", finalAmountString));
                        }
                        amountString = null;
                    } else {
                        amountString = result.second.get(0);
                        if (amountString != null) {
                            propertiesList.add(new ExtendedPropertie(EXACT_AMOUNT, EXACT_AMOUNT, "", amountString));
                        }
                        initAmountString = null;
                        finalAmountString = null;
                    }
                    // Storing the radio choice lets the next dialog open in the same amount mode.
                    selectRangeRadioButton = result.first;
                }

                break;
            case 2:
                // Mode 2 reads the state and presence results at indexes 1 and 2, so it needs at
                // least three results; with fewer, both positions keep their old values.
                if (mResult == null || mResult.size() < 3) {
                    break;
                }
                // Each lookup defaults to 0, the "all" label, if reading the result throws, while
                // a label that is not found gives -1 from indexOf. Example: choosing the settled
                // label, the third entry of cardStates, stores 2.
                int states = 0;
                try {
                    states = getCardStates().indexOf(mResult.get(1).getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int presence = 0;
                try {
                    presence = listPresence.indexOf(mResult.get(2).getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                selectedStateSpinnerPosition = states;
                selectedPresenceSpinnerPosition = presence;
                break;
        }
    }
}
