package com.obledor.com.bt.network.objects.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * One call that asks for several launch values at once: each key of "requests" names a method and
 * carries its parameters. The answer comes back keyed the same way under Result.responses.
 */
public class AppLaunchRequest implements Serializable {

    @Expose
    @SerializedName("requests")
    private HashMap<String, Object> requests;

    /**
     * Callers hand in anonymous HashMap subclasses, which Gson would write as null, so the entries
     * are kept in a plain HashMap.
     */
    public void setRequests(HashMap<String, Object> requests) {
        this.requests = requests == null ? null : new HashMap<>(requests);
    }

    public static class TermsAndConditionsVersioned implements Serializable {

        @Expose
        @SerializedName("Items")
        private Items items;

        public void setItems(Items items) {
            this.items = items;
        }

        public static class Items implements Serializable {

            @Expose
            @SerializedName("Types")
            private List<Integer> types;

            public void setTypes(List<Integer> types) {
                this.types = types;
            }
        }
    }

    public static class TalviraMappings implements Serializable {

        @Expose
        @SerializedName("Items")
        private Items items;

        public void setItems(Items items) {
            this.items = items;
        }

        public static class Items implements Serializable {

            @Expose
            @SerializedName("Version")
            private int version;

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
