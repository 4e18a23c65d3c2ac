/*
 * Sends a list of consent options under the Options key, each option with a name, a code and a
 * selected flag. The outer class only holds the list. The caller builds each item through the
 * nested class constructor, and items have no getters or setters.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GdprSaveDetailsRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("Options")
    private List<GDPRSaveDetailsRequestItem> GDPRSaveDetailsRequestItems;

    public GdprSaveDetailsRequest(List<GDPRSaveDetailsRequestItem> GDPRSaveDetailsRequestItems) {
        this.GDPRSaveDetailsRequestItems = GDPRSaveDetailsRequestItems;
    }


    public static class GDPRSaveDetailsRequestItem {

        @Expose
        @SerializedName("OptionName")
        private String optionName;
        /**
         * This JSON key, isSelected, starts with a lower-case letter, unlike the other keys in
         * this item.
         */
        @Expose
        @SerializedName("isSelected")
        private boolean isSelected;
        @Expose
        @SerializedName("OptionCode")
        private String OptionCode;


        public GDPRSaveDetailsRequestItem(String optionName, boolean isSelected, String optionCode) {
            this.optionName = optionName;
            this.isSelected = isSelected;
            OptionCode = optionCode;
        }

    }
}
