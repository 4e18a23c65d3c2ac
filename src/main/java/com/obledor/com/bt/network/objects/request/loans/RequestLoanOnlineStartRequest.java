/*
 * Builds the request that starts the online loan flow by extending the shared RequestObject with a
 * sub-step map, two flags and a version string, which Gson writes under their @SerializedName
 * keys. One constructor sets the version and calls RequestObject's no-argument constructor. The
 * other passes a list of ExtendedPropertie to RequestObject and sets only the map and the two
 * flags, leaving version null so Gson omits it.
 */
package com.obledor.com.bt.network.objects.request.loans;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class RequestLoanOnlineStartRequest extends RequestObject {

    /**
     * Gson writes map keys as strings by default, so the map {1=2} goes out as "SubSteps":{"1":2}.
     */
    @Expose
    @SerializedName("SubSteps")
    private HashMap<Integer, Integer> subSteps;

    /**
     * Boxed flags: a null leaves the key out of the JSON, unlike false.
     */
    @Expose
    @SerializedName("ReturnResources")
    private Boolean returnResources;

    @Expose
    @SerializedName("OptimizeMetadata")
    private Boolean optimizeMetadata;

    @Expose
    @SerializedName("Version")
    private String version;


    public RequestLoanOnlineStartRequest(HashMap<Integer, Integer> subSteps, Boolean returnResources, Boolean optimizeMetadata, String version) {
        this.subSteps = subSteps;
        this.returnResources = returnResources;
        this.optimizeMetadata = optimizeMetadata;
        this.version = version;
    }

    public RequestLoanOnlineStartRequest(List<ExtendedPropertie> extendedProperties, HashMap<Integer, Integer> subSteps, Boolean returnResources, Boolean optimizeMetadata) {
        // The extended properties go to the RequestObject constructor, which keeps them for the
        // shared part of the request.
        super(extendedProperties);
        this.subSteps = subSteps;
        this.returnResources = returnResources;
        this.optimizeMetadata = optimizeMetadata;
    }

    /**
     * Returns the stored map itself, so entries added to it change what the next serialization
     * sends.
     */
    public HashMap<Integer, Integer> getSubSteps() {
        return subSteps;
    }

    public void setSubSteps(HashMap<Integer, Integer> subSteps) {
        this.subSteps = subSteps;
    }

    public Boolean getReturnResources() {
        return returnResources;
    }

    public void setReturnResources(Boolean returnResources) {
        this.returnResources = returnResources;
    }

    public Boolean getOptimizeMetadata() {
        return optimizeMetadata;
    }

    public void setOptimizeMetadata(Boolean optimizeMetadata) {
        this.optimizeMetadata = optimizeMetadata;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
