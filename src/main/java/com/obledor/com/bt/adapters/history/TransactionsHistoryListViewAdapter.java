/*
 * Shows a paged list of operations in a RecyclerView, with an optional loading row after the last
 * operation while more pages are fetched. Each operation row shows its description, amount,
 * channel and date, and a status colored by its id. Rows waiting for dealer approval get an info
 * icon that toggles a tooltip. lastTooltipOpened tracks the open tooltip, so opening another one
 * or tapping a row closes it. Row taps go to the TransactionDetailsInterface by adapter position.
 * The add, insert, remove, clear and addAll methods change the operation list and notify the exact
 * range that changed.
 */
package com.obledor.com.bt.adapters.history;

import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.IsoscelesTriangleView;
import com.obledor.com.bt.interfaces.TransactionDetailsInterface;
import com.obledor.com.bt.uicomponents.tooltip.Tooltip;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.List;

import org.joda.time.DateTime;

public class TransactionsHistoryListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Layout resource inflated for every operation row.
     */
    protected int layout;
    protected List<Operation> operationList;
    protected BaseActivity baseActivity;
    private TransactionDetailsInterface detailsInterface;
    private final String waitingForApprovalTooltipText;
    /**
     * When true, getItemCount reports one extra position and getItemViewType makes that position
     * the loading row.
     */
    private boolean isLoading;
    /**
     * The row whose tooltip is currently open, or null. It is used to dismiss that tooltip when
     * another opens or a row is tapped.
     */
    private ViewHolder lastTooltipOpened;

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * Maximum tooltip width in pixels, set when the adapter is attached to its RecyclerView and 0
     * until then.
     */
    private int MAXWITHTOOLTIP;


    public TransactionsHistoryListViewAdapter(BaseActivity baseactivity, int layout, List<Operation> operationList,
                                              TransactionDetailsInterface detailsInterface,
                                              String waitingForApprovalTooltipText) {
        this.baseActivity = baseactivity;
        this.layout = layout;
        this.operationList = operationList;
        this.detailsInterface = detailsInterface;
        this.waitingForApprovalTooltipText = waitingForApprovalTooltipText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        } else {
            return new ProgressViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_adapter_bottom_loading_view, parent, false));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // 70 percent of the width reported by UnitConverterClass, truncated to an int: a width of
        // 1080 pixels gives 756.
        MAXWITHTOOLTIP = (int) (UnitConverterClass.getWidthInPixel(baseActivity) * 0.7);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vH = (ViewHolder) holder;

            if (MobileApplicationClass.isRtl()) {
                // In right-to-left layouts the triangle is rotated half a turn so it points the
                // other way.
                vH.triangleIv.setRotation(180f);
            }
            Operation operation = operationList.get(position);
            // check if operation status id is equals to Waiting Dealer Approval
            if (operation.getOperationStatusId().compareTo(OperationStatusEnum.WAITING_DEALER_APPROVAL.getOperationStatusId()) == 0) {
                vH.operationThumbnailIv.setOnClickListener(view -> openTooltip(vH.operationThumbnailIv, vH));
                vH.operationThumbnailIv.setImageResource(R.drawable.ic_info_transaction_history);
            } else {
                // The listener is cleared because rows are recycled, and a view that earlier
                // showed a waiting operation would otherwise still open its tooltip.
                vH.operationThumbnailIv.setOnClickListener(null);
                vH.operationThumbnailIv.setImageResource(R.drawable.ic_operation_hist_view);
            }
            vH.operationDescriptionTv.setText(operation.getTransactionDescription());
            // A missing or zero amount shows "-" and an empty currency instead of a formatted
            // zero.
            if (operation.getTransactionValue() == null || operation.getTransactionValue().signum() == 0) {
                vH.operationAmountTv.setText("-");
                vH.operationCurrencyTv.setText("");
            } else {
                vH.operationAmountTv.setText(FormatterClass.formatAmount(operation.getTransactionValue().toString(), operation.getTransactionCurrency()));
                vH.operationCurrencyTv.setText(operation.getTransactionCurrency());
            }

            // The channel view is checked because the layout passed in may not contain it, in
            // which case findViewById returned null.
            if (vH.operationChannelTv != null) {
                vH.operationChannelTv.setText(operation.getChannelDescription());
            }
            DateTime date = new DateTime(operation.getCreationDate());
            // Joda prints the creation date as day.month.year - hour:minute in its default time
            // zone.
            vH.operationDateTv.setText(date.toString("dd.MM.yyyy - HH:mm"));
            vH.operationStatusTv.setText(operation.getOperationStatusDescription());
            // Status text color: id 4 (DONE) is main blue, id 5 (FAILED) is stop red, and any
            // other id, including 101, is the light text color.
            vH.operationStatusTv.setTextColor(operation.getOperationStatusId() == OperationStatusEnum.DONE.getOperationStatusId() ?
                    MobileApplicationClass.getInstance().getApplicationContext().getResources().getColor(R.color.main_blue) :
                    (operation.getOperationStatusId() == OperationStatusEnum.FAILED.getOperationStatusId() ?
                            MobileApplicationClass.getInstance().getApplicationContext().getResources().getColor(R.color.stop_red) :
                            MobileApplicationClass.getInstance().getApplicationContext().getResources().getColor(R.color.text_light)));
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progress = (ProgressViewHolder) holder;
            if (progress.bottomLoadingImageView != null) {
                // The loading image's background must be an AnimationDrawable; it is started each
                // time the loading row is bound.
                progress.bottomLoadingImageView.setVisibility(View.VISIBLE);
                ((AnimationDrawable) progress.bottomLoadingImageView.getBackground()).start();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (operationList == null) {
            return 0;
        } else {
            // With 20 operations and isLoading set, 21 positions are reported; the last one is the
            // loading row.
            if (isLoading) {
                return operationList.size() + 1;
            } else {
                return operationList.size();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an operation's id changes when rows before it are inserted
        // or removed.
        return position;
    }

    public void add(Operation r) {
        insert(r, operationList.size());
    }

    public void insert(Operation r, int position) {
        operationList.add(position, r);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        operationList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing because afterwards it is 0 and the removed range would
        // be empty.
        int size = operationList.size();
        operationList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(List<Operation> operations) {
        // The old size is the first inserted index: with 10 rows and 5 new ones, positions 10 to
        // 14 are reported as inserted.
        int size = operationList.size();
        operationList.addAll(size, operations);
        notifyItemRangeInserted(size, operations.size());
    }

    protected void openTooltip(View view, ViewHolder vH) {
        // vH.tooltipOpened decides whether this tap opens or dismisses the row's tooltip.
        if (!vH.tooltipOpened) {
            // TypedValue.applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so the
            // max width is MAXWITHTOOLTIP pixels.
            vH.tooltip = new Tooltip.Builder(view, R.style.Customize_Tooltip)
                    .setText(waitingForApprovalTooltipText)
                    .setCancelable(true)
                    .setGravity(Gravity.END)
                    .setCornerRadius(R.dimen.card_radius)
                    .setBackgroundColor(baseActivity.getResources().getColor(R.color.main_blue))
                    .setTypeface(ResourcesCompat.getFont(baseActivity, R.font.open_sans_semi_bold))
                    .setMaxWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, MAXWITHTOOLTIP, baseActivity.getResources().getDisplayMetrics()))
                    .show();
            // The previous tooltip is closed before lastTooltipOpened is reassigned, so the new
            // one is not dismissed. Trace: a tap on A opens A; a tap on B opens B, closes A and
            // clears A's flag; a second tap on B dismisses B and leaves none open.
            closeOpenedTooltip();
            lastTooltipOpened = vH;
        } else {
            vH.tooltip.dismiss();
            lastTooltipOpened = null;
        }
        // The flag flips last, from false to true after opening or from true to false after
        // dismissing.
        vH.tooltipOpened = !vH.tooltipOpened;
    }

    public void showProgress() {
        // Only the flag changes here. The caller has to notify the adapter for the loading row to
        // appear, and the same holds for hideProgress.
        isLoading = true;
    }

    public void hideProgress() {
        isLoading = false;
    }

    private void closeOpenedTooltip() {
        if (lastTooltipOpened != null) {
            lastTooltipOpened.tooltip.dismiss();
            lastTooltipOpened.tooltipOpened = false;
            lastTooltipOpened = null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView operationDateTv;
        TextView operationDescriptionTv;
        TextView operationChannelTv;
        TextView operationAmountTv;
        TextView operationCurrencyTv;
        ImageView operationThumbnailIv;
        TextView operationStatusTv;
        IsoscelesTriangleView triangleIv;
        Tooltip tooltip;
        boolean tooltipOpened;

        public ViewHolder(View itemView) {
            super(itemView);
            operationDateTv = itemView.findViewById(R.id.operation_date_hour_tv);
            operationDescriptionTv = itemView.findViewById(R.id.operation_description_tv);
            operationChannelTv = itemView.findViewById(R.id.operation_channel_tv);
            operationStatusTv = itemView.findViewById(R.id.operation_state_tv);
            operationAmountTv = itemView.findViewById(R.id.operation_amount_tv);
            operationCurrencyTv = itemView.findViewById(R.id.operation_currency_tv);
            operationThumbnailIv = itemView.findViewById(R.id.operation_iv);
            triangleIv = itemView.findViewById(R.id.triangle_iv);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // A row tap first closes any open tooltip and then reports the row's current adapter
            // position. That position can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            closeOpenedTooltip();
            detailsInterface.getTransactionPosition(getAdapterPosition());
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView bottomLoadingImageView;

        public ProgressViewHolder(View v) {
            super(v);
            bottomLoadingImageView = v.findViewById(R.id.bottomLoadingImageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the loading row is the extra one appended after the last operation
        return (position == operationList.size() && isLoading) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }
}
