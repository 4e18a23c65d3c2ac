/*
 * Carries a customer id, a favorite id, an image string, a name and an IsVisible flag, each under
 * its annotated key beside the inherited ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestUpdateCustomerFavorite extends RequestObject implements Serializable {

    private static final long serialVersionUID = 4201698043207028278L;

    @SerializedName("CustomerId")
    private String customerId;

    @SerializedName("FavoriteId")
    private String favoriteId;

    /**
     * Sent as a plain string; nothing here checks its content or size.
     */
    @SerializedName("Image")
    private String image;

    @SerializedName("Name")
    private String name;

    /**
     * Gson reads the field, not the accessors, so the key stays IsVisible even though the
     * accessors are named getVisible and setVisible.
     */
    @SerializedName("IsVisible")
    private Boolean isVisible;

    /**
     * Stores the five values as given with no checks; a null flag stays null rather than
     * defaulting to false.
     */
    public RequestUpdateCustomerFavorite(List<ExtendedPropertie> extendedProperties, String customerId, String favoriteId, String image, String name, Boolean isVisible) {
        super(extendedProperties);
        this.customerId = customerId;
        this.favoriteId = favoriteId;
        this.image = image;
        this.name = name;
        this.isVisible = isVisible;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Prints isVisible unquoted and the strings quoted. An image string therefore appears in full
     * wherever this output is logged.
     */
    @Override
    public String toString() {
        return "RequestUpdateCustomerFavorite{" +
                "customerId='" + customerId + '\'' +
                ", favoriteId='" + favoriteId + '\'' +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }
}
