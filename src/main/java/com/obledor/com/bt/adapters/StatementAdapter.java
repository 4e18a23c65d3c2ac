/*
 * Lists statements as collapsible rows, with at most one expanded at a time. openPos holds the
 * expanded row's position; tapping a row toggles it and rebinds every row. onBindViewHolder then
 * shows the divider and the download and email buttons only for that row and turns its arrow.
 * Button taps pass the row's statement to the callback given at construction, and both the list
 * and the callback are expected to be non-null.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.StatementResponse;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.ViewHolder> {

    private List<StatementResponse.Statement> statementList;
    private StatementAdapterInterface statementAdapterInterface;
    /**
     * -1 means every row is collapsed.
     */
    private int openPos = -1;

    public StatementAdapter(List<StatementResponse.Statement> accounts, StatementAdapterInterface statementAdapterInterface) {
        this.statementList = accounts;
        this.statementAdapterInterface = statementAdapterInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statement_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StatementResponse.Statement statement = statementList.get(position);

        holder.dateTv.setText(FormatterClass.formatDateToDisplay(statement.getEod()));
        holder.numberTv.setText(String.valueOf(statement.getStatementnumber()));

        // The expanded row shows its arrow at 0 degrees and the collapsed rows at 180, and only
        // the expanded row shows the divider and buttons.
        if (position == openPos) {

            holder.arrowIv.setRotation(0);
            holder.lineView.setVisibility(View.VISIBLE);
            holder.expandedDetails.setVisibility(View.VISIBLE);
        } else {

            holder.arrowIv.setRotation(180);
            holder.lineView.setVisibility(View.GONE);
            holder.expandedDetails.setVisibility(View.GONE);
        }

        // Listeners are reset on every bind, so a recycled holder reports the statement it
        // currently shows, captured as final above.
        holder.downloadBt.setOnClickListener(v -> {
            statementAdapterInterface.downloadStatement(statement);
        });

        holder.sendEmailBt.setOnClickListener(v -> {
            statementAdapterInterface.sendStatement(statement);
        });
    }


    @Override
    public int getItemCount() {
        return statementList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.arrowIv)
        ImageView arrowIv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.lineView)
        View lineView;
        @BindView(R.id.expanded_details)
        LinearLayout expandedDetails;
        @BindView(R.id.downloadBt)
        Button downloadBt;
        @BindView(R.id.sendEmailBt)
        Button sendEmailBt;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Tapping the open row closes it, and tapping another row moves the expansion
                // there. For example, openPos 2 becomes 5 after tapping row 5, and -1 after
                // tapping row 5 again.
                if (openPos == position) {
                    openPos = -1;
                } else {
                    openPos = position;
                }
                // A full rebind is needed so that the previously expanded row collapses as well as
                // the tapped one.
                notifyDataSetChanged();
            });
        }
    }


    /**
     * Callback that receives the statement of the row whose download or email button was tapped.
     */
    public interface StatementAdapterInterface {
        void downloadStatement(StatementResponse.Statement statement);

        void sendStatement(StatementResponse.Statement statement);
    }

}
