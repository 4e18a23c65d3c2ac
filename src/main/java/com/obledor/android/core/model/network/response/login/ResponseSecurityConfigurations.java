/*
 * Holds the answer that says which security steps are on. The envelope goes to ResponseObject, and
 * the JSON key "Result" fills a nested ResponseSecurityConfigurationsResult with three boxed
 * Boolean flags. Each flag is true, false, or null when the server omits its key, so callers need
 * a null check before unboxing. Both classes are Serializable with fixed version numbers.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Security features switched on for the app.
 */
public class ResponseSecurityConfigurations extends ResponseObject implements Serializable {

    /**
     * Serialization version. Instances written under another value will not read back.
     */
    private static final long serialVersionUID = -2800082103214926425L;

    /**
     * Bound to the JSON key "Result"; it stays null if the answer has no such key.
     */
    @SerializedName("Result")
    private ResponseSecurityConfigurationsResult result;

    /**
     * Hands the envelope values to ResponseObject and stores the result unchanged.
     */
    public ResponseSecurityConfigurations(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseSecurityConfigurationsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseSecurityConfigurationsResult getResult() {
        return result;
    }

    public void setResult(ResponseSecurityConfigurationsResult result) {
        this.result = result;
    }

    /**
     * Shows only the result; the superclass fields are not printed.
     */
    @Override
    public String toString() {
        return "ResponseSecurityConfigurations{" +
                "result=" + result +
                '}';
    }

    public static class ResponseSecurityConfigurationsResult extends ResponseResultObject implements Serializable {

        /**
         * Separate serialization version for the nested result class.
         */
        private static final long serialVersionUID = 4473425161659539374L;

        /**
         * The three flags map one to one to the JSON keys MultiStepEnable, QuestionEnable and
         * QuestionsPasswordRecoveryEnable. Nothing here links them, so any combination of values
         * can arrive.
         */
        @SerializedName("MultiStepEnable")
        private Boolean multiStepEnable;

        @SerializedName("QuestionEnable")
        private Boolean questionEnable;

        @SerializedName("QuestionsPasswordRecoveryEnable")
        private Boolean questionsPasswordRecoveryEnable;

        /**
         * extendedProperties goes to ResponseResultObject, and the three flags are stored as
         * passed, nulls included.
         */
        public ResponseSecurityConfigurationsResult(List<ExtendedPropertie> extendedProperties, Boolean multiStepEnable, Boolean questionEnable, Boolean questionsPasswordRecoveryEnable) {
            super(extendedProperties);
            this.multiStepEnable = multiStepEnable;
            this.questionEnable = questionEnable;
            this.questionsPasswordRecoveryEnable = questionsPasswordRecoveryEnable;
        }

        /**
         * Returns the Boolean as stored. Boolean.TRUE.equals(getMultiStepEnable()) treats null as
         * off without risking a NullPointerException.
         */
        public Boolean getMultiStepEnable() {
            return multiStepEnable;
        }

        public Boolean getQuestionEnable() {
            return questionEnable;
        }

        public Boolean getQuestionsPasswordRecoveryEnable() {
            return questionsPasswordRecoveryEnable;
        }

        public void setMultiStepEnable(Boolean multiStepEnable) {
            this.multiStepEnable = multiStepEnable;
        }

        public void setQuestionEnable(Boolean questionEnable) {
            this.questionEnable = questionEnable;
        }

        public void setQuestionsPasswordRecoveryEnable(Boolean questionsPasswordRecoveryEnable) {
            this.questionsPasswordRecoveryEnable = questionsPasswordRecoveryEnable;
        }

        /**
         * With the flags true, false and null this gives multiStepEnable=true,
         * questionEnable=false, questionsPasswordRecoveryEnable=null.
         */
        @Override
        public String toString() {
            return "ResponseSecurityConfigurationsResult{" +
                    "multiStepEnable=" + multiStepEnable +
                    ", questionEnable=" + questionEnable +
                    ", questionsPasswordRecoveryEnable=" + questionsPasswordRecoveryEnable +
                    '}';
        }
    }
}
