/*
 * Holds the details of a single scheduled order. The outer class passes the shared envelope fields
 * to ResponseObject and holds the ScheduledItem itself as its result. There is no nested wrapper
 * class, so no extended properties of its own.
 */
package com.obledor.android.core.model.network.response.scheduled;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One scheduled order.
 */
public class ResponseScheduledOrdersDetail extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 5494887268424871852L;

    /**
     * Gson builds the ScheduledItem straight from the Result key; it may be null.
     */
    @SerializedName("Result")
    private ScheduledItem result;

    public ResponseScheduledOrdersDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ScheduledItem result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ScheduledItem getResult() {
        return result;
    }

    public void setResult(ScheduledItem result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The detail text comes from ScheduledItem's toString.
        return "ResponseScheduledOrdersDetail{" +
                "result=" + result +
                '}';
    }
}
