/*
 * Drives a home screen widget that shows up to two account cards and two favourites, fed by
 * PreLoginWidgetsPresenter and drawn through one shared RemoteViews. onUpdate rebuilds the views
 * and wires every click to a broadcast back to this class that carries an action code. It then
 * either asks the presenter for fresh data or redraws from the static caches. onReceive reads that
 * code: with no accounts cached it stores the request in delayRequest and reloads, and the
 * presenter callbacks replay it through redirectProdIfNeed or redirectFavIfNeed once data arrives.
 * Accounts, favourites, widget ids and the card index live in static fields, so they outlast the
 * provider instance that received a given broadcast.
 */
package com.obledor.com.bt.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.splashscreen.SplashScreenActivity;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.ImagePersonalizationUtils;
import com.obledor.com.bt.utils.UnitConverterClass;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Acts both as the Moxy view of the presenter and as its listener, so results arrive through two
 * sets of callbacks below: some only clear loading flags, others store data, redraw and push the
 * views.
 */
public class SystemWidget extends MvpAppWidgetProvider implements PreLoginWidgetsView, PreLoginWidgetsPresenter.SystemWidgetsListener {

    /**
     * This is used to set the action of the widget, for example when the user presses one of the buttons
     */
    public static String WIDGET_UPDATE_ACTION = "WIDGET_UPDATE_ACTION";
    /**
     * Extra keys put on the intents that open SplashScreenActivity; the first holds a screen name
     * or an empty string, the second the chosen Favourite.
     */
    public static final String OPEN_FROM_WIDGETS = "OPEN_FROM_WIDGETS";
    public static final String OPEN_FROM_WIDGETS_FAVOURITE = "OPEN_FROM_WIDGETS_FAVOURITE";

    /**
     * Action codes stored under WIDGET_UPDATE_ACTION in the click broadcasts and switched on in
     * onReceive; they must stay distinct, and none may be 0, because 0 means no action.
     */
    public static final int SHOW_WIDGET_ACTION_1 = 459786;
    public static final int SHOW_WIDGET_ACTION_2 = 364875 ;
    public static final int SHOW_PREVIOUS_ACCOUNT_ACTION = 495863;
    public static final int SHOW_NEXT_ACCOUNT_ACTION = 293847;
    public static final int SHOW_WIDGET_ACTION_3 = 695314 ;
    public static final int SHOW_WIDGET_ACTION_4 = 796542 ;
    public static final int RELOAD = 351238 ;
    public static final int OPEN_APP_WIDGET_ACTION = 351237 ;
    public static final int OPEN_APP_WIDGET_ACTION_2 = 351299 ;
    public static final int OPEN_APP_WIDGET_ACTION_EMPTY = 351234;
    public static final int OPEN_APP_DEFAULT_SCREEN = 351235 ;
    public static final int OPEN_APP_QUICK_ACTIONS_SCREEN = 351236 ;

    private static final String TAG = "SystemWidget.class.getSimpleName()";

    /**
     * Set at the top of onReceive and onUpdate; the drawing, redirect and navigation helpers read
     * this field, so they only work after one of those has set it.
     */
    private Context context;
    /**
     * Views for every widget instance, created anew in each onUpdate; the helpers change this one
     * object and then push it to all ids in appWidgetIds.
     */
    private RemoteViews remoteViews;

    /**
     * Array of id of visible widgets
     */
    private static int[] appWidgetIds;

    /**
     * Manager of appwidgets
     */
    private static AppWidgetManager appWidgetManager;

    /**
     * Accounts kept after filtering, or null until the first successful load; onReceive treats
     * null as no data and postpones the click.
     */
    private static List<PreLoginWidgets> widgets;
    /**
     * Favourites from the last successful load; the filtered list is set to this same list when it
     * is drawn.
     */
    private static ArrayList<Favourite> favouriteArrayList;
    private static ArrayList<Favourite> filteredFavouriteArrayList;

    /**
     * Index of the account drawn in the first card; the previous and next clicks change it,
     * wrapping at both ends, and tryUpdateAccountWidgetsCard resets it to 0 if the list shrank
     * below it.
     */
    private static int cardToPresent = 0;

    /**
     * Filled by the generated PresentersBinder, which creates a new PreLoginWidgetsPresenter and
     * assigns it here.
     */
    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;

    private static int delayRequest = 0; // action to run once the widget data has been loaded, 0 if none
    /**
     * When false, buildRemoteViews redraws from cached data instead of asking the presenter;
     * navigation clicks clear it, RELOAD sets it, and onUpdate sets it back to true after each
     * build.
     */
    private boolean needServerCall = true;

