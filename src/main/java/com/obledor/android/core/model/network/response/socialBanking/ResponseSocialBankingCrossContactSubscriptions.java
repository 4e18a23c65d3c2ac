/*
 * Models the answer to a social-banking cross-contact subscription query as Gson reads it. The
 * outer object passes the common response fields to ResponseObject. Its JSON key "Result" holds a
 * nested result whose "SocialBankingCrossContactsList" is the list of SocialBankingCrossContacts
 * entries. Both levels are Serializable, so the whole tree can be written out together, and
 * callers reach the list through getResult().getSocialBankingCrossContactsList().
 */
package com.obledor.android.core.model.network.response.socialBanking;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingCrossContacts;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Which of the given contacts are subscribed to social banking.
 */
public class ResponseSocialBankingCrossContactSubscriptions extends ResponseObject implements Serializable {

    /**
     * Java serialization checks this value on read, so changing it makes previously serialized
     * instances of this class fail to load.
     */
    private static final long serialVersionUID = 1174842943935764562L;

    /**
     * Gson fills this from the "Result" key; if the key is missing or null the field stays null,
     * so callers of getResult() must check it before going further.
     */
    @SerializedName("Result")
    private ResponseSocialBankingCrossContactSubscriptionsResult result;

    /**
     * Passes the five shared fields to ResponseObject unchanged and keeps the result reference as
     * given, without copying it.
     */
    public ResponseSocialBankingCrossContactSubscriptions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseSocialBankingCrossContactSubscriptionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseSocialBankingCrossContactSubscriptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseSocialBankingCrossContactSubscriptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result; the fields inherited from ResponseObject do not appear.
        return "ResponseSocialBankingCrossContactSubscriptions{" +
                "result=" + result +
                '}';
    }

    public static class ResponseSocialBankingCrossContactSubscriptionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 7891121642541295201L;

        /**
         * For a body such as {"Result":{"SocialBankingCrossContactsList":[{...},{...}]}} this
         * holds two entries; an absent key leaves it null rather than empty.
         */
        @SerializedName("SocialBankingCrossContactsList")
        private List<SocialBankingCrossContacts> socialBankingCrossContactsList;

        public ResponseSocialBankingCrossContactSubscriptionsResult(List<ExtendedPropertie> extendedProperties, List<SocialBankingCrossContacts> socialBankingCrossContactsList) {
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
            return "ResponseSocialBankingCrossContactSubscriptionsResult{" +
                    "socialBankingCrossContactsList=" + socialBankingCrossContactsList +
                    '}';
        }
    }
}
