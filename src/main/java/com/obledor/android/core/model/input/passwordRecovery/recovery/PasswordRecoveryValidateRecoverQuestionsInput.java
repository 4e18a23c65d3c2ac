/*
 * Holds a list of SecurityAnswer objects beside the BaseInput fields; unlike
 * DefineRecoverQuestionsInput, it extends BaseInput rather than BaseTransactionInput.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;

import java.util.List;

/**
 * Answers given to the recovery questions.
 */
public class PasswordRecoveryValidateRecoverQuestionsInput extends BaseInput {

    /**
     * Kept by reference; an empty or null list is stored as given.
     */
    private List<SecurityAnswer> securityAnswers;

    public PasswordRecoveryValidateRecoverQuestionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<SecurityAnswer> securityAnswers) {
        super(componentTag, extendedProperties);
        this.securityAnswers = securityAnswers;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    /**
     * Prints the answers through the list's toString, which calls each SecurityAnswer's toString;
     * an empty list shows as securityAnswers=[].
     */
    @Override
    public String toString() {
        return "PasswordRecoveryValidateRecoverQuestionsInput{" +
                "securityAnswers=" + securityAnswers +
                '}';
    }
}
