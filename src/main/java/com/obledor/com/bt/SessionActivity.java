/*
 * Base for screens that need a live session, ending it when the shared session countdown calls
 * onTimeOut or when a local broadcast reports that the service has no session. Both paths flag the
 * timeout in MobilePersistentData, then either log out and jump straight to Login3Activity or, if
 * the app is in the background, log out now and leave the jump to onResume through the static
 * pendingLogout flag. Each ACTION_DOWN touch resets the countdown, and onCreate and onResume
 * restart it.
 */
package com.obledor.com.bt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.interfaces.TimeoutInterface;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import moxy.presenter.InjectPresenter;

public abstract class SessionActivity extends BaseActivity implements LogoutView, TimeoutInterface {
	
	public static String SHOW_POPUP_SESSION_EXPIRED = "SHOW_POPUP_SESSION_EXPIRED";
	public static final int OPERATION_ABORTED = 100;

	/**
	 * Static, so a logout deferred by one session screen is acted on by whichever session screen
	 * resumes next.
	 */
	private static boolean pendingLogout = false;

	private BroadcastReceiver errorServiceNoSessionBroadcastReceiver;

	@InjectPresenter
	LogoutPresenter logoutPresenter;

	public SessionActivity() {
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		errorServiceNoSessionBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(final Context context, final Intent intent) {

				// Unregisters itself first, so a repeated broadcast does not run the logout twice
				// for this screen.
				LocalBroadcastManager.getInstance(SessionActivity.this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);

				MobilePersistentData.getSingleton().setSessionTimeout(true);

				/*******************************************************************/
				//se na altura do timeout a aplicacao estiver em background
				//adiamos a saida do utilizador para quando app resumer
				/*******************************************************************/
				if (isInBackground()) {
					doPendingLogout();
				} else {
					doLogoutAndGoToLogin();
				}
			}
		};
		LocalBroadcastManager.getInstance(SessionActivity.this).registerReceiver(errorServiceNoSessionBroadcastReceiver, new IntentFilter("showErrorMessageServiceNoSession"));

		StartSessionTimeCountDown();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	private void StartSessionTimeCountDown() {
		// Sets a fresh countdown of 300000 on the session timer held by the MobilePersistentData
		// singleton, hands it this screen and starts it.
		MobilePersistentData.getSingleton().getSessionTimer().setCountDownTimer(300000L, this, this).start();
	}

	public void doLogoutAndGoToLogin() {

		logoutPresenter.doLogout(new BaseInput(this.getClass().hashCode(), null));

		MobileApplicationClass.getInstance().setIsLoggedIn(false);

		Intent i = new Intent(this, Login3Activity.class);
		// Clearing the task removes every earlier screen from the back stack, so Back cannot
		// return into the ended session.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();

	}

	public void doPendingLogout() {
		pendingLogout = true;

		// Unlike doLogoutAndGoToLogin, this clears cookies and cache at once and leaves the screen
		// open; the jump to the public area waits for onResume.
		logoutPresenter.doLogout(new BaseInput(this.getClass().hashCode(), null));

		//apagar a cache
		NetworkService.cleanCookies();
		NetworkService.cleanCache();

	}

	private void goToPublicArea() {
		Intent i = new Intent(this, Login3Activity.class);
		i.putExtra(SHOW_POPUP_SESSION_EXPIRED, false);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}

	/**
	 * The same cleared-task jump to Login3Activity, but with the multiUserContractSelectorScreen
	 * extra set to true and without logging out.
	 */
	public void goToLoginMultiUserContractSelectorScreen() {

		Intent i = new Intent(this, Login3Activity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Bundle mBundle = new Bundle();
		mBundle.putBoolean("multiUserContractSelectorScreen", true);
		i.putExtras(mBundle);
		startActivity(i);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isInBackground is read before setIsInBackground(false) below, so it still tells whether
		// the app was in the background; only then does a deferred logout move to the public area,
		// otherwise the countdown restarts.
		if (pendingLogout && isInBackground()) {
			pendingLogout = false;
			goToPublicArea();
		} else {
			StartSessionTimeCountDown();
		}
		setIsInBackground(false);
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(SessionActivity.this).unregisterReceiver(errorServiceNoSessionBroadcastReceiver);
		super.onDestroy();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
	
		// Only ACTION_DOWN, the start of each gesture, resets the countdown, so any tap or scroll
		// counts as activity.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onLogoutSuccess(ResponseLogout response) {
		Log.d("logout", "logout");

		//apagar a cache
		NetworkService.cleanCookies();
		NetworkService.cleanCache();
	}

	@Override
	public void onLogoutFailed(String errorCode, ErrorObj errorObj) {

	}

	@Override
	public void onTimeOut(BaseActivity activity) {
	
		// Does nothing when no screen is given or it is already destroyed, so a countdown that
		// outlives its screen cannot start a logout.
		if (activity != null) {

			if (!activity.isDestroyed()) {

				MobilePersistentData.getSingleton().setSessionTimeout(true);

				/********************************************************/
				//a aplicacao esta invisivel e a termos a logica a operar e forcar o logout reditecionar automaticamente para o login
				//e a aplicacao volta para a area publica
				/********************************************************/
				if (isInBackground()) {
					doPendingLogout();
				} else {
					doLogoutAndGoToLogin();
				}
			}
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Every session screen gets a context configured by LocaleUtils, so its resources resolve
		// in the locale that helper supplies.
		Context localeContext = base.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
		super.attachBaseContext(localeContext);
	}

}
