/*
 * Callback interface with one method that takes three int values.
 */
package com.obledor.com.bt.uicomponents.superRecyclerView;

public interface OnMoreListener {

    void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos);
}
