/*
 * Sends one RecoverData object under the RecoverData key to validate a user for recovery. It can
 * be built with or without extended properties, and the setter can swap the object later.
 */
package com.obledor.android.core.model.network.request.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestValidateRecoverUser extends RequestObject implements Serializable {

    private static final long serialVersionUID = 4532878728235460572L;

    @SerializedName("RecoverData")
    private RecoverData recoverData;

    /**
     * Extended properties go to RequestObject first, and then the RecoverData reference is stored
     * unchanged.
     */
    public RequestValidateRecoverUser(List<ExtendedPropertie> extendedProperties, RecoverData recoverData) {
        super(extendedProperties);
        this.recoverData = recoverData;
    }

    /**
     * This skips extended properties, so Java calls RequestObject's no-argument constructor
     * implicitly.
     */
    public RequestValidateRecoverUser(RecoverData recoverData) {
        this.recoverData = recoverData;
    }

    public RecoverData getRecoverData() {
        return recoverData;
    }

    public void setRecoverData(RecoverData recoverData) {
        this.recoverData = recoverData;
    }

    @Override
    public String toString() {
        // The object is printed through RecoverData's own toString, and null prints as
        // recoverData=null.
        return "RequestValidateRecoverUser{" +
                "recoverData=" + recoverData +
                '}';
    }
}
