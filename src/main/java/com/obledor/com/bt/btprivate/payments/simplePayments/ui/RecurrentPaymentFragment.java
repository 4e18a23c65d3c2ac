/*
 * Screen section for setting up a recurring payment: the user picks a periodicity, a start date
 * and how the series ends (after a count, on a date, or when cancelled), and the fragment turns
 * those inputs into a Schedule and into summary rows. Periodicities arrive asynchronously from the
 * view model through a LiveData observer, while maturity options are filled synchronously when the
 * view is created. Choosing a maturity option shows either the count field or the end date picker,
 * and changing the start date pushes the end date's minimum forward. The notification checkbox and
 * its labels come from the parent class and are folded into both the schedule and the summary.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.payments.configs.ScheduledDatesHelper;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.ClearErrorsInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.ScheduledPaymentInterface;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.RecurrentSchedulingViewModel;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.RecurrentSchedulingViewModelInterface;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.CustomDisplayDataPiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.network.models.TransferPeriodicitiesModel;
import com.obledor.com.bt.network.objects.request.InternalTransferRequest;
import com.obledor.com.bt.objects.CustomScheduleObject;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecurrentPaymentFragment extends ScheduleWithNotificationFragment implements SearchablePiker.OnItemSelectedInterface,
        ScheduledPaymentInterface, ClearErrorsInterface {

    /**
     * Simple class name; its hash code is the int passed with the periodicity request in
     * onViewCreated.
     */
    public static final String TAG = RecurrentPaymentFragment.class.getSimpleName();

    @BindView(R.id.periodicityPicker) protected SearchablePiker periodicitySpinner;
    @BindView(R.id.startDatePicker) protected CustomDisplayDataPiker startDatePicker;
    @BindView(R.id.maturityPicker) protected SearchablePiker maturityPicker;
    @BindView(R.id.numberOfTimesEditText) protected FloatLabelEditText numberOfTimesEditText;
    @BindView(R.id.endDatePicker) protected CustomDisplayDataPiker endDatePicker;

    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this fragment, so it is set before
     * any view callback below uses it and outlives configuration changes.
     */
    private RecurrentSchedulingViewModelInterface viewModel;

    /**
     * Holds the bindings made in onViewCreated; stays null if no view was created, which
     * onDestroyView checks.
     */
    private Unbinder unbinder;

    public RecurrentPaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RecurrentSchedulingViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_recurrent, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any picker is touched, since the annotated fields are null
        // until then.
        unbinder = ButterKnife.bind(this, view);

        // The start picker opens on its earliest allowed date and is bounded by the helper's
        // minimum and maximum.
        Calendar minDate = ScheduledDatesHelper.getScheduledRecurrentStartDateMinDate();
        startDatePicker.setMinDate(minDate);
        startDatePicker.setupDate(minDate.getTime());
        startDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledRecurrentStartDateMaxDate());
        // Whenever the start date changes, the end date minimum is recomputed from it and the end
        // picker is reset to that minimum, so the end date cannot stay earlier than the new start
        // allows. The month goes in one lower than the listener reports, e.g. 3 becomes 2.
        startDatePicker.setDatePikerListener((year, month, day) -> {
            Calendar endDateMinDate = ScheduledDatesHelper.getScheduledRecurrentEndDateMinDate(DateUtils.getCalendarFor(year, month - 1, day));
            endDatePicker.setMinDate(endDateMinDate);
            endDatePicker.setupDate(endDateMinDate.getTime());
        });
        // Before the user picks a start date, the end date bounds are computed with null in place
        // of a start.
        Calendar endDateMinDate = ScheduledDatesHelper.getScheduledRecurrentEndDateMinDate(null);
        endDatePicker.setMinDate(endDateMinDate);
        endDatePicker.setupDate(endDateMinDate.getTime());
        endDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledRecurrentEndDateMaxDate());

        Context context = view.getContext();
        // Starts the asynchronous periodicity load; results reach periodicitySpinner only through
        // perioditicitiesObserver, registered in onActivityCreated.
        viewModel.requestPeriodicities(context, TAG.hashCode());
        // Unlike periodicities, maturity options are available at once.
        maturityPicker.setItems(viewModel.getMaturityItems(context), getChildFragmentManager());

        maturityPicker.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object selectedItem) {

                // The picker yields the option's description string, which the view model maps
                // back to a ScheduleType.
                ScheduleInput.ScheduleType scheduleType = viewModel.getScheduleTypeFromDescription((String) selectedItem);
                // Hiding both optional fields first leaves only the one matching the new choice
                // visible; WhenCancelled or any other type keeps both hidden.
                resetMaturityFieldsVisibility();
                switch (scheduleType) {

                    case AfterSpecificNumber:
                        numberOfTimesEditText.setVisibility(View.VISIBLE);
                        break;
                    case OnSpecificDate:
                        endDatePicker.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNoItemSelected() {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removing before observing keeps a single registration of this shared observer when a new
        // view lifecycle arrives, since LiveData rejects the same observer under a different
        // owner; tying it to the view lifecycle stops updates once the view is gone.
        viewModel.getPeriodicityItems().removeObserver(perioditicitiesObserver);
        viewModel.getPeriodicityItems().observe(getViewLifecycleOwner(), perioditicitiesObserver);
    }

    /**
     * Null or empty lists are ignored, leaving the spinner's earlier items in place. Otherwise the
     * items become Periodicity objects and the filter lowercases each item's text before the
     * contains check, so an item shown as "Monthly" matches the query "month".
     */
    private Observer<List<GenericItem>> perioditicitiesObserver = new Observer<List<GenericItem>>() {
        @Override
        public void onChanged(List<GenericItem> items) {
            if (items != null && items.size() > 0) {
                List<Periodicity> periodicities = TransferPeriodicitiesModel.getPeriodicities(items);
                periodicitySpinner.setItems(periodicities, getFragmentManager());
                periodicitySpinner.setFilterCondition((o, query) -> o.toString().toLowerCase().contains(query));
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; the null check covers a view that was never
        // bound.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Declared as a picker listener but does nothing; maturity selection is handled by the
     * anonymous listener set in onViewCreated.
     */
    @Override
    public void onItemSelected(Object selectedItem) {

    }

    @Override
    public void onNoItemSelected() {

    }

    private void resetMaturityFieldsVisibility() {
        numberOfTimesEditText.setVisibility(View.GONE);
        endDatePicker.setVisibility(View.GONE);
    }

    /**
     * Resets both pickers' selections and clears the error state of the date and count fields.
     */
    @Override
    public void clearErrors() {
        periodicitySpinner.resetSpinner();
        startDatePicker.clearError();
        maturityPicker.resetSpinner();
        numberOfTimesEditText.clearError();
        endDatePicker.clearError();
    }

    @Override
    public String getTransactionDate() {
        // Returns the displayed start date text, not the server format that getSchedule sends.
        return startDatePicker.getText();
    }

    /**
     * Copies the selected periodicity into a plain Periodicity with the same code and description
     * and converts dates to server format. Only the chosen ending fills a value: OnSpecificDate
     * sets endDate and keeps the count 0, AfterSpecificNumber parses the count ("12" gives 12,
     * endDate null), WhenCancelled leaves endDate null and count 0. An empty or non-numeric count
     * shows the empty-field error and returns null, so callers must treat null as invalid input.
     */
    @Override
    public Schedule getSchedule() {
        Periodicity selectedPeriodicity = (InternalTransferRequest.TransactionPeriodicity) periodicitySpinner.getSelectedObject();
        Periodicity periodicity = new Periodicity(selectedPeriodicity.getCode(), selectedPeriodicity.getDescription());
        String startDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(startDatePicker.getSelectedDate());
        String endDate = null;
        int maxNumberMonth = 0;
        ScheduleInput.ScheduleType scheduleType = getSelectedScheduleType();
        switch (scheduleType) {

            case OnSpecificDate:
                endDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(endDatePicker.getSelectedDate());
                break;
            case AfterSpecificNumber:
                String number = numberOfTimesEditText.getText();
                try {
                    maxNumberMonth = Integer.parseInt(number);
                    numberOfTimesEditText.clearError();
                } catch (NumberFormatException e) {
                    numberOfTimesEditText.setError(getString(R.string.error_empty_field));
                    return null;
                }
                break;
        }
        return new CustomScheduleObject(periodicity, scheduleType.getId(), true, startDate, endDate, maxNumberMonth, isNotificationChecked());
    }

    /**
     * These labels are filled by the parent from the loaded text resources and stay null until
     * that load succeeds.
     */
    @Override
    public String getLabelNotification() {
        return labelNotificationCb;
    }

    @Override
    public String getLabelConfirmation() {
        return labelNotificationConfirmation;
    }

    /**
     * Neither this class nor its parent assigns the field after its initial true.
     */
    @Override
    public boolean isNotificationAreaVisible() {
        return isNotificationAreaVisible;
    }

    @Override
    public String getPaymentTypeHeader(Resources resources) {
        return resources.getString(R.string.payment_transfers_recurrent_payment);
    }

    /**
     * Summary rows for confirmation: periodicity, start date and end description, plus a
     * notification row, labelled with the loaded confirmation text, only when the checkbox is
     * ticked.
     */
    @Override
    public List<KeyValueObject> getConclusionDetails(Resources resources) {
        List<KeyValueObject> details = new ArrayList<>();
        details.add(new KeyValueObject(resources.getString(R.string.payment_transfers_periodicity), getSelectedPeriodicity().getDescription()));
        details.add(new KeyValueObject(resources.getString(R.string.payment_transfers_start_date), getTransactionDate()));
        details.add(new KeyValueObject(resources.getString(R.string.payment_transfers_end_date), getEndConclusionValue(resources)));
        if (isNotificationChecked()) {
            details.add(new KeyValueObject(getLabelConfirmation() , isNotificationChecked() ? getString(R.string.general_yes) : getString(R.string.general_no)));
        }

        return details;
    }

    /**
     * For the summary, returns the displayed end date, a count phrased with the singular string
     * for 1 and the plural one otherwise ("3" gives the plural with 3), or the until-revoked text.
     * An unparseable count, or any other type, returns null.
     */
    private String getEndConclusionValue(Resources resources) {

        String endDate = null;
        ScheduleInput.ScheduleType scheduleType = getSelectedScheduleType();
        switch (scheduleType) {

            case OnSpecificDate:
                endDate = endDatePicker.getText();
                break;
            case AfterSpecificNumber:
                String number = numberOfTimesEditText.getText();
                try {
                    int max = Integer.parseInt(number);
                    if (max == 1) {
                        endDate = resources.getString(R.string.payment_transfers_end_date_number_periods_conclusion_one, max);
                    } else {
                        endDate = resources.getString(R.string.payment_transfers_end_date_number_periods_conclusion_other, max);
                    }
                } catch (NumberFormatException e) {
                    // An invalid number leaves no end value
                }
                break;
            case WhenCancelled:
                endDate = resources.getString(R.string.payment_transfers_end_date_until_revoked);
                break;
        }
        return endDate;
    }

    private Periodicity getSelectedPeriodicity() {
        // The cast throws if the spinner holds anything other than TransactionPeriodicity objects.
        return (InternalTransferRequest.TransactionPeriodicity) periodicitySpinner.getSelectedObject();
    }

    /**
     * Maps the maturity picker's selected description to a type the same way the maturity listener
     * does.
     */
    private ScheduleInput.ScheduleType getSelectedScheduleType() {
        return viewModel.getScheduleTypeFromDescription((String) maturityPicker.getSelectedObject());
    }
}
