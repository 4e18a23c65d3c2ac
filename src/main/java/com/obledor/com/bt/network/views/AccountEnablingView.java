/*
 * Screen callbacks for a request that yields a list of CustomerProduct entries on success or a
 * result message on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.List;

public interface AccountEnablingView extends BaseView {

    void onGetAccountsEnabledSuccess(List<CustomerProduct> arrayList);

    void onGetAccountsEnabledFailed(String resultMessage);
}
