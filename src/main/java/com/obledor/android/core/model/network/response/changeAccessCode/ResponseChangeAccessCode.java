/*
 * Maps a Gson-parsed response into an outer class that carries the envelope values through
 * ResponseObject and a "Result" object. The nested result class adds no data of its own and only
 * forwards extended properties to ResponseResultObject. Anything a caller reads beyond those
 * properties comes from the inherited envelope values.
 */
package com.obledor.android.core.model.network.response.changeAccessCode;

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
 * Outcome of an access code change.
 */
public class ResponseChangeAccessCode extends ResponseObject implements Serializable {

    /**
     * This is the Java serialization version; changing it makes stored instances fail to read
     * back.
     */
    private static final long serialVersionUID = -439450582209313935L;

    /**
     * The field stays null when the response has no "Result" key.
     */
    @SerializedName("Result")
    private ResponseChangeAccessCodeResult result;

    /**
     * Gson bypasses this constructor while parsing, because the class has no no-arg constructor.
     */
    public ResponseChangeAccessCode(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseChangeAccessCodeResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseChangeAccessCodeResult getResult() {
        return result;
    }

    public void setResult(ResponseChangeAccessCodeResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseChangeAccessCode{" +
                "result=" + result +
                '}';
    }

    /**
     * The class declares no fields and no toString, so only the inherited extended properties
     * survive parsing, and printing it uses the inherited toString.
     */
    public static class ResponseChangeAccessCodeResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 5258712128114877543L;

        public ResponseChangeAccessCodeResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
