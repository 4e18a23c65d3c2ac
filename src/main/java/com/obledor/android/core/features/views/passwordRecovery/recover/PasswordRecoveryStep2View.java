/*
 * Declares the outcomes of validating recovery questions: failure details, or a boxed Boolean on
 * success rather than a response object.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface PasswordRecoveryStep2View extends BaseView {

    void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj errorObj);

    void onValidateRecoverQuestionsSuccess(Boolean result);
}
