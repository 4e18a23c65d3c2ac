/*
 * Keeps a list of SecurityAnswer objects on top of BaseTransactionInput, which receives only the
 * component tag and extended properties. The constructor sets the list once and the getter reads
 * it.
 */
package com.obledor.android.core.model.input.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;

import java.util.List;

/**
 * Security questions chosen by the customer with their answers. Credentials, favorite, cart and
 * store-and-forward values come from BaseTransactionInput.
 */
public class DefineRecoverQuestionsInput extends BaseTransactionInput {

    /**
     * Stored by reference, not copied, so the list the caller built and the one the getter returns
     * are the same object.
     */
    private List<SecurityAnswer> questionsList;

    public DefineRecoverQuestionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<SecurityAnswer> questionsList) {
        super(componentTag, extendedProperties);
        this.questionsList = questionsList;
    }

    public List<SecurityAnswer> getQuestionsList() {
        return questionsList;
    }

    /**
     * Prints only the question list through its toString; the BaseTransactionInput values are left
     * out.
     */
    @Override
    public String toString() {
        return "DefineRecoverQuestionsInput{" +
                "questionsList=" + questionsList +
                '}';
    }
}
