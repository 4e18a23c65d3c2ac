/*
 * Shows one RecyclerView row per exchange entry from the caller's list: the base currency code
 * with its flag drawn at the start of the text, then the buy, sale and mid rates, each formatted
 * to four decimals. Rows are inflated from the layout id given to the constructor, which must
 * contain the four view ids bound in ViewHolder. The list is kept by reference and the adapter
 * itself never calls notify, so callers who change it must notify the adapter. Tapping a row hands
 * the tapped view and its shown currency code to the listener set through setItemClickListener.
 */
package com.obledor.com.bt.adapters.exchange;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangesRatesResponse;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.List;

public class ExchangeRatesAdapter extends RecyclerView.Adapter<ExchangeRatesAdapter.ViewHolder> {
    private static final String TAG = "ExchangeRatesAdapter";
    private final Context context;
    private final int layout;
    private final List<CurrencyExchangesRatesResponse.Result.ExchangeBt> currencyList;
    /**
     * Null until setItemClickListener is called. It must be set before any row can be tapped,
     * because onClick calls it without a null check.
     */
    private OnItemClickListener itemClick;

    public interface OnItemClickListener {
        void onItemClick(View view, String currencyText);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClick = itemClickListener;
    }

    public ExchangeRatesAdapter(Context context, int layout, List<CurrencyExchangesRatesResponse.Result.ExchangeBt> currencyList) {
        this.context = context;
        this.layout = layout;
        this.currencyList = currencyList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        CurrencyExchangesRatesResponse.Result.ExchangeBt currencyExchange = currencyList.get(position);
        viewHolder.currency.setText(currencyExchange.getBasecurrency());
        Drawable drawable = null;
        // A resource id of 0 means there is no logo for that code, so drawable stays null.
        if (MobileCurrencyUtils.getLogoByCurrency(currencyExchange.getBasecurrency()) != 0) {
            drawable = context.getResources().getDrawable(MobileCurrencyUtils.getLogoByCurrency(currencyExchange.getBasecurrency()));
        }

        // Passing null for the start slot clears a flag left over from a recycled row whose
        // currency had one.
        viewHolder.currency.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Each rate is turned into a string and formatted to 4 decimals; the %s format passes that
        // text through unchanged.
        viewHolder.buyTv.setText(String.format("%s", FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(currencyExchange.getBuyrate()), 4)));
        viewHolder.sellTv.setText(String.format("%s", FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(currencyExchange.getSalerate()), 4)));
        viewHolder.bnrRateTv.setText(String.format("%s", FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(currencyExchange.getMidrate()), 4)));

    }



    @Override
    public int getItemCount() {
        return currencyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.currencyTv)
        TextView currency;
        @BindView(R.id.buyTv)
        TextView buyTv;
        @BindView(R.id.sellTv)
        TextView sellTv;
        @BindView(R.id.bnrRateTv)
        TextView bnrRateTv;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The Dynatrace enter and exit calls bracket the handler, and the finally block makes
            // the exit call run even if the listener throws.
            Callback.onClick_enter(v);
            try {
                // The text sent is whatever currencyTv shows, which onBindViewHolder set to the
                // row's base currency code.
                itemClick.onItemClick(v, currency.getText().toString());
            } finally {
                Callback.onClick_exit();
            }
        }
    }


}
