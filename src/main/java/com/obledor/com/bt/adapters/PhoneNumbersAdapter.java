/*
 * Shows a list of phone-number strings in a RecyclerView, one TextView per row, and passes a
 * tapped number to the OnClickItem callback given at construction. The adapter keeps the caller's
 * list object itself, so addAll and clear change that same list. Neither of them calls a notify
 * method, so the adapter must be notified afterwards before the rows change.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;

import java.util.List;

public class PhoneNumbersAdapter extends RecyclerView.Adapter<PhoneNumbersAdapter.ViewHolder> {

    private List<String> phoneList;
    public OnClickItem onClickItem;

    public interface OnClickItem{
        void onClickPhone(String item);
    }

    public PhoneNumbersAdapter(List<String> phoneList, OnClickItem onClickItem) {
        this.phoneList = phoneList;
        this.onClickItem = onClickItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_phone_numbers_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.phoneTv.setText(phoneList.get(position));
        // The listener reads the list when the row is tapped, so it passes whatever string is at
        // that index at that moment.
        holder.phoneTv.setOnClickListener(v -> onClickItem.onClickPhone(phoneList.get(position)));
    }

    @Override
    public int getItemCount() {
        return phoneList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView phoneTv;

        public ViewHolder(View itemView) {
            super(itemView);
            phoneTv = itemView.findViewById(R.id.phoneTv);
        }
    }

    public void addAll(List<String> phones) {
        if (phoneList != null){
            // Inserting at index size() appends to the end; when the list is null the call does
            // nothing.
            phoneList.addAll(phoneList.size(), phones);
        }
    }

    public void clear() {
        phoneList.clear();
    }
}
