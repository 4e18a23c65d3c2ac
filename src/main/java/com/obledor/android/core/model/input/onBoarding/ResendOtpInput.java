/*
 * Holds one user name beside the BaseInput fields; the constructor sets it and its getter reads
 * it.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the one-time password to be sent again to a user.
 */
public class ResendOtpInput extends BaseInput {

    private String username;

    public ResendOtpInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String username) {
        super(componentTag, extendedProperties);
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Prints only the user name, quoted; the base tag and extended properties do not appear.
     */
    @Override
    public String toString() {
        return "ResendOtpInput{" +
                "username='" + username + '\'' +
                '}';
    }
}
