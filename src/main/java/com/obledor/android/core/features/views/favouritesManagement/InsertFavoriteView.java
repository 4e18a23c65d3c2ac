/*
 * Callbacks for inserting a favorite: success passes a ResponseGeneric, and failure passes a
 * String named serviceTag together with an ErrorObj.
 */
package com.obledor.android.core.features.views.favouritesManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public interface InsertFavoriteView extends BaseView {

    void onInsertFavoriteFailed(String serviceTag, ErrorObj error);

    void onInsertFavoriteSuccess(ResponseGeneric response);
}
