/*
 * Supplies rows for an autocomplete dropdown of branches and ATMs. It keeps a full list and a
 * filtered view of it, and the constructor points both at the same list. The filter is built on
 * first use. It matches typed text against city, region, street and name, and publishResults swaps
 * the matches in. getCount, getItem and getView then read those matches. setTextFilter starts a
 * search from code.
 */
package com.obledor.com.bt.adapters.branches;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.annimon.stream.Stream;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class BranchesAutocompleteViewAdapter extends ArrayAdapter<Branch> {
    final String TAG = "AutocompleteCustomArrayAdapter.java";
    /**
     * Unfiltered list that every search runs over; filteredData is what the adapter shows, and at
     * first it is this same list.
     */
    private List<Branch> data;
    private List<Branch> filteredData;
    private int layoutResourceId;
    private Filter filter;

    public BranchesAutocompleteViewAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<Branch> objects) {
        super(context, resource, (List<Branch>) objects);

        this.layoutResourceId = resource;
        this.data = objects;
        this.filteredData = objects;
    }

    /**
     * Counts the filtered list rather than the ArrayAdapter's own store, so the dropdown shows
     * only matches; a null list counts as zero rows.
     */
    @Override
    public int getCount() {

        int size = 0;
        if (filteredData != null)
            size = filteredData.size();
        return size;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View row = convertView;
        try {
            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                row = inflater.inflate(layoutResourceId, parent, false);
            }
            // Goes through the overridden getItem, so the position is relative to the current
            // matches, not to the full list.
            Branch branch = getItem(position);
            TextView listBranchNameTv = row.findViewById(R.id.branch_autocomplete_title);
            TextView listBranchAddressTv = row.findViewById(R.id.branch_autocomplete_text);
            // A branch with an empty name is titled with the upper-cased ATM string instead.
            String branchName = branch.getName().isEmpty() ? listBranchNameTv.getResources().getString(R.string.branches_atm).toUpperCase() : branch.getName();
            listBranchNameTv.setText(branchName);

            String street = branch.getAddress().getStreet();
            listBranchAddressTv.setText(street);

            CircleImageView categoryIconView = row.findViewById(R.id.category_icon);

            Drawable badgeDrawable;
            Context context = MobileApplicationClass.getInstance().getContext();

            // The ATM badge is used only when the entry has ATM types and no branch types;
            // branch-only entries, and entries with both or neither, get the branch badge.
            if (!branch.getATMTypes().isEmpty() && branch.getBranchTypes().isEmpty()) {
                //ATM
                badgeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_atm_badge, null);
            } else if (!branch.getBranchTypes().isEmpty() && branch.getATMTypes().isEmpty()) {
                //Branch
                badgeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bt_badge, null);
            } else {
                badgeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bt_badge, null);
            }
            categoryIconView.setImageDrawable(badgeDrawable);
            return row;
        } catch (Exception e) {
            e.printStackTrace();
            return row;
        }
    }

    @Nullable
    @Override
    public Branch getItem(int position) {
        return filteredData.get(position);
    }

    /**
     * Filtering is asynchronous: this call returns at once and the new matches arrive later
     * through publishResults.
     */
    public void setTextFilter(String prefix) {
        getFilter().filter(prefix);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // One filter is created and reused, replacing the filter ArrayAdapter would otherwise
        // supply.
        if (filter == null) filter = new Filter() {
            // Runs off the UI thread. A null constraint leaves count at zero, which publishResults
            // treats as no match. Matching is a case-insensitive substring test, so typing "ma"
            // keeps a branch whose street is "Main Street" or whose name contains "MA".
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    String filterString = constraint.toString();
                    List<Branch> results = Stream.of(data).filter(item -> item.getAddress().getCity().toLowerCase().contains(filterString.toLowerCase())
                            || item.getAddress().getRegion().toLowerCase().contains(filterString.toLowerCase())
                            || item.getAddress().getStreet().toLowerCase().contains(filterString.toLowerCase())
                            || item.getName().toLowerCase().contains(filterString.toLowerCase())).toList();

                    filterResults.count = results.size();
                    filterResults.values = results;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {

                // With no match, filteredData is emptied and the view is only
                // invalidated.
                if (results != null && results.count > 0) {
                    // Only the shown list is replaced; data stays whole, so the next search again
                    // covers every branch.
                    filteredData = (List<Branch>) results.values;
                    notifyDataSetChanged();
                } else {
                    filteredData = Collections.emptyList();
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }
}
