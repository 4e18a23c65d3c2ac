/*
 * Shows a list of cheque books in a RecyclerView, one row per book with its name, its
 * first-to-last cheque range and its expiry date, and opens a details screen for a tapped book.
 * The adapter and its inner holder share one chequesList. onBindViewHolder reads it by position,
 * and the holder's click handler reads the same index. The add, insert, remove, clear and addAll
 * methods change the list and then send the matching RecyclerView notification, so the rows stay
 * in step with the data.
 */
package com.obledor.com.bt.adapters.cheques;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.generic.details.GenericDetailsActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ChequesListViewAdapter extends RecyclerView.Adapter<ChequesListViewAdapter.ViewHolder> {

    private final static String TAG = ChequesListViewAdapter.class.getSimpleName();

    /**
     * Serves both as the context for the details Intent and as the activity that starts it.
     */
    private BaseActivity baseActivity;
    /**
     * Held by reference, not copied, so any change the caller makes outside the methods below
     * reaches the RecyclerView without a notification.
     */
    private List<ChequeBook> chequesList;
    /**
     * Layout resource inflated for every row; it must contain the three TextView ids that the
     * holder looks up.
     */
    private int layout;

    public ChequesListViewAdapter(BaseActivity baseActivity, int layout, List<ChequeBook> chequesList) {
        this.baseActivity = baseActivity;
        this.layout = layout;
        this.chequesList = chequesList;
    }

    @Override
    public ChequesListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ChequesListViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChequesListViewAdapter.ViewHolder holder, int position) {
        ChequeBook cheque = chequesList.get(position);
        holder.chequeNameTv.setText(cheque.getName());
        // Joins both ids with a dash, for example first 101 and last 150 display as "101 - 150".
        holder.chequeFirstChequeTv.setText(cheque.getFirstChequeId() + " - " + cheque.getLastChequeId());
        String expirationDate = DateUtils.convertServerDateToDisplay(cheque.getExpirationDate());
        // A date that the conversion returns as null is shown as "-" instead of an empty field.
        holder.chequeValidDateTv.setText(expirationDate == null ? "-" : expirationDate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows an empty list instead of
        // failing.
        return chequesList == null ? 0 : chequesList.size();
    }

    public void add(ChequeBook item) {
        // Appending means inserting at index size, for example index 3 when three books are
        // present.
        insert(item, chequesList.size());
    }

    public void insert(ChequeBook item, int position) {
        chequesList.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        chequesList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is captured before clearing, because afterwards it is 0 and the removal notice
        // would cover no rows.
        final int size = chequesList.size();
        chequesList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(ChequeBook[] items) {
        // The old size is the first new index: with 3 books and 2 added, rows 3 and 4 are
        // announced as inserted.
        int size = chequesList.size();
        chequesList.addAll(size,  Arrays.asList(items));
       notifyItemRangeInserted(size, items.length);
    }

    @Override
    public long getItemId(int position) {
        // The row index is the id, so an item's id changes whenever rows before it are inserted or
        // removed.
        return position;
    }

    /**
     * Non-static inner class, so the click handler can reach the adapter's baseActivity and
     * chequesList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView chequeFirstChequeTv, chequeNameTv, chequeValidDateTv, chequeEmissionDateTv;

        public ViewHolder(View view) {
            super(view);
            chequeFirstChequeTv = view.findViewById(R.id.cheque_first_cheque_tv);
            chequeNameTv = view.findViewById(R.id.cheque_name_tv);
            chequeValidDateTv = view.findViewById(R.id.cheque_valid_date_tv);

            // The whole row is clickable, not just one of its text fields.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Paired with onClick_exit in the finally block, so exit is reported on the early
            // return and on exceptions too.
            Callback.onClick_enter(view);
            try{

            int position = getAdapterPosition();
            // NO_POSITION means the holder has no current row in the adapter, for example while it
            // is being removed; returning here avoids reading index -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent genericDetailsIntent = new Intent(baseActivity, GenericDetailsActivity.class);
            // The book must be Serializable to travel as the "objectDetails" extra; otherwise the
            // cast throws ClassCastException.
            genericDetailsIntent.putExtra("objectDetails", (Serializable) chequesList.get(position));
            baseActivity.startActivity(genericDetailsIntent);

            }finally {
                Callback.onClick_exit();
            }
        }
    }
}
