/*
 * Callback contract that delivers a typed result and reports loading-state changes to a caller.
 */
package com.obledor.com.bt.network;

public interface RequestEvents<T> {
    void result(T result);
    void isLoading(boolean isLoading);
}
