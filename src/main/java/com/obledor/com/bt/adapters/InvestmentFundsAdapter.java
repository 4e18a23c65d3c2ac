/*
 * Shows investment funds as rows with the fund name and a formatted total followed by the
 * currency. A tap on a row passes that row's item to the OnClickItem callback. The list is held by
 * reference, so callers that change it must notify the adapter.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

public class InvestmentFundsAdapter extends RecyclerView.Adapter<InvestmentFundsAdapter.ViewHolder> {
    private final List<InvestmentFundsResponse.InvestmentFundItem> items;
    /**
     * Called on every row tap, so it must be non-null once rows can be tapped.
     */
    private OnClickItem onClickItem;

    public interface OnClickItem{
        void clickItem(InvestmentFundsResponse.InvestmentFundItem item);
    }

    public InvestmentFundsAdapter(List<InvestmentFundsResponse.InvestmentFundItem> items, OnClickItem onClickItem) {
        this.items = items;
        this.onClickItem = onClickItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_investment_funds, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        InvestmentFundsResponse.InvestmentFundItem item = items.get(position);
        holder.nameTv.setText(item.getFundName());
        // The formatted number and the currency are joined with one space, e.g. if formatting
        // yields "1,250.00" and the currency is EUR, the text is "1,250.00 EUR".
        String ammount = FormatterClass.formatNumberToDisplay(item.getTotalValue())+" "+item.getCurrency();
        holder.amountTv.setText(ammount);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.operationTv)
        TextView amountTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION occurs while a row is being removed or data changed without a layout
            // pass; the tap is then ignored rather than indexing the list with -1.
            if (position != RecyclerView.NO_POSITION) {
                onClickItem.clickItem(items.get(position));
            }
        }
    }
}
