/*
 * Tells Moxy about the single presenter field of ActionButtonShare: it creates a
 * PDFDocumentsPresenter on request and assigns it to pdfOperationsPresenter.
 * ActionButtonSharePDFGenericDetails$$PresentersBinder appends this list to its own, so subclasses
 * receive the same field.
 */
package com.obledor.com.bt.components.actionbuttons;

import com.obledor.android.core.features.presenters.pdf.PDFDocumentsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ActionButtonShare$$PresentersBinder extends PresenterBinder<ActionButtonShare> {

    @Override
    public List<PresenterField<? super ActionButtonShare>> getPresenterFields() {
        List<PresenterField<? super ActionButtonShare>> list = new ArrayList<>(1);
        list.add(new PdfOperationsPresenterBinder());
        return list;
    }

    /**
     * Helper for creating Presenter fields
     */
    public class PdfOperationsPresenterBinder extends PresenterField<ActionButtonShare> {

        public PdfOperationsPresenterBinder() {
            super("pdfOperationsPresenter", null, PDFDocumentsPresenter.class);
        }

        @Override
        public void bind(ActionButtonShare target, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates a PDFDocumentsPresenter, the
            // class declared in the constructor.
            target.pdfOperationsPresenter = (PDFDocumentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ActionButtonShare target) {
            return new PDFDocumentsPresenter();
        }
    }

}
