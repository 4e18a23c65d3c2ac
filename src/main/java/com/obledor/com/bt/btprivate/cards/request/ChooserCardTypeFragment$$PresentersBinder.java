/*
 * Supplies the Moxy presenter fields for ChooserCardTypeFragment, so Moxy can create the
 * fragment's debit card, corporate card and content group presenters and assign them to its
 * fields. Each nested field passes the target field name, a null tag and the presenter class to
 * PresenterField, builds a fresh presenter in providePresenter, and casts and stores it in bind.
 * getPresenterFields returns this fragment's three fields followed by those of the
 * NewGenericInputFragment binder, so inherited presenters are bound too.
 */
package com.obledor.com.bt.btprivate.cards.request;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.CardProductsCorporateIMMPresenter;
import com.obledor.com.bt.network.presenters.DebitCardProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChooserCardTypeFragment$$PresentersBinder extends PresenterBinder<ChooserCardTypeFragment> {
    @Override
    public List<PresenterField<? super ChooserCardTypeFragment>> getPresenterFields() {
        // Capacity 3 covers this class's own fields; the list grows past it when the parent's
        // fields are appended below.
        List<PresenterField<? super ChooserCardTypeFragment>> presenters = new ArrayList<>(3);
        presenters.add(new DebitCardProductsPresenterBinder());
        presenters.add(new CardProductsCorporateIMMPresenterBinder());
        presenters.add(new ContentPresenterBinder());

        // Without this step, presenters declared in NewGenericInputFragment would never be created
        // or assigned for this fragment.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }


    public class ContentPresenterBinder extends PresenterField<ChooserCardTypeFragment> {
        public ContentPresenterBinder() {
            // The first argument must match the fragment's field name, and the class given here is
            // the type that bind later casts to.
            super("contentPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ChooserCardTypeFragment target, MvpPresenter presenter) {
            // Writes straight into the package-private field, which is why this binder lives in
            // the fragment's package.
            target.contentPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChooserCardTypeFragment target) {
            // A new presenter on each call, with no arguments taken from the target.
            return new ContentGroupPresenter();
        }
    }


    public class CardProductsCorporateIMMPresenterBinder extends PresenterField<ChooserCardTypeFragment> {
        public CardProductsCorporateIMMPresenterBinder() {
            // Null tag, same as the other two fields in this binder.
            super("cardProductsCorporateIMMPresenter", null, CardProductsCorporateIMMPresenter.class);
        }

        @Override
        public void bind(ChooserCardTypeFragment target, MvpPresenter presenter) {
            target.cardProductsCorporateIMMPresenter = (CardProductsCorporateIMMPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChooserCardTypeFragment target) {
            // Built with no arguments; the fragment supplies the request data later when it calls
            // the presenter.
            return new CardProductsCorporateIMMPresenter();
        }
    }

    public class DebitCardProductsPresenterBinder extends PresenterField<ChooserCardTypeFragment> {
        public DebitCardProductsPresenterBinder() {
            super("debitCardProductsPresenter", null, DebitCardProductsPresenter.class);
        }

        @Override
        public void bind(ChooserCardTypeFragment target, MvpPresenter presenter) {
            target.debitCardProductsPresenter = (DebitCardProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChooserCardTypeFragment target) {
            // Built with no arguments; the fragment later hands this presenter the content group
            // result as well as its product request.
            return new DebitCardProductsPresenter();
        }
    }
}
