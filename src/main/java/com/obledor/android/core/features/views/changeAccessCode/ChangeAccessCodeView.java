/*
 * Callbacks for changing an access code and for loading access code types. This interface declares
 * a success method only for the change, which takes a ChangeAccessCodeOutput.
 */
package com.obledor.android.core.features.views.changeAccessCode;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;

public interface ChangeAccessCodeView extends BaseView {

    void onChangeAccessFailed(String message, ErrorObj errorObj);

    void onChangeAccessResult(ChangeAccessCodeOutput output);

    void onGetAccessCodeTypesFailed(String message, ErrorObj errorObj);
}
