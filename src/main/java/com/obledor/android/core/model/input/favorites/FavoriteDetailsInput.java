/*
 * Holds one favorite id, set once in the constructor, with the component tag and extended
 * properties stored by BaseInput.
 */
package com.obledor.android.core.model.input.favorites;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the details of one favorite.
 */
public class FavoriteDetailsInput extends BaseInput {

    private String favoriteId;

    public FavoriteDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String favoriteId) {
        super(componentTag, extendedProperties);
        this.favoriteId = favoriteId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    @Override
    public String toString() {
        // Prints only the quoted id; a null id shows favoriteId='null'.
        return "FavoriteDetailsInput{" +
                "favoriteId='" + favoriteId + '\'' +
                '}';
    }
}
