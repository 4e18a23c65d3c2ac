/*
 * Lets Moxy inject the sheet's IbanPdfPresenter: getPresenterFields returns one field descriptor,
 * which builds a new IbanPdfPresenter on request and stores it in the dialog's package-visible
 * presenter field.
 */
package com.obledor.com.bt.widget;

import com.obledor.com.bt.network.presenters.IbanPdfPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Builder class for installing presenter to moxy component
 */
 public class SharePdfBottomSheetDialog$$PresentersBinder extends moxy.PresenterBinder<SharePdfBottomSheetDialog> {

	@Override
	public List<PresenterField<? super SharePdfBottomSheetDialog>> getPresenterFields() {
		List<PresenterField<? super SharePdfBottomSheetDialog>> ret = new ArrayList<>(1);
		ret.add(new PresenterBinder());
		return ret;
	}

	/**
	 * Presenter field
	 */
	public class PresenterBinder extends PresenterField<SharePdfBottomSheetDialog> {
		public PresenterBinder() {
		super("presenter", null, IbanPdfPresenter.class);
		}

		@Override
		public void bind(SharePdfBottomSheetDialog target, MvpPresenter presenter) {
			// The presenter handed in here is the one providePresenter creates, so the cast
			// matches it.
			target.presenter = (IbanPdfPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SharePdfBottomSheetDialog delegated) {
			return new IbanPdfPresenter();
		}


	}
}
