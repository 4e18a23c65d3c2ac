package com.obledor.com.bt.interfaces.loading;

/**
 * Marker interface.
 */
public interface HideLoading {
}
