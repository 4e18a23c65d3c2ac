/*
 * Maps a JSON response of currency exchange rates onto Java objects through Gson, using the keys
 * named in @SerializedName. The top-level class inherits the shared error, message, meta and
 * status fields from ResponseObject and adds one "Result" member. Result holds a success flag, a
 * message, a total count and the "Items" list, and each ExchangeBt entry is one rate record for a
 * base and target currency pair. Every class in this tree implements Serializable, so a
 * deserialized response can also go through Java serialization.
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

public class CurrencyExchangesRatesResponse extends ResponseObject implements Serializable {
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * Passes the eight shared fields to ResponseObject unchanged and stores result as given, with
     * no null check, so getResult can return null.
     */
    public CurrencyExchangesRatesResponse(ErrorObj errorObj, List<ApiMessages> apiMessagesList, MetaInfoObj metaInfoObj, String apiVersion, String rId, ProgressObj progress, Boolean isValidCode, String codeSuccess, Result result) {
        super(errorObj, apiMessagesList, metaInfoObj, apiVersion, rId, progress, isValidCode, codeSuccess);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Holds the payload of the "Result" key. When a key is absent from the JSON, Gson leaves
     * success false, totalcount 0, and message and items null, so a missing value cannot be told
     * apart from a real false or zero.
     */
    public static class Result implements Serializable {
        @SerializedName("Success")
        private boolean success;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * TotalCount is stored as sent. Nothing here derives it from items or checks it against
         * the list's size.
         */
        @SerializedName("TotalCount")
        private int totalcount;

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        @SerializedName("Items")
        private List<ExchangeBt> items;

        public List<ExchangeBt> getItems() {
            return items;
        }

        public void setItems(List<ExchangeBt> items) {
            this.items = items;
        }

        /**
         * One rate record. The three rates are doubles, so each holds the nearest binary value to
         * the decimal text in the JSON. RateDate stays a raw string, with no parsing or format
         * check.
         */
        public static class ExchangeBt implements Serializable {
            @SerializedName("RateSerial")
            private int rateserial;

            public int getRateserial() {
                return rateserial;
            }

            public void setRateserial(int rateserial) {
                this.rateserial = rateserial;
            }

            @SerializedName("RateDate")
            private String ratedate;

            public String getRatedate() {
                return ratedate;
            }

            public void setRatedate(String ratedate) {
                this.ratedate = ratedate;
            }

            @SerializedName("SaleRate")
            private double salerate;

            public double getSalerate() {
                return salerate;
            }

            public void setSalerate(double salerate) {
                this.salerate = salerate;
            }

            @SerializedName("BuyRate")
            private double buyrate;

            public double getBuyrate() {
                return buyrate;
            }

            public void setBuyrate(double buyrate) {
                this.buyrate = buyrate;
            }

            @SerializedName("MidRate")
            private double midrate;

            public double getMidrate() {
                return midrate;
            }

            public void setMidrate(double midrate) {
                this.midrate = midrate;
            }

            /**
             * Both currency fields are plain strings taken from the server without validation.
             */
            @SerializedName("BaseCurrency")
            private String basecurrency;

            public String getBasecurrency() {
                return basecurrency;
            }

            public void setBasecurrency(String basecurrency) {
                this.basecurrency = basecurrency;
            }

            @SerializedName("TargetCurrency")
            private String targetcurrency;

            public String getTargetcurrency() {
                return targetcurrency;
            }

            public void setTargetcurrency(String targetcurrency) {
                this.targetcurrency = targetcurrency;
            }
        }
    }
}
