/*
 * Callback that receives the vignette car category item chosen from a category list.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.interfaces;

import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;

public interface VignetteCategorySelectable {
    void onCategorySelected(VignetteCarCategoriesResponse.Item item);
}
