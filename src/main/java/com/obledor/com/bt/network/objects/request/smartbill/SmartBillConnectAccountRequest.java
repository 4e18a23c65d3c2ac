/*
 * Request body with a username and a password, sent under the JSON keys "Username" and "Password".
 */
package com.obledor.com.bt.network.objects.request.smartbill;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartBillConnectAccountRequest extends RequestObject {
    /**
     * The fields start with a capital letter, so the constructor and setters assign them by bare
     * name without this; a parameter named the same way would shadow the field.
     */
    @SerializedName("Username")
    @Expose
    private String Username;
    @SerializedName("Password")
    @Expose
    private String Password;

    public SmartBillConnectAccountRequest(String username, String password) {
        Username = username;
        Password = password;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

}