    public SystemWidget() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored first because the redirect helpers and the drawing code read the field, not this
        // parameter.
        this.context = context;
        int action;
        // without loaded data the requested action is postponed and a reload is performed first
        if (widgets == null) {
            // Keeps the clicked action, or 0 when the broadcast has none, for redirectProdIfNeed
            // or redirectFavIfNeed to replay after the reload.
            delayRequest = intent.getIntExtra(WIDGET_UPDATE_ACTION, 0);
            action = RELOAD;
            // Screens that need no account data open at once, while the reload still runs.
            if (openScreenWithoutData(context, delayRequest)) {
                // Cleared so a callback does not open the same screen a second time.
                delayRequest = 0;
            }
        } else {
            // Data is present, so any older postponed action is dropped and this click runs now.
            delayRequest = 0;
            action = intent.getIntExtra(WIDGET_UPDATE_ACTION, 0);
        }
        // The navigation cases clear needServerCall before super.onReceive, so any onUpdate
        // reached during this broadcast redraws from cache instead of fetching again.
        switch (action) {
            case SHOW_WIDGET_ACTION_1:
                goToFavouriteFromPosition(context,0);
                needServerCall = false;
                break;
            case SHOW_WIDGET_ACTION_2:
                goToFavouriteFromPosition(context, 1);
                needServerCall = false;
                break;
            case SHOW_PREVIOUS_ACCOUNT_ACTION:
                if( widgets != null ) {
                    // Steps back and wraps: with three accounts, index 0 becomes -1 and then 2.
                    cardToPresent--;
                    if (cardToPresent < 0) {
                        cardToPresent = widgets.size() - 1;
                    }
                    needServerCall = false;
                }
                break;
            case SHOW_NEXT_ACCOUNT_ACTION:
                if( widgets != null ) {
                    // Steps forward and wraps: with three accounts, index 2 becomes (2 + 1) % 3 =
                    // 0.
                    cardToPresent = (cardToPresent + 1) % widgets.size();
                }
                needServerCall = false;
                break;
            case SHOW_WIDGET_ACTION_3:
                goToFavouriteFromPosition(context,2);
                needServerCall = false;
                break;
            case SHOW_WIDGET_ACTION_4:
                goToFavouriteFromPosition(context, 3);
                needServerCall = false;
                break;
            case RELOAD:
                // Makes buildRemoteViews ask the presenter again for both accounts and favourites.
                needServerCall = true;
                break;
            case OPEN_APP_WIDGET_ACTION:
                goToApp(context, false);
                needServerCall = false;
                break;
            case OPEN_APP_WIDGET_ACTION_2:
                goToApp(context, true);
                needServerCall = false;
                break;
            case OPEN_APP_WIDGET_ACTION_EMPTY:
            case OPEN_APP_DEFAULT_SCREEN:
            case OPEN_APP_QUICK_ACTIONS_SCREEN:
                // These screens need no account data, so they open directly; this case is reached
                // only with data cached, since otherwise action was set to RELOAD and the screen
                // already opened above.
                openScreenWithoutData(context, action);
                needServerCall = false;
                break;
        }
        // Runs after the switch, so the flags and the stored request are set before the base class
        // handles the broadcast.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetMngr, int[] appWidgetIdsArg) {
        super.onUpdate(context, appWidgetMngr, appWidgetIdsArg);

        this.context = context;
        appWidgetManager = appWidgetMngr;

