/*
 * Lists eligible deposits with their rate, period and minimum amount, and lets one row at a time
 * expand to show rollover and capitalization choices. It keeps two lists read at the same
 * positions: the plain deposits and their rollover variants. openPos marks the expanded row, and
 * two maps keep each row's radio answers across rebinds. Every checked radio goes through
 * onViewClicked, which records the answer, sets flags on the chosen deposit object and reports it
 * to the listener. Binding the open row also reports that row's plain deposit. getItemViewType
 * returns the position, so rows never share a view type.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.HashMap;
import java.util.List;

public class NewDepositOptionsAdapter extends RecyclerView.Adapter<NewDepositOptionsAdapter.ViewHolder> {

    private List<GetEligibleDepositsResponse.EligibleDeposit> eligibleDepositList;
    /**
     * onViewClicked reads this list at the same position as eligibleDepositList, so it must be at
     * least as long. existRolloverOption matches entries by memo characters instead.
     */
    private List<GetEligibleDepositsResponse.EligibleDeposit> eligibleDepositWithRolloverList;
    private NewDepositOptionsAdapterListener listener;

    /**
     * Position of the expanded row; -1 means no row is open.
     */
    private int openPos = -1;
    /**
     * Maps a position to its last rollover answer, true for yes. A missing key means the row has
     * no answer yet and both buttons are shown unchecked.
     */
    private HashMap<Integer, Boolean> rolloverStateArray = new HashMap<>();
    private HashMap<Integer, Boolean> capitalizationStateArray = new HashMap<>();

    public NewDepositOptionsAdapter(List<GetEligibleDepositsResponse.EligibleDeposit> eligibleDepositList, List<GetEligibleDepositsResponse.EligibleDeposit> eligibleDepositWithRolloverList, NewDepositOptionsAdapterListener listener) {

        this.eligibleDepositList = eligibleDepositList;
        this.eligibleDepositWithRolloverList = eligibleDepositWithRolloverList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_options_new_deposit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GetEligibleDepositsResponse.EligibleDeposit eligibleDepositItem = eligibleDepositList.get(position);

        // The rate is shown with two decimals followed by a percent sign.
        String interestRateStr = FormatterClass.formatNumberToDisplayXDecimals(eligibleDepositItem.getInterestrate(), 2) + "%";
        holder.interestTv.setText(interestRateStr);

        // A period greater than 1 uses the plural string: 1 gives the singular form and 12 gives
        // the plural.
        if (Integer.valueOf(eligibleDepositItem.getPeriod()).compareTo(1) > 0) {
            holder.periodTv.setText(String.format(holder.itemView.getResources().getString(R.string.new_deposit_months_android), eligibleDepositItem.getPeriod()));
        } else {
            holder.periodTv.setText(String.format(holder.itemView.getResources().getString(R.string.new_deposit_month_android), eligibleDepositItem.getPeriod()));
        }
        holder.minAmountTv.setText(eligibleDepositItem.getMinimumamount() + " " + eligibleDepositItem.getCurrency());

        // The open row is reported to the listener as its plain deposit every time it is bound,
        // not only when it is first opened.
        if (position == openPos) {
            holder.optionsLl.setVisibility(View.VISIBLE);
            holder.itemView.setForeground(holder.itemView.getResources().getDrawable(R.drawable.selected_item_border));
            listener.onEligibleDepositSelected(eligibleDepositItem);
        } else {
            holder.optionsLl.setVisibility(View.GONE);
            holder.itemView.setForeground(null);
        }

        // With no rollover variant, yes is disabled and no is forced on. The saved capitalization
        // answer is not restored in this branch.
        if (!existRolloverOption(eligibleDepositItem)) {
            holder.rolloverRbYes.setEnabled(false);
            holder.rolloverRbNo.setChecked(true);
        } else {

            holder.rolloverRbYes.setEnabled(true);

            if (rolloverStateArray.get(position) != null) {

                holder.rolloverRbYes.setChecked(rolloverStateArray.get(position));
                holder.rolloverRbNo.setChecked(!rolloverStateArray.get(position));

            } else {
                holder.rolloverRbYes.setChecked(false);
                holder.rolloverRbNo.setChecked(false);
            }


            // The capitalization answer is restored only for rows that offer rollover.
            if (capitalizationStateArray.get(position) != null) {

                holder.capitalizationRbYes.setChecked(capitalizationStateArray.get(position));
                holder.capitalizationRbNo.setChecked(!capitalizationStateArray.get(position));
            } else {
                holder.capitalizationRbYes.setChecked(false);
                holder.capitalizationRbNo.setChecked(false);
            }
        }

        // The listeners are attached after the checked states above are restored, so those
        // restores don't run through these new listeners. Only a button becoming checked is
        // handled; unchecking is ignored.
        holder.rolloverRbNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) onViewClicked(buttonView, holder, position);
        });
        holder.rolloverRbYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) onViewClicked(buttonView, holder, position);
        });

        holder.capitalizationRbNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) onViewClicked(buttonView, holder, position);
        });
        holder.capitalizationRbYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) onViewClicked(buttonView, holder, position);
        });
    }

    /**
     * Example: with rollover yes on row 2, the capitalization section is shown and 2 maps to true.
     * rolloverValue stays true, so the rollover variant at 2 gets rollover true and capitalization
     * false and is sent to onEligibleDepositWithRolloverSelected. Rollover no sends the plain
     * deposit with rollover false. Any other id sets rolloverValue to null, which also sends the
     * plain deposit.
     */
    public void onViewClicked(View view, ViewHolder holder, int position) {

        // Capitalization choices are only offered with rollover, so they keep the rollover deposit
        Boolean rolloverValue = true;
        Boolean capitalizationValue = false;
        GetEligibleDepositsResponse.EligibleDeposit eligibleDepositValue = eligibleDepositList.get(position);

        // The plain deposit's capitalization is cleared before the switch on every call.
        eligibleDepositValue.setCapitalization(capitalizationValue);

        switch (view.getId()) {

            case R.id.rollover_rb_yes:

                holder.capitalizationCl.setVisibility(View.VISIBLE);

                rolloverStateArray.put(position, true);
                break;

            case R.id.rollover_rb_no:

                holder.capitalizationCl.setVisibility(View.GONE);

                rolloverStateArray.put(position, false);
                rolloverValue = false;
                break;

            case R.id.capitalization_rb_yes:
                capitalizationStateArray.put(position, true);
                capitalizationValue = true;
                break;

            case R.id.capitalization_rb_no:

                capitalizationStateArray.put(position, false);
                capitalizationValue = false;
                break;

            default:
                rolloverValue = null;
                break;
        }
        // A null rolloverValue, from an unknown id, takes the plain-deposit branch in the same way
        // as false.
        if (rolloverValue != null && rolloverValue) {

            GetEligibleDepositsResponse.EligibleDeposit eligibleDepositValueNew = eligibleDepositWithRolloverList.get(position);
            eligibleDepositValueNew.setRollover(true);
            eligibleDepositValueNew.setCapitalization(capitalizationValue);

            listener.onEligibleDepositWithRolloverSelected(eligibleDepositValueNew);
        } else {

            eligibleDepositValue.setRollover(false);
            eligibleDepositValue.setCapitalization(capitalizationValue);


            listener.onEligibleDepositSelected(eligibleDepositValue);


        }

    }

    /**
     * A deposit has a rollover option when some rollover entry has the same characters at indexes
     * 2 and 3 of its account memo. Every memo must be at least four characters long, or substring
     * throws.
     */
    private boolean existRolloverOption(GetEligibleDepositsResponse.EligibleDeposit eligibleDepositItem) {
        for (GetEligibleDepositsResponse.EligibleDeposit ed : eligibleDepositWithRolloverList) {

            if ((ed.getAccountmemos().substring(2, 4)).equals(eligibleDepositItem.getAccountmemos().substring(2, 4))) {

                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        return eligibleDepositList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With one view type per position, a holder is reused only for rows at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface NewDepositOptionsAdapterListener {

        void onEligibleDepositSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit);

        void onEligibleDepositWithRolloverSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rollover_rb_yes)
        RadioButton rolloverRbYes;
        @BindView(R.id.rollover_rb_no)
        RadioButton rolloverRbNo;
        @BindView(R.id.rollover_rg)
        RadioGroup rolloverRg;
        @BindView(R.id.rollover_cl)
        ConstraintLayout rolloverCl;

        @BindView(R.id.capitalization_rb_yes)
        RadioButton capitalizationRbYes;
        @BindView(R.id.capitalization_rb_no)
        RadioButton capitalizationRbNo;
        @BindView(R.id.capitalization_rg)
        RadioGroup capitalizationRg;
        @BindView(R.id.capitalization_cl)
        ConstraintLayout capitalizationCl;

        @BindView(R.id.options_ll)
        LinearLayout optionsLl;
        @BindView(R.id.period_tv)
        TextView periodTv;
        @BindView(R.id.min_amount_tv)
        TextView minAmountTv;
        @BindView(R.id.interest_tv)
        TextView interestTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // notifyItemChanged only schedules a rebind, which runs after openPos has been
            // updated. Clicking row 5 while row 3 is open rebinds row 3 as closed and row 5 as
            // open. Clicking the open row again just rebinds it, and it stays open.
            itemView.setOnClickListener(v -> {

                int lastOpenState = getAdapterPosition();

                notifyItemChanged(openPos);

                if (openPos != lastOpenState) {
                    openPos = lastOpenState;

                    notifyItemChanged(openPos);
                }
            });
        }
    }
}
