/*
 * Maps the exchange-rate answer. The envelope goes to ResponseObject, "Result" goes to
 * ResponseExchangesResult, and its "Exchanges" array becomes a list of GenericItem. Callers go
 * through getResult().getExchanges(), and both calls return null when the matching key is absent
 * from the body.
 */
package com.obledor.android.core.model.network.response.exchanges;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Exchange rates of a base currency.
 */
public class ResponseExchanges extends ResponseObject implements Serializable {

    /**
     * Fixed version id for Java serialization; a new value would make earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = -5053160721971938130L;

    /**
     * Null when the answer has no "Result" object, for example when only the envelope was sent.
     */
    @SerializedName("Result")
    private ResponseExchangesResult result;

    public ResponseExchanges(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseExchangesResult result) {
        // Envelope arguments are handed, in the order they are listed, to the five-argument base
        // constructor before the payload is stored.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseExchangesResult getResult() {
        return result;
    }

    public void setResult(ResponseExchangesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result is printed; the error, messages and status held by ResponseObject do not
        // appear.
        return "ResponseExchanges{" +
                "result=" + result +
                '}';
    }

    /**
     * Static nested type, so Gson and Java serialization can create it without an outer
     * ResponseExchanges.
     */
    public static class ResponseExchangesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -3221333460540522715L;

        /**
         * The key must match the JSON exactly, including case; a mismatch leaves the list null
         * rather than failing the parse.
         */
        @SerializedName("Exchanges")
        private List<GenericItem> exchanges;

        public ResponseExchangesResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> exchanges) {
            // Extended properties are kept by ResponseResultObject; only the exchange list is held
            // here.
            super(extendedProperties);
            this.exchanges = exchanges;
        }

        public List<GenericItem> getExchanges() {
            return exchanges;
        }

        public void setExchanges(List<GenericItem> exchanges) {
            this.exchanges = exchanges;
        }

        @Override
        public String toString() {
            return "ResponseExchangesResult{" +
                    "exchanges=" + exchanges +
                    '}';
        }
    }
}
