/*
 * Backs a searchable, selectable RecyclerView list of ListOption items. It keeps two lists:
 * optionsList, the full set passed to setItems, and optionsFiltered, the rows actually shown,
 * which CustomFilter replaces with the items a ListFilterInterface accepts. Subclasses supply the
 * row ViewHolder and bind each row's content. Tapping a row toggles the item's selected flag,
 * reports the item to the OnItemSelectedListener and redraws that row. A non-null filter condition
 * must be set before getFilter returns a filter.
 */
package com.obledor.com.bt.components.serarchblepiker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.SelectableListItem;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchableListAdapter extends RecyclerView.Adapter<SearchableListAdapter.ViewHolder> implements Filterable {
    /**
     * Full list; filtering reads from it and never changes it.
     */
    private final ArrayList<ListOption> optionsList = new ArrayList<>();
    /**
     * Rows currently shown; every position the RecyclerView passes in indexes this list, not
     * optionsList.
     */
    protected ArrayList<ListOption> optionsFiltered = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private CustomFilter customFilter;
    private ListFilterInterface filterCondition;


    public ListFilterInterface getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(final ListFilterInterface filterCondition) {
        this.filterCondition = filterCondition;
        if (this.filterCondition != null) {
            // The filter is created only for a non-null condition, so getFilter returns null until
            // one has been set.
            customFilter = new CustomFilter(this);
        }
    }

    public boolean isEmpty() {
        return optionsFiltered.isEmpty();
    }

    /**
     * Both lists get the same contents, so a new item set always starts unfiltered.
     */
    public void setItems(final List<ListOption> options) {
        optionsList.clear();
        optionsList.addAll(options);
        optionsFiltered.clear();
        optionsFiltered.addAll(options);
        notifyDataSetChanged();
    }

    /**
     * position indexes the filtered list; the same item is then removed from the full list by
     * equals, so a later filter run does not bring it back.
     */
    public void removeItemAtPosition(final int position) {
        if (optionsFiltered != null && !optionsFiltered.isEmpty()) {
            final ListOption listOption = optionsFiltered.remove(position);
            optionsList.remove(listOption);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bindItemAt(getItemAt(position), position);
    }

    @Override
    public int getItemCount() {
        return optionsFiltered.size();
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public Filter getFilter() {
        return customFilter;
    }


    public ListOption getItemAt(final int position) {
        return optionsFiltered.get(position);
    }

    /**
     * Indexes the full list, so this can reach items that the current filter hides.
     */
    public ListOption getUnfilteredItemAt(final int position) {
        return optionsList.get(position);
    }

    public int getPositionInUnfilteredList(final ListOption option) {
        return optionsList.indexOf(option);
    }

    /**
     * Rejects positions that no longer fit after the filtered list was replaced.
     */
    private boolean isValidPosition(int pos) {
        return pos >= 0 && pos < optionsFiltered.size();
    }

    private void onItemSelected(int pos) {
        if (isValidPosition(pos)) {
            if (onItemSelectedListener != null)
                onItemSelectedListener.onItemSelected(getItemAt(pos));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ListOption option);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * viewType is inflated as a layout resource, so a subclass must return a layout id from
         * getItemViewType.
         */
        public ViewHolder(final ViewGroup parent, final int viewType) {
            super(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
            itemView.setOnClickListener(this);
        }

        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final SelectableListItem model;
            int position = getAdapterPosition();
            // The holder has no adapter position, for example while its row is being removed, so
            // the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            model = optionsFiltered.get(position);
            // The flag is toggled before the listener runs so the listener sees the new state;
            // SearchablePiker's multi-selection reads it to add or drop the item.
            model.setSelected(!model.isSelected());
            onItemSelected(position);
            // Rebinds only this row, so bindItemAt repaints its background for the new state.
            notifyItemChanged(position);
        }

        /**
         * Paints the row background from the selection flag, then leaves the row content to the
         * subclass's bindItemAtPosition.
         */
        private void bindItemAt(final ListOption option, final int position) {
            if (option.isSelected()) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.list_selected_item_background));
            } else {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.transparent));
            }
            bindItemAtPosition(position);
        }

        public abstract void bindItemAtPosition(final int position);
    }

    /**
     * Inner class, so filterCondition in performFiltering is the field of the adapter that created
     * this filter.
     */
    public class CustomFilter extends Filter {
        private final SearchableListAdapter adapter;

        private CustomFilter(SearchableListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Builds a new filtered list and returns it, so publishResults installs it as the
            // adapter's filtered list and triggers a redraw.
            final ArrayList<ListOption> filtered = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty constraint restores every item.
            if (constraint.length() == 0) {
                filtered.addAll(adapter.optionsList);
            } else {
                // For example, "  Bus " becomes "bus"; a constraint of only spaces is not empty,
                // so it reaches the condition as "".
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for (final ListOption option : adapter.optionsList) {
                    // Each item's wrapped object, not the ListOption, is tested, in full-list
                    // order.
                    if (filterCondition.filterCondition(option.getObject(), filterPattern)) {
                        filtered.add(option);
                    }
                }
            }
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter hands over empty results, with null values, when performFiltering throws;
            // the current list is then kept.
            if (results.values != null) {
                adapter.optionsFiltered = (ArrayList<ListOption>) results.values;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
