/*
 * Wraps a single JSON list under the key IsEligible, which Gson maps into a List of IsEligible
 * objects, or leaves null when the key is absent.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FieldCodedMessages implements Serializable {

    @SerializedName("IsEligible")
    @Expose
    private List<IsEligible> isEligible = null;



    public List<IsEligible> getIsEligible() {
        return isEligible;
    }

    public void setIsEligible(List<IsEligible> isEligible) {
        this.isEligible = isEligible;
    }

}
