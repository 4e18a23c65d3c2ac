package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback contract for the pre-login widgets screen: loading favourites widgets and pre-login
 * widgets as lists, loading stored favourite ids, and reporting database storage results. Failures
 * carry a message and an ErrorObj.
 */
public interface PreLoginWidgetsView extends BaseView {

    void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> arrayList);

    void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> arrayList);

    void onGetPreLoginFavouritesWidgetsFailed(String errorMessage, ErrorObj error);

    /**
     * Carries the list of permissions concerned alongside the message and error.
     */
    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> permissions);

    void onGetPreLoginWidgetsFailed(String errorMessage, ErrorObj error);

    void onGetFavouritesIdWidgetsSuccess(ArrayList<String> arrayList);

    /**
     * Boxed Boolean results; unboxing a null in a condition throws NullPointerException.
     */
    void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result);

    void onStoredProductsIdWidgetsInDatabaseResult(Boolean result);
}
