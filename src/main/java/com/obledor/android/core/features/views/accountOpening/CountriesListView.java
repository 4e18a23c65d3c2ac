/*
 * Moxy view that receives the countries list response or its error message and ErrorObj, plus
 * BaseView's loading calls.
 */
package com.obledor.android.core.features.views.accountOpening;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;

public interface CountriesListView extends BaseView {

    void onCountriesListFailed(String errorMessage, ErrorObj errorObj);

    void onCountriesListSuccess(ResponseCountriesList responseCountriesList);
}
