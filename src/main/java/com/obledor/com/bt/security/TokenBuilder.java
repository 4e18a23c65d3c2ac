/*
 * Builds the plain-text token that SecurityCenas encrypts: four fields joined by semicolons, where
 * the first two are JSON objects serialized by Gson and Base64-encoded without line breaks.
 * InfoParameter gathers device, language, session, profile and username data when it is
 * constructed. SmsOTP carries an optional one-time password together with its token id.
 */
package com.obledor.com.bt.security;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenBuilder {
    /**
     * Missing parts become empty strings, so a token without an OTP looks like "<info>;;99;0".
     */
    private static final String TOKEN_FORMAT = "%1$s;%2$s;%3$s;%4$s";
    private static Gson gson = new Gson();
    private InfoParameter firstParameter;
    private SmsOTP secondParameter;
    private String thirdParameter;
    private String fourthParameter;

    public TokenBuilder(InfoParameter firstParameter, SmsOTP secondParameter, String thirdParameter, String fourthParameter) {
        this.firstParameter = firstParameter;
        this.secondParameter = secondParameter;
        this.thirdParameter = thirdParameter;
        this.fourthParameter = fourthParameter;
    }

    public String build() {
        return String.format(TOKEN_FORMAT,
                firstParameter != null ? firstParameter.getAsBase64() : "",
                secondParameter != null ? secondParameter.getAsBase64() : "",
                thirdParameter == null ? "" : thirdParameter,
                fourthParameter != null ? fourthParameter : ""
        );
    }

    /**
     * Field initializers read the language, interaction id and device data before the constructor
     * body runs, so each instance holds the session as it was at creation time.
     */
    static class InfoParameter {
        @Expose
        @SerializedName("device")
        private Device device = new Device();
        @Expose
        @SerializedName("lang")
        private String lang = NetworkService.getHeaderLanguage();
        @Expose
        @SerializedName("sessionId")
        private String sessionId = ConfigData.getInteractionId();
        @Expose
        @SerializedName("profile")
        private String profile = "";
        @Expose
        @SerializedName("alias")
        private String alias = "";
        @Expose
        @SerializedName("trxId")
        private String trxId;

        @Expose
        @SerializedName("context")
        private String context;

        @Expose
        @SerializedName("metadata")
        private String metadata;

        public String getAsBase64() {
            // getBytes uses the platform default charset before Base64 encoding.
            return Base64.encodeToString(gson.toJson(this).getBytes(), Base64.NO_WRAP);
        }

        /**
         * otpx only switches metadata to "OTPX"; the OTP value itself goes in the second token
         * field.
         */
        public InfoParameter(String trxId, boolean otpx) {
            this.trxId = trxId;
            this.profile = getProfile();
            alias = getAlias();
            context = assertContext(trxId);
            metadata = (otpx) ? "OTPX" : "";
        }

        private String assertContext(String trxId) {
            // A null or empty trxId gives "login"; any other value gives "auth".
            return TextUtils.isEmpty(trxId) ? "login" : "auth";
        }

        private String getAlias() {
            // Any exception while reading the session yields an empty alias, so token creation
            // goes on without a username.
            try {
                return SessionInformation.getSingleton().getUsername();
            } catch (Exception e) {
                return "";
            }
        }

        private String getProfile() {
            // Any exception, including one from a null selected profile, yields an empty profile.
            try {
                return SessionInformation.getSingleton().getUserProfileSelected().getCustomerId();
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Serialized as the nested "device" object; os is the numeric Android API level.
         */
        public static class Device {
            @Expose
            @SerializedName("ver")
            private String ver = StringUtils.getAppVersion();
            @Expose
            @SerializedName("os")
            private String os = String.valueOf(Build.VERSION.SDK_INT);
            @Expose
            @SerializedName("id")
            private String id = ConfigData.getDeviceId();
            @Expose
            @SerializedName("type")
            private String type = DeviceIdentificationUtils.getDeviceType();
        }
    }

    /**
     * Serialized as {"otp":...,"tokenId":...}. The constructor takes tokenId first, then otp.
     */
    public static class SmsOTP {
        @Expose
        @SerializedName("otp")
        String otp;

        @Expose
        @SerializedName("tokenId")
        String tokenId;

        public SmsOTP(String tokenId, String otp) {
            this.otp = otp;
            this.tokenId = tokenId;
        }

        public String getAsBase64() {
            return Base64.encodeToString(gson.toJson(this).getBytes(), Base64.NO_WRAP);
        }
    }
}
