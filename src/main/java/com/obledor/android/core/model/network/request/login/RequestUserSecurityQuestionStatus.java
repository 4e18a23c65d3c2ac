/*
 * Carries a single user alias under the JSON key "UserAlias", with extended properties forwarded
 * to RequestObject. Its fields and JSON shape match RequestUserLoginQuestions; only the class
 * differs.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestUserSecurityQuestionStatus extends RequestObject implements Serializable {

    private static final long serialVersionUID = 8680643260100349741L;

    @SerializedName("UserAlias")
    private String userAlias;

    /**
     * The alias is stored as given, with no null or format check, so any validation must happen
     * before construction.
     */
    public RequestUserSecurityQuestionStatus(List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(extendedProperties);
        this.userAlias = userAlias;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    @Override
    public String toString() {
        return "RequestUserSecurityQuestionStatus{" +
                "userAlias='" + userAlias + '\'' +
                '}';
    }
}
