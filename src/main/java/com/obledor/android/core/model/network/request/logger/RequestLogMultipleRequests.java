/*
 * Batches several LogRequestIn entries into one request body. The list goes to JSON under
 * "Requests", and the extended properties go to RequestObject through its constructor.
 */
package com.obledor.android.core.model.network.request.logger;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.logger.LogRequestIn;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestLogMultipleRequests extends RequestObject implements Serializable {

    private static final long serialVersionUID = -8524202011682494277L;

    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type. The list is
     * kept by reference, so changes the caller makes later show up when the request is serialized.
     */
    @SerializedName("Requests")
    private ArrayList<LogRequestIn> requests;

    public RequestLogMultipleRequests(List<ExtendedPropertie> extendedProperties, ArrayList<LogRequestIn> requests) {
        super(extendedProperties);
        this.requests = requests;
    }

    public ArrayList<LogRequestIn> getRequests() {
        return requests;
    }

    public void setRequests(ArrayList<LogRequestIn> requests) {
        this.requests = requests;
    }

    @Override
    public String toString() {
        return "RequestLogMultipleRequests{" +
                "requests=" + requests +
                '}';
    }
}
