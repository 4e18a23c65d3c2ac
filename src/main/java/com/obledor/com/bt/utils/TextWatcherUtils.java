/*
 * Wraps a single callback in a full TextWatcher whose other two methods do nothing, so a lambda
 * can be passed to addTextChangedListener.
 */
package com.obledor.com.bt.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Builds TextWatchers from a lambda when only afterTextChanged matters.
 */
public class TextWatcherUtils {

    public interface AfterTextChanged {
        void afterTextChanged(Editable editable);
    }

    public static TextWatcher generateAfterTextChanged(AfterTextChanged afterTextChanged) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Receives the field's live Editable; changing it here fires the watchers again,
                // this one included.
                afterTextChanged.afterTextChanged(s);
            }
        };
    }
}
