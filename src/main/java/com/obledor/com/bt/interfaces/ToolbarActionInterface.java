/*
 * Toolbar callbacks for back and favourite clicks, plus a query whether favourites apply.
 */
package com.obledor.com.bt.interfaces;

public interface ToolbarActionInterface {

    void onBackClicked();

    void onFavouriteClicked();

    boolean isFavoriteOption();
}
