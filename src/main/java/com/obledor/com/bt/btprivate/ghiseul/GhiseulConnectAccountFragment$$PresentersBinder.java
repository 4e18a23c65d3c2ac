/*
 * Wires the fragment's presenter through Moxy. getPresenterFields returns a one-element list
 * describing the ghiseulConnectAccountPresenter field. Moxy uses providePresenter to build the
 * presenter and bind to store it in that field. That field is therefore package-visible in the
 * fragment rather than private.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import com.obledor.com.bt.network.presenters.ghiseul.GhiseulConnectAccountPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GhiseulConnectAccountFragment$$PresentersBinder extends PresenterBinder<GhiseulConnectAccountFragment> {
    @Override
    public List<PresenterField<? super GhiseulConnectAccountFragment>> getPresenterFields() {
        List<PresenterField<? super GhiseulConnectAccountFragment>> list = new ArrayList<PresenterField<? super GhiseulConnectAccountFragment>>(1);
        list.add(new GhiseulConnectAccountPresenterBinder());
        return list;
    }

    public class GhiseulConnectAccountPresenterBinder extends PresenterField<GhiseulConnectAccountFragment> {
        public GhiseulConnectAccountPresenterBinder() {
            super("ghiseulConnectAccountPresenter", null, GhiseulConnectAccountPresenter.class);
        }

        @Override
        public void bind(GhiseulConnectAccountFragment target, MvpPresenter presenter) {
            // The cast matches the presenter class passed to super in the constructor above.
            target.ghiseulConnectAccountPresenter = (GhiseulConnectAccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GhiseulConnectAccountFragment delegate) {
            // Builds a fresh presenter with no arguments on every call.
            return new GhiseulConnectAccountPresenter();
        }
    }
}
