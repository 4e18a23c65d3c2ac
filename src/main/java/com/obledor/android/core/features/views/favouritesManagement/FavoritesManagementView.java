/*
 * Callbacks for deleting and updating a favorite. Both operations report failure as a message with
 * ErrorObj and success as a ResponseGeneric.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public interface FavoritesManagementView extends BaseView {

    void onDeleteFavoriteFailed(String message, ErrorObj error);

    void onDeleteFavoriteSuccess(ResponseGeneric response);

    void onUpdateFavoriteFailed(String message, ErrorObj error);

    void onUpdateFavoriteSuccess(ResponseGeneric response);
}
