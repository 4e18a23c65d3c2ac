/*
 * Asks for the security contact details stored for the user named by userName, with the extended
 * properties.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyBtSecurityContactInfoRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("UserName")
    private String userName;

    /**
     * The user name is stored unchanged, and the extended properties go to RequestObject as they
     * are.
     */
    public MyBtSecurityContactInfoRequest(List<ExtendedPropertie> extendedProperties, String userName) {
        super(extendedProperties);
        this.userName = userName;
    }
}
