/*
 * Base class for filter controllers. openFilter builds the entries through the subclass's
 * generateFilterObjects. It passes them, the clear flag and any saved defaults to
 * GenericFilterDialog, then shows the dialog. The dialog answers through onSearchClicked, which
 * applies the results through searchParameters and then notifies the optional Callback. Call
 * setClearOptionAvailable before the first openFilter so that the default snapshot is taken.
 */
package com.obledor.com.bt.controller.filter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obledor.com.bt.controller.GenericFilterDialog;

import java.util.ArrayList;

public abstract class FilterDataController implements GenericFilterDialog.GenericFilterDialogInterface {

    /**
     * Snapshot of the first generated entries, passed to the dialog as its defaults; it stays null
     * unless the clear option was on when entries were built.
     */
    protected ArrayList<GenericFilterDialog.GenericFilterObject> defaultValues;
    private boolean isClearOptionAvailable = false;
    private Callback callback;

    public FilterDataController(Callback handler) {
        callback = handler;
    }

    public void openFilter(FragmentActivity activity, FragmentManager fm) {
        GenericFilterDialog
                .showGenericFilter(activity, this, getFilterObjects(activity), isClearOptionAvailable,
                        false, defaultValues)
                .show(fm, GenericFilterDialog.TAG);
    }

    protected ArrayList<GenericFilterDialog.GenericFilterObject> getFilterObjects(Context activity) {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjects = generateFilterObjects(activity);
        // The snapshot is taken only once, because later calls find defaultValues non-null and
        // keep the first list.
        if (isClearOptionAvailable && defaultValues == null) {
            defaultValues = new ArrayList<>();
            defaultValues.addAll(filterObjects);
        }
        return filterObjects;
    }

    protected abstract ArrayList<GenericFilterDialog.GenericFilterObject> generateFilterObjects(Context activity);

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> resultsList) {
        // Parameters are applied before the callback fires, so the listener sees the updated
        // values.
        searchParameters(resultsList);
        if (callback != null) {
            callback.onFilterValuesChanged();
        }
    }

    protected abstract void searchParameters(ArrayList<GenericFilterDialog.GenericFilterResult> resultsList);

    public boolean isClearOptionAvailable() {
        return isClearOptionAvailable;
    }

    public void setClearOptionAvailable(boolean clearOptionAvailable) {
        isClearOptionAvailable = clearOptionAvailable;
    }

    public interface Callback {
        void onFilterValuesChanged();
    }
}
