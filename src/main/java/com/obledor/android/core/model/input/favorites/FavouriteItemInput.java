/*
 * Copies the id and value out of one FavouriteItem when built; later changes to that item do not
 * reach this object.
 */
package com.obledor.android.core.model.input.favorites;

import com.obledor.android.core.model.network.objects.favourites.FavouriteItem;

/**
 * Mutable input copy of one item (id and value) of a favourite.
 */
public class FavouriteItemInput {

    private Integer id;
    private String value;

    /**
     * The item is dereferenced at once, so a null item throws NullPointerException here.
     */
    public FavouriteItemInput(FavouriteItem item) {
        this.id = item.getId();
        this.value = item.getValue();
    }

    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "FavouriteItemInput{" +
                "id=" + id +
                ", value='" + value + '\'' +
                '}';
    }
}
