/*
 * Presents vignette validity periods as selectable cards showing a day count and a price, and
 * forwards the tapped period to a listener. The view type for a position is a layout resource id.
 * The factory inflates that layout and builds a DayViewHolder for the day layout or a
 * PeriodViewHolder for any other. Binding calls the base class first to set the card's selected
 * state, then the holder fills its text and sets a click handler that routes back through
 * onItemClick.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.vignettes.model.PeriodSelectorModel;
import com.obledor.com.bt.btprivate.vignettes.ui.fragments.VignettePeriodSelectorFragment;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignettePeriodSelectable;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

public class PeriodSelectorAdapter extends BaseSelectorAdapter<PeriodSelectorModel, PeriodSelectorAdapter.GenericPeriodViewHolder> {

    private VignettePeriodSelectable listener;
    private ViewHolderFactory factory;

    private int numberOfColumns;


    public PeriodSelectorAdapter(List<PeriodSelectorModel> items, VignettePeriodSelectable listener) {
        super(items);
        // Read from the fragment's static column count at construction. setNumberOfColumns
        // replaces it later.
        numberOfColumns = VignettePeriodSelectorFragment.getColumnCount();
        this.factory = new ViewHolderFactory();
        this.listener = listener;
    }

    public void setNumberOfColumns(int column){
        this.numberOfColumns = column;
    }

    @Override
    protected void onItemStateSelector(GenericPeriodViewHolder holder, boolean isSelected) {
        // The card each holder returns is the view whose selected state follows the stored index.
        holder.getParentView().setSelected(isSelected);
    }

    @Override
    public GenericPeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.factory.getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GenericPeriodViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(position);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The listener receives the item even when read-only mode blocked the selection change.
        if (listener != null)
            listener.onPeriodSelected(getItemAtPosition(position));
    }

    /**
     * Every position returns the period layout, so the factory builds a PeriodViewHolder for each
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        // The layout resource doubles as the view type
        return R.layout.layout_vignette_period;
    }

    /**
     * Common base so the adapter can bind either row kind and reach the card whose selected state
     * reflects the selection.
     */
    static abstract class GenericPeriodViewHolder extends RecyclerView.ViewHolder {
        GenericPeriodViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bindData(int position);
        abstract ViewGroup getParentView();
    }

    class PeriodViewHolder extends GenericPeriodViewHolder {
        @BindView(R.id.periodCardView)
        protected CardView periodCardView;
        @BindView(R.id.periodFormattedDaysNumberTextView)
        protected TextView periodFormattedDaysNumberTextView;
        @BindView(R.id.periodDaysNumberTextView)
        protected TextView periodDaysNumberTextView;
        @BindView(R.id.priceTextView)
        protected TextView priceTextView;

        PeriodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindData(int position) {
            PeriodSelectorModel itemAtPosition = getItemAtPosition(position);
            // Keeps the first two characters of the day count's decimal text, trimmed. For 30 days
            // this shows "30".
            periodFormattedDaysNumberTextView.setText(String.valueOf(itemAtPosition.getNumberOfDays()).substring(0, 2).trim());
            // The availability format string from resources receives the full day count as its
            // argument.
            periodDaysNumberTextView.setText(String.format(periodDaysNumberTextView.getResources().getString(R.string.vignette_display_availability_format), itemAtPosition.getNumberOfDays()));
            // The amount's decimal text and its currency go through FormatterClass for display,
            // and the currency is passed again as the second format argument.
            priceTextView.setText(priceTextView.getResources().getString(R.string.vignette_display_amount_format,
                    FormatterClass.formatAmountDefaultCurrencyToDisplay(String.valueOf(itemAtPosition.getRefCurrencyAmount()), itemAtPosition.getRefCurrency()),
                    itemAtPosition.getRefCurrency()));
            // Captures the bind-time position. A tap updates the selection and then notifies the
            // listener.
            periodCardView.setOnClickListener(v -> onItemClick(position));
        }



        @Override
        ViewGroup getParentView() {
            return periodCardView;
        }
    }

    class DayViewHolder extends GenericPeriodViewHolder {
        @BindView(R.id.periodCardView)
        protected CardView periodCardView;
        @BindView(R.id.dayTextView)
        protected TextView dayTextView;
        @BindView(R.id.priceTextView)
        protected TextView priceTextView;

        DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bindData(int position) {
            PeriodSelectorModel itemAtPosition = getItemAtPosition(position);

            // Unlike PeriodViewHolder, this row shows only the availability text, without the
            // shortened leading digits.
            dayTextView.setText(String.format(dayTextView.getResources().getString(R.string.vignette_display_availability_format), itemAtPosition.getNumberOfDays()));
            priceTextView.setText(priceTextView.getResources().getString(R.string.vignette_display_amount_format,
                    FormatterClass.formatAmountDefaultCurrencyToDisplay(String.valueOf(itemAtPosition.getRefCurrencyAmount()), itemAtPosition.getRefCurrency()),
                    itemAtPosition.getRefCurrency()));
            periodCardView.setOnClickListener(v -> onItemClick(position));
        }

        @Override
        ViewGroup getParentView() {
            return periodCardView;
        }
    }

    class ViewHolderFactory {

        /**
         * viewType is inflated directly as a layout id, so it must name a layout resource. Passing
         * false leaves attaching the view to the RecyclerView.
         */
        GenericPeriodViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);

            // Any type other than the day layout falls back to the period holder, whose binding
            // needs all four period ids in the inflated view.
            if (viewType == R.layout.layout_vignette_day) {
                return new DayViewHolder(mView);
            } else {
                return new PeriodViewHolder(mView);
            }
        }
    }
}
