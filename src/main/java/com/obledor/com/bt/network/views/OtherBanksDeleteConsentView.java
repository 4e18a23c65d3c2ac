/*
 * Callbacks for deleting a consent: success returns a DeleteConsentsResult paired with a BankItem
 * key, and failure returns a message with an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.network.objects.responses.psd2.manage.unlink.DeleteConsentsResult;

public interface OtherBanksDeleteConsentView extends BaseView {
    void onDeleteConsentSuccess(DeleteConsentsResult deleteConsentResult, BankItem key);

    void onDeleteConsentFail(String customMessage, ErrorObj error);
}
