/*
 * Callback pair that delivers either a list of product detail objects or a failure message with an
 * error object.
 */
package com.obledor.com.bt.interfaces.checkingproducts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.ArrayList;

public interface ProductDetailsInterface {

    void onGetProductDetailsListSuccess(ArrayList<Object> productDetailsResponse);
    void onGetProductDetailsListFailed(String message, ErrorObj error);
}
