/*
 * Tells the Moxy library how to supply the account information fragment's one presenter.
 * getPresenterFields returns a single field descriptor. Its providePresenter creates a new
 * ManageOpenBankingDeeplinkAccountConfirmPresenter, and its bind writes the presenter Moxy hands
 * back into the fragment's field.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import androidx.annotation.NonNull;

import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageOpenBankingDeeplinkAccountInformationFragment$$PresentersBinder extends PresenterBinder<ManageOpenBankingDeeplinkAccountInformationFragment> {

	@NonNull
	@Override
	public List<PresenterField<? super ManageOpenBankingDeeplinkAccountInformationFragment>> getPresenterFields() {
		// The list is sized for exactly one entry because the fragment declares a single injected
		// presenter.
		List<PresenterField<? super ManageOpenBankingDeeplinkAccountInformationFragment>> presenters = new ArrayList<>(1);
		presenters.add(new ManageOpenBankingDeeplinkAccountConfirmPresenterBinder());
		return presenters;
	}
	
	
	
	public class ManageOpenBankingDeeplinkAccountConfirmPresenterBinder extends PresenterField<ManageOpenBankingDeeplinkAccountInformationFragment> {
		public ManageOpenBankingDeeplinkAccountConfirmPresenterBinder() {
			// The first argument is the tag under which Moxy keeps this presenter, spelled like
			// the fragment field it fills.
			super("manageOpenBankingDeeplinkAccountConfirmPresenter", null, ManageOpenBankingDeeplinkAccountConfirmPresenter.class);
		}
		
		@Override
		public void bind(@NonNull ManageOpenBankingDeeplinkAccountInformationFragment target, @NonNull MvpPresenter presenter) {
			// The cast holds because the presenter handed in is the one this binder's
			// providePresenter created under the same tag.
			target.manageOpenBankingDeeplinkAccountConfirmPresenter = (ManageOpenBankingDeeplinkAccountConfirmPresenter) presenter;
		}
		
		@NonNull
		@Override
		public MvpPresenter<?> providePresenter(@NonNull ManageOpenBankingDeeplinkAccountInformationFragment target) {
			return new ManageOpenBankingDeeplinkAccountConfirmPresenter();
		}
	}

}
