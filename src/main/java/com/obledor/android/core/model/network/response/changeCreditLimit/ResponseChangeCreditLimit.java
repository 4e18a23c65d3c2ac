/*
 * Maps a Gson-parsed response whose "Result" object holds only extended properties. The outer
 * class passes the envelope values to ResponseObject and keeps the result. The nested class passes
 * extended properties to ResponseResultObject and declares nothing else. Callers therefore get
 * everything other than those properties from the inherited envelope values.
 */
package com.obledor.android.core.model.network.response.changeCreditLimit;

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
 * Outcome of a change of the credit limit of a card.
 */
public class ResponseChangeCreditLimit extends ResponseObject implements Serializable {

    /**
     * This is the Java serialization version; changing it breaks reading instances stored under
     * the old number.
     */
    private static final long serialVersionUID = -7106736493942886936L;

    /**
     * The field stays null when the JSON has no "Result" key or sets it to null.
     */
    @SerializedName("Result")
    private ResponseChangeCreditLimitResult result;

    /**
     * Gson skips this constructor because the class declares no no-arg constructor.
     */
    public ResponseChangeCreditLimit(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseChangeCreditLimitResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseChangeCreditLimitResult getResult() {
        return result;
    }

    public void setResult(ResponseChangeCreditLimitResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseChangeCreditLimit{" +
                "result=" + result +
                '}';
    }

    /**
     * The class adds no fields, so any keys in "Result" other than the inherited ones are dropped.
     * Printing it falls back to the inherited toString.
     */
    public static class ResponseChangeCreditLimitResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5575985729858989626L;

        public ResponseChangeCreditLimitResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
