/*
 * Declares the outcomes of loading a user's login questions: a failure with a message and
 * ErrorObj, a ResponseUserLoginQuestions on success, and a separate permission failure that also
 * carries a list of permission strings.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;

import java.util.List;

public interface UserLoginQuestionsView extends BaseView {

    void onGetUserLoginQuestionsFailed(String errorMessage, ErrorObj errorObj);

    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissionsList);

    void onGetUserLoginQuestionsSuccess(ResponseUserLoginQuestions responseUserLoginQuestions);
}
