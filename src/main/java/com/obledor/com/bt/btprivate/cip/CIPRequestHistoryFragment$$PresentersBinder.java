/*
 * Supplies Moxy with the two presenter fields of CIPRequestHistoryFragment. Each PresenterField
 * entry carries a tag and a presenter class, builds a fresh presenter when Moxy asks for one, and
 * writes the presenter it is handed into the fragment's matching field.
 */
package com.obledor.com.bt.btprivate.cip;

import com.obledor.com.bt.network.presenters.ciphistory.CIPHistoryPresenter;
import com.obledor.com.bt.network.presenters.ciphistory.GenericItemsByTableNamePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CIPRequestHistoryFragment$$PresentersBinder extends PresenterBinder<CIPRequestHistoryFragment> {


    @Override
    public List<PresenterField<? super CIPRequestHistoryFragment>> getPresenterFields() {
        // The list is rebuilt on every call, with a capacity of 2 to match the two entries added
        // below.
        List<PresenterField<? super CIPRequestHistoryFragment>> presenterFields = new ArrayList<>(2);
        presenterFields.add(new CipHistoryPresenterBinder());
        presenterFields.add(new GenericItemsByTableNamePresenterBinder());

        return presenterFields;
    }

    /**
     * Handles the cipHistoryPresenter field; the tag passed to super is the same as the field
     * name.
     */
    public class CipHistoryPresenterBinder extends PresenterField<CIPRequestHistoryFragment> {
        public CipHistoryPresenterBinder() {
            super("cipHistoryPresenter", null, CIPHistoryPresenter.class);
        }

        @Override
        public void bind(CIPRequestHistoryFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy handing back a CIPHistoryPresenter, which is the class
            // declared in the constructor and the type providePresenter returns.
            target.cipHistoryPresenter = (CIPHistoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CIPRequestHistoryFragment delegated) {
            // A new presenter is created on each call, and the fragment argument is not read.
            return new CIPHistoryPresenter();
        }
    }

    /**
     * Handles the genericItemsByTableNamePresenter field in the same way as the binder above.
     */
    public class GenericItemsByTableNamePresenterBinder extends PresenterField<CIPRequestHistoryFragment>{
        public GenericItemsByTableNamePresenterBinder() {
            super("genericItemsByTableNamePresenter", null, GenericItemsByTableNamePresenter.class);
        }

        @Override
        public void bind(CIPRequestHistoryFragment target, MvpPresenter presenter) {
            // The field is package-visible in the fragment, so it can be assigned directly from
            // this binder.
            target.genericItemsByTableNamePresenter = (GenericItemsByTableNamePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CIPRequestHistoryFragment delegated) {
            return new GenericItemsByTableNamePresenter();
        }
    }
}
