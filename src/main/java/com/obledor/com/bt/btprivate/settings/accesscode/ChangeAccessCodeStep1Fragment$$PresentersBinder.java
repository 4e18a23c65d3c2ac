/*
 * Tells Moxy how to supply and attach the fragment's ValidateCustomTokenPresenter.
 * getPresenterFields hands Moxy a single field descriptor, Moxy calls providePresenter when it
 * needs a new instance, and it calls bind to store that instance in the fragment's
 * @InjectPresenter field.
 */
package com.obledor.com.bt.btprivate.settings.accesscode;

import com.obledor.com.bt.network.presenters.ValidateCustomTokenPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChangeAccessCodeStep1Fragment$$PresentersBinder extends PresenterBinder<ChangeAccessCodeStep1Fragment> {

    public class ValidateCustomTokenPresenterBinder extends PresenterField<ChangeAccessCodeStep1Fragment> {
        public ValidateCustomTokenPresenterBinder() {
            // Registers the field under the tag validateCustomTokenPresenter with no presenter id,
            // so the descriptor matches the fragment field of that name.
            super("validateCustomTokenPresenter", null, ValidateCustomTokenPresenter.class);
        }

        @Override
        public void bind(ChangeAccessCodeStep1Fragment target, MvpPresenter presenter) {
            // The cast matches the class given to super and the type that providePresenter
            // returns.
            target.validateCustomTokenPresenter = (ValidateCustomTokenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeAccessCodeStep1Fragment target) {
            return new ValidateCustomTokenPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ChangeAccessCodeStep1Fragment>> getPresenterFields() {
        List<PresenterField<? super ChangeAccessCodeStep1Fragment>> presenters = new ArrayList<>(1);
        presenters.add(new ValidateCustomTokenPresenterBinder());
        return presenters;
    }
}
