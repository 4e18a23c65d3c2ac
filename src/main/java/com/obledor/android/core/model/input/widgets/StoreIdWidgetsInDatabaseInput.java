/*
 * Carries a list of widget id strings, typed as ArrayList rather than List, along with the
 * component tag and extended properties handed to the two-argument BaseInput constructor.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the products or favorites shown as widgets, to store on the device.
 */
public class StoreIdWidgetsInDatabaseInput extends BaseInput {

    private ArrayList<String> idWidgetsArrayList;

    /**
     * The ArrayList is stored by reference. toString prints it through the list's own toString, so
     * two ids come out as, for example, [12, 40].
     */
    public StoreIdWidgetsInDatabaseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ArrayList<String> idWidgetsArrayList) {
        super(componentTag, extendedProperties);
        this.idWidgetsArrayList = idWidgetsArrayList;
    }

    public ArrayList<String> getIdWidgetsArrayList() {
        return idWidgetsArrayList;
    }

    @Override
    public String toString() {
        return "StoreIdWidgetsInDatabaseInput{" +
                "idWidgetsArrayList=" + idWidgetsArrayList +
                '}';
    }
}
