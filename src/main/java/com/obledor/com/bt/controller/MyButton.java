/*
 * Button that gates its click on form validation. Each click walks the target ViewGroup and runs
 * executeValidations on every shown AutoValidation view. The click goes on to the listener given
 * through setOnClickListener only when no view fails and the optional beforeValidation hook
 * returns true. Each constructor registers the button as its own click listener, so the public
 * setter only stores the caller's listener. On failure the first failing view is kept and the
 * optional error callback fires. With accessibility on, an alert is shown whose OK button moves
 * focus to that view.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.interfaces.AutoValidation;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccessibilityUtils;

public class MyButton extends AppCompatButton implements View.OnClickListener {
    private ViewGroup targetGroup;
    /**
     * First view that failed validation in the latest click; it stays null when all views pass and
     * is read later by the alert's OK action.
     */
    private View focusErrorView = null;
    private View.OnClickListener externalClick;
    private AutoValidateButton autoValidateButtonInterface;
    private ExtraButtonEventsError extraButtonEventsError;
    /**
     * Shared by the recursive searchChildes calls, which ignore each other's return values, so
     * only this count decides the result; onClick resets it to zero first.
     */
    int errorCount = 0;

    public interface ExtraButtonEventsError {
        void onErrorTriggered();
    }

    public MyButton(Context context, ViewGroup targetGroup) {
        super(context);
        this.targetGroup = targetGroup;
        // Registers through super because the overridden setOnClickListener only stores the
        // listener; without this the button would never run its validation.
        super.setOnClickListener(this);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated buttons start with no target group, and until setTargetGroup is called
        // searchChildes returns true without validating anything.
        super.setOnClickListener(this);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnClickListener(this);
    }

    public ViewGroup getTargetGroup() {
        return targetGroup;
    }

    public void setTargetGroup(ViewGroup targetGroup) {
        this.targetGroup = targetGroup;
    }

    public AutoValidateButton getAutoValidateButtonInterface() {
        return autoValidateButtonInterface;
    }

    public ExtraButtonEventsError getExtraButtonEventsError() {
        return extraButtonEventsError;
    }

    public void setExtraButtonEventsError(ExtraButtonEventsError extraButtonEventsError) {
        this.extraButtonEventsError = extraButtonEventsError;
    }

    public void setAutoValidateButtonInterface(AutoValidateButton autoValidateButtonInterface) {
        this.autoValidateButtonInterface = autoValidateButtonInterface;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.externalClick = l;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls are paired, and the finally block keeps them paired when validation
        // or the forwarded listener throws.
        Callback.onClick_enter(v);
        try {
            errorCount = 0;
            boolean preValidationResult = true;
            if (autoValidateButtonInterface != null) {
                preValidationResult = autoValidateButtonInterface.beforeValidation();
            }
            focusErrorView = null;
            // searchChildes is evaluated first, so every field is validated and marked even when
            // beforeValidation already returned false; the click goes on only if all three
            // conditions hold, otherwise the error branch runs.
            if (searchChildes(targetGroup) && externalClick != null && preValidationResult) {
                externalClick.onClick(v);
                if (autoValidateButtonInterface != null)
                    autoValidateButtonInterface.afterValidation();
            } else {
                showAccessibilityErrorMandatoryFields(v);
                if (extraButtonEventsError != null) {
                    extraButtonEventsError.onErrorTriggered();
                }
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    private void showAccessibilityErrorMandatoryFields(View v) {
        // Does nothing unless accessibility is enabled; the button leaves accessibility while the
        // alert is up and is given back by focusErrorView.
        if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
            v.clearFocus();
            // The alert is only shown when the top activity is a PrivateActivity or
            // PublicActivity. Otherwise the button stays in accessibility.
            if (MobileApplicationClass.getInstance().getTopActivity() instanceof PrivateActivity
                    || MobileApplicationClass.getInstance().getTopActivity() instanceof PublicActivity) {
                v.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                MobileApplicationClass.getInstance().getTopActivity().showAlertWithOneButton(getResources().getString(R.string.error_generic_title),
                        getResources().getString(R.string.transactions_requires_aditional_information),
                        new AlertButtonObject(getResources().getString(R.string.general_ok), () -> focusErrorView(v))
                        , 1, true);
            }
        }
    }

    /**
     * Runs from the alert's OK button: the two custom field types get their
     * requestFocusNoClearError, any other view gets plain requestFocus, and after 1500 ms the
     * button becomes important for accessibility again.
     */
    private void focusErrorView(View v) {
        if (focusErrorView != null) {
            if (focusErrorView instanceof FloatLabelEditText) {
                ((FloatLabelEditText) focusErrorView).requestFocusNoClearError();
            } else if (focusErrorView instanceof SearchablePiker) {
                ((SearchablePiker) focusErrorView).requestFocusNoClearError();
            } else {
                focusErrorView.requestFocus();
            }
        }
        new Handler().postDelayed(() -> v.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES), 1500);
    }

    public interface AutoValidateButton {
        boolean beforeValidation();

        void afterValidation();
    }

    // Recursively validates the visible AutoValidation children, counting errors and keeping the first failing view
    private boolean searchChildes(ViewGroup targetGroup) {
        if (targetGroup == null) {
            return true;
        }

        for (int i = 0; i < targetGroup.getChildCount(); i++) {
            View child = targetGroup.getChildAt(i);
            // A shown AutoValidation child is validated but not descended into; any other
            // ViewGroup is descended, though children of a hidden group are not shown and so are
            // never validated.
            if (child.isShown() && child instanceof AutoValidation) {
                if (!callValidation((AutoValidation) child)) {
                    errorCount++;
                    if (this.focusErrorView == null)
                        this.focusErrorView = child;
                }
            } else {
                if (child instanceof ViewGroup) {
                    searchChildes((ViewGroup) child);
                }
            }
        }
        return errorCount == 0;
    }

    private boolean callValidation(AutoValidation child) {
        return child.executeValidations();
    }


}
