/*
 * Backs a generic filter dialog with two fields: an amount choice, built from the server-supplied
 * Amount list, and a free-text institution-name field. generateFilterObjects builds the dialog
 * fields from the current selections. searchParameters stores what the user picked, and the
 * getters expose those picks to the screen that fetches debits. The two methods rely on the same
 * field order: result 0 is the amount and result 1 is the name.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.content.Context;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.filter.FilterDataController;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;

import java.util.ArrayList;
import java.util.List;

public class GhiseulTaxesListFilterController extends FilterDataController {

    /**
     * An index into amountsArrayList, not an amount value. The default 0 selects the first entry,
     * so the list must not be empty when the caller reads it.
     */
    private Integer selectedAmountSpinnerPosition = 0;
    /**
     * Null means no name filter was entered; it is passed through to the dialog and to the fetch
     * as is.
     */
    private String description = null;

    private ArrayList<GhiseulGetDebitsResponse.Amount> amountsArrayList;

    public GhiseulTaxesListFilterController(FilterDataController.Callback callback,
                                            ArrayList<GhiseulGetDebitsResponse.Amount> amountsArrayList) {
        super(callback);
        this.amountsArrayList = amountsArrayList;
    }

    @Override
    protected ArrayList<GenericFilterDialog.GenericFilterObject> generateFilterObjects(Context context) {
        ArrayList<GenericFilterDialog.GenericFilterObject> genericFilterObjectsArrayList = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        List<String> spinnerListIds = new ArrayList<>();

        // Ids and display labels are filled in step, so index i in both lists refers to the same
        // Amount. The saved index therefore picks both the shown label and the value sent to the
        // server.
        for (GhiseulGetDebitsResponse.Amount amount : amountsArrayList) {
            spinnerListIds.add(amount.getValue());
            spinnerArray.add(amount.getDisplay());
        }

        // Added first because searchParameters reads the amount selection from result position 0.
        genericFilterObjectsArrayList.add(new GenericFilterDialog.GenericFilterObject(659874,
                context.getResources().getString(R.string.ghiseul_taxes_list_filter_amount),
                spinnerArray,
                spinnerListIds,
                selectedAmountSpinnerPosition));
        // Added second, matching searchParameters reading the institution name from position 1;
        // the current description pre-fills the field.
        genericFilterObjectsArrayList.add(new GenericFilterDialog.GenericFilterObject(136598,
                context.getResources().getString(R.string.ghiseul_taxes_list_filter_institution_name),
                description));

        return genericFilterObjectsArrayList;
    }

    @Override
    protected void searchParameters(ArrayList<GenericFilterDialog.GenericFilterResult> genericFilterResults) {
        // A null or empty result list leaves both previous selections unchanged. A non-empty list
        // must hold at least two entries, because position 1 is read unconditionally.
        if (genericFilterResults != null && !genericFilterResults.isEmpty()) {
            GenericFilterDialog.GenericFilterResult type = genericFilterResults.get(0);
            if (type != null)
                selectedAmountSpinnerPosition = (int) type.getResultIndex();
            GenericFilterDialog.GenericFilterResult institutionName = genericFilterResults.get(1);
            if (institutionName != null)
                description = (String) institutionName.getResult();
        }
    }

    public Integer getSelectedAmountSpinnerPosition() {
        return selectedAmountSpinnerPosition;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
