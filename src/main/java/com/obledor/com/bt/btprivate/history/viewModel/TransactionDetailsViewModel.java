/*
 * Turns an OperationHelper's operation and detail data into the rows of the transaction details
 * screen, and fills the header views directly. getDetails drives the process: it writes the
 * description and amount into the root view, collects customer-visible detail values into one
 * section, appends the status, and wraps the section under a general-details heading. A detail
 * labelled account, in any letter case, is left out of that section and placed at the top of the
 * outer list under a from-heading. setOperationHelper must be called before getDetails.
 */
package com.obledor.com.bt.btprivate.history.viewModel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.generic.details.formatters.ContactDetailValueFormatterFactory;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectCurrency;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectSimple;
import com.obledor.com.bt.utils.OperationHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TransactionDetailsViewModel extends ViewModel {

    /**
     * Compared case-insensitively with each detail's transaction label description to find the
     * account entry.
     */
    private static final String CONTACT_DETAILS_TRANSACTION_LABEL_DESCRIPTION_ACCOUNT = "account";
    private OperationHelper operationHelper;

    public void setOperationHelper(OperationHelper operationHelper) {
        this.operationHelper = operationHelper;
    }

    /**
     * Returns an empty list when the operation is null, and in that case leaves the header views
     * untouched. Otherwise the order is: the account heading and row at indexes 0 and 1 (if
     * present), then one KeyValueObjectList holding the other details and the status.
     */
    public List<KeyValueObject> getDetails(Context context, View rootView) {
        List<KeyValueObject> outLabelValues = new ArrayList<>();

        Operation operation = operationHelper.getOperation();
        if (operation != null) {
            setupPageHeader(rootView, operation);

            List<KeyValueObject> operationLabels = processServiceLabels(context, outLabelValues, operation);

            addStatusLabel(context, operationLabels);

            outLabelValues.add(new KeyValueObjectList(context.getString(R.string.general_details), operationLabels));
        }

        return outLabelValues;

    }

    /**
     * Adds the status row at the end of the section only when a status description exists.
     */
    private void addStatusLabel(Context context, List<KeyValueObject> operationLabels) {
        String operationStatus = operationHelper.getOperationDetail().getOperationStatusDescription();
        if (operationStatus != null)
            operationLabels.add(
                    new KeyValueObject(
                            context.getString(R.string.general_status),
                            operationStatus));
    }

    /**
     * Builds a heading row at text size 18, with its whole text marked for styling.
     */
    private KeyValueObjectSimple getHeaderTitle(String title) {
        ArrayList<String> stringsToStyle = new ArrayList<>();
        stringsToStyle.add(title);
        KeyValueObjectSimple keyValueObjectSimple = new KeyValueObjectSimple(title);
        keyValueObjectSimple.setStringsToStyle(stringsToStyle);
        keyValueObjectSimple.setTextSize(18);
        return keyValueObjectSimple;
    }

    /**
     * Keeps only details that are customer-visible and have a non-empty label value. Each kept
     * detail becomes a row whose value comes from the formatter the factory picks for it. The
     * account detail goes to the outer list instead, so the returned section never contains it.
     */
    private List<KeyValueObject> processServiceLabels(Context context, List<KeyValueObject> outLabelValues, Operation operation) {
        List<KeyValueObject> operationLabels = new ArrayList<>();
        ContactDetailValueFormatterFactory factory = new ContactDetailValueFormatterFactory();
        for (ContactDetailValue contactDetailValue : operationHelper.getOperationDetail().getContactDetailValues()) {
            if (contactDetailValue.getCustomerVisible() && contactDetailValue.getLabelValue() != null && !contactDetailValue.getLabelValue().isEmpty()) {
                String transactionLabelDescription = contactDetailValue.getTransactionLabelDescription();
                if (transactionLabelDescription.equalsIgnoreCase(CONTACT_DETAILS_TRANSACTION_LABEL_DESCRIPTION_ACCOUNT)) {
                    addAccountSection(context, outLabelValues, operation, contactDetailValue, transactionLabelDescription);
                } else {
                    operationLabels.add(new KeyValueObject(transactionLabelDescription, factory.formatter(contactDetailValue).format()));
                }
            }
        }
        return operationLabels;
    }

    /**
     * Inserts at fixed indexes 0 and 1, so the heading and the account row sit above everything
     * else in the outer list. With two account details, the later pair is placed above the earlier
     * one. The account value is shown as a currency row in the operation's transaction currency,
     * with null as the third argument.
     */
    private void addAccountSection(Context context, List<KeyValueObject> outLabelValues, Operation operation, ContactDetailValue contactDetailValue, String transactionLabelDescription) {
        outLabelValues.add(0, getHeaderTitle(context.getString(R.string.transactions_from_label)));
        outLabelValues.add(1,
                new KeyValueObjectCurrency(
                        transactionLabelDescription,
                        contactDetailValue.getLabelValue(),
                        null,
                        operation.getTransactionCurrency())
        );
    }

    private void setupPageHeader(View root, Operation operation) {
        TextView tv_transf_description = root.findViewById(R.id.tv_transf_description);
        tv_transf_description.setText(operation.getTransactionDescription());

        TextView tv_transf_amount = root.findViewById(R.id.tv_transf_amount);
        TextView tv_transf_amount_currency = root.findViewById(R.id.tv_transf_amount_currency);

        BigDecimal transactionValue = operation.getTransactionValue();
        // A null or zero value shows a dash and leaves the currency view unchanged. For example,
        // 0.00 has signum 0 and shows the dash, while 12.50 is formatted and its currency is set.
        if (transactionValue != null && transactionValue.signum() != 0) {
            tv_transf_amount.setText(CurrencyUtils.formatCurrencyWithoutSymbol(transactionValue.toString(), "", true, true));
            tv_transf_amount_currency.setText(operation.getTransactionCurrency());
        } else {
            tv_transf_amount.setText("-");
        }
    }
}
