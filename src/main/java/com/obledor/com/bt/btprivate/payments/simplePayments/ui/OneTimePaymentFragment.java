/*
 * Date step of a one-time payment: the user picks a single value date, and the fragment turns it
 * into a schedule object for the payment flow. The date picker is set up when the view is created.
 * Only payments whose transaction id matches the PAYMENTS transaction and that were created with
 * allowsFutureDate get an editable picker with a later maximum date. Any other transaction is
 * fixed to the minimum date. Picking the minimum date hides the inherited notification area;
 * picking any other date shows it. The visibility flag is then reported through getSchedule and
 * isNotificationAreaVisible.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.payments.configs.ScheduledDatesHelper;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.ClearErrorsInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.ScheduledPaymentInterface;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.CustomDisplayDataPiker;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.objects.CustomScheduleObject;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OneTimePaymentFragment extends ScheduleWithNotificationFragment
        implements FloatLabelDatePiker.DatePikerListener, ClearErrorsInterface, ScheduledPaymentInterface {

    /**
     * Public string key, apparently for finding this fragment by tag.
     */
    public static final String TAG = "OneTimePaymentFragment";

    public static final String TRANSACTION_ID = "transaction_id";
    public static final String ALLOWS_FUTURE_DATE = "allows_future_date";

    @BindView(R.id.valueDateTextView)
    protected CustomDisplayDataPiker valueDateTextView;

    /**
     * Outside listener that receives each date the user picks.
     */
    private FloatLabelDatePiker.DatePikerListener onDateSetListener;

    /**
     * Read from the arguments in onCreate, and 0 if no arguments were set; with 0 it would only
     * match PAYMENTS if that id were also 0.
     */
    private int transactionId;
    private boolean allowsFutureDate;

    /**
     * Holds the view binding made in onViewCreated so onDestroyView can release it.
     */
    private Unbinder unbinder;

    public static OneTimePaymentFragment newInstance(int transactionId, boolean allowsFutureDate) {
        Bundle args = new Bundle();
        args.putInt(TRANSACTION_ID, transactionId);
        args.putBoolean(ALLOWS_FUTURE_DATE, allowsFutureDate);
        OneTimePaymentFragment oneTimePaymentFragment = new OneTimePaymentFragment();
        oneTimePaymentFragment.setArguments(args);
        return oneTimePaymentFragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Without an outside listener the pick is neither forwarded nor used to update the
        // notification area.
        if (onDateSetListener != null) {
            onDateSetListener.onDateSelected(year, month, day);

            // The month is reduced by one before the Calendar is built.
            Calendar selectedDate = DateUtils.getCalendarFor(year, (month - 1), day);
            Calendar currentDate = valueDateTextView.getMinDate();

            // Matching both day of year and year counts as the same calendar day. For example, day
            // 45 of 2024 against day 45 of 2025 does not match, so the notification area stays
            // visible.
            if (selectedDate.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)
                    && selectedDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {

                scheduleOperationNotificationLl.setVisibility(View.GONE);
                isNotificationAreaVisible = false;

            } else {

                scheduleOperationNotificationLl.setVisibility(View.VISIBLE);
                isNotificationAreaVisible = true;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The boolean defaults to false, so a caller that skips newInstance gets a picker with
            // no future dates.
            transactionId = getArguments().getInt(TRANSACTION_ID);
            allowsFutureDate = getArguments().getBoolean(ALLOWS_FUTURE_DATE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The superclass result is not used; this fragment's own layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_payment_one_time,
                container,
                false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding here, not in onCreateView, means valueDateTextView is usable only from this
        // point until onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        Calendar currentDate = ScheduledDatesHelper.getScheduledOneTimeMinDate();

        valueDateTextView.setDatePikerListener(this);
        // The minimum, initial and selected dates all start at the earliest allowed one-time date.
        valueDateTextView.setMinDate(currentDate);
        valueDateTextView.setupDate(currentDate.getTime());
        valueDateTextView.setSelectedDate(currentDate.getTime());

        boolean allowFutureDateFunctionality = false;
        int transactionIdPayments = TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId();
        // Future dates need both conditions: the transaction must be PAYMENTS and the caller must
        // allow them.
        if (transactionId == transactionIdPayments && allowsFutureDate) {
            allowFutureDateFunctionality = true;
        }
        valueDateTextView.setTextEditable(allowFutureDateFunctionality);

        if (!allowFutureDateFunctionality) {
            // Setting the maximum equal to the minimum leaves exactly one selectable day.
            valueDateTextView.setMaxDate(currentDate);
        } else {
            Calendar scheduledOneTimeMaxDate = ScheduledDatesHelper.getScheduledOneTimeMaxDate();
            valueDateTextView.setMaxDate(scheduledOneTimeMaxDate);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Null if the view was never bound, for example when onViewCreated did not run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setOnDateSetListener(FloatLabelDatePiker.DatePikerListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public void clearErrors() {
        valueDateTextView.clearError();
    }

    @Override
    public String getTransactionDate() {
        // Returns the picker's displayed text, not the server-format date that getSchedule builds.
        return valueDateTextView.getText();
    }

    @Override
    public CustomScheduleObject getSchedule() {

        int scheduleType = ScheduleInput.ScheduleType.OnSpecificDate.getId();
        // The selected display date is converted to the server date format expected by the
        // schedule request.
        String scheduleDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(valueDateTextView.getSelectedDate());

        // The schedule is a one-off on a specific date with an end-count of 0, and its
        // notification flag comes from the inherited checkbox state.
        CustomScheduleObject customScheduleObject =
                new CustomScheduleObject(null,
                        scheduleType,
                        false,
                        scheduleDate,
                        null,
                        0,
                        isNotificationChecked());
        return customScheduleObject;
    }

    @Override
    public List<KeyValueObject> getConclusionDetails(Resources resources) {
        // A one-time payment adds no extra summary rows; a new empty list is returned on each
        // call.
        return new ArrayList<>();
    }


    @Override
    public String getLabelNotification() {
        return labelNotificationCb;
    }

    @Override
    public boolean isNotificationAreaVisible() {
        // Reflects the last visibility that onDateSelected set.
        return isNotificationAreaVisible;
    }

    @Override
    public String getLabelConfirmation() {
        return labelNotificationConfirmation;
    }

    @Override
    public String getPaymentTypeHeader(Resources resources) {
        return resources.getString(R.string.payment_transfers_one_time_payment);
    }
}
