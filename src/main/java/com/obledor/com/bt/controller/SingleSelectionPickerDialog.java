/*
 * Builds a single-choice list dialog: showSingleSelectionPicker packs the option strings, the
 * preselected index and a title into the fragment arguments, and initUi reads them back to feed a
 * SingleSelectionPickerAdapter shown in a vertical list. The picker layout is inflated separately
 * and added into the inherited containerViewGroup. Confirming, either with the apply button or
 * through applyChanges (which the adapter can reach because it is given this dialog as its
 * PickerDialogInterface), copies the adapter's selected index into index, notifies the listener if
 * one is set, and dismisses. Callers then read the choice with getIndex.
 */
package com.obledor.com.bt.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.SingleSelectionPickerAdapter;
import com.obledor.com.bt.components.DialogContainer;
import com.obledor.com.bt.components.DividerItemDecoration;
import com.obledor.com.bt.interfaces.MultiSelectionPickerInterface;
import com.obledor.com.bt.interfaces.PickerDialogInterface;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.io.Serializable;
import java.util.List;

public class SingleSelectionPickerDialog extends DialogContainer implements PickerDialogInterface {

    private static String NAMES_ARRAY_LIST = "NAMES_ARRAY_LIST_TAG";
    private static String INDEX = "INDEX_TAG";
    private static String INPUT_TYPE = "INPUT_TYPE_TAG";
    private static String TITLE = "TITLE_TAG";
    public static String TAG = "SingleSelectionPickerDialog";


    private SingleSelectionPickerAdapter singleSelectionPickerAdapter;
    private MultiSelectionPickerInterface multiSelectionPickerInterface;

    private Integer index;


    /**
     * Only builds and returns the dialog; the caller still has to show it. The list must be
     * Serializable (an ArrayList, for example) or the cast throws ClassCastException. The index is
     * stored as given and is what getIndex returns until a selection is applied. The listener is
     * not part of the arguments and must be set separately with setMultiSelectionPickerInterface.
     */
    public static SingleSelectionPickerDialog showSingleSelectionPicker(List<String> datepickerNamesArrayList, Integer index, String title) {

        Bundle args = new Bundle();
        args.putSerializable(NAMES_ARRAY_LIST, (Serializable) datepickerNamesArrayList);
        args.putSerializable(INDEX, index);
        args.putString(TITLE, title);


        SingleSelectionPickerDialog singleSelectionPickerDialog = new SingleSelectionPickerDialog();
        singleSelectionPickerDialog.setArguments(args);


        return singleSelectionPickerDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view returned is the one from super.onCreateView; the picker layout built in initUi
        // is attached into the inherited containerViewGroup rather than returned.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        initUi(inflater, container);

        return view;
    }

    private void initUi(LayoutInflater inflater, ViewGroup container) {

        // Reuses the multi-selection picker layout, whose select-all row has no meaning for a
        // single choice.
        View view = inflater.inflate(R.layout.multi_selection_picker_dialog, container, false);

        //hide all box in this dialog
        View selectAllLayout = view.findViewById(R.id.multi_selection_picker_dialog_select_all_ll);

        // The null check lets the shared layout omit the select-all row without a crash.
        if (selectAllLayout != null) {
            selectAllLayout.setVisibility(View.GONE);
        }


        SuperRecyclerView superRecyclerView = view.findViewById(R.id.multi_selection_picker_dialog_srv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));


        Button applyButton = view.findViewById(R.id.multi_selection_picker_dialog_apply_bt);
        applyButton.setOnClickListener(clickedView -> {
            // The adapter's current selection only becomes the dialog's result here, so choosing a
            // row and then pressing cancel leaves index at its earlier value.
            index = singleSelectionPickerAdapter.getSelectedIndex();
            // The listener set through setMultiSelectionPickerInterface is absent after the dialog
            // is recreated, in which case the selection is not delivered.
            if (multiSelectionPickerInterface != null)
                multiSelectionPickerInterface.applySelection();
            dismiss();
        });

        Button cancelButton = view.findViewById(R.id.multi_selection_picker_dialog_cancel_bt);
        cancelButton.setOnClickListener(clickedView -> dismiss());


        // All content comes from the arguments written by showSingleSelectionPicker; without them
        // the list gets no adapter.
        if (getArguments() != null) {

            List<String> list = (List<String>) getArguments().getSerializable(NAMES_ARRAY_LIST);
            // Seeds index from the arguments so getIndex reports the preselected position before
            // anything is applied.
            index = (Integer) getArguments().getSerializable(INDEX);

            String title = getArguments().getString(TITLE);

            // An empty or null title keeps whatever text titleTextView already has.
            if (!TextUtils.isEmpty(title))
                titleTextView.setText(title);

            singleSelectionPickerAdapter = new SingleSelectionPickerAdapter(R.layout.adapter_multiple_choice_picker_item,
                    list, index);


            singleSelectionPickerAdapter.setPickerDialogInterface(this);
            // Stable ids are switched on before setAdapter, since RecyclerView refuses to change
            // this once the adapter has registered observers.
            singleSelectionPickerAdapter.setHasStableIds(true);

            superRecyclerView.setAdapter(singleSelectionPickerAdapter);
        }


        containerViewGroup.addView(view);
        containerViewGroup.invalidate();
    }


    public Integer getIndex() {
        return index;
    }

    public void setMultiSelectionPickerInterface(MultiSelectionPickerInterface multiSelectionPickerInterface) {
        this.multiSelectionPickerInterface = multiSelectionPickerInterface;
    }

    @Override
    public void applyChanges() {
        // Same result path as the apply button: copy the adapter's selection, notify an optional
        // listener, then close.
        index = singleSelectionPickerAdapter.getSelectedIndex();

        if (multiSelectionPickerInterface != null)
            multiSelectionPickerInterface.applySelection();

        dismiss();

    }
}
