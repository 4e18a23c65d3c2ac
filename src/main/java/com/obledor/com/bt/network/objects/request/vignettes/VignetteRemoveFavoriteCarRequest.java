/*
 * Request body that names one saved favourite vehicle, by its numeric ID, for removal.
 */
package com.obledor.com.bt.network.objects.request.vignettes;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VignetteRemoveFavoriteCarRequest extends RequestObject {

    /**
     * Sent under the key "FavoriteID"; there is no getter, so only serialization reads it.
     */
    @Expose
    @SerializedName("FavoriteID")
    private int favoriteId;

    public VignetteRemoveFavoriteCarRequest(int favoriteId) {
        this.favoriteId = favoriteId;
    }

}
