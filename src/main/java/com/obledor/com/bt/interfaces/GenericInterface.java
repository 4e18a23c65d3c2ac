/*
 * General-purpose callback whose single method takes no arguments and returns nothing.
 */
package com.obledor.com.bt.interfaces;

public interface GenericInterface {

    void performCallback();
}
