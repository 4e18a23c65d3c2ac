/*
 * Tells Moxy's presenter binding that InvestmentDetailsFragment has one presenter field,
 * documentPresenter. getPresenterFields returns a one-entry list holding a
 * DocumentPresenterBinder. That binder creates a new InvestmentDocumentPresenter when asked and
 * writes the presenter it is handed into the fragment's field.
 */
package com.obledor.com.bt.btprivate.investments;

import com.obledor.com.bt.network.presenters.InvestmentDocumentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class InvestmentDetailsFragment$$PresentersBinder extends moxy.PresenterBinder<InvestmentDetailsFragment> {

    @Override
    public List<moxy.presenter.PresenterField<? super InvestmentDetailsFragment>> getPresenterFields() {
        List<moxy.presenter.PresenterField<? super InvestmentDetailsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new DocumentPresenterBinder());
        return presenters;
    }


    public class DocumentPresenterBinder extends moxy.presenter.PresenterField<InvestmentDetailsFragment> {

        public DocumentPresenterBinder() {
            // The string passed here matches the name of the fragment field that bind fills in.
            super("documentPresenter", null, InvestmentDocumentPresenter.class);
        }

        @Override
        public void bind(InvestmentDetailsFragment target, MvpPresenter presenter) {
            // The cast holds for the presenter made by providePresenter, which is always an
            // InvestmentDocumentPresenter.
            target.documentPresenter = (InvestmentDocumentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(InvestmentDetailsFragment target) {
            return new InvestmentDocumentPresenter();
        }
    }

}
