/*
 * Callbacks for deleting, updating or selecting a Favourite, and for closing the favourites menu
 * with a fromShortCut flag.
 */
package com.obledor.com.bt.interfaces;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

public interface FavouritesInterface {

    void onFavouriteDelete();

    void onFavouriteUpdate(Favourite favourite);

    void onFavouriteSelect(Favourite favourite);

    void onMenuFavouriteClose(boolean fromShortCut);
}
