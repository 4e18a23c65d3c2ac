/*
 * Callbacks for loading one favorite's details, returning a message with ErrorObj on failure or a
 * ResponseFavoriteDetail on success.
 */
package com.obledor.android.core.features.views.favorites;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

public interface FavoriteDetailsView extends BaseView {

    void onGetFavoriteDetailsFailed(String errorMessage, ErrorObj error);

    void onGetFavoriteDetailsSuccess(ResponseFavoriteDetail response);
}
