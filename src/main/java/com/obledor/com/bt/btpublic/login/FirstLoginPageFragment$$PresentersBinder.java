/*
 * Fills FirstLoginPageFragment's firstLoginPresenter field for the Moxy presenter framework.
 * getPresenterFields returns a list with exactly one field descriptor. That descriptor's
 * providePresenter creates a new FirstLoginPresenter, and its bind writes the presenter the
 * framework hands back into the fragment field.
 */
package com.obledor.com.bt.btpublic.login;

import com.obledor.com.bt.network.presenters.FirstLoginPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FirstLoginPageFragment$$PresentersBinder extends PresenterBinder<FirstLoginPageFragment> {

    @Override
    public List<PresenterField<? super FirstLoginPageFragment>> getPresenterFields() {
        List<PresenterField<? super FirstLoginPageFragment>> list = new ArrayList<>(1);
        list.add(new FirstLoginPresenterBinder());
        return list;
    }

    public class FirstLoginPresenterBinder extends PresenterField<FirstLoginPageFragment> {
        public FirstLoginPresenterBinder() {
            // The field name string and the presenter class passed here identify which presenter
            // this descriptor manages.
            super("firstLoginPresenter", null, FirstLoginPresenter.class);
        }

        @Override
        public void bind(FirstLoginPageFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below, which only
            // creates FirstLoginPresenter instances.
            target.firstLoginPresenter = (FirstLoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstLoginPageFragment target) {
            return new FirstLoginPresenter();
        }
    }
}
