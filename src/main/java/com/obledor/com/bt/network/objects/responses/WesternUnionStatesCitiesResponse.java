/*
 * Returns states and cities as two flat lists inside one Result object. Cities are not nested
 * under their states. Each city carries a StateCode, so grouping cities by state means matching
 * that code against the states list. Nothing here checks that every city's code appears among the
 * states, or that either list is present.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WesternUnionStatesCitiesResponse extends ResponseObject implements Serializable {

    /**
     * Null when Result is absent.
     */
    @Expose
    @SerializedName("Result")
    private WesternUnionStatesCitiesResponseResult result;

    public WesternUnionStatesCitiesResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, WesternUnionStatesCitiesResponseResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public WesternUnionStatesCitiesResponseResult getResult() {
        return result;
    }

    public static class WesternUnionStatesCitiesResponseResult implements Serializable {

        /**
         * Each state appears once per entry, and duplicates are kept if the server sends them.
         */
        @Expose
        @SerializedName("States")
        private List<WesternUnionStatesCitiesResponseResultStates> states;
        /**
         * For example, take a state with code AB and two cities whose StateCode is AB. Selecting
         * that state means filtering this list for entries whose code equals AB.
         */
        @Expose
        @SerializedName("Cities")
        private List<WesternUnionStatesCitiesResponseResultCities> cities;

        public List<WesternUnionStatesCitiesResponseResultStates> getStates() {
            return states;
        }

        public List<WesternUnionStatesCitiesResponseResultCities> getCities() {
            return cities;
        }
    }

    public static class WesternUnionStatesCitiesResponseResultStates implements Serializable {

        /**
         * This is the value cities refer to. It is stored as sent, with no trimming or case
         * change.
         */
        @Expose
        @SerializedName("StateCode")
        private String statecode;
        @Expose
        @SerializedName("StateName")
        private String statename;

        public String getStatecode() {
            return statecode;
        }

        public String getStatename() {
            return statename;
        }
    }

    /**
     * A city entry holds only its name and its parent state's code, with no identifier of its own.
     */
    public static class WesternUnionStatesCitiesResponseResultCities implements Serializable {

        /**
         * Same JSON key as the state's code, and the only link from a city to its state.
         */
        @Expose
        @SerializedName("StateCode")
        private String statecode;
        @Expose
        @SerializedName("CityName")
        private String cityname;

        public String getStatecode() {
            return statecode;
        }

        public String getCityname() {
            return cityname;
        }
    }
}
