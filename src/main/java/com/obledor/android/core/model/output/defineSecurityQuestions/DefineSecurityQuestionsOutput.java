/*
 * Turns a generic answer into the outcome of defining security questions by keeping the response's
 * Boolean result. The transaction base constructor takes the rest of the response.
 */
package com.obledor.android.core.model.output.defineSecurityQuestions;

import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of the definition of the customer's security questions, with whether it went through.
 */
public class DefineSecurityQuestionsOutput extends BaseTransactionOutput {

    /**
     * Null when no response arrived, and otherwise the server's value, which can itself be null,
     * so compare with Boolean.TRUE rather than unboxing.
     */
    private Boolean result;

    public DefineSecurityQuestionsOutput(ResponseGeneric response) {
        super(response);
        if (response != null) {
            this.result = response.getResult();
        }
    }

    public Boolean getResult() {
        return result;
    }

    /**
     * Prints only the result flag and none of the base class fields.
     */
    @Override
    public String toString() {
        return "DefineSecurityQuestionsOutput{" +
                "result=" + result +
                '}';
    }
}
