/*
 * Shows a loan's repayment schedule. onCreate puts a product chooser that offers only loans into
 * the chooser frame, preselecting the page data's product when there is one. When the customer
 * picks a loan, onProductSelected clears the list and asks the presenter for that loan's plan. The
 * answer comes through onGetPaymentPlanSuccess, which turns every installment of every returned
 * item into six key-value rows, or shows a warning when there are none; onGetPaymentPlanFailed
 * shows the error. rootView and itemsContainer are set in onCreateView, so these callbacks rely on
 * the view existing.
 */
package com.obledor.com.bt.btprivate.loan.paymentplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.NewGenericInputSubDetailsFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.request.LoanPaymentPlanRequest;
import com.obledor.com.bt.network.objects.responses.LoanPaymentPlanResponse;
import com.obledor.com.bt.network.presenters.LoanPaymentPlanPresenter;
import com.obledor.com.bt.network.views.LoanPaymentPlanInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.list.GenericBinderViewHolderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import retrofit2.Response;

/**
 * The repayment plan of a loan: the customer picks one of their loans and every installment of
 * its plan is listed with its date, principal, interest, fees and total.
 */
public class PaymentPlanFragment extends NewGenericInputSubDetailsFragment implements ProductChooserInterface, LoanPaymentPlanInputView {

    /**
     * Passed with the transaction check and with every plan request made here.
     */
    private static final Integer COMPONENT_TAG = PaymentPlanFragment.class.hashCode();
    /**
     * The only product type the chooser is given.
     */
    private static final int LOAN_PRODUCT_TYPE = 12;

    /**
     * Supplies the transaction id for the check and the chooser, and the name used as the action
     * bar title.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.LOAN_PAYMENT_PLAN;

    /**
     * Package-private so PaymentPlanFragment$$PresentersBinder, in the same package, can assign
     * it.
     */
    @InjectPresenter
    LoanPaymentPlanPresenter loanPaymentPlanPresenter;

    private SuperRelativeLayout rootView;
    private LinearLayout itemsContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);

        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(LOAN_PRODUCT_TYPE);
        ProductChooserConfig productChooserConfig = new ProductChooserConfig().setTransactionId(trx.getTrxId()).setProductTypes(productTypes);
        // A product number in the page data is preselected, along with the product's id when a
        // product object is present. A null or empty number leaves the chooser with no
        // preselection.
        if (getPageData() != null && !TextUtils.isEmpty(getPageData().getSelectedProductNumber())) {
            productChooserConfig.setProductNumberSelected(getPageData().getSelectedProductNumber(),
                    getPageData().getSelectedProduct() != null ? getPageData().getSelectedProduct().getId() : null);
        }
        // replace, not add, so the chooser frame ends up holding only this chooser.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, ProductChooserFragment.newInstance(productChooserConfig)).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loan_payment_plan, container, false);
        itemsContainer = rootView.findViewById(R.id.payment_plan_items_ll);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        formatToolbarIcons();
        return rootView;
    }

    /**
     * A null product is ignored; anything else is the chosen loan.
     */
    @Override
    public void onProductSelected(Object product) {
        if (product != null) {
            CustomerProduct loan = (CustomerProduct) product;
            setSelectedProductBack(loan);
            // Cleared before the request, so rows from a previously chosen loan do not stay on
            // screen while the new plan loads or if the request fails.
            itemsContainer.removeAllViews();
            // Only the loan number is sent; the first request field stays null.
            loanPaymentPlanPresenter.getPaymentPlan(COMPONENT_TAG, new LoanPaymentPlanRequest(null, loan.getNumber()));
        }
    }

    @Override
    public void onGetPaymentPlanSuccess(Response<LoanPaymentPlanResponse> response) {
        List<KeyValueObject> rows = new ArrayList<>();
        // A null response, body, result or items list all leave rows empty and lead to the warning
        // below.
        LoanPaymentPlanResponse body = response != null ? response.body() : null;
        if (body != null && body.getResult() != null && body.getResult().getItems() != null) {
            for (LoanPaymentPlanResponse.Items items : body.getResult().getItems()) {
                // Items without a payments list are skipped instead of failing.
                if (items.getLoanPayments() != null) {
                    for (LoanPaymentPlanResponse.LoanPayments payment : items.getLoanPayments()) {
                        addInstallmentRows(rows, payment);
                    }
                }
            }
        }
        // Example: a plan of 3 installments gives 18 rows. A plan with no installments leaves rows
        // empty, so only the warning is shown.
        if (rows.isEmpty()) {
            showWarningMessage(rootView, getResources().getString(R.string.payment_plan_empty));
        } else {
            // Hides a warning left over from an earlier loan that had no plan.
            hideWarningMessage(rootView);
            new GenericBinderViewHolderHelper().buildKeyValuesList(itemsContainer, rows);
        }
    }

    /**
     * One installment: its number heads its rows.
     */
    private void addInstallmentRows(List<KeyValueObject> rows, LoanPaymentPlanResponse.LoanPayments payment) {
        // All four amounts of the installment are formatted with the installment's own currency.
        String currency = payment.getCurrencyId();
        // The installment heading goes on the date row, the first of the six, so it leads the
        // group.
        rows.add(new KeyValueObject(getString(R.string.payment_plan_payment_date), DateUtils.formatDate(payment.getPaymentDate()),
                getString(R.string.payment_plan_installment, payment.getInstallmentNumber())));
        rows.add(new KeyValueObject(getString(R.string.payment_plan_principal), amount(payment.getPrincipalValue(), currency)));
        rows.add(new KeyValueObject(getString(R.string.payment_plan_interest), amount(payment.getInterestValue(), currency)));
        rows.add(new KeyValueObject(getString(R.string.payment_plan_fees), amount(payment.getTaxValue(), currency)));
        rows.add(new KeyValueObject(getString(R.string.payment_plan_total), amount(payment.getPaymentValue(), currency)));
        rows.add(new KeyValueObject(getString(R.string.payment_plan_status), payment.getSituationDescription()));
    }

    private String amount(BigDecimal value, String currency) {
        // A null amount stays null instead of being formatted. toPlainString keeps exponent
        // notation out of the text: 1E+3 becomes 1000 before it is formatted.
        return value == null ? null : FormatterClass.formatAmountAddCurrencyAtEnd(value.toPlainString(), currency);
    }

    @Override
    public void onGetPaymentPlanFailed(String error, ErrorObj errorObj) {
        // Only the message text is shown.
        showErrorMessage(rootView, error);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
}
