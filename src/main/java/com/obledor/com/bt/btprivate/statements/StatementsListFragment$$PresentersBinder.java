/*
 * Tells Moxy how to fill the single presenter field of StatementsListFragment. getPresenterFields
 * returns a one-element list holding a StatementPresenterBinder. Its providePresenter builds a
 * StatementPresenter, and its bind writes the presenter Moxy returns into the fragment's
 * statementPresenter field.
 */
package com.obledor.com.bt.btprivate.statements;

import com.obledor.com.bt.network.presenters.StatementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class StatementsListFragment$$PresentersBinder extends PresenterBinder<StatementsListFragment> {
    public StatementsListFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super StatementsListFragment>> getPresenterFields() {
        List<PresenterField<? super StatementsListFragment>> presenters = new ArrayList(1);
        presenters.add(new StatementsListFragment$$PresentersBinder.StatementPresenterBinder());
        return presenters;
    }

    public class StatementPresenterBinder extends PresenterField<StatementsListFragment> {
        public StatementPresenterBinder() {
            super("statementPresenter", (String)null, StatementPresenter.class);
        }

        public void bind(StatementsListFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing a presenter of the class named in the constructor.
            target.statementPresenter = (StatementPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(StatementsListFragment target) {
            // The fragment is not read; each call creates a new StatementPresenter instance.
            return new StatementPresenter();
        }
    }
}
