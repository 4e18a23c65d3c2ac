/*
 * Callbacks delivering a branches request result: a failure message with ErrorObj, or the
 * ResponseBranches object on success.
 */
package com.obledor.android.core.features.views.branches;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

public interface BranchesView extends BaseView {

    void onBranchesFailed(String errorMessage, ErrorObj errorObj);

    void onBranchesSuccess(ResponseBranches responseBranches);
}
