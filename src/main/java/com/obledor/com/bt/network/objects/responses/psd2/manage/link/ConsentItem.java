/*
 * Wraps a single Consent under the "consent" key; getConsent returns null when that key is absent.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentItem implements Serializable {

    @Expose
    @SerializedName("consent")
    private Consent consent;

    public Consent getConsent() {
        return consent;
    }
}
