/*
 * Builds the body of an email request that names a document. It holds a list of text and value
 * elements, recipient, title, subject, body and document name as public fields under PascalCase
 * keys. It extends no request base class, so Gson writes only these six keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesEmailAttachmentRequest {

    @SerializedName("Elements")
    public List<MessageDetailElements> Elements;

    @SerializedName("Emailto")
    public String Emailto;

    @SerializedName("Title")
    public String Title;

    @SerializedName("SubjectName")
    public String SubjectName;

    @SerializedName("BodyMessage")
    public String BodyMessage;

    @SerializedName("DocumentName")
    public String DocumentName;

    /**
     * The Emailto key is filled from the username argument.
     */
    public MessagesEmailAttachmentRequest(Integer notificationId, List<ExtendedPropertie> extendedProperties, List<MessageDetailElements> elementsList, String username, String title, String subjectName, String bodyMessage, String documentName) {
        this.Elements = elementsList;
        this.Emailto = username;
        this.Title = title;
        this.SubjectName = subjectName;
        this.BodyMessage = bodyMessage;
        this.DocumentName = documentName;
    }
    /**
     * Same as the longer constructor but fixes DocumentName to "GenericProof".
     */
    public MessagesEmailAttachmentRequest(Integer notificationId, List<ExtendedPropertie> extendedProperties, List<MessageDetailElements> elementsList, String username, String title, String subjectName, String bodyMessage) {
        this.Elements = elementsList;
        this.Emailto = username;
        this.Title = title;
        this.SubjectName = subjectName;
        this.BodyMessage = bodyMessage;
        this.DocumentName = "GenericProof";
    }
}
