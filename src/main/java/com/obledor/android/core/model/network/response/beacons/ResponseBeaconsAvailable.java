/*
 * Models the answer that lists available beacons. The superclass takes the envelope fields, and
 * the nested "Result" object carries the beacons under "ListBeacons" as
 * BeaconDetails.BeaconDetailsResult entries. The list is typed as ArrayList rather than List, so
 * Gson builds an ArrayList, and the constructor and setter accept only that type.
 */
package com.obledor.android.core.model.network.response.beacons;

import com.obledor.android.core.model.network.objects.beacons.BeaconDetails;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Beacons the app should listen for.
 */
public class ResponseBeaconsAvailable extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 7207094637014852815L;

    @SerializedName("Result")
    private ResponseBeaconsAvailableResult result;

    /**
     * Keeps result here and hands the five envelope values to ResponseObject.
     */
    public ResponseBeaconsAvailable(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseBeaconsAvailableResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseBeaconsAvailableResult getResult() {
        return result;
    }

    public void setResult(ResponseBeaconsAvailableResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseBeaconsAvailable{" +
                "result=" + result +
                '}';
    }

    public static class ResponseBeaconsAvailableResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 3955420647180807888L;

        /**
         * The element type is the nested BeaconDetailsResult class of BeaconDetails, so each JSON
         * entry maps onto that inner class and not onto BeaconDetails itself.
         */
        @SerializedName("ListBeacons")
        private ArrayList<BeaconDetails.BeaconDetailsResult> listBeacons;

        public ResponseBeaconsAvailableResult(List<ExtendedPropertie> extendedProperties, ArrayList<BeaconDetails.BeaconDetailsResult> listBeacons) {
            super(extendedProperties);
            this.listBeacons = listBeacons;
        }

        /**
         * Returns the stored list, so adding or removing beacons through it changes this object.
         */
        public ArrayList<BeaconDetails.BeaconDetailsResult> getListBeacons() {
            return listBeacons;
        }

        /**
         * Requires an ArrayList; a List of another kind must first be copied into one, for example
         * with new ArrayList<>(list).
         */
        public void setListBeacons(ArrayList<BeaconDetails.BeaconDetailsResult> listBeacons) {
            this.listBeacons = listBeacons;
        }

        @Override
        public String toString() {
            return "ResponseBeaconsAvailableResult{" +
                    "listBeacons=" + listBeacons +
                    '}';
        }
    }
}
