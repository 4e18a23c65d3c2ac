/*
 * Maps a dealers reply whose Result holds a list of plain strings, a message, a total count and a
 * Success flag. The constructor only forwards envelope fields, so result comes from the Result
 * JSON key or is null.
 */
package com.obledor.com.bt.network.objects.responses.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDealersResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private Result result;

    public GetDealersResponse(ErrorObj errorObj, List<ApiMessages> messagesList, MetaInfoObj metaInfo, String status, String errorMessage, ProgressObj progressObj, Boolean cancelApiCall, String message) {
        super(errorObj, messagesList, metaInfo, status, errorMessage, progressObj, cancelApiCall, message);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("Items")
        @Expose
        private List<String> items;
        @SerializedName("Message")
        @Expose
        private String message;

        /**
         * Integer rather than int, so a missing TotalCount reads as null, and unboxing it into an
         * int throws a NullPointerException. The value is sent by the service, not derived from
         * items.
         */
        @SerializedName("TotalCount")
        @Expose
        private Integer totalCount;

        public Integer getTotalCount() {
            return totalCount;
        }

        public boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<String> getItems() {
            return items;
        }

        /**
         * Success defaults to false when the key is absent.
         */
        @SerializedName("Success")
        @Expose
        private boolean success;
    }

}
