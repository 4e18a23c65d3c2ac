/*
 * Connects MyDepositsFragment to moxy: getPresenterFields returns a single field binder for the
 * field named "presenter", which makes a new MyDepositsPresenter when asked for one and assigns
 * the presenter it is handed to that fragment field.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import java.util.List;

public class MyDepositsFragment$$PresentersBinder extends moxy.PresenterBinder<MyDepositsFragment> {
    @Override
    public List<moxy.presenter.PresenterField<? super MyDepositsFragment>> getPresenterFields() {
        List<moxy.presenter.PresenterField<? super MyDepositsFragment>> result = new java.util.ArrayList<>(1);
        result.add(new PresenterBinder());
        return result;
    }

    /**
     * Bind presenter MyDepositsPresenter
     */
    public class PresenterBinder extends moxy.presenter.PresenterField<MyDepositsFragment> {
        public PresenterBinder() {
            super("presenter", null, MyDepositsPresenter.class);
        }

        @Override
        public void bind(MyDepositsFragment target, moxy.MvpPresenter presenter) {
            // Writes straight to the package-private field, which is why the fragment keeps it
            // non-private.
            target.presenter = (MyDepositsPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(MyDepositsFragment target) {
            return new MyDepositsPresenter();
        }
    }
}
