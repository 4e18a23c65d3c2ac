package com.obledor.com.bt.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.AutoValidation;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Text field with a floating label: the hint moves above the input once there is text. It shows
 * an error line under the input, an optional unit (currency) after it, an optional action image
 * and runs the validations added to it (see {@link AutoValidation}).
 * <p>
 * {@link #setInputType(int)} takes the field's own input codes: 0 or 1 text, 2 number, 3 phone,
 * 4 amount, 15 mobile phone number, 16 e-mail; any other value is applied to the EditText as an
 * Android input type. In amount mode only digits and one decimal point are kept, with at most
 * the allowed integer digits and decimals, so getText() can be parsed as a BigDecimal.
 */
public class FloatLabelEditText extends LinearLayout implements AutoValidation {

    public static final int INPUT_TYPE_TEXT = 1;
    public static final int INPUT_TYPE_NUMBER = 2;
    public static final int INPUT_TYPE_PHONE = 3;
    public static final int INPUT_TYPE_AMOUNT = 4;
    public static final int INPUT_TYPE_MOBILE_PHONE = 15;
    public static final int INPUT_TYPE_EMAIL = 16;

    /**
     * Integer digits an amount may have unless setCurrentAccountCurrency gives another limit.
     */
    private static final int DEFAULT_AMOUNT_INTEGER_DIGITS = 9;
    private static final int DEFAULT_AMOUNT_DECIMALS = 2;

    protected Context mContext;
    protected AttributeSet mAttrs;
    protected EditText mEditTextView;
    /**
     * Set only when the layout's input is an autocomplete field (FloatLabelEditTextAutoComplete).
     */
    protected WatchEditTextAutoComplete mEditTextViewAutoComplete;

    private TextView floatingLabel;
    private TextView floatingLabelError;
    private TextView currencyTv;
    private TextView counterTv;
    private ImageView imageActionIv;
    private ViewGroup floatingLabelLl;

    private final List<ValidationObject> validationsList = new ArrayList<>();
    private String hintText;
    private String currency;
    private boolean hasError = false;
    private boolean hasFakeError = false;
    private boolean isDisabled = false;
    private boolean keepErrorOnNextFocus = false;
    /** The field's own focus listener: told of its text box's focus, with the field as the view. */
    private OnFocusChangeListener fieldFocusListener;

    private boolean isAmount = false;
    private int amountIntegerDigits = DEFAULT_AMOUNT_INTEGER_DIGITS;
    private int amountDecimals = DEFAULT_AMOUNT_DECIMALS;
    /**
     * The watcher this field installed for the current mode (amount or description counter).
     */
    private TextWatcher currentTextWatcher;
    private boolean passwordVisible = false;

    public FloatLabelEditText(Context context) {
        super(context);
        this.mContext = context;
        initializeView();
    }

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mAttrs = attrs;
        initializeView();
    }

    public FloatLabelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        this.mAttrs = attrs;
        initializeView();
    }

    /**
     * For subclasses with another input layout: the view is not built here, the subclass calls
     * initializeView once its own state is ready.
     */
    protected FloatLabelEditText(Context context, boolean isAutoComplete) {
        super(context);
        this.mContext = context;
    }

    protected FloatLabelEditText(Context context, AttributeSet attrs, boolean isAutoComplete) {
        super(context, attrs);
        this.mContext = context;
        this.mAttrs = attrs;
    }

    protected FloatLabelEditText(Context context, AttributeSet attrs, int defStyle, boolean isAutoComplete) {
        super(context, attrs, defStyle);
        this.mContext = context;
        this.mAttrs = attrs;
    }

    /**
     * Inflates the field's layout into this view.
     */
    protected void inflate() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.floatlabel_edittext_floating, this, true);
    }

    protected void initializeView() {
        if (mContext == null) {
            return;
        }
        setOrientation(VERTICAL);
        inflate();

        floatingLabel = findViewById(R.id.floating_label_hint);
        floatingLabelError = findViewById(R.id.floating_label_error);
        floatingLabelLl = findViewById(R.id.floating_label_ll);
        currencyTv = findViewById(R.id.floating_label_currency);
        counterTv = findViewById(R.id.floating_label_counter);
        imageActionIv = findViewById(R.id.floating_label_image_left);
        View input = findViewById(R.id.floating_label_edit_text);
        mEditTextView = (EditText) input;
        if (input instanceof WatchEditTextAutoComplete) {
            mEditTextViewAutoComplete = (WatchEditTextAutoComplete) input;
        }

        mEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearError();
                updateFloatingLabel();
            }
        });
        mEditTextView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !keepErrorOnNextFocus) {
                clearError();
            }
            keepErrorOnNextFocus = false;
            if (!isDisabled) {
                floatingLabelLl.setBackgroundResource(hasError || hasFakeError ? R.drawable.edittext_background_error_shape
                        : hasFocus ? R.drawable.edittext_background_focus_shape : R.drawable.edittext_background_shape);
            }
            if (fieldFocusListener != null) {
                fieldFocusListener.onFocusChange(this, hasFocus);
            }
        });
        floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_shape);

        getAttributesFromXmlAndStoreLocally();
        updateFloatingLabel();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        if (mAttrs == null) {
            return;
        }
        TypedArray ta = mContext.obtainStyledAttributes(mAttrs, R.styleable.FloatLabelEditText);
        if (ta == null) {
            return;
        }
        String hint = ta.getString(R.styleable.FloatLabelEditText_flHint);
        String text = ta.getString(R.styleable.FloatLabelEditText_flText);
        int inputType = ta.getInt(R.styleable.FloatLabelEditText_flInputType, INPUT_TYPE_TEXT);
        int maxLength = ta.getInt(R.styleable.FloatLabelEditText_flMaxLength, 0);
        boolean editable = ta.getBoolean(R.styleable.FloatLabelEditText_flIsTextEditable, true);
        boolean password = ta.getBoolean(R.styleable.FloatLabelEditText_flPassword, false);
        ta.recycle();

        setInputType(inputType);
        if (password) {
            setTextActionPassword();
        }
        if (maxLength > 0) {
            addInputFilter(new InputFilter.LengthFilter(maxLength));
        }
        if (hint != null) {
            setHint(hint);
        }
        if (text != null) {
            setText(text);
        }
        setDisabled(!editable);
    }

    // ---------------------------------------------------------------- text

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        fieldFocusListener = listener;
    }

    public EditText getEditText() {
        return mEditTextView;
    }

    /**
     * The typed text; in amount mode a decimal comma is given as a point.
     */
    public String getText() {
        String text = mEditTextView.getText().toString();
        return isAmount ? text.replace(',', '.') : text;
    }

    /**
     * Null clears the field.
     */
    public void setText(String text) {
        mEditTextView.setText(text == null ? "" : text);
    }

    public String getHint() {
        return hintText;
    }

    public void setHint(String hint) {
        this.hintText = hint;
        floatingLabel.setText(hint);
        mEditTextView.setHint(hint);
        mEditTextView.setContentDescription(hint);
    }

    private void updateFloatingLabel() {
        boolean hasText = mEditTextView.getText().length() > 0;
        if (hasText && floatingLabel.getVisibility() != VISIBLE) {
            floatingLabel.setVisibility(VISIBLE);
            floatingLabel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.floatlabel_slide_from_bottom));
        } else if (!hasText && floatingLabel.getVisibility() == VISIBLE) {
            floatingLabel.setVisibility(GONE);
            floatingLabel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.floatlabel_slide_to_bottom));
        }
    }

    public void addInputFilter(InputFilter inputFilter) {
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(mEditTextView.getFilters()));
        filters.add(inputFilter);
        mEditTextView.setFilters(filters.toArray(new InputFilter[0]));
    }

    /**
     * See the class comment for the codes. Leaving amount mode removes the amount watcher.
     */
    public void setInputType(int inputType) {
        if (inputType != INPUT_TYPE_AMOUNT && isAmount) {
            isAmount = false;
            removeCurrentTextWatcher();
        }
        switch (inputType) {
            case InputType.TYPE_NULL:
            case INPUT_TYPE_TEXT:
                mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INPUT_TYPE_NUMBER:
                mEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_PHONE:
            case INPUT_TYPE_MOBILE_PHONE:
                mEditTextView.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case INPUT_TYPE_AMOUNT:
                mEditTextView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if (!isAmount) {
                    isAmount = true;
                    installTextWatcher(new AmountTextWatcher());
                }
                break;
            case INPUT_TYPE_EMAIL:
                mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            default:
                mEditTextView.setInputType(inputType);
                break;
        }
    }

    /**
     * A password field: the text is hidden and the action image shows or hides it.
     */
    public void setTextActionPassword() {
        mEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordVisible = false;
        mEditTextView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        setImageAction(R.drawable.ic_show_password, v -> {
            passwordVisible = !passwordVisible;
            mEditTextView.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            mEditTextView.setSelection(mEditTextView.getText().length());
            imageActionIv.setImageResource(passwordVisible ? R.drawable.ic_hide_password : R.drawable.ic_show_password);
        });
    }

    // ---------------------------------------------------------------- unit, amount and counter

    /**
     * The unit shown after the input, e.g. a currency code or "months". Null hides it.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
        if (currencyTv != null) {
            currencyTv.setText(currency);
            currencyTv.setVisibility(TextUtils.isEmpty(currency) ? GONE : VISIBLE);
        }
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Amount input for an account in this currency, with the currency's configured decimals.
     */
    public void setCurrentAccountCurrency(String currency) {
        setCurrentAccountCurrency(currency, DEFAULT_AMOUNT_INTEGER_DIGITS, FormatterClass.getCurrencyDecimals(currency));
    }

    /**
     * Amount input with at most maxIntegerDigits before and decimals after the point. An amount
     * already typed is cut to the new limits.
     */
    public void setCurrentAccountCurrency(String currency, int maxIntegerDigits, int decimals) {
        this.amountIntegerDigits = maxIntegerDigits;
        this.amountDecimals = decimals;
        setInputType(INPUT_TYPE_AMOUNT);
        if (mEditTextView.getText().length() > 0) {
            String text = mEditTextView.getText().toString();
            String limited = limitAmount(text);
            if (!limited.equals(text)) {
                mEditTextView.setText(limited);
            }
        }
    }

    /**
     * Removes the watcher this field installed for the current mode, if any.
     */
    public void removeCurrentTextWatcher() {
        if (currentTextWatcher != null) {
            mEditTextView.removeTextChangedListener(currentTextWatcher);
            currentTextWatcher = null;
        }
    }

    private void installTextWatcher(TextWatcher textWatcher) {
        removeCurrentTextWatcher();
        currentTextWatcher = textWatcher;
        mEditTextView.addTextChangedListener(textWatcher);
    }

    /**
     * A watcher showing "typed/maxLength" in the counter line. The caller adds it to the EditText;
     * it becomes the field's current watcher.
     */
    public TextWatcher getDescriptionWatcher(int maxLength) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCounter(s.length(), maxLength);
            }
        };
        removeCurrentTextWatcher();
        isAmount = false;
        currentTextWatcher = watcher;
        showCounter(mEditTextView.getText().length(), maxLength);
        return watcher;
    }

    private void showCounter(int length, int maxLength) {
        if (counterTv != null) {
            counterTv.setText(length + "/" + maxLength);
            counterTv.setVisibility(VISIBLE);
        }
    }

    /**
     * Keeps digits and the first decimal point (a comma counts as one), cut to the integer digit
     * and decimal limits. A separator that the other kind follows (the grouping of a formatted
     * "1,500.00") is left out.
     */
    private String limitAmount(String text) {
        StringBuilder integerPart = new StringBuilder();
        StringBuilder decimalPart = new StringBuilder();
        boolean hasPoint = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                if (hasPoint) {
                    if (decimalPart.length() < amountDecimals) {
                        decimalPart.append(c);
                    }
                } else if (integerPart.length() < amountIntegerDigits) {
                    integerPart.append(c);
                }
            } else if ((c == '.' || c == ',') && !hasPoint && text.indexOf(c == '.' ? ',' : '.', i) < 0) {
                hasPoint = true;
            }
        }
        return hasPoint && amountDecimals > 0 ? integerPart + "." + decimalPart : integerPart.toString();
    }

    private class AmountTextWatcher implements TextWatcher {
        private boolean selfChange = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (selfChange) {
                return;
            }
            String text = s.toString();
            String limited = limitAmount(text);
            if (!limited.equals(text)) {
                selfChange = true;
                s.replace(0, s.length(), limited);
                selfChange = false;
            }
        }
    }

    /**
     * Keeps only letters and digits of what is typed or pasted.
     */
    public static class AlphaNumericInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    kept.append(c);
                } else {
                    changed = true;
                }
            }
            return changed ? kept.toString() : null;
        }
    }

    // ---------------------------------------------------------------- action image, state

    public void setImageAction(int drawableRes, OnClickListener onClickListener) {
        setImageAction(drawableRes, null, onClickListener);
    }

    /**
     * Shows the image with its accessibility description; a click goes to the listener (the
     * clicked view has id floating_label_image_left). A null listener leaves the image inert.
     */
    public void setImageAction(int drawableRes, String contentDescription, OnClickListener onClickListener) {
        if (imageActionIv == null) {
            return;
        }
        imageActionIv.setImageResource(drawableRes);
        imageActionIv.setContentDescription(contentDescription);
        imageActionIv.setVisibility(VISIBLE);
        imageActionIv.setOnClickListener(onClickListener);
        imageActionIv.setClickable(onClickListener != null);
    }

    /**
     * Hides the action image and drops its listener.
     */
    public void removeImageAction() {
        if (imageActionIv != null) {
            imageActionIv.setOnClickListener(null);
            imageActionIv.setVisibility(GONE);
        }
    }

    /**
     * A disabled field cannot be edited and shows the disabled background.
     */
    public void setDisabled(boolean disabled) {
        this.isDisabled = disabled;
        mEditTextView.setEnabled(!disabled);
        floatingLabelLl.setBackgroundResource(disabled ? R.drawable.edittext_background_shape_disabled : R.drawable.edittext_background_shape);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mEditTextView != null) {
            mEditTextView.setEnabled(enabled && !isDisabled);
        }
    }

    // ---------------------------------------------------------------- errors

    public void setError(String errorMsg) {
        if (errorMsg != null) {
            floatingLabelError.setText(errorMsg);
            floatingLabelError.setVisibility(VISIBLE);
            floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_error_shape);
        }
        hasError = true;
    }

    public void clearError() {
        if (hasError) {
            floatingLabelError.setText("");
            floatingLabelError.setVisibility(GONE);
            hasError = false;
            restoreBackground();
        }
    }

    public boolean hasError() {
        return hasError;
    }

    /**
     * The error look without counting as an error: the message (if any) and the red background
     * stay until clearFakeError, and validations are unaffected.
     */
    public void setFakeError(String errorMsg) {
        hasFakeError = true;
        floatingLabelError.setText(errorMsg);
        floatingLabelError.setVisibility(TextUtils.isEmpty(errorMsg) ? GONE : VISIBLE);
        floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_error_shape);
    }

    public void clearFakeError() {
        if (hasFakeError) {
            hasFakeError = false;
            if (!hasError) {
                floatingLabelError.setText("");
                floatingLabelError.setVisibility(GONE);
            }
            restoreBackground();
        }
    }

    private void restoreBackground() {
        if (hasError || hasFakeError) {
            return;
        }
        floatingLabelLl.setBackgroundResource(isDisabled ? R.drawable.edittext_background_shape_disabled
                : mEditTextView.hasFocus() ? R.drawable.edittext_background_focus_shape : R.drawable.edittext_background_shape);
    }

    public TextView getFloatingErrorTextView() {
        return floatingLabelError;
    }

    /**
     * Moves focus to the field without clearing its error, and then accessibility focus to the
     * input, so the error is read out.
     */
    public void requestFocusNoClearError() {
        keepErrorOnNextFocus = !mEditTextView.hasFocus();
        mEditTextView.requestFocus();
        if (floatingLabelError.getParent() != null) {
            floatingLabelError.getParent().requestChildFocus(floatingLabelError, floatingLabelError);
        }
        new Handler().postDelayed(() -> {
            mEditTextView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            mEditTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }, 1500);
    }

    // ---------------------------------------------------------------- validations

    @Override
    public boolean addExtraValidation(ValidationObject validationObject) {
        return validationsList.add(validationObject);
    }

    @Override
    public boolean removeExtraValidation(int index) {
        return validationsList.remove(index) != null;
    }

    @Override
    public boolean removeExtraValidation(String tag) {
        ValidationObject validationObject = new ValidationObject(null, null);
        validationObject.setTag(tag);
        return validationsList.remove(validationObject);
    }

    /**
     * Removes every validation carrying the tag; returns whether any was removed.
     */
    public boolean removeAllExtraValidationsForTag(String tag) {
        boolean removed = false;
        Iterator<ValidationObject> iterator = validationsList.iterator();
        while (iterator.hasNext()) {
            ValidationObject validationObject = iterator.next();
            if (tag != null && tag.equals(validationObject.getTag())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Replaces the validations carrying the tag with the given one, tagged with it.
     */
    public boolean replaceExtraValidationForTag(ValidationObject validationObject, String tag) {
        removeAllExtraValidationsForTag(tag);
        validationObject.setTag(tag);
        return validationsList.add(validationObject);
    }

    @Override
    public boolean clearExtraValidations() {
        validationsList.clear();
        return validationsList.isEmpty();
    }

    /**
     * Runs the validations in the order added and stops at the first failure, whose message is
     * shown. No validation means valid.
     */
    @Override
    public boolean executeValidations() {
        for (ValidationObject validation : validationsList) {
            if (!validation.getValidation().singleValidation(this)) {
                setError(validation.getErrorMessage());
                return false;
            }
        }
        return true;
    }
}
