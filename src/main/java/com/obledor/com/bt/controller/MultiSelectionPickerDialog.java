/*
 * A dialog that lists names with a check per item and a select-all row, and returns the chosen
 * indexes. The static factory puts the names, the preselected indexes and the title into the
 * fragment arguments. onCreateView reads them back, builds the list adapter and adds the content
 * into the container inherited from DialogContainer. The apply button copies the adapter's
 * selection into indexesArray and notifies the registered MultiSelectionPickerInterface, which
 * then reads the selection through getIndexesArray. The adapter calls allItemsSelected back to
 * keep the select-all mark in step.
 */
package com.obledor.com.bt.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.MultiSelectionPickerAdapter;
import com.obledor.com.bt.components.DialogContainer;
import com.obledor.com.bt.components.DividerItemDecoration;
import com.obledor.com.bt.interfaces.MultiSelectionPickerAdapterInterface;
import com.obledor.com.bt.interfaces.MultiSelectionPickerInterface;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.io.Serializable;
import java.util.List;

public class MultiSelectionPickerDialog extends DialogContainer implements MultiSelectionPickerAdapterInterface {

    /**
     * These are the argument bundle keys. They must match between showMultiSelectionPicker and
     * onCreateView.
     */
    private static String NAMES_ARRAY_LIST = "NAMES_ARRAY_LIST_TAG";
    private static String INDEXES_ARRAY = "INDEXES_ARRAY_TAG";
    private static String TITLE = "TITLE_TAG";
    public static String TAG = "MultiSelectionPickerDialog";
    private boolean selectButtonVisibility = false;
    private MultiSelectionPickerAdapter multiSelectionPickerAdapter;
    private ImageView selectAllCheckBox;
    private Integer[] indexesArray;
    private MultiSelectionPickerInterface multiSelectionPickerInterface;


    /**
     * Only builds the dialog. The caller must still register the interface, set the apply button
     * visibility and call show. The cast requires the passed list to be Serializable, or it throws
     * ClassCastException.
     */
    public static MultiSelectionPickerDialog showMultiSelectionPicker(List<String> namesArrayList, Integer[] indexesArray, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(NAMES_ARRAY_LIST, (Serializable) namesArrayList);
        bundle.putSerializable(INDEXES_ARRAY, indexesArray);
        bundle.putString(TITLE, title);
        MultiSelectionPickerDialog multiSelectionPickerDialog = new MultiSelectionPickerDialog();
        multiSelectionPickerDialog.setArguments(bundle);
        return multiSelectionPickerDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multi_selection_picker_dialog, container, false);
        selectAllCheckBox = view.findViewById(R.id.multi_selection_picker_dialog_select_all_ck_bx);
        LinearLayout selectAllLl = view.findViewById(R.id.multi_selection_picker_dialog_select_all_ll);
        SuperRecyclerView itemsSrv = view.findViewById(R.id.multi_selection_picker_dialog_srv);
        itemsSrv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity());
        itemsSrv.addItemDecoration(itemDecoration);

        Button selectButton = view.findViewById(R.id.multi_selection_picker_dialog_apply_bt);

        selectButton.setOnClickListener(v -> {
            // An empty selection leaves the dialog open and sends no callback. The interface must
            // be set before this button is clicked.
            indexesArray = multiSelectionPickerAdapter.getSelectedIndexesArray();
            if (indexesArray.length != 0) {
                multiSelectionPickerInterface.applySelection();
                dismiss();
            }
        });
        // The flag is read only here, so setSelectButtonVisibility has to be called before the
        // view is created.
        if (selectButtonVisibility) {
            selectButton.setVisibility(View.VISIBLE);
        } else {
            selectButton.setVisibility(View.GONE);
        }

        Button cancelButton = view.findViewById(R.id.multi_selection_picker_dialog_cancel_bt);
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });

        if (getArguments() != null) {
            List<String> namesArrayList = (List<String>) getArguments().getSerializable(NAMES_ARRAY_LIST);
            // Until apply is pressed, getIndexesArray returns these initial indexes.
            indexesArray = (Integer[]) getArguments().getSerializable(INDEXES_ARRAY);
            String title = getArguments().getString(TITLE);
            if (!TextUtils.isEmpty(title)) {
                titleTextView.setText(title);
            }
            multiSelectionPickerAdapter = new MultiSelectionPickerAdapter(R.layout.adapter_multiple_choice_picker_item, this, namesArrayList, indexesArray);
            multiSelectionPickerAdapter.setHasStableIds(true);
            itemsSrv.setAdapter(multiSelectionPickerAdapter);
            // The select-all mark starts visible only when the count of preselected indexes equals
            // the count of names. For example, with 3 names, {0,1,2} shows it and {0,2} hides it.
            if (namesArrayList != null && indexesArray != null && namesArrayList.size() == indexesArray.length) {
                selectAllCheckBox.setVisibility(View.VISIBLE);
            } else {
                selectAllCheckBox.setVisibility(View.INVISIBLE);
            }

            // The check's visibility itself serves as the select-all state: if it is invisible, a
            // tap selects everything, and otherwise a tap clears everything.
            selectAllLl.setOnClickListener(selectAllRow -> {
                ImageView checkbox = selectAllRow.findViewById(R.id.multi_selection_picker_dialog_select_all_ck_bx);
                if (checkbox != null && checkbox.getVisibility() == View.INVISIBLE) {
                    multiSelectionPickerAdapter.selectAll();
                    multiSelectionPickerAdapter.notifyDataSetChanged();
                    checkbox.setVisibility(View.VISIBLE);
                } else {
                    multiSelectionPickerAdapter.unselectAll();
                    multiSelectionPickerAdapter.notifyDataSetChanged();
                    checkbox.setVisibility(View.INVISIBLE);
                }
            });


        }


        // The content goes into the parent's container, and the parent's view, which holds that
        // container and the title, is what gets returned.
        containerViewGroup.addView(view);
        containerViewGroup.invalidate();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setSelectButtonVisibility(boolean selectButtonVisibility) {
        this.selectButtonVisibility = selectButtonVisibility;
    }

    @Override
    public void allItemsSelected(Boolean isAllItemsSelected) {
        if (isAllItemsSelected) {
            selectAllCheckBox.setVisibility(View.VISIBLE);
        } else {
            selectAllCheckBox.setVisibility(View.INVISIBLE);
        }
    }

    public Integer[] getIndexesArray() {
        return indexesArray;
    }

    public void setMultiSelectionPickerInterface(MultiSelectionPickerInterface multiSelectionPickerInterface) {
        this.multiSelectionPickerInterface = multiSelectionPickerInterface;
    }
}
