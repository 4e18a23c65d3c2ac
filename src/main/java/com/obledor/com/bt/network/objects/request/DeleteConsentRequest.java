/*
 * Asks for the consent with one bank to be removed, naming the bank by its skill, together with
 * the extended properties.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeleteConsentRequest extends RequestObject implements Serializable {

    /**
     * The key is lower-case "skill", the same key CreateSessionAuthRequest uses, unlike the
     * PascalCase keys of most requests here.
     */
    @Expose
    @SerializedName("skill")
    private String skill;

    public DeleteConsentRequest(List<ExtendedPropertie> extendedProperties, String skill) {
        super(extendedProperties);
        this.skill = skill;
    }
}
