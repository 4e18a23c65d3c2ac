/*
 * Builds the five-entry deposits filter dialog (currency spinner, amount range, maturity date
 * range, deposit type spinner, order spinner) from the server options and current selections held
 * in one DepositFilterData, and writes the dialog result back into that same object. The position
 * of each entry in generateFilterObjects is relied on by the defaults in getFilterObjects and by
 * searchParameters, so those three must change together. The builders read data.getOptions()
 * without a null check, so options must be stored before the dialog is built.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import android.content.Context;
import android.text.TextUtils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.deposit.filter.DepositFilterData;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.filter.FilterDataController;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.DepositsFilterResponse;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyDepositsFilterController extends FilterDataController {
    /**
     * Holds both the options offered by the service and the current selections; created once in
     * the constructor and shared by every builder and by searchParameters.
     */
    private DepositFilterData data;

    public MyDepositsFilterController(Callback callback) {
        super(callback);
        setClearOptionAvailable(true);
        data = new DepositFilterData();
    }

    public DepositFilterData getData() {
        return data;
    }

    /**
     * True while no options are stored; in that state every builder would fail on
     * data.getOptions(), so options have to be loaded first.
     */
    public boolean needOptions() {
        return data.getOptions() == null;
    }

    @Override
    protected ArrayList<GenericFilterDialog.GenericFilterObject> getFilterObjects(Context context) {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjects = super.getFilterObjects(context);
        // defaultValues comes from a second call rather than from filterObjects, and is then reset
        // field by field to the cleared state.
        defaultValues = super.getFilterObjects(context);

        // Indices follow generateFilterObjects: 0 currency, 1 amount, 2 date, 3 type, 4 order.
        // Spinners reset to their first entry, which the mapper fills with the "all" or "select"
        // item, and both ranges reset to empty.
        defaultValues.get(0).selectedItemIndex = 0;
        defaultValues.get(1).startValue = null;
        defaultValues.get(1).endValue = null;
        defaultValues.get(2).defaultDateStart = "";
        defaultValues.get(2).defaultDateEnd = "";
        defaultValues.get(3).selectedItemIndex = 0;
        defaultValues.get(4).selectedItemIndex = 0;

        return filterObjects;
    }

    @Override
    protected ArrayList<GenericFilterDialog.GenericFilterObject> generateFilterObjects(final Context context) {
        // This order fixes the indices that getFilterObjects and searchParameters use.
        ArrayList<GenericFilterDialog.GenericFilterObject> list = new ArrayList<>();
        list.add(buildCurrencySpinner(context));
        list.add(buildAmountRange(context));
        list.add(buildDateRange(context));
        list.add(buildTypesSpinner(context));
        list.add(buildOrderSpinner(context));

        return list;
    }

    /**
     * names and codes are parallel lists, so position i in the spinner maps to codes.get(i); after
     * MyDepositsMapper the entry at 0 is the "select" placeholder. Null or empty orders give empty
     * lists.
     */
    private GenericFilterDialog.GenericFilterObject buildOrderSpinner(final Context context) {
        List<String> names = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        if (data.getOptions().getOrders() != null && data.getOptions().getOrders().size() > 0) {
            for (DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity order : data.getOptions().getOrders()) {
                names.add(order.getName());
                codes.add(order.getCode());
            }
        }
        return new GenericFilterDialog.GenericFilterObject(
                659874,
                context.getResources().getString(R.string.deposits_filter_order),
                names,
                codes,
                data.getCurrentFilter().getOrderCodePos()
        );
    }

    /**
     * Shows only the map values and passes no codes, so the result carries just a position. With
     * the TreeMap from MyDepositsMapper the values come in key order, the same order
     * searchTypePosition walks, so stored positions line up.
     */
    private GenericFilterDialog.GenericFilterObject buildTypesSpinner(final Context context) {
        ArrayList<String> types = new ArrayList<>();
        if (data.getOptions().getTypes() != null && data.getOptions().getTypes().size() > 0) {
            types.addAll(data.getOptions().getTypes().values());
        }
        return new GenericFilterDialog.GenericFilterObject(
                659874,
                context.getResources().getString(R.string.deposits_filter_deposit_type),
                types,
                null,
                data.getCurrentFilter().getTypesPos()
        );
    }

    /**
     * Selection is the stored currency position; the list comes from the mapper already sorted
     * with the "all" entry at 0.
     */
    private GenericFilterDialog.GenericFilterObject buildCurrencySpinner(final Context context) {
        int index = getSelectedIndexForCurrencySpinner();
        return new GenericFilterDialog.GenericFilterObject(
                659874,
                context.getString(R.string.deposits_filter_currency),
                getStringCurrencyValuesList(),
                null,
                index
        );
    }

    /**
     * Never returns null, so the spinner always gets a list.
     */
    private List<String> getStringCurrencyValuesList() {
        if (data.getOptions().getCurrencies() == null) {
            return new ArrayList<>();
        }
        return data.getOptions().getCurrencies();
    }

    private Integer getSelectedIndexForCurrencySpinner() {
        return data.getCurrentFilter().getCurrenciesPos();
    }

    /**
     * Prefilled from the current filter, with null values shown as empty text.
     */
    private GenericFilterDialog.GenericFilterObject buildAmountRange(final Context context) {
        GenericFilterDialog.GenericFilterObject genericFilterObject =
                new GenericFilterDialog.GenericFilterObject(
                        678968,
                        "",
                        context.getResources().getString(R.string.deposits_filter_amount_from),
                        context.getResources().getString(R.string.deposits_filter_amount_to),
                        data.getCurrentFilter().getAmountFrom() != null ? data.getCurrentFilter().getAmountFrom() : "",
                        data.getCurrentFilter().getAmountTo() != null ? data.getCurrentFilter().getAmountTo() : ""
                );
        // The result is a two-item list, from at 0 and to at 1.
        genericFilterObject.setValidation(result -> {
            ArrayList<String> mStringArray = (ArrayList<String>) result.getResult();
            boolean valid = false;
            String from = mStringArray.get(0);
            String to = mStringArray.get(1);

            // An open-ended range is accepted, e.g. from "100" with to empty is valid.
            if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
                valid = true;
            } else {
                // The error text is set before the check so it is already in place if the check
                // fails, e.g. from "500", to "100" gives false; equal bounds pass.
                result.setErrorMessage(context.getResources().getString(R.string.my_accounts_transaction_filter_invalid_range_amount));
                valid = Double.parseDouble(to) >= Double.parseDouble(from);
            }

            return valid;
        });
        return genericFilterObject;
    }

    /**
     * Bounds come from the stored date ranges for the MY_DEPOSITS transaction, formatted as
     * yyyy-MM-dd and then converted for display; with no stored ranges both bounds are empty
     * strings.
     */
    private GenericFilterDialog.GenericFilterObject buildDateRange(final Context context) {
        GenericFilterDialog.GenericFilterObject genericFilterObject;
        DateRangesResponse.DateRangesResult rangesResult = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(TransactionsConstants.TransactionsValues.MY_DEPOSITS.getTrxId());
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = null;
        String endDate = null;
        if (rangesResult != null) {
            startDate = FormatterClass.formatDateToDisplay(df.format(rangesResult.getMinimumDate()));
            endDate = FormatterClass.formatDateToDisplay(df.format(rangesResult.getMaximumDate()));
        }

        // The first two values are the allowed bounds, the last two the current maturity
        // selections, each null shown as empty text.
        genericFilterObject = new GenericFilterDialog.GenericFilterObject(
                753667,
                context.getResources().getString(R.string.my_accounts_search_transaction_filter_title),
                context.getResources().getString(R.string.deposits_filter_maturity_date_from),
                context.getResources().getString(R.string.deposits_filter_maturity_date_to),
                startDate == null ? "" : startDate,
                endDate == null ? "" : endDate,
                data.getCurrentFilter().getMaturityFrom() == null ? "" : data.getCurrentFilter().getMaturityFrom(),
                data.getCurrentFilter().getMaturityTo() == null ? "" : data.getCurrentFilter().getMaturityTo()
        );

        return genericFilterObject;
    }

    @Override
    protected void searchParameters(ArrayList<GenericFilterDialog.GenericFilterResult> result) {
        // A null result leaves the current filter as it was. Spinner entries are read through
        // getResultIndex, range entries as a [from, to] list from getResult.
        if (result != null) {
            data.getCurrentFilter().setCurrenciesPos((Integer) result.get(0).getResultIndex());
            data.getCurrentFilter().setAmountFrom(((ArrayList<String>) result.get(1).getResult()).get(0));
            data.getCurrentFilter().setAmountTo(((ArrayList<String>) result.get(1).getResult()).get(1));
            data.getCurrentFilter().setMaturityFrom(((ArrayList<String>) result.get(2).getResult()).get(0));
            data.getCurrentFilter().setMaturityTo(((ArrayList<String>) result.get(2).getResult()).get(1));
            data.getCurrentFilter().setTypesPos((Integer) result.get(3).getResultIndex());
            data.getCurrentFilter().setOrderCodePos((Integer) result.get(4).getResultIndex());
        }
    }


}
