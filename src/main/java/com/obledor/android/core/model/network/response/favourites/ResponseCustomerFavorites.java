/*
 * Maps the answer that lists the customer's favourites. The envelope goes to ResponseObject and
 * "Result" goes to ResponseCustomerFavoritesResult, whose "Items" array is parsed into Favourite
 * objects. The list is declared as ArrayList, so Gson builds an ArrayList and callers setting it
 * must pass one.
 */
package com.obledor.android.core.model.network.response.favourites;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Favourites of the customer.
 */
public class ResponseCustomerFavorites extends ResponseObject implements Serializable {

    /**
     * Version id for Java serialization; keep it stable so stored instances still read back.
     */
    private static final long serialVersionUID = -3180163850275599413L;

    /**
     * Stays null when the answer has no "Result" key.
     */
    @SerializedName("Result")
    private ResponseCustomerFavoritesResult result;

    public ResponseCustomerFavorites(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCustomerFavoritesResult result) {
        // Envelope values are handed, in the order they are listed, to the five-argument
        // ResponseObject constructor.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCustomerFavoritesResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerFavoritesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the result only, without the envelope fields.
        return "ResponseCustomerFavorites{" +
                "result=" + result +
                '}';
    }

    /**
     * Static nested type, usable and serializable without an outer ResponseCustomerFavorites.
     */
    public static class ResponseCustomerFavoritesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -7765338290293048537L;

        /**
         * Declared as the concrete ArrayList, so the getter and setter also use ArrayList, not
         * List; a missing "Items" key leaves it null.
         */
        @SerializedName("Items")
        private ArrayList<Favourite> items;

        public ResponseCustomerFavoritesResult(List<ExtendedPropertie> extendedProperties, ArrayList<Favourite> items) {
            // Extended properties are stored by ResponseResultObject.
            super(extendedProperties);
            this.items = items;
        }

        public ArrayList<Favourite> getItems() {
            return items;
        }

        public void setItems(ArrayList<Favourite> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "ResponseCustomerFavoritesResult{" +
                    "items=" + items +
                    '}';
        }
    }
}
