/*
 * Turns one of three integer state codes into a view's visibility and enabled flag, so a dashboard
 * button's look is set with one call.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DashboardButtonStateHelper {
    public static final int DEFAULT = 0;
    public static final int HIDE = 1;
    public static final int DISABLED = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DashboardButtonState {

    }


    public static void setButtonsState(View view, @DashboardButtonState int state) {
        switch (state) {
            case DEFAULT:
                view.setVisibility(View.VISIBLE);
                view.setEnabled(true);
                break;

            // HIDE only sets GONE and keeps the enabled flag as it was; a value outside the three
            // constants leaves the view untouched.
            case HIDE:
                view.setVisibility(View.GONE);
                break;

            case DISABLED:
                view.setVisibility(View.VISIBLE);
                view.setEnabled(false);
                break;
        }
    }
}
