/*
 * Registers the fragment's two presenter fields with Moxy. getPresenterFields returns one
 * PresenterField per injected presenter, each named after its target field, with a null presenter
 * id and the presenter class. Moxy gets a presenter from providePresenter and passes it to bind,
 * which casts it and writes it into the fragment field.
 */
package com.obledor.com.bt.btprivate.dashboard;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardFavouritesFragment$$PresentersBinder extends PresenterBinder<DashboardFavouritesFragment> {

	@Override
	public List<PresenterField<? super DashboardFavouritesFragment>> getPresenterFields() {
		List<PresenterField<? super DashboardFavouritesFragment>> list = new ArrayList<>(2);
		list.add(new FavoritesPresenterBinder());
		list.add(new OperationDetailPresenterBinder());
		return list;
	}

	public class FavoritesPresenterBinder extends PresenterField<DashboardFavouritesFragment> {
		public FavoritesPresenterBinder() {
			super(
					"favoritesPresenter",
					null,
					FavoritesPresenter.class);
		}

		@Override
		public void bind(DashboardFavouritesFragment target, MvpPresenter presenter) {
			// The direct write works because the fragment field is package-private and this binder
			// is in the same package.
			target.favoritesPresenter = (FavoritesPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DashboardFavouritesFragment target) {
			return new FavoritesPresenter();
		}
	}

	public class OperationDetailPresenterBinder extends PresenterField<DashboardFavouritesFragment> {
		public OperationDetailPresenterBinder() {
			super(
					"operationDetailPresenter",
					null,
					OperationDetailPresenter.class);
		}

		@Override
		public void bind(DashboardFavouritesFragment target, MvpPresenter presenter) {
			target.operationDetailPresenter = (OperationDetailPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DashboardFavouritesFragment target) {
			return new OperationDetailPresenter();
		}
	}
}
