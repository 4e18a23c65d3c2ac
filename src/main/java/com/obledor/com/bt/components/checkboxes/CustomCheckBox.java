package com.obledor.com.bt.components.checkboxes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.AutoValidation;
import com.obledor.com.bt.objects.ValidationObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A checkbox, label and error text in one view. Validations run in the order they were added, and
 * the first one that fails shows the error.
 */
public class CustomCheckBox extends LinearLayout implements AutoValidation {

    private String errorMessage = "";
    private int textColor;
    private boolean isMandatory;
    private List<ValidationObject> validationsList = new ArrayList<>();
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.checkbox_tv)
    TextView checkboxTv;
    @BindView(R.id.checkbox_error_message_tv)
    TextView checkboxErrorMessageTv;

    private OnCheckChangeListener listener;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here with null attrs, and the three-argument one goes
     * to the four-argument one, so initializeView runs exactly once.
     */
    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeView(attrs);
    }

    /**
     * Method that inflates and binds the internal view, sets the check listener and
     * applies the XML attributes.
     */
    private void initializeView(AttributeSet attrs) {
        //Get internal view
        View view = inflate(getContext(), R.layout.custom_check_box, this);
        //Bind view with ButterKnife
        ButterKnife.bind(this, view);

        //Set on check change to reset the error state and to notify the listener
        checkbox.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // Checking the box clears the error state; unchecking does not bring it back. The
            // listener is notified in both cases.
            if (isChecked) {
                resetCheckBox();
            }
            notifyListener();
        }));
        // Required so ClickableSpans in the label receive taps.
        checkboxTv.setMovementMethod(LinkMovementMethod.getInstance());

        if (attrs != null) {
            getAttributesFromXmlAndStoreLocally(attrs);
        }
        // Captured after the XML attributes are applied; resetCheckBox restores this colour.
        setTextColor(checkboxTv.getCurrentTextColor());
    }

    /**
     * Method that notifies the listener
     * If the internal listener is "null" the notification won't be executed
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onCheckChanged(isChecked());
        }
    }

    /**
     * Method that extracts the attributes applied on the view.
     *
     * @param attrs - Attributes object instance passed on the constructor.
     */
    private void getAttributesFromXmlAndStoreLocally(AttributeSet attrs) {
        TypedArray dataToFillTheView = getContext().obtainStyledAttributes(attrs, R.styleable.CustomCheckBox);

        if (dataToFillTheView == null) {
            return;
        }

        // Positional indexes into R.styleable.CustomCheckBox. Changing that attribute array shifts
        // which value each index reads.
        checkboxTv.setText(dataToFillTheView.getString(1));
        // -1 marks an absent size, which is skipped, so the layout's own size stays.
        float textSize = dataToFillTheView.getDimension(2, -1f);

        setMandatory(dataToFillTheView.getBoolean(4, false));
        if (textSize > 0f) {
            checkboxTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Null when the attribute is absent. setError treats null like an empty message.
        errorMessage = dataToFillTheView.getString(0);

        // Give back the resources to the system
        dataToFillTheView.recycle();
    }

    /**
     * Sets the checkbox's text.
     *
     * @param text - Text to be filled.
     */
    public void setText(String text) {
        checkboxTv.setText(text);
    }

    /**
     * Sets the checkbox's text.
     *
     * @param text - Spannable to be filled.
     */
    public void setText(Spannable text) {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.open_sans_regular);
        checkboxTv.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
        checkboxTv.setText(text);
    }

    /**
     * Method that sets the text color of the internal TextView
     *
     * @param textColorResource - Color to be set.
     */
    public void setTextColor(int textColorResource) {
        // Takes a resolved colour value, as TextView.setTextColor does. It is also stored for
        // resetCheckBox.
        this.textColor = textColorResource;
        checkboxTv.setTextColor(textColorResource);
    }

    /**
     * Method that sets the text style of the internal TextView
     *
     * @param textStyleResource - Style resource to be set.
     */
    public void setTextStyle(int textStyleResource) {
        checkboxTv.setTextAppearance(textStyleResource);
    }

    /**
     * Method that sets the size of the text on the screen.
     * Sizes that aren't positive are ignored.
     *
     * @param textSize - Size to be applied to the textView.
     */
    public void setTextSize(float textSize) {
        if (textSize > 0f) {
            checkboxTv.setTextSize(textSize);
        }
    }

    /**
     * Method that checks or unchecks the checkbox value
     *
     * @param checked - Flag to be used to check or uncheck the component.
     */
    public void setChecked(boolean checked) {
        checkbox.setChecked(checked);
    }

    /**
     * Method that tells the caller if the checkbox button is checked or not.
     *
     * @return - Flag that tells if the checkbox is checked.
     */
    public boolean isChecked() {
        return checkbox.isChecked();
    }

    /**
     * Method that returns a boolean telling whether the component is mandatory or not.
     *
     * @return - Flag that tells if the component is mandatory or not.
     */
    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean isMandatory) {
        // The default validation passes only while the box is checked.
        setMandatory(isMandatory, new ValidationObject(view -> checkbox.isChecked(), ""));
    }

    /**
     * Method that tells whether the internal component is mandatory or not.
     * If the component is mandatory, the given validation is added to ensure
     * the user won't proceed without meeting it.
     *
     * @param isMandatory - Flag to set if the component is mandatory or not.
     */
    public void setMandatory(boolean isMandatory, ValidationObject validationObject) {
        // Each call with true adds another validation. Calling with false does not remove ones
        // already added.
        this.isMandatory = isMandatory;
        if (isMandatory) {
            addExtraValidation(validationObject);
        }
    }

    /**
     * Method that sets up the error message to be shown to the user
     * in case he/she doesn't check the checkbox button.
     *
     * @param errorMessage - Error message to be set up.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Method that displays the validation error on the internal TextView.
     */
    public void setError() {
        // The label turns red before the subclass hook runs, so subclasses can recolour spans on
        // top of it.
        checkboxTv.setTextColor(getResources().getColor(R.color.red));
        setErrorExtraOperation();
        checkbox.setButtonDrawable(getResources().getDrawable(R.drawable.ic_checkbox_error));
        if (!TextUtils.isEmpty(errorMessage)) {
            checkboxErrorMessageTv.setVisibility(View.VISIBLE);
            checkboxErrorMessageTv.setText(errorMessage);
        } else {
            checkboxErrorMessageTv.setVisibility(View.GONE);
        }
    }

    protected void setErrorExtraOperation() {
    }

    /**
     * Method that resets the component showing the initial state of it.
     * The textView gets its stored text color back, the default checkbox drawable
     * is restored and the error message is hidden.
     */

    public void resetCheckBox() {
        checkboxTv.setTextColor(textColor);
        checkbox.setButtonDrawable(getResources().getDrawable(R.drawable.selector_checkbox));
        checkboxErrorMessageTv.setVisibility(View.GONE);
        // Runs last, so subclass span colours win over the restored label colour.
        resetCheckBoxExtraOperation();
    }

    protected void resetCheckBoxExtraOperation() {

    }

    @Override
    public boolean addExtraValidation(ValidationObject validation) {
        return validationsList.add(validation);
    }

    @Override
    public boolean removeExtraValidation(int index) {
        // List.remove(int) throws IndexOutOfBoundsException for an index outside the list.
        return validationsList.remove(index) != null;
    }

    @Override
    public boolean removeExtraValidation(String tag) {
        // Removes the first entry equal to a probe that carries only the tag.
        ValidationObject validationObject = new ValidationObject(null, null);
        validationObject.setTag(tag);
        return validationsList.remove(validationObject);
    }

    @Override
    public boolean clearExtraValidations() {
        validationsList.clear();
        return validationsList.size() == 0;
    }

    @Override
    public boolean executeValidations() {
        // Stops at the first failure after showing the error, and later validations are not run.
        // An empty list passes.
        for (ValidationObject validationObject : validationsList) {
            if (!validationObject.getValidation().singleValidation(this)) {
                setError();
                return false;
            }
        }

        return true;
    }

    /**
     * Method that sets the internal check listener to handle the check value and
     * do any other logic that the caller must perform.
     *
     * @param listener - Listener that implements the onCheckChanged method.
     */
    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Method that sets the listener directly on the internal checkbox, replacing
     * the default one.
     *
     * @param listener - Listener that implements the onCheckedChanged method.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Replaces the internal listener, so the auto-reset on check and the OnCheckChangeListener
        // notifications stop.
        this.checkbox.setOnCheckedChangeListener(listener);
    }

    /**
     * Method that allows the TextView being retrieved from the code.
     *
     * @return - Internal TextView.
     */
    public TextView getCheckboxTextView() {
        return this.checkboxTv;
    }

    /**
     * Method that allows the AppCompatCheckbox being retrieved from the code.
     *
     * @return - Internal AppCompatCheckbox.
     */
    public AppCompatCheckBox getCheckbox() {
        return checkbox;
    }

    /**
     * Listener that is used when the checkbox value is changed. The user must
     * handle the event by the onCheckChanged method given a boolean "checked"
     * which will tell if the checkbox is checked or not.
     */
    public interface OnCheckChangeListener {
        void onCheckChanged(boolean checked);
    }
}
