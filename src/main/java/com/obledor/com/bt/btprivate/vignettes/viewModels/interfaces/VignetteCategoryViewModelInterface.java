/*
 * Declares the contract for choosing a car category: requestCategories starts a fetch keyed by a
 * request id, the result is observed through getCategories, and the user's choice is stored and
 * read back through the selected-category accessors.
 */
package com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces;

import androidx.lifecycle.LiveData;

import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;

import java.util.List;

public interface VignetteCategoryViewModelInterface {

  void requestCategories(int requestId);

  LiveData<List<VignetteCarCategoriesResponse.Item>> getCategories();

  VignetteCarCategoriesResponse.Item getSelectedCarCategory();

  void setSelectedCarCategory(VignetteCarCategoriesResponse.Item selectedCarCategory);
}
