/*
 * Callback for closing the operations menu, flagged when coming from a favourite.
 */
package com.obledor.com.bt.interfaces;

public interface OperationsInterface {

    void onMenuOperationsClose(boolean comingFromFavorite);
}
