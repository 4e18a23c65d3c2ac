/*
 * Callbacks for the bank-list screen: a presenter reports either a loaded list of BankItem with
 * its Resources, or a failure with a message and an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.obledor.com.bt.network.objects.responses.requestloan.Resources;

import java.util.List;

public interface OtherBanksBanksView extends BaseView {
    void onGetBanksSuccess(List<BankItem> banks, Resources resourcesArgs);

    void onGetBanksFail(String customMessage, ErrorObj error);
}
