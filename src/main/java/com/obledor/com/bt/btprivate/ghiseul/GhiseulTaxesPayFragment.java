/*
 * Lets the user pay one selected tax debit from a selected customer product. The product, the
 * debit and an order number arrive through the page data. They fill the product, recipient and
 * detail sections, and the amount field is prefilled with the debit amount and capped at it.
 * Pressing continue builds a pay request and asks the commission presenter for the commission. On
 * success the request is completed and the confirmation activity opens with the resulting workflow
 * object. A confirmed result shows the done fragment, while back goes to the taxes list with the
 * same page data.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.ghiseul.GhiseulPayTaxRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemsKeyValueNotDefinedResponse;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulGetCommissionPresenter;
import com.obledor.com.bt.network.views.ghiseul.GhiseulGetCommissionView;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Handles pay Ghiseul tax system.
 *
 * @see R.layout#fragment_ghiseul_pay
 */
public class GhiseulTaxesPayFragment extends BaseFragment implements GhiseulGetCommissionView {
    /**
     * Keys under which the page data's other-data map carries the chosen product and debit.
     */
    public static final String PAGEDATA_SELECTED_PRODUCT = "PAGEDATA_SELECTED_PRODUCT";
    public static final String PAGEDATA_SELECTED_TAX = "PAGEDATA_SELECTED_TAX";
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.GHISEUL_PAY_TAXES;
    /**
     * Tag sent with every commission request, taken from the class's hash code, so it is the same
     * for every instance within one run.
     */
    public static final int COMPONENT_TAG = GhiseulTaxesPayFragment.class.hashCode();

    /**
     * Assigned by Moxy through the presenters binder and never created in this class.
     */
    @InjectPresenter
    GhiseulGetCommissionPresenter ghiseulGetCommissionPresenter;

    private SuperRelativeLayout rootView;

    private Unbinder unbinder;

    @BindView(R.id.amount_et)
    FloatLabelEditText amountEt;

    @BindView(R.id.continueBt)
    MyButton continueBt;

    /**
     * Stays null when the page data has no order number.
     */
    private String orderNumber;
    private CustomerProduct selectedProduct;
    private GhiseulGetDebitsResponse.Debit selectedTax;

    /**
     * Built again on each continue click, completed in onGetCommissionSuccess, and reused
     * unchanged by a retry.
     */
    private GhiseulPayTaxRequest request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated before binding because ButterKnife needs the root to find
        // amountEt and continueBt, and initUI uses both of them.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_ghiseul_pay, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });
        // The Unbinder is kept so onDestroyView can clear the bound view references.
        unbinder = ButterKnife.bind(this, rootView);

        initUI();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment does not hold the destroyed hierarchy; the next
        // onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetCommissionSuccess(List<GenericItemsKeyValueNotDefinedResponse.Item> items) {
        // Only the first returned item is used, and it supplies both the commission amount and its
        // currency.
        request.setComission(items.get(0).getAmount());
        request.setCurrency(items.get(0).getCurrency());

        goToToStep2(ghiseulGetCommissionPresenter.buildWorkFlowObject(trx,request, selectedProduct));
    }

    @Override
    public void onGetCommissionFail(String errorMessage, ErrorObj errorObj) {
        // A retry resends the request that failed and does not read the amount field again.
        showAlertOfRetry(errorMessage, this::getCommission);
    }

    @OnClick(R.id.continueBt)
    public void onClick() {
        // The amount is parsed from the field's current text. The debit, product and order number
        // come from initUI, and the fourth argument is passed as null.
        request=ghiseulGetCommissionPresenter.generateRequest(selectedTax, selectedProduct, orderNumber,null,new BigDecimal(amountEt.getText()));

        getCommission();
    }

    @Override
    public boolean onBackPressed() {
        // Goes to the taxes list through a named workflow action and passes this screen's page
        // data along.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_GHISEUL_TAXES_LIST_TAG", getPageData());
        return true; // don't call super.onBackPressed()
    }

    private void getCommission() {
        ghiseulGetCommissionPresenter.getCommission(COMPONENT_TAG,request);
    }


    private void initUI() {
        // Each value is read only when its key is present, so a missing key leaves its field null.
        if (getPageData().containsInOtherData(PAGEDATA_SELECTED_PRODUCT)) {
            selectedProduct = (CustomerProduct) getPageData().getOtherData().get(PAGEDATA_SELECTED_PRODUCT);
        }

        if (getPageData().containsInOtherData(PAGEDATA_SELECTED_TAX)) {
            selectedTax = (GhiseulGetDebitsResponse.Debit) getPageData().getOtherData().get(PAGEDATA_SELECTED_TAX);
        }

        if (getPageData().containsInOtherData("PAGEDATA_ORDER_NUMBER")) {
            orderNumber = (String) getPageData().getOtherData().get("PAGEDATA_ORDER_NUMBER");
        }

        // These section objects fill parts of the layout and are not kept.
        new GhiseulSectionSelectedProduct(rootView.findViewById(R.id.genericProductContainerFl), selectedProduct);
        new GhiseulSectionTo(rootView, getString(R.string.ghiseul_pay_label_to), selectedTax);
        new GhiseulSectionDetails(rootView, getString(R.string.ghiseul_pay_label_tax_details), selectedTax, selectedProduct);

        // These lines need both the product and the debit. For a debit of 150, the field shows 150
        // formatted in the product's currency, and the max validation rejects any larger amount
        // with the invalid-amount message.
        amountEt.setCurrency(selectedProduct.getCurrency());
        amountEt.setText(FormatterClass.formatAmount(String.valueOf(selectedTax.getAmount()), selectedProduct.getCurrency()));
        // Clearing first means a recreated view does not stack a second copy of each validator.
        amountEt.clearExtraValidations();
        amountEt.addExtraValidation(ValidationClass.defaultAmountValidation(getResources().getString(R.string.ghiseul_pay_invalid_amount)));
        amountEt.addExtraValidation(ValidationClass.maxAmountValidation(selectedTax.getAmount(), getResources().getString(R.string.ghiseul_pay_invalid_amount)));

        continueBt.setTargetGroup(rootView);
    }

    /**
     * Sends the data to confirmation step.
     * @param workflowObject Contains transaction details
     *
     * @see NewGenericConfirmationActivity
     */
    public void goToToStep2(MobileTransactionWorkflowObject workflowObject) {
        // The workflow object travels under the key genericOperationBundleObject, the same key
        // that onActivityResult reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", workflowObject);

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);

        // The request code lets onActivityResult recognise the result of this confirmation.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The confirmation activity returns the workflow object under the same key it was
                // given.
                MobileTransactionWorkflowObject transactionOperationBundleBody = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");

                if(transactionOperationBundleBody != null){

                    // Turns on the PDF export and email options. These are skipped when no object
                    // came back, and then the done fragment receives null.
                    transactionOperationBundleBody.setExportPdfOption(true);
                    transactionOperationBundleBody.setSendEmailOption(true);
                }

                NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(transactionOperationBundleBody);

                // Other result codes, such as a cancel, leave this screen unchanged.
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
            }
        }
    }

}
