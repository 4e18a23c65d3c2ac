/*
 * Checks that a backspace from the soft keyboard on a PinEditText reaches the listener set with
 * setOnBackspaceClickListener, through the InputConnection the view hands to the keyboard.
 */
package com.obledor.com.bt.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinEditTextTest {

    @Test
    public void backspaceOnPinFieldReachesListenerThatConsumesIt() {
        PinEditText pin = new PinEditText(ApplicationProvider.getApplicationContext());
        // A one-element array lets the lambda count calls, since a captured local must stay
        // effectively final.
        int[] backspaces = {0};
        pin.setOnBackspaceClickListener(() -> {
            backspaces[0]++;
            return true;
        });
        InputConnection connection = pin.onCreateInputConnection(new EditorInfo());

        // The soft keyboard deletes one character before the cursor: both key events reach the listener.
        assertFalse(connection.deleteSurroundingText(1, 0));
        assertEquals(1, backspaces[0]);
    }
}
