/*
 * Maps the cash code availability reply. The envelope goes to ResponseObject, and unlike the other
 * responses here, the constructor also takes the Result. That Result holds a success flag, a
 * message and a list of CashAvailability entries.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.objects.CashAvailability;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashCodeAvailabilityResponse extends ResponseObject implements Serializable {

    @SerializedName("Result")
    private Result Result;

    public CashCodeAvailabilityResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String country, String language, ProgressObj progressObj, Boolean success, String validationId, CashCodeAvailabilityResponse.Result result) {
        super(errorObj, apiMessages, metaInfoObj, country, language, progressObj, success, validationId);

        // The field has the same name as its type, Result, and this.Result refers to the field.
        this.Result = result;
    }

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        this.Result = result;
    }

    public static class Result {

        @SerializedName("Success")
        private boolean Success;

        @SerializedName("Message")
        private String Message;

        @SerializedName("Items")
        private List<CashAvailability> Items;

        public boolean getSuccess() {
            return Success;
        }

        public void setSuccess(boolean success) {
            this.Success = success;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            this.Message = message;
        }

        public List<CashAvailability> getItems() {
            return Items;
        }

        public void setItems(List<CashAvailability> items) {
            this.Items = items;
        }

    }
}
