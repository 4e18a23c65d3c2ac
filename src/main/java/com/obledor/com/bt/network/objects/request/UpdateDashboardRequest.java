/*
 * Builds a request that changes the dashboard visibility of one item, identified by a number, by
 * wrapping a single DashboardVisibility entry in a list sent under the DashboardVisiblity key.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpdateDashboardRequest extends RequestObject{

    @SerializedName("DashboardVisiblity")
    private List<DashboardVisibility> dashboardvisiblityList;

    /**
     * No extended properties are passed here, so RequestObject's no-argument constructor runs
     * implicitly. A new request starts with exactly one entry; callers needing several entries
     * replace the list through setDashboardVisibility.
     */
    public UpdateDashboardRequest(String number, boolean visibility){
        DashboardVisibility dashboardVisibility = new DashboardVisibility();
        dashboardVisibility.setNumber(number);
        dashboardVisibility.setVisibility(visibility);
        // A fresh ArrayList for each instance, so adding to one request's list never touches
        // another's.
        this.dashboardvisiblityList = new ArrayList<>();
        this.dashboardvisiblityList.add(dashboardVisibility);
    }

    public List<DashboardVisibility> getDashboardVisibility() {
        return dashboardvisiblityList;
    }

    public void setDashboardVisibility(List<DashboardVisibility> dashboardvisiblityList) {
        this.dashboardvisiblityList = dashboardvisiblityList;
    }

    public static class DashboardVisibility {

        @SerializedName("Number")
        private String number;
        /**
         * Written as IsVisible, although its setter is named setVisibility.
         */
        @SerializedName("IsVisible")
        private boolean isVisible;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisibility(boolean visibility) {
            this.isVisible = visibility;
        }
    }
}
