/*
 * Models a JSON reply whose "Result" object holds a "Questions" list of generic items, alongside
 * the shared reply fields kept by ResponseObject. The outer class carries the result. The nested
 * result class carries the list plus the extended properties kept by ResponseResultObject. Gson
 * maps each annotated field from the JSON key named in its annotation. Both classes are
 * Serializable, so the whole reply can be passed as one object.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Security questions the customer can choose from.
 */
public class ResponseRecoverQuestionGroup extends ResponseObject implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3095678483906000391L;

    /**
     * Gson leaves this null when the JSON has no "Result" key, so callers check it before calling
     * getQuestions on it.
     */
    @SerializedName("Result")
    private ResponseRecoverQuestionGroupResult result;

    public ResponseRecoverQuestionGroup(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseRecoverQuestionGroupResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseRecoverQuestionGroupResult getResult() {
        return result;
    }

    public void setResult(ResponseRecoverQuestionGroupResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result; the inherited fields handed to super in the constructor do not
        // appear.
        return "ResponseRecoverQuestionGroup{" +
                "result=" + result +
                '}';
    }

    public static class ResponseRecoverQuestionGroupResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6349008082935784643L;

        @SerializedName("Questions")
        private List<GenericItem> questions;

        public ResponseRecoverQuestionGroupResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> questions) {
            super(extendedProperties);
            // Stores the caller's list itself, not a copy, and getQuestions returns that same
            // reference.
            this.questions = questions;
        }

        public List<GenericItem> getQuestions() {
            return questions;
        }

        public void setQuestions(List<GenericItem> questions) {
            this.questions = questions;
        }

        @Override
        public String toString() {
            return "ResponseRecoverQuestionGroupResult{" +
                    "questions=" + questions +
                    '}';
        }
    }
}
