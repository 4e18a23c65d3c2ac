/*
 * Maps a Gson-parsed response whose "Result" object contributes nothing beyond extended
 * properties. The outer constructor passes the envelope values to ResponseObject and keeps the
 * result. The nested constructor only passes extended properties to ResponseResultObject. Any
 * other information in the response reaches callers through the inherited envelope values.
 */
package com.obledor.android.core.model.network.response.changeCardPaymentOptions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outcome of a change of the payment option of a card.
 */
public class ResponseChangeCardPaymentOptions extends ResponseObject implements Serializable {

    /**
     * This is the serialization version; a changed value breaks deserializing older stored copies.
     */
    private static final long serialVersionUID = 8498043038166554307L;

    /**
     * The field is populated only from the exact key "Result" and is null otherwise.
     */
    @SerializedName("Result")
    private ResponseChangeCardPaymentOptionsResult result;

    /**
     * Parsing does not run this constructor, since Gson allocates classes without a no-arg
     * constructor directly.
     */
    public ResponseChangeCardPaymentOptions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseChangeCardPaymentOptionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseChangeCardPaymentOptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseChangeCardPaymentOptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseChangeCardPaymentOptions{" +
                "result=" + result +
                '}';
    }

    /**
     * With no fields of its own, the class parses only the inherited extended properties, and any
     * other keys in "Result" are ignored. Its string form comes from the inherited toString.
     */
    public static class ResponseChangeCardPaymentOptionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 5203714104801947363L;

        public ResponseChangeCardPaymentOptionsResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
