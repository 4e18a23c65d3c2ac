/*
 * Holds the id of the favorite to delete, set by the constructor, next to the component tag and
 * extended properties passed to BaseInput.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Deletes one of the customer's favorites.
 */
public class DeleteCustomerFavoriteInput extends BaseInput {

    private String favoriteId;

    public DeleteCustomerFavoriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(componentTag, extendedProperties);
        this.favoriteId = favoriteId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    @Override
    public String toString() {
        // Only the quoted id is printed; the inherited tag and properties are not.
        return "DeleteCustomerFavoriteInput{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }
}
