/*
 * Maps a reply whose Result object holds a file and its file name, both as strings, on top of the
 * ResponseObject envelope. The four constructors only forward their arguments to the matching
 * ResponseObject constructors and never set result. As a result, result is filled by Gson from the
 * Result key or stays null.
 */
package com.obledor.com.bt.network.objects.responses.ibanpdf;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ServiceResultOfShareFileOutput extends ResponseObject {

    @SerializedName("Result")
    protected ShareFileOutput result;

    public ServiceResultOfShareFileOutput(ErrorObj errorObj, List<ApiMessages> messagesList, MetaInfoObj metaInfo, String status, String errorMessage, ProgressObj progressObj, Boolean cancelApiCall, String message) {
        super(errorObj, messagesList, metaInfo, status, errorMessage, progressObj, cancelApiCall, message);
    }

    public ServiceResultOfShareFileOutput(ErrorObj errorObj, List<ApiMessages> messagesList, Boolean success, MetaInfoObj metaInfo, String serverID, ProgressObj progressObj) {
        super(errorObj, messagesList, success, metaInfo, serverID, progressObj);
    }

    public ServiceResultOfShareFileOutput(ErrorObj errorObj, List<ApiMessages> messagesList, Boolean success, MetaInfoObj metaInfo, String message) {
        super(errorObj, messagesList, success, metaInfo, message);
    }

    public ServiceResultOfShareFileOutput(ErrorObj errorObj, List<ApiMessages> messagesList, MetaInfoObj metaInfo, String status, String errorMessage, ProgressObj progressObj, Boolean cancelApiCall, String message, HashMap<String, List<String>> requestHeaders) {
        super(errorObj, messagesList, metaInfo, status, errorMessage, progressObj, cancelApiCall, message, requestHeaders);
    }

    public ShareFileOutput getResult() {
        return result;
    }

    /**
     * File and FileName are kept as raw strings with no setters. The class does not decode or
     * check File, so turning it into bytes is left to the caller.
     */
    public static class ShareFileOutput {

        @SerializedName("File")
        protected String file;
        @SerializedName("FileName")
        protected String fileName;

        public String getFile() {
            return file;
        }

        public String getFileName() {
            return fileName;
        }

    }

}
