/*
 * Receives the object picked from a chooser, typed only as Object.
 */
package com.obledor.com.bt.interfaces.genericchooser;

public interface ObjectChooserInterface {

    void onObjectChooserSelected(Object object);
}
