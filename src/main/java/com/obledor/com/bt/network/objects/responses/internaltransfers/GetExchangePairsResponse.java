/*
 * Maps an exchange-pairs reply and turns its Items list into a lookup table. On first call, getMap
 * builds a HashMap from each ExchangePairItem's key to its list of strings and caches it. The raw
 * list, Message, TotalCount and Success come straight from the Result JSON key.
 */
package com.obledor.com.bt.network.objects.responses.internaltransfers;

import com.annimon.stream.Stream;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetExchangePairsResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private Result result;

    public GetExchangePairsResponse(ErrorObj errorObj, List<ApiMessages> messagesList, MetaInfoObj metaInfo, String status, String errorMessage, ProgressObj progressObj, Boolean cancelApiCall, String message) {
        super(errorObj, messagesList, metaInfo, status, errorMessage, progressObj, cancelApiCall, message);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("Items")
        @Expose
        ArrayList<ExchangePairItem> Items;

        @SerializedName("Message")
        @Expose
        private String message;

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

        public boolean isSuccess() {
            return success;
        }

        @SerializedName("Success")
        @Expose
        private boolean success;

        /**
         * Returns the raw ArrayList typed as Object, so callers must cast it to reach the items.
         */
        public Object getItems() {
            return Items;
        }


        HashMap<String, List<String>> hashMap;

        /**
         * Built only once: later calls return the same map even if Items is replaced afterwards,
         * and a null Items yields an empty map. With duplicate keys the last item wins. For
         * example, items (A, [x]) then (A, [y]) leave A mapped to [y].
         */
        public HashMap<String, List<String>> getMap() {
            if (hashMap == null) {
                hashMap = new HashMap<String, List<String>>();
                if (Items != null) Stream.of(Items).forEach(item -> {
                    hashMap.put(item.getKey(), item.getValue());
                });
            }

            return hashMap;
        }


    }
}
