/*
 * Spinner whose adapter only ever holds one string, the current choice or a title; a click opens a
 * single-selection picker dialog instead of the normal dropdown. setItems stores the activity,
 * items, index and title, works out the text and rebuilds the one-entry adapter. It also publishes
 * that text through selectedValue and wires an optional arrow image to the same click. Clicks do
 * nothing until setItems has supplied an activity. The dialog reports back through applySelection,
 * which reads its index and runs setItems again, so these stored fields are shared between the
 * two.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.StringArrayAdapter;
import com.obledor.com.bt.interfaces.MultiSelectionPickerInterface;

import java.util.List;

public class SingleOptionSpinner extends AppCompatSpinner implements MultiSelectionPickerInterface {
    private MutableLiveData<String> selectedValue;
    private List<String> items;
    private StringArrayAdapter adapter;
    private BaseActivity activity;
    /**
     * Index into items; null means take the first item, and -1 means show the title instead.
     */
    private Integer selectedItem = 0;
    private String title;
    /**
     * Zero means no custom color; once set by the six-argument setItems it stays for every later
     * rebuild.
     */
    private int textColor = 0;
    private View view;
    private boolean isDisabled = false;
    /**
     * Held so applySelection can read the chosen index from, and dismiss, the same dialog.
     */
    private SingleSelectionPickerDialog singleSelectionPickerDialog;
    private String pageTitle;

    public SingleOptionSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedValue = new MutableLiveData<>();
    }

    public SingleOptionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedValue = new MutableLiveData<>();
    }

    public SingleOptionSpinner(Context context) {
        super(context);
        selectedValue = new MutableLiveData<>();
    }

    // Opens the single selection picker dialog instead of the default spinner dropdown
    @Override
    public boolean performClick() {

        // Does not call super, so the default dropdown never opens and a listener set with
        // setOnClickListener is not invoked; the click is always reported as handled.
        if (!isDisabled) {
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                singleSelectionPickerDialog = SingleSelectionPickerDialog
                        .showSingleSelectionPicker(items, selectedItem, getPageTitle());
                singleSelectionPickerDialog.setMultiSelectionPickerInterface(this);
                singleSelectionPickerDialog.show(fm, "SINGLE_CHOICE_SPINNER_DIALOG");
            }
        }
        return true;
    }

    @Override
    public void applySelection() {
        // Called by the dialog through MultiSelectionPickerInterface, so this field is the dialog
        // created in performClick.
        selectedItem = singleSelectionPickerDialog.getIndex();
        singleSelectionPickerDialog.dismiss();
        setItems(activity, items, selectedItem, title, view);
    }

    public void setItems(BaseActivity activity, List<String> items, Integer selectedItem, String title, View view, int textColor) {
        this.textColor = textColor;
        setItems(activity, items, selectedItem, title, view);
    }

    public void setItems(BaseActivity activity, List<String> items, Integer selectedItem, String title) {
        // A plain null matches the ImageView overload, the most specific one, so the view stored
        // earlier is kept and no arrow is wired.
        setItems(activity, items, selectedItem, title, null);
    }

    public void setItems(BaseActivity activity, List<String> items, Integer selectedItem, String title, View view) {
        this.items = items;
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.title = title;
        this.view = view;

        String text = title;
        // Example: with items A and B, index null shows A and stores 0, index 1 shows B, and -1
        // shows the title without reading the list. An empty or null list returns after storing
        // the fields, leaving the adapter and selectedValue unchanged; an index outside the list
        // throws from items.get.
        if (selectedItem == null || selectedItem != -1) {
            if (items == null || items.isEmpty()) return;
            if (this.selectedItem == null) {
                text = items.get(0);
                this.selectedItem = 0;
            } else {
                text = items.get(selectedItem);
            }
        }
        if (textColor != 0) {
            adapter = new StringArrayAdapter(getContext(), new String[]{text}, textColor);
        } else {
            adapter = new StringArrayAdapter(getContext(), new String[]{text});
        }
        selectedValue.setValue(text);
        setAdapter(adapter);
        if (view != null) {
            // The arrow is looked up inside the given view; in right-to-left layouts it is turned
            // 180 degrees, and tapping it opens the same picker as the spinner.
            ImageView spinnerArrow = view.findViewById(R.id.spinner_arrow_iv);
            if(spinnerArrow != null) {
                if(MobileApplicationClass.isRtl())spinnerArrow.setRotation(180f);
                spinnerArrow.setOnClickListener(v -> {
                    Callback.onClick_enter(v);
                    try {
                        performClick();
                    } finally {
                        Callback.onClick_exit();
                    }
                });
            }
        }
    }

    /**
     * Same as the View overload but takes the arrow directly and leaves the stored view unchanged,
     * which applySelection and setSelectedIndex pass on later.
     */
    public void setItems(BaseActivity activity, List<String> items, Integer selectedItem, String title, ImageView arrowImageView) {
        this.items = items;
        this.activity = activity;
        this.selectedItem = selectedItem;
        this.title = title;

        String text = title;
        if (selectedItem == null || selectedItem != -1) {
            if (items == null || items.isEmpty()) return;
            if (this.selectedItem == null) {
                text = items.get(0);
                this.selectedItem = 0;
            } else {
                text = items.get(selectedItem);
            }
        }
        if (textColor != 0) {
            adapter = new StringArrayAdapter(getContext(), new String[]{text}, textColor);
        } else {
            adapter = new StringArrayAdapter(getContext(), new String[]{text});
        }
        selectedValue.setValue(text);
        setAdapter(adapter);
        if (arrowImageView != null) {
            if(MobileApplicationClass.isRtl())arrowImageView.setRotation(180f);
            arrowImageView.setOnClickListener(v -> {
                Callback.onClick_enter(v);
                try {
                    performClick();
                } finally {
                    Callback.onClick_exit();
                }
            });
        }
    }

    public Integer getSelectedItemIndex() {
        return selectedItem;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Rebuilds through setItems so the shown text and selectedValue follow the new index.
        setItems(activity, items, selectedIndex, title, view);
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public String getPageTitle() {
        // The dialog heading falls back to the spinner title when no non-empty page title is set.
        return !TextUtils.isEmpty(pageTitle) ? pageTitle : title;
    }

    public void setPageTitle(String title) {
        this.pageTitle = title;
    }

    public LiveData<String> getSelectedValue() {
        return selectedValue;
    }
}
