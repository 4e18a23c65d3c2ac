/*
 * Wraps the question groups answer: the base constructor receives the full response, and only the
 * result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.defineSecurityQuestions;

import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Groups of security questions the customer picks from.
 */
public class RecoverQuestionGroupOutput extends BaseOutput {

    public RecoverQuestionGroupOutput(ResponseRecoverQuestionGroup response) {
        super(response);
        // A null response or result leaves the extended properties unset rather than causing an
        // exception.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
