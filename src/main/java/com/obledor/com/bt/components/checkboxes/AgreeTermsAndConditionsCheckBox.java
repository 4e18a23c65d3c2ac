/*
 * A check box whose label embeds a bold, colored, clickable terms-and-conditions phrase.
 * customizeSpannable rebuilds the label with the color for the current state: red when the base
 * class shows an error, and main blue after a reset. Tapping the phrase reaches
 * clickableSpannableAction through TermsAndCondClickableSpan, which forwards to the registered
 * interface. Custom texts set through the setters take effect only on the next rebuild, for
 * example through refreshTexts.
 */
package com.obledor.com.bt.components.checkboxes;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.termsAndCond.TermsAndCondClickableSpan;
import com.obledor.com.bt.utils.TextAppearanceUtils;

public class AgreeTermsAndConditionsCheckBox extends CustomCheckBox implements TermsAndCondClickableSpan.ClickableSpannableInterface {

    private AgreeTermsAndConditionsInterface termsAndConditionsInterface;
    private int customTextResId = 0;
    private String customTextText = null;
    private int customTermsAndCondResId = 0;
    private String customTermsAndCondText = null;

    public AgreeTermsAndConditionsCheckBox(Context context) {
        this(context, null);
    }

    public AgreeTermsAndConditionsCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument path, which the one-argument constructor also uses, colors the phrase
        // main blue. The three- and four-argument constructors start with dark gray instead.
        customizeSpannable(R.color.main_blue);
    }

    public AgreeTermsAndConditionsCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customizeSpannable(R.color.dark_gray);
    }

    public AgreeTermsAndConditionsCheckBox(Context context, AttributeSet attrs, int defStyleAttr,
                                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        customizeSpannable(R.color.dark_gray);
    }

    @Override
    protected void setErrorExtraOperation() {
        // The base error display runs first; the phrase is then recolored red to match the red
        // label text.
        super.setErrorExtraOperation();
        //Set Span Color Red
        customizeSpannable(R.color.red);
    }

    @Override
    protected void resetCheckBoxExtraOperation() {
        // The base reset calls this hook as its last step, so dark gray is only an intermediate
        // color when resetCheckBox runs.
        super.resetCheckBoxExtraOperation();
        //Set Span Color Dark Gray.
        customizeSpannable(R.color.dark_gray);
    }

    @Override
    public void resetCheckBox() {
        super.resetCheckBox();
        // Runs after the base reset and its dark gray hook, so the final color after any reset is
        // main blue. The base check listener calls resetCheckBox whenever the box becomes checked,
        // so checking the box also leaves it main blue.
        customizeSpannable(R.color.main_blue);
    }

    /**
     * Rebuilding through the reset also clears any error state shown on the box.
     */
    public void refreshTexts() {
        //Set Span Color Main Blue
        resetCheckBox();
    }

    protected void customizeSpannable(int color) {
        // Only whether the application's terms URL is empty matters here; the URL itself is not
        // placed in the span.
        String lNewCadenaModeValue = MobileApplicationClass.getInstance().getTermsAndConditionsUrl();

        setTextCheckURLAvailable(lNewCadenaModeValue, color);
    }

    public void setTextCheckURLAvailable(String lNewCadenaModeValue, int color) {
        Context context = getContext();
        // Text precedence is the explicit string, then the custom resource id, then the default
        // resource. A resource id of 0 means the id is unset.
        String customTextText = !TextUtils.isEmpty(this.customTextText) ? this.customTextText : context.getString(this.customTextResId == 0 ? R.string.agree_terms_and_cond_android : this.customTextResId);

        Spannable spannableAgreeTC = TextAppearanceUtils.getSpannableString(customTextText);

        String customTermsAndCondText = !TextUtils.isEmpty(this.customTermsAndCondText) ? this.customTermsAndCondText : context.getString(this.customTermsAndCondResId == 0 ? R.string.terms_and_cond : this.customTermsAndCondResId);

        // With an empty URL the label is shown plain, with no bold, click or color on the phrase.
        if (!TextUtils.isEmpty(lNewCadenaModeValue)) {
            // A transparent span color falls back to main blue
            if(color == R.color.transparent){
                color = R.color.main_blue;
            }
            // Each helper is given the phrase text rather than offsets and returns the spannable
            // for the next step.
            spannableAgreeTC = TextAppearanceUtils
                    .getBoldSpannable(spannableAgreeTC, customTermsAndCondText);

            spannableAgreeTC = TextAppearanceUtils
                    .getClickableSpannable(spannableAgreeTC, customTermsAndCondText,
                            new TermsAndCondClickableSpan(this));
            spannableAgreeTC = TextAppearanceUtils
                    .getForegroundSpannable(spannableAgreeTC, customTermsAndCondText,
                            getResources().getColor(color));
        }

        setText(spannableAgreeTC);
    }

    public void setCustomTextResId(int customTextResId) {
        this.customTextResId = customTextResId;
    }

    public void setCustomTextText(String customTextText) {
        this.customTextText = customTextText;
    }

    public void setCustomTermsAndCondResId(int customTermsAndCondResId) {
        this.customTermsAndCondResId = customTermsAndCondResId;
    }

    public void setCustomTermsAndCondText(String customTermsAndCondText) {
        this.customTermsAndCondText = customTermsAndCondText;
    }

    public void setAgreeTermsAndConditionsInterface(AgreeTermsAndConditionsInterface agreeTermsAndConditionsInterface) {
        this.termsAndConditionsInterface = agreeTermsAndConditionsInterface;
    }

    @Override
    public void clickableSpannableAction() {
        // With no interface registered, tapping the phrase does nothing.
        if (termsAndConditionsInterface != null) {
            termsAndConditionsInterface.openTermsAndConditions();
        }
    }

    public interface AgreeTermsAndConditionsInterface {
        void openTermsAndConditions();
    }
}
