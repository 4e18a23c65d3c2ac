/*
 * Shows a loan's payment plan as expandable rows built on BaseExpandableAdapter. Each row has a
 * header with the payment date and amount and a detail list with repayment, principal, interest,
 * commission, up to three deferred amounts and the remaining balance. bindViewHolderToData fills
 * the texts, shows or hides each deferred row, and then stripes the visible detail rows. Payment
 * amounts use each payment's own currency id; the balance uses the currency passed to the adapter.
 */
package com.obledor.com.bt.adapters.loans;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.BaseExpandableAdapter;
import com.obledor.com.bt.adapters.BaseExpandableViewHolder;
import com.obledor.com.bt.network.objects.responses.LoanPaymentPlanResponse;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

public class LoanPaymentsAdapter extends BaseExpandableAdapter<LoanPaymentPlanResponse.LoanPayments, LoanPaymentsAdapter.ViewHolder> {

    /**
     * Used only for the loan balance line; every other amount uses the payment's own currency id.
     */
    private String selectedLoanCurrency;

    public LoanPaymentsAdapter(List<LoanPaymentPlanResponse.LoanPayments> items, String selectedLoanCurrency) {
        super(items);
        this.selectedLoanCurrency = selectedLoanCurrency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_loan_payment_plan, parent, false);
        // The adapter passes itself as the holder's click listener.
        return new ViewHolder(view, this);
    }

    /**
     * An inner class rather than a static one, so bindViewHolderToData can read
     * selectedLoanCurrency from the adapter.
     */
    public class ViewHolder extends BaseExpandableViewHolder<LoanPaymentPlanResponse.LoanPayments> {

        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.subTitleTv)
        TextView subTitleTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.amountHeaderTv)
        TextView amountHeaderTv;
        @BindView(R.id.amountDetailsTv)
        TextView dateDetailsTv;
        @BindView(R.id.repaymentAmountTv)
        TextView repaymentAmountTv;
        @BindView(R.id.principalDueTv)
        TextView principalDueTv;
        @BindView(R.id.interestDueTv)
        TextView interestDueTv;
        @BindView(R.id.commissionDueTv)
        TextView commissionDueTv;
        @BindView(R.id.commissionDueLl)
        LinearLayout commissionDueLl;
        @BindView(R.id.outOfDefPriTv)
        TextView outOfDefPriTv;
        @BindView(R.id.outOfDefPriLl)
        LinearLayout outOfDefPriLl;
        @BindView(R.id.outOfDefIntTv)
        TextView outOfDefIntTv;
        @BindView(R.id.outOfDefIntLl)
        LinearLayout outOfDefIntLl;
        @BindView(R.id.outOfOverCoTv)
        TextView outOfOverCoTv;
        @BindView(R.id.outOfOverCoLl)
        LinearLayout outOfOverCoLl;
        @BindView(R.id.loanBalanceTv)
        TextView loanBalanceTv;
        @BindView(R.id.listDetailsLl)
        LinearLayout listDetailsLl;

        public ViewHolder(View itemView, OnClickListener mOnClickListener) {
            super(itemView, mOnClickListener);
        }

        @Override
        public void bindViewHolderToData(LoanPaymentPlanResponse.LoanPayments data) {
            // Each payment carries its own currency id, used for every amount in this row except
            // the balance.
            String selectedCurrency = data.getCurrencyId();

            dateTv.setText(FormatterClass.formatDateToDisplay(data.getPaymentDate()));
            // A payment value of 150.00 with currency id EUR shows as "150.00 EUR";
            // getPaymentValue, getTaxValue and getDebtValue must not be null since toString is
            // called on them.
            amountHeaderTv.setText(String.format("%1$s %2$s", data.getPaymentValue().toString(), selectedCurrency));

            dateDetailsTv.setText(FormatterClass.formatDateToDisplay(data.getPaymentDate()));
            repaymentAmountTv.setText(String.format("%1$s %2$s", data.getPaymentValue().toString(), selectedCurrency));
            // Principal and interest go straight into String.format without toString, so a null
            // value prints as the text null.
            principalDueTv.setText(String.format("%1$s %2$s", data.getPrincipalValue(), selectedCurrency));
            interestDueTv.setText(String.format("%1$s %2$s", data.getInterestValue(), selectedCurrency));
            commissionDueTv.setText(String.format("%1$s %2$s", data.getTaxValue().toString(), selectedCurrency));


            // The deferred amounts come from the payment's extended properties under a fixed key,
            // as a string.
            String deferredPrincipal = AccountsHelper.getValuefromExtendedPropertiesDefaultName(data.getExtendedProperties(), "OUT_OF_WHICH_DEFERRED_PRINCIPAL");
            // The deferred principal row shows only when its value is neither empty nor "0".
            setValueIfNotZero(outOfDefPriTv, deferredPrincipal, outOfDefPriLl);

            String deferredInterest = AccountsHelper.getValuefromExtendedPropertiesDefaultName(data.getExtendedProperties(), "OUT_OF_WHICH_DEFERRED_INTEREST");
            setValueIfNotZero(outOfDefIntTv, deferredInterest, outOfDefIntLl);

            String deferredCommission = AccountsHelper.getValuefromExtendedPropertiesDefaultName(data.getExtendedProperties(), "OUT_OF_WHICH_DEFERRED_COMISSION");
            setValueIfNotZero(outOfOverCoTv, deferredCommission, outOfOverCoLl);


            // The balance reads selectedLoanCurrency, so it can show a different currency code
            // than the payment lines above.
            loanBalanceTv.setText(String.format("%1$s %2$s", data.getDebtValue().toString(), selectedLoanCurrency));


            // Runs after every setVisibility call above, so the striping follows the rows that are
            // shown for this payment.
            adjustBackground();
        }

        /**
         * Only an empty value or the exact text "0" hides the row; "0.00" still shows. When the
         * row is hidden its text is left unchanged.
         */
        private void setValueIfNotZero(TextView tv, String value, View layoutParent) {
            if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("0")) {
                layoutParent.setVisibility(View.VISIBLE);
                tv.setText(value);
            } else {
                layoutParent.setVisibility(View.GONE);
            }
        }

        // Alternates row backgrounds across the visible detail rows only
        private void adjustBackground() {

            Resources resources = listDetailsLl.getContext().getResources();

            // Only visible children advance the counter: with children A visible, B gone and C
            // visible, A gets windowBackground and C transparent.
            int nextVisibleChild = 0;
            for (int i = 0; i < listDetailsLl.getChildCount(); i++) {
                View currentView = listDetailsLl.getChildAt(i);
                if (currentView.getVisibility() == View.VISIBLE) {
                    currentView.setBackgroundColor(nextVisibleChild % 2 == 0 ? resources.getColor(R.color.windowBackground) : resources.getColor(R.color.transparent));
                    nextVisibleChild++;
                }
            }

        }
    }
}
