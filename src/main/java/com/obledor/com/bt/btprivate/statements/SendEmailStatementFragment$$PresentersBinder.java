/*
 * Tells Moxy how to fill the single presenter field of SendEmailStatementFragment.
 * getPresenterFields returns a one-element list holding a StatementPresenterBinder. Its
 * providePresenter builds a StatementPresenter, and its bind stores the presenter Moxy hands back
 * into the fragment's package-visible statementPresenter field.
 */
package com.obledor.com.bt.btprivate.statements;

import com.obledor.com.bt.network.presenters.StatementPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SendEmailStatementFragment$$PresentersBinder extends PresenterBinder<SendEmailStatementFragment> {
    public SendEmailStatementFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super SendEmailStatementFragment>> getPresenterFields() {
        List<PresenterField<? super SendEmailStatementFragment>> presenters = new ArrayList(1);
        presenters.add(new SendEmailStatementFragment$$PresentersBinder.StatementPresenterBinder());
        return presenters;
    }

    public class StatementPresenterBinder extends PresenterField<SendEmailStatementFragment> {
        public StatementPresenterBinder() {
            super("statementPresenter", (String)null, StatementPresenter.class);
        }

        public void bind(SendEmailStatementFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing a presenter of the class named in the constructor
            // above.
            target.statementPresenter = (StatementPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(SendEmailStatementFragment target) {
            // The target is not read; each call creates a new StatementPresenter instance.
            return new StatementPresenter();
        }
    }
}
