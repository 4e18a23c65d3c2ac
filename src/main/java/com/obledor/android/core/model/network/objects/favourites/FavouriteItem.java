package com.obledor.android.core.model.network.objects.favourites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved value of a favourite, identified by the id of the field it fills.
 */
public class FavouriteItem implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("Value")
    private String value;

    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "FavouriteItem{" +
                "id=" + id +
                ", value='" + value + '\'' +
                '}';
    }
}
