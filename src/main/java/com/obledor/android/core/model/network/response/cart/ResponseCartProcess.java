/*
 * Maps a Gson-parsed response whose "Result" object holds an "Item" array into a list of
 * CartProcessItem. The outer constructor passes the envelope values to ResponseObject and keeps
 * the result. The nested constructor passes extended properties to ResponseResultObject and keeps
 * the list. Callers read getResult() and then getItem(), and either call may return null.
 */
package com.obledor.android.core.model.network.response.cart;

import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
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
 * Outcome of a cart action, one entry per cart transaction processed.
 */
public class ResponseCartProcess extends ResponseObject implements Serializable {

    /**
     * This is the Java serialization version; a different number makes older serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 2844340730472726702L;

    /**
     * The field stays null unless the JSON carries the exact key "Result".
     */
    @SerializedName("Result")
    private ResponseCartProcessResult result;

    /**
     * Parsed instances never pass through this constructor, since Gson allocates objects that lack
     * a no-arg constructor without calling any constructor.
     */
    public ResponseCartProcess(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCartProcessResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCartProcessResult getResult() {
        return result;
    }

    public void setResult(ResponseCartProcessResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartProcess{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCartProcessResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -1879282762673189570L;

        /**
         * The key name is singular, but Gson expects a JSON array here. A single object under
         * "Item" makes Gson throw JsonSyntaxException.
         */
        @SerializedName("Item")
        private List<CartProcessItem> item;

        public ResponseCartProcessResult(List<ExtendedPropertie> extendedProperties, List<CartProcessItem> item) {
            super(extendedProperties);
            // The list reference is kept as given, so later changes by the caller show through
            // getItem().
            this.item = item;
        }

        public List<CartProcessItem> getItem() {
            return item;
        }

        public void setItem(List<CartProcessItem> item) {
            this.item = item;
        }

        @Override
        public String toString() {
            // A null list prints as "item=null", and each element uses its own toString.
            return "ResponseCartProcessResult{" +
                    "item=" + item +
                    '}';
        }
    }
}
