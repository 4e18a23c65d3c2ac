/*
 * Pairs an answer text with the key of the question it answers, beside the BaseInput fields; both
 * are fixed at construction.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Answer given to one security question, identified by its key.
 */
public class ValidateSecurityQuestionInput extends BaseInput {

    private String answer;
    private String questionKey;

    /**
     * The answer comes first, then questionKey; as both are Strings, swapping them still compiles.
     */
    public ValidateSecurityQuestionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String answer, String questionKey) {
        super(componentTag, extendedProperties);
        this.answer = answer;
        this.questionKey = questionKey;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    /**
     * Prints the answer text and the question key, both quoted, and leaves out the base fields.
     */
    @Override
    public String toString() {
        return "ValidateSecurityQuestionInput{" +
                "answer='" + answer + '\'' +
                ", questionKey='" + questionKey + '\'' +
                '}';
    }
}
