/*
 * Holds a single user alias beside the BaseInput fields; the constructor sets it and one getter
 * exposes it, with no setter.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks whether a user has security questions defined.
 */
public class CheckUserSecurityQuestionStatusInput extends BaseInput {

    private String userAlias;

    public CheckUserSecurityQuestionStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(componentTag, extendedProperties);
        this.userAlias = userAlias;
    }

    public String getUserAlias() {
        return userAlias;
    }

    /**
     * Shows only the alias in quotes, so an alias of user1 gives
     * CheckUserSecurityQuestionStatusInput{userAlias='user1'}.
     */
    @Override
    public String toString() {
        return "CheckUserSecurityQuestionStatusInput{" +
                "userAlias='" + userAlias + '\'' +
                '}';
    }
}
