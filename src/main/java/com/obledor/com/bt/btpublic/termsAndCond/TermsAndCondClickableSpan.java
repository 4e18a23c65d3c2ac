package com.obledor.com.bt.btpublic.termsAndCond;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A clickable span over the terms-and-conditions words of a label; a tap is handed to the given
 * interface.
 */
public class TermsAndCondClickableSpan extends ClickableSpan {

    private final ClickableSpannableInterface clickableSpannableInterface;

    public TermsAndCondClickableSpan(ClickableSpannableInterface clickableSpannableInterface) {
        this.clickableSpannableInterface = clickableSpannableInterface;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (clickableSpannableInterface != null) {
            clickableSpannableInterface.clickableSpannableAction();
        }
    }

    public interface ClickableSpannableInterface {
        void clickableSpannableAction();
    }
}
