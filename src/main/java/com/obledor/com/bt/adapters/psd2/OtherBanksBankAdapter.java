/*
 * Shows banks as clickable rows, each with the bank's name and logo, and reports the tapped bank
 * through the chooser interface given to the constructor. The adapter keeps the list by reference,
 * so clear() also empties the caller's list. setItems swaps the list without notifying the view,
 * so the caller must trigger the refresh. The row holder reads the adapter's current list when it
 * is clicked, so a tap resolves against whatever list is set at that moment.
 */
package com.obledor.com.bt.adapters.psd2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.utils.GlideUtils;

import java.util.List;

public class OtherBanksBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BankItem> items;
    private final ProductChooserInterface productChooserInterface;

    public OtherBanksBankAdapter(List<BankItem> items, ProductChooserInterface productChooserInterface) {
        this.items = items;
        this.productChooserInterface = productChooserInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.adapter_add_account_other_bank_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankItem item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bankName.setText(item.getName());

        // Image errors are swallowed so one bad logo does not stop the row from binding. A bank
        // without an image URL gets the blank bank icon.
        try {
            if (!TextUtils.isEmpty(item.getImage())) {
                GlideUtils.loadImageIntoView(item.getImage(), viewHolder.bankImage);
            }
            else
                viewHolder.bankImage.setImageResource(R.drawable.ic_blank_bank_icon);
        }
        catch (Exception ignored) {}

    }


    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    public void clear() {
        int size = items.size();
        items.clear();
        // The size is captured before clearing, because afterwards it would be zero and the
        // removal notice would cover nothing.
        this.notifyItemRangeRemoved(0, size);
    }

    public void setItems(List<BankItem> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.bank_image)
        ImageView bankImage;
        @BindView(R.id.bank_name)
        TextView bankName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            Callback.onClick_enter(v);
            try {
                // NO_POSITION means the holder is no longer tied to a row, so the click is
                // dropped.
                int position = getAdapterPosition();
                if (productChooserInterface != null && position != RecyclerView.NO_POSITION)
                    productChooserInterface.onProductSelected(items.get(position));
                Callback.onClick_exit();
            } catch (Throwable e) {
                // The exit callback runs on both paths so the enter/exit pair stays balanced, and
                // the error is rethrown unchanged.
                Callback.onClick_exit();
                throw e;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
