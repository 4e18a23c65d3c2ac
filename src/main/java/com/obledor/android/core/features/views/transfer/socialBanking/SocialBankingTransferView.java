/*
 * Callback contract for social banking transfers: permission problems, loading contacts with their
 * cross contact subscriptions, adding a contact, loading international dialling codes and the
 * transfer itself. Apart from the two permission methods, each step has a success/failure pair.
 * Loading and adding contacts both return the same contacts output, so the view can refresh its
 * list the same way either way.
 */
package com.obledor.android.core.features.views.transfer.socialBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.countryCodes.SocialBankingInternationalCodesOutput;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

public interface SocialBankingTransferView extends BaseView {

    /**
     * Both permission callbacks pass the list of permissions concerned: this one when mandatory
     * permissions fail, the next when the user revokes one.
     */
    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    void userInvalidateMandatoryPermission(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    void onSocialBankingCrossContactSubscriptionsFailed(String errorMessage, ErrorObj errorObj);

    void onSocialBankingCrossContactSubscriptionsSuccess(SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput);

    void onAddContactError(String errorMessage, ErrorObj errorObj);

    void onAddContactSuccess(SocialBankingContactsWithCrossContactOutput socialBankingContactsWithCrossContactOutput);

    void onGetInternationalCodesSuccess(SocialBankingInternationalCodesOutput socialBankingInternationalCodesOutput);

    void onGetInternationalCodesError(String errorMessage, ErrorObj errorObj);

    /**
     * Transfer outcome uses the BaseTransactionOutput shared with the other transfer views.
     */
    void onSocialBankingTransferSuccess(BaseTransactionOutput baseTransactionOutput);

    void onSocialBankingTransferFailed(String errorMessage, ErrorObj errorObj);
}
