/*
 * Response model for the progress of an add-money payment. Gson fills the "Result" object with a
 * URL, the last completed payment step, the payment id and a message. Those values sit on top of
 * the generic envelope from ResponseObject and the extended properties from ResponseResultObject.
 * The outer response has no setter and its constructor does not set the result, so the result
 * comes only from deserialization.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMoneyGetPaymentProgressResponse extends ResponseObject {

    private static final long serialVersionUID = 596252999340343501L;

    /**
     * Null if "Result" is missing from the JSON. Callers must check for null before reading the
     * step or URL.
     */
    @SerializedName("Result")
    @Expose
    private AddMoneyGetPaymentProgressResult paymentProgressResult;


    /**
     * Passes only the envelope fields to ResponseObject. The progress result is not a parameter,
     * so an object built this way has a null result.
     */
    public AddMoneyGetPaymentProgressResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String code, String description, ProgressObj progress, Boolean success, String id) {
        super(error, messages, metaInfo, code, description, progress, success, id);
    }

    public AddMoneyGetPaymentProgressResult getPaymentProgressResult() {
        return paymentProgressResult;
    }

    public static class AddMoneyGetPaymentProgressResult extends ResponseResultObject {

        private static final long serialVersionUID = -1626096833528217526L;

        /**
         * Only the URL has a setter. The step, payment id and message can be set only by Gson.
         */
        @SerializedName("Url")
        @Expose
        private String url;

        /**
         * Kept as text exactly as the server sends it. No parsing into a number or an enum happens
         * here.
         */
        @SerializedName("PaymentLastStepDone")
        @Expose
        private String paymentLastStepDone;

        @SerializedName("PaymentId")
        @Expose
        private String paymentId;

        @SerializedName("Message")
        @Expose
        private String message;

        public AddMoneyGetPaymentProgressResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPaymentLastStepDone() {
            return paymentLastStepDone;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getMessage() {
            return message;
        }
    }
}
