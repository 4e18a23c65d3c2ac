/*
 * Wraps a challenge answer: the base constructor gets the whole response, then the result's
 * extended properties, its success flag and the challenge string are copied out.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Challenge the server issued: whether it succeeded and the challenge itself, to be signed with
 * the credential.
 */
public class ChallengeOutput extends BaseOutput {

    /**
     * Boxed, so it is null when there was no result. Callers must check for null before unboxing
     * it into a boolean.
     */
    private Boolean isSuccess;
    private String result;

    public ChallengeOutput(ResponseChallenge response) {
        super(response);
        // With a null response or result all three copies are skipped, leaving isSuccess and
        // result both null, and a null result must not be treated as a challenge.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            this.isSuccess = response.getResult().getIsSuccess();
            this.result = response.getResult().getResult();
        }
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ChallengeOutput{" +
                "isSuccess=" + isSuccess +
                ", result='" + result + '\'' +
                '}';
    }
}
