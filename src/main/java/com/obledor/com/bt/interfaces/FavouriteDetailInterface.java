/*
 * Click callbacks for the edit, use and delete buttons, each receiving the Favourite concerned.
 */
package com.obledor.com.bt.interfaces;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

public interface FavouriteDetailInterface {

    void onEditButtonClick(Favourite favourite);

    void onUseButtonClick(Favourite favourite);

    void onDeleteButtonClick(Favourite favourite);
}
