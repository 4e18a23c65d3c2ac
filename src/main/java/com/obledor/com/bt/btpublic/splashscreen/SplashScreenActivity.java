/*
 * Runs the splash screen: it goes full screen, places the logo, and reads any widget or deep-link
 * launch data. It then follows SplashScreenViewModel's state and error LiveData to decide where to
 * go next. The view model's core startup begins through setConfigurationsResult, which a return
 * from app settings in onResume also calls. Each navigation clears the task, so the splash screen
 * cannot be reached with Back. A deep link can change the app locale before startup finishes.
 */
package com.obledor.com.bt.btpublic.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.MaintenanceActivity;
import com.obledor.com.bt.configs.Configs;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.deeplink.BaseDeepLinkAction;
import com.obledor.com.bt.deeplink.DeepLinkManager;
import com.obledor.com.bt.mvvm.ErrorData;
import com.obledor.com.bt.widget.WidgetsHelper;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class SplashScreenActivity extends PublicActivity {

    public static final String TAG = "SplashScreenActivity";
    private static final int OK = 23;



    SplashScreenViewModel splashScreenViewModel;
    public static final String SERVICE_UNAVAILABLE_CONTENT = "SERVICE_UNAVAILABLE_CONTENT";
    private boolean userRedirectedToAppSettings;

    /**
     * Written each time onCreate runs, with the class object's hash code.
     */
    public static Integer check;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        check = SplashScreenActivity.class.hashCode();

        // Window features must be requested before setContentView, or Android throws, so these
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        canRunCSD = true;


        // The provider is scoped to this activity, so the view model and its state survive
        // configuration changes. Both observers are bound to the activity lifecycle and stop when
        // it is destroyed.
        splashScreenViewModel = new ViewModelProvider(this).get(SplashScreenViewModel.class);
        splashScreenViewModel.getState().observe(this, state -> onChangeState(state));
        splashScreenViewModel.getError().observe(this, errorData -> onErrorFound(errorData));

        ((Runnable) () -> {
            // The Runnable runs at once on the calling thread, so config setup and widget parsing
            // finish before the dynamic-link lookup starts.
            setAppConfigurations(this);
            checkAndSetupIfOpenByWidget();
        }).run();

        // app link for application
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    // The lookup is asynchronous and its listener is bound to this activity. A
                    // launch without a dynamic link yields null data, which is ignored.
                    if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
                        generateDeepLinkActionObject(pendingDynamicLinkData.getLink());
                    }
                });

        setupLogoPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag makes the core startup run again only on the first resume after a trip to app
        // settings. Clearing it stops later resumes from starting it again.
        if(userRedirectedToAppSettings) {
            setConfigurationsResult();
            userRedirectedToAppSettings = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero animations stop a transition from flashing when the splash screen hands over to the
        // next screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0, 0);
    }

    /**
     * Sets the height of a spacer view to a share of the screen height, which pushes the logo
     * down. For example, a 2000 px tall display with a 0.25 dimen gives a 500 px spacer. The
     * fraction is cut off, not rounded.
     */
    private void setupLogoPosition(){
        TypedValue typedValue = new TypedValue();
        // The dimen must be stored as a float resource for getFloat to return a usable fraction.
        getResources().getValue(R.dimen.neo_bt_logo_percent_top_margin, typedValue, true);
        float topMarginPercent = typedValue.getFloat();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        View viewAux = findViewById(R.id.viewAux);
        ViewGroup.LayoutParams params = viewAux.getLayoutParams();
        double topMargin = size.y * topMarginPercent;
        params.height = (Double.valueOf(topMargin)).intValue();
        viewAux.setLayoutParams(params);
    }


    /**
     * Saves the widget launch in the SessionInformation singleton, and starts deep-link handling
     * when the intent data points at one specific host.
     */
    private void checkAndSetupIfOpenByWidget() {
        // When the intent has no extras at all, the session's widget fields stay as they were.
        // When it has extras but no widget key, they are reset to false and an empty string.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("OPEN_FROM_WIDGETS") != null) {
                SessionInformation.getSingleton().setOpenFromWidgets(true);
                SessionInformation.getSingleton().setActivityToOpenFromWidget(getIntent().getExtras().getString("OPEN_FROM_WIDGETS"));
            } else {
                SessionInformation.getSingleton().setOpenFromWidgets(false);
                SessionInformation.getSingleton().setActivityToOpenFromWidget("");
            }
            if (getIntent().getExtras().getSerializable("OPEN_FROM_WIDGETS_FAVOURITE") != null) {
                // A favourite that fails to cast is only logged, and the launch goes on without a
                // favourite action.
                try {
                    Favourite favourite = (Favourite) getIntent().getExtras().getSerializable("OPEN_FROM_WIDGETS_FAVOURITE");
                    SessionInformation.getSingleton().setFavouriteFromWidgets(favourite);
                    WidgetsHelper.setFavoriteAsAction(favourite);
                } catch (Exception e) {
                    Logger.t(TAG).d(e);
                }

            }
        }
        if (getIntent() != null && getIntent().getData() != null && StringUtils.isNotBlank(getIntent().getData().getHost()) && "api-store.example".equalsIgnoreCase(getIntent().getData().getHost())) {
            Log.d(TAG, "Received host:" + getIntent().getData().getHost());
            Log.d(TAG, "Received Scheme:" + getIntent().getData().getScheme());
            Log.d(TAG, "Received EncodedQuery:" + getIntent().getData().getEncodedQuery());
            // The full data string is parsed again, so the query stays in the Uri that
            // DeepLinkManager gets.
            generateDeepLinkActionObject(Uri.parse(getIntent().getDataString()));
        }
    }

    @Override
    public void setConfigurationsResult() {
        // Starts the chain in SplashScreenViewModel.initCore. Every later screen change comes
        // through the state observer set up in onCreate.
        splashScreenViewModel.initCore();
    }

    /**
     * Returns resources for the given locale without changing the app's own locale. The
     * configuration is copied first, so the context's live configuration is left alone.
     */
    Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }


    /**
     * Only three states lead anywhere. UNLOAD arrives as soon as the observer is attached, and
     * UNLOAD, CORE_INIT and SECURITY_CONFIGURATION are ignored, so the splash screen stays up.
     */
    private void onChangeState(SplashScreenViewModel.SplashScreenState state) {
        switch (state) {
            case SERVICE_UNAVAILABLE: {
                Bundle extras = new Bundle();
                // The view model stores the 503 body before it posts this state, so it is already
                // there when this code reads it.
                extras.putString(SERVICE_UNAVAILABLE_CONTENT, splashScreenViewModel.getServiceUnavailableContent());
                startNextActivity(MaintenanceActivity.class, extras);
                break;
            }
            case DATE_SYNC:
                startNextActivity(Login3Activity.class, null);
                break;
            case SSL_CERTIFICATE_EXPIRED:
                showNeedAppUpdatePopup();
                break;
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes this activity and any others from the task.
     * finish() also ends the splash screen if navigation keeps it.
     */
    private void startNextActivity(Class classToStart, Bundle bundle) {
        ArrayList<Integer> flagsToStart = new ArrayList<>();
        flagsToStart.add(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        flagsToStart.add(Intent.FLAG_ACTIVITY_NEW_TASK);
        flagsToStart.add(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        flagsToStart.add(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        MobileApplicationWorkFlow.navigateToActivity(this, classToStart, bundle, flagsToStart);
        finish();
    }

    private void generateDeepLinkActionObject(Uri deepLink) {
        BaseDeepLinkAction deepLinkAction = DeepLinkManager.createDeepLinkAction(deepLink);
        setupLanguageBasedOnDeepLink(deepLinkAction);
    }

    private void setupLanguageBasedOnDeepLink(BaseDeepLinkAction baseDeepLinkAction) {
        // A null action, a null language or an empty language leaves the current locale as it is.
        if (baseDeepLinkAction != null && baseDeepLinkAction.getLanguage() != null && !baseDeepLinkAction.getLanguage().isEmpty()) {
            // The match is exact and case-sensitive. "EN" picks APP_LOCALES entry 1, and any other
            // non-empty value, such as "en" or "FR", picks entry 0.
            if (baseDeepLinkAction.getLanguage().equals("EN")) {
                setupLanguage(Configs.APP_LOCALES.get(1));
            } else {
                setupLanguage(Configs.APP_LOCALES.get(0));
            }
        }
    }

    private void setupLanguage(LanguageRegionDefinition languageRegionDefinition) {
        settingsConfigurationsPresenter.setLocale(this, languageRegionDefinition);
    }

    /**
     * Errors tagged DEBUG_STATE show a blocking alert with no buttons. Emulator detection shows
     * nothing here, but the view model has already blocked DATE_SYNC, so the user stays on the
     * splash screen. Permission errors and any unknown tag show the top error message.
     */
    private void onErrorFound(ErrorData errorData) {
        if (errorData != null) {
            switch (errorData.getTag()) {
                case SplashScreenViewModel.DEBUG_STATE:
                    debuggableState();
                    break;
                case SplashScreenViewModel.EMULATOR_DETECTION_STATE:
                    break;
                case SplashScreenViewModel.MANDATORY_PERMISSIONS:
                default:
                    showDialogTopErrorMessage(errorData.getErrorMessage());
                    break;
            }
        }
    }

    /**
     * Method called when we have some check failed and needs to wait for user to exit
     */
    public void debuggableState() {
        showAlertNoButtons(getResources().getString(R.string.error_generic_title), "debuggableState", 1, true);
    }


}
