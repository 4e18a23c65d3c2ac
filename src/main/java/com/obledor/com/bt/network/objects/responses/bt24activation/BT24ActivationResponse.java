/*
 * Models the JSON reply to an activation call as the ResponseObject envelope plus a nested result
 * holding a token status, a password string, a channel list and several flags. Gson maps each key
 * named in @SerializedName onto its field: the outer "Result" key fills result, and that object's
 * keys fill the nested fields. The accessors only read and write fields, with no checks or
 * copying.
 */
package com.obledor.com.bt.network.objects.responses.bt24activation;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BT24ActivationResponse extends ResponseObject {

    /**
     * The key must be "Result" with a capital R; a reply without it leaves this field null, so
     * callers should null-check before reading nested values.
     */
    @SerializedName("Result")
    @Expose
    private BT24ActivationResult result;

    /**
     * Passes the envelope arguments to ResponseObject unchanged and in the same order, then stores
     * result, which may be null.
     */
    public BT24ActivationResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String apiVersion, String responseDateTime, ProgressObj progress, Boolean requiresTwoFa, String code, BT24ActivationResult result) {
        super(errorObj, apiMessages, metaInfo, apiVersion, responseDateTime, progress, requiresTwoFa, code);
        this.result = result;
    }

    public BT24ActivationResult getResult() {
        return result;
    }

    public void setResult(BT24ActivationResult result) {
        this.result = result;
    }

    /**
     * Static so Gson can create it without an outer response instance; keys missing from the JSON
     * leave Java defaults, null for strings and lists and false for booleans.
     */
    public static class BT24ActivationResult {
        @SerializedName("tokenStatus")
        @Expose
        private String tokenStatus;

        @SerializedName("password")
        @Expose
        private String password;
        /**
         * Holds the integers the server sends, in its order; an absent key gives null, not an
         * empty list.
         */
        @SerializedName("subscribedChannels")
        @Expose
        private List<Integer> subscribedChannels;
        /**
         * Primitive, so an absent or JSON null value reads as false, and a reader cannot tell it
         * from an explicit false.
         */
        @SerializedName("isWaitingActivation")
        @Expose
        private boolean isWaitingActivation;
        @SerializedName("isMigrated")
        @Expose
        private boolean isMigrated;
        /**
         * The key string must match the server's key character for character; changing it stops
         * this message from being read.
         */
        @SerializedName("cantProceedMessaage")
        @Expose
        private String cantProceedMessaage;
        /**
         * Also false when the key is missing, which reads the same as an explicit refusal.
         */
        @SerializedName("canProceed")
        @Expose
        private boolean canProceed;
        @SerializedName("loginId")
        @Expose
        private String loginId;

        /**
         * Stores every argument as given; the list is kept by reference, so later changes to the
         * caller's list show through here.
         */
        public BT24ActivationResult(String tokenStatus, String password, List<Integer> subscribedChannels, boolean isWaitingActivation, boolean isMigrated, String cantProceedMessaage, boolean canProceed, String loginId) {
            this.tokenStatus = tokenStatus;
            this.password = password;
            this.subscribedChannels = subscribedChannels;
            this.isWaitingActivation = isWaitingActivation;
            this.isMigrated = isMigrated;
            this.cantProceedMessaage = cantProceedMessaage;
            this.canProceed = canProceed;
            this.loginId = loginId;
        }

        public String getTokenStatus() {
            return tokenStatus;
        }

        public void setTokenStatus(String tokenStatus) {
            this.tokenStatus = tokenStatus;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Returns the stored list itself, so a caller's edits change this result.
         */
        public List<Integer> getSubscribedChannels() {
            return subscribedChannels;
        }

        public void setSubscribedChannels(List<Integer> subscribedChannels) {
            this.subscribedChannels = subscribedChannels;
        }

        public boolean isWaitingActivation() {
            return isWaitingActivation;
        }

        public void setWaitingActivation(boolean waitingActivation) {
            isWaitingActivation = waitingActivation;
        }

        public boolean isMigrated() {
            return isMigrated;
        }

        public void setMigrated(boolean migrated) {
            isMigrated = migrated;
        }

        public String getCantProceedMessaage() {
            return cantProceedMessaage;
        }

        public void setCantProceedMessaage(String cantProceedMessaage) {
            this.cantProceedMessaage = cantProceedMessaage;
        }

        public boolean isCanProceed() {
            return canProceed;
        }

        public void setCanProceed(boolean canProceed) {
            this.canProceed = canProceed;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }
    }
}
