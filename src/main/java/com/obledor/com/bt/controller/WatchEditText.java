/*
 * Provides an EditText that records its text watchers in two lists, general and default, so that
 * each group can be removed in one call, and that lets an optional handler intercept paste
 * actions. addTextChangedListener records into the general list, and addDefaultTextChangedListener
 * registers the watcher but records it only in the default list. clearTextChangedListener removes
 * the general list's watchers and clearDefaultTextChangedListener the default ones. Paste menu
 * actions read the first clipboard item and ask the handler whether the paste may go ahead.
 */
package com.obledor.com.bt.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class WatchEditText extends AppCompatEditText {

    private WatchEditTextPasteHandler pasteHandler;

    public WatchEditText(Context context) {
        super(context);
    }

    public WatchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates the list on first use, so callers never get null.
     */
    private List<TextWatcher> getTextWatcherList() {
        if (textWatcherList == null)
            textWatcherList = new ArrayList<>();
        return textWatcherList;
    }

    private List<TextWatcher> getDefaultTextWatcherList() {
        if (defaultTextWatcherList == null)
            defaultTextWatcherList = new ArrayList<>();
        return defaultTextWatcherList;
    }

    private List<TextWatcher> textWatcherList;

    private List<TextWatcher> defaultTextWatcherList;

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // The watcher is recorded so that clearTextChangedListener can later find and remove it.
        getTextWatcherList().add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        getTextWatcherList().remove(watcher);
    }

    public void addDefaultTextChangedListener(TextWatcher watcher) {
        getDefaultTextWatcherList().add(watcher);
        // Watchers added here are kept out of the general list, so clearTextChangedListener does
        // not remove them.
        super.addTextChangedListener(watcher);
    }

    public void removeDefaultTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        getDefaultTextWatcherList().remove(watcher);
    }

    public void clearDefaultTextChangedListener() {
        // The overridden removeTextChangedListener changes only the general list, so iterating the
        // default list here is not disturbed; the default list keeps its entries.
        for (TextWatcher watcher : getDefaultTextWatcherList()) {
            getTextWatcherList().remove(watcher);
            removeTextChangedListener(watcher);
        }
    }

    public void clearTextChangedListener() {
        // Iterate over a copy, removeTextChangedListener changes the list
        for (TextWatcher watcher : new ArrayList<>(getTextWatcherList())) {
            // A watcher recorded in both lists is dropped from the default list as well.
            getDefaultTextWatcherList().remove(watcher);
            removeTextChangedListener(watcher);
        }
    }

    public void setPasteHandler(WatchEditTextPasteHandler pasteHandler) {
        this.pasteHandler = pasteHandler;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the paste actions are intercepted, and only when a handler is set; all other ids go
        // to the superclass.
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && pasteHandler != null) {
            ClipboardManager clipboard = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            CharSequence pasteData = null;
            if (clip != null && clip.getItemCount() > 0)
                pasteData = clip.getItemAt(0).getText();

            // If the handler returns false, the action is reported as handled and nothing is
            // pasted; otherwise the normal paste runs.
            if (!pasteHandler.onPaste(pasteData))
                return true;
        }

        return super.onTextContextMenuItem(id);
    }

    /**
     * Receives the text of the first clipboard item, or null when the clipboard is empty, and
     * returns true to allow the paste.
     */
    public interface WatchEditTextPasteHandler {
        boolean onPaste(CharSequence clipboardData);
    }
}
