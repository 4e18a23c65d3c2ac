/*
 * Builds a row of buttons, one for each non-null entry of a SelectionTabsIconButtonObject list,
 * inside a LinearLayout from its own layout. newInstance puts the list into the argument bundle.
 * onCreateView reads the list back, applies the optional background color and calls setUISettings.
 * setUISettings styles each button through SelectionTabsUtils and wires its click to the entry's
 * callback. The styling uses the Context kept by onAttach, which the fragment lifecycle runs
 * before onCreateView.
 */
package com.obledor.com.bt.uicomponents.selectionTabsView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.obledor.com.bt.R;

import java.util.ArrayList;

public class SelectionTabView extends Fragment {
    public static final String TAG = "SelectionTabView";
    /**
     * Bundle key that newInstance writes the list under and onCreateView reads it from.
     */
    public static final String SELECTION_TAB_LIST_BUTTONS_TAG = "SelectionTabListButtonsTag";

    /**
     * Inflated in onCreateView, so a replacement must be set before the view is created and must
     * still contain a LinearLayout with id selection_tabs_ll.
     */
    public int mSelectionTabsLayout = R.layout.fragment_selection_tabs_view;
    /**
     * A color resource id, resolved through ResourcesCompat; null keeps the layout's own
     * background.
     */
    public Integer mBackgroundColor;
    public ArrayList<SelectionTabsIconButtonObject> mButtonsList = new ArrayList<>();

    private Context context;
    private LinearLayout linearLayout;

    public static SelectionTabView newInstance(ArrayList<SelectionTabsIconButtonObject> buttonsList) {
        SelectionTabView fragment = new SelectionTabView();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SELECTION_TAB_LIST_BUTTONS_TAG, buttonsList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(mSelectionTabsLayout, container, false);
        linearLayout = rootView.findViewById(R.id.selection_tabs_ll);

        if (mBackgroundColor != null) {
            linearLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), mBackgroundColor, null));
        }

        // When arguments exist, their list replaces anything assigned to mButtonsList directly; a
        // missing key yields null, and then no buttons are added.
        if (getArguments() != null) {
            mButtonsList = (ArrayList<SelectionTabsIconButtonObject>) getArguments().getSerializable(SELECTION_TAB_LIST_BUTTONS_TAG);
        }
        setUISettings();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Adds buttons in list order and skips null entries, so the row can hold fewer buttons than
     * the list has entries.
     */
    private void setUISettings() {
        if (mButtonsList != null && !mButtonsList.isEmpty()) {
            for (SelectionTabsIconButtonObject object : mButtonsList) {
                if (object != null) {
                    Button button = (Button) getLayoutInflater().inflate(R.layout.template_selection_tabs_bottom_button, null);
                    SelectionTabsUtils.setButtonUISettings(object, button, context);
                    // The callback is fetched on each click, so replacing it on the object later
                    // takes effect. A list read back from saved state has none until then.
                    button.setOnClickListener(view -> {
                        if (object.getSelectionTabsButtonClickInterface() != null) {
                            object.getSelectionTabsButtonClickInterface().buttonClicked();
                        }
                    });
                    linearLayout.addView(button);
                }
            }
        }
    }


}
