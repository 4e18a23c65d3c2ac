/*
 * Maps the reply to a save call: a ResponseObject envelope plus a "Result" holding a success flag,
 * a message and an "Item" of numeric codes and text fields. The constructor takes the payload
 * directly, so a hand-built instance is complete; Gson fills the same fields when parsing.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the details response, the constructor here takes the payload as well, so `getResult()` is
 * not null after construction unless null was passed in.
 */
public class GdprSaveDetailsResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result Result;

    public GdprSaveDetailsResponse.Result getResult() {
        return Result;
    }


    /**
     * Forwards the envelope values to the superclass and stores `result` as is, including null.
     */
    public GdprSaveDetailsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, com.obledor.com.bt.network.objects.responses.GdprSaveDetailsResponse.Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        Result = result;
    }

    /**
     * Has setters, so the payload can be changed after parsing.
     */
    public static class Result implements Serializable {
        /**
         * A boxed Boolean, so a missing "Success" key leaves null instead of false; unboxing it
         * directly, as in `if (getSuccess())`, then throws NullPointerException.
         */
        @Expose
        @SerializedName("Success")
        private Boolean success;


        public Boolean getSuccess() {
            return success;
        }


        public void setSuccess(Boolean success) {
            this.success = success;
        }


        @Expose
        @SerializedName("Item")
        private Item item;

        public Item getItem() {
            return item;
        }

        public void setItem(Item item) {
            this.item = item;
        }


        @Expose
        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }


    /**
     * Fields are public and read directly; the int fields default to 0 when their key is missing,
     * and `err` and `log` default to null.
     */
    public static class Item implements Serializable {
        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("idACJ")
        public int idACJ;

        @Expose
        @SerializedName("type")
        public int type;

        @Expose
        @SerializedName("nCode")
        public int nCode;

        @Expose
        @SerializedName("fromApp")
        public int fromApp;

        @Expose
        @SerializedName("err")
        public String err;

        @Expose
        @SerializedName("log")
        public String log;


    }
}
