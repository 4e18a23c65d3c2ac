/*
 * A labelled single-choice dropdown around a SingleOptionSpinner, with a title label, an error
 * line and a container background that switches between normal, error and disabled shapes. Callers
 * supply items as plain objects or as SpinnerDictionary entries. Display strings go to the
 * spinner, and the objects are kept in objectList at the same indexes, so the selected index maps
 * back to an object, with -1 meaning no selection. Validations live in an ordered list run by
 * executeValidations, seeded in initializeView with a check that an item is selected. Selection
 * events clear the error and are forwarded to an optional external listener.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.AutoValidation;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.objects.ValidationObject;

import java.util.ArrayList;
import java.util.List;

public class CustomSingleOptionDropDown extends LinearLayout implements AdapterView.OnItemSelectedListener, AutoValidation {

    private String title;
    private String errorText;
    private boolean isDisabled = false;
    private int textResourceColor, textErrorResourceColor;
    @BindView(R.id.filter_dialog_custom_dropdown_spinner)
    SingleOptionSpinner spinner;
    @BindView(R.id.filter_dialog_custom_dropdown_label)
    TextView label;
    @BindView(R.id.filter_dialog_custom_dropdown_error_tv)
    TextView errorTv;
    @BindView(R.id.filter_dialog_custom_dropdown_container_ll)
    RelativeLayout custom_dropdown_container;
    private Context mContext;
    private AttributeSet mAttrs;
    private AdapterView.OnItemSelectedListener externalListener;
    private AdapterView.OnItemClickListener spinnerClickListener;
    /**
     * Raw list whose entries are cast to ValidationObject when used; run in insertion order.
     */
    private List mValidationsList;

    /**
     * Parallel to the spinner's labels: entry i is the object behind label i.
     */
    private List<Object> objectList;

    public CustomSingleOptionDropDown(Context context) {
        super(context);
        this.mContext = context;
        initializeView();
    }

    public CustomSingleOptionDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mAttrs = attrs;
        initializeView();
    }

    public CustomSingleOptionDropDown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        this.mAttrs = attrs;
        initializeView();
    }

    /**
     * Labels come from each object's toString, so objectList must not be null. setTitle first
     * empties the spinner, and the labels are then set with -1 as the initial selection.
     */
    public void setSpinnerObjects(List objectList, String title) {
        setTitle(title);
        this.objectList = objectList;
        List<String> labels = new ArrayList<>();
        for (Object object : objectList) {
            labels.add(object.toString());
        }
        this.spinner.setItems((BaseActivity) mContext, labels, -1, title);
    }

    /**
     * Stores each entry's getObject for lookup and its toString as the label, keeping both lists
     * at the same indexes.
     */
    public void setSpinnerDictionary(List<SpinnerDictionary> dictionaries, String title) {
        setTitle(title);
        this.objectList = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (SpinnerDictionary object : dictionaries) {
            this.objectList.add(object.getObject());
            labels.add(object.toString());
        }
        this.spinner.setItems((BaseActivity) mContext, labels, -1, title);
    }

    /**
     * Returns null when the view is not bound, no item list was set, or the selected index is -1.
     */
    public Object getSelectedSpinnerItem() {
        if (spinner == null || objectList == null) {
            return null;
        }
        Integer index = spinner.getSelectedItemIndex();
        return index == -1 ? null : objectList.get(index);

    }

    /**
     * Uses the stored errorText, which may be null.
     */
    public void setError() {
        setError(errorText);
    }


    public void setError(String errorText) {
        custom_dropdown_container.setBackgroundResource(R.drawable.edittext_background_error_shape);
        errorTv.setText(errorText);
        errorTv.setVisibility(VISIBLE);
    }

    public void clearError() {
        custom_dropdown_container.setBackgroundResource(R.drawable.edittext_background_shape);
        errorTv.setVisibility(GONE);
    }

    /**
     * A field that is not shown always passes, so hidden dropdowns never block validation.
     * Otherwise a selection is required, and the error state is set or cleared to match.
     */
    public boolean validate() {
        if (!isShown())
            return true;

        if (spinner.getSelectedItemIndex() == -1) {
            setError();
            return false;
        } else {

            clearError();
            return true;
        }
    }


    public String getTitle() {
        return this.title;
    }

    /**
     * Besides setting the label, this replaces the spinner's items with an empty list, so calling
     * it after items are set removes them.
     */
    public void setTitle(String title) {
        this.title = title;
        this.label.setText(this.title);
        this.spinner.setItems((BaseActivity) mContext, new ArrayList<>(), -1, title);
    }

    public String getErrorText() {
        // Returns an empty string instead of null.
        return this.errorText == null ? "" : this.errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }


    public int getTextResourceColor() {
        return this.textResourceColor;
    }

    public void setTextResourceColor(int textResourceColor) {
        this.textResourceColor = textResourceColor;
        this.label.setTextColor(this.textResourceColor);
    }


    public int getTextErrorResourceColor() {
        return this.textErrorResourceColor;
    }

    public void setTextErrorResourceColor(int textErrorResourceColor) {
        this.textErrorResourceColor = textErrorResourceColor;
        this.errorTv.setTextColor(this.textErrorResourceColor);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener externalListener) {
        this.externalListener = externalListener;
    }

    public SingleOptionSpinner getSpinner() {
        return spinner;
    }

    public int getSpinnerPosition() {
        return spinner.getSelectedItemIndex();
    }

    /**
     * Reapplies the current disabled state to the spinner and background after the selection
     * changes.
     */
    public void setSpinnerPosition(int position) {
        spinner.setSelectedIndex(position);
        setDisabled(isDisabled);
    }

    @Deprecated
    public Object getSpinnerSelectedOption() {
        return spinner.getSelectedItem();
    }

    @Deprecated
    public void setSpinnerItems(List<String> items, String title) {
        setTitle(title);
        this.spinner.setItems((BaseActivity) mContext, items, -1, title);
    }


    @Deprecated
    public void setSpinnerItems(List<String> items) {
        this.spinner.setItems((BaseActivity) mContext, items, -1, title);
    }


    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * When disabled, this sets the background to edittext_background_shape_enabled and disables
     * the spinner. When enabled, it restores the default shape. Either way it replaces any error
     * background.
     */
    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
        if (isDisabled) {
            custom_dropdown_container.setBackgroundResource(R.drawable.edittext_background_shape_enabled);
            this.spinner.setDisabled(true);
        } else {
            custom_dropdown_container.setBackgroundResource(R.drawable.edittext_background_shape);
            this.spinner.setDisabled(false);
        }
    }


    public void initializeView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Order matters: the layout is inflated into this view and bound before the attributes are
        // read, because the attribute setters write to the bound views.
        inflater.inflate(R.layout.controller_floatlabel_custom_dropdown_layout, this, true);

        ButterKnife.bind(this);
        getAttributesFromXmlAndStoreLocally();
        spinner.setOnItemSelectedListener(this);

        // The validation list is created only here, after the attributes are read, so validations
        // cannot be added earlier.
        mValidationsList = new ArrayList();

        //add default validation
        addExtraValidation(new ValidationObject((AutoValidation) -> {
            return validate();
        }, this.getErrorText()));
    }

    private void getAttributesFromXmlAndStoreLocally() {

        // Obtain a typed array of attributes
        TypedArray typedArray = mContext.obtainStyledAttributes(mAttrs,
                R.styleable.CustomSingleOptionDropDown);
        // Extract custom attributes into member variables
        if (typedArray == null) {
            return;
        }
        setTitle(typedArray.getString(R.styleable.CustomSingleOptionDropDown_singleSpinnerTitle));
        setErrorText(typedArray.getString(R.styleable.CustomSingleOptionDropDown_errorText));
        setTextResourceColor(typedArray.getColor(R.styleable.CustomSingleOptionDropDown_textColor, getResources().getColor(R.color.main_blue)));
        setTextErrorResourceColor(typedArray.getColor(R.styleable.CustomSingleOptionDropDown_textErrorColor, getResources().getColor(R.color.generic_error)));
        setDisabled(typedArray.getBoolean(R.styleable.CustomSingleOptionDropDown_isDisabledBT, false));
        int inputType = typedArray.getInt(R.styleable.CustomSingleOptionDropDown_inputType, InputType.TYPE_CLASS_TEXT);
        // Recycle
        typedArray.recycle();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The Callback enter and exit calls sit in try/finally, so exit runs even if the external
        // listener throws.
        Callback.onItemSelected_enter(view, position);
        try {
            // The label is shown and the error cleared only for a real selection. The external
            // listener is notified in every case.
            if (spinner.getSelectedItemIndex() != -1) {
                label.setVisibility(VISIBLE);
                clearError();
            }
            if (externalListener != null) {
                externalListener.onItemSelected(parent, view, position, id);
            }
        } finally {
            Callback.onItemSelected_exit();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (externalListener != null) {
            externalListener.onNothingSelected(parent);
        }
    }

    /**
     * Clears the selection and hides the label but leaves any error shown.
     */
    public void resetSpinner() {
        getSpinner().setSelectedIndex(-1);
        label.setVisibility(GONE);
    }

    @Override
    public boolean addExtraValidation(ValidationObject object) {
        return mValidationsList.add(object);
    }

    @Override
    public boolean removeExtraValidation(int index) {
        // An index outside the list throws IndexOutOfBoundsException. Index 0 is the default
        // selection check added in initializeView.
        ValidationObject object = (ValidationObject) mValidationsList.remove(index);
        if (object != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean removeExtraValidation(String tag) {
        // List.remove compares with equals, so this removes the first entry equal to a probe that
        // carries only the tag. Whether it matches depends on how ValidationObject.equals works.
        ValidationObject object = new ValidationObject(null, null);
        object.setTag(tag);
        return mValidationsList.remove(object);
    }

    @Override
    public boolean clearExtraValidations() {
        // This also removes the default selection check, and the method always returns true.
        mValidationsList.clear();
        return mValidationsList.size() == 0;
    }

    @Override
    public boolean executeValidations() {
        // Runs in order and stops at the first failure. For example, if the default check passes
        // and an added check with a message fails, that message is shown and the result is false.
        // An empty list returns true.
        for (Object v : mValidationsList) {
            ValidationObject validationObject = (ValidationObject) v;
            boolean success = validationObject.getValidation().singleValidation(this);
            if (!success) {
                if (validationObject.getErrorMessage() != null) {
                    this.setError(validationObject.getErrorMessage());
                }
                return false;
            }
        }
        return true;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false never intercepts touches, so they reach the spinner and other child
        // views.
        return false;

    }


}
