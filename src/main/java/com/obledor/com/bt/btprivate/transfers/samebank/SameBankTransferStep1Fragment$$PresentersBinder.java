/*
 * Gives Moxy the presenter fields of SameBankTransferStep1Fragment. The list from
 * getPresenterFields drives the delegate: each entry's providePresenter creates a presenter when
 * its tag has none stored, and bind writes that presenter into the fragment's field. The three
 * nested classes handle the fragment's own fields. The entries built for NewGenericInputFragment
 * are added at the end, so the inherited fields are filled too.
 */
package com.obledor.com.bt.btprivate.transfers.samebank;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.SameBankTransferInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SameBankTransferStep1Fragment$$PresentersBinder extends PresenterBinder<SameBankTransferStep1Fragment> {

    @Override
    public List<PresenterField<? super SameBankTransferStep1Fragment>> getPresenterFields() {
        // Sized for three, but the list grows past that once the inherited entries are added.
        List<PresenterField<? super SameBankTransferStep1Fragment>> list = new ArrayList<>(3);
        list.add(new ContentPresenterBinder());
        list.add(new SameBankTransferInputPresenterBinder());
        list.add(new GenericEMSResourcePresenterBinder());
        // The inherited entries come last, after contentPresenter, sameBankTransferInputPresenter
        // and genericEMSResourcePresenter, in that order.
        list.addAll((new NewGenericInputFragment$$PresentersBinder()).getPresenterFields());
        return list;
    }

    public class ContentPresenterBinder extends PresenterField<SameBankTransferStep1Fragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(SameBankTransferStep1Fragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SameBankTransferStep1Fragment target) {
            return new ContentGroupPresenter();
        }
    }

    public class SameBankTransferInputPresenterBinder extends
            PresenterField<SameBankTransferStep1Fragment> {
        public SameBankTransferInputPresenterBinder() {
            // The tag repeats the field name, and the null argument means no custom presenter id.
            super("sameBankTransferInputPresenter", null, SameBankTransferInputPresenter.class);
        }

        @Override
        public void bind(SameBankTransferStep1Fragment target, MvpPresenter presenter) {
            // The cast is only sound for the SameBankTransferInputPresenter that providePresenter
            // returns; another class stored under this tag would throw ClassCastException.
            target.sameBankTransferInputPresenter = (SameBankTransferInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SameBankTransferStep1Fragment target) {
            // Used only when the tag has no stored presenter; the target is not consulted, so
            // every call returns a new default-constructed instance.
            return new SameBankTransferInputPresenter();
        }
    }

    public class GenericEMSResourcePresenterBinder extends
            PresenterField<SameBankTransferStep1Fragment> {
        public GenericEMSResourcePresenterBinder() {
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        @Override
        public void bind(SameBankTransferStep1Fragment target, MvpPresenter presenter) {
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SameBankTransferStep1Fragment target) {
            // Like the other two providers, this ignores the fragment and returns a new instance.
            return new GenericEMSResourcePresenter();
        }
    }

}
