/*
 * Tells Moxy which presenters to inject into a CustomLoginPresenter: its own
 * BT24ActivationStatusPresenter field plus every field the OverrideLoginPresenter binder reports.
 */
package com.obledor.com.bt.network.presenters.bt24activation.login;

import com.obledor.com.bt.network.presenters.override.login.OverrideLoginPresenter$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomLoginPresenter$$PresentersBinder extends PresenterBinder<CustomLoginPresenter> {
    @Override
    public List<PresenterField<? super CustomLoginPresenter>> getPresenterFields() {
        ArrayList<PresenterField<? super CustomLoginPresenter>> list = new ArrayList<>(1);
        list.add(new Bt24ActivationStatusPresenterBinder());

        // Appending the parent binder's fields keeps the presenters injected into the superclass
        // bound as well.
        list.addAll(new OverrideLoginPresenter$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class Bt24ActivationStatusPresenterBinder extends PresenterField<CustomLoginPresenter> {
        public Bt24ActivationStatusPresenterBinder() {
            // Registers the field under the tag bt24ActivationStatusPresenter, with no presenter
            // id, for the BT24ActivationStatusPresenter class.
            super("bt24ActivationStatusPresenter", null, BT24ActivationStatusPresenter.class);
        }

        @Override
        public void bind(CustomLoginPresenter target, MvpPresenter presenter) {
            // Writes straight into the package-visible field, which is why that field cannot be
            // private.
            target.bt24ActivationStatusPresenter = (BT24ActivationStatusPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomLoginPresenter target) {
            // Creates the instance that Moxy later hands to bind.
            return new BT24ActivationStatusPresenter();
        }
    }
}
