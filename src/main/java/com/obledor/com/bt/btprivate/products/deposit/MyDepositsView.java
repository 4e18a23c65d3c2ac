/*
 * Declares the callbacks the deposits presenter sends to its screen: products, totals with a
 * filter flag, a failure message and empty-state changes.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;

import java.util.List;

public interface MyDepositsView extends BaseView {

    /**
     * The list holds customer deposits followed by one creation item, so it is never empty.
     */
    void onProductsSuccess(List<Object> products);

    void onCustomerDepositProductsFail(String message);

    void onNoProductsFound();

    void onHideEmptyMessage();

    void onNoProductsFoundToSearch();

    void onGetDepositsTotalizerSuccess(List<DepositsTotalizerResponse.ItemProductsTotalizer> totalizer, boolean hasAnyFilterApplied);
}
