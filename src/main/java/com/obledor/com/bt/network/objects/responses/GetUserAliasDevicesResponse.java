/*
 * Reply that lists device records. Its "Result" is a JSON array directly, not an object, so it
 * maps onto a List of DeviceDetailInfo with no wrapper class in between. Each entry carries an
 * access code id, device model, OS, application, creation date, and a status id with its
 * description. All of them are kept as strings exactly as the server sends them.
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

public class GetUserAliasDevicesResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private List<DeviceDetailInfo> result;

    public GetUserAliasDevicesResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, List<DeviceDetailInfo> result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public List<DeviceDetailInfo> getResult() {
        return result;
    }

    /**
     * All seven fields are strings, creationDate and statusId included, so no date parsing or
     * numeric conversion happens here. Callers that compare or sort by date must parse the value
     * themselves, and any field is null when its key is missing.
     */
    public static class DeviceDetailInfo implements Serializable {

        @Expose
        @SerializedName("AccessCodeId")
        private String accessCodeId;
        @Expose
        @SerializedName("DeviceModel")
        private String deviceModel;
        @Expose
        @SerializedName("DeviceOS")
        private String deviceOS;
        @Expose
        @SerializedName("DeviceApplication")
        private String deviceApplication;
        @Expose
        @SerializedName("CreationDate")
        private String creationDate;
        /**
         * statusId and statusDescription arrive as separate keys and are stored independently;
         * nothing here checks that they agree.
         */
        @Expose
        @SerializedName("StatusId")
        private String statusId;
        @Expose
        @SerializedName("StatusDescription")
        private String statusDescription;

        public String getAccessCodeId() {
            return accessCodeId;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getDeviceOS() {
            return deviceOS;
        }

        public String getDeviceApplication() {
            return deviceApplication;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getStatusDescription() {
            return statusDescription;
        }
    }
}
