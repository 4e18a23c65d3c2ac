package com.obledor.android.core.features.views.quickActions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;

import java.util.ArrayList;

/**
 * Declares results for quick actions. Saving the list and updating an action each report a boolean
 * with a message, and the two getters deliver ArrayLists of QuickAction, the selected ones or all
 * of them. No ErrorObj appears here.
 */
public interface QuickActionsView extends BaseView {

    void onSetQuickActionsListResult(boolean result, String message);

    void onGetSelectedQuickActions(ArrayList<QuickAction> quickActionList);

    void onGetAllQuickActions(ArrayList<QuickAction> quickActionList);

    void onUpdateQuickActionResult(boolean result, String message);
}
