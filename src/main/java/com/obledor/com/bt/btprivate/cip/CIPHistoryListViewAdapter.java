/*
 * Shows CIP history entries in a RecyclerView, with an optional extra loading row at the end. Only
 * entries whose status equals the final code get an arrow and a details panel, and at most one row
 * is expanded at a time. A row tap stores its position in openPos and redraws the whole list. The
 * panel's download button reports the entry id to OnClickItemInterface. Its email button fetches
 * the customer's contacts and opens an email prompt with this adapter as callback.
 * onGenericInputDialogClose then sends the typed address together with the id of the entry at
 * openPos. setItems, showProgress and hideProgress only change fields, so callers must notify the
 * adapter themselves.
 */
package com.obledor.com.bt.btprivate.cip;

import android.graphics.drawable.AnimationDrawable;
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

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.CustomerContactsUtil;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.GenericInputDialog;
import com.obledor.com.bt.components.actionbuttons.ActionButtonSendEmail;
import com.obledor.com.bt.interfaces.TransactionDetailsInterface;
import com.obledor.com.bt.network.RequestEvents;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.network.presenters.ciphistory.CipHistoryFilterDataController;
import com.obledor.com.bt.network.views.CIPHistoryView;
import com.obledor.com.bt.utils.DateUtils;

import java.util.List;

public class CIPHistoryListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GenericInputDialog.GenericInputDialogInterface {

    /**
     * Any status other than 2 is displayed with the label for code 1.
     */
    private static final int STATUS_IN_PROGRESS = 1;
    private static final int STATUS_FINAL = 2;

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private List<CIPHistory> operationList;
    private BaseActivity baseActivity;
    private int layout;
    /**
     * -1 means no row is expanded; otherwise it is the adapter position of the single expanded
     * row.
     */
    private int openPos = -1;
    public TransactionDetailsInterface detailsInterface;
    public CIPHistoryView baseView;
    private OnClickItemInterface onClickItemInterface;
    /**
     * While true, getItemCount reports one row more than the list holds, and that extra row is the
     * loading indicator.
     */
    private boolean isLoading;

