package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the login security questions of a user; the alias also goes in the ITSAPP-USER header.
 */
public class UserLoginQuestionsInput extends BaseInput {

    private String userAlias;

    public UserLoginQuestionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(componentTag, extendedProperties);
        this.userAlias = userAlias;
    }

    public String getUserAlias() {
        return userAlias;
    }

    @Override
    public String toString() {
        return "UserLoginQuestionsInput{" +
                "userAlias='" + userAlias + '\'' +
                '}';
    }
}
