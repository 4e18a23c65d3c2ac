/*
 * Callback that receives the chosen product as an untyped Object.
 */
package com.obledor.com.bt.interfaces;

public interface ProductChooserInterface {

    void onProductSelected(Object product);
}
