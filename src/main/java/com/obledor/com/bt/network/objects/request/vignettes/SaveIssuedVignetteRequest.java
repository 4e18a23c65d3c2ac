/*
 * Built through Builder: each setter stores one value and returns the builder for chaining, and
 * build() passes the builder to the constructor, which copies the four values into the exposed
 * fields.
 */
package com.obledor.com.bt.network.objects.request.vignettes;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the vignettes issued between two dates to be saved and sent to an e-mail address.
 */
public class SaveIssuedVignetteRequest extends RequestObject {

    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("Email")
    private String email;
    /**
     * The field is named notify but is written under NotificationByEmail. If never set it is
     * false, and it is still sent because it is a primitive.
     */
    @Expose
    @SerializedName("NotificationByEmail")
    private boolean notify;

    /**
     * Copies the values at construction, so setter calls made on the builder after build() do not
     * alter a request that has already been built.
     */
    public SaveIssuedVignetteRequest(Builder builder) {
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.email = builder.email;
        this.notify = builder.notify;
    }

    public static class Builder {
        private String startDate;
        private String endDate;
        private String email;
        private boolean notify;

        public Builder setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setNotify(boolean notify) {
            this.notify = notify;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values. Dates and e-mail that
         * were never set stay null.
         */
        public SaveIssuedVignetteRequest build() {
            return new SaveIssuedVignetteRequest(this);
        }
    }
}
