/*
 * Maps the card-products response. Result carries a message and a CardsCollection, whose Products
 * list holds each card's code, type, description and a Resources object from the loan-request
 * package. Gson fills the fields by reflection, and the getters return them as parsed, so a key
 * omitted from the JSON yields null. The nested classes declare no setters, so their values change
 * only through parsing.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardProductsCorporateIMMResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public CardProductsCorporateIMMResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        /**
         * getCardscollection() returns null when the key is absent, so reading products needs a
         * null check on the collection first.
         */
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("CardsCollection")
        private Cardscollection cardscollection;

        public String getMessage() {
            return message;
        }

        public Cardscollection getCardscollection() {
            return cardscollection;
        }
    }

    public static class Cardscollection implements Serializable {

        @Expose
        @SerializedName("Products")
        private List<Products> products;

        public List<Products> getProducts() {
            return products;
        }
    }

    public static class Products implements Serializable {

        @Expose
        @SerializedName("Code")
        private String code;
        @Expose
        @SerializedName("CardType")
        private String cardtype;
        @Expose
        @SerializedName("Description")
        private String description;
        /**
         * Resources is the shared type from the loan-request responses, so a product's resources
         * parse with that class's fields. Changes to that class affect this response too.
         */
        @Expose
        @SerializedName("Resources")
        private Resources resources;

        public String getCode() {
            return code;
        }

        public String getCardtype() {
            return cardtype;
        }

        public String getDescription() {
            return description;
        }

        public Resources getResources() {
            return resources;
        }
    }
}
