/*
 * Declares the outcomes of selecting a profile: failure details, or a ResponseSelectProfile on
 * success.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;

public interface SelectProfileView extends BaseView {

    void onSelectProfileFailed(String errorMessage, ErrorObj error);

    void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile);
}
