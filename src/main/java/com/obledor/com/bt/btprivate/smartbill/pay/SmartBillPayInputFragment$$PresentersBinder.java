/*
 * Tells the moxy library which two presenters SmartBillPayInputFragment needs, and how to create
 * and assign them. getPresenterFields returns one field descriptor per presenter, each naming a
 * field tag and a presenter class. Each descriptor creates a fresh presenter in providePresenter
 * and writes it into the fragment field in bind. The fragment's presenter fields therefore must
 * not be private, so bind can assign them.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import com.obledor.com.bt.network.presenters.smartbill.SmartBillGetCommissionPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SmartBillPayInputFragment$$PresentersBinder extends PresenterBinder<SmartBillPayInputFragment> {
    @Override
    public List<PresenterField<? super SmartBillPayInputFragment>> getPresenterFields() {
        // The raw List lets the inner descriptor types be returned as PresenterField<? super
        // SmartBillPayInputFragment> without casts.
        List presenters = new ArrayList<>(2);
        presenters.add(new SmartBillPayInputPresenterBinder());
        presenters.add(new SmartBillGetCommissionPresenterBinder());
        return presenters;
    }


    public class SmartBillGetCommissionPresenterBinder extends PresenterField<SmartBillPayInputFragment> {

        public SmartBillGetCommissionPresenterBinder() {
            super("smartBillGetCommissionPresenter", null, SmartBillGetCommissionPresenter.class);
        }

        @Override
        public void bind(SmartBillPayInputFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter creates this same class.
            target.smartBillGetCommissionPresenter = (SmartBillGetCommissionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmartBillPayInputFragment target) {
            return new SmartBillGetCommissionPresenter();
        }
    }


    public class SmartBillPayInputPresenterBinder extends PresenterField<SmartBillPayInputFragment> {

        public SmartBillPayInputPresenterBinder() {
            super("smartBillPayInputPresenter", null, SmartBillPayInputPresenter.class);
        }

        @Override
        public void bind(SmartBillPayInputFragment target, MvpPresenter presenter) {
            // Assigns the presenter whose class was named in the constructor.
            target.smartBillPayInputPresenter = (SmartBillPayInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmartBillPayInputFragment target) {
            return new SmartBillPayInputPresenter();
        }
    }


}
