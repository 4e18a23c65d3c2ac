/*
 * Maps a JSON response into Java objects using the Gson key names in the SerializedName
 * annotations: the top-level "Result" object becomes the nested result class, and its "Reasons"
 * array becomes a list of GenericItem. The outer class hands the shared envelope values (error,
 * messages, success flag, meta info, message) to ResponseObject and keeps only the result. The
 * nested class hands extended properties to ResponseResultObject and keeps the list. Callers go
 * through getResult() and then getReasons(). Either call returns null when the JSON lacks that
 * key.
 */
package com.obledor.android.core.model.network.response.cardCancellation;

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
 * Reasons a card can be cancelled for.
 */
public class ResponseCardCancellationReasons extends ResponseObject implements Serializable {

    /**
     * Java serialization checks this value when it reads an instance back, so changing it makes
     * copies written under the old value fail to load.
     */
    private static final long serialVersionUID = 8865559853277789054L;

    /**
     * The JSON key must match exactly, including case; the Java field itself can be renamed
     * without affecting parsing.
     */
    @SerializedName("Result")
    private ResponseCardCancellationReasonsResult result;

    /**
     * The class has no no-arg constructor, so Gson does not run this constructor when parsing; it
     * allocates the object and sets fields directly, and any logic added here is skipped for
     * parsed responses.
     */
    public ResponseCardCancellationReasons(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCardCancellationReasonsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCardCancellationReasonsResult getResult() {
        return result;
    }

    public void setResult(ResponseCardCancellationReasonsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result is printed; the inherited envelope values do not appear in this string.
        return "ResponseCardCancellationReasons{" +
                "result=" + result +
                '}';
    }

    /**
     * The class is static so it can be created with no enclosing ResponseCardCancellationReasons
     * instance, which Gson needs in order to build it on its own.
     */
    public static class ResponseCardCancellationReasonsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 1063904116558681081L;

        @SerializedName("Reasons")
        private List<GenericItem> reasons;

        public ResponseCardCancellationReasonsResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> reasons) {
            super(extendedProperties);
            // The list reference is stored as given, so the caller and this object share one list.
            this.reasons = reasons;
        }

        public List<GenericItem> getReasons() {
            return reasons;
        }

        public void setReasons(List<GenericItem> reasons) {
            this.reasons = reasons;
        }

        @Override
        public String toString() {
            return "ResponseCardCancellationReasonsResult{" +
                    "reasons=" + reasons +
                    '}';
        }
    }
}
