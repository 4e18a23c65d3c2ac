package com.obledor.com.bt.talvira;

import androidx.annotation.NonNull;

import com.obledor.com.bt.network.presenters.TalviraPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TalviraStoryFragment$$PresentersBinder extends PresenterBinder<TalviraStoryFragment> {
    @NonNull
    @Override
    public List<PresenterField<? super TalviraStoryFragment>> getPresenterFields() {
        // The capacity of 1 is only the starting size. The base fragment's fields are appended
        // after it.
        List<PresenterField<? super TalviraStoryFragment>> presenters = new ArrayList<>(1);
        presenters.add(new TalviraPresenterBinder());
        // This adds the presenter fields declared by TalviraBaseFragment, so presenters at
        // both class levels are bound.
        presenters.addAll(new TalviraBaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class TalviraPresenterBinder extends PresenterField<TalviraStoryFragment> {
        public TalviraPresenterBinder() {
            super("talviraPresenter", null, TalviraPresenter.class);
        }

        @Override
        public void bind(TalviraStoryFragment target, MvpPresenter presenter) {
            target.talviraPresenter = (TalviraPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TalviraStoryFragment target) {
            // Moxy calls this when it needs a presenter for this field. Each call returns a new
            // TalviraPresenter.
            return new TalviraPresenter();
        }
    }

}
