package com.obledor.android.core.model.output.defineSecurityQuestions;

import com.obledor.android.core.model.output.BaseOutput;

public class DefineSecurityQuestionsOutput extends BaseOutput {
}
