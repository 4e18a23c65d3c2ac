/*
 * Tells the Moxy presenter framework which presenters to create and inject into the add-money web
 * view fragment. The returned list holds a binder for the addMoneyFlowPresenter field, followed by
 * every field that the NewGenericInputFragment binder reports.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.AddMoneyFlowPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AddMoneyWebViewFragment$$PresentersBinder extends PresenterBinder<AddMoneyWebViewFragment> {
    @Override
    public List<PresenterField<? super AddMoneyWebViewFragment>> getPresenterFields() {
        ArrayList presenterFields = new ArrayList(1);
        presenterFields.add(new AddMoneyFlowPresenterBinder());
        // The parent screen's presenter fields are appended after this fragment's own binder, so
        // Moxy handles both sets.
        presenterFields.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenterFields;
    }

    public class AddMoneyFlowPresenterBinder extends PresenterField<AddMoneyWebViewFragment> {
        public AddMoneyFlowPresenterBinder() {
            super("addMoneyFlowPresenter", null, AddMoneyFlowPresenter.class);
        }

        @Override
        public void bind(AddMoneyWebViewFragment fragment, MvpPresenter presenter) {
            fragment.addMoneyFlowPresenter = (AddMoneyFlowPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddMoneyWebViewFragment fragment) {
            // Each call builds a new presenter with no arguments; bind then casts it into the
            // fragment field.
            return new AddMoneyFlowPresenter();
        }
    }
}
