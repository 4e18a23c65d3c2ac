package com.obledor.android.core.model.input.generic;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks the server for a challenge to sign with a credential (its type id), for the step given by
 * the challenge state; the state's value is sent encrypted as the interaction id.
 */
public class ChallengeInput extends BaseInput {

    private Integer credentialType;
    private ChallengeStateType challengeStateType;

    public ChallengeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer credentialType, ChallengeStateType challengeStateType) {
        super(componentTag, extendedProperties);
        this.credentialType = credentialType;
        this.challengeStateType = challengeStateType;
    }

    public Integer getCredentialType() {
        return credentialType;
    }

    public ChallengeStateType getChallengeStateType() {
        return challengeStateType;
    }

    /**
     * Step a challenge is asked for: a login or the confirmation of a transaction.
     */
    public enum ChallengeStateType {
        LOGIN("Login"),
        TRANSACTION("Transaction");

        private final String value;

        ChallengeStateType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @Override
    public String toString() {
        return "ChallengeInput{" +
                "credentialType=" + credentialType +
                ", challengeStateType=" + challengeStateType +
                '}';
    }
}
