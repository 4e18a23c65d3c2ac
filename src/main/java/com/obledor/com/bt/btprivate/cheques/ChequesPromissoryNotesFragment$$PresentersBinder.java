/*
 * Supplies Moxy with the presenter fields to inject into ChequesPromissoryNotesFragment. Its own
 * ChequesPromissoryNotesPresenter entry comes first, followed by every entry from
 * NewGenericInputFragment's binder, so the superclass presenters are filled in as well. Each entry
 * creates a presenter on request and writes the presenter it is handed back into the fragment's
 * field.
 */
package com.obledor.com.bt.btprivate.cheques;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.ChequesPromissoryNotesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChequesPromissoryNotesFragment$$PresentersBinder extends PresenterBinder<ChequesPromissoryNotesFragment> {
    /**
     * Fields injection
     */
    @Override
    public List<PresenterField<? super ChequesPromissoryNotesFragment>> getPresenterFields() {
        List<PresenterField<? super ChequesPromissoryNotesFragment>> presenters = new ArrayList<>(1);

        // The fragment's own field is listed first; the superclass entries are appended after it,
        // and the list grows past its initial capacity of one.
        presenters.add(new ChequesPromissoryNotesPresenterBinder());

        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * Presenter binders
     */
    public class ChequesPromissoryNotesPresenterBinder extends PresenterField<ChequesPromissoryNotesFragment> {
        public ChequesPromissoryNotesPresenterBinder() {
            // The tag equals the fragment's field name, and the class argument tells Moxy which
            // presenter type this entry holds.
            super("chequesPromissoryNotesPresenter", null, ChequesPromissoryNotesPresenter.class);
        }

        @Override
        public void bind(ChequesPromissoryNotesFragment target, MvpPresenter presenter) {
            // The cast holds because Moxy hands back a presenter of the type this entry declared.
            target.chequesPromissoryNotesPresenter = (ChequesPromissoryNotesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChequesPromissoryNotesFragment target) {
            // The target is not read; each call builds a new presenter with no arguments.
            return new ChequesPromissoryNotesPresenter();
        }
    }

}
