/*
 * Drives the period step of the vignette purchase form: a grid of period choices, a start date
 * picker, a chassis number field shown only when needed, and price labels. The fragment-scoped
 * view model holds the period list, the selected period and the chassis number, and the fragment
 * mirrors them in its views. A category passed to onCategorySelected makes the view model reload
 * the periods. A period passed to onPeriodSelected fills the labels and sets the chassis rules.
 * Each change of the period list clears the form through the observer, but the stored chassis
 * number is kept. Once isDataValid passes, fillVignettePurchaseRequestBuilder copies the
 * selection, start date and chassis text into the request builder.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.viewModels.AbstractListViewModel;
import com.obledor.com.bt.btprivate.vignettes.model.PeriodInterfaceChangeListner;
import com.obledor.com.bt.btprivate.vignettes.model.PeriodSelectorModel;
import com.obledor.com.bt.btprivate.vignettes.ui.adapters.PeriodSelectorAdapter;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.AfterPurchaseExtraStepInterface;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.ExtraInfoInterface;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.PageDataValidator;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.Resettable;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignetteCategorySelectable;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignettePeriodSelectable;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignetteRequestBuilderInterface;
import com.obledor.com.bt.btprivate.vignettes.viewModels.VignettePeriodViewModel;
import com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces.VignettePeriodViewModelInterface;
import com.obledor.com.bt.components.SimpleLabelView;
import com.obledor.com.bt.controller.CustomDisplayDataPiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.StringUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VignettePeriodSelectorFragment extends BaseFragment implements VignettePeriodSelectable, VignetteCategorySelectable, PageDataValidator, Resettable,
        VignetteRequestBuilderInterface, ExtraInfoInterface, AfterPurchaseExtraStepInterface {

    /**
     * Longest chassis text accepted: 19 characters pass and 20 fail; the count is taken on the raw
     * field text, so spaces count too.
     */
    private static final int CHASSIS_MAX_LENGTH = 19;

    /**
     * Grid width used for the period list, also exposed through getColumnCount.
     */
    private static final int COLUMN_COUNT = 4;

    /**
     * Tags attached to the two custom chassis rules so that each rule can be told apart from the
     * others.
     */
    private static final String CHASSIS_LENGTH_VALIDATION_TAG = "chassis_number_length_validation_tag";

    private static final String CHASSIS_TEXT_VALIDATION_TAG = "chassis_text_length_validation_tag";

    @BindView(R.id.rootView)
    protected LinearLayout rootView;

    @BindView(R.id.titleTextView)
    protected TextView titleTextView;

    @BindView(R.id.errorTextView)
    protected TextView errorTextView;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.groupLinearLayout)
    protected LinearLayout groupLinearLayout;

    @BindView(R.id.chassisNumberEditText)
    protected FloatLabelEditText chassisNumberEditText;

    @BindView(R.id.datePicker)
    protected CustomDisplayDataPiker datePicker;

    @BindView(R.id.ronPriceLabelView)
    protected SimpleLabelView ronPriceLabelView;

    @BindView(R.id.euroPriceLabelView)
    protected SimpleLabelView euroPriceLabelView;

    @BindView(R.id.exchangeRateLabelView)
    protected SimpleLabelView exchangeRateLabelView;

    /**
     * Created in onViewCreated, so it is null until a view exists; reset checks for that.
     */
    private PeriodSelectorAdapter adapter;

    /**
     * Obtained with ViewModelProvider(this), so it lives as long as the fragment, not its view,
     * and keeps the selection and chassis number when the view is recreated.
     */
    private VignettePeriodViewModelInterface viewModel;

    /**
     * Optional; when it is null, changes to the notification flag go nowhere.
     */
    private PeriodInterfaceChangeListner periodInterfaceChangeListner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the view because onViewCreated, the listeners and the observer all read
        // it.
        viewModel = new ViewModelProvider(this).get(VignettePeriodViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_selector, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any bound field is touched; it fills the view fields through the
        // matching binding class.
        ButterKnife.bind(this, view);

        titleTextView.setText(R.string.vignette_purchase_period);

        // The picker starts on today and only allows dates from today up to the date DateUtils
        // gives for next month.
        Calendar calendar = DateUtils.todayCalendar();
        datePicker.setupDate(calendar.getTime());
        datePicker.setSelectedDate(calendar.getTime());
        datePicker.setMinDate(calendar);
        datePicker.setMaxDate(DateUtils.getCalendarForNextMonth());

        datePicker.addExtraValidation(ValidationClass.dateFieldEmptyValidation(getResources().getString(R.string.error_empty_field)));
        // This listener replaces the picker's own handling, so it calls onDateSet itself to store
        // the date and then overwrites the shown text with the period text for the selected
        // period's day count.
        datePicker.setOverrideListener((pickerView, year, monthOfYear, dayOfMonth) -> {
            datePicker.onDateSet(pickerView, year, monthOfYear, dayOfMonth);
            datePicker.getEditText().setText(viewModel.getVignetteDisplayPeriod(datePicker.getSelectedDate(), viewModel.getSelectedPeriodModel().getDaysNumber()));
        });

        adapter = new PeriodSelectorAdapter(viewModel.getPeriodSelector().getValue(), this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT));
        recyclerView.setAdapter(adapter);
        // Lets the grid scroll together with the enclosing layout instead of scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setTag("period_selector");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Removing first stops the same observer being registered twice if this runs again on the
        // same instance; it is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.getPeriodSelector().removeObserver(observer);
        viewModel.getPeriodSelector().observe(getViewLifecycleOwner(), observer);

        // Both requests are keyed with the parent form's component tag.
        viewModel.requestPrices(VignetteFragment.COMPONENT_TAG);
        viewModel.requestAvailabilities(VignetteFragment.COMPONENT_TAG);
    }

    @Override
    public void onCategorySelected(VignetteCarCategoriesResponse.Item item) {
        // The view model receives the item even when it is null, and a null item hides the whole
        // section.
        viewModel.retrievePeriodsByCategory(item);

        if (item == null) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPeriodSelected(PeriodSelectorModel model) {
        // The selection is stored first, even when it is null, so that getPeriodSelectorModel and
        // isDataValid reflect it.
        viewModel.setSelectedPeriodModel(model);

        if (model != null) {
            errorTextView.setVisibility(View.GONE);
            groupLinearLayout.setVisibility(View.VISIBLE);

            // Each key label names its currency, and each value is the formatted amount, a space
            // and the currency code.
            ronPriceLabelView.setKeyText(getString(R.string.vignette_purchase_price_in_currency, model.getRefCurrency()));
            euroPriceLabelView.setKeyText(getString(R.string.vignette_purchase_price_in_currency, model.getCurrency()));
            ronPriceLabelView.setValueText(model.getRefCurrencyAmountFormattedDecimals() + " " + model.getRefCurrency());
            euroPriceLabelView.setValueText(model.getCurrencyAmountFormattedDecimals() + " " + model.getCurrency());
            exchangeRateLabelView.setValueText(String.valueOf(model.getExchangeRate()));

            // A chassis number kept in the view model is restored into the field before the
            // mandatory, length and letter rules are added.
            if (model.isChassisNumberRequired()) {
                String chassis = viewModel.getChassisNumber();
                if (!TextUtils.isEmpty(chassis)) {
                    chassisNumberEditText.setText(chassis);
                }

                chassisNumberEditText.setVisibility(View.VISIBLE);
                chassisNumberEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.general_is_mandatory)));
                chassisNumberEditText.addExtraValidation(new ValidationObject(view -> chassisNumberEditText.getText().length() <= CHASSIS_MAX_LENGTH,
                        getString(R.string.vignette_chassis_number_length_error, CHASSIS_MAX_LENGTH), CHASSIS_LENGTH_VALIDATION_TAG));
                chassisNumberEditText.addExtraValidation(new ValidationObject(view -> !chassisNumberEditText.getText().contains("I") && !chassisNumberEditText.getText().contains("O"),
                        getString(R.string.vignette_chassis_number_text_error), CHASSIS_TEXT_VALIDATION_TAG));
            } else {
                // Periods without a chassis requirement hide the field, empty it and drop its
                // rules.
                resetChassisNumberEditText();
            }

            updateShowNotification(model.isShowNotification());

            // The date field shows the period text for the current start date and this period's
            // day count.
            datePicker.getEditText().setText(viewModel.getVignetteDisplayPeriod(datePicker.getSelectedDate(), model.getDaysNumber()));
        } else {
            reset();
        }
    }

    @Override
    public void setChassisNumber(String chassisNumber) {
        viewModel.setChassisNumber(chassisNumber);
    }

    @Override
    public void reset() {
        // Hides the details, clears the chassis field and the stored number, unchecks every grid
        // item once the adapter exists, and tells the listener to turn the notification off.
        groupLinearLayout.setVisibility(View.GONE);
        resetChassisNumberEditText();
        setChassisNumber(null);
        if (adapter != null) {
            adapter.uncheckAll();
        }

        updateShowNotification(false);
    }

    // Resets the form when the period list changes, keeping the entered chassis number
    private final Observer<List<PeriodSelectorModel>> observer = list -> {
        // reset() sets the stored chassis number to null, so the number is read first and written
        // back only when it was set.
        String chassisNumber = viewModel.getChassisNumber();
        reset();
        if (chassisNumber != null) {
            viewModel.setChassisNumber(chassisNumber);
        }
    };

    /**
     * Returns null until a period has been chosen, and again after a null selection.
     */
    public final PeriodSelectorModel getPeriodSelectorModel() {
        return viewModel.getSelectedPeriodModel();
    }

    /**
     * The span count and each item's span size both come from AbstractListViewModel helpers
     * applied to the current period list and COLUMN_COUNT.
     */
    private void setupLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                AbstractListViewModel.getSpanCount(viewModel.getPeriodSelector().getValue(), COLUMN_COUNT));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return AbstractListViewModel.getSpanSize(viewModel.getPeriodSelector().getValue(), position, COLUMN_COUNT);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean isDataValid() {
        // Only the presence of a selected period is checked here; the chassis rules live on the
        // field itself.
        if (getPeriodSelectorModel() == null) {
            errorTextView.setText(R.string.vignette_period_error);
            errorTextView.setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public VignettePurchaseRequest.Builder fillVignettePurchaseRequestBuilder(VignettePurchaseRequest.Builder builder) {
        // Expects a selected period, so callers run isDataValid first.
        PeriodSelectorModel periodSelectorModel = viewModel.getSelectedPeriodModel();

        builder.setAvailabilityId(periodSelectorModel.getAvailabilityId());
        builder.setChassisNumber(StringUtils.removeEmptySpaces(chassisNumberEditText.getText()));
        builder.setExchangeRateDate(periodSelectorModel.getHistDate());
        // The start date is formatted for the server, while the period text is built from the same
        // date and getDaysNumber, just as on screen.
        builder.setStartDate(FormatterClass.formatDateToServer(datePicker.getSelectedDate().getTime()));
        // The days sent come from getNumberOfDays, a different getter from the getDaysNumber used
        // for the period text.
        builder.setDaysNumber(periodSelectorModel.getNumberOfDays());
        builder.setPeriod(viewModel.getVignetteDisplayPeriod(datePicker.getSelectedDate(), periodSelectorModel.getDaysNumber()));
        builder.setAvailabilityTimeUnits(periodSelectorModel.getAvailabilityTimeUnits());
        builder.setAvailabilityTimeUnitsType(periodSelectorModel.getAvailabilityTimeUnitsType());

        builder.setRefAmount(periodSelectorModel.getRefCurrencyAmount());
        builder.setRefCurrency(periodSelectorModel.getRefCurrency());

        builder.setCurrencyAmount(periodSelectorModel.getCurrencyAmount());
        builder.setCurrency(periodSelectorModel.getCurrency());

        return null;
    }

    @Override
    public List<KeyValueObject> getExtraInfoKeyValueObjectList() {
        // This step adds no extra info rows; each call returns a new empty list.
        return new ArrayList<>();
    }

    /**
     * Dropping the extra validations means a hidden field keeps no rules from an earlier period.
     */
    private void resetChassisNumberEditText() {
        chassisNumberEditText.clearError();
        chassisNumberEditText.setText(null);
        chassisNumberEditText.setVisibility(View.GONE);
        chassisNumberEditText.clearExtraValidations();
    }

    public static int getColumnCount() {
        return COLUMN_COUNT;
    }

    /**
     * Can be set or replaced at any time; passing null stops further notifications.
     */
    public void setPeriodInterfaceChangeListner(PeriodInterfaceChangeListner periodInterfaceChangeListner) {
        this.periodInterfaceChangeListner = periodInterfaceChangeListner;
    }

    private void updateShowNotification(boolean showNotification) {
        if (periodInterfaceChangeListner != null) {
            periodInterfaceChangeListner.onPeriodChanged(showNotification);
        }
    }

    @Override
    public void performExtraStepsAfterPurchase() {

    }
}
