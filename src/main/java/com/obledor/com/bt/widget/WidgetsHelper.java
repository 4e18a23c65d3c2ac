package com.obledor.com.bt.widget;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.FavouriteOperationsHelper;

import java.util.HashMap;

/**
 * Holds the action a home-screen widget asked for until the private area can run it: either a
 * favourite to use or an account to open. The action lives in static fields, so it survives the
 * trip from the widget through splash and login in the same process, and it runs once.
 */
public class WidgetsHelper {

    private static Favourite pendingFavourite;
    private static PreLoginWidgets selectedAccountPreLoginWidgets;
    private static PreLoginWidgets pendingAccount;

    /**
     * The favourite replaces any pending action.
     */
    public static void setFavoriteAsAction(Favourite favourite) {
        pendingFavourite = favourite;
        pendingAccount = null;
    }

    public static void setSelectedAccountPreLoginWidgets(PreLoginWidgets preLoginWidgets) {
        selectedAccountPreLoginWidgets = preLoginWidgets;
    }

    /**
     * Opening the account last selected replaces any pending action.
     */
    public static void setCurrentAccountPreLoginWidgetsAsAction() {
        pendingAccount = selectedAccountPreLoginWidgets;
        pendingFavourite = null;
    }

    public static boolean haveWidgetActionPending() {
        return pendingFavourite != null || pendingAccount != null;
    }

    /**
     * Runs the pending action and clears it. An account opens on its transactions, with back
     * leading to the dashboard.
     */
    public static void executeActionPending(PrivateActivity activity) {
        Favourite favourite = pendingFavourite;
        PreLoginWidgets account = pendingAccount;
        pendingFavourite = null;
        pendingAccount = null;

        if (favourite != null) {
            FavouriteOperationsHelper.useFavourite(favourite, activity);
        } else if (account != null) {
            String accountNumber = account.getWidgetAccount() != null ? account.getWidgetAccount().getAccountNumber() : null;
            HashMap<String, Object> otherInfo = new HashMap<>();
            otherInfo.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
            otherInfo.put("NAVIGATION_BACK", "dashboardPage");
            MobileApplicationWorkFlow.parseGotoAction(activity, "currentAccountDetailsPage", new PageData(null, accountNumber, null, otherInfo));
        }
    }
}
