/*
 * Callbacks for cart checkout, reporting a failure message with ErrorObj or a
 * CartCheckoutPresenterOutput on success.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;

public interface CartCheckoutView extends BaseView {

    void onCartCheckoutFailed(String errorMessage, ErrorObj errorObj);

    void onCartCheckoutSuccess(CartCheckoutPresenterOutput cartCheckoutPresenterOutput);
}
