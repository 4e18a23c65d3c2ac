/*
 * Tells the Moxy library which presenter fields the token registration fragment has and how to
 * fill them. getPresenterFields returns one PresenterField per injected presenter. For each field,
 * Moxy calls providePresenter to create an instance when it needs a new one and bind to store it
 * in the matching fragment field. The tag passed to each super constructor is the fragment field's
 * name.
 */
package com.obledor.com.bt.btpublic.login;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.com.bt.network.presenters.AppLaunchPresenter;
import com.obledor.com.bt.network.presenters.RegisterCustomTokenPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MobileTokenRegisterFragment$$PresentersBinder extends PresenterBinder<MobileTokenRegisterFragment> {
	public MobileTokenRegisterFragment$$PresentersBinder() {
	}

	@Override
	public List<PresenterField<? super MobileTokenRegisterFragment>> getPresenterFields() {
		// The capacity of 3 matches the three binders added below.
		List<PresenterField<? super MobileTokenRegisterFragment>> presenters = new ArrayList<>(3);
		presenters.add(new CustomTokenPresenterBinder());
		presenters.add(new LogoutPresenterBinder());
		presenters.add(new AppLaunchPresenterBinder());
		return presenters;
	}

	public class CustomTokenPresenterBinder extends PresenterField<MobileTokenRegisterFragment> {
		public CustomTokenPresenterBinder() {
			super("customTokenPresenter", null, RegisterCustomTokenPresenter.class);
		}

		@Override
		public void bind(MobileTokenRegisterFragment target, MvpPresenter presenter) {
			// The cast is unchecked, so a presenter of another type would throw ClassCastException
			// here.
			target.customTokenPresenter = (RegisterCustomTokenPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MobileTokenRegisterFragment target) {
			// Each call builds a fresh presenter with no arguments; the target fragment is not
			// used.
			return new RegisterCustomTokenPresenter();
		}
	}

	public class LogoutPresenterBinder extends PresenterField<MobileTokenRegisterFragment> {
		public LogoutPresenterBinder() {
			super("logoutPresenter", null, LogoutPresenter.class);
		}

		@Override
		public void bind(MobileTokenRegisterFragment target, MvpPresenter presenter) {
			target.logoutPresenter = (LogoutPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MobileTokenRegisterFragment target) {
			return new LogoutPresenter();
		}
	}

	public class AppLaunchPresenterBinder extends PresenterField<MobileTokenRegisterFragment> {
		public AppLaunchPresenterBinder() {
			super("appLaunchPresenter", null, AppLaunchPresenter.class);
		}

		@Override
		public void bind(MobileTokenRegisterFragment target, MvpPresenter presenter) {
			target.appLaunchPresenter = (AppLaunchPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MobileTokenRegisterFragment target) {
			return new AppLaunchPresenter();
		}
	}
}