    public CIPHistoryListViewAdapter(BaseActivity activity, int layout, List<CIPHistory> list, TransactionDetailsInterface transactionDetailsInterface, CIPHistoryView baseTransactionView, OnClickItemInterface onClickItemInterface) {
        this.baseActivity = activity;
        this.layout = layout;
        this.operationList = list;
        this.detailsInterface = transactionDetailsInterface;
        baseView = baseTransactionView;
        this.onClickItemInterface = onClickItemInterface;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_TYPE_ITEM inflates the layout given to the constructor. Every other view type gets
        // the bottom loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(layout, parent, false);
            return new ViewHolder(view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ProgressViewHolder(inflater.inflate(R.layout.layout_adapter_bottom_loading_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final CIPHistory operation = operationList.get(position);

            // Converts the entry's timestamp from the yyyy-MM-dd'T'HH:mm:ss pattern to
            // day.month.year for display.
            viewHolder.dateValue_tv.setText(DateUtils.formatDate(operation.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"));
            viewHolder.idValue_tv.setText(String.valueOf(operation.getId()));

            viewHolder.requestTypeValue_tv.setText(CipHistoryFilterDataController.decodeRequestTypeGenericItem(String.valueOf(operation.getRequestType())));

            // Statuses are folded into two labels: status 2 is decoded as itself, and every other
            // value, such as 0 or 3, is decoded as 1.
            if (operation.getStatus() == STATUS_FINAL) {
                viewHolder.statusValue_tv.setText(CipHistoryFilterDataController.decodeStatusGenericItem(String.valueOf(operation.getStatus())));
            } else {
                viewHolder.statusValue_tv.setText(CipHistoryFilterDataController.decodeStatusGenericItem(String.valueOf(STATUS_IN_PROGRESS)));
            }

            if (operation.getStatus() == STATUS_FINAL) {
                viewHolder.arrowIv.setVisibility(View.VISIBLE);
                viewHolder.expandedDetails.setVisibility(View.VISIBLE);
                // The expanded row shows the arrow at 0 degrees with its panel visible. Every
                // other final row shows the arrow at 180 degrees with its panel gone.
                if (position == openPos) {
                    viewHolder.arrowIv.setRotation(0);
                    viewHolder.expandedDetails.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.arrowIv.setRotation(180);
                    viewHolder.expandedDetails.setVisibility(View.GONE);
                }

                // The contacts request uses the hash code of the ActionButtonSendEmail class as
                // its request code. While it runs, the loading callbacks toggle the screen's
                // progress indicator. The prompt's invalid and empty messages are read from the
                // current top activity.
                viewHolder.sendEmailBt.setOnClickListener(view -> {

                    CustomerContactsUtil.getContacts(ActionButtonSendEmail.class.hashCode(), new RequestEvents<OwnerCustomerContactsResponse.OwnerCustomerContactsResult>() {
                        @Override
                        public void isLoading(boolean isLoading) {
                            if (isLoading) {
                                baseView.showLoading();
                            } else {
                                baseView.hideLoading();
                            }
                        }

                        @Override
                        public void result(OwnerCustomerContactsResponse.OwnerCustomerContactsResult result) {
                            CustomerContactsUtil.showPromptWithEmailInput(
                                    result,
                                    baseActivity.getResources(),
                                    CIPHistoryListViewAdapter.this,
                                    MobileApplicationClass.getInstance().getTopActivity().getString(R.string.cip_history_email_invalid),
                                    MobileApplicationClass.getInstance().getTopActivity().getString(R.string.cip_history_email_empty)
                            );
                        }
                    });
                });

                // The listener captures this binding's entry, so the id sent is that of the entry
                // shown when the row was last bound.
                viewHolder.downloadBt.setOnClickListener(view -> {
                    if (onClickItemInterface != null)
                        onClickItemInterface.downloadPDF(String.valueOf(operation.getId()));
                });
            } else {
                // Non-final entries cannot be expanded visibly: arrow and panel stay gone even if
                // openPos points at them.
                viewHolder.arrowIv.setVisibility(View.GONE);
                viewHolder.expandedDetails.setVisibility(View.GONE);
            }
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder progressBar = (ProgressViewHolder) holder;
            // The loading row's background must be an AnimationDrawable; it is started each time
            // the row is bound.
            if (progressBar.bottomLoadingImageView != null) {
                progressBar.bottomLoadingImageView.setVisibility(View.VISIBLE);
                ((AnimationDrawable) progressBar.bottomLoadingImageView.getBackground()).start();
            }
        }
    }

    /**
     * Only swaps the reference. openPos keeps its old position, and the caller must notify the
     * adapter to redraw.
     */
    public void setItems(List<CIPHistory> operationList) {
        this.operationList = operationList;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the loading row.
        if (operationList == null) {
            return 0;
        }
        // For example, 10 entries while loading gives 11 rows, and 10 entries otherwise gives 10.
        return isLoading ? operationList.size() + 1 : operationList.size();
    }

    @Override
    public void onGenericInputDialogClose(boolean confirmed, int requestCode, String value, int dialogId) {
        // A cancelled dialog does nothing. On confirm, the id comes from the entry at openPos, the
        // row expanded when the dialog closes.
        if (confirmed && onClickItemInterface != null)
            onClickItemInterface.sendEmail(String.valueOf(operationList.get(openPos).getId()), value);
    }

    /**
     * Callbacks to the screen; item ids are passed as decimal strings of the entry ids.
     */
    public interface OnClickItemInterface {

        void sendEmail(String itemId, String value);

        void downloadPDF(String itemId);
    }

    /**
     * Only sets the flag; the extra row appears after the adapter is notified.
     */
    public void showProgress() {
        isLoading = true;
    }

    public void hideProgress() {
        isLoading = false;
    }

    /**
     * The image view is looked up without a required check, so it may be null, and
     * onBindViewHolder tests for that.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView bottomLoadingImageView;

        public ProgressViewHolder(View view) {
            super(view);
            bottomLoadingImageView = view.findViewById(R.id.bottomLoadingImageView);
        }
    }

    /**
     * With 10 entries and loading on, position 10 is the loading row and positions 0 to 9 are
     * items.
     */
    @Override
    public int getItemViewType(int position) {
        // The loading row is the extra row after the last item
        return position == operationList.size() && isLoading ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * An inner class, so its click listener can change the adapter's openPos and trigger a redraw.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.arrowIv)
        ImageView arrowIv;

        @BindView(R.id.requestTypeValue_tv)
        TextView requestTypeValue_tv;

        @BindView(R.id.statusValue_tv)
        TextView statusValue_tv;

        @BindView(R.id.dateValue_tv)
        TextView dateValue_tv;

        @BindView(R.id.idValue_tv)
        TextView idValue_tv;

        @BindView(R.id.expanded_details)
        LinearLayout expandedDetails;

        @BindView(R.id.downloadBt)
        Button downloadBt;

        @BindView(R.id.sendEmailBt)
        Button sendEmailBt;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields through the generated binding class, which fails if the
            // row layout lacks any of them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {
                // Tapping the expanded row collapses it, and tapping another row expands that one
                // instead. Redrawing every row lets the previously expanded row collapse too.
                int newPos = getAdapterPosition();
                if (openPos == newPos) {
                    openPos = -1;
                } else {
                    openPos = getAdapterPosition();
                }
                CIPHistoryListViewAdapter.this.notifyDataSetChanged();
            });
        }
    }
}
