/*
 * Sends a numeric rating for one insight, named by its id.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateInsightRatingRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("InsightId")
    private String insightId;
    @Expose
    @SerializedName("Rating")
    private int rating;

    /**
     * The rating is stored with no range check, so any int, negative ones included, is written.
     */
    public UpdateInsightRatingRequest(String insightId, int rating) {
        this.insightId = insightId;
        this.rating = rating;
    }
}
