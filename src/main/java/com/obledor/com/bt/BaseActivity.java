/*
 * Base activity that screens extend to share setup, lifecycle tracking, toolbar, alert and
 * fragment helpers. onCreate sends the user back to the splash screen when its check is unset,
 * then creates the ServiceHelper through initTF. It locks the window to portrait, marks it secure
 * and guards it against overlays, applies the theme, inflates the subclass layout and wires the
 * toolbar and status bar. A static isInBackground flag is shared by every instance: onPause sets
 * it, while onPostResume and onDestroy clear it. canRunCSD makes the first
 * onTopResumedActivityChanged after onCreate a no-op, and later top-resume changes may start the
 * service.
 */
package com.obledor.com.bt;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.a.LogLevel;
import c.a.ServiceHelper;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.com.bt.btpublic.splashscreen.SplashScreenActivity;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.widget.SystemWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import moxy.MvpAppCompatActivity;

public class BaseActivity extends MvpAppCompatActivity {

    /**
     * False from onCreate until the next onTopResumedActivityChanged, which only sets it back to
     * true; only calls after that can start the service.
     */
    public boolean canRunCSD = true;

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Replaced on every onCreate by initTF, and checked for null before use.
     */
    private ServiceHelper serviceHelper;


    /**
     * Key for the generated device id in the map passed to ServiceHelper.init.
     */
    private static final String INSTALLATION_ID = "installationId";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        canRunCSD = false;
        // With no splash check set, the activity relaunches the splash screen in a fresh, cleared
        // task without animation and finishes itself. The rest of onCreate still runs, because
        // finish only schedules the close and there is no return here.
        if (SplashScreenActivity.check == null) {
            ArrayList<Integer> flagList = new ArrayList<>();
            flagList.add(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            flagList.add(Intent.FLAG_ACTIVITY_NEW_TASK);
            flagList.add(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            flagList.add(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            MobileApplicationWorkFlow.navigateToActivity(this, SplashScreenActivity.class, null, flagList);
            finish();
        }
        // Runs before super.onCreate, so serviceHelper is set on every creation, including the
        // splash redirect case.
        initTF();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = this.getWindow();
        // FLAG_SECURE is passed as both value and mask, so only that bit changes. It keeps the
        // window content out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // On API 31 and above, non-system overlay windows are hidden over this one. Older versions
        // instead drop touches that arrive while another window covers the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setHideOverlayWindows(true);
        } else {
            window.getDecorView().setFilterTouchesWhenObscured(true);
        }

        UiUtils.setAppTheme(this.getWindow().getDecorView());
        super.onCreate(savedInstanceState);
        int contentViewLayoutRes = getContentViewLayout();
        if (contentViewLayoutRes != 0) {
            setContentView(contentViewLayoutRes);
        }
        // The toolbar lookup needs the content view, so it must follow setContentView. Without an
        // R.id.toolbar view, no support action bar is set.
        setToolbarAsActionBar();
        setStatusBarGradient(this);
        MobileApplicationClass.getInstance().setTopActivity(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // This static flag is shared by all activities. Any pause sets it; resume and onDestroy
        // clear it.
        setIsInBackground(true);
    }

    @Override
    public void onTopResumedActivityChanged(boolean isTopResumed) {
        super.onTopResumedActivityChanged(isTopResumed);
        // For example, the first call after onCreate only re-enables the flag, even if
        // isTopResumed is true. Later calls with true start the service, and any Throwable is
        // swallowed so the lifecycle callback still completes.
        if (canRunCSD) {
            if (isTopResumed) {
                try {
                    if (serviceHelper != null) {
                        serviceHelper.startPSService();
                    }
                } catch (Throwable ignored) {
                }
            }

        } else {
            canRunCSD = true;
        }
    }

    /**
     * Reads the production endpoint and password from the application object and builds a map
     * holding the device id under INSTALLATION_ID. It then initializes ServiceHelper with the raw
     * certificate resource and ERROR log level. The debug lines log fixed text and the endpoint
     * only.
     */
    private void initTF(){

        String TAGLOCAL = TAG;
        L.d(TAGLOCAL, "initTF start");
        L.d(TAGLOCAL, "initTF !IN_DEV");
        L.d(TAGLOCAL, "initTF IN_PRODUCTION");

        String endpointProd = MobileApplicationClass.getInstance().getTFURLProd();
        String passwordProd = MobileApplicationClass.getInstance().getTFPWProd();

        LogLevel logLevel = LogLevel.ERROR;

        L.d(TAGLOCAL, "initTF endpoint " + endpointProd);

        Map<String, String> map = new HashMap<>();
        map.put(INSTALLATION_ID, DeviceIdentificationUtils.generateUniqueDeviceId());

        serviceHelper = ServiceHelper.init(
                getApplicationContext(),
                endpointProd,
                R.raw.prod_certificate_new,
                passwordProd,
                logLevel, map);

        L.d(TAGLOCAL, "initTF end");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume as well as in onCreate, so a screen returned to through back
        // navigation becomes the top activity again; CustomerContactsUtil shows its dialog on that
        // activity.
        MobileApplicationClass.getInstance().setTopActivity(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Cleared only after onResume, so SessionActivity still sees a pause that came before it.
        setIsInBackground(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the shared flag, so a screen that is destroyed after its pause does not
        // leave the app marked as in the background.
        setIsInBackground(false);
    }

    /**
     * One value for the whole process, not per activity: true from any onPause until some
     * activity's onPostResume or onDestroy.
     */
    private static boolean isInBackground = false;

    public static boolean isInBackground() {
        return isInBackground;
    }

    public static void setIsInBackground(boolean isInBackground) {
        BaseActivity.isInBackground = isInBackground;
    }

    /**
     * Lets the window draw behind a transparent status bar and sets the gradient as the window
     * background, so the gradient shows under the status bar. The navigation bar color is changed
     * only in dark theme. Being static, it can be called for any activity.
     */
    public static void setStatusBarGradient(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.shape_obledor_gradient, null);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.transparent));

        if (UiUtils.isDarkThemeOn()) {
            window.setNavigationBarColor(activity.getResources().getColor(R.color.navigationBarColor));
        }
        window.setBackgroundDrawable(background);

    }

    /**
     * Finds every SystemWidget instance id and tells the manager that their android.R.id.list
     * views have new data. It then broadcasts ACTION_APPWIDGET_UPDATE with those ids to the
     * SystemWidget receiver. With no widgets placed, the id array is empty.
     */
    public static void updateWidgets(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), SystemWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, SystemWidget.class);
        int[] appWidgetIds = instance.getAppWidgetIds(componentName);
        
