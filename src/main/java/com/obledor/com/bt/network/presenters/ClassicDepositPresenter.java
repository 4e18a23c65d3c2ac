/*
 * Drives the classic deposit flow. It loads the deposits the given account can open, keeps the
 * deposit the user picks together with the source product, and turns both into a
 * MobileTransactionWorkflowObject for the next step. getEligibleDeposits starts
 * EligibleDepositsModel with this presenter as listener, and the callbacks hide loading once the
 * saved tag has no pending tasks. setEligibleDeposit and setProductsSelected must both be called
 * before the four-argument buildWorkflowObject, which reads both fields. That builder passes the
 * values to the full builder, which creates the request and the confirmation labels and details.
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
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.EligibleDepositsModel;
import com.obledor.com.bt.network.objects.request.CreateClassicDepositRequest;
import com.obledor.com.bt.network.objects.request.RequestAlias;
import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;
import com.obledor.com.bt.network.views.ClassicDepositView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassicDepositPresenter extends BasePresenter<ClassicDepositView> implements EligibleDepositsModel.EligibleDepositsInterface {

    /**
     * Saved by getEligibleDeposits so that both callbacks check pending tasks for the same tag.
     */
    private Integer componentTag;
    /**
     * The deposit chosen by the user; it is null until setEligibleDeposit is called, and it
     * supplies rate, period, currency and type to the workflow builder.
     */
    private GetEligibleDepositsResponse.EligibleDeposit depositSelected;
    /**
     * The customer product the deposit is funded from; it feeds the IBAN, name and number into the
     * request and the "transfer from" detail entry.
     */
    private CustomerProduct productsSelected;

    public void getEligibleDeposits(int componentTag, String iban) {

        EligibleDepositsModel model = new EligibleDepositsModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The IBAN is sent wrapped in a RequestAlias.
        model.getEligibleDeposits(componentTag, new RequestAlias(iban));
    }

    @Override
    public void getEligibleDepositsSuccess(GetEligibleDepositsResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A valid response with a result and a non-empty list goes to the view. A valid response
        // whose list is null or empty takes the separate empty path.
        if (NetworkErrorManagement.getInstance().validateResponse(response) && response.getResult() != null) {
            if (response.getResult().getEligibleDepositList() != null && !response.getResult().getEligibleDepositList().isEmpty()) {
                getViewState().onEligibleDepositsSuccess(response.getResult().getEligibleDepositList());
            } else {
                getViewState().onEligibleDepositsEmpty();
            }
        } else {
            // An invalid response, or one with a null result, goes through the failure handler
            // with an empty message and a null error. This hides loading the same way a network
            // failure does.
            getEligibleDepositFailed("", null);
        }
    }

    @Override
    public void getEligibleDepositFailed(String errorMsg, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, error);
        getViewState().onEligibleDepositsFailed(visibleMessage);
    }

    /**
     * Stores the chosen deposit and at once pushes it to the view, so that the shown rate follows
     * the selection.
     */
    public void setEligibleDeposit(GetEligibleDepositsResponse.EligibleDeposit depositSelected) {
        this.depositSelected = depositSelected;

        getViewState().onEligibleDepositsRateUpdated(depositSelected);
    }

    /**
     * Sends the stored deposit to the view again so that it shows the rate from before the next
     * step was cancelled. If nothing was selected, the view receives null.
     */
    public void resetSelectedDepositOnOperationCanceledNextStep() {
        // When the operation is canceled in the next step
        getViewState().onEligibleDepositsRateUpdated(depositSelected);
    }

    /**
     * True only when a deposit is selected and its rollover value is present. The four-argument
     * builder unboxes rollover, so it needs this to be true.
     */
    public boolean haveEligibleDepositLoaded() {
        return depositSelected != null && depositSelected.getRollover() != null;
    }

    /**
     * True only when a deposit is selected and its capitalization value is not null.
     */
    public boolean haveCapitalizationLoaded() {
        return depositSelected != null && depositSelected.getCapitalization() != null;
    }

    public CustomerProduct getProductsSelected() {
        return productsSelected;
    }

    public void setProductsSelected(CustomerProduct productsSelected) {
        this.productsSelected = productsSelected;
    }


    /**
     * Collects every deposit value from depositSelected and every product value from
     * productsSelected, so both must be set first. A null capitalization is sent as false, but
     * rollover has no such default.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(
            FloatLabelDatePiker startDate,
            BigDecimal depositAmount,
            Boolean notificationScheduledActive,
            String notificationScheduledDateLabel) {

        return buildWorkflowObject(
                depositSelected.getCurrencyandaccmemo(),
                startDate,
                depositSelected.getCapitalization() != null ? depositSelected.getCapitalization() : false,
                depositSelected.getRollover(),
                depositSelected.getInterestrate(),
                depositSelected.getPeriod(),
                depositSelected.getCurrency(),
                depositAmount,
                depositSelected.getDescription(),
                depositSelected.getDeposittype(),
                AccountsHelper.getValuefromExtendedPropertiesDefaultName(productsSelected.getExtendedProperties(), "IBAN"),
                productsSelected.getName(),
                productsSelected.getNumber(),
                notificationScheduledActive,
                notificationScheduledDateLabel,
                depositSelected.getInterestRateFormatted()
        );
    }

    /**
     * Builds the CreateClassicDepositRequest and wraps it in a workflow object. The object carries
     * the CLASSIC_DEPOSIT transaction id, a label map and the confirmation details list. The start
     * date is sent in server format, while its display text is used only in the details.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject(
            String accountIban,
            FloatLabelDatePiker startDate,
            boolean capitalization,
            boolean rollover,
            String interestRate,
            String period,
            String currency,
            BigDecimal depositAmount,
            String description,
            String deposittype,
            String iban,
            String productName,
            String productNumber,
            Boolean notificationScheduledActive,
            String notificationScheduledDateLabel,
            String interestRateFormatted) {

        CreateClassicDepositRequest request = new CreateClassicDepositRequest(
                null,
                new CreateClassicDepositRequest.Schedule(startDate.getStartDateToServer()),
                accountIban,
                capitalization,
                rollover,
                interestRate,
                period,
                currency,
                depositAmount,
                description,
                deposittype,
                iban,
                productName,
                productNumber,
                notificationScheduledActive
        );
        MobileTransactionWorkflowObject mobileTransWorkflowObj = new MobileTransactionWorkflowObject();
        mobileTransWorkflowObj.setRequestObject(request);
        mobileTransWorkflowObj.setTransactionId(TransactionsConstants.TransactionsValues.CLASSIC_DEPOSIT.getTrxId());
        // The labels map and the details list are both built from the finished request, so they
        // show the same values that will be sent.
        mobileTransWorkflowObj.setLabelsHashMap(generateLabelsHashMap(request));
        mobileTransWorkflowObj.setDetailsList(generateDetailsList(request, startDate, notificationScheduledDateLabel, interestRateFormatted));
        return mobileTransWorkflowObj;
    }

    /**
     * Builds the confirmation list, using string resources from the current top activity. The list
     * holds two entries: the product details under the "transfer from" label, then one "general
     * details" group of key/value rows.
     */
    private ArrayList<Object> generateDetailsList(CreateClassicDepositRequest request, FloatLabelDatePiker startDate, String notificationScheduledDateLabel, String interestRateFormatted) {
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> details = new ArrayList<>();

        details.add(AccountsHelper.buildProductDetails(resources.getString(R.string.new_deposit_transfer_from), productsSelected));

        KeyValueObjectList generalDetails = new KeyValueObjectList(resources.getString(R.string.general_details), null);
        List<KeyValueObject> depositsDetails = new ArrayList<>();

        depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_deposit_type), request.getDepositdescription()));

        // The period text must parse as an integer. A period above 1 uses the plural months
        // string, for example "12" gives the months format. "1", or any value not above 1, uses
        // the singular month string.
        if (Integer.valueOf(request.getPeriod()).compareTo(1) > 0) {
            depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_deposit_period), String.format(resources.getString(R.string.new_deposit_months_android), request.getPeriod())));
        } else {
            depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_deposit_period), String.format(resources.getString(R.string.new_deposit_month_android), request.getPeriod())));
        }

        // The amount is formatted for display and followed by the currency code, separated by a
        // space.
        depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_deposit_amount),
                FormatterClass.formatNumberToDisplay(request.getDepositamount()
                ) + " " + request.getCurrency()));
        depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_rate_label), interestRateFormatted));
        depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_rollover), request.isRollover() ? resources.getString(R.string.general_yes) : resources.getString(R.string.general_no)));
        // The capitalization row is left out when the persisted data reports the Italian setting;
        // the rollover row is always shown.
        if (!MobilePersistentData.getSingleton().isItalian()) {
            depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_capitalization), request.isCapitalisation() ? resources.getString(R.string.general_yes) : resources.getString(R.string.general_no)));
        }

        depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_deposit_start_date), startDate.getText()));

        // The terms-and-conditions row always shows "yes".
        depositsDetails.add(new KeyValueObject(resources.getString(R.string.new_deposit_deposit_terms_conditions_accepted), resources.getString(R.string.general_yes)));
        // The notification row appears only when scheduling is active, and it uses the label
        // passed in by the caller as its key.
        if (request.notificationScheduledActive)
            depositsDetails.add(new KeyValueObject(notificationScheduledDateLabel, resources.getString(R.string.general_yes)));

        generalDetails.setKeyValueObjects(depositsDetails);
        details.add(generalDetails);

        return details;
    }

    /**
     * Maps key "0" to the account number and key "1" to the deposit amount as plain BigDecimal
     * text, without the display formatting used in the details.
     */
    private HashMap<String /* KEY */, String /* VALUE */> generateLabelsHashMap(CreateClassicDepositRequest request) {
        HashMap<String /* KEY */, String /* VALUE */> map = new HashMap<>();
        map.put("0", request.getAccountnumber());
        map.put("1", request.getDepositamount().toString());
        return map;
    }

}
