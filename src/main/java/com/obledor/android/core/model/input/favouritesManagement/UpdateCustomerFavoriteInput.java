/*
 * Holds the favorite id and the new image, name and visibility, all set once in the constructor,
 * with the component tag and extended properties stored by BaseInput.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Changes the image, name and visibility of one of the customer's favorites.
 */
public class UpdateCustomerFavoriteInput extends BaseInput {

    private String favouriteId;
    private String image;
    private String name;
    /**
     * Boxed, so visibility can be true, false or null; no default is applied here.
     */
    private Boolean isVisible;

    public UpdateCustomerFavoriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String favouriteId, String image, String name, Boolean isVisible) {
        super(componentTag, extendedProperties);
        this.favouriteId = favouriteId;
        this.image = image;
        this.name = name;
        this.isVisible = isVisible;
    }

    public String getFavouriteId() {
        return favouriteId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the boxed value as is; unboxing a null result to boolean throws
     * NullPointerException.
     */
    public Boolean isVisible() {
        return isVisible;
    }

    @Override
    public String toString() {
        // The id, image and name are printed in quotes and the visibility flag without them.
        return "UpdateCustomerFavoriteInput{" +
                "favouriteId='" + favouriteId + '\'' +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }
}
