/*
 * Shows contact details as label–value rows. The constructor keeps only entries that are visible
 * to the customer and have a non-empty value, and it copies them into the adapter's own list. Each
 * bound row gets its label, its value and an alternating background chosen by index.
 */
package com.obledor.com.bt.adapters.favourites;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FavouritesDetailsListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holds a filtered copy, so later changes to the constructor's list are not reflected here.
     */
    private final List<ContactDetailValue> items = new ArrayList<>();

    public FavouritesDetailsListViewAdapter(List<ContactDetailValue> itemsList) {
        for (ContactDetailValue contactDetailValue : itemsList) {
            // Entries with a null or empty label value are dropped even when they are
            // customer-visible.
            if (contactDetailValue.getCustomerVisible() && !TextUtils.isEmpty(contactDetailValue.getLabelValue())) {
                items.add(contactDetailValue);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolderKeyValue(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.adapter_details_generic_detail, viewGroup, false));
    }

    /**
     * The cast always holds because onCreateViewHolder only creates ViewHolderKeyValue.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder keyValueViewHolder, int i) {
        ((ViewHolderKeyValue) keyValueViewHolder).labelTv.setText(items.get(i).getTransactionLabelDescription());
        ((ViewHolderKeyValue) keyValueViewHolder).valueTv.setText(items.get(i).getLabelValue());
        // The index counts only kept entries, so the alternation stays regular after filtering.
        UiUtils.setAlternatingBackgroundColorByIndex(((ViewHolderKeyValue) keyValueViewHolder).background.getContext(), ((ViewHolderKeyValue) keyValueViewHolder).background, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolderKeyValue extends RecyclerView.ViewHolder {

        TextView labelTv, valueTv;
        View background;

        private ViewHolderKeyValue(@NonNull View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.label);
            valueTv = itemView.findViewById(R.id.value);
            background = itemView.findViewById(R.id.keyValueBackground);
        }
    }
}
