/*
 * Lets Moxy supply RoundUpCreateAccountFragment with its presenter. The one field binder builds a
 * RoundUpCreateAccountPresenter and stores it in the fragment's roundUpCreateAccountPresenter
 * field. The list handed to Moxy also carries the presenter fields of NewGenericInputFragment, so
 * those are injected into the same fragment instance.
 */
package com.obledor.com.bt.btprivate.roundup;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.roundup.RoundUpCreateAccountPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RoundUpCreateAccountFragment$$PresentersBinder extends PresenterBinder<RoundUpCreateAccountFragment> {

    public class RoundUpCreateAccountPresenterBinder extends PresenterField<RoundUpCreateAccountFragment> {
        public RoundUpCreateAccountPresenterBinder() {
            // Registered under the field name roundUpCreateAccountPresenter with a null tag.
            super("roundUpCreateAccountPresenter", null, RoundUpCreateAccountPresenter.class);
        }

        @Override
        public void bind(RoundUpCreateAccountFragment target, MvpPresenter presenter) {
            // bind casts whatever presenter Moxy supplies, so the type made in providePresenter
            // must match the field type.
            target.roundUpCreateAccountPresenter = (RoundUpCreateAccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RoundUpCreateAccountFragment target) {
            return new RoundUpCreateAccountPresenter();
        }
    }

    @Override
    public List<PresenterField<? super RoundUpCreateAccountFragment>> getPresenterFields() {
        List<PresenterField<? super RoundUpCreateAccountFragment>> presenters = new ArrayList<>(1);
        presenters.add(new RoundUpCreateAccountPresenterBinder());
        // The parent's fields go after this class's own; without this line only the create-account
        // presenter would be bound.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
}
