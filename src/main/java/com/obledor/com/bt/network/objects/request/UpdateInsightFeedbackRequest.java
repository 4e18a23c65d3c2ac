/*
 * Sends free-text feedback for one insight, named by its id.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateInsightFeedbackRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("InsightId")
    private String insightId;
    @Expose
    @SerializedName("Feedback")
    private String feedback;

    /**
     * No extended properties are passed, and the feedback text is not trimmed or length-checked.
     */
    public UpdateInsightFeedbackRequest(String insightId, String feedback) {
        this.insightId = insightId;
        this.feedback = feedback;
    }
}
