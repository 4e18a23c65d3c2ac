/*
 * Callbacks for loading branches and branch details as spinner dictionary lists. The branch-list
 * failure also delivers an error object, while the details failure delivers only a message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.util.List;

public interface BranchesView extends BaseView {

    void onGetBranchSuccess(List<SpinnerDictionary> itens);
    void onGetBranchFailed(String errorMessage, ErrorObj error);

    void onGetBranchDetailsSuccess(List<SpinnerDictionary> itens);
    void onGetBranchDetailsFailed(String errorMessage);
}
