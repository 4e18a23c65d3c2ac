/*
 * Shows scheduled payments as expandable rows, with at most one expanded at a time, tracked by
 * openPos. Binding fills the summary texts and builds a nested key-value RecyclerView from
 * createKeyValueListForDetails; all nested lists share one view pool. Taps, switch toggles, edit
 * and delete go out through SchedulePaymentsAdapterInterface, and expanding a row also asks the
 * host for its details. Tooltip and label texts are shared by every row and only appear on rows
 * bound after their setters run.
 */
package com.obledor.com.bt.btprivate.payments.schedulePayments.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.components.CustomSwitchButton;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionsResponse;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SchedulePaymentsAdapter extends RecyclerView.Adapter<SchedulePaymentsAdapter.ViewHolder> {

    private static final String TAG = SchedulePaymentsAdapter.class.getSimpleName();
    private final List<ScheduledTransactionsResponse.BTScheduled> scheduledList;
    /**
     * Index into scheduledList of the expanded row, or -1 when none is expanded; only the row
     * click handler changes it.
     */
    private int openPos = -1;
    private final SchedulePaymentsAdapterInterface schedulePaymentsAdapterInterface;
    private String tooltipText;
    private String notificationLabelText;
    private final Context context;
    /**
     * One pool handed to every nested details list, so key-value row views can be reused across
     * parent rows.
     */
    RecyclerView.RecycledViewPool viewPool;
    /**
     * Read once in the constructor, so a later change in menu permissions is not reflected until a
     * new adapter is built.
     */
    private final boolean hasDeletePaymentAccess;

    public SchedulePaymentsAdapter(Context context, List<ScheduledTransactionsResponse.BTScheduled> scheduledList, SchedulePaymentsAdapterInterface schedulePaymentsAdapterInterface) {
        this.scheduledList = scheduledList;
        this.schedulePaymentsAdapterInterface = schedulePaymentsAdapterInterface;
        this.context = context;
        this.hasDeletePaymentAccess = new MenusValidationsHandler().isMenuActionAvailable("GOTO_SCHEDULED_PAYMENTS_DELETE_TAG");
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_payment_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listeners set below capture this position and item, so they report the values from
        // the most recent bind of the row.
        final ScheduledTransactionsResponse.BTScheduled currItem = scheduledList.get(position);

        holder.notificationSwitchTooltip.setText(tooltipText);
        holder.notificationSwitchLabelTv.setText(notificationLabelText);

        holder.titleTv.setText(currItem.OperationType);
        // A null or empty IBAN shows "-" instead of a blank subtitle.
        holder.subTitleTv.setText(TextUtils.isEmpty(currItem.SourceAccountIBAN) ? "-" : currItem.SourceAccountIBAN);

        String nexTunDate = FormatterClass.formatDateToDisplay(currItem.NextRun);
        // An empty formatted date becomes a single space, so the date field keeps its text rather
        // than becoming empty.
        holder.dateTv.setText(TextUtils.isEmpty(nexTunDate) ? " " : nexTunDate);

        // For example, Amount 150.5 with Currency "EUR" shows as "150.5 EUR".
        holder.numberTv.setText(String.format("%s %s", currItem.Amount, currItem.Currency));

        // The expanded row has its arrow at 0 degrees and shows delete and details; collapsed rows
        // use 180 degrees and hide both. The edit button is hidden in both branches.
        if (position == openPos) {
            holder.arrowIv.setRotation(0);
            holder.editBt.setVisibility(View.GONE);
            holder.deleteBt.setVisibility(View.VISIBLE);
            holder.detailsContainerLL.setVisibility(View.VISIBLE);
        } else {
            holder.arrowIv.setRotation(180);
            holder.editBt.setVisibility(View.GONE);
            holder.deleteBt.setVisibility(View.GONE);
            holder.detailsContainerLL.setVisibility(View.GONE);
        }

        // The listener is removed before setChecked, so restoring a recycled switch's state does
        // not call changeNotificationState for this or the previous item.
        holder.notificationSwitch.setOnCheckedChangeListener(null);
        // A null notificationStatus is shown as unchecked.
        holder.notificationSwitch.setChecked(currItem.notificationStatus != null ? currItem.notificationStatus : Boolean.FALSE);
        holder.notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> schedulePaymentsAdapterInterface.changeNotificationState(currItem, position, isChecked));

        holder.editBt.setOnClickListener(v -> schedulePaymentsAdapterInterface.editSchedule(currItem));

        holder.deleteBt.setOnClickListener(v -> schedulePaymentsAdapterInterface.deleteSchedule(currItem));

        holder.deleteBt.setEnabled(hasDeletePaymentAccess);
        // The delete button's alpha is derived from its enabled state, so a user without delete
        // access sees it dimmed.
        holder.deleteBt.setAlpha(UiUtils.getAlphaValueByState(holder.deleteBt.isEnabled()));

        // A new layout manager and details adapter are created on every bind, collapsed rows
        // included, so the details are current whenever a row is rebound.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.detailsKeyValueRv.setLayoutManager(linearLayoutManager);
        holder.detailsKeyValueRv.setRecycledViewPool(viewPool);
        SchedulePaymentsDetailsKeyValueAdapter adapter = new SchedulePaymentsDetailsKeyValueAdapter(createKeyValueListForDetails(currItem), context);
        holder.detailsKeyValueRv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return scheduledList.size();
    }

    /**
     * Builds the detail rows in a fixed order: operation type; then, only when additional detail
     * exists, beneficiary name, beneficiary account, deposit account if present, description and
     * start date; then last run, next run and periodicity; then the until value when detail
     * exists; and finally status. Empty values show as "-".
     */
    private List<KeyValueObject> createKeyValueListForDetails(ScheduledTransactionsResponse.BTScheduled item) {
        List<KeyValueObject> keyValueObjects = new ArrayList<>();

        String lastRunFormatted = null, nextRunFormatted = null;

        // Both run dates share one try, so if parsing LastRun throws, NextRun is not formatted
        // either and the next-run row receives a null value.
        try {
            if (!TextUtils.isEmpty(item.LastRun)) {
                lastRunFormatted = DateUtils.getFormattedDate(DateUtils.getDateFromString(item.LastRun));
            }


            if (!TextUtils.isEmpty(item.NextRun)) {
                nextRunFormatted = DateUtils.getFormattedDate(DateUtils.getDateFromString(item.NextRun));
            }

        } catch (Exception e) {
            L.e(TAG, e.getMessage());
        }

        keyValueObjects.add(new KeyValueObject((context.getResources().getString(R.string.schedule_list_operation_type)), TextUtils.isEmpty(item.OperationType) ? "-" : item.OperationType));

        // Additional detail can be missing; the row click asks the host to fetch it, passing true
        // exactly when it is null.
        if (item.getAdditionalDetail() != null) {
            keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.scheduled_payments_bt24_beneficiary_name), TextUtils.isEmpty(item.getAdditionalDetail().getBeneficiaryName()) ? "-" : item.getAdditionalDetail().getBeneficiaryName()));
            keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.scheduled_payments_bt24_beneficiary_account), TextUtils.isEmpty(item.getAdditionalDetail().getBeneficiaryIBAN()) ? "-" : item.getAdditionalDetail().getBeneficiaryIBAN()));
            // The deposit account row is added only when a deposit IBAN is present, so the list
            // length varies between items.
            if (!TextUtils.isEmpty(item.getAdditionalDetail().getDepositIBAN())) {
                keyValueObjects.add(new KeyValueObject(context.getString(R.string.schedule_payment_deposit_account), item.getAdditionalDetail().getDepositIBAN()));
            }
            keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.schedule_payment_description), TextUtils.isEmpty(item.getAdditionalDetail().getDescription()) ? "-" : item.getAdditionalDetail().getDescription()));
            // If the start date cannot be parsed, the exception is logged and the whole start-date
            // row is left out.
            try {
                keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.schedule_payment_start_date), TextUtils.isEmpty(item.getAdditionalDetail().getStartDate()) ? "-" : DateUtils.getFormattedDate(DateUtils.getDateFromString(item.getAdditionalDetail().getStartDate()))));
            } catch (Exception e) {
                L.e(TAG, e.getMessage());
            }
        }

        keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.schedule_list_last_run), TextUtils.isEmpty(item.LastRun) ? "-" : lastRunFormatted));
        keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.schedule_list_next_run), TextUtils.isEmpty(item.NextRun) ? "-" : nextRunFormatted));
        keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.schedule_payment_periodicity), TextUtils.isEmpty(item.PeriodicityName) ? "-" : item.PeriodicityName));

        if (item.getAdditionalDetail() != null) {
            // With no UntilDate, the plain Until text is shown; otherwise UntilDate is parsed and
            // formatted, and a parse failure drops the row.
            if (TextUtils.isEmpty(item.getAdditionalDetail().getUntilDate())) {
                keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.schedule_payment_until), TextUtils.isEmpty(item.getAdditionalDetail().getUntil()) ? "-" : item.getAdditionalDetail().getUntil()));
            } else {
                try {
                    keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.schedule_payment_until), TextUtils.isEmpty(item.getAdditionalDetail().getUntilDate()) ? "-" : DateUtils.getFormattedDate(DateUtils.getDateFromString(item.getAdditionalDetail().getUntilDate()))));
                } catch (Exception e) {
                    L.e(TAG, e.getMessage());
                }
            }
        }

        keyValueObjects.add(new KeyValueObject(context.getResources().getString(R.string.schedule_list_status), !TextUtils.isEmpty(item.StatusName) ? item.StatusName : "-"));

        return keyValueObjects;

    }

    /**
     * Stores the text without notifying, so rows already on screen keep their old tooltip until
     * they are rebound.
     */
    public void setTooltipText(String tooltipText) {
        this.tooltipText = tooltipText;
    }

    /**
     * Like setTooltipText, this takes effect only on the next bind of each row.
     */
    public void setNotificationLabelText(String notificationLabelText) {
        this.notificationLabelText = notificationLabelText;
    }

    /**
     * Being an inner class lets the click handler read and update openPos and call
     * notifyItemChanged on the outer adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.subTitleTv)
        TextView subTitleTv;
        @BindView(R.id.arrowIv)
        ImageView arrowIv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.editBt)
        Button editBt;
        @BindView(R.id.deleteBt)
        Button deleteBt;
        @BindView(R.id.notification_switch)
        CustomSwitchButton notificationSwitch;
        @BindView(R.id.notification_switch_labelTv)
        TextView notificationSwitchLabelTv;
        @BindView(R.id.details_key_value_rv)
        RecyclerView detailsKeyValueRv;
        @BindView(R.id.details_container_ll)
        LinearLayout detailsContainerLL;
        @BindView(R.id.clContainer)
        ViewGroup clContainer;
        @BindView(R.id.notification_switch_tooltip_info_iv)
        ImageView notificationSwitchTooltipInfoIv;
        @BindView(R.id.notification_switch_arrow_tooltip)
        ImageView notificationSwitchArrowTooltip;
        @BindView(R.id.notification_switch_tooltip)
        BTTextView notificationSwitchTooltip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            notificationSwitchTooltipInfoIv.setOnClickListener(view -> showOrHideTooltip());
            clContainer.setOnClickListener(v -> {
                // NO_POSITION is returned while the holder has no current adapter position, so the
                // tap is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Both rows are marked changed before openPos is updated; the rebinds run later
                // and read the new value. For example, with openPos 2 and a tap on 5, rows 2 and 5
                // are rebound, openPos becomes 5 and details are requested. A second tap on 5 sets
                // openPos to -1 and requests nothing.
                notifyItemChanged(openPos);
                notifyItemChanged(position);
                if (openPos == position) {
                    openPos = -1;
                } else {
                    openPos = position;
                    schedulePaymentsAdapterInterface.getScheduleDetail(scheduledList.get(position), position, scheduledList.get(position).getAdditionalDetail() == null);
                }
            });
        }

        private void showOrHideTooltip() {

            // The arrow's visibility alone decides the toggle: GONE fades both views in, anything
            // else fades both out.
            int show = notificationSwitchArrowTooltip.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;

            if (show == View.VISIBLE) {
                AnimatorUtils.fadeInAnimation(notificationSwitchArrowTooltip);
                AnimatorUtils.fadeInAnimation(notificationSwitchTooltip);
            } else {
                AnimatorUtils.fadeOutAnimation(notificationSwitchArrowTooltip);
                AnimatorUtils.fadeOutAnimation(notificationSwitchTooltip);
            }
        }

    }

    /**
     * Callbacks to the host screen; every method receives the item it concerns, and two of them
     * also receive its bound position.
     */
    public interface SchedulePaymentsAdapterInterface {
        void editSchedule(ScheduledTransactionsResponse.BTScheduled bTScheduled);

        void deleteSchedule(ScheduledTransactionsResponse.BTScheduled bTScheduled);

        void changeNotificationState(ScheduledTransactionsResponse.BTScheduled bTScheduled, int updateItemPositionAfterSuccess, boolean checked);

        void getScheduleDetail(ScheduledTransactionsResponse.BTScheduled bTScheduled, int updateItemPositionAfterSuccess, boolean getDetail);
    }
}
