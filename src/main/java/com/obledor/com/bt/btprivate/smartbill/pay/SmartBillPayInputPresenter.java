/*
 * Drives the screen where a customer pays a SmartBill invoice. init stores the component tag and
 * sets up loading tracking. From the page data it then pushes the paying product to the view and
 * requests an EMS order number for the invoice. Either request callback wraps the invoice and its
 * order number in an InvoicePay kept in the shared PayScreenDataModel. payInvoice adds amount and
 * commission, validates beneficiary name and description, then hands the view either a workflow
 * object for confirmation or an invalid-invoice signal; onActivityResult forwards the confirmed
 * workflow to the conclusion screen.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import android.app.Activity;
import android.content.Intent;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.smartbill.invoices.Invoice;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.network.models.payments.EMSOrderNumberModel;
import com.obledor.com.bt.network.objects.responses.EMSOrderNumberResponse;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.LoadingManager;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Response;

public class SmartBillPayInputPresenter extends BasePresenter<SmartBillPayInputView> {

    /**
     * Set by init before the order-number request it may start, and used both to issue that
     * request and to check for pending tasks.
     */
    private int componentTag;
    /**
     * Filled in stages: the product comes from init, the InvoicePay from the order-number
     * callbacks, and the amount and commission from payInvoice.
     */
    private PayScreenDataModel screenDataModel = new PayScreenDataModel();
    /**
     * Stays null until setOnLoadingEvents runs; while it is null, showLoading and hideLoading
     * return without doing anything.
     */
    private LoadingManager loadingManager;

    /**
     * The same tag starts waiting before the request and stops it in both callbacks, so the two
     * calls stay paired.
     */
    private static final String EMS_ORDER_NUMBER = "EMS_ORDER_NUMBER";
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.SMART_BILL;
    /**
     * Matches zero or more words made of letters, digits and / ? ( ) . , ' + -, separated by one
     * to three spaces. Up to three trailing spaces are allowed, a leading space is not, and the
     * empty string matches. For example "Alpha Beta." passes, while "Alpha    Beta" (four spaces)
     * and " Alpha" fail.
     */
    private static final String REGEX_BENEFICIARY_NAME = "^(?:[a-zA-Z\\d/?().,'+-]+(?: {1,3}[a-zA-Z\\d/?().,'+-]+)* {0,3})?$";
    private static final int MAX_LENGTH_BENEFICIARY_NAME = 105;
    private static final int MAX_LENGTH_DESCRIPTION = 100;


    public TransactionsConstants.TransactionsValues getTransactionValue() {
        return trx;
    }

    /**
     * The product is handled before the invoice, so the view has the paying product before the
     * order-number request starts; a null pageData skips both.
     */
    public void init(int componentTag, PageData pageData, LoadingManager.LoadingState loadingEvents) {
        this.componentTag = componentTag;
        setOnLoadingEvents(loadingEvents);
        if (pageData != null) {
            initSelectedProduct(pageData);
            initSelectedInvoice(pageData);
        }
    }

    private void initSelectedProduct(PageData pageData) {
        if (pageData.containsInOtherData("productPageData")) {
            screenDataModel.setSelectedProduct((CustomerProduct) pageData.getOtherData().get("productPageData"));
            getViewState().initUiWithDependencyOnCustomerProduct(screenDataModel.getSelectedProduct());
        }
    }

    private void initSelectedInvoice(PageData pageData) {
        if (pageData.containsInOtherData("invoicePageData")) {
            getEMSOrderNumber((Invoice) pageData.getOtherData().get("invoicePageData"));
        }
    }

    public void getEMSOrderNumber(Invoice selectedInvoice) {
        showLoading(EMS_ORDER_NUMBER);
        EMSOrderNumberModel getEMSOrderNumber = new EMSOrderNumberModel(getEMSOrderNumberListener(selectedInvoice));
        // The pending-task check runs before requestData, so it sees only requests already running
        // for this component; the view spinner is shown only when none are.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        try {
            getEMSOrderNumber.requestData(componentTag, null);
        } catch (Exception e) {
            e.printStackTrace();
            // A synchronous failure takes the network-failure path: the invoice is shown with the
            // "-" order number and the loading tag is cleared.
            getEMSOrderNumberListener(selectedInvoice).onGetEMSOrderNumberFailed(e.getMessage(), null);
        }
    }

    private EMSOrderNumberModel.OnGetEMSOrderNumberInterface getEMSOrderNumberListener(Invoice selectedInvoice) {
        return new EMSOrderNumberModel.OnGetEMSOrderNumberInterface() {
            @Override
            public void onGetEMSOrderNumberSuccess(Call<EMSOrderNumberResponse> call, Response<EMSOrderNumberResponse> response) {
                // Only the first result item is read. The int order number is kept as text, e.g.
                // 4711 becomes "4711", which buildWorkFlowObject later parses back to a long.
                int emsOrderNumber = response.body().getResult().getFirstItem().getOrderNumber();
                screenDataModel.setInvoicePay(new InvoicePay(selectedInvoice, Integer.toString(emsOrderNumber)));
                getViewState().initUiWithDependencyOnInvoice(screenDataModel.getInvoicePay());
                hideLoading(EMS_ORDER_NUMBER);
            }

            @Override
            public void onGetEMSOrderNumberFailed(String errorMessage, ErrorObj generalErrorObj) {
                // Without an order number the invoice is still shown, with a placeholder
                screenDataModel.setInvoicePay(new InvoicePay(selectedInvoice, "-"));
                getViewState().initUiWithDependencyOnInvoice(screenDataModel.getInvoicePay());
                hideLoading(EMS_ORDER_NUMBER);
            }
        };
    }

    /**
     * The amount stays a string here; buildWorkFlowObject converts it with new BigDecimal, so it
     * must be plain decimal text.
     */
    public void payInvoice(String amount, BigDecimal commission) {
        screenDataModel.setAmount(amount);
        screenDataModel.setCommission(commission);
        assertNextAction();
    }


    /**
     * Validation reads the invoice stored by an order-number callback, so payInvoice relies on one
     * of those callbacks having already run.
     */
    private void assertNextAction() {
        if (isInvoiceValid()) {
            getViewState().onGotoToStep2(SmartBillWorkflowConfiguration.buildWorkFlowObject(getTransactionValue(), screenDataModel));
        } else {
            getViewState().onInvalidInvoice();
        }
    }


    private boolean isInvoiceValid() {
        return validateBeneficiaryName() && validateDescription();
    }


    private boolean validateBeneficiaryName() {
        return validateFormatOfBeneficiaryName() && validateLengthOfBeneficiaryName();
    }


    private boolean validateFormatOfBeneficiaryName() {
        return screenDataModel.getInvoicePay().getInvoice().getBeneficiaryName().matches(REGEX_BENEFICIARY_NAME);
    }


    private boolean validateLengthOfBeneficiaryName() {
        // Counts UTF-16 chars: 105 passes, 106 fails. The format check runs first, so a name with
        // a disallowed character fails before its length is checked.
        return screenDataModel.getInvoicePay().getInvoice().getBeneficiaryName().length() <= MAX_LENGTH_BENEFICIARY_NAME;
    }


    private boolean validateDescription() {
        // A description of exactly 100 characters passes; its content is not checked against any
        // pattern.
        return screenDataModel.getInvoicePay().getInvoice().getDescription().length() <= MAX_LENGTH_DESCRIPTION;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored, and no conclusion screen opens
        // for them.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            MobileTransactionWorkflowObject mobileTransactionWorkflowObject = extractMobileTransactionWorkflowObjectFromIntent(data);
            getViewState().onGotoConclusion(SmartBillWorkflowConfiguration.updateWithConclusionConfigurations(mobileTransactionWorkflowObject));
        }
    }

    private MobileTransactionWorkflowObject extractMobileTransactionWorkflowObjectFromIntent(Intent data) {
        // Returns null when nothing is stored under this key, and
        // updateWithConclusionConfigurations passes null through.
        return (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
    }


    public void setOnLoadingEvents(LoadingManager.LoadingState loadingEvents) {
        loadingManager = new LoadingManager(loadingEvents);
    }

    private void showLoading(String tag) {
        if (loadingManager == null)
            return;
        loadingManager.waitFor(tag);
    }

    private void hideLoading(String tag) {
        if (loadingManager == null)
            return;
        loadingManager.stopWaitingFor(tag);
    }
}
