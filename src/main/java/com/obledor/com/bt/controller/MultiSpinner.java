/*
 * A spinner that shows a text summary of a multi-item selection and, when tapped, opens
 * MultiSelectionPickerDialog instead of its own list. setItems must run first: it stores the
 * activity, the items and the texts, works out the summary and installs a one-entry adapter to
 * show it. When the dialog's apply button is pressed, applySelection takes the new indexes and
 * calls setItems again to refresh the summary.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.StringArrayAdapter;
import com.obledor.com.bt.interfaces.MultiSelectionPickerInterface;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class MultiSpinner extends Spinner implements MultiSelectionPickerInterface {
    private List<String> items;
    private MultiSelectionPickerDialog multiSelectionPickerDialog;
    private String title;
    private Integer[] selectedItems;
    private String defaultText;
    private String defaultNoneText;
    private BaseActivity activity;
    private View view;

    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs the activity stored by setItems. It passes the current selection as the dialog's
     * preselection and returns true to mark the click as handled.
     */
    @Override
    public boolean performClick() {
        FragmentManager fmanager = activity.getSupportFragmentManager();
        multiSelectionPickerDialog = MultiSelectionPickerDialog.showMultiSelectionPicker(items, selectedItems, title);
        multiSelectionPickerDialog.setMultiSelectionPickerInterface(this);
        multiSelectionPickerDialog.setSelectButtonVisibility(true);
        multiSelectionPickerDialog.show(fmanager, "MULTIPLE_CHOICE_SPINNER_DIALOG");

        return true;
    }

    public void setItems(BaseActivity activity, List<String> items, String defaultText, String defaultNoneText, Integer[] defaultSelectedItems, String title, View view) {
        this.items = items;
        this.defaultText = defaultText;
        this.defaultNoneText = defaultNoneText;
        this.activity = activity;
        this.title = title;
        this.view = view;
        // With no given selection, every item counts as selected: 3 items give {0, 1, 2}, and the
        // summary stays the passed defaultText.
        if (defaultSelectedItems == null) {
            selectedItems = new Integer[items.size()];
            for (int i = 0; i < selectedItems.length; i++) {
                selectedItems[i] = i;
            }
        } else {
            selectedItems = defaultSelectedItems;
            // Only the local parameter is changed here, so the stored defaultText field keeps the
            // caller's text for the next call.
            if (defaultSelectedItems.length == 0) {
                defaultText = defaultNoneText;
            } else if (defaultSelectedItems.length == 1) {
                defaultText = items.get(defaultSelectedItems[0]);
            } else if (items.size() != defaultSelectedItems.length) {
                defaultText = items.get(defaultSelectedItems[0]);
                for (int i = 1; i < selectedItems.length; i++) {
                    defaultText = defaultText + ", " + items.get((defaultSelectedItems[i]));
                }
            }
        }

        // The spinner shows only this one summary string, never the individual items.
        StringArrayAdapter adapter = new StringArrayAdapter(getContext(), new String[]{defaultText});
        setAdapter(adapter);
        if (view != null) {
            ImageView spinnerArrowIv = view.findViewById(R.id.spinner_arrow_iv);
            if (spinnerArrowIv != null) {
                // Turns the arrow by 180 degrees when the application reports a right-to-left
                // layout.
                if (MobileApplicationClass.isRtl()) {
                    spinnerArrowIv.setRotation(180);
                }

                // Lets a tap on the arrow open the same dialog as a tap on the spinner itself.
                spinnerArrowIv.setOnClickListener(v -> performClick());
            }
        }
    }

    public boolean contains(Integer[] array, int value) {
        return ArrayUtils.contains(array, value);
    }

    public Integer[] getSelectedItemsIndex() {
        return selectedItems;
    }

    @Override
    public void applySelection() {
        // Reads the indexes that the dialog stored when apply was pressed, then rebuilds the
        // summary from them.
        selectedItems = multiSelectionPickerDialog.getIndexesArray();
        multiSelectionPickerDialog.dismiss();
        setItems(activity, items, defaultText, defaultNoneText, selectedItems, title, view);
    }
}
