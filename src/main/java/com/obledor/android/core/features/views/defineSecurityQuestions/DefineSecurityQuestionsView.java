/*
 * Callbacks for defining security questions: one pair for loading the recover question group and
 * one for submitting the chosen questions. Each failure takes a message and ErrorObj.
 */
package com.obledor.android.core.features.views.defineSecurityQuestions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;

public interface DefineSecurityQuestionsView extends BaseView {

    void onDefineRecoverQuestionsFailed(String errorMessage, ErrorObj errorObj);

    void onDefineRecoverQuestionsSuccess(DefineSecurityQuestionsOutput defineSecurityQuestionsOutput);

    /**
     * Success passes a RecoverQuestionGroupOutput, which is distinct from the
     * DefineSecurityQuestionsOutput of the submit step.
     */
    void onGetRecoverQuestionsGroupSuccess(RecoverQuestionGroupOutput recoverQuestionGroupOutput);

    void onGetRecoverQuestionsGroupFailed(String errorMessage, ErrorObj errorObj);
}
