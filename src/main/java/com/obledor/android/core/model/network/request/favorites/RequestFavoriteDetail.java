/*
 * Carries a single FavoriteId string beside the inherited ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.favorites;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestFavoriteDetail extends RequestObject implements Serializable {

    private static final long serialVersionUID = 7830784246605373807L;

    @SerializedName("FavoriteId")
    private String favoriteId;

    /**
     * Stores the id as given. Because it is a string, a numeric-looking id goes out quoted, e.g.
     * "FavoriteId":"15".
     */
    public RequestFavoriteDetail(List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(extendedProperties);
        this.favoriteId = favoriteId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Quotes the id and omits the extended properties, e.g.
     * RequestFavoriteDetail{favoriteId='15'}.
     */
    @Override
    public String toString() {
        return "RequestFavoriteDetail{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }
}
