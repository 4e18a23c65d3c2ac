/*
 * Tells the moxy library how to create and inject the two presenters of AboutFragment:
 * getPresenterFields returns one field object per presenter, logger first and about second. For
 * each one the library calls providePresenter to get an instance and bind to store it in the
 * fragment's field, which is why those fields are not private.
 */
package com.obledor.com.bt.btpublic;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.com.bt.network.presenters.AboutPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AboutFragment$$PresentersBinder extends PresenterBinder<AboutFragment> {
    public class LoggerPresenterBinder extends PresenterField<AboutFragment> {
        public LoggerPresenterBinder() {
            super("loggerPresenter", null, LoggerPresenter.class);
        }

        @Override
        public void bind(AboutFragment target, MvpPresenter presenter) {
            target.loggerPresenter = (LoggerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AboutFragment target) {
            return new LoggerPresenter();
        }
    }

    public class AboutPresenterBinder extends PresenterField<AboutFragment> {
        public AboutPresenterBinder() {
            super("aboutPresenter", null, AboutPresenter.class);
        }

        @Override
        public void bind(AboutFragment target, MvpPresenter presenter) {
            target.aboutPresenter = (AboutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AboutFragment target) {
            return new AboutPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AboutFragment>> getPresenterFields() {
        // Capacity two matches the two fields added below, and this list order is the order the
        // library receives them.
        ArrayList<PresenterField<? super AboutFragment>> presenters = new ArrayList<>(2);
        presenters.add(new LoggerPresenterBinder());
        presenters.add(new AboutPresenterBinder());
        return presenters;
    }
}
