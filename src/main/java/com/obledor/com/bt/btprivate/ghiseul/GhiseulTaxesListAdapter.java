/*
 * Shows the debits from a Ghiseul debits response as RecyclerView rows. Each row gets an
 * institution name, IBAN, formatted amount and currency. One adapter-wide currency, set separately
 * from the list, formats every row's amount. A row tap reports its adapter position to a
 * caller-supplied ListItemPositionInterface. Both setters refresh the whole list.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.genericchooser.ListItemPositionInterface;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.List;

public class GhiseulTaxesListAdapter extends RecyclerView.Adapter<GhiseulTaxesListAdapter.ViewHolder> {

    /**
     * Holds the caller's list object, not a copy, once setItemsList runs; it may become null if
     * the caller passes null.
     */
    private List<GhiseulGetDebitsResponse.Debit> itemsList = new ArrayList<>();
    private ListItemPositionInterface listItemPositionInterface;
    /**
     * Stays null until setCurrency is called, so rows bound before a product is chosen format
     * their amounts with a null currency.
     */
    private String currency;

    public GhiseulTaxesListAdapter(ListItemPositionInterface listItemPositionInterface) {
        this.listItemPositionInterface = listItemPositionInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ghiseul_taxes_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GhiseulGetDebitsResponse.Debit currentItem = itemsList.get(position);
        holder.institutionNameTv.setText(currentItem.getInstitutionname());
        holder.institutionAccountTv.setText(currentItem.getInstitutioniban());
        // The amount is turned into a string first and then formatted with the shared currency.
        // Changing the currency therefore needs a full rebind, which setCurrency triggers.
        holder.amountTv.setText(FormatterClass.formatAmount(String.valueOf(currentItem.getAmount()), currency));
        holder.currencyTv.setText(currency);
    }

    @Override
    public int getItemCount() {
        // The null check lets setItemsList(null) show an empty list instead of failing here.
        return itemsList != null ? itemsList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView institutionNameTv;
        public final TextView institutionAccountTv;
        public final TextView amountTv;
        public final TextView currencyTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener reads the position at click time rather than capturing it at bind time,
            // so it stays correct after rows shift.
            itemView.setOnClickListener(view -> {
                if (listItemPositionInterface != null) {
                    listItemPositionInterface.onItemClicked(getAdapterPosition());
                }
            });
            institutionNameTv = itemView.findViewById(R.id.institutionNameTv);
            institutionAccountTv = itemView.findViewById(R.id.institutionAccountTv);
            amountTv = itemView.findViewById(R.id.amountTv);
            currencyTv = itemView.findViewById(R.id.currencyTv);
        }
    }

    /**
     * The previous list object is emptied in place before being replaced, so anyone else still
     * holding that object sees it empty afterwards.
     */
    public void setItemsList(@Nullable ArrayList<GhiseulGetDebitsResponse.Debit> debits) {
        // The caller may pass the list already held here; clearing it would empty the new data
        if (itemsList != null && itemsList != debits) {
            itemsList.clear();
        }
        this.itemsList = debits;
        notifyDataSetChanged();
    }

    /**
     * Every row's amount text depends on the currency, so the whole data set is invalidated, not a
     * single item.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
        notifyDataSetChanged();
    }

}
