/*
 * Tells Moxy which presenters to create and inject into a ChooserInvestmentTypeFragment, one
 * PresenterField per injected field. Each field object names its tag, builds a new presenter and
 * assigns it to the matching fragment field. getPresenterFields joins the two local fields with
 * those declared by the parent NewGenericInputFragment's binder, so the parent's presenters are
 * bound as well.
 */
package com.obledor.com.bt.btprivate.investments;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.ChooserInvestmentTypeInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChooserInvestmentTypeFragment$$PresentersBinder extends PresenterBinder<ChooserInvestmentTypeFragment> {
    @Override
    public List<PresenterField<? super ChooserInvestmentTypeFragment>> getPresenterFields() {
        // The capacity of 2 only sizes the list at the start; the parent's fields added below grow
        // it.
        ArrayList<PresenterField<? super ChooserInvestmentTypeFragment>> presenters = new ArrayList<>(2);
        presenters.add(new ContentPresenterBinder());
        presenters.add(new ChooserInvestmentTypeInputPresenterBinder());
        // The parent's fields follow the fragment's own; without this line the presenters the
        // parent class relies on would never be injected.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }


    public class ChooserInvestmentTypeInputPresenterBinder extends PresenterField<ChooserInvestmentTypeFragment> {
        public ChooserInvestmentTypeInputPresenterBinder() {
            // The tag matches the fragment field name and is how Moxy keys this presenter.
            super("chooserInvestmentTypeInputPresenter", null, ChooserInvestmentTypeInputPresenter.class);
        }

        @Override
        public void bind(ChooserInvestmentTypeFragment target, MvpPresenter presenter) {
            // The cast must agree with the field's declared type, or binding fails at run time.
            target.chooserInvestmentTypeInputPresenter = (ChooserInvestmentTypeInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChooserInvestmentTypeFragment target) {
            // Each call builds a fresh presenter and reads nothing from the target.
            return new ChooserInvestmentTypeInputPresenter();
        }
    }

    public class ContentPresenterBinder extends PresenterField<ChooserInvestmentTypeFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ChooserInvestmentTypeFragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChooserInvestmentTypeFragment target) {
            // Like the other field, the content presenter needs nothing from the fragment to be
            // built.
            return new ContentGroupPresenter();
        }
    }

}
