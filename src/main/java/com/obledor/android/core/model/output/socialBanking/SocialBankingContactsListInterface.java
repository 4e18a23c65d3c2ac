package com.obledor.android.core.model.output.socialBanking;

import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;

import java.util.List;

/**
 * Called once the phone contacts of the device have been read.
 */
public interface SocialBankingContactsListInterface {

    void onGetContactsFinished(List<PhoneContact> contactsList);
}
