/*
 * An autocomplete text field whose chosen suggestion does not overwrite what the user typed.
 */
package com.obledor.com.bt.uicomponents.branchesAutoCompleteView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class BranchesAutoCompleteView extends AppCompatAutoCompleteTextView {


    public BranchesAutoCompleteView(Context context) {
        super(context);


    }

    public BranchesAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BranchesAutoCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * The field keeps its text after a pick, while item-click listeners still receive the chosen
     * suggestion.
     */
    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Keep the typed text instead of replacing it with the selected item
        return getText();
    }
}
