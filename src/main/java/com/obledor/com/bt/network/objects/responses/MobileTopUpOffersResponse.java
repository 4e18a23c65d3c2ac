/*
 * Reply for mobile top-up offers, nested three levels deep. "Result" holds an "Items" array, each
 * item holds an "Offers" array, and each offer carries an id, a short and a verbose description,
 * and RON and EUR prices. Offers also serves as a display object. Its description can be rewritten
 * through the setter, the server text can be stashed in originalDescription, and toString returns
 * whatever description currently holds.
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
import java.math.BigDecimal;
import java.util.List;

public class MobileTopUpOffersResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public MobileTopUpOffersResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        @Expose
        @SerializedName("Items")
        private List<Item> items;

        public List<Item> getItems() {
            return items;
        }
    }

    /**
     * Each item contributes its own offers list, so collecting every offer means walking items
     * first and then offersList; offersList is null when "Offers" is absent.
     */
    public static class Item implements Serializable {

        @Expose
        @SerializedName("Offers")
        private List<Offers> offersList;

        public List<Offers> getOffersList() {
            return offersList;
        }
    }

    public static class Offers implements Serializable {

        /**
         * This is a primitive int, so a missing "OfferId" reads as 0 and cannot be told apart from
         * an offer whose id really is 0.
         */
        @Expose
        @SerializedName("OfferId")
        private int offerId;
        @Expose
        @SerializedName("Description")
        private String description;
        @Expose
        @SerializedName("DescriptionVerbose")
        private String descriptionVerbose;
        /**
         * Both prices are BigDecimal, and either may be null if its key is absent.
         */
        @Expose
        @SerializedName("RonValue")
        private BigDecimal ronValue;
        @Expose
        @SerializedName("EurValue")
        private BigDecimal eurValue;

        public int getOfferId() {
            return offerId;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Overwrites the text Gson read from "Description". Because toString returns this field,
         * any view that lists offers through toString shows the new text. Save the old value with
         * setOriginalDescription first, or it is lost.
         */
        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescriptionVerbose() {
            return descriptionVerbose;
        }

        public BigDecimal getRonValue() {
            return ronValue;
        }

        public BigDecimal getEurValue() {
            return eurValue;
        }

        /**
         * The description as the server sent it, kept here before the screen appends the price to it.
         */
        private String originalDescription;
        
        public String getOriginalDescription() {
            return originalDescription;
        }
        
        /**
         * This field carries no Gson annotations, and in the code here it is filled only through
         * this setter, so it reads null until the setter is called.
         */
        public void setOriginalDescription(String originalDescription) {
            this.originalDescription = originalDescription;
        }

        /**
         * An offer shows as its description wherever toString is used, as in the picker's rows.
         */
        @Override
        public String toString() {
            // Returns null when no description was read and none was set.
            return description;
        }
    }
}
