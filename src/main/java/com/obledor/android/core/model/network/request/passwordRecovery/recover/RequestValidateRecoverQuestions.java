/*
 * Holds the security answers submitted to validate recovery questions. Its JSON shape is a single
 * SecurityAnswers array, the same as the request used to define the questions, and it can be built
 * with or without extended properties.
 */
package com.obledor.android.core.model.network.request.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestValidateRecoverQuestions extends RequestObject implements Serializable {

    private static final long serialVersionUID = -3542599822916479294L;

    @SerializedName("SecurityAnswers")
    private List<SecurityAnswer> securityAnswers;

    /**
     * Use this form when extended properties are needed. They go to RequestObject before the list
     * is stored.
     */
    public RequestValidateRecoverQuestions(List<ExtendedPropertie> extendedProperties, List<SecurityAnswer> securityAnswers) {
        super(extendedProperties);
        this.securityAnswers = securityAnswers;
    }

    /**
     * With no explicit super call, RequestObject's no-argument constructor runs. The extended
     * properties stay at whatever that constructor leaves them.
     */
    public RequestValidateRecoverQuestions(List<SecurityAnswer> securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public void setSecurityAnswers(List<SecurityAnswer> securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    @Override
    public String toString() {
        // The list is printed through SecurityAnswer's toString for each element, and a null list
        // prints as securityAnswers=null.
        return "RequestValidateRecoverQuestions{" +
                "securityAnswers=" + securityAnswers +
                '}';
    }
}
