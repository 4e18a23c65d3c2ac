/*
 * Gives an InstantAutoCompleteTextView the same two-list text-watcher bookkeeping as
 * WatchEditText. addTextChangedListener records watchers in the general list, and
 * addDefaultTextChangedListener records them only in the default list. The two clear methods then
 * remove each group from the widget in one call.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.obledor.com.bt.components.InstantAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class WatchEditTextAutoComplete extends InstantAutoCompleteTextView
{
    public WatchEditTextAutoComplete(Context context) {
        super(context);
    }

    public WatchEditTextAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatchEditTextAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The watcher is recorded so that clearTextChangedListener can remove it later.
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
        // Watchers added here are kept out of the general list and survive
        // clearTextChangedListener.
        super.addTextChangedListener(watcher);
    }

    public void removeDefaultTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        getDefaultTextWatcherList().remove(watcher);
    }

    public void clearDefaultTextChangedListener() {
        // removeTextChangedListener edits only the general list, so this loop over the default
        // list is safe from concurrent modification, and the default list keeps its entries.
        for (TextWatcher watcher : getDefaultTextWatcherList()) {
            getTextWatcherList().remove(watcher);
            removeTextChangedListener(watcher);
        }
    }

    public void clearTextChangedListener() {
        // Iterate over a copy, removeTextChangedListener changes the list
        for (TextWatcher watcher : new ArrayList<>(getTextWatcherList())) {
            // Also drops the watcher from the default list when it is recorded in both.
            getDefaultTextWatcherList().remove(watcher);
            removeTextChangedListener(watcher);
        }
    }
}
