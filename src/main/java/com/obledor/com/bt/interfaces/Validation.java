/*
 * Validation contract that checks a single View and returns a boolean result.
 */
package com.obledor.com.bt.interfaces;

import android.view.View;

public interface Validation{

    boolean singleValidation(View viewToValidate);
}