        // The ids are read from the manager for every instance of this provider rather than taken
        // from the argument, and the click intents built below embed them.
        appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, SystemWidget.class));

        // A new RemoteViews each time, so every click handler and visibility has to be set again
        // before the final push.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        initializeDatabase();
        // Must come after appWidgetIds is set, because each click intent carries the ids.
        actionButtonsPendingIntents(context);
        // Registers this instance as listener before buildRemoteViews sends any request, so the
        // results reach it.
        preLoginWidgetsPresenter.setSystemWidgetsInterface(this);
        buildRemoteViews();
        loadPendingIntentOnToolbar();
        // Pushes the click handlers together with either the loading state or the cached data.
        appWidgetManagerUpdate();
        needServerCall = true;
    }

    private void buildRemoteViews(){
        // The hash of the class object serves as the component tag for every request built below.
        BaseInput baseInput = new BaseInput(SystemWidget.class.hashCode(), null);

        // With the feature on and a fetch wanted, the loading flag is raised first so the spinner
        // shows until a callback clears it; otherwise the cards are redrawn from the cached list.
        if (ConfigData.isProductsWidgetsEnabled() && needServerCall) {
            showLoadingProducts = true;
            showMyLoading();
            if (TextUtils.isEmpty(ConfigData.getCookiesList()))   // user isn't logged in
            {
                WidgetsInput widgetsInput = new WidgetsInput(baseInput.getComponentTag(),
                        baseInput.getExtendedProperties(),
                        null);

                preLoginWidgetsPresenter.getWidgets(widgetsInput);
            } else // user has stored session cookies
            {
                preLoginWidgetsPresenter.getWidgetsWithLogin(baseInput);
            }
        } else {
            updateAccountsUi();
        }

        // Same choice for favourites: a stored cookie list selects the logged-in request, an empty
        // one the anonymous request.
        if (ConfigData.isFavouritesWidgetsEnabled() && needServerCall) {
            showLoadingFavorits = true;
            showMyLoading();
            if (TextUtils.isEmpty(ConfigData.getCookiesList()))   // user isn't logged in
            {
                WidgetsInput widgetsInput = new WidgetsInput(baseInput.getComponentTag(),
                        baseInput.getExtendedProperties(),
                        null);

                preLoginWidgetsPresenter.getFavourites(widgetsInput);
            } else // user has stored session cookies
            {
                preLoginWidgetsPresenter.getFavouritesWithLogin(baseInput);
            }
        } else {
            updateFavouritesUi();
        }
    }



    /**
     * Wires the toolbar to open the default screen and the reload button to force a fetch; both
     * clicks go through onReceive rather than starting anything directly.
     */
    private void loadPendingIntentOnToolbar(){
        Intent openAppIntent = new Intent(context, SystemWidget.class);
        openAppIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        openAppIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        openAppIntent.putExtra(WIDGET_UPDATE_ACTION, OPEN_APP_DEFAULT_SCREEN);

        // Each click intent in this class uses its own request code, because intents that differ
        // only in extras count as the same PendingIntent, and a shared code would make one button
        // fire another button's action.
        PendingIntent openAppAction = PendingIntent.getBroadcast(context, 126, openAppIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.widget_toolbar_ll, openAppAction);

        Intent reloadIntent = new Intent(context, SystemWidget.class);
        reloadIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        reloadIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        reloadIntent.putExtra(WIDGET_UPDATE_ACTION, RELOAD);

        PendingIntent reloadAction = PendingIntent.getBroadcast(context,30, reloadIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.reload, reloadAction);

    }
    /**
     * Synchronized with the loading helpers so two pushes of the shared views do not interleave;
     * it depends on appWidgetIds and appWidgetManager set in onUpdate.
     */
    private synchronized void appWidgetManagerUpdate() {
        for (int widgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    /**
     * Creates the database helper only when none exists yet, then sets the project endpoint from
     * the configuration on every update.
     */
    private void initializeDatabase() {
            if (SessionInformation.getSingleton().getDatabaseHelper() == null) {
                SessionInformation.getSingleton().initDatabaseHelper();

            }
            LocaleUtils.getCurrentLocale();
        SessionInformation.getSingleton().setProjectEndpoint(ConfigData.getProjectEndPoint());
    }

    @Override
    public void onGetPreLoginWidgetsSuccessInterface(ArrayList<PreLoginWidgets> widgetsArg) {
        try {
            // Without ids there is nothing to draw on, so the cache is left as it was.
            if (widgetsArg != null && appWidgetIds!= null) {

                // The bank answers every product widget; only those set to show on the home
                // screen are kept, so a "before login only" one stays off it.
                widgets = new ArrayList<>();
                for (PreLoginWidgets widget : widgetsArg) {
                    if (widget.getVisibleInSystemWidget()) {
                        widgets.add(widget);
                    }
                }
                updateAccountsUi();
                for (int widgetId : appWidgetIds) {
                    appWidgetManager.updateAppWidget(widgetId, remoteViews);
                }
            }

            // Runs even when nothing was drawn, so a postponed open click is not left waiting.
            redirectProdIfNeed();
        }catch (Exception e){

        }
    }

    @Override
    public void onGetPreLoginWidgetsFailedInterface(String message, ErrorObj error) {
        try{
            updateAccountsEmptyView();
            appWidgetManagerUpdate();
            redirectProdIfNeed();
        }catch (Exception ignore){

        }
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccessInterface(ArrayList<Favourite> arrayList) {
        redirectFavIfNeed();
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailedInterface(String message, ErrorObj error) {
        // Shows and pushes the favourites empty view, then replays any postponed favourite click.
        showFavouritesEmptyView();
        appWidgetManagerUpdate();
        redirectFavIfNeed();
    }

    @Override
    public void onGetFavouritesIdWidgetsSuccessInterface(ArrayList<String> arrayList) {
        // Clears the favourites loading flag, redraws from the cached list and pushes, then
        // replays a postponed favourite click.
        showLoadingFavorits = false;
        updateFavouritesUi();
        appWidgetManagerUpdate();
        redirectFavIfNeed();
    }

    /**
     * Replays a postponed open-account click once account data has arrived, clearing delayRequest
     * so it runs once; other codes are left for redirectFavIfNeed.
     */
    private void redirectProdIfNeed(){
        switch (delayRequest){
            case OPEN_APP_WIDGET_ACTION:
                goToApp(context,false);
                delayRequest = 0;
                break;
            case OPEN_APP_WIDGET_ACTION_2:
                goToApp(context,true);
                delayRequest = 0;
                break;
        }
    }

    /**
     * Counterpart for favourites: only the first two favourite actions are replayed, and
     * delayRequest is cleared after each.
     */
    private void redirectFavIfNeed(){
        switch (delayRequest){
            case SHOW_WIDGET_ACTION_1:
                goToFavouriteFromPosition(context,0);
                delayRequest = 0;
                break;
            case SHOW_WIDGET_ACTION_2:
                goToFavouriteFromPosition(context,1);
                delayRequest = 0;
                break;
        }
    }

    /**
     * The spinner is shown and pushed while either load is pending.
     */
    private synchronized void showMyLoading(){
        if(showLoadingProducts || showLoadingFavorits) {
            remoteViews.setViewVisibility(R.id.progress_bar_ll, View.VISIBLE);
            appWidgetManagerUpdate();
        }
    }

    /**
     * Hidden only when both flags are false; if products are done but favourites are still
     * loading, nothing changes.
     */
    private synchronized void hideMyLoading(){
        if(!showLoadingProducts && !showLoadingFavorits) {
            remoteViews.setViewVisibility(R.id.progress_bar_ll, View.GONE);
            appWidgetManagerUpdate();

        }
    }

    /**
     * Does nothing when the position has no filtered favourite, for example position 2 with two
     * favourites; otherwise the favourite is stored in WidgetsHelper and also passed as an extra.
     */
    private void goToFavouriteFromPosition(Context context, int position){
        if(filteredFavouriteArrayList != null && filteredFavouriteArrayList.size() > 0 && position < filteredFavouriteArrayList.size()){
            Intent widgetIntent = new Intent(context, SplashScreenActivity.class);
            WidgetsHelper.setFavoriteAsAction(filteredFavouriteArrayList.get(position));
            // A new task is required because the activity is started from a receiver context, not
            // from an activity.
            widgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // An empty screen name marks the launch as coming from the widget without naming a
            // screen.
            widgetIntent.putExtra(OPEN_FROM_WIDGETS, "");
            widgetIntent.putExtra(OPEN_FROM_WIDGETS_FAVOURITE, filteredFavouriteArrayList.get(position));

            widgetIntent.setAction(Intent.ACTION_MAIN);
            widgetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(widgetIntent);
        }
    }

    private void goToWidgetsSettingsScreen(Context context){
        Intent widgetIntent = new Intent(context, SplashScreenActivity.class);
        widgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        widgetIntent.putExtra(OPEN_FROM_WIDGETS, "widgetsPage");

        context.startActivity(widgetIntent);
    }

    private void goToQuickActionsScreen(Context context){
        Intent widgetIntent = new Intent(context, SplashScreenActivity.class);
        widgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        widgetIntent.putExtra(OPEN_FROM_WIDGETS, "widgetsPage");

        context.startActivity(widgetIntent);
    }

    /**
     * Launches the splash screen with no extras; goToApp also uses this when no accounts are
     * cached.
     */
    private void goToAppDefaultScreen(Context context){
        Intent widgetIntent = new Intent(context, SplashScreenActivity.class);
        widgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(widgetIntent);

    }

    /**
     * Opens the screens that do not depend on the account list. Returns true if one was opened.
     */
    private boolean openScreenWithoutData(Context context, int requested){
        switch (requested){
            case OPEN_APP_WIDGET_ACTION_EMPTY:
                goToWidgetsSettingsScreen(context);
                return true;
            case OPEN_APP_DEFAULT_SCREEN:
                goToAppDefaultScreen(context);
                return true;
            case OPEN_APP_QUICK_ACTIONS_SCREEN:
                goToQuickActionsScreen(context);
                return true;
        }
        // Any other code, including 0 from a broadcast without an action, opens nothing and
        // returns false, so onReceive keeps it in delayRequest.
        return false;
    }

    /**
     * The boolean picks the account: false opens the first, true the second, falling back to the
     * first when only one is cached, so with one account both cards open index 0.
     */
    private void goToApp(Context context, boolean widgetId){
        // With no data the views are pushed and the default screen opens instead of an account.
        if (widgets == null){
            appWidgetManagerUpdate();
            goToAppDefaultScreen(context);
            return;
        }
        if(!widgetId){
            WidgetsHelper.setSelectedAccountPreLoginWidgets(widgets.get(0));
        }else{
            if(widgets.size() > 1){
                WidgetsHelper.setSelectedAccountPreLoginWidgets(widgets.get(1));
            }else{
                WidgetsHelper.setSelectedAccountPreLoginWidgets(widgets.get(0));
            }
        }

        // Marks the selected account as the pending action before the launch intent is sent.
        WidgetsHelper.setCurrentAccountPreLoginWidgetsAsAction();

        Intent widgetIntent = new Intent(context, SplashScreenActivity.class);
        widgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        widgetIntent.setAction(Intent.ACTION_MAIN);
        widgetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(widgetIntent);
    }

    /**
     * Set the action of the buttons to send a broadcast to this app when pressed
     *
     * @param context the context
     */
    private void actionButtonsPendingIntents(Context context) {
        Intent widgetIntentAction1 = new Intent(context, SystemWidget.class);
        widgetIntentAction1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetIntentAction1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        widgetIntentAction1.putExtra(WIDGET_UPDATE_ACTION, SHOW_WIDGET_ACTION_1);
        // Request codes 3, 4, 7 and 8 have to differ from those of the other click intents, for
        // the reason given in loadPendingIntentOnToolbar.
        PendingIntent widgetPendingIntentAction1 = PendingIntent.getBroadcast(context, 3,
                widgetIntentAction1, PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(R.id.widget_favourite_1_ll, widgetPendingIntentAction1);

        Intent widgetIntentAction2 = new Intent(context, SystemWidget.class);
        widgetIntentAction2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetIntentAction2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        widgetIntentAction2.putExtra(WIDGET_UPDATE_ACTION, SHOW_WIDGET_ACTION_2);
        PendingIntent widgetPendingIntentAction2 = PendingIntent.getBroadcast(context, 4,
                widgetIntentAction2, PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(R.id.widget_favourite_2_ll, widgetPendingIntentAction2);

        Intent openAppIntent = new Intent(context, SystemWidget.class);
        openAppIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        openAppIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        openAppIntent.putExtra(WIDGET_UPDATE_ACTION, OPEN_APP_WIDGET_ACTION);

        PendingIntent openAppAction1 = PendingIntent.getBroadcast(context, 7, openAppIntent, PendingIntent.FLAG_IMMUTABLE );
        // The first container always opens the first account and the second the second, whatever
        // cardToPresent is, because goToApp indexes widgets directly.
        remoteViews.setOnClickPendingIntent(R.id.containerFirstCard, openAppAction1);

        Intent openAppIntent2 = new Intent(context, SystemWidget.class);
        openAppIntent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        openAppIntent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        openAppIntent2.putExtra(WIDGET_UPDATE_ACTION, OPEN_APP_WIDGET_ACTION_2);

        PendingIntent openAppAction2 = PendingIntent.getBroadcast(context, 8, openAppIntent2, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.containerSecondCard, openAppAction2);
    }
    /**
     * Shows the account cards, or the empty view when there are none to show
     */
    private void updateAccountsUi() {
        // Hides the spinner first if neither load is pending, then draws the cards or falls back
        // to the empty view.
        hideMyLoading();
        if (!tryUpdateAccountWidgetsCard()) {
            updateAccountsEmptyView();
        }
    }
    /**
     * Returns false when the feature is off or no accounts are cached, leaving the empty view to
     * the caller.
     */
    private boolean tryUpdateAccountWidgetsCard() {
        if (ConfigData.isProductsWidgetsEnabled() && widgets != null && !widgets.isEmpty()) {
            // Resets the index if the list shrank: index 2 with two accounts becomes 0.
            if (cardToPresent >= widgets.size()) {
                cardToPresent = 0;
            }
            remoteViews.setViewVisibility(R.id.widget_account_empty_ll, View.GONE);
            remoteViews.setViewVisibility(R.id.widget_account_frame_ll, View.VISIBLE);

            // One account shows only the first container; two or more show both, drawn from
            // cardToPresent and the next index.
            if (widgets.size() == 1) {
                remoteViews.setViewVisibility(R.id.containerFirstCard, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.containerSecondCard, View.GONE);
                buildAccountWidgetsCard(cardToPresent);
            } else if (widgets.size() > 1) {
                remoteViews.setViewVisibility(R.id.containerFirstCard, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.containerSecondCard, View.VISIBLE);
                buildAccountWidgetsCard(cardToPresent);
                buildAccountWidgetsCard(cardToPresent + 1);
            }
            hideLoading();
            return true;
        } else {
            return false;
        }
    }

    private void buildAccountWidgetsCard(int cardPosition){
        // The layout has slots only for positions 0 and 1; any other position draws nothing and
        // only pushes the current views.
        PreLoginWidgets preLoginWidgets = widgets.get(cardPosition);
        if (cardPosition == 0) {
            remoteViews.setTextViewText(R.id.nameFirstCardTv, preLoginWidgets.getName());
            remoteViews.setTextViewText(R.id.numberFirstCardTv, preLoginWidgets.getWidgetAccount().getAccountNumber());

            if(preLoginWidgets.getWidgetAccount().getPercentage()) {
                // Shows the balance as a share of getValueForPercentage, capped at 100: 150 of 200
                // gives 75, while 300 of 200 gives 150 and shows as 100, each formatted with two
                // decimals.
                double value = preLoginWidgets.getWidgetAccount().getBalance() / preLoginWidgets.getWidgetAccount().getValueForPercentage() * 100.0;

                if (value > 100) {
                    remoteViews.setTextViewText(R.id.valueFirstCardTv, FormatterClass.formatNumberToDisplayXDecimals("100", 2));
                } else {
                    remoteViews.setTextViewText(R.id.valueFirstCardTv, FormatterClass.formatNumberToDisplayXDecimals(Double.toString(value), 2));
                }

                remoteViews.setTextViewText(R.id.curFirstCardTv, "%");
            }else {
                remoteViews.setTextViewText(R.id.valueFirstCardTv, FormatterClass.formatNumberToDisplayXDecimals(preLoginWidgets.getWidgetAccount().getBalance().toString(), 2));
                remoteViews.setTextViewText(R.id.curFirstCardTv, preLoginWidgets.getWidgetAccount().getCurrency());
            }

            if (preLoginWidgets.getWidgetAccount().getCurrency() != null) {
                Resources resources = context.getResources();
                final String PACKAGE_NAME = MobileApplicationClass.getInstance().getPackageName();
                // Looks up a drawable named after the lowercased currency code, so a currency EUR
                // maps to currency_eur.
                final int resourceId = resources.getIdentifier("currency_" + preLoginWidgets.getWidgetAccount().getCurrency().toLowerCase(), "drawable", PACKAGE_NAME);

                remoteViews.setImageViewBitmap(R.id.iconFirstCardIv, BitmapFactory.decodeResource(context.getResources(),
                        resourceId));
            } else {
                remoteViews.setViewVisibility(R.id.iconFirstCardIv, View.GONE);
            }

        } else if (cardPosition == 1) {
            remoteViews.setTextViewText(R.id.nameSecondCardTv, preLoginWidgets.getName());
            String cardNumber = preLoginWidgets.getWidgetAccount().getAccountNumber();
            // Only the second card masks the number, and only when it is exactly 16 characters
            // long.
            if (cardNumber.length() == 16) {
                cardNumber = FormatterClass.formatStringToMaskedCardNumber(cardNumber);
            }
            remoteViews.setTextViewText(R.id.numberSecondCardTv, cardNumber);

            if(preLoginWidgets.getWidgetAccount().getPercentage()) {

                double value = preLoginWidgets.getWidgetAccount().getBalance() / preLoginWidgets.getWidgetAccount().getValueForPercentage() * 100.0;

                if (value > 100) {
                    remoteViews.setTextViewText(R.id.valueSecondCardTv, FormatterClass.formatNumberToDisplayXDecimals("100", 2));
                } else {
                    remoteViews.setTextViewText(R.id.valueSecondCardTv, FormatterClass.formatNumberToDisplayXDecimals(Double.toString(value), 2));
                }

                remoteViews.setTextViewText(R.id.curSecondCardTv, "%");
            }else {
                remoteViews.setTextViewText(R.id.valueSecondCardTv, FormatterClass.formatNumberToDisplayXDecimals(preLoginWidgets.getWidgetAccount().getBalance().toString(), 2));
                remoteViews.setTextViewText(R.id.curSecondCardTv, preLoginWidgets.getWidgetAccount().getCurrency());
            }

            if (preLoginWidgets.getWidgetAccount().getCurrency() != null) {
                Resources resources = context.getResources();
                final String PACKAGE_NAME = MobileApplicationClass.getInstance().getPackageName();
                final int resourceId = resources.getIdentifier("currency_" + preLoginWidgets.getWidgetAccount().getCurrency().toLowerCase(), "drawable", PACKAGE_NAME);

                remoteViews.setImageViewBitmap(R.id.iconSecondCardIv, BitmapFactory.decodeResource(context.getResources(),
                        resourceId));
            } else {
                remoteViews.setViewVisibility(R.id.iconSecondCardIv, View.GONE);
            }
        }

        // Every push sends the whole shared view state, so drawing the second card also resends
        // the first.
        for (int widgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    /**
     * Hides the products layout and shows an view to inform the user that no products have been added
     */
    private void updateAccountsEmptyView() {
        // Swaps the account frame for the empty view and makes a click on it open the widgets page
        // through onReceive.
        remoteViews.setViewVisibility(R.id.widget_account_empty_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_account_frame_ll, View.GONE);

        Intent widgetIntentEmpty = new Intent(context, SystemWidget.class);
        widgetIntentEmpty.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetIntentEmpty.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        widgetIntentEmpty.putExtra(WIDGET_UPDATE_ACTION, OPEN_APP_WIDGET_ACTION_EMPTY);
        PendingIntent widgetPendingIntentEmpty = PendingIntent.getBroadcast(context, 124,
                widgetIntentEmpty, PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(R.id.widget_account_empty_ll, widgetPendingIntentEmpty);

    }

    /**
     * Shows the favourites, or the empty view when there are none to show
     */
    private void updateFavouritesUi() {
        // Hides the spinner if neither load is pending, then draws the favourites or shows the
        // empty view.
        hideMyLoading();
        if (!showFavourites()) {
            showFavouritesEmptyView();
        }
    }
    private boolean showFavourites() {
        // A disabled feature counts as nothing to show, so the caller shows the empty view.
        if (!ConfigData.isFavouritesWidgetsEnabled()) {
            return false;
        }

        hideMyLoading();
        // Early exit: a null or empty list returns false and the caller shows the empty view; a
        // non-empty list with no widget ids returns true and draws nothing.
        if (favouriteArrayList == null || favouriteArrayList.isEmpty() || appWidgetIds == null) {
            return (favouriteArrayList != null) ? !favouriteArrayList.isEmpty() : false;
        }

        // The filtered list is the cached list itself; goToFavouriteFromPosition reads it to map a
        // clicked slot to a favourite.
        filteredFavouriteArrayList = favouriteArrayList;
        // Both slots are hidden first so a slot filled by an earlier, longer list does not stay
        // visible.
        remoteViews.setViewVisibility(R.id.widget_favourite_1_ll, View.GONE);
        remoteViews.setViewVisibility(R.id.widget_favourite_2_ll, View.GONE);

        if (filteredFavouriteArrayList != null && filteredFavouriteArrayList.size() > 0) {

            remoteViews.setViewVisibility(R.id.widget_favourites_empty_ll, View.GONE);
            remoteViews.setViewVisibility(R.id.widget_favourite_list_ll, View.VISIBLE);

            for (Favourite favouriteWidgetInformation : filteredFavouriteArrayList) {
                // Only indexes 0 and 1 have slots; later favourites are skipped.
                int favouriteIndex = filteredFavouriteArrayList.indexOf(favouriteWidgetInformation);
                switch (favouriteIndex) {
                    case 0:
                        remoteViews.setViewVisibility(R.id.widget_favourite_1_nem_holder_tv, View.GONE);
                        remoteViews.setViewVisibility(R.id.widget_favourite_1_ll, View.VISIBLE);

                        // A base64 image is drawn as a circle; without one, the initials from
                        // getLettersForHolder take its place.
                        if (!TextUtils.isEmpty(favouriteWidgetInformation.getImage())) {
                            remoteViews.setImageViewBitmap(R.id.widget_favourite_1_iv, ImagePersonalizationUtils.getCircleBitmap(UnitConverterClass.base64toBitmap(favouriteWidgetInformation.getImage())));
                            remoteViews.setViewVisibility(R.id.widget_favourite_1_iv, View.VISIBLE);
                        } else {
                            remoteViews.setViewVisibility(R.id.widget_favourite_1_iv, View.GONE);
                            remoteViews.setViewVisibility(R.id.widget_favourite_1_nem_holder_tv, View.VISIBLE);
                            remoteViews.setTextViewText(R.id.widget_favourite_1_nem_holder_tv, getLettersForHolder(favouriteWidgetInformation.getName()));
                        }

                        remoteViews.setTextViewText(R.id.widget_favourite_1_tv, favouriteWidgetInformation.getName());
                        remoteViews.setTextViewText(R.id.widget_favourite_1_amount_tv, FormatterClass.formatNumberToDisplay(favouriteWidgetInformation.getAmount()));
                        remoteViews.setTextViewText(R.id.widget_favourite_1_currency_tv, favouriteWidgetInformation.getCurrency());
                        break;
                    case 1:
                        remoteViews.setViewVisibility(R.id.widget_favourite_2_nem_holder_tv, View.GONE);
                        remoteViews.setViewVisibility(R.id.widget_favourite_2_ll, View.VISIBLE);

                        if (!TextUtils.isEmpty(favouriteWidgetInformation.getImage())) {
                            remoteViews.setImageViewBitmap(R.id.widget_favourite_2_iv, ImagePersonalizationUtils.getCircleBitmap(UnitConverterClass.base64toBitmap(favouriteWidgetInformation.getImage())));
                            remoteViews.setViewVisibility(R.id.widget_favourite_2_iv, View.VISIBLE);
                        } else {
                            remoteViews.setViewVisibility(R.id.widget_favourite_2_iv, View.GONE);
                            remoteViews.setViewVisibility(R.id.widget_favourite_2_nem_holder_tv, View.VISIBLE);
                            remoteViews.setTextViewText(R.id.widget_favourite_2_nem_holder_tv, getLettersForHolder(favouriteWidgetInformation.getName()));
                        }

                        remoteViews.setTextViewText(R.id.widget_favourite_2_tv, favouriteWidgetInformation.getName());
                        remoteViews.setTextViewText(R.id.widget_favourite_2_amount_tv, FormatterClass.formatNumberToDisplay(favouriteWidgetInformation.getAmount()));
                        remoteViews.setTextViewText(R.id.widget_favourite_2_currency_tv, favouriteWidgetInformation.getCurrency());
                        break;
                    default:
                        break;
                }
            }
        }

        return true;
    }

    /**
     * Hides the favourites layout and shows an view to inform the user that no favourites have been added
     */
    private void showFavouritesEmptyView() {
        remoteViews.setViewVisibility(R.id.widget_favourites_empty_ll, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_favourite_list_ll, View.GONE);

        Intent widgetIntentEmpty = new Intent(context, SystemWidget.class);
        widgetIntentEmpty.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetIntentEmpty.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        widgetIntentEmpty.putExtra(WIDGET_UPDATE_ACTION, OPEN_APP_QUICK_ACTIONS_SCREEN);
        PendingIntent widgetPendingIntentEmpty = PendingIntent.getBroadcast(context, 125,
                widgetIntentEmpty, PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(R.id.widget_favourites_empty_ll, widgetPendingIntentEmpty);
    }
    /**
     * private method that extracts the initials shown in place of the beneficiary image
     *
     * @param beneficiaryName the name of the beneficiary
     * @return the first two letters of a single word name, or the initials of the first two words
     */
    private String getLettersForHolder(String beneficiaryName) {
        String letters = "";
        if (TextUtils.isEmpty(beneficiaryName)) {
            return "";
        }

        // Splits on single spaces: "Anna Maria" gives AM, "Anna" gives An, and "Al" stays Al.
        String[] nameWords = beneficiaryName.split(" ");
        if (nameWords.length == 1) {
            if (nameWords[0].length() > 2) {
                return letters += nameWords[0].substring(0, 2);
            } else {
                return nameWords[0];
            }
        } else {
            // if the second word is not made only of letters, use the first word alone
            if (!nameWords[1].matches("[\\p{L}]+")) {
                // For example "Anna 2" falls back to "Anna" and gives An; a double space makes the
                // second word empty, which also fails the match.
                return getLettersForHolder(nameWords[0]);
            } else {
                return letters += String.valueOf(nameWords[0].charAt(0)) + nameWords[1].charAt(0);
            }
        }
    }



    /**
     * Loading flags for the two requests; showMyLoading and hideMyLoading read them, and the
     * result callbacks below clear them.
     */
    private boolean showLoadingProducts = false;
    private boolean showLoadingFavorits = false;

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> arrayList) {
        // Only clears the flag; the list is stored and drawn in
        // onGetPreLoginWidgetsSuccessInterface.
        showLoadingProducts = false;
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> arrayList) {
        showLoadingFavorits = false;

        // Stored in the static cache so later redraws and favourite clicks use it.
        favouriteArrayList = arrayList;
        updateFavouritesUi();
        appWidgetManagerUpdate();

    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> arrayList) {

        showLoadingFavorits = false;
    }

    @Override
    public void showLoading() {

        // Routed to the flag-based helpers, so the spinner follows showLoadingProducts and
        // showLoadingFavorits rather than this call alone.
        showMyLoading();
    }

    @Override
    public void hideLoading() {

        hideMyLoading();
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String errorMessage, ErrorObj error) {
        showLoadingProducts = false;

        // Redraws from whatever accounts are cached, or the empty view if there are none.
        updateAccountsUi();

    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String errorMessage, ErrorObj error) {
        showLoadingFavorits = false;

        updateFavouritesUi();

    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {
        // Clears the flag and redraws the favourites from the cache.
        showLoadingFavorits = false;

        updateFavouritesUi();
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {
        // Clears the flag and redraws the cards from the cache.
        showLoadingProducts = false;

        updateAccountsUi();
    }

    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj error, List<String> permissions) {
        // Clears both loading flags without redrawing; the next updateAccountsUi or
        // updateFavouritesUi hides the spinner.
        showLoadingFavorits = false;
        showLoadingProducts = false;

    }
}
