/*
 * Shows promissory-note transactions as expandable rows, each with a header (operation, payer,
 * date, amount) and detail fields. The base expandable adapter holds the items and drives binding.
 * This class inflates the row layout, passes itself to each holder as the click listener, and
 * supplies bindViewHolderToData, which maps one transaction onto the views. Channel type codes
 * become operation labels from string resources, and document type ids are turned into names
 * through the instruments list given at construction.
 */
package com.obledor.com.bt.adapters.cheques;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.BaseExpandableAdapter;
import com.obledor.com.bt.adapters.BaseExpandableViewHolder;
import com.obledor.com.bt.network.objects.responses.ChequeTransactionResponse;
import com.obledor.com.bt.objects.Instrument;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

public class PromissoryNotesAdapter extends BaseExpandableAdapter<ChequeTransactionResponse.ChequeNotesTransactions, PromissoryNotesAdapter.ViewHolder> {

    /**
     * Lookup table for document type ids, searched linearly each time a row is bound.
     */
    private final List<Instrument> instruments;

    public PromissoryNotesAdapter(List<ChequeTransactionResponse.ChequeNotesTransactions> items, List<Instrument> instruments) {
        super(items);
        this.instruments = instruments;
    }

    @Override
    public PromissoryNotesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_cheques_promossory_notes, parent, false);
        // The adapter itself is handed over as the holder's click listener.
        return new ViewHolder(view, this);
    }

    public class ViewHolder extends BaseExpandableViewHolder<ChequeTransactionResponse.ChequeNotesTransactions> {

        /**
         * Fields are protected rather than private so that the companion binding class can assign
         * and clear them.
         */
        @BindView(R.id.titleTv)
        protected TextView titleTv;
        @BindView(R.id.subTitleTv)
        protected TextView subTitleTv;
        @BindView(R.id.dateTitleTv)
        protected TextView dateTitleTv;
        @BindView(R.id.hourTv)
        protected TextView hourTv;

        @BindView(R.id.amountDetailsTv)
        protected TextView amountDetailsTv;
        @BindView(R.id.amountRefusalTv)
        protected TextView amountRefusalTv;
        @BindView(R.id.dateTv)
        protected TextView dateTv;
        @BindView(R.id.currencyTv)
        protected TextView currencyTv;
        @BindView(R.id.operationTv)
        protected TextView operationTv;
        @BindView(R.id.typeTv)
        protected TextView typeTv;
        @BindView(R.id.promissoryRefusalTv)
        protected TextView promissoryRefusalTv;

        @BindView(R.id.beneficiaryNameTv)
        protected TextView beneficiaryNameTv;
        @BindView(R.id.idTv)
        protected TextView idTv;
        @BindView(R.id.beneficiaryAccountTv)
        protected TextView beneficiaryAccountTv;

        public ViewHolder(View itemView, BaseExpandableViewHolder.OnClickListener onClickListener) {
            super(itemView, onClickListener);
        }

        @Override
        public void bindViewHolderToData(ChequeTransactionResponse.ChequeNotesTransactions item) {
            // The formatted amount is followed by a space and the currency code, and the result
            // fills both the header and the detail amount.
            String stringWithCents = FormatterClass.formatNumberToDisplay(item.getAmount()) + " " + item.getCurrency();
            // The label is resolved once and reused for both the title and the type field.
            String operation = getOpNameByType(item.getChanneltype());
            titleTv.setText(operation);
            subTitleTv.setText(item.getPayername());
            dateTitleTv.setText(FormatterClass.formatDateToDisplay(item.getDate()));
            // hourTv receives the same amount string as amountDetailsTv.
            hourTv.setText(stringWithCents);
            amountDetailsTv.setText(stringWithCents);
            // An empty refusal amount is shown as "-" so the field never appears blank.
            amountRefusalTv.setText(item.getRefusalamount().isEmpty() ? "-" : item.getRefusalamount());
            dateTv.setText(FormatterClass.formatDateToDisplay(item.getDate()));
            currencyTv.setText(item.getCurrency());
            operationTv.setText(getDocNameByType(item.getDocumenttype()));
            typeTv.setText(operation);
            // An empty refusal text is also shown as "-".
            promissoryRefusalTv.setText(item.getRefusal().isEmpty() ? "-" : item.getRefusal());
            beneficiaryNameTv.setText(item.getPayername());
            idTv.setText(item.getChequenotesid());
            beneficiaryAccountTv.setText(item.getIban());
        }

    }

    private String getOpNameByType(String channeltype) {
        // The String switch compares with equals: "0" to "3" map to four labels, for example "2"
        // gives the rejected-payment label, and any other code falls through to an empty string.
        switch (channeltype) {
            case "0":
                // The text is read through the application context, so no view or activity context
                // is needed here.
                return MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.cheques_promissory_operation_payment);

            case "1":
                return MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.cheques_promissory_operation_settlement);

            case "2":
                return MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.cheques_promissory_operation_rejected_payment);

            case "3":
                return MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.cheques_promissory_operation_rejected_settlement);
        }
        return "";
    }

    private String getDocNameByType(String documenttype) {
        // The first instrument whose id equals the type wins, so any later duplicates are ignored;
        // when nothing matches, the operation field is left empty.
        for (Instrument instrument : instruments) {
            if (instrument.getId().equals(documenttype)) {
                return instrument.getName();
            }
        }

        return "";
    }
}
