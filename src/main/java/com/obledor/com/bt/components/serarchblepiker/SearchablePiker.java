/*
 * A form field that shows the current selection in a read-only FloatLabelEditText and, when
 * tapped, opens a SearchablePikerDialog that lists the items. The dialog's list is a
 * SearchableListAdapter created by reflection from a class name. The adapter reports taps back
 * through onItemSelected, which updates selectedMap, the displayed text and the
 * OnItemSelectedInterface. A FragmentManager must be given, through setItems or
 * setFragmentManager, before a tap can open the dialog. Validation goes through an AutoValidation
 * list that starts with a check that at least one item is selected.
 */
package com.obledor.com.bt.components.serarchblepiker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.interfaces.AutoValidation;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.AccessibilityUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class SearchablePiker extends LinearLayout implements SearchableListAdapter.OnItemSelectedListener, AutoValidation {
    private final Context context;
    /**
     * Current selection, keyed by the item's index in objects; the ascending key order decides
     * which entry getSelectedObject returns.
     */
    private final SparseArray<Object> selectedMap = new SparseArray<>();
    /**
     * Used when the XML gives no adapter class, and as the fallback when the configured class
     * cannot be created.
     */
    private final String defaultClassAdapter = "com.obledor.com.bt.adapters.SimpleSearchSpinnerAdapter";
    @BindView(R.id.piker_text)
    FloatLabelEditText pikerText;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    private ListFilterInterface filterCondition;
    @BindView(R.id.click_view)
    View clickView;
    private OnItemSelectedInterface onItemSelectedInterface;

    private String classAdapter;

    private String hint;
    private String pageTitle;
    private int searchEtHint;
    private String errorText;

    private SearchablePikerTextInterface textInterface;
    private SearchablePikerTextInterface defaultTextInterface = new SearchablePikerTextInterface() {
        @Override
        public String textToDisplay(Object object) {
            return object.toString();
        }
    };
    private boolean isDisabled = false;
    private boolean isSingleOption = true;
    /**
     * Set by setItems and cleared by setAdapterType, so the next tap builds a new adapter for the
     * new data.
     */
    private boolean dataChange = false;
    private FragmentManager fragmentManager;
    private AttributeSet attrs;
    private ArrayList<Object> objects;
    private SearchableListAdapter adapter;
    /**
     * Indices that getListOption forces to selected; cleared as soon as any selection arrives
     * through onItemSelected, or by resetSpinner.
     */
    private int[] selectedPos;
    private List<ValidationObject> validationsList;

    public SearchablePiker(Context context) {
        super(context);
        // Defaults are set before initializeView because the XML attributes read there may
        // override classAdapter.
        classAdapter = defaultClassAdapter;
        this.searchEtHint = R.string.general_search;
        this.context = context;
        initializeView();
    }

    public SearchablePiker(Context context, AttributeSet attrs) {
        super(context, attrs);
        classAdapter = defaultClassAdapter;
        this.searchEtHint = R.string.general_search;
        this.context = context;
        this.attrs = attrs;
        initializeView();
    }

    public SearchablePiker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        classAdapter = defaultClassAdapter;
        this.searchEtHint = R.string.general_search;
        this.context = context;
        this.attrs = attrs;
        initializeView();
    }

    private void initializeView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Views must be inflated and bound before the attributes are applied, since setHint,
        // setDisabled and setLeftIcon write to bound views.
        inflater.inflate(R.layout.searchable_piker_layout, this, true);
        ButterKnife.bind(this);
        textInterface = defaultTextInterface;
        getAttributesFromXmlAndStoreLocally();
        // Checked only once, at creation; when an error is showing, the delegate adds the error
        // text to the spoken description after the hint.
        if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
            clickView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    if (pikerText.hasError()) {
                        clickView.setContentDescription(hint + System.lineSeparator() + pikerText.getFloatingErrorTextView().getText());
                    }
                }
            });
        }
        // The edit text cannot take focus, so taps reach clickView and open the dialog instead of
        // editing the text.
        pikerText.getEditText().setFocusable(false);
        pikerText.getEditText().clearFocus();
        pikerText.getEditText().setFocusableInTouchMode(false);
        validationsList = new ArrayList<>();
        // Added after the attributes are read so the built-in check uses the XML errorText; the
        // lambda ignores its argument and runs validate on this view.
        addExtraValidation(new ValidationObject(v -> validate(), this.errorText));
    }

    private void getAttributesFromXmlAndStoreLocally() {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchablePiker);
        if (a == null) {
            return;
        }
        // Attribute indexes follow the SearchablePiker styleable order: 0 adapter class, 1
        // disabled, 2 single option, 3 icon, 4 page title, 5 error text, 6 hint.
        this.setPageTitle(a.getString(4));
        this.setHint(a.getString(6));
        final String classAdapter = a.getString(0);
        // An empty or absent class attribute keeps the default adapter.
        if (!TextUtils.isEmpty(classAdapter)) {
            this.classAdapter = classAdapter;
        }
        this.setDisabled(a.getBoolean(1, false));
        this.setSingleOption(a.getBoolean(2, true));
        this.errorText = a.getString(5);
        setLeftIcon(a.getResourceId(3, R.drawable.other_arrow_down));
        a.recycle();
    }

    public boolean validate() {
        // A view that is GONE or INVISIBLE always passes.
        if (getVisibility() != VISIBLE) {
            return true;
        }
        if (selectedMap.size() > 0) {
            pikerText.clearError();
            return true;
        } else {
            setError();
            return false;
        }
    }

    public SearchablePiker setFragmentManager(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setLeftIcon(final int icon) {
        pikerText.setImageAction(icon, null);
    }


    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
        pikerText.setEnabled(!disabled);
    }

    public String getPageTitle() {
        // Falls back to the hint when no title is set or the title is empty.
        if (!TextUtils.isEmpty(pageTitle))
            return pageTitle;
        else
            return hint;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        pikerText.setHint(hint);
        setAccessibilityConfigs("");
    }

    /**
     * The edit text is hidden from accessibility, so clickView speaks for the field; hint "City"
     * with text "Paris" gives the description "City Paris".
     */
    private void setAccessibilityConfigs(String text) {
        pikerText.getEditText().setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        clickView.setContentDescription(hint + " " + text);
    }

    public ListFilterInterface getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(final ListFilterInterface filterCondition) {
        this.filterCondition = filterCondition;
        if (adapter != null)
            adapter.setFilterCondition(filterCondition);
    }

    public ArrayList<Object> getObjects() {
        return objects;
    }

    public int getSearchEtHint() {
        return searchEtHint;
    }

    public void setSearchEtHint(int searchEtHint) {
        this.searchEtHint = searchEtHint;
    }

    /**
     * Builds fresh ListOptions on each call, with the item's index as its global position; an item
     * is marked selected if selectedMap has its index or selectedPos lists it.
     */
    public ArrayList<ListOption> getListOption() {
        ArrayList<ListOption> options = new ArrayList<>();
        if (objects != null && !objects.isEmpty()) {
            int index = -1;
            for (final Object object : objects) {
                index++;
                ListOption option = new ListOption(index, object);
                // For example, with three objects, selectedMap holding key 1 and selectedPos {2},
                // items 1 and 2 come back selected, and forceSelect also adds key 2 to
                // selectedMap.
                if (selectedMap.get(index, null) != null || forceSelect(index, option)) {
                    option.setSelected(true);
                }
                options.add(option);
            }
        }
        return options;
    }

    /**
     * Has a side effect: a matched index is also written into selectedMap, so the forced selection
     * shows up in validate and displayText.
     */
    private boolean forceSelect(final int globalPos, final ListOption option) {
        if (selectedPos != null) {
            for (final int forceSelection : selectedPos) {
                if (forceSelection == globalPos) {
                    option.setSelected(true);
                    selectedMap.put(globalPos, option);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces the whole selection even in multi-selection mode, and does not call
     * onItemSelectedInterface.
     */
    public void selectItem(final int globalPos, final Object object) {
        selectedMap.clear();
        selectedMap.put(globalPos, object);
        displayText();
    }

    public boolean isSingleOption() {
        return isSingleOption;
    }

    public void setSingleOption(boolean singleOption) {
        isSingleOption = singleOption;
    }

    /**
     * selectedMap is not cleared here, so earlier indices still mark items of the new list.
     */
    public void setItems(final List list, final FragmentManager fragmentManager) {
        objects = new ArrayList<>();
        objects.addAll(list);
        this.fragmentManager = fragmentManager;
        dataChange = true;
        // An already open adapter gets the new options right away; dataChange still forces a new
        // adapter on the next tap.
        if (adapter != null)
            adapter.setItems(getListOption());
    }

    public void setItems(final List list, final int[] selectedList, final FragmentManager fragmentManager) {
        setItems(list, fragmentManager);
        selectedPos = selectedList;
        // Each non-negative index is passed through onItemSelected as if the user had picked it,
        // which also fires onItemSelectedInterface; negative entries are skipped.
        for (final int position : selectedList) {
            if (position > -1) {
                onItemSelected(getListOption().get(position));
            }
        }
    }

    public void setItemsWithFirstItemSelected(final List list, final FragmentManager fragmentManager) {
        int listSize = list.size();
        // Only a single-item list gets its item preselected; for example, a list of three is set
        // with no selection, and an empty list changes nothing.
        if (listSize > 1) {
            setItems(list, fragmentManager);
        } else if (listSize == 1) {
            setItems(list, new int[]{0}, fragmentManager);
        }
    }


    private void setAdapterType(final String classPath) {
        Constructor<?> constructor;
        try {
            // The class needs a public no-argument constructor and must extend
            // SearchableListAdapter, or the cast fails into the catch.
            constructor = Class.forName(classPath).getConstructor();
            final SearchableListAdapter newAdapter = (SearchableListAdapter) constructor.newInstance();
            newAdapter.setOnItemSelectedListener(this);
            newAdapter.setFilterCondition(getFilterCondition());
            adapter = newAdapter;

        } catch (final Exception exception) {
            // fall back to the default adapter when the configured one cannot be created
            if (!classPath.equalsIgnoreCase(defaultClassAdapter)) {
                // Retries once with the default; when the default itself fails, the comparison
                // stops the recursion and adapter keeps its previous value.
                setAdapterType(defaultClassAdapter);

            }

        }
        // Cleared whether or not creation succeeded.
        dataChange = false;
    }

    public String getClassAdapter() {
        return classAdapter;
    }

    public void setClassAdapter(String classAdapter) {
        this.classAdapter = classAdapter;
    }

    public void dismissDialogPicker() {
        if (fragmentManager != null) {
            // Looks the dialog up by the same tag that onViewClicked passes to show.
            final Fragment picker = fragmentManager.findFragmentByTag(this.
                    getClass().getName());
            if (picker instanceof SearchablePikerDialog) {
                ((SearchablePikerDialog) picker).dismiss();
            }
        }
    }

    @OnClick(R.id.click_view)
    public void onViewClicked() {
        if (isDisabled)
            return;
        // Without a FragmentManager the tap does nothing.
        if (fragmentManager != null) {
            if (adapter == null || dataChange) {
                setAdapterType(classAdapter);
            }
            SearchablePikerDialog dialog = SearchablePikerDialog.newInstance();
            // The items are rebuilt on every open so the row highlights match selectedMap and
            // selectedPos.
            adapter.setItems(getListOption());
            // A zero resource id falls back to the general search hint.
            dialog.setSearchEtHint((searchEtHint != 0) ? this.searchEtHint : R.string.general_search);
            dialog.setAdapter(adapter);
            dialog.setTitle(getPageTitle());
            dialog.setSingleOption(isSingleOption);
            dialog.show(fragmentManager, getClass().getName());
        }
    }

    //Called from SearchableListAdapter.OnItemSelectedListener
    @Override
    public void onItemSelected(ListOption option) {
        // Cleared so forced positions stop re-selecting items on later getListOption calls.
        selectedPos = null;
        if (isSingleOption) {
            singleSelection(option);
        } else {
            multiSelection(option);
        }
        if (onItemSelectedInterface != null) {
            // When at least one item is still selected, the listener gets the tapped option's
            // object, even if that tap deselected it; onNoItemSelected fires only once nothing is
            // left.
            if (selectedMap.size() > 0) {
                onItemSelectedInterface.onItemSelected(option.getObject());
            } else {
                onItemSelectedInterface.onNoItemSelected();
            }
        }
        // For String items this replaces the description that displayText just set with the tapped
        // item's text.
        if (option.getObject() instanceof String) {
            setAccessibilityConfigs((String) option.getObject());
        }
    }

    /**
     * Ignores option.isSelected(), so tapping the chosen item again keeps it selected.
     */
    private void singleSelection(ListOption option) {
        selectedMap.clear();
        selectedMap.put(option.getGlobalPosition(), option.getObject());
        displayText();
    }

    /**
     * Depends on the adapter having toggled the option's flag before calling onItemSelected.
     */
    private void multiSelection(ListOption option) {
        if (option.isSelected()) {
            selectedMap.put(option.getGlobalPosition(), option.getObject());
        } else {
            selectedMap.remove(option.getGlobalPosition());
        }
        displayText();

    }

    private void displayText() {
        // No selection clears the text; several show only the count followed by a space, so three
        // items show "3 "; one shows textInterface's text, by default toString.
        if (selectedMap.size() == 0) {
            pikerText.getEditText().setText("");
            setAccessibilityConfigs("");
        } else if (selectedMap.size() > 1) {
            String selectedNumbers = selectedMap.size() + " ";
            pikerText.getEditText().setText(selectedNumbers);
            setAccessibilityConfigs(selectedNumbers);
        } else {
            pikerText.getEditText().setText(textInterface.textToDisplay(selectedMap.valueAt(0)));
            setAccessibilityConfigs(textInterface.textToDisplay(selectedMap.valueAt(0)));
        }
    }

    public void setError() {
        pikerText.setError(errorText);
    }

    public void setError(final String errorText) {
        pikerText.setError(errorText);
    }

    /**
     * requestChildFocus asks the error label's parent to bring the label into view, without
     * clearing the error.
     */
    public void requestFocusNoClearError() {
        final TextView errorLabel = pikerText.getFloatingErrorTextView();
        if (errorLabel != null) {
            if (errorLabel.getParent() != null) {
                errorLabel.getParent().requestChildFocus(errorLabel, errorLabel);
            }
        }
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the UI thread.
        Handler a11yHandler = new Handler();
        // After 1500 ms, accessibility focus moves to clickView and a selection event is
        // announced.
        a11yHandler.postDelayed(() -> {
            clickView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            clickView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }, 1500);
    }

    /**
     * Clears the selection, error, text and forced positions without notifying
     * onItemSelectedInterface.
     */
    public void resetSpinner() {
        selectedMap.clear();
        pikerText.clearError();
        displayText();
        selectedPos = null;
    }


    public Object getSelectedObject() {
        if (selectedMap.size() < 1) {
            return null;
        }
        // SparseArray keeps keys in ascending order, so this is the selected item with the lowest
        // index.
        return selectedMap.valueAt(0);
    }

    public SparseArray<Object> getSelectedObjects() {
        if (selectedMap.size() < 1) {
            return null;
        }
        // Returns the live map, not a copy, so changes made by the caller change this view's
        // selection.
        return selectedMap;
    }

    /**
     * Passing null restores the default, which uses toString.
     */
    public void setTextInterface(SearchablePikerTextInterface textInterface) {
        if (textInterface != null) {
            this.textInterface = textInterface;
        } else {
            this.textInterface = defaultTextInterface;
        }
    }

    /**
     * Changes only the text; selectedMap is untouched, so validate still fails when nothing is
     * selected.
     */
    public void setDefaultText(String text) {
        if (pikerText != null) {
            pikerText.getEditText().setText(text);
        }
    }

    public OnItemSelectedInterface getOnItemSelectedInterface() {
        return onItemSelectedInterface;
    }

    public void setOnItemSelectedInterface(OnItemSelectedInterface onItemSelectedInterface) {
        this.onItemSelectedInterface = onItemSelectedInterface;
    }

    @Override
    public boolean addExtraValidation(ValidationObject validation) {
        return validationsList.add(validation);
    }

    @Override
    public boolean removeExtraValidation(int validationIndex) {
        return validationsList.remove(validationIndex) != null;
    }

    @Override
    public boolean removeExtraValidation(String validationTag) {
        // Builds a probe that carries only the tag, so what gets removed depends on how
        // ValidationObject defines equals.
        ValidationObject validationObject = new ValidationObject(null, null);
        validationObject.setTag(validationTag);
        return validationsList.remove(validationObject);
    }

    @Override
    public boolean clearExtraValidations() {
        validationsList.clear();
        return validationsList.size() == 0;
    }

    @Override
    public boolean executeValidations() {
        // Stops at the first failing validation; for the built-in check, validate has already
        // shown errorText, and a non-null message here replaces it.
        for (ValidationObject validationObject : validationsList) {
            if (validationObject.getValidation().singleValidation(this) == false) {
                if (validationObject.getErrorMessage() != null) {
                    pikerText.setError(validationObject.getErrorMessage());
                }
                return false;
            }
        }
        return true;
    }

    /**
     * onNoItemSelected fires when a tap leaves the selection empty, which can happen only in
     * multi-selection mode.
     */
    public interface OnItemSelectedInterface {
        void onItemSelected(final Object object);

        void onNoItemSelected();
    }

    /**
     * Supplies the text shown when exactly one item is selected.
     */
    public interface SearchablePikerTextInterface {
        String textToDisplay(final Object object);
    }
}
