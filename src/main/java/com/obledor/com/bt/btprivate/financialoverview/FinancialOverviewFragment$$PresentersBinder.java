/*
 * Tells the Moxy presenter machinery how to supply this fragment's single injected presenter.
 * getPresenterFields returns one field descriptor, which builds a new
 * IntegratedPositionCustomPresenter when asked and writes whatever presenter it is handed into the
 * fragment's integratedPositionPresenter field.
 */
package com.obledor.com.bt.btprivate.financialoverview;

import com.obledor.com.bt.network.presenters.IntegratedPositionCustomPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FinancialOverviewFragment$$PresentersBinder extends PresenterBinder<FinancialOverviewFragment> {
    @Override
    public List<PresenterField<? super FinancialOverviewFragment>> getPresenterFields() {
        List<PresenterField<? super FinancialOverviewFragment>> presenters
                = new ArrayList<PresenterField<? super FinancialOverviewFragment>>(1);
        presenters.add(new IntegratedPositionPresenterBinder());
        return presenters;
    }

    public class IntegratedPositionPresenterBinder extends PresenterField<FinancialOverviewFragment> {
        public IntegratedPositionPresenterBinder() {
            super("integratedPositionPresenter", null, IntegratedPositionCustomPresenter.class);
        }

        @Override
        public void bind(FinancialOverviewFragment target, MvpPresenter presenter) {
            // The cast expects a presenter of the class declared in the constructor; the target
            // field must stay non-private so this class can assign it directly.
            target.integratedPositionPresenter = (IntegratedPositionCustomPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FinancialOverviewFragment target) {
            return new IntegratedPositionCustomPresenter();
        }
    }
}
