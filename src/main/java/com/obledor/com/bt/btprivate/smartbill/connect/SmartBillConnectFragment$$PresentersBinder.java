/*
 * Supplies Moxy with the two presenters that SmartBillConnectFragment declares with
 * @InjectPresenter, one PresenterField per field. In each field object, providePresenter builds a
 * fresh presenter with its no-argument constructor, and bind casts the presenter it is handed and
 * stores it straight into the fragment's package-visible field.
 */
package com.obledor.com.bt.btprivate.smartbill.connect;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.ConnectSmartBillPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SmartBillConnectFragment$$PresentersBinder extends PresenterBinder<SmartBillConnectFragment> {
    @Override
    public List<PresenterField<? super SmartBillConnectFragment>> getPresenterFields() {
        // Capacity two matches the two binders added below, and the list order is the order in
        // which the fields are reported.
        List<PresenterField<? super SmartBillConnectFragment>> presenters = new ArrayList<>(2);

        presenters.add(new ConnectSmartBillPresenterBinder());
        presenters.add(new ContentGroupPresenterBinder());
        return presenters;
    }

    /**
     * Especializar o MvpPresenter que queremos
     */
    public class ConnectSmartBillPresenterBinder extends PresenterField<SmartBillConnectFragment>


    {
        public ConnectSmartBillPresenterBinder() {
            // The string names the fragment field, and the class must agree with the cast in bind,
            // or assigning the presenter fails with ClassCastException.
            super("connectSmartBillPresenter", null, ConnectSmartBillPresenter.class);
        }

        @Override
        public void bind(SmartBillConnectFragment target, MvpPresenter presenter) {
            target.connectSmartBillPresenter = (ConnectSmartBillPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmartBillConnectFragment target) {
            return new ConnectSmartBillPresenter();
        }
    }


    public class ContentGroupPresenterBinder extends PresenterField<SmartBillConnectFragment>


    {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(SmartBillConnectFragment target, MvpPresenter presenter) {
            // Writes directly into the fragment, so that field must stay non-private and keep
            // exactly this type.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmartBillConnectFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
