/*
 * Turns the pay screen's collected data into the MobileTransactionWorkflowObject used by the
 * confirmation and conclusion steps. buildWorkFlowObject sets the transaction id, a three-section
 * details list for display and a labels map. It also adds a SmartBillPayRequest carrying a copy of
 * the original invoice with the user's amount, plus the order number when one is known. Display
 * strings are read through the top activity's resources. updateWithConclusionConfigurations later
 * turns PDF export and e-mail on and favourites off on the object returned from confirmation.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillPayRequest;
import com.obledor.com.bt.network.objects.responses.smartbill.invoices.Invoice;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class SmartBillWorkflowConfiguration {


    /**
     * Expects the model to hold a selected product, an InvoicePay, an amount and a commission, as
     * the presenter leaves them before calling. The commission goes into the request unchanged,
     * and the request's last argument is null.
     */
    public static MobileTransactionWorkflowObject buildWorkFlowObject(TransactionsConstants.TransactionsValues transactionType, PayScreenDataModel screenDataModel) {
        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = new MobileTransactionWorkflowObject();

        mobileTransactionWorkflowObject.setTransactionId(transactionType.getTrxId());
        mobileTransactionWorkflowObject.setDetailsList(generateDetailsList(screenDataModel));
        // The invoice copy uses new BigDecimal on the amount, which throws NumberFormatException
        // for text that is not plain decimal: "12.50" works, "12,50" does not.
        mobileTransactionWorkflowObject.setRequestObject(new SmartBillPayRequest(buildInvoiceWithEditedAmount(screenDataModel, screenDataModel.getInvoicePay().getInvoice().getOriginalInvoice()), screenDataModel.getSelectedProduct().getNumber(), screenDataModel.getCommission(), null));
        mobileTransactionWorkflowObject.setLabelsHashMap(generateLabelsHashMap(screenDataModel));

        // The order number is attached only when non-empty and not the "-" placeholder, and it must then parse as a long.
        if (!TextUtils.isEmpty(screenDataModel.getInvoicePay().getOrderNumber()) && !"-".equals(screenDataModel.getInvoicePay().getOrderNumber()))
            mobileTransactionWorkflowObject.setUpdateEMSOrderNumber(Long.parseLong(screenDataModel.getInvoicePay().getOrderNumber()));
        return mobileTransactionWorkflowObject;
    }


    /**
     * A null object is returned as null with no options set.
     */
    public static MobileTransactionWorkflowObject updateWithConclusionConfigurations(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        if (mobileTransactionWorkflowObject != null) {
            mobileTransactionWorkflowObject.setFavoritesOption(false);
            mobileTransactionWorkflowObject.setExportPdfOption(true);
            mobileTransactionWorkflowObject.setSendEmailOption(true);
        }
        return mobileTransactionWorkflowObject;
    }

    private static ArrayList<Object> generateDetailsList(PayScreenDataModel screenDataModel) {
        // Needs an activity at the top to read strings from. The list keeps the order product,
        // recipient, then bill details.
        Resources res = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> objectArrayList = new ArrayList<>();


        objectArrayList.add(generateProductSection(res, screenDataModel));
        objectArrayList.add(generateToSection(res, screenDataModel));
        objectArrayList.add(generateDetailsSection(res, screenDataModel));


        return objectArrayList;
    }

    private static Object generateProductSection(Resources res, PayScreenDataModel screenDataModel) {

        // Pairs the "from" label with the selected product's details as built by AccountsHelper.
        Object fromTopLabel = AccountsHelper.buildProductDetails(res.getString(R.string.my_accounts_transaction_transfer_from), screenDataModel.getSelectedProduct());

        return fromTopLabel;
    }

    private static Object generateToSection(Resources res, PayScreenDataModel screenDataModel) {

        // The section header has no second constructor value; its two rows, beneficiary name and
        // IBAN, come from the invoice.
        KeyValueObjectList keyValueObject = new KeyValueObjectList(res.getString(R.string.smartbill_pay_to), null);
        ArrayList<KeyValueObject> keyValueObjectList;
        keyValueObjectList = new ArrayList<>();
        keyValueObjectList.add(new KeyValueObject(res.getString(R.string.smartbill_pay_beneficiary_name), screenDataModel.getInvoicePay().getInvoice().getBeneficiaryName()));
        keyValueObjectList.add(new KeyValueObject(res.getString(R.string.smartbill_pay_beneficiary_iban), screenDataModel.getInvoicePay().getInvoice().getBeneficiaryIban()));
        keyValueObject.setKeyValueObjects(keyValueObjectList);

        return keyValueObject;
    }

    private static Object generateDetailsSection(Resources res, PayScreenDataModel screenDataModel) {

        KeyValueObjectList keyValueObject = new KeyValueObjectList(res.getString(R.string.smartbill_pay_bill_details), null);
        ArrayList<KeyValueObject> keyValueObjectList;
        keyValueObjectList = new ArrayList<>();
        // All three money rows use the selected product's currency rather than the invoice's, and
        // the commission is turned to text with BigDecimal.toString before formatting.
        keyValueObjectList.add(createItemAmountWithCurrency(res.getString(R.string.smartbill_pay_amount_paid), screenDataModel.getAmount(), screenDataModel.getSelectedProduct().getCurrency()));
        keyValueObjectList.add(createItemAmountWithCurrency(res.getString(R.string.smartbill_pay_commission),screenDataModel.getCommission().toString(), screenDataModel.getSelectedProduct().getCurrency()));
        keyValueObjectList.add(createItemAmountWithCurrency(res.getString(R.string.smartbill_pay_invoice_value), screenDataModel.getInvoicePay().getInvoice().getAmount(), screenDataModel.getSelectedProduct().getCurrency()));
        keyValueObjectList.add(new KeyValueObject(res.getString(R.string.smartbill_pay_invoice_number), screenDataModel.getInvoicePay().getInvoice().getSerialNumber()));
        keyValueObjectList.add(new KeyValueObject(res.getString(R.string.smartbill_pay_invoice_id), screenDataModel.getInvoicePay().getInvoice().getId()));
        keyValueObjectList.add(new KeyValueObject(res.getString(R.string.smartbill_pay_comfirmation_description), screenDataModel.getInvoicePay().getInvoice().getDescription()));
        // Shows the stored order number string, which is "-" when the order-number request failed.
        keyValueObjectList.add(new KeyValueObject(res.getString(R.string.smartbill_pay_order_number), screenDataModel.getInvoicePay().getOrderNumber()));
        // Passes the invoice's initial date to DateUtils together with the two patterns; the
        // returned string is the row's display text.
        keyValueObjectList.add(new KeyValueObject(res.getString(R.string.smartbill_pay_create_date), DateUtils.formatDate(screenDataModel.getInvoicePay().getInvoice().getInitialDate(), "dd.MM.yyyy", "EEEE, dd MMMM yyyy")));

        keyValueObject.setKeyValueObjects(keyValueObjectList);

        return keyValueObject;
    }

    private static KeyValueObject createItemAmountWithCurrency(String key, String amount, String currency) {
        // Builds the text for each money row from its amount and currency.
        String amountAndCurrency = FormatterClass.formatAmountAddCurrencyAtEnd(amount, currency);
        return new KeyValueObject(key, amountAndCurrency);
    }

    /**
     * Copies every field of the original invoice in constructor order, except the seventh
     * argument, which takes the entered amount. The request therefore carries the user's amount
     * while the invoice value stays the original one.
     */
    private static Invoice buildInvoiceWithEditedAmount(PayScreenDataModel screenDataModel, Invoice originalInvoice) {
        return new Invoice(
                originalInvoice.getId(),
                originalInvoice.getSeriesNumber(),
                originalInvoice.getIssueDate(),
                originalInvoice.getDueDate(),
                originalInvoice.getCurrency(),
                originalInvoice.getInvoiceValue(),
                new BigDecimal(screenDataModel.getAmount()),
                originalInvoice.getSupplierIban(),
                originalInvoice.getSupplierName(),
                originalInvoice.getDescription());
    }

    /**
     * Creates a new map on each call, holding the entered amount and the selected product's number
     * as strings under fixed keys.
     */
    private static HashMap<String, String> generateLabelsHashMap(PayScreenDataModel screenDataModel) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("10", screenDataModel.getAmount());
        map.put("13", screenDataModel.getSelectedProduct().getNumber());
        return map;
    }
}
