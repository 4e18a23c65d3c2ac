/*
 * Carries one username under the JSON key "Username", with extended properties passed up to
 * RequestObject through the constructor.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestResendOtp extends RequestObject implements Serializable {

    private static final long serialVersionUID = 6833333388440539634L;

    @SerializedName("Username")
    private String username;

    /**
     * The username is stored exactly as given; no trimming, case change or null check happens
     * here.
     */
    public RequestResendOtp(List<ExtendedPropertie> extendedProperties, String username) {
        super(extendedProperties);
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Reports only the username; RequestObject's extended properties are left out.
     */
    @Override
    public String toString() {
        return "RequestResendOtp{" +
                "username='" + username + '\'' +
                '}';
    }
}
