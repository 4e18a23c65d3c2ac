package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestDismissPopupAlert extends RequestObject implements Serializable {

    /**
     * As a primitive int it can never be null; the caller's value, 0 included, is always written.
     */
    @Expose
    @SerializedName("Id")
    private int id;

    /**
     * Names the popup alert to dismiss by its numeric id, with the extended properties.
     */
    public RequestDismissPopupAlert(List<ExtendedPropertie> extendedProperties, int id) {
        super(extendedProperties);
        this.id = id;
    }
}
