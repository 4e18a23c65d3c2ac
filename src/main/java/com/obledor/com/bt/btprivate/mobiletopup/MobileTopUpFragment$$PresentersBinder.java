/*
 * Tells Moxy which presenter fields MobileTopUpFragment has and how to fill them.
 * getPresenterFields returns this fragment's own field first, followed by every field that
 * NewGenericInputFragment declares, so presenters from both classes get created and bound.
 */
package com.obledor.com.bt.btprivate.mobiletopup;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.MobileTopUpInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MobileTopUpFragment$$PresentersBinder extends PresenterBinder<MobileTopUpFragment> {

    /**
     * Bind presenters to delegates in Delegate classes.
     */
    @Override
    public List<PresenterField<? super MobileTopUpFragment>> getPresenterFields() {
        // The initial capacity of one covers only this class's field; the list grows when the
        // inherited fields are appended.
        List<PresenterField<? super MobileTopUpFragment>> presenters =
                new ArrayList<PresenterField<? super MobileTopUpFragment>>(1);

        presenters.add(new MobileTopUpInputPresenterBinder());
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * Delegate class for binding MobileTopUpFragment's PresenterField 'mobileTopUpInputPresenter'
     */
    public class MobileTopUpInputPresenterBinder extends PresenterField<MobileTopUpFragment> {
        public MobileTopUpInputPresenterBinder() {
            // Field name, no tag, and the presenter class Moxy creates for this field.
            super("mobileTopUpInputPresenter", null, MobileTopUpInputPresenter.class);
        }

        @Override
        public void bind(final MobileTopUpFragment delegated, final MvpPresenter delegateView) {
            // Writes the package-private field directly, so that field must stay non-private under
            // this name.
            delegated.mobileTopUpInputPresenter  = (MobileTopUpInputPresenter) delegateView;
        }

        @Override
        public MvpPresenter<?> providePresenter(final MobileTopUpFragment delegated) {
            // Returns a new presenter on each call.
            return new MobileTopUpInputPresenter();
        }
    }
}
