/*
 * Callbacks for loading the reasons list in the forgetData package, delivered as a
 * GetReasonsOutput or as a message with ErrorObj.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;

public interface GetReasonsView extends BaseView {

    void onGetReasonsFailed(String errorMessage, ErrorObj errorObj);

    void onGetReasonsSuccess(GetReasonsOutput getReasonsOutput);
}
