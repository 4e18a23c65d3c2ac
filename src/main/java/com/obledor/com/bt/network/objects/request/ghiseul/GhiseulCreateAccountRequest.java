/*
 * Asks for an account to be created for the given email. This class does not extend RequestObject,
 * so it carries no extended properties.
 */
package com.obledor.com.bt.network.objects.request.ghiseul;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GhiseulCreateAccountRequest implements Serializable {

    @Expose
    @SerializedName("Email")
    private String email;

    /**
     * The email is stored as given, with no format check.
     */
    public GhiseulCreateAccountRequest(String email) {
        this.email = email;
    }
}
