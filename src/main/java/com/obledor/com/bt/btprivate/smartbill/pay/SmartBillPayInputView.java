/*
 * Declares the screen operations the SmartBill pay presenter triggers: filling the form from the
 * invoice and the paying product, moving to the confirmation or conclusion step, and flagging an
 * invalid invoice. Loading indicators are inherited through BaseView.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;

public interface SmartBillPayInputView extends BaseView {

    void initUiWithDependencyOnInvoice(InvoicePay invoicePay);

    void initUiWithDependencyOnCustomerProduct(CustomerProduct customerProduct);

    /**
     * Receives the workflow object built by SmartBillWorkflowConfiguration.buildWorkFlowObject.
     */
    void onGotoToStep2(MobileTransactionWorkflowObject workflowObject);

    void onGotoConclusion(MobileTransactionWorkflowObject workflowObject);

    void onInvalidInvoice();
}
