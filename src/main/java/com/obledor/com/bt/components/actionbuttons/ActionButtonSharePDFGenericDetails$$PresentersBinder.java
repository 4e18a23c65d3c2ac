/*
 * Tells Moxy which presenters ActionButtonSharePDFGenericDetails needs. First comes a
 * GenericDetailsDownloadPDFPresenter stored in genericDetailsDownloadPDFPresenter. It is followed
 * by the PDFDocumentsPresenter field taken from ActionButtonShare$$PresentersBinder, so the
 * subclass is injected with both.
 */
package com.obledor.com.bt.components.actionbuttons;

import com.obledor.com.bt.network.presenters.GenericDetailsDownloadPDFPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ActionButtonSharePDFGenericDetails$$PresentersBinder extends PresenterBinder<ActionButtonSharePDFGenericDetails> {

    @Override
    public List<PresenterField<? super ActionButtonSharePDFGenericDetails>> getPresenterFields() {
        List<PresenterField<? super ActionButtonSharePDFGenericDetails>> list = new ArrayList<>(1);
        list.add(new GenericDetailsDownloadPDFPresenterBinder());
        // Appending the parent's list lets the subclass's delegate also create and bind
        // pdfOperationsPresenter.
        list.addAll(new ActionButtonShare$$PresentersBinder().getPresenterFields());
        return list;
    }

    /**
     * Helper for creating Presenter fields
     */
    public class GenericDetailsDownloadPDFPresenterBinder extends PresenterField<ActionButtonSharePDFGenericDetails> {

        public GenericDetailsDownloadPDFPresenterBinder() {
            super("genericDetailsDownloadPDFPresenter", null, GenericDetailsDownloadPDFPresenter.class);
        }

        @Override
        public void bind(ActionButtonSharePDFGenericDetails target, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates a
            // GenericDetailsDownloadPDFPresenter, the class declared in the constructor.
            target.genericDetailsDownloadPDFPresenter = (GenericDetailsDownloadPDFPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ActionButtonSharePDFGenericDetails target) {
            return new GenericDetailsDownloadPDFPresenter();
        }
    }

}
