/*
 * Loads vignette car categories into the list LiveData of its base class and keeps the category
 * the user picked. requestCategories starts a fetch whose callbacks publish the list on success
 * and null on failure. The selected category is held separately and is not cleared when the list
 * reloads.
 */
package com.obledor.com.bt.btprivate.vignettes.viewModels;

import androidx.lifecycle.LiveData;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.viewModels.AbstractListViewModel;
import com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces.VignetteCategoryViewModelInterface;
import com.obledor.com.bt.network.models.vignettes.VignetteCategoriesModel;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;

import java.util.List;

public class VignetteCategoriesViewModel extends AbstractListViewModel<VignetteCarCategoriesResponse.Item> implements VignetteCategoryViewModelInterface, VignetteCategoriesModel.VignetteCategoriesListener {

    private VignetteCarCategoriesResponse.Item selectedCarCategory;

    @Override
    public void requestCategories(int tag) {
        VignetteCategoriesModel model = new VignetteCategoriesModel(this);
        try {
            // No request body is sent; exceptions thrown while starting the call are printed and
            // otherwise ignored, leaving the list unchanged.
            model.requestData(tag, null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public LiveData<List<VignetteCarCategoriesResponse.Item>> getCategories() {
        return getListLiveData();
    }

    @Override
    public void setSelectedCarCategory(VignetteCarCategoriesResponse.Item selectedCarCategory) {
        this.selectedCarCategory = selectedCarCategory;
    }

    @Override
    public VignetteCarCategoriesResponse.Item getSelectedCarCategory() {
        return selectedCarCategory;
    }

    @Override
    public void onGetCategoriesSuccess(List<VignetteCarCategoriesResponse.Item> list) {
        setList(list);
    }

    @Override
    public void onGetCategoriesFailed(String errorMsg, ErrorObj errorObj) {
        // Publishes null rather than an empty list, so a failed load differs from a load that
        // returned no categories.
        setList(null);
    }
}
