/*
 * Input screen for paying an invoice. The user edits the amount, the screen fetches a commission,
 * then it moves on to a confirmation activity and finally a done screen. setupScreen starts
 * SmartBillPayInputPresenter with the page data. The view callbacks
 * initUiWithDependencyOnCustomerProduct and initUiWithDependencyOnInvoice build the sections, and
 * onGotoToStep2 and onGotoConclusion navigate. Continue asks SmartBillGetCommissionPresenter for
 * the commission; on success, the entered amount and the commission go to payInvoice. Results from
 * the confirmation activity are forwarded to the pay presenter.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.smartbill.pay.sections.SectionDetails;
import com.obledor.com.bt.btprivate.smartbill.pay.sections.SectionProduct;
import com.obledor.com.bt.btprivate.smartbill.pay.sections.SectionTo;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillGetCommissionRequest;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillGetCommissionResponse;
import com.obledor.com.bt.network.presenters.smartbill.SmartBillGetCommissionPresenter;
import com.obledor.com.bt.network.views.smartbill.SmartBillGetCommissionView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;

import moxy.presenter.InjectPresenter;

public class SmartBillPayInputFragment extends BaseFragment implements SmartBillPayInputView, SmartBillGetCommissionView {

    /**
     * Tag passed to both presenters to mark this screen's requests. It is the class's hashCode, so
     * all instances share it.
     */
    private final static int COMPONENT_TAG = SmartBillPayInputFragment.class.hashCode();

    @InjectPresenter
    SmartBillPayInputPresenter smartBillPayInputPresenter;

    @InjectPresenter
    SmartBillGetCommissionPresenter smartBillGetCommissionPresenter;

    @BindView(R.id.amount_et)
    FloatLabelEditText amountEt;

    @BindView(R.id.continueBt)
    MyButton continueBt;

    /**
     * Both fields are filled by the init callbacks and read in getCommission, so continue only
     * works after both callbacks have run.
     */
    private CustomerProduct selectedProduct;
    private InvoicePay selectedInvoice;

    /**
     * Created in the init callbacks; onDestroyView calls destroy on each.
     */
    private SectionProduct sectionProduct;
    private SectionTo sectionTo;
    private SectionDetails sectionDetails;

    private Unbinder unbinder;
    private SuperRelativeLayout rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_smartbill_pay, container, false);
        // The title comes from the presenter's transaction value, so the presenter must already be
        // injected when onCreateView runs.
        setActionBarTitle(getResources().getString(smartBillPayInputPresenter.getTransactionValue().getTrxName()));
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                this.onBackPressed();
            }
        });
        // Binding must come before setupScreen, because setupScreen uses continueBt and the init
        // callbacks use amountEt.
        unbinder = ButterKnife.bind(this, rootView);
        setupScreen(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sections are torn down before unbind clears the bound views.
        sectionProduct.destroy();
        sectionTo.destroy();
        sectionDetails.destroy();
        unbinder.unbind();
    }

    @Override
    public void initUiWithDependencyOnCustomerProduct(CustomerProduct customerProduct) {
        this.selectedProduct = customerProduct;
        // The product section gets its own container, while SectionTo and SectionDetails take the
        // whole root view.
        sectionProduct = new SectionProduct(rootView.findViewById(R.id.genericProductContainerFl), customerProduct);
        amountEt.setCurrency(customerProduct.getCurrency());
    }

    @Override
    public void initUiWithDependencyOnInvoice(InvoicePay invoicePay) {
        this.selectedInvoice = invoicePay;
        sectionTo = new SectionTo(rootView, invoicePay.getInvoice());
        sectionDetails = new SectionDetails(rootView, invoicePay);
        // Clearing first stops validators from piling up if an invoice arrives more than once.
        amountEt.clearExtraValidations();
        amountEt.addExtraValidation(ValidationClass.defaultAmountValidation(getResources().getString(R.string.smartbill_field_empty_default)));
        // The invoice amount string is parsed to a BigDecimal as the upper limit. For example, an
        // invoice of "150.00" rejects an entered 200 with the invalid-amount message. A
        // non-numeric invoice amount makes new BigDecimal throw NumberFormatException.
        amountEt.addExtraValidation(ValidationClass.maxAmountValidation(new BigDecimal(invoicePay.getInvoice().getAmount()), getResources().getString(R.string.smartbill_pay_invalid_amount)));
        // The field starts with the full invoice amount, formatted with the invoice currency.
        amountEt.setText(FormatterClass.formatAmount(invoicePay.getInvoice().getAmount(), invoicePay.getInvoice().getCurrency()));
    }

    @Override
    public void onGotoToStep2(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        Bundle bundle = new Bundle();
        // The workflow object goes under the key genericOperationBundleObject. The result comes
        // back through onActivityResult with CODE_REQUEST.
        bundle.putSerializable("genericOperationBundleObject", mobileTransactionWorkflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onGotoConclusion(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        // Replaces this screen with the done fragment in the host activity, which must be a
        // BaseActivity for the cast.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), getInstanceOfNewGenericDoneFragment(mobileTransactionWorkflowObject));
    }

    @Override
    public void onInvalidInvoice() {
        AlertButtonObject closeButton = new AlertButtonObject(getResources().getString(R.string.general_close), () -> {
        });
        showAlertWithOneButton(null, getResources().getString(R.string.smartbill_pay_invalid_invoice), closeButton, 1, false);
    }

    @Override
    public void onGetCommissionSuccess(SmartBillGetCommissionResponse smartBillGetCommissionResponse) {
        // The fee is read from getResult().getComission() and sent to payInvoice together with the
        // raw amount text.
        getLoadingInterface().onHideLoading();
        smartBillPayInputPresenter.payInvoice(amountEt.getText(), smartBillGetCommissionResponse.getResult().getComission());
    }

    @Override
    public void onGetCommissionFail(String errorCode, ErrorObj errorObj) {
        getLoadingInterface().onHideLoading();
        // Retry calls getCommission again, which reads the current field values.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj), this::getCommission);
    }

    /**
     * Left empty because loading is shown on rootView through getLoadingInterface.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the pay presenter handles the result of the confirmation activity started
        // in onGotoToStep2.
        smartBillPayInputPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.continueBt)
    public void onViewClicked() {
        getCommission();
    }

    private void getCommission() {
        getLoadingInterface().onShowLoading();
        // The request is built from the invoice's beneficiary IBAN, the product's currency and
        // display number, and the entered amount. new BigDecimal throws NumberFormatException if
        // the amount text is empty or not numeric.
        SmartBillGetCommissionRequest smartBillGetCommissionRequest = new SmartBillGetCommissionRequest(selectedInvoice.getInvoice().getBeneficiaryIban(), selectedProduct.getCurrency(), new BigDecimal(amountEt.getText()), selectedProduct.getDisplayNumber());
        smartBillGetCommissionPresenter.getCommission(COMPONENT_TAG, smartBillGetCommissionRequest, null, null);
    }

    private LoadingManager.LoadingState getLoadingInterface() {
        // A new object is created on each call, but every instance drives the same rootView
        // loading view. So a show and a hide made through different instances still pair up.
        return new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        };
    }

    private void setupScreen(ViewGroup view) {
        // init gets this screen's tag, the page data and the loading callbacks.
        smartBillPayInputPresenter.init(COMPONENT_TAG, getPageData(), getLoadingInterface());
        continueBt.setTargetGroup(view);
    }

    private NewGenericDoneFragment getInstanceOfNewGenericDoneFragment(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        return NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject);
    }

}
