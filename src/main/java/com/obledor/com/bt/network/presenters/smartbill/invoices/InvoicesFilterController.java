/*
 * Keeps the single overdue filter for the invoices list as an index into three options (all, yes,
 * no) and turns that index into the Boolean query value. generateFilterObjects builds the dialog
 * entry with the current index preselected. searchParameters maps the chosen text back to an
 * index, and getOverdue reads that index. The option list is built lazily from resources, so
 * generateFilterObjects must run before searchParameters uses it.
 */
package com.obledor.com.bt.network.presenters.smartbill.invoices;

import android.content.Context;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.filter.FilterDataController;

import java.util.ArrayList;
import java.util.List;

public class InvoicesFilterController extends FilterDataController {

    private int selectedIndex = 0;
    private List<String> stringValuesList;

    public InvoicesFilterController(Callback callback) {
        super(callback);
    }

    private List<String> getStringValuesList(Context context) {
        if (stringValuesList == null) {
            stringValuesList = new ArrayList<>();
            stringValuesList.add(context.getResources().getString(R.string.general_all));
            stringValuesList.add(context.getResources().getString(R.string.general_yes));
            stringValuesList.add(context.getResources().getString(R.string.general_no));
        }

        return stringValuesList;
    }

    /**
     * Index 0 (all) gives null, meaning no overdue filter; index 1 gives true and index 2 gives
     * false.
     */
    public Boolean getOverdue() {
        switch (selectedIndex) {
            case 0:
                return null;

            case 1:
                return true;

            case 2:
                return false;

            default:
                return null;
        }
    }

    @Override
    protected ArrayList<GenericFilterDialog.GenericFilterObject> generateFilterObjects(Context context) {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjectList = new ArrayList<>();

        filterObjectList.add(
                new GenericFilterDialog.GenericFilterObject(659874,
                        context.getString(R.string.smartbill_invoices_overdue_filter),
                        getStringValuesList(context),
                        null,
                        selectedIndex));

        return filterObjectList;
    }

    @Override
    protected void searchParameters(ArrayList<GenericFilterDialog.GenericFilterResult> resultList) {

        if (resultList.get(0).getResult() != null) {
            // Matches the choice by its displayed text. Text not found in the list gives -1, which
            // getOverdue's default branch maps to null.
            selectedIndex = stringValuesList.indexOf(resultList.get(0).getResult().toString());
        }
    }
}
