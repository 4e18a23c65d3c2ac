/*
 * Tells Moxy how to create the presenter of a TalviraBaseFragment and attach it.
 * getPresenterFields returns one field descriptor, whose providePresenter builds a
 * TalviraPresenter and whose bind writes it into the fragment's talviraPresenter field.
 */
package com.obledor.com.bt.talvira;

import com.obledor.com.bt.network.presenters.TalviraPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TalviraBaseFragment$$PresentersBinder extends PresenterBinder<TalviraBaseFragment> {
	@Override
	public List<PresenterField<? super TalviraBaseFragment>> getPresenterFields() {
		List<PresenterField<? super TalviraBaseFragment>> list = new ArrayList<>(1);
		list.add(new TalviraBaseFragment$$PresentersBinder.TalviraPresenterBinder());
		return list;
	}

	/**
	 * Presenter binder
	 public class com.obledor.com.bt.network.presenters.TalviraPresenter
	 */
	public class TalviraPresenterBinder extends PresenterField<TalviraBaseFragment> {
		public TalviraPresenterBinder() {
			super("talviraPresenter", null, TalviraPresenter.class);
		}

		@Override
		public void bind(TalviraBaseFragment target, MvpPresenter presenter) {
			// The cast assumes Moxy hands back the presenter this descriptor provided.
			target.talviraPresenter = (TalviraPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(TalviraBaseFragment target) {
			// Each call builds a new presenter with no arguments, so nothing from the fragment is
			// passed in.
			return new TalviraPresenter();
		}
	}
}
