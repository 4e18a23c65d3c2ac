/*
 * Holds the customer's phone contacts after they have been matched against social banking
 * subscriptions, passed in already built instead of read from a response.
 */
package com.obledor.android.core.model.output.socialBanking;

import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Phone contacts of the customer matched against the social banking subscriptions.
 */
public class SocialBankingContactsWithCrossContactOutput extends BaseOutput {

    private List<PhoneContact> phoneContacts;

    /**
     * Sets none of the base fields, and keeps the caller's list by reference, null included.
     */
    public SocialBankingContactsWithCrossContactOutput(List<PhoneContact> phoneContacts) {
        this.phoneContacts = phoneContacts;
    }

    public List<PhoneContact> getPhoneContacts() {
        return phoneContacts;
    }

    @Override
    public String toString() {
        return "SocialBankingContactsWithCrossContactOutput{" +
                "phoneContacts=" + phoneContacts +
                '}';
    }
}
