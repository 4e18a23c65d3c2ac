/*
 * Single callback that receives the tab view that was clicked.
 */
package com.obledor.com.bt.interfaces.tabfragment;

import android.view.View;

public interface OnTabClickListener {
    void onTabClick(View v);
}
