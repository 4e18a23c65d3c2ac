/*
 * Supplies the Moxy presenter framework with the one presenter field of DashboardProfileFragment.
 * getPresenterFields returns a single descriptor: providePresenter builds a new
 * CustomerImagePresenter, and bind casts that presenter and assigns it to the fragment's
 * package-visible customerImagePresenter field. The fragment relies on this assignment before it
 * asks for the customer image.
 */
package com.obledor.com.bt.btprivate.dashboard;

import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardProfileFragment$$PresentersBinder extends PresenterBinder<DashboardProfileFragment> {
    @Override
    public List<PresenterField<? super DashboardProfileFragment>> getPresenterFields() {
        List<PresenterField<? super DashboardProfileFragment>> list = new ArrayList<>(1);
        list.add(new CustomerImagePresenterBinder());
        return list;
    }

    /**
     * The tag string and presenter class passed to the superclass identify this field to the
     * framework. The null argument is passed as given.
     */
    public class CustomerImagePresenterBinder extends PresenterField<DashboardProfileFragment> {
        public CustomerImagePresenterBinder() {
            super("customerImagePresenter", null, CustomerImagePresenter.class);
        }

        @Override
        public void bind(DashboardProfileFragment target, MvpPresenter presenter) {
            // This direct field write works only because the binder and the fragment share a
            // package and the field is not private.
            target.customerImagePresenter = (CustomerImagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardProfileFragment target) {
            return new CustomerImagePresenter();
        }
    }
}
