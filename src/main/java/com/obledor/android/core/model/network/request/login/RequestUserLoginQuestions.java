/*
 * Wraps one user alias as "UserAlias" in the request JSON, with the extended properties passed to
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestUserLoginQuestions extends RequestObject implements Serializable {

    private static final long serialVersionUID = 6456862286544496607L;

    /**
     * Any string is accepted, including null or empty, and no trimming or validation happens in
     * this class.
     */
    @SerializedName("UserAlias")
    private String userAlias;

    public RequestUserLoginQuestions(List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(extendedProperties);
        this.userAlias = userAlias;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    /**
     * Reports only the alias; the extended properties held by RequestObject are left out.
     */
    @Override
    public String toString() {
        return "RequestUserLoginQuestions{" +
                "userAlias='" + userAlias + '\'' +
                '}';
    }
}
