/*
 * EditText that lets an optional listener intercept backspace by wrapping the keyboard's input
 * connection. Deletions that arrive as deleteSurroundingText(1, 0) are turned into DEL key events,
 * so they reach the same check. When the listener returns true the event is swallowed and the text
 * is left unchanged.
 */
package com.obledor.com.bt.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class PinEditText extends EditText {

    private OnBackspaceClickListener onBackspaceClickListener;

    public interface OnBackspaceClickListener {
        boolean onBackspaceClick();
    }

    public void setOnBackspaceClickListener(OnBackspaceClickListener onBackspaceClickListener) {
        this.onBackspaceClickListener = onBackspaceClickListener;
    }

    public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Returning the wrapper here puts every input connection the keyboard opens through the
        // backspace check.
        return new PinInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class PinInputConnection extends InputConnectionWrapper {

        public PinInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Only the key-down event reaches the listener; with no listener, or when it
                // returns false, the event goes on to the wrapped connection as usual.
                if (onBackspaceClickListener != null)
                    if (onBackspaceClickListener.onBackspaceClick())
                        return false; // Return false to not call super method since we consider that it must be handled by the client
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                // One character deleted before the cursor is replayed as down and up DEL events;
                // if the listener consumes the down event that call returns false, so the && skips
                // the up event and this returns false.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
