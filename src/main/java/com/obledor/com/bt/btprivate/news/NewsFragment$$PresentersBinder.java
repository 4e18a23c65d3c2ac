/*
 * Tells Moxy how to fill NewsFragment's presenter field. The inner PresenterField creates a new
 * NewsfeedPresenter and writes it into the fragment. getPresenterFields puts this field first and
 * then appends the NewGenericInputFragment superclass's fields, so inherited presenters are bound
 * too.
 */
package com.obledor.com.bt.btprivate.news;

import androidx.annotation.NonNull;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.NewsfeedPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class NewsFragment$$PresentersBinder extends moxy.PresenterBinder<NewsFragment> {

    public class PresenterBinder extends PresenterField<NewsFragment> {
        public PresenterBinder() {
            super("presenter", null, NewsfeedPresenter.class);
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull NewsFragment instance) {
            return new NewsfeedPresenter();
        }

        @Override
        public void bind(@NonNull NewsFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter for this field returns a NewsfeedPresenter.
            target.presenter = (NewsfeedPresenter) presenter;
        }
    }

    @Override
    @NonNull
    public List<PresenterField<? super NewsFragment>> getPresenterFields() {
        List<PresenterField<? super NewsFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        // Superclass fields follow this one; the list grows past its initial capacity of 1 when
        // the superclass has any.
        list.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return list;
    }
}
