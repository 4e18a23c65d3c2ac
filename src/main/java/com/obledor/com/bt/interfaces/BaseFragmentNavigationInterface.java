/*
 * Callback with one no-argument method signalling that a fragment went back to top.
 */
package com.obledor.com.bt.interfaces;

public interface BaseFragmentNavigationInterface {

    void onFragmentBackToTop();
}
