/*
 * Shows the eligible credit types as a list of tappable titles and reports the tapped credit to a
 * listener. Items are stored by BaseRecyclerViewAdapter and filled in by the fragment through
 * setItems. Each ViewHolder binds its title view with ButterKnife and, on bind, shows the credit's
 * loan type and routes clicks on that title to OnCreditTypeInteractionListener.
 */
package com.obledor.com.bt.btprivate.loan.simulator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.changecardlimits.base.BaseRecyclerViewAdapter;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;

public class LoanSimulatorNavigationAdapter extends BaseRecyclerViewAdapter<EligibleCreditResponse.ElegibleCredit, LoanSimulatorNavigationAdapter.ViewHolder> {

    public interface OnCreditTypeInteractionListener {
        void onCreditTypeClicked(EligibleCreditResponse.ElegibleCredit eligibleCredit);
    }

    /**
     * The listener may stay null; clicks are then ignored.
     */
    private OnCreditTypeInteractionListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.list_item_loan_simulator);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public void setOnCreditTypeInteractionListener(OnCreditTypeInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder is an inner class so its click handler reads the adapter's current listener when
     * the click happens, not when the row was bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.creditTitleTextView)
        protected BTTextView creditTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills creditTitleTextView here, so the view is ready before the
            // first bind call.
            ButterKnife.bind(this, itemView);
        }

        public void bind(EligibleCreditResponse.ElegibleCredit eligibleCredit) {
            creditTitleTextView.setText(eligibleCredit.getLoanType());
            // The click handler is replaced on every bind, so a recycled row reports its current
            // credit; only the title view reacts to taps, not the whole row.
            creditTitleTextView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCreditTypeClicked(eligibleCredit);
                }
            });
        }
    }
}
