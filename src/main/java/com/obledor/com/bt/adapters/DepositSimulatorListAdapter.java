/*
 * Binds a list of deposit simulator results into expandable RecyclerView rows, and at most one row
 * is open at a time. The open row's position lives in openPos; a click on any row sets or clears
 * it and then rebinds the whole list. Each bind picks one of three detail tables for the result.
 * It uses an interest-rate table when the result has rates, a periodicity table when its first
 * periodicity is in RON, and otherwise a USD/EUR table that pairs USD and EUR periodicities by
 * their order. Table rows are inflated anew on every bind, with even rows shaded, and one part of
 * the minimum-amount text under the table is set in bold.
 */
package com.obledor.com.bt.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.DepositSimulatorResponse;
import com.obledor.com.bt.utils.TextAppearanceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class DepositSimulatorListAdapter extends RecyclerView.Adapter<DepositSimulatorListAdapter.ViewHolder> {

    /**
     * Parent from the latest onCreateViewHolder call. The fill methods inflate detail rows against
     * it, so they rely on at least one holder having been created first.
     */
    private ViewGroup container;
    /**
     * Inflater cached in onCreateViewHolder and reused by the fill methods for every detail row.
     */
    private LayoutInflater inflater;
    private List<DepositSimulatorResponse.Result.DepositSimulatorResult> depositSimulatorList;
    /**
     * Adapter position of the single expanded row, or -1 when every row is collapsed; only the row
     * click listener changes it.
     */
    private int openPos = -1;
    private Context context;

    public DepositSimulatorListAdapter(Context context, List<DepositSimulatorResponse.Result.DepositSimulatorResult> depositSimulatorList) {
        this.context = context;
        this.depositSimulatorList = depositSimulatorList;
    }

    @Override
    public DepositSimulatorListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Caching the inflater and parent here lets the fill methods inflate rows later without a
        // parent of their own.
        inflater = LayoutInflater.from(parent.getContext());
        this.container = parent;
        View v = inflater.inflate(R.layout.adapter_deposit_simulator, parent, false);
        return new DepositSimulatorListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DepositSimulatorListAdapter.ViewHolder holder, int position) {
        DepositSimulatorResponse.Result.DepositSimulatorResult depositSimulator = (DepositSimulatorResponse.Result.DepositSimulatorResult) depositSimulatorList.get(position);
        holder.depositNameTv.setText(depositSimulator.getName());
        // The arrow sits at 0 degrees on the open row and at 180 on collapsed ones. A collapsed
        // row hides all three tables and the info text.
        if (position == openPos) {
            holder.arrowIv.setRotation(0);
            // This three-way test must match the one that builds the tables below, or an open row
            // would show a table that was not filled for this item.
            if (depositSimulator.getInterestRates() != null && depositSimulator.getInterestRates().size() > 0) {
                holder.depositInfoRatesLl.setVisibility(View.VISIBLE);
                // The minimum-amount label is filled only for a non-empty currency; otherwise it
                // keeps whatever text the view already has.
                if(!TextUtils.isEmpty(depositSimulator.getCurrency())){
                    holder.depositInfoMinAmount.setText(String.format(context.getString(R.string.deposit_sim_min_amount), depositSimulator.getCurrency()));
                }
                holder.depositInfoPeriodicityLl.setVisibility(View.GONE);
                holder.depositInfoPeriodicityUsdEurLl.setVisibility(View.GONE);
            } else if (depositSimulator.getPeriodicities() != null && depositSimulator.getPeriodicities().size() > 0
                    && ((DepositSimulatorResponse.Result.DepositPeriodicity) depositSimulator.getPeriodicities().get(0)).getCurrency().equals("RON")) {
                holder.depositInfoRatesLl.setVisibility(View.GONE);
                holder.depositInfoPeriodicityLl.setVisibility(View.VISIBLE);
                holder.depositInfoPeriodicityUsdEurLl.setVisibility(View.GONE);
            } else {
                // Reached both for a first periodicity outside RON and for a result with no rates
                // and no periodicities, which then shows an empty USD/EUR table.
                holder.depositInfoRatesLl.setVisibility(View.GONE);
                holder.depositInfoPeriodicityLl.setVisibility(View.GONE);
                holder.depositInfoPeriodicityUsdEurLl.setVisibility(View.VISIBLE);
            }

            holder.depositInfoTv.setVisibility(View.VISIBLE);
        } else {
            holder.arrowIv.setRotation(180);
            holder.depositInfoRatesLl.setVisibility(View.GONE);
            holder.depositInfoPeriodicityLl.setVisibility(View.GONE);
            holder.depositInfoPeriodicityUsdEurLl.setVisibility(View.GONE);
            holder.depositInfoTv.setVisibility(View.GONE);
        }

        // Running position of each detail row within its table; even values get the shaded
        // background.
        int index = 0;

        // Tables are rebuilt for collapsed rows too, so the hidden layouts hold the current item's
        // rows. Only the chosen table is cleared; the other two keep their old rows but are not
        // shown.
        if (depositSimulator.getInterestRates() != null && depositSimulator.getInterestRates().size() > 0) {
            holder.depositInfoRatesDetailsLl.removeAllViews();
            for (DepositSimulatorResponse.Result.InterestRate interestRate : depositSimulator.getInterestRates()) {
                fillInterestRateItem(index, holder.depositInfoRatesDetailsLl, interestRate);
                // Counted even when fillInterestRateItem skips a null rate, so shading follows
                // list position rather than drawn rows.
                index++;
            }
        } else if (depositSimulator.getPeriodicities() != null && depositSimulator.getPeriodicities().size() > 0
                && ((DepositSimulatorResponse.Result.DepositPeriodicity) depositSimulator.getPeriodicities().get(0)).getCurrency().equals("RON")) {
            holder.depositInfoPeriodicityDetailsLl.removeAllViews();
            for (DepositSimulatorResponse.Result.DepositPeriodicity depositPeriodicity : depositSimulator.getPeriodicities()) {
                fillPeriodicityItem(index, holder.depositInfoPeriodicityDetailsLl, depositPeriodicity);
                index++;
            }
        } else {
            // Periodicities are split by currency, and any currency other than USD or EUR is left
            // out of this table.
            holder.depositInfoPeriodicityUsdEurDetailsLl.removeAllViews();
            List<DepositSimulatorResponse.Result.DepositPeriodicity> depositPeriodicityUsds = new ArrayList<>();
            List<DepositSimulatorResponse.Result.DepositPeriodicity> depositPeriodicityEurs = new ArrayList<>();
            // A null periodicity list is read as empty, which leaves the table with no rows.
            for (DepositSimulatorResponse.Result.DepositPeriodicity depositPeriodicity : depositSimulator.getPeriodicities() != null
                    ? depositSimulator.getPeriodicities() : new ArrayList<DepositSimulatorResponse.Result.DepositPeriodicity>()) {
                switch (depositPeriodicity.getCurrency()) {
                    case "USD":
                        depositPeriodicityUsds.add(depositPeriodicity);
                        break;
                    case "EUR":
                        depositPeriodicityEurs.add(depositPeriodicity);
                        break;

                }
            }
            // counter and index both start at zero and rise together, so counter is the row
            // position passed on for shading.
            int counter = 0;
            // Rows run to the longer list's length. With three USD and two EUR periodicities, max
            // is 3: rows 0 and 1 are drawn, and row 2 has no EUR partner.
            int max = depositPeriodicityUsds.size() >= depositPeriodicityEurs.size()
                    ? depositPeriodicityUsds.size() : depositPeriodicityEurs.size();
            while (index < max) {
                // The shorter list yields null past its end; such rows are skipped by fillPeriodicityUsdEurItem
                fillPeriodicityUsdEurItem(counter, holder.depositInfoPeriodicityUsdEurDetailsLl,
                        index < depositPeriodicityUsds.size() ? depositPeriodicityUsds.get(index) : null,
                        index < depositPeriodicityEurs.size() ? depositPeriodicityEurs.get(index) : null);
                index++;
                counter++;
            }
        }
        // Runs for every row, open or not, so the info text is ready before the row expands.
        fillDepositInfoText(holder.depositInfoTv, depositSimulator.getMinAmount());
    }

    /**
     * Adds one rate row showing the percentage and the amount; a null rate adds nothing.
     */
    private void fillInterestRateItem(int index, LinearLayout rateDetailsLl, DepositSimulatorResponse.Result.InterestRate interestRate) {
        if(interestRate!=null) {
            // Inflated against the cached container only to get layout parameters, then attached
            // to the rates layout by addView below.
            ViewGroup rowView = (ViewGroup) inflater.inflate(R.layout.deposit_simulator_adapter_item_rate, container, false);
            TextView rateValueTv = rowView.findViewById(R.id.rate_value_tv);
            TextView rateAmountTv = rowView.findViewById(R.id.rate_amount_tv);

            rateValueTv.setText(interestRate.getPercentage());
            rateAmountTv.setText(interestRate.getAmount());

            // Even positions (0, 2, 4…) get the shaded color. Odd ones keep the layout's default
            // background, because each row view is freshly inflated.
            if (index%2 == 0) {
                rowView.setBackgroundColor(context.getResources().getColor(R.color.alternating_color_1));
            }

            rateDetailsLl.addView(rowView);
        }
    }

    /**
     * Adds one RON periodicity row with its period and its classic and revolving values; a null
     * entry adds nothing.
     */
    private void fillPeriodicityItem(int index, LinearLayout periodicityLl, DepositSimulatorResponse.Result.DepositPeriodicity depositPeriodicity) {
        if(depositPeriodicity!=null) {
            ViewGroup rowView = (ViewGroup) inflater.inflate(R.layout.deposit_simulator_adapter_item_periodicity, container, false);
            TextView periodicityTermTv = rowView.findViewById(R.id.periodicity_term_tv);
            TextView periodicityClasicTv = rowView.findViewById(R.id.periodicity_clasic_tv);
            TextView periodicityMonthlyTv = rowView.findViewById(R.id.periodicity_monthly_tv);

            periodicityTermTv.setText(depositPeriodicity.getPeriod());
            periodicityClasicTv.setText(depositPeriodicity.getClassic());
            periodicityMonthlyTv.setText(depositPeriodicity.getRevolving());

            if (index%2 == 0) {
                rowView.setBackgroundColor(context.getResources().getColor(R.color.alternating_color_1));
            }

            // The row is added with the details layout's own LayoutParams object rather than the
            // parameters from inflation.
            periodicityLl.addView(rowView, periodicityLl.getLayoutParams());
        }
    }

    /**
     * Draws one row only when both currencies have an entry at this position. The period text
     * comes from the USD entry alone, so the two lists are paired by order, not by matching
     * period.
     */
    private void fillPeriodicityUsdEurItem(int index, LinearLayout periodicityLl, DepositSimulatorResponse.Result.DepositPeriodicity usdPeriodicity,
                                           DepositSimulatorResponse.Result.DepositPeriodicity eurPeriodicity) {
        if(usdPeriodicity!=null && eurPeriodicity!=null) {
            ViewGroup rowView = (ViewGroup) inflater.inflate(R.layout.deposit_simulator_adapter_item_periodicity_usd_eur, container, false);

            TextView periodicityTermTv = rowView.findViewById(R.id.periodicity_usd_eur_term_tv);
            TextView periodicityUsdClasicTv = rowView.findViewById(R.id.periodicity_usd_clasic_tv);
            TextView periodicityUsdMonthlyTv = rowView.findViewById(R.id.periodicity_usd_monthly_tv);
            TextView periodicityEurClasicTv = rowView.findViewById(R.id.periodicity_eur_clasic_tv);
            TextView periodicityEurMonthlyTv = rowView.findViewById(R.id.periodicity_eur_monthly_tv);

            periodicityTermTv.setText(usdPeriodicity.getPeriod());
            periodicityUsdClasicTv.setText(usdPeriodicity.getClassic());
            periodicityUsdMonthlyTv.setText(usdPeriodicity.getRevolving());
            periodicityEurClasicTv.setText(eurPeriodicity.getClassic());
            periodicityEurMonthlyTv.setText(eurPeriodicity.getRevolving());

            if (index%2 == 0) {
                rowView.setBackgroundColor(context.getResources().getColor(R.color.alternating_color_1));
            }

            periodicityLl.addView(rowView, periodicityLl.getLayoutParams());
        }
    }

    /**
     * Shows text with one regex match in bold. A null text clears the view.
     */
    private void fillDepositInfoText(TextView depositInfoTv, String text){
        // Plain text goes in first, so a text with no match is still shown unchanged.
        depositInfoTv.setText(text);
        if(text != null) {
            // A match is one of three forms: a colon, a space and up to three digits ending in a
            // dot; a run holding three digits up to a later dot; or anything from a digit onward.
            // For "Min: 500." the first form matches ": 500.".
            Pattern numberPattern = Pattern.compile("([:]\\s\\d{0,3}|\\d*\\.?\\d{3}.*)\\.|(\\d.*\\d*)");
            Matcher numberMatcher = numberPattern.matcher(text);

            // Each match rebuilds the text from the original string with only that match in bold,
            // so when several are found the last one is what stays bold.
            while (numberMatcher.find()) {
                depositInfoTv.setText(TextAppearanceUtils.getBoldSpannable(TextAppearanceUtils.getSpannableString(text), numberMatcher.group(0)));
            }
            // Falls back to the plain text if the bold result came out blank.
            if (StringUtils.isBlank(depositInfoTv.getText())) {
                depositInfoTv.setText(text);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The constructor stores the caller's list as is, so the caller's later changes count once
        // the adapter is notified.
        return depositSimulatorList.size();
    }

    /**
     * Declared as an inner class so its click listener can read and write the adapter's openPos.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView arrowIv;
        private TextView depositNameTv;

        private TextView depositInfoMinAmount;
        private LinearLayout depositInfoRatesLl;
        private LinearLayout depositInfoRatesDetailsLl;
        private LinearLayout depositInfoPeriodicityLl;
        private LinearLayout depositInfoPeriodicityDetailsLl;
        private LinearLayout depositInfoPeriodicityUsdEurLl;
        private LinearLayout depositInfoPeriodicityUsdEurDetailsLl;
        private TextView depositInfoTv;

        public ViewHolder(View view) {
            super(view);
            bindView(view);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int clickPosition = getAdapterPosition();
                    // Clicking the open row collapses it, and clicking another row moves openPos
                    // there. With openPos 2, a click on row 5 opens row 5 and closes row 2, and
                    // the full refresh rebinds both.
                    if (DepositSimulatorListAdapter.this.openPos == clickPosition) {
                        DepositSimulatorListAdapter.this.openPos = -1;
                    } else {
                        DepositSimulatorListAdapter.this.openPos = clickPosition;
                    }
                    DepositSimulatorListAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Looks each view up once per holder, so binding only has to set values.
         */
        private void bindView(View view) {
            arrowIv = view.findViewById(R.id.arrow_iv);
            depositNameTv = view.findViewById(R.id.deposit_name_tv);

            depositInfoMinAmount = view.findViewById(R.id.deposit_info_min_amount);
            depositInfoRatesLl = view.findViewById(R.id.deposit_info_rates_ll);
            depositInfoRatesDetailsLl = view.findViewById(R.id.deposit_info_rates_details_ll);
            depositInfoPeriodicityLl = view.findViewById(R.id.deposit_info_periodicity_ll);
            depositInfoPeriodicityDetailsLl = view.findViewById(R.id.deposit_info_periodicity_details_ll);
            depositInfoPeriodicityUsdEurLl = view.findViewById(R.id.deposit_info_periodicity_usd_eur_ll);
            depositInfoPeriodicityUsdEurDetailsLl = view.findViewById(R.id.deposit_info_periodicity_usd_eur_details_ll);
            depositInfoTv = view.findViewById(R.id.deposit_info_tv);
        }
    }
}
