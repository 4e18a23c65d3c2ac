/*
 * Lets Moxy supply RoundUpCloseAccountFragment with its presenter. The one field binder builds a
 * RoundUpInfoClosePresenter and stores it in the fragment's roundUpInfoClosePresenter field. The
 * list handed to Moxy also carries the presenter fields of NewGenericInputFragment, so the
 * parent's presenters are injected as well.
 */
package com.obledor.com.bt.btprivate.roundup;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.roundup.RoundUpInfoClosePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RoundUpCloseAccountFragment$$PresentersBinder extends PresenterBinder<RoundUpCloseAccountFragment> {

    public class RoundUpInfoClosePresenterBinder extends PresenterField<RoundUpCloseAccountFragment> {
        public RoundUpInfoClosePresenterBinder() {
            // Registered under the field name roundUpInfoClosePresenter with a null tag.
            super("roundUpInfoClosePresenter", null, RoundUpInfoClosePresenter.class);
        }

        @Override
        public void bind(RoundUpCloseAccountFragment target, MvpPresenter presenter) {
            // The presenter Moxy hands back is cast, so the type made in providePresenter and the
            // field type must match.
            target.roundUpInfoClosePresenter = (RoundUpInfoClosePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RoundUpCloseAccountFragment target) {
            return new RoundUpInfoClosePresenter();
        }
    }

    @Override
    public List<PresenterField<? super RoundUpCloseAccountFragment>> getPresenterFields() {
        List<PresenterField<? super RoundUpCloseAccountFragment>> presenters = new ArrayList<>(1);
        presenters.add(new RoundUpInfoClosePresenterBinder());
        // Adding the parent's fields after this class's own is what gets NewGenericInputFragment's
        // presenters injected into this same fragment instance.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
}
