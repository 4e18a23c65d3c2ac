/*
 * Carries a list of international phone codes and a default phone code as the payload of a
 * BaseOutput. The error, report id, extended properties and validation errors go straight to the
 * superclass. Both payload fields are public and also have plain getters and setters, so callers
 * can read or replace them either way; toString reports only these two fields.
 */
package com.obledor.android.core.model.output.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.onBoarding.InternationalCode;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class PhoneCodesOutput extends BaseOutput {

    public List<InternationalCode> phoneCodes;
    public String defaultPhoneCode;

    /**
     * Keeps the list reference as passed rather than copying it, so later changes to the caller's
     * list show up here.
     */
    public PhoneCodesOutput(ErrorObj errorObj, String reportUID, List<ExtendedPropertie> extendedPropertiesList, HashMap<String, List<String>> validationErrorsList, List<InternationalCode> phoneCodes, String defaultPhoneCode) {
        super(errorObj, reportUID, extendedPropertiesList, validationErrorsList);
        this.phoneCodes = phoneCodes;
        this.defaultPhoneCode = defaultPhoneCode;
    }

    public String getDefaultPhoneCode() {
        return defaultPhoneCode;
    }

    public List<InternationalCode> getPhoneCodes() {
        return phoneCodes;
    }

    public void setDefaultPhoneCode(String defaultPhoneCode) {
        this.defaultPhoneCode = defaultPhoneCode;
    }

    public void setPhoneCodes(List<InternationalCode> phoneCodes) {
        this.phoneCodes = phoneCodes;
    }

    @Override
    public String toString() {
        return "PhoneCodesOutput{" +
                "phoneCodes=" + phoneCodes +
                ", defaultPhoneCode=" + defaultPhoneCode +
                '}';
    }
}
