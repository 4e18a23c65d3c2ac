/*
 * Builds a bottom-sheet filter dialog from a list of GenericFilterObject descriptions and hands
 * the user's choices back as a list of GenericFilterResult. The static showGenericFilter overloads
 * only construct the dialog. onCreateView then calls initUi, which adds the filter layout and
 * calls constructFilter to inflate one child view per object, in list order. When apply is tapped,
 * getDataFromFilter reads each child back by the same index and converts its widgets into a
 * result. hasValidResults runs any validator attached to a result, and the listener is called and
 * the dialog dismissed only when every result passes.
 */
package com.obledor.com.bt.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.DialogContainer;
import com.obledor.com.bt.components.TypefaceRadioGroup;
import com.obledor.com.bt.interfaces.DatePickerInterface;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.DatePickerHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements the two date picker listener interfaces only so it can be passed to each
 * DatePickerHelper. Picked dates are read back from the pickers' text views at apply time rather
 * than through these callbacks.
 */
public class GenericFilterDialog extends DialogContainer implements DatePickerHelper.DatePickerListener, DatePickerInterface {

    //Possible inputTypes of filter object
    public static final int INPUT_TYPE_SECTION = 216670;
    public static final int INPUT_TYPE_MULTICHOICE = 216679;
    public static final int INPUT_TYPE_RADIO_GROUP = 235341;
    /**
     * DATE_RANGE, DATE_RANGE_EMPTY and DATE_RANGE_LIMIT_DAYS all inflate the same two-picker
     * layout. getDataFromFilter reports all three as INPUT_TYPE_DATE_RANGE, so the result alone
     * does not tell them apart.
     */
    public static final int INPUT_TYPE_DATE = 654987;
    public static final int INPUT_TYPE_DATE_RANGE = 654986;
    public static final int INPUT_TYPE_DATE_RANGE_EMPTY = 753667;
    public static final int INPUT_TYPE_DATE_RANGE_LIMIT_DAYS = 654934;
    public static final int INPUT_TYPE_SPINNER = 659874;
    public static final int INPUT_TYPE_AMOUNT = 678969;
    public static final int INPUT_TYPE_AMOUNT_RANGE = 678968;
    public static final int INPUT_TYPE_RADIO_GROUP_AMOUNT = 765567;
    public static final int INPUT_TYPE_STRING = 136598;

    //RadioButton types
    public static final int FILTER_RADIO_BUTTON_AMOUNT = 1;
    /**
     * Used as the first element of the Pair that getDataFromFilter returns for
     * INPUT_TYPE_RADIO_GROUP_AMOUNT, telling the caller whether the list holds a min/max pair or a
     * single amount.
     */
    public static final int FILTER_RADIO_BUTTON_RANGE = 0;

    /**
     * Read by initUi to decide whether the clear button is shown and wired. The public no-arg
     * constructor leaves it at false.
     */
    private Boolean withClear = false;
    private Boolean isScheduledOrders = false;
    private String title;

    /**
     * Used for inflating, resources and as the BaseActivity that the spinners receive.
     * constructFilter casts it to BaseActivity, so callers must pass an activity of that type.
     */
    private FragmentActivity context;

    /**
     * Every min, max and default date this dialog computes itself is formatted with this pattern
     * before it is passed to DatePickerHelper, so caller-supplied date strings should use the same
     * day.month.year form.
     */
    DateTimeFormatter dtf = DateTimeFormat.forPattern("dd.MM.yyyy");
    /**
     * Number of months subtracted from today for the default start date and the default lower
     * bound in the date range setup.
     */
    private static final int MIN_MONTH = 1;

    /**
     * Assigned only in initUi when withClear is true. Otherwise it stays null, which is why the
     * custom clear text is applied only after a null check.
     */
    private Button clearFiltersButton;
    /**
     * Optional labels for the apply and clear buttons. An empty or null value keeps the layout's
     * own text.
     */
    private String applyFilterText;
    private String cancelClearFilterText;

    /**
     * Holds exactly one child per built filter object. getDataFromFilter relies on child i
     * belonging to filterObjects.get(i).
     */
    private LinearLayout filterObjectsContainerLl;

    /**
     * The list read back by getDataFromFilter. Clearing rebuilds the views from
     * defaultFilterObjects but does not replace this list, so the default list must have the same
     * input types in the same order for the index match to hold.
     */
    private List<GenericFilterObject> filterObjects;
    /**
     * Views built from this list replace the current ones when the clear button is pressed.
     */
    private List<GenericFilterObject> defaultFilterObjects;
    private GenericFilterDialogInterface genericFilterDialogInterface;

    public static String TAG = "GenericFilterDialog";
    /**
     * Written by getDataFromFilter for each date range it reads, as a display string or null. They
     * are then read by the date range validators and dateValidations, so they must be filled
     * before validation runs.
     */
    private String startDate = null, endDate = null;
    /**
     * Shared by every date case in constructFilter. Each case reassigns them, and setDefaultDates
     * and setDefaultDatesEmpty act on whichever pickers the current case has just created.
     */
    private DatePickerHelper startDatePicker;
    private DatePickerHelper endDatePicker;


    /**
     * Object for constructing filters
     */
    public static class GenericFilterObject {

        /**
         * Display names for spinner and multichoice entries. Entries with the same position in
         * itemsIdList give the value that is returned.
         */
        public List<String> itemsNameList =  new ArrayList<>(); //values of spinner list
        /**
         * When non-empty, getDataFromFilter returns the id at the selected position instead of the
         * name. For multichoice it is always indexed, so it must be at least as long as the
         * selection.
         */
        public List<String> itemsIdList = new ArrayList<>(); //ids of spinner list options
        /**
         * Initial selection for INPUT_TYPE_SPINNER. A value of -1 starts with both the spinner and
         * its display text hidden and opens the spinner from the label instead.
         */
        public Integer selectedItemIndex = null;

        public int radioButtonOrientation = 0;
        /**
         * Initial checked positions for INPUT_TYPE_MULTICHOICE, passed straight to
         * MultiSpinner.setItems.
         */
        public Integer[] selectedItemsIndexArray;

        /**
         * Set by constructFilter for DATE_RANGE and DATE_RANGE_EMPTY. getDataFromFilter copies it
         * onto each result so hasValidResults can run it.
         */
        private GenericFilterValidator validation;

        /**
         * Optional initial dates for the range pickers. The empty-string defaults matter, because
         * setDefaultDates and setDefaultsOnDataPikerHelper call isEmpty on them to choose between
         * these values and dates computed from today.
         */
        public String defaultDateStart = "";
        public String defaultDateEnd = "";

        /**
         * Meaning depends on the input type. For amount types they are the prefilled texts. For
         * date ranges they are the initial dates and, in setDefaultDates and
         * setDefaultsOnDataPikerHelper, also the min and max bounds. value is the single amount in
         * INPUT_TYPE_RADIO_GROUP_AMOUNT.
         */
        public String startValue = "";
        public String endValue = "";
        public String value = "";

        /**
         * Labels for the range and single-amount radio buttons in INPUT_TYPE_RADIO_GROUP_AMOUNT.
         * An empty value keeps the layout text.
         */
        public String resource1 = "";
        public String resource2 = "";
        public int inputType;
        public int color;
        public String titleText;
        /**
         * Initial radio choice. In the two-button layouts 0 checks the first button and any other
         * value checks the second. With custom labels, only the button at this position is
         * checked.
         */
        public int selectedOptionIndex;

        /**
         * When non-null and non-empty, INPUT_TYPE_RADIO_GROUP hides its two built-in buttons and
         * adds one button per label.
         */
        public String[] radioButtonOptionsLabels;

