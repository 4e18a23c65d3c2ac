/*
 * Tells the Moxy library which presenters to create for SmartBillInvoicesListFragment's
 * @InjectPresenter fields and how to assign them. getPresenterFields returns one PresenterField
 * per field, invoices first and disconnect second. Moxy calls providePresenter on a field to
 * obtain a presenter and bind to store it in the fragment. The binders write the fragment's
 * package-private fields directly, so they rely on sharing its package and on the field names
 * given to each constructor.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices;

import com.obledor.com.bt.network.presenters.DisconnectSmartBillPresenter;
import com.obledor.com.bt.network.presenters.smartbill.invoices.InvoicesSmartBillPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SmartBillInvoicesListFragment$$PresentersBinder extends PresenterBinder<SmartBillInvoicesListFragment> {
    @Override
    public List<PresenterField<? super SmartBillInvoicesListFragment>> getPresenterFields() {
        // The capacity of 2 matches the two field binders added below.
        List<PresenterField<? super SmartBillInvoicesListFragment>> list = new ArrayList<>(2);

        list.add(new InvoicesSmartBillPresenterBinder());
        list.add(new DisconnectSmartBillPresenterBinder());

        return list;
    }

    public class InvoicesSmartBillPresenterBinder extends PresenterField<SmartBillInvoicesListFragment> {
        public InvoicesSmartBillPresenterBinder() {
            // The string must match the fragment field assigned in bind, and the class must match
            // the presenter type created in providePresenter.
            super("invoicesSmartBillPresenter", null, InvoicesSmartBillPresenter.class);
        }

        @Override
        public void bind(SmartBillInvoicesListFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy handing back a presenter of the type declared in the
            // constructor.
            target.invoicesSmartBillPresenter = (InvoicesSmartBillPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmartBillInvoicesListFragment target) {
            // Builds the presenter with no arguments; the target fragment is not consulted.
            return new InvoicesSmartBillPresenter();
        }
    }

    public class DisconnectSmartBillPresenterBinder extends PresenterField<SmartBillInvoicesListFragment> {
        public DisconnectSmartBillPresenterBinder() {
            super("disconnectSmartBillPresenter", null, DisconnectSmartBillPresenter.class);
        }

        @Override
        public void bind(SmartBillInvoicesListFragment target, MvpPresenter presenter) {
            target.disconnectSmartBillPresenter = (DisconnectSmartBillPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmartBillInvoicesListFragment target) {
            return new DisconnectSmartBillPresenter();
        }
    }
}