        instance.notifyAppWidgetViewDataChanged(appWidgetIds, android.R.id.list);
        
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(intent);
    }

    /**
     * Set the ToolBar view as ActionBar in Activity.
     */
    private void setToolbarAsActionBar() {
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
        }
    }

    /**
     * This function set the title text in ToolBar
     *
     * @param title the title to set in toolbar
     */
    public final void setActionBarTitle(String title) {
        setActionBarTitle(title, null);
    }


    /**
     * This function set the title text in ToolBar
     *
     * @param title    the title to set in toolbar
     * @param subTitle the sub title to set in toolbar
     */
    public void setActionBarTitle(String title, String subTitle) {
        try {
            // getSupportActionBar returns null when no toolbar was set as action bar. The
            // NullPointerException is caught so the custom title views are still filled in.
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ignored) {
        }
        setToolbarVisible(true);
        TextView tvToolbarTitle = findViewById(R.id.main_title);
        AutoResizeTextView tvToolbarSubTitle = findViewById(R.id.sub_title);
        if (tvToolbarTitle != null)
            tvToolbarTitle.setText(title);
        // A null or empty subTitle hides the subtitle view. Unlike the title view, it is used
        // without a null check, so any layout calling this needs an R.id.sub_title view.
        if (subTitle == null || TextUtils.isEmpty(subTitle)) {
            tvToolbarSubTitle.setVisibility(View.GONE);
        } else {
            tvToolbarSubTitle.setVisibility(View.VISIBLE);
            tvToolbarSubTitle.setText(subTitle);
        }
    }


    /**
     * Override to return a layout resource id; onCreate calls setContentView only when the value
     * is nonzero.
     */
    protected int getContentViewLayout() {
        return 0;
    }


    public void setToolbarVisible(boolean isVisible) {
        // Does nothing when the layout has no toolbar_include view.
        View toolbarInclude = BaseActivity.this.findViewById(R.id.toolbar_include);
        if (toolbarInclude != null) {
            if (isVisible) {
                toolbarInclude.setVisibility(View.VISIBLE);
            } else {
                toolbarInclude.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This and setupNavigationBack are no-ops while no support action bar is set.
     */
    public void setupToolbar(boolean showTitle) {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(showTitle);
        }
    }

    public void setupNavigationBack(boolean showBack) {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Enter and exit hooks wrap the handler in try/finally, so the exit hook runs even on an
        // early return or an exception. The home (up) button triggers onBackPressed instead of
        // navigating to a parent activity.
        Callback.onOptionsItemSelected_enter(item);
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            Callback.onOptionsItemSelected_exit();
        }
    }

    /**
     * Leaves only toolbar_container visible among the listed toolbar parts and swaps in the
     * mirrored gradient for right-to-left layouts. If any lookup returns null, the exception is
     * caught and the remaining steps are skipped, so views after the missing one keep their
     * previous visibility.
     */
    public void formatToolbarIcons(){
        try {
            Toolbar toolbar = this.findViewById(R.id.toolbar);
            if (MobileApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rtl_obledor_gradient));
            }
            findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_dashboard).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            findViewById(R.id.toolbar_close).setVisibility(View.GONE);
            findViewById(R.id.toolbar_text_action_ll).setVisibility(View.GONE);
            findViewById(R.id.toolbar_action_img_ll).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void showDialogTopSuccessMessage(String message) {
        // Each of the three top-alert helpers passes its own level (3, 2 or 1) with the matching
        // success, warning or error title.
        TopAlertView alertView = TopAlertView.createTopAlert(3, new TopAlertTextObject(message));
        alertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.general_success));
        alertView.show(getSupportFragmentManager(), TopAlertView.TAG);
    }

    public void showDialogTopWarningMessage(String message) {
        TopAlertView alertView = TopAlertView.createTopAlert(2, new TopAlertTextObject(message));
        alertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.general_warning));
        alertView.show(getSupportFragmentManager(), TopAlertView.TAG);
    }

    public void showDialogTopErrorMessage(String message) {
        TopAlertView alertView = TopAlertView.createTopAlert(1, new TopAlertTextObject(message));
        alertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.error_generic_title));
        alertView.show(getSupportFragmentManager(), TopAlertView.TAG);
    }

    public void showAlertNoButtons(String title, String msg, int level, boolean blurBkg) {
        // level goes to AlertView.createAlert unchanged; the title, message and blur flag are set
        // on the instance before show.
        AlertView alertView = AlertView.createAlert(level);
        alertView.mTitleInfo = new AlertTextObject(title);
        alertView.mMessageInfo = new AlertTextObject(msg);
        alertView.mIsBlur = blurBkg;
        alertView.show(getSupportFragmentManager(), AlertView.TAG);

    }

    public void showAlertWithOneButton(String title, String msg, AlertButtonObject firstBtn, int level, boolean blurBkg) {
        AlertView alertView = AlertView.createAlert(level);
        alertView.mTitleInfo = new AlertTextObject(title);
        alertView.mMessageInfo = new AlertTextObject(msg);
        alertView.mFirstButton = firstBtn;
        alertView.mIsBlur = blurBkg;
        alertView.show(getSupportFragmentManager(), AlertView.TAG);
    }

    /**
     * Unlike the other alert helpers, this one returns the shown AlertView so the caller keeps a
     * reference to it.
     */
    public AlertView showAlertWithTwoButtons(String title, String msg, AlertButtonObject firstBtn, AlertButtonObject secondBtn, int level, boolean blurBkg) {
        AlertView alertView = AlertView.createAlert(level);
        alertView.mTitleInfo = new AlertTextObject(title);
        alertView.mMessageInfo = new AlertTextObject(msg);
        alertView.mFirstButton = firstBtn;
        alertView.mSecondButton = secondBtn;
        alertView.mIsBlur = blurBkg;
        alertView.show(getSupportFragmentManager(), AlertView.TAG);
        return alertView;
    }

    public void showBigAlertWithOneButton(String title, String msg, AlertButtonObject firstBtn, int level, boolean blurBkg) {
        AlertView alertView = AlertView.createAlert(level);
        alertView.mTitleInfo = new AlertTextObject(title);
        // The extra argument 20 on the message text is the only difference from
        // showAlertWithOneButton.
        alertView.mMessageInfo = new AlertTextObject(msg, 20);
        alertView.mFirstButton = firstBtn;
        alertView.mIsBlur = blurBkg;
        alertView.show(getSupportFragmentManager(), AlertView.TAG);
    }

    public void replaceFragmentAtFragmentContainer(Fragment fragment, int containerId) {
        // Shortcut for a replace that is not added to the back stack.
        replaceFragmentAtFragmentContainer(fragment, containerId, false, null);
    }

    /**
     * Replace fragment transaction at given container
     *
     * @param fragment fragment to add
     * @param root     container id
     */
    public void replaceFragmentAtFragmentContainer(Fragment fragment, int root, boolean addToBackstack, String backStackName) {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(root, fragment);
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(backStackName);
        }
        // commit runs asynchronously and throws IllegalStateException if called after the activity
        // state is saved. backStackName may be null.
        fragmentTransaction.commit();
    }

    public void addFragmentAtFragmentContainer(Fragment fragment, int root, boolean addToBackstack, String backStackName) {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // add keeps any fragment already in the container and places the new one over it, whereas
        // replace removes the existing ones first.
        fragmentTransaction.add(root, fragment);
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(backStackName);
        }
        fragmentTransaction.commit();
    }

}
