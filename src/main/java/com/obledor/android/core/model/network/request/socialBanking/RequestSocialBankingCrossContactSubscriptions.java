/*
 * Wraps a list of SocialBankingCrossContacts, sent under the JSON key
 * SocialBankingCrossContactsList, together with the extended properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.socialBanking;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingCrossContacts;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestSocialBankingCrossContactSubscriptions extends RequestObject implements Serializable {

    private static final long serialVersionUID = 8491259930048953137L;

    /**
     * Gson writes each element from SocialBankingCrossContacts' own fields, and an empty list is
     * sent as an empty array.
     */
    @SerializedName("SocialBankingCrossContactsList")
    private List<SocialBankingCrossContacts> socialBankingCrossContactsList;

    /**
     * The list reference is stored, not copied, so adding to the caller's list afterwards changes
     * what this request sends.
     */
    public RequestSocialBankingCrossContactSubscriptions(List<ExtendedPropertie> extendedProperties, List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
        super(extendedProperties);
        this.socialBankingCrossContactsList = socialBankingCrossContactsList;
    }

    public List<SocialBankingCrossContacts> getSocialBankingCrossContactsList() {
        return socialBankingCrossContactsList;
    }

    public void setSocialBankingCrossContactsList(List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
        this.socialBankingCrossContactsList = socialBankingCrossContactsList;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, normally as [a, b] using each element's
        // toString.
        return "RequestSocialBankingCrossContactSubscriptions{" +
                "socialBankingCrossContactsList=" + socialBankingCrossContactsList +
                '}';
    }
}
