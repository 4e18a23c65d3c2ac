/*
 * Shows invoice items in a RecyclerView. Every row is inflated from one layout and wrapped in an
 * InvoiceViewHolder that gets the callback passed to the constructor. onBindViewHolder hands the
 * item at each position to the holder's bind. setInvoiceList replaces the contents and redraws the
 * whole list.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.smartbill.invoices.InvoiceItem;
import com.obledor.com.bt.btprivate.smartbill.invoices.adapter.vh.InvoiceItemViewHolder;
import com.obledor.com.bt.btprivate.smartbill.invoices.adapter.vh.InvoiceViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InvoicesAdapter extends RecyclerView.Adapter<InvoiceItemViewHolder<?>> {

    /**
     * Owned by the adapter: setInvoiceList copies into this list rather than keeping the caller's
     * list.
     */
    private List<InvoiceItem> invoiceList;
    private InvoiceAdapterCallBack onClickListener;

    public InvoicesAdapter(InvoiceAdapterCallBack onClickListener) {
        this.invoiceList = new ArrayList<>();
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public InvoiceItemViewHolder<?> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invoice_adpter_smartbill_invoice_list, viewGroup, false);

        // viewType is not consulted, so each row gets an InvoiceViewHolder.
        return new InvoiceViewHolder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceItemViewHolder invoiceItemViewHolder, int position) {
        invoiceItemViewHolder.bind(invoiceList.get(position));
    }

    @Override
    public int getItemCount() {
        return invoiceList != null ? invoiceList.size() : 0;
    }

    public void setInvoiceList(List<InvoiceItem> invoiceList) {
        // Copying into the existing list means later changes to the caller's list do not reach the
        // adapter. A null argument throws from addAll after the old rows are already cleared.
        this.invoiceList.clear();
        this.invoiceList.addAll(invoiceList);
        this.notifyDataSetChanged();
    }
}
