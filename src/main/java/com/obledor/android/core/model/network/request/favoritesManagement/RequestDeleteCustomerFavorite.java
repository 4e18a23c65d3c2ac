/*
 * Carries one FavoriteId string beside the inherited ExtendedProperties. Its JSON has the same
 * keys as RequestFavoriteDetail, so only the Java type tells the two apart.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDeleteCustomerFavorite extends RequestObject implements Serializable {

    /**
     * Fixes the serialization version of this class; changing it breaks reading back instances
     * written before.
     */
    private static final long serialVersionUID = 5443890054621524120L;

    @SerializedName("FavoriteId")
    private String favoriteId;

    /**
     * Makes no null or empty check on the id; whatever is passed is stored and sent.
     */
    public RequestDeleteCustomerFavorite(List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(extendedProperties);
        this.favoriteId = favoriteId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public String toString() {
        return "RequestDeleteCustomerFavorite{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }
}
