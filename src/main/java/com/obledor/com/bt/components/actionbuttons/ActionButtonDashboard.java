/*
 * Action button that sends the user to the dashboard by passing the "dashboardPage" action to the
 * app workflow.
 */
package com.obledor.com.bt.components.actionbuttons;

import android.content.Context;
import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;

@ActionButtonResources(textRes = R.string.menu_homepage,imgRes = R.drawable.ic_menu_homepage_active)
public class ActionButtonDashboard extends BaseActionButton {

    public ActionButtonDashboard(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            // Casts the context to BaseActivity, so the button must be created with a BaseActivity
            // as its context, or the click throws ClassCastException.
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getContext(), "dashboardPage", null);
        } finally {
            Callback.onClick_exit();
        }
    }
}
