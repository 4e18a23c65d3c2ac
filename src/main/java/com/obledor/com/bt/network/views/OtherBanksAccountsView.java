/*
 * Declares how an accounts screen receives its list of OtherBankItem on success, or a message and
 * error object on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBankItem;

import java.util.List;

public interface OtherBanksAccountsView extends BaseView {

    void onGetAccountsSuccess(List<OtherBankItem> accounts);

    void onGetAccountsFail(String message, ErrorObj error);
}
