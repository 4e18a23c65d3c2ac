/*
 * Models a paged reply of failed logins: the ResponseObject envelope plus a result with a count, a
 * more-pages flag, a list of Login entries and a platform filter map. Gson fills the fields from
 * the JSON keys, and the result offers read access only.
 */
package com.obledor.com.bt.network.objects.responses.failedLogins;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class FailedLoginsResponse extends ResponseObject {
    @SerializedName("Result")
    @Expose
    private FailedLoginsResult failedLoginsResult;

    /**
     * The result is not a parameter, so an object built here has a null result until
     * setFailedLoginsResult is called or Gson fills it.
     */
    public FailedLoginsResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String apiVersion, String responseDateTime, ProgressObj progress, Boolean requiresTwoFa, String code) {
        super(errorObj, apiMessages, metaInfo, apiVersion, responseDateTime, progress, requiresTwoFa, code);
    }

    public FailedLoginsResult getFailedLoginsResult() {
        return failedLoginsResult;
    }

    public void setFailedLoginsResult(FailedLoginsResult failedLoginsResult) {
        this.failedLoginsResult = failedLoginsResult;
    }

    public static class FailedLoginsResult {

        @SerializedName("Count")
        @Expose
        private int count;
        @SerializedName("HasMorePages")
        @Expose
        private boolean hasmorepages;
        @SerializedName("LoginsList")
        @Expose
        private List<Login> loginslist;
        /**
         * Gson reads a JSON object of string pairs into this map; an absent key gives null.
         */
        @SerializedName("PlatformFilter")
        @Expose
        private HashMap<String, String> platformFilter;

        public HashMap<String, String> getPlatformFilter() {
            return platformFilter;
        }

        public List<Login> getLoginsList() {
            return loginslist;
        }

        public int getCount() {
            return count;
        }

        /**
         * False when the server says false and also when the key is missing, so a missing flag
         * reads as the last page.
         */
        public boolean getHasMorePages() {
            return hasmorepages;
        }

    }
}
