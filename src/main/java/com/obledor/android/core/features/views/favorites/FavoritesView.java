/*
 * Callbacks for listing a customer's favorites, reporting a message with ErrorObj on failure or a
 * ResponseCustomerFavorites object on success.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

public interface FavoritesView extends BaseView {

    void onFavoritesFailed(String errorMessage, ErrorObj errorObj);

    void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites);
}
