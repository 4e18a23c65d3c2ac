/*
 * Callbacks for the favourite flow. One hands over the Favourite that was picked. The other two
 * deliver either the favourite detail response or a failure message with an error object.
 */
package com.obledor.com.bt.interfaces.transactions;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

public interface TransactionFavouriteDetailInterface {

    void onFavouriteSelect(Favourite selectedFavourite);

    void onFavoriteDetailsSuccess(ResponseFavoriteDetail favoriteDetail);

    void onFavoriteDetailsFailed(String message, ErrorObj error);
}
