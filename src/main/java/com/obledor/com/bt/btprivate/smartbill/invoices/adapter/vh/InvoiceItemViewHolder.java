/*
 * Base row holder for invoice list items: each subclass fixes the item type T and fills the row
 * view from it in bind.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices.adapter.vh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.btprivate.smartbill.invoices.InvoiceItem;

public abstract class InvoiceItemViewHolder<T extends InvoiceItem> extends RecyclerView.ViewHolder {

    public InvoiceItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);
}
