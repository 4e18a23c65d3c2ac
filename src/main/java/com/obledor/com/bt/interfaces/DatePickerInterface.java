/*
 * Callback with one no-argument method signalling that a date was removed.
 */
package com.obledor.com.bt.interfaces;

public interface DatePickerInterface {

    void dateRemoved();
}
