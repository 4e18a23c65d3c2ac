/*
 * Single callback that receives the index of the selected tab.
 */
package com.obledor.com.bt.interfaces.tabfragment;

public interface OnTabSelectedListener {
    void onTabSelected(int position);
}
