/*
 * Shows a list of scheduled payments where at most one row at a time is expanded to show its
 * details and a delete button. Each bind fills the summary texts, with "-" or an empty date where
 * data is missing. It then opens or closes the row by comparing its position with openPos, and
 * gives the row a fresh nested details list built from the item. Tapping a row changes openPos and
 * rebinds every row. Delete taps go to the callback interface. The button is usable only when the
 * menu check at construction allowed it.
 */
package com.obledor.com.bt.adapters.payments.scheduledpaymentsbt24;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.network.objects.responses.ScheduledPaymentBt24Response;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduledPaymentsListBt24Adapter extends RecyclerView.Adapter<ScheduledPaymentsListBt24Adapter.ViewHolder> {
    private List<ScheduledPaymentBt24Response.ScheduledPaymentBt24Item> scheduledPaymentBt24ItemList;
    /**
     * Shared by every row's nested details list, so detail row views can be reused across parent
     * rows.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private ScheduledPaymentsListBt24AdapterInterface scheduledPaymentsListBt24AdapterInterface;
    /**
     * Read once at construction; later access changes are not seen by this adapter.
     */
    private boolean hasDeletePaymentAccess;
    /**
     * Position of the single expanded row; -1 means every row is collapsed.
     */
    private int openPos = -1;
    /**
     * Taken from the row at each bind and reused by createKeyValueListForDetails, so details must
     * be built only after this is set.
     */
    private Context context;

    /**
     * Shown in place of missing texts, both in the summary and in the details.
     */
    private static final String EMPTY_CONTENT = "-";

    public ScheduledPaymentsListBt24Adapter(List<ScheduledPaymentBt24Response.ScheduledPaymentBt24Item> itemList,
                                            ScheduledPaymentsListBt24AdapterInterface scheduledPaymentsListBt24AdapterInterface) {
        this.scheduledPaymentBt24ItemList = itemList;
        this.scheduledPaymentsListBt24AdapterInterface = scheduledPaymentsListBt24AdapterInterface;
        hasDeletePaymentAccess = new MenusValidationsHandler().isMenuActionAvailable("deleteScheduledPaymentsBt24Page");

        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scheduled_payment_bt24_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ScheduledPaymentBt24Response.ScheduledPaymentBt24Item item = scheduledPaymentBt24ItemList.get(position);
        context = holder.itemView.getContext();

        // Internal payments ("T" in any case) and payments with an empty beneficiary name show
        // "-". Otherwise the name is shown: a null flag with name "Ann" gives "Ann".
        holder.titleTv.setText(!TextUtils.isEmpty(item.getIsInternal()) && item.getIsInternal().equalsIgnoreCase("T")
                || TextUtils.isEmpty(item.getBeneficiaryName()) ? EMPTY_CONTENT : item.getBeneficiaryName());
        holder.subtitleTv.setText(!TextUtils.isEmpty(item.getToAccount()) ? item.getToAccount() : EMPTY_CONTENT);
        holder.dateTv.setText(!TextUtils.isEmpty(item.getNextDate()) ? FormatterClass.formatDateToDisplay(item.getNextDate()) : "");
        // Both amount and currency are needed: the result is the formatted amount, a space, then
        // the currency code. An empty currency gives "-" even if an amount exists.
        holder.numberTv.setText(item.getAmount() != null && !TextUtils.isEmpty(item.getCurrency())
                ? String.format("%s %s", FormatterClass.formatAmount(item.getAmount().toString(), item.getCurrency()), item.getCurrency()) : EMPTY_CONTENT);

        // Every bound row is set either way, because recycled holders keep the previous row's
        // rotation and visibility.
        if (position == openPos) {
            holder.arrowIv.setRotation(0);
            holder.deleteBt.setVisibility(View.VISIBLE);
            holder.detailsContainerLL.setVisibility(View.VISIBLE);
        } else {
            holder.arrowIv.setRotation(180);
            holder.deleteBt.setVisibility(View.GONE);
            holder.detailsContainerLL.setVisibility(View.GONE);
        }

        // Set again on each bind so the callback gets the item now shown, not one from an earlier
        // binding of this holder.
        holder.deleteBt.setOnClickListener(v -> {
            scheduledPaymentsListBt24AdapterInterface.deleteSchedule(item);
        });
        holder.deleteBt.setEnabled(hasDeletePaymentAccess);
        // A disabled button is also dimmed, with the alpha taken from its enabled state.
        holder.deleteBt.setAlpha(UiUtils.getAlphaValueByState(holder.deleteBt.isEnabled()));


        holder.detailsKeyValueRv.setLayoutManager(new LinearLayoutManager(context));
        holder.detailsKeyValueRv.setRecycledViewPool(viewPool);
        // A new details adapter is built at each bind, also for collapsed rows whose details are
        // hidden.
        ScheduledPaymentsBt24DetailsAdapter detailsAdapter = new ScheduledPaymentsBt24DetailsAdapter(createKeyValueListForDetails(item));
        holder.detailsKeyValueRv.setAdapter(detailsAdapter);
    }

    @Override
    public int getItemCount() {
        return scheduledPaymentBt24ItemList.size();
    }

    /**
     * Builds five label/value pairs in a fixed order: source account, beneficiary account,
     * beneficiary name, references and last run date. Labels come from the stored context.
     */
    private List<KeyValueObject> createKeyValueListForDetails(ScheduledPaymentBt24Response.ScheduledPaymentBt24Item item) {
        List<KeyValueObject> itemList = new ArrayList<>();

        itemList.add(new KeyValueObject(context.getResources().getString(R.string.scheduled_payments_bt24_source_account),
                item.getFromAccount()));
        itemList.add(new KeyValueObject(context.getResources().getString(R.string.scheduled_payments_bt24_beneficiary_account),
                item.getToAccount()));
        itemList.add(new KeyValueObject(context.getResources().getString(R.string.scheduled_payments_bt24_beneficiary_name),
                item.getBeneficiaryName()));
        itemList.add(new KeyValueObject(context.getResources().getString(R.string.scheduled_payments_bt24_details), generateStringForDetailsKey(item)));
        itemList.add(new KeyValueObject(context.getResources().getString(R.string.scheduled_payments_bt24_last_run), FormatterClass.formatDateToDisplay(item.getLastDate())));

        return itemList;
    }

    /**
     * Joins the two references with a newline and skips empty ones. "A" and "B" give "A\nB", only
     * "B" gives "B", and neither gives "-". Static, so it needs no adapter state.
     */
    public static String generateStringForDetailsKey(ScheduledPaymentBt24Response.ScheduledPaymentBt24Item item) {
        String text = "";

        if (!TextUtils.isEmpty(item.getPaymentReference1())) {
            text += item.getPaymentReference1();
        }

        if (!TextUtils.isEmpty(item.getPaymentReference2())) {
            if (!text.isEmpty()) {
                text += "\n";
            }
            text += item.getPaymentReference2();
        }

        if (text.isEmpty()) {
            text = EMPTY_CONTENT;
        }

        return text;
    }

    /**
     * Inner rather than static, so its click listener can read and change openPos and notify the
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.subtitle_tv)
        TextView subtitleTv;
        @BindView(R.id.arrow_iv)
        ImageView arrowIv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.delete_bt)
        Button deleteBt;
        @BindView(R.id.details_key_value_rv)
        RecyclerView detailsKeyValueRv;
        @BindView(R.id.details_container_ll)
        LinearLayout detailsContainerLL;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping a row expands it, or collapses it if it is already open
            itemView.setOnClickListener(v -> {
                // Taking the position at tap time, not at creation, keeps it right after the
                // holder is reused for another row.
                int adapPos = getAdapterPosition();
                // Tapping the open row closes it. Tapping any other row opens that one, which
                // implicitly closes the previous one.
                if (openPos == adapPos) {
                    openPos = -1;
                } else {
                    openPos = adapPos;
                }
                // A full rebind is used so both the newly opened and the previously opened row
                // redraw their state.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Implemented by the screen hosting the list, which decides what deleting a schedule does.
     */
    public interface ScheduledPaymentsListBt24AdapterInterface {
        void deleteSchedule(ScheduledPaymentBt24Response.ScheduledPaymentBt24Item item);
    }
}
