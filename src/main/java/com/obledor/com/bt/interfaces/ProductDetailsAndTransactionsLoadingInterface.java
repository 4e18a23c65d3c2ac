/*
 * Callback asking the implementer to hide the product details and transactions loading state.
 */
package com.obledor.com.bt.interfaces;

/**
 * Loading interface
 */
public interface ProductDetailsAndTransactionsLoadingInterface {

    void hideLoadingProductDetailsAndTransactionsFragment();

}
