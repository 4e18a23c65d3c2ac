/*
 * Tells the Moxy MVP library which presenters to create and inject into AddMoneyStep1Fragment. It
 * reports one AddMoneyGetAllInfoPresenter field, then appends the fields reported by the
 * NewGenericInputFragment binder, so presenters the fragment inherits are bound as well.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.AddMoneyGetAllInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AddMoneyStep1Fragment$$PresentersBinder extends PresenterBinder<AddMoneyStep1Fragment> {

    @Override
    public List<PresenterField<? super AddMoneyStep1Fragment>> getPresenterFields() {
        ArrayList<PresenterField<? super AddMoneyStep1Fragment>> presenters = new ArrayList<>(1);
        presenters.add(new AddMoneyGetAllInfoPresenterBinder());
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class AddMoneyGetAllInfoPresenterBinder extends PresenterField<AddMoneyStep1Fragment> {
        public AddMoneyGetAllInfoPresenterBinder() {
            super("addMoneyGetAllInfoPresenter", null, AddMoneyGetAllInfoPresenter.class);
        }

        @Override
        public void bind(AddMoneyStep1Fragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's field, so that field must stay visible to this
            // package.
            target.addMoneyGetAllInfoPresenter = (AddMoneyGetAllInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddMoneyStep1Fragment target) {
            // Builds a fresh presenter each time Moxy asks for one. Moxy decides when an existing
            // one is reused.
            return new AddMoneyGetAllInfoPresenter();
        }
    }

}