        /**
         * Reused by several types as a hint, a picker label, a radio label, or the initial text of
         * INPUT_TYPE_STRING.
         */
        public String firstOptionLabel;
        public String secondOptionLabel;

        /**
         * Read only by INPUT_TYPE_DATE_RANGE_LIMIT_DAYS. daysLimit sets how far back the pickers
         * may go, and isBeforeToday caps the end picker at today.
         */
        private int daysLimit;
        private boolean isBeforeToday;

        /**
         * Sets only the type, colour and title, which is what INPUT_TYPE_SECTION reads.
         */
        public GenericFilterObject(int inputType, int color, String titleText) {
            this.inputType = inputType;
            this.color = color;
            this.titleText = titleText;
        }

        /**
         * Single-choice form. The name and id lists are stored as given, so a null list replaces
         * the empty default.
         */
        public GenericFilterObject(int inputType, String titleText, List<String> itemsNameList, List<String> itemsIdList, Integer selectedItemIndex) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.itemsNameList = itemsNameList;
            this.itemsIdList = itemsIdList;
            this.selectedItemIndex = selectedItemIndex;

        }

        /**
         * Multi-choice form. The selection is kept only when both it and the name list are
         * non-null; otherwise selectedItemsIndexArray stays null and the spinner starts with
         * nothing preselected.
         */
        public GenericFilterObject(int inputType, String titleText, List<String> itemsNameList, List<String> itemsIdList, Integer[] selectedItemsIndexArray) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.itemsNameList = itemsNameList;
            this.itemsIdList = itemsIdList;
            if (selectedItemsIndexArray != null && itemsNameList != null) {
                this.selectedItemsIndexArray = selectedItemsIndexArray;
            }
        }

        /**
         * Amount form without a title. titleText stays null, so INPUT_TYPE_RADIO_GROUP_AMOUNT
         * shows no title because it checks TextUtils.isEmpty first.
         */
        public GenericFilterObject(int inputType, int selectedOptionIndex, String startValue, String endValue, String value) {
            this.inputType = inputType;
            this.selectedOptionIndex = selectedOptionIndex;
            this.startValue = startValue;
            this.endValue = endValue;
            this.value = value;
        }

        /**
         * Same as the amount form above, plus a title and the two radio labels used by
         * INPUT_TYPE_RADIO_GROUP_AMOUNT.
         */
        public GenericFilterObject(int inputType, int selectedOptionIndex, String startValue, String endValue, String value, String titleText, String resource1, String resource2) {
            this.inputType = inputType;
            this.selectedOptionIndex = selectedOptionIndex;
            this.startValue = startValue;
            this.endValue = endValue;
            this.value = value;
            this.titleText = titleText;
            this.resource1 = resource1;
            this.resource2 = resource2;
        }

        /**
         * Label-only form. For INPUT_TYPE_STRING the label becomes the initial text of the field.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
        }

        /**
         * Label plus startValue, which INPUT_TYPE_AMOUNT and INPUT_TYPE_DATE use as initial text
         * or date.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String startValue) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.startValue = startValue;
        }

        /**
         * Two-button radio form. secondOptionLabel must be non-null here, because the built-in
         * radio branch calls equals on both labels.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, int radioSelected) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.secondOptionLabel = secondOptionLabel;
            this.selectedOptionIndex = radioSelected;
        }

        /**
         * Date range form without explicit defaults. defaultDateStart and defaultDateEnd keep
         * their empty values, so the pickers fall back to dates computed from today.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, String startDate, String endDate) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.secondOptionLabel = secondOptionLabel;
            this.startValue = startDate;
            this.endValue = endDate;
        }

        /**
         * Date range form with explicit initial dates. When they are given, startDate and endDate
         * act as the allowed min and max in setDefaultDates.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, String startDate, String endDate, String defaultDateStart, String defaultDateEnd) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.secondOptionLabel = secondOptionLabel;
            this.startValue = startDate;
            this.endValue = endDate;
            this.defaultDateStart = defaultDateStart;
            this.defaultDateEnd = defaultDateEnd;
        }

        /**
         * Form for INPUT_TYPE_DATE_RANGE_LIMIT_DAYS. defaultDateStart and defaultDateEnd stay
         * empty, so setDefaultDates uses dates computed from today.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, String startDate, String endDate, int daysLimit, boolean isBeforeToday) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.secondOptionLabel = secondOptionLabel;
            this.startValue = startDate;
            this.daysLimit = daysLimit;
            this.isBeforeToday = isBeforeToday;
            this.endValue = endDate;
        }

        /**
         * Custom-label radio form. radioOrientation goes straight to
         * TypefaceRadioGroup.setOrientation, and radioSelected picks the checked label by
         * position.
         */
        public GenericFilterObject(int inputType, String titleText, int radioSelected, int radioOrientation, String[] radioLabelArray) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.radioButtonOrientation = radioOrientation;
            this.radioButtonOptionsLabels = radioLabelArray;
            this.selectedOptionIndex = radioSelected;
        }

        /**
         * Returns null for every type except the two date ranges that constructFilter gives a
         * validator.
         */
        public GenericFilterValidator getValidation() {
            return validation;
        }

        public void setValidation(GenericFilterValidator validation) {
            this.validation = validation;
        }
    }

    /**
     * Used to set validations for all filter columns (after click)
     */
    public interface GenericFilterValidator {
        /** Check if a filter column is valid
         *
         * @param result filter result class
         * @return validation status of the validation
         */
        Boolean validate(GenericFilterResult result);
    }

    /**
     * Used to return the selected options for search
     */
    public static class GenericFilterResult {
        /**
         * Filled by a validator before it returns false, and shown by hasValidResults as the error
         * text.
         */
        private String errorMessage = "";
        /**
         * Starts at 0 from the constructor call in getDataFromFilter and is overwritten with the
         * type constant in each handled case.
         */
        private int filterType;
        /**
         * Shape depends on type: a String for section and string types, an ArrayList of String
         * ids, null-able String lists for dates and amounts, an Integer for radio groups, an id or
         * name for spinners, and a Pair for the amount radio group.
         */
        private Object result;
        /**
         * Set only for multichoice (the Integer[] of checked positions) and spinner (the selected
         * position). It stays null otherwise.
         */
        private Object resultIndex;
        private GenericFilterValidator validation;

        public GenericFilterResult(int filterType, Object result, Object resultIndex) {
            this.filterType = filterType;
            this.result = result;
            this.resultIndex = resultIndex;
        }

        public int getFilterType() {
            return filterType;
        }

        public void setFilterType(int filterType) {
            this.filterType = filterType;
        }

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public Object getResultIndex() {
            return resultIndex;
        }

        public void setResultIndex(Object resultIndex) {
            this.resultIndex = resultIndex;
        }

        public void setValidation(GenericFilterValidator validation) {
            this.validation = validation;
        }

        /**
         * Results without a validator count as valid, so only the date range types can block the
         * apply button.
         */
        public boolean validateSelf(){
            if(validation == null){
                return true;
            }
            return validation.validate(this);
        }

        public void setErrorMessage(String errorMessage){
            this.errorMessage = errorMessage;
        }
    }

    /**
     * The fragment framework needs a public no-arg constructor to re-create the dialog. This one
     * sets no fields, so withClear and isScheduledOrders keep false and every other reference
     * stays null.
     */
    public GenericFilterDialog() {

    }

    /**
     * All private constructors only store their arguments. Nothing is built until onCreateView.
     */
    private GenericFilterDialog(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects, Boolean withClear, Boolean isScheduledOrders, ArrayList<GenericFilterObject> defaultFilterObjects) {
        this.genericFilterDialogInterface = genericFilterDialogInterface;
        this.filterObjects = filterObjects;
        this.context = context;
        this.withClear = withClear;
        this.isScheduledOrders = isScheduledOrders;
        this.defaultFilterObjects = defaultFilterObjects;
    }

    /**
     * Leaves defaultFilterObjects null, which is read only if the clear button is pressed.
     */
    private GenericFilterDialog(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects, Boolean withClear) {
        this.genericFilterDialogInterface = genericFilterDialogInterface;
        this.filterObjects = filterObjects;
        this.context = context;
        this.withClear = withClear;
    }

    /**
     * withClear keeps its false initializer, so no clear button is shown.
     */
    private GenericFilterDialog(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects) {
        this.genericFilterDialogInterface = genericFilterDialogInterface;
        this.filterObjects = filterObjects;
        this.context = context;
    }

    /**
     * Same as the first constructor, plus a title that replaces the default filter title in
     * initUi.
     */
    private GenericFilterDialog(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, String title, ArrayList<GenericFilterObject> filterObjects, Boolean withClear, Boolean isScheduledOrders, ArrayList<GenericFilterObject> defaultFilterObjects) {
        this.genericFilterDialogInterface = genericFilterDialogInterface;
        this.filterObjects = filterObjects;
        this.context = context;
        this.title = title;
        this.withClear = withClear;
        this.isScheduledOrders = isScheduledOrders;
        this.defaultFilterObjects = defaultFilterObjects;
    }

    /**
     * Title-only form. withClear keeps its false initializer.
     */
    private GenericFilterDialog(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, String title, ArrayList<GenericFilterObject> filterObjects) {
        this.genericFilterDialogInterface = genericFilterDialogInterface;
        this.filterObjects = filterObjects;
        this.context = context;
        this.title = title;
    }

    /**
     * Adds custom texts for the apply and clear buttons. initUi applies them only when they are
     * non-empty.
     */
    private GenericFilterDialog(FragmentActivity context, String applyFilterText, String cancelClearFilterText, GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects, Boolean withClear, Boolean isScheduledOrders, ArrayList<GenericFilterObject> defaultFilterObjects) {
        this.applyFilterText = applyFilterText;
        this.cancelClearFilterText = cancelClearFilterText;
        this.genericFilterDialogInterface = genericFilterDialogInterface;
        this.filterObjects = filterObjects;
        this.context = context;
        this.withClear = withClear;
        this.isScheduledOrders = isScheduledOrders;
        this.defaultFilterObjects = defaultFilterObjects;
    }

    /**
     * Used to construct a filter shown as a dialog at the bottom of the screen
     *
     * @param context                  activity or fragment context
     * @param genericFilterDialogInterface interface used to return value from the filter
     * @param filterObjects            list of all GenericFilterObjects that you want to use on your filter screen
     * @param withClear                control to indicate if the generic dialog has the clear option.
     * @param defaultFilterObjects     all the GenericFilterObjects that are used to reset the filters
     * @return filter instance
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects, Boolean withClear, Boolean isScheduledOrders, ArrayList<GenericFilterObject> defaultFilterObjects) {
        // Despite its name, this only constructs the dialog. The caller still has to show it
        // through a fragment manager.
        return new GenericFilterDialog(context, genericFilterDialogInterface, filterObjects, withClear, isScheduledOrders, defaultFilterObjects);
    }

    /**
     * Same as the overload above, plus optional labels for the apply and clear buttons.
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity context, String applyFilterText, String cancelClearFilterText, GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects, Boolean withClear, Boolean isScheduledOrders, ArrayList<GenericFilterObject> defaultFilterObjects) {
        return new GenericFilterDialog(context, applyFilterText, cancelClearFilterText, genericFilterDialogInterface, filterObjects, withClear, isScheduledOrders, defaultFilterObjects);
    }

    /**
     * Used to construct a filter shown as a dialog at the bottom of the screen
     *
     * @param context                  activity or fragment context
     * @param genericFilterDialogInterface interface used to return value from the filter
     * @param filterObjects            list of all GenericFilterObjects that you want to use on your filter screen
     * @param withClear                control to indicate if the generic dialog has the clear option.
     * @return filter instance
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects, Boolean withClear) {
        return new GenericFilterDialog(context, genericFilterDialogInterface, filterObjects, withClear);
    }

    /**
     * Used to construct a filter shown as a dialog at the bottom of the screen
     *
     * @param context                  activity or fragment context
     * @param genericFilterDialogInterface interface used to return value from the filter
     * @param filterObjects            list of all GenericFilterObjects that you want to use on your filter screen
     * @return filter instance
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects) {
        return new GenericFilterDialog(context, genericFilterDialogInterface, filterObjects);
    }

    /**
     * Used to construct a filter shown as a dialog at the bottom of the specified page
     *
     * @param context                  activity or fragment context
     * @param genericFilterDialogInterface interface used to return value from the filter
     * @param title                    title shown on the dialog
     * @param filterObjects            list of all GenericFilterObjects that you want to use on your filter screen
     * @param withClear                control to indicate if the generic dialog has the clear option.
     * @param isScheduledOrders        flag stored for scheduled orders
     * @param defaultFilterObjects     all the GenericFilterObjects that are used to reset the filters
     * @return filter instance
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, String title, ArrayList<GenericFilterObject> filterObjects, Boolean withClear, Boolean isScheduledOrders, ArrayList<GenericFilterObject> defaultFilterObjects) {
        return new GenericFilterDialog(context, genericFilterDialogInterface, title, filterObjects, withClear, isScheduledOrders, defaultFilterObjects);
    }

    /**
     * Used to construct a filter shown as a dialog at the bottom of the screen
     *
     * @param context                  activity or fragment context
     * @param genericFilterDialogInterface interface used to return value from the filter
     * @param title                    title shown on the dialog
     * @param filterObjects            list of all GenericFilterObjects that you want to use on your filter screen
     * @return filter instance
     */
    public static GenericFilterDialog showGenericFilter(FragmentActivity context, GenericFilterDialogInterface genericFilterDialogInterface, String title, ArrayList<GenericFilterObject> filterObjects) {
        return new GenericFilterDialog(context, genericFilterDialogInterface, title, filterObjects);
    }

    /**
     * Listener that returns the results of the filter
     */
    public interface GenericFilterDialogInterface extends Serializable {

        /**
         * Receives one result per non-null filter object, in the same order as the list passed in.
         * It is called only after every validator passes.
         */
        void onSearchClicked(ArrayList<GenericFilterResult> genericFilterResultList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so the dialog and its window exist. It sets the slide-up animation used
        // when the window appears and leaves.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container view comes from the superclass. initUi then adds the filter layout into
        // containerViewGroup, and the superclass view is what gets returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        initUi(inflater, container);
        return rootView;

    }

    private void initUi(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching so it can be added to containerViewGroup explicitly further
        // down.
        View rootView = inflater.inflate(R.layout.generic_filter_dialog_layout, container, false);

        // A null title falls back to the generic filter string. An empty title is shown as empty.
        if (title == null) {
            titleTextView.setText(getString(R.string.filter_generic_title));
        } else {
            titleTextView.setText(title);
        }


        Button applyButton = rootView.findViewById(R.id.generic_filter_dialog_apply_bt);

        // Reading comes before validating, because getDataFromFilter writes the startDate and
        // endDate fields that the date validators compare.
        applyButton.setOnClickListener(v -> {
            ArrayList<GenericFilterResult> genericFilterResultList = getDataFromFilter();
            // On the first failing result an error alert is shown and the dialog stays open with
            // the user's input kept.
            if(hasValidResults(genericFilterResultList)) {
                genericFilterDialogInterface.onSearchClicked(genericFilterResultList);
                dismiss();
            }
        });

        if (!TextUtils.isEmpty(applyFilterText))
            applyButton.setText(applyFilterText);

        // withClear is a Boolean that is auto-unboxed here.
        if (withClear) {
            clearFiltersButton = rootView.findViewById(R.id.generic_filter_dialog_clear_bt);
            clearFiltersButton.setVisibility(View.VISIBLE);
            // Rebuilds every row from the default objects. constructFilter removes the existing
            // rows first, so pressing clear repeatedly does not stack copies.
            clearFiltersButton.setOnClickListener(v -> {
                containerViewGroup.invalidate();
                constructFilter(defaultFilterObjects);
            });
        }
        // the clear button only exists when the dialog was built with the clear option
        if (!TextUtils.isEmpty(cancelClearFilterText) && clearFiltersButton != null)
            clearFiltersButton.setText(cancelClearFilterText);

        // Must be found before constructFilter runs, since every row is added to it.
        filterObjectsContainerLl = rootView.findViewById(R.id.generic_filter_dialog_container_ll);

        containerViewGroup.addView(rootView);
        containerViewGroup.invalidate();

        // Builds the rows from the list passed in at construction time.
        constructFilter(filterObjects);

    }

    /**
     * Stops at the first result whose validator fails, so only one error message is shown at a
     * time.
     */
    private boolean hasValidResults(ArrayList<GenericFilterResult> genericFilterResultList) {
        for (GenericFilterResult result:genericFilterResultList ) {
            if(!result.validateSelf()){
                showDialogTopErrorMessage(result.errorMessage);
                return false;
            }
        }
        return true;
    }

    /**
     * Construct the visual representation of the filter options
     *
     * @param filterObjects objects to be shown at the filter
     */
    private void constructFilter(List<GenericFilterObject> filterObjects) {

        // Each case inflates into the container without attaching. The single addView at the end
        // of the loop keeps child positions equal to list positions.
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = null;
        // Clears old rows so the same method can both build the first time and rebuild on clear.
        filterObjectsContainerLl.removeAllViews();

        for (int i = 0; i < filterObjects.size(); i++) {
            GenericFilterObject objectInput = filterObjects.get(i);

            // An unknown type hits the default branch, which returns right away. Rows for that
            // object and every later one are then not added.
            switch (objectInput.inputType) {
                case INPUT_TYPE_STRING:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_string_layout, filterObjectsContainerLl, false);
                    FloatLabelEditText filterStr = layout.findViewById(R.id.generic_filter_dialog_string_flet);
                    filterStr.setHint(objectInput.titleText);
                    filterStr.getEditText().setText(objectInput.firstOptionLabel);
                    break;

                case INPUT_TYPE_SECTION:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_section_layout, filterObjectsContainerLl, false);
                    View grayHeaderView = layout.findViewById(R.id.generic_filter_dialog_section_gray_header_view);
                    View whiteHeaderView = layout.findViewById(R.id.generic_filter_dialog_section_white_header_view);

                    // The first row hides the gray header, so only a leading section starts
                    // without a gray separator.
                    if (i == 0) {
                        whiteHeaderView.setVisibility(View.VISIBLE);
                        grayHeaderView.setVisibility(View.GONE);
                    } else {
                        grayHeaderView.setVisibility(View.VISIBLE);
                        whiteHeaderView.setVisibility(View.VISIBLE);
                    }
                    // color is an int colour value and defaults to 0 for constructors that do not
                    // set it.
                    layout.setBackgroundColor(objectInput.color);
                    TextView sectionLabel = layout.findViewById(R.id.generic_filter_dialog_section_label_tv);

                    if (TextUtils.isEmpty(objectInput.titleText))
                        sectionLabel.setVisibility(View.GONE);
                    else
                        sectionLabel.setText(objectInput.titleText);

                    break;

                case INPUT_TYPE_MULTICHOICE:

                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_multichoice_layout, filterObjectsContainerLl, false);

                    TextView multiLabel = layout.findViewById(R.id.generic_filter_dialog_multi_choice_label_tv);
                    multiLabel.setText(objectInput.titleText);
                    MultiSpinner multiSpinner = layout.findViewById(R.id.generic_filter_dialog_multi_choice_spinner);

                    // Passes "all" and "none" strings and the preselected positions. The spinner
                    // is later read back through getSelectedItemsIndex.
                    multiSpinner.setItems((BaseActivity) context, objectInput.itemsNameList, context.getResources().getString(R.string.general_all), context.getResources().getString(R.string.general_none), objectInput.selectedItemsIndexArray, objectInput.titleText, layout);

                    break;

                case INPUT_TYPE_RADIO_GROUP:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_radio_group_layout, filterObjectsContainerLl, false);
                    TypefaceRadioGroup radioGroup = layout.findViewById(R.id.typefaceRadioGroup);
                    radioGroup.setOrientation(objectInput.radioButtonOrientation);

                    TextView radioLabel = layout.findViewById(R.id.generic_filter_dialog_radio_title_tv);
                    radioLabel.setText(objectInput.titleText);
                    radioLabel.setVisibility(View.VISIBLE);
                    // Custom labels replace the two built-in buttons. Those buttons are hidden
                    // with GONE, which getCheckedCustomOption relies on to skip them when
                    // counting.
                    if (objectInput.radioButtonOptionsLabels != null && objectInput.radioButtonOptionsLabels.length > 0) {
                        layout.findViewById(R.id.generic_filter_dialog_radio_first_rb).setVisibility(View.GONE);
                        layout.findViewById(R.id.generic_filter_dialog_radio_second_rb).setVisibility(View.GONE);
                        for (int j = 0; j < objectInput.radioButtonOptionsLabels.length; j++) {

                            // Each custom button is inflated against the radio group so its layout
                            // params are LinearLayout params that can be cast.
                            RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.generic_radio_button, radioGroup, false);
                            // Checks only the button whose position equals selectedOptionIndex.
                            // For example, with labels A, B, C and index 2, only C starts checked;
                            // an out-of-range index leaves all unchecked.
                            rb.setChecked(objectInput.selectedOptionIndex == j);

                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rb.getLayoutParams();
                            // Keeps the existing left, right and bottom margins and sets a top
                            // margin of 20 pixels between stacked buttons.
                            lp.setMargins(lp.leftMargin, 20, lp.rightMargin, lp.bottomMargin);
                            rb.setLayoutParams(lp);
                            rb.setText(objectInput.radioButtonOptionsLabels[j]);
                            radioGroup.addView(rb);
                        }
                    } else {

                        RadioButton choiceFirstRb = layout.findViewById(R.id.generic_filter_dialog_radio_first_rb);
                        RadioButton choiceSecondRb = layout.findViewById(R.id.generic_filter_dialog_radio_second_rb);
                        // An empty label keeps the text from the layout. These labels must be
                        // non-null, since equals is called on them.
                        if (!objectInput.firstOptionLabel.equals("")) {
                            choiceFirstRb.setText(objectInput.firstOptionLabel);
                        }
                        if (!objectInput.secondOptionLabel.equals("")) {
                            choiceSecondRb.setText(objectInput.secondOptionLabel);
                        }
                        // Only index 0 selects the first button. Every other value, including
                        // negatives, selects the second, which matches how getDataFromFilter maps
                        // it back to 0 or 1.
                        if (objectInput.selectedOptionIndex == 0) {
                            choiceFirstRb.setChecked(true);
                            choiceSecondRb.setChecked(false);
                        } else {
                            choiceFirstRb.setChecked(false);
                            choiceSecondRb.setChecked(true);
                        }

                    }
                    break;

                case INPUT_TYPE_DATE_RANGE:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_date_range_layout, filterObjectsContainerLl, false);

                    TextView dateRangeLabel = layout.findViewById(R.id.generic_filter_dialog_date_title_tv);
                    dateRangeLabel.setText(objectInput.titleText);
                    View startDateRangePicker = layout.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                    // The "startDate" tag is what setDefaultsOnDataPikerHelper uses to tell the
                    // start picker from the end picker.
                    startDatePicker = new DatePickerHelper(context, startDateRangePicker, this, "startDate", false, objectInput.firstOptionLabel, this);
                    if (objectInput.startValue != null) {
                        startDatePicker.setDate(objectInput.startValue);
                    }


                    View endDateRangePicker = layout.findViewById(R.id.generic_filter_dialog_date_end_date_picker);
                    endDatePicker = new DatePickerHelper(context, endDateRangePicker, this, "endDate", false, objectInput.secondOptionLabel, this);
                    if (objectInput.endValue != null) {
                        endDatePicker.setDate(objectInput.endValue);
                    }

                    // Runs after the startValue and endValue setDate calls and sets the date
                    // again, so the default or today-based date is what the pickers end up
                    // showing.
                    setDefaultDates(objectInput);

                    // The validator only checks when both entries of the result list are non-null.
                    // It compares the dialog's startDate and endDate fields, which
                    // getDataFromFilter fills from a date range's text views before validation. It
                    // fails with the start-after-end message when DateUtils.compareDates returns
                    // true.
                    objectInput.setValidation(candidate -> {
                        Object fromDate = ((ArrayList) candidate.result).get(0);
                        Object toDate = ((ArrayList) candidate.result).get(1);

                        if (fromDate != null && toDate != null) {
                            if (DateUtils.compareDates(startDate, endDate)) {
                                candidate.setErrorMessage(context.getResources().getString(R.string.filter_error_start_date_bigger_than_end_date));
                                return false;
                            }
                        }

                        return true;
                    });
                    break;

                case INPUT_TYPE_DATE:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_date_layout, filterObjectsContainerLl, false);
                    View startDateRangePicker1 = layout.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                    startDatePicker = new DatePickerHelper(context, startDateRangePicker1, this, "startDate", false, objectInput.firstOptionLabel, this);
                    // The single date picker gets no default or bounds. startValue is passed as it
                    // stands.
                    startDatePicker.setDate(objectInput.startValue);

                    break;

                case INPUT_TYPE_DATE_RANGE_EMPTY:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_date_range_layout, filterObjectsContainerLl, false);

                    TextView dateRangeLabel1 = layout.findViewById(R.id.generic_filter_dialog_date_title_tv);
                    dateRangeLabel1.setText(objectInput.titleText);
                    View startDateRangePicker2 = layout.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                    startDatePicker = new DatePickerHelper(context, startDateRangePicker2, this, "startDate", false, objectInput.firstOptionLabel, this);
                    if (objectInput.startValue != null) {
                        startDatePicker.setDate(objectInput.startValue);
                    }


                    View endDateRangePicker2 = layout.findViewById(R.id.generic_filter_dialog_date_end_date_picker);
                    endDatePicker = new DatePickerHelper(context, endDateRangePicker2, this, "endDate", false, objectInput.secondOptionLabel, this);
                    if (objectInput.endValue != null) {
                        endDatePicker.setDate(objectInput.endValue);
                    }

                    // Unlike DATE_RANGE, a picker with no default is left showing no date, so
                    // getDataFromFilter reads null for it unless the user picks one.
                    setDefaultDatesEmpty(objectInput);

                    objectInput.setValidation(candidate -> {
                        Object fromDate = ((ArrayList) candidate.result).get(0);
                        Object toDate = ((ArrayList) candidate.result).get(1);

                        if (fromDate != null && toDate != null) {
                            if (DateUtils.compareDates(startDate, endDate)) {
                                candidate.setErrorMessage(context.getResources().getString(R.string.filter_error_start_date_bigger_than_end_date));
                                return false;
                            }
                        }

                        return true;
                    });
                    break;

                case INPUT_TYPE_DATE_RANGE_LIMIT_DAYS:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_date_range_layout, filterObjectsContainerLl, false);

                    TextView dateRangeLabel2 = layout.findViewById(R.id.generic_filter_dialog_date_title_tv);
                    dateRangeLabel2.setText(objectInput.titleText);
                    View startDateRangePicker3 = layout.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                    startDatePicker = new DatePickerHelper(context, startDateRangePicker3, this, "startDate", false, objectInput.firstOptionLabel, this);

                    View endDateRangePicker3 = layout.findViewById(R.id.generic_filter_dialog_date_end_date_picker);
                    endDatePicker = new DatePickerHelper(context, endDateRangePicker3, this, "endDate", false, objectInput.secondOptionLabel, this);

                    // One timestamp is shared by both limits so the start and end bounds are
                    // computed from the same moment.
                    DateTime dateStartLimit = DateTime.now();

                    if (objectInput.startValue != null) {
                        startDatePicker.setDate(objectInput.startValue);
                        // Subtracting daysLimit - 1 makes the window include today. For example, a
                        // daysLimit of 7 gives a minimum six days back, which is seven selectable
                        // days counting today.
                        DateTime minDate = dateStartLimit.minusDays(objectInput.daysLimit - 1);
                        startDatePicker.setMinDate(dtf.print(minDate));
                    }

                    if (objectInput.endValue != null) {
                        endDatePicker.setDate(objectInput.endValue);
                        DateTime minDate = dateStartLimit.minusDays(objectInput.daysLimit - 1);
                        endDatePicker.setMinDate(dtf.print(minDate));
                        // The end picker is capped at today only when isBeforeToday is set and an
                        // endValue exists, since both bounds are set inside the null check.
                        if (objectInput.isBeforeToday) {
                            endDatePicker.setMaxDate(dtf.print(dateStartLimit));
                        }
                    }

                    // setDefaultDates calls setDate, setMinDate and setMaxDate on both pickers
                    // again, after the day limits set above.
                    setDefaultDates(objectInput);

                    break;

                case INPUT_TYPE_SPINNER:

                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_spinner_layout, filterObjectsContainerLl, false);

                    TextView spinnerLabel = layout.findViewById(R.id.generic_filter_dialog_spinner_label_tv);
                    spinnerLabel.setText(objectInput.titleText);

                    SingleOptionSpinner singleSpinner = layout.findViewById(R.id.generic_filter_dialog_spinner_spinner);
                    // The spinner receives the names and starting position. The ids are used only
                    // when reading the result back.
                    singleSpinner.setItems((BaseActivity) context, objectInput.itemsNameList, objectInput.selectedItemIndex, objectInput.titleText, layout);

                    TextView displayValue = layout.findViewById(R.id.generic_filter_dialog_spinner_display_text);

                    // Tapping the display text opens the spinner, so the row stays interactive
                    // when the spinner itself is invisible.
                    displayValue.setOnClickListener(v -> {
                        singleSpinner.performClick();
                    });

                    // Observed with the dialog as owner. Each new value replaces the display text,
                    // and once a real position (above -1) is chosen the spinner is hidden behind
                    // the text and the label's open-spinner click is removed.
                    singleSpinner.getSelectedValue().observe(this, value -> {
                        displayValue.setText(value);

                        if (singleSpinner.getSelectedItemIndex() > -1) {
                            singleSpinner.setVisibility(View.INVISIBLE);
                            displayValue.setVisibility(View.VISIBLE);
                            spinnerLabel.setOnClickListener(null);
                        }
                    });

                    // With nothing selected, both the spinner and the display text are hidden and
                    // the label is the only place to tap to open the list.
                    if (objectInput.selectedItemIndex == -1) {
                        singleSpinner.setVisibility(View.GONE);
                        displayValue.setVisibility(View.GONE);
                        spinnerLabel.setOnClickListener(v -> {
                            singleSpinner.performClick();
                        });
                    }

                    break;

                case INPUT_TYPE_AMOUNT:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_amount_layout, filterObjectsContainerLl, false);

                    TextView amountLabel = layout.findViewById(R.id.generic_filter_dialog_amount_title_tv);
                    amountLabel.setText(objectInput.titleText);
                    FloatLabelEditText amountMinFlet = layout.findViewById(R.id.generic_filter_dialog_amount_min_flet);
                    amountMinFlet.setHint(objectInput.firstOptionLabel);
                    // Prefills the minimum field from startValue. getDataFromFilter reads it back
                    // from the same field.
                    amountMinFlet.getEditText().setText(objectInput.startValue);

                    break;

                case INPUT_TYPE_AMOUNT_RANGE:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_amount_range_layout, filterObjectsContainerLl, false);

                    TextView amountRangeLabel = layout.findViewById(R.id.generic_filter_dialog_amount_title_tv);
                    amountRangeLabel.setText(objectInput.titleText);
                    FloatLabelEditText amountMinRangeFlet = layout.findViewById(R.id.generic_filter_dialog_amount_min_flet);
                    amountMinRangeFlet.setHint(objectInput.firstOptionLabel);
                    amountMinRangeFlet.getEditText().setText(objectInput.startValue);

                    FloatLabelEditText amountMaxRangeFlet = layout.findViewById(R.id.generic_filter_dialog_amount_max_flet);
                    amountMaxRangeFlet.setHint(objectInput.secondOptionLabel);
                    amountMaxRangeFlet.getEditText().setText(objectInput.endValue);

                    break;

                case INPUT_TYPE_RADIO_GROUP_AMOUNT:
                    layout = (LinearLayout) inflater.inflate(R.layout.generic_filter_dialog_radio_group_amount_layout, filterObjectsContainerLl, false);

                    RadioButton rb1 = layout.findViewById(R.id.generic_filter_dialog_radio_range);
                    RadioButton rb2 = layout.findViewById(R.id.generic_filter_dialog_radio_amount);

                    if (!TextUtils.isEmpty(objectInput.resource1))
                        rb1.setText(objectInput.resource1);

                    if (!TextUtils.isEmpty(objectInput.resource2))
                        rb2.setText(objectInput.resource2);

                    if (!TextUtils.isEmpty(objectInput.titleText)) {
                        TextView amountLabelAction = layout.findViewById(R.id.generic_filter_dialog_amount_title_tv);
                        amountLabelAction.setText(objectInput.titleText);
                        amountLabelAction.setVisibility(View.VISIBLE);
                    }

                    if (objectInput.selectedOptionIndex == 0) {

                        rb1.setChecked(true);
                        rb2.setChecked(false);
                    } else {
                        rb1.setChecked(false);
                        rb2.setChecked(true);
                    }

                    // Called once now to show the sub-layout that matches the initial radio
                    // choice, and again from the listener below on every change.
                    setRadioGroupAmount(layout, objectInput);

                    RadioGroup amountRadioGroup = layout.findViewById(R.id.radiogrouptest);
                    LinearLayout amountLayout = layout;

                    // Each switch calls setRadioGroupAmount, which refills the visible fields from
                    // the filter object, so text typed before the switch is replaced with the
                    // original values.
                    amountRadioGroup.setOnCheckedChangeListener((group, checkedId) -> setRadioGroupAmount(amountLayout, objectInput));

                    break;

                default:
                    // Returns without adding this or any later row. getDataFromFilter also returns
                    // an empty list when it meets the same type.
                    return;
            }

            // One child per handled object, added in list order, which is what getDataFromFilter's
            // getChildAt(i) expects.
            filterObjectsContainerLl.addView(layout);
        }
    }

    /**
     * Shows either the min/max pair or the single amount field, depending on whether the range
     * button is checked, and loads the shown fields from the object.
     */
    private void setRadioGroupAmount(LinearLayout layout, GenericFilterObject object) {
        RadioButton rangeRb = layout.findViewById(R.id.generic_filter_dialog_radio_range);

        LinearLayout amountRangeLl = layout.findViewById(R.id.generic_filter_dialog_range_amount_ll);
        LinearLayout amountActionLl = layout.findViewById(R.id.generic_filter_dialog_amount_ll);

        FloatLabelEditText rangeAmountMinFlet = layout.findViewById(R.id.generic_filter_dialog_range_amount_min_flet);
        FloatLabelEditText rangeAmountMaxFlet = layout.findViewById(R.id.generic_filter_dialog_range_amount_max_flet);
        FloatLabelEditText amountRadioActionFlet = layout.findViewById(R.id.generic_filter_dialog_amount);

        // The hidden branch's fields are not cleared, but getDataFromFilter reads only the fields
        // of the branch that is checked.
        if (rangeRb.isChecked()) {
            amountRangeLl.setVisibility(View.VISIBLE);
            amountActionLl.setVisibility(View.GONE);

            rangeAmountMinFlet.getEditText().setText(object.startValue);
            rangeAmountMaxFlet.getEditText().setText(object.endValue);
        } else {
            amountRangeLl.setVisibility(View.GONE);
            amountActionLl.setVisibility(View.VISIBLE);
            amountRadioActionFlet.getEditText().setText(object.value);
        }

    }

    /**
     * Get data from the filters specified by the user. A result is provided after hitting the apply/done button.
     *
     * @return list of filter results that can be managed outside the class
     */
    private ArrayList<GenericFilterResult> getDataFromFilter() {

        // Builds a result for each non-null object, in list order, by reading the row at the same
        // index in the container.
        ArrayList<GenericFilterResult> resultList = new ArrayList<>();
        List<GenericFilterObject> genericFilterObjects = filterObjects;

        for (int i = 0; i < genericFilterObjects.size(); i++) {

            GenericFilterObject object = genericFilterObjects.get(i);
            // Null entries are skipped, so they add no result and the result list can be shorter
            // than the object list.
            if (object == null)
                continue;

            // Relies on the row at index i having been built for object i. Rows built from the
            // default list on clear must line up the same way.
            View layout = filterObjectsContainerLl.getChildAt(i);
            // The validator is copied before the switch, so every result carries its object's
            // validator whatever the type.
            GenericFilterResult result = new GenericFilterResult(0, null, null);
            result.setValidation(object.getValidation());

            switch (object.inputType) {
                case INPUT_TYPE_SECTION:
                    TextView multiLabel = layout.findViewById(R.id.generic_filter_dialog_section_label_tv);
                    result.setResult(multiLabel.getText().toString());
                    result.setFilterType(INPUT_TYPE_SECTION);

                    break;

                case INPUT_TYPE_MULTICHOICE:
                    ArrayList<String> selectedChoices = new ArrayList<>();
                    MultiSpinner multiSpinner = layout.findViewById(R.id.generic_filter_dialog_multi_choice_spinner);
                    Integer[] selectedItemsIndex = multiSpinner.getSelectedItemsIndex();

                    // A null selection, or one with more positions than there are ids, gives a
                    // null result and no resultIndex. Otherwise each position is mapped to its id,
                    // so ids a, b, c with positions 0 and 2 give the result a, c and resultIndex
                    // 0, 2.
                    if (selectedItemsIndex == null || selectedItemsIndex.length > object.itemsIdList.size()) {
                        //Do nothing
                    } else {
                        for (Integer item : selectedItemsIndex) {
                            selectedChoices.add(object.itemsIdList.get(item));
                        }
                        result.setResultIndex(selectedItemsIndex);
                    }


                    // An empty selection is reported as null rather than an empty list.
                    if (selectedChoices.size() > 0) {
                        result.setResult(selectedChoices);
                    } else {
                        result.setResult(null);
                    }
                    result.setFilterType(INPUT_TYPE_MULTICHOICE);
                    break;

                case INPUT_TYPE_RADIO_GROUP:

                    RadioButton choiceFirstRb = layout.findViewById(R.id.generic_filter_dialog_radio_first_rb);

                    // With custom labels the result is the position of the checked label. With
                    // the built-in buttons, 0 means the first is checked and anything else gives 1.
                    if (object.radioButtonOptionsLabels != null && object.radioButtonOptionsLabels.length > 0)
                        result.setResult(getCheckedCustomOption(layout.findViewById(R.id.typefaceRadioGroup)));
                    else if (choiceFirstRb.isChecked())
                        result.setResult(0);
                    else
                        result.setResult(1);

                    result.setFilterType(INPUT_TYPE_RADIO_GROUP);
                    break;

                // All three range types clear the dialog-level dates first, so an empty text view
                // reads as null.
                case INPUT_TYPE_DATE_RANGE_EMPTY:
                case INPUT_TYPE_DATE_RANGE:
                case INPUT_TYPE_DATE_RANGE_LIMIT_DAYS:
                    // Reset before reading, so a previous range's values cannot carry over into
                    // this one.
                    startDate = null;
                    endDate = null;
                    View rangeStartDateLayout = layout.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                    TextView startDateRange = rangeStartDateLayout.findViewById(R.id.date_picker_selected_date_tv);

                    if (!TextUtils.isEmpty(startDateRange.getText().toString()))
                        startDate = startDateRange.getText().toString();

                    // Blank text is already skipped by the isEmpty check above. This keeps
                    // startDate either a real string or null.
                    if (startDate != null) {
                        if (startDate.isEmpty())
                            startDate = null;
                    }

                    View rangeEndDateLayout = layout.findViewById(R.id.generic_filter_dialog_date_end_date_picker);
                    TextView endDateRange = rangeEndDateLayout.findViewById(R.id.date_picker_selected_date_tv);

                    if (!TextUtils.isEmpty(endDateRange.getText().toString()))
                        endDate = endDateRange.getText().toString();

                    if (endDate != null) {
                        if (endDate.isEmpty())
                            endDate = null;
                    }

                    ArrayList<String> filterList = new ArrayList<>();
                    filterList.add(startDate);
                    filterList.add(endDate);
                    // All three range variants are reported under the DATE_RANGE type with a
                    // two-element list, start then end, where either entry may be null.
                    result.setFilterType(INPUT_TYPE_DATE_RANGE);
                    result.setResult(filterList);
                    break;
                case INPUT_TYPE_DATE:
                    View dateLayout = layout.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                    TextView dateTv = dateLayout.findViewById(R.id.date_picker_selected_date_tv);

                    // The single date is returned as a one-element list, holding null when the
                    // picker shows no text.
                    String date = null;

                    if (!TextUtils.isEmpty(dateTv.getText().toString()))
                        date = dateTv.getText().toString();

                    if (date != null && date.isEmpty()) {
                        date = null;
                    }

                    ArrayList<String> dateList = new ArrayList<>();
                    dateList.add(date);
                    result.setFilterType(INPUT_TYPE_DATE);
                    result.setResult(dateList);
                    break;

                case INPUT_TYPE_SPINNER:

                    SingleOptionSpinner spinner = layout.findViewById(R.id.generic_filter_dialog_spinner_spinner);
                    // Without ids, the chosen name is the result. With ids, the id at the same
                    // position is returned. In both forms a selected position of -1 gives a null
                    // result and resultIndex -1.
                    if (object.itemsIdList == null || object.itemsIdList.isEmpty()) {

                        if (object.itemsNameList == null || object.itemsNameList.isEmpty()) {
                            //Do Nothing
                        } else {
                            if (spinner.getSelectedItemIndex() == -1) {
                                result.setResult(null);
                                result.setResultIndex(-1);
                            } else if (spinner.getSelectedItemIndex() == null) {
                                result.setResult(object.itemsNameList.get(0));
                                result.setResultIndex(0);
                            } else {
                                result.setResult(object.itemsNameList.get(spinner.getSelectedItemIndex()));
                                result.setResultIndex(spinner.getSelectedItemIndex());
                            }

                        }

                    } else {

                        // The selected position indexes itemsIdList directly, so the id list must
                        // be at least as long as the name list the spinner shows.
                        if (spinner.getSelectedItemIndex() == -1) {
                            result.setResult(null);
                            result.setResultIndex(-1);
                        } else if (spinner.getSelectedItemIndex() == null) {
                            result.setResult(object.itemsIdList.get(0));
                            result.setResultIndex(0);
                        } else {
                            result.setResult(object.itemsIdList.get(spinner.getSelectedItemIndex()));
                            result.setResultIndex(spinner.getSelectedItemIndex());
                        }
                    }


                    result.setFilterType(INPUT_TYPE_SPINNER);
                    break;

                case INPUT_TYPE_AMOUNT:
                    FloatLabelEditText amountRangeFlet = layout.findViewById(R.id.generic_filter_dialog_amount_min_flet);
                    String amountStr = amountRangeFlet.getText();
                    ArrayList<String> amountList = new ArrayList<>();
                    // Blank amounts become null, so the one-element list holds either the text or
                    // null.
                    if (amountStr != null) {
                        if (amountStr.isEmpty())
                            amountStr = null;
                    }

                    amountList.add(amountStr);
                    result.setFilterType(INPUT_TYPE_AMOUNT);
                    result.setResult(amountList);
                    break;

                case INPUT_TYPE_AMOUNT_RANGE:
                    FloatLabelEditText amountRangeMinFlet = layout.findViewById(R.id.generic_filter_dialog_amount_min_flet);
                    FloatLabelEditText amountRangeMaxFlet = layout.findViewById(R.id.generic_filter_dialog_amount_max_flet);
                    String amountStrMin = amountRangeMinFlet.getText();
                    String amountStrMax = amountRangeMaxFlet.getText();
                    ArrayList<String> rangeAmountList = new ArrayList<>();

                    if (amountStrMin != null) {
                        if (amountStrMin.isEmpty())
                            amountStrMin = null;
                    }

                    if (amountStrMax != null) {
                        if (amountStrMax.isEmpty())
                            amountStrMax = null;
                    }

                    rangeAmountList.add(amountStrMin);
                    rangeAmountList.add(amountStrMax);
                    result.setFilterType(INPUT_TYPE_AMOUNT_RANGE);
                    result.setResult(rangeAmountList);
                    break;

                case INPUT_TYPE_RADIO_GROUP_AMOUNT:
                    RadioButton rangeRadioButton = layout.findViewById(R.id.generic_filter_dialog_radio_range);

                    ArrayList<String> radioAmountList = new ArrayList<>();
                    // The checked button decides the shape. Range gives the Pair
                    // (FILTER_RADIO_BUTTON_RANGE, min then max), and amount gives
                    // (FILTER_RADIO_BUTTON_AMOUNT, single value). Blank fields are null in both.
                    if (rangeRadioButton.isChecked()) {
                        FloatLabelEditText amountRangeMinValueFlet = layout.findViewById(R.id.generic_filter_dialog_range_amount_min_flet);
                        FloatLabelEditText amountRangeMaxValueFlet = layout.findViewById(R.id.generic_filter_dialog_range_amount_max_flet);
                        String rangeMinStr = amountRangeMinValueFlet.getText();
                        String rangeMaxStr = amountRangeMaxValueFlet.getText();
                        if (TextUtils.isEmpty(rangeMinStr))
                            rangeMinStr = null;

                        if (TextUtils.isEmpty(rangeMaxStr))
                            rangeMaxStr = null;

                        radioAmountList.add(rangeMinStr);
                        radioAmountList.add(rangeMaxStr);
                        result.setResult(new Pair<>(FILTER_RADIO_BUTTON_RANGE, radioAmountList));

                    } else {

                        FloatLabelEditText amountRangeActionFlet = layout.findViewById(R.id.generic_filter_dialog_amount);
                        String amountAction = amountRangeActionFlet.getText();

                        if (TextUtils.isEmpty(amountAction))
                            amountAction = null;

                        radioAmountList.add(amountAction);
                        result.setResult(new Pair<>(FILTER_RADIO_BUTTON_AMOUNT, radioAmountList));
                    }

                    result.setFilterType(INPUT_TYPE_RADIO_GROUP_AMOUNT);
                    break;

                case INPUT_TYPE_STRING:
                    FloatLabelEditText filterStrFlet = layout.findViewById(R.id.generic_filter_dialog_string_flet);
                    String filterStr = filterStrFlet.getEditText().getText().toString();
                    // An empty field is returned as null rather than an empty string.
                    if (filterStr != null) {
                        if (filterStr.isEmpty())
                            filterStr = null;
                    }
                    result.setFilterType(INPUT_TYPE_STRING);
                    result.setResult(filterStr);
                    break;

                default:
                    // An unknown type discards every result already collected and returns an empty
                    // list, so the apply handler calls the listener with nothing.
                    return new ArrayList<>();
            }

            resultList.add(result);
        }

        return resultList;
    }


    /**
     * Returns the position of the checked button among the visible RadioButton children, skipping
     * the hidden built-in ones. For example, with children first (GONE), second (GONE), A, B, C
     * and B checked, it returns 1. It returns -1 when none is checked.
     */
    private int getCheckedCustomOption(ViewGroup group) {
        int index = 0;
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            if (child instanceof RadioButton && child.getVisibility() == View.VISIBLE) {
                if (((RadioButton) child).isChecked())
                    return index;
                index++;
            }
        }
        return -1;
    }

    public void showDialogTopErrorMessage(String errorMessage) {
        // Builds a top alert with the given message and the generic error title.
        TopAlertView errorTopAlert = TopAlertView.createTopAlert(
                1,
                new TopAlertTextObject(errorMessage));
        errorTopAlert.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.error_generic_title));
        // Shown through the fragment manager of the application's current top activity.
        errorTopAlert.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
    }


    /**
     * Returns true and shows the start-after-end alert when both dialog dates are set and
     * DateUtils.compareDates returns true. Otherwise it returns false and shows nothing.
     */
    private Boolean dateValidations() {
        Boolean result = false;
        if (startDate != null && endDate != null) {
            if (DateUtils.compareDates(startDate, endDate) && !result) {
                result = true;
                showDialogTopErrorMessage(getResources().getString(R.string.filter_error_start_date_bigger_than_end_date));
            }
        }

        return result;
    }


    /**
     * Left empty because the selected dates are read from the pickers' text views when apply is
     * tapped.
     */
    @Override
    public void onDatePickerChange(String tag, String date) {

    }

    /**
     * Left empty for the same reason. A removed date shows as empty text and is read back as null.
     */
    @Override
    public void dateRemoved() {

    }

    /**
     * Sets date, min and max on the current start and end pickers. Each picker uses its given
     * default with startValue and endValue as bounds, or falls back to a window from one month ago
     * to today.
     */
    private void setDefaultDates(GenericFilterObject object) {
        DateTime dateEnd = DateTime.now();


        // When defaults are given, startValue and endValue act as the min and max bounds rather
        // than as the shown dates.
        if (!object.defaultDateStart.isEmpty()) {
            startDatePicker.setDate(object.defaultDateStart);
            startDatePicker.setMinDate(object.startValue);
            startDatePicker.setMaxDate(object.endValue);
        } else {
            // With no default, the start picker shows the date one month before today and is
            // bounded to that date and today, so the earliest date is already selected.
            startDatePicker.setDate(dtf.print(dateEnd.minusMonths(MIN_MONTH)));
            startDatePicker.setMinDate(dtf.print(dateEnd.minusMonths(MIN_MONTH)));
            startDatePicker.setMaxDate(dtf.print(dateEnd));
        }

        // The end default is handled independently of the start one, so one picker can use a given
        // date while the other falls back to today.
        if (!object.defaultDateEnd.isEmpty()) {
            endDatePicker.setDate(object.defaultDateEnd);
            endDatePicker.setMinDate(object.startValue);
            endDatePicker.setMaxDate(object.endValue);
        } else {
            endDatePicker.setDate(dtf.print(dateEnd));
            endDatePicker.setMinDate(dtf.print(dateEnd.minusMonths(MIN_MONTH)));
            endDatePicker.setMaxDate(dtf.print(dateEnd));
        }


    }

    /**
     * Applies the same default and bound rules to each picker in turn, choosing the default by the
     * picker's tag.
     */
    private void setDefaultDatesEmpty(GenericFilterObject object) {

        setDefaultsOnDataPikerHelper(startDatePicker, object);
        setDefaultsOnDataPikerHelper(endDatePicker, object);
    }

    /**
     * Unlike setDefaultDates, each bound falls back to the one-month window on its own when
     * startValue or endValue is empty.
     */
    private void setDefaultsOnDataPikerHelper(DatePickerHelper datePickerHelper, GenericFilterObject object) {
        DateTime dateEnd = DateTime.now();
        // Only a picker tagged "startDate" takes defaultDateStart. Any other tag takes
        // defaultDateEnd.
        String defaultDate = datePickerHelper.getDatePickerTag().equals("startDate") ? object.defaultDateStart : object.defaultDateEnd;

        // Each picker uses its own default when one is given.
        if (!defaultDate.isEmpty()) {
            datePickerHelper.setDate(defaultDate);
        } else {
            datePickerHelper.setDate(dtf.print(dateEnd.minusMonths(MIN_MONTH)));
            datePickerHelper.displayEmpty();
        }

        // startValue is used as the lower bound for both pickers, so an end picker can be moved as
        // far back as the start.
        if (!object.startValue.isEmpty()) {
            datePickerHelper.setMinDate(object.startValue);
        } else {
            datePickerHelper.setMinDate(dtf.print(dateEnd.minusMonths(MIN_MONTH)));
        }

        // endValue is used as the upper bound for both pickers, and defaults to today when it is
        // empty.
        if (!object.endValue.isEmpty()) {
            datePickerHelper.setMaxDate(object.endValue);
        } else {
            datePickerHelper.setMaxDate(dtf.print(dateEnd));
        }
    }

}
