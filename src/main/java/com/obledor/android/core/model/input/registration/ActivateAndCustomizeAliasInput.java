/*
 * Holds the values for one alias activation: the alias, the access code, the list of security
 * answers and the chosen security image. They are fixed at construction and read back through
 * getters, and the answers list is stored as given, not copied.
 */
package com.obledor.android.core.model.input.registration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;

import java.util.List;

/**
 * Activation of an alias with its new access code, security answers and security image. The
 * presenter encrypts the access code before it is sent.
 */
public class ActivateAndCustomizeAliasInput extends BaseInput {

    private String alias;
    private String newAccessCode;
    private List<SecurityAnswer> securityAnswers;
    private String securityImage;

    /**
     * alias, newAccessCode and securityImage are all String parameters, in positions three, four
     * and six, so mixing them up still compiles.
     */
    public ActivateAndCustomizeAliasInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String alias, String newAccessCode, List<SecurityAnswer> securityAnswers, String securityImage) {
        super(componentTag, extendedProperties);
        this.alias = alias;
        this.newAccessCode = newAccessCode;
        this.securityAnswers = securityAnswers;
        this.securityImage = securityImage;
    }

    public String getAlias() {
        return alias;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public String getSecurityImage() {
        return securityImage;
    }

    @Override
    public String toString() {
        // The answers list is printed through its own toString, so the text for each
        // SecurityAnswer depends on that class.
        return "ActivateAndCustomizeAliasInput{" +
                "alias='" + alias + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", securityAnswers=" + securityAnswers +
                ", securityImage='" + securityImage + '\'' +
                '}';
    }
}
