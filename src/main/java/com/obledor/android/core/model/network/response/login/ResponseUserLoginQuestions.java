/*
 * Carries the reply to a login-questions call: envelope values go to ResponseObject, and the
 * payload is one description/value pair in the nested result under the JSON key "Result". The
 * result class passes its extended-properties list to ResponseResultObject. Both classes fix a
 * serialVersionUID, so serialized forms stay compatible across builds while those numbers are
 * kept.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseUserLoginQuestions extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 3416222664036110030L;

    @SerializedName("Result")
    private ResponseUserLoginQuestionsResult result;

    /**
     * The eight envelope values go to ResponseObject in this order. statusCode and statusMessage
     * are adjacent Strings, so swapping them compiles but mixes them up.
     */
    public ResponseUserLoginQuestions(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String statusCode, String statusMessage, ProgressObj progress, Boolean success, String interactionId, ResponseUserLoginQuestionsResult result) {
        super(error, messages, metaInfo, statusCode, statusMessage, progress, success, interactionId);
        this.result = result;
    }

    public ResponseUserLoginQuestionsResult getResult() {
        return result;
    }

    public void setResult(ResponseUserLoginQuestionsResult result) {
        this.result = result;
    }


    @Override
    public String toString() {
        return "ResponseUserLoginQuestions{" +
                "result=" + result +
                '}';
    }

    /**
     * As an inner class, an instance is created through an enclosing response, as in response.new
     * ResponseUserLoginQuestionsResult(...).
     */
    public class ResponseUserLoginQuestionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 1294499210265207764L;
        @SerializedName("Description")
        private String description;

        @SerializedName("Value")
        private String value;

        public ResponseUserLoginQuestionsResult(List<ExtendedPropertie> extendedProperties, String description, String value) {
            super(extendedProperties);
            this.description = description;
            this.value = value;
        }

        public String getDescription() {
            return description;
        }

        public String getValue() {
            return value;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Prints only description and value, each in single quotes, so a null shows as 'null'; the
         * extended properties held by the superclass are left out.
         */
        @Override
        public String toString() {
            return "ResponseUserLoginQuestions{" +
                    "description='" + description + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
