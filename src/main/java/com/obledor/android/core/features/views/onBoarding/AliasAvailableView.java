/*
 * Declares the outcomes of an alias availability check: failure details, or a GenericOutput on
 * success.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface AliasAvailableView extends BaseView {

    void onAliasAvailableFailed(String errorMessage, ErrorObj errorObj);

    void onAliasAvailableSuccess(GenericOutput genericOutput);
}
