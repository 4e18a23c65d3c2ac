/*
 * Models a generic reply whose "Result" object carries a Success flag, a Message and an Item
 * string. It is the base of MessagesResponseBase64, which reads Item through getResult. The
 * constructor forwards the eight envelope values to ResponseObject and stores the result object.
 * The fields here carry @SerializedName but no @Expose, so a Gson instance set to keep only
 * @Expose fields leaves Result and its members unset.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessagesGenericResponse extends ResponseObject implements Serializable {

    public MessagesGenericResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String logErrorId, String logId, ProgressObj progressObj, Boolean success, String userExtraInfo, MessagesResponseResult messagesResponseResult) {
        super(errorObj, apiMessages, metaInfoObj, logErrorId, logId, progressObj, success, userExtraInfo);
        Result = messagesResponseResult;
    }

    /**
     * Inside this class the bare name Result means this field, while the nested type is called
     * MessagesResponseResult, so the two never clash.
     */
    @SerializedName("Result")
    private MessagesResponseResult Result;

    public MessagesResponseResult getResult() {
        return Result;
    }

    public void setResult(MessagesResponseResult result) {
        Result = result;
    }

    /**
     * Public fields that are also reached through getters and setters; both paths touch the same
     * field. Success is a primitive that reads false when absent, and Item is a plain string
     * returned unchanged by subclasses.
     */
    public static class MessagesResponseResult {

        @SerializedName("Success")
        public boolean Success;

        @SerializedName("Message")
        public String Message;

        @SerializedName("Item")
        public String Item;

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean success) {
            Success = success;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getItem() {
            return Item;
        }

        public void setItem(String item) {
            Item = item;
        }
    }
}
