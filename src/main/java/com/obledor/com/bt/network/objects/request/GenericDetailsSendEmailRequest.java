/*
 * Adds a recipient address, sent under ToEmail, to the type and nested JSON request that the
 * parent builds.
 */
package com.obledor.com.bt.network.objects.request;

import com.google.gson.annotations.SerializedName;

public class GenericDetailsSendEmailRequest extends GenericDetailsActionShareRequest {

    @SerializedName("ToEmail")
    private String toemail;

    public GenericDetailsSendEmailRequest(TypeEnum type, Object request, String toemail) {
        super(type, request);
        this.toemail = toemail;
    }
}
