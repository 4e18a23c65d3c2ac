/*
 * Registers a token for this device. The constructor stores the token passed as firebaseToken
 * under "SecurityKey", reads the device id from ConfigData once at construction, and keeps a
 * separate extended-property string beside the list passed to RequestObject. The nested
 * ExtendedProperties class wraps a list under the "ExtendedProperties" key on its own.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegisterCustomTokenRequest extends RequestObject implements Serializable {

    /**
     * Starts at 37 on every new instance and changes only through the setter.
     */
    @SerializedName("AccessCodetypeId")
    private int accesscodetypeid = 37;

    @SerializedName("SecurityKey")
    private String securitykey;

    @SerializedName("DeviceId")
    private String deviceid;

    @SerializedName("ExtendedProperty")
    private String extendedProperty;

    public RegisterCustomTokenRequest(List<ExtendedPropertie> extendedProperties, String firebaseToken, String extendedProperty) {
        super(extendedProperties);
        this.securitykey = firebaseToken;
        // The device id is captured when the object is built, so a later change in what ConfigData
        // returns is not reflected unless setDeviceid is called.
        this.deviceid = ConfigData.getDeviceId();
        this.extendedProperty = extendedProperty;
    }

    public int getAccesscodetypeid() {
        return accesscodetypeid;
    }

    public void setAccesscodetypeid(int accesscodetypeid) {
        this.accesscodetypeid = accesscodetypeid;
    }

    public String getSecuritykey() {
        return securitykey;
    }

    public void setSecuritykey(String securitykey) {
        this.securitykey = securitykey;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }


    public String getExtendedProperty() {
        return extendedProperty;
    }

    public void setExtendedProperty(String extendedProperty) {
        this.extendedProperty = extendedProperty;
    }

    /**
     * Static nested class, so it holds no reference to an outer request and can be built and
     * serialized on its own.
     */
    public static class ExtendedProperties {

        public ExtendedProperties(List<ExtendedPropertie> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        /**
         * The no-argument form leaves the list null until setExtendedProperties is called.
         */
        public ExtendedProperties() {

        }

        @SerializedName("ExtendedProperties")
        private List<ExtendedPropertie> extendedProperties;

        public List<ExtendedPropertie> getExtendedProperties() {
            return extendedProperties;
        }

        public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }
    }
}
