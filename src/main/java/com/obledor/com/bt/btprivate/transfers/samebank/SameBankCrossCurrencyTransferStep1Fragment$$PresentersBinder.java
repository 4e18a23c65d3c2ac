/*
 * Tells Moxy which presenter fields SameBankCrossCurrencyTransferStep1Fragment holds and how to
 * fill them. getPresenterFields returns one PresenterField per field. For each one, the delegate
 * calls providePresenter when no presenter is stored under its tag, then passes the presenter to
 * bind, which casts it into the fragment field. The three nested classes cover the fragment's own
 * fields. The fields declared for NewGenericInputFragment are appended after them, so those
 * bindings apply to this fragment as well.
 */
package com.obledor.com.bt.btprivate.transfers.samebank;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.SameBankTransferCrossCurrencyInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SameBankCrossCurrencyTransferStep1Fragment$$PresentersBinder extends PresenterBinder<SameBankCrossCurrencyTransferStep1Fragment> {

    @Override
    public List<PresenterField<? super SameBankCrossCurrencyTransferStep1Fragment>> getPresenterFields() {
        // The capacity of 3 sizes the list for the three own fields only; the appended
        // NewGenericInputFragment fields make the ArrayList grow as usual.
        List<PresenterField<? super SameBankCrossCurrencyTransferStep1Fragment>> list = new ArrayList<>(3);
        list.add(new SameBankTransferInputPresenterBinder());
        list.add(new ContentPresenterBinder());
        list.add(new GenericEMSResourcePresenterBinder());
        // A fresh NewGenericInputFragment binder supplies the inherited fields, which are placed
        // after the fragment's own three.
        list.addAll((new NewGenericInputFragment$$PresentersBinder()).getPresenterFields());
        return list;
    }

    public class SameBankTransferInputPresenterBinder extends
            PresenterField<SameBankCrossCurrencyTransferStep1Fragment> {
        public SameBankTransferInputPresenterBinder() {
            // The tag is the fragment field's name; the null argument leaves the field without a
            // custom presenter id.
            super("sameBankTransferInputPresenter", null, SameBankTransferCrossCurrencyInputPresenter.class);
        }

        @Override
        public void bind(SameBankCrossCurrencyTransferStep1Fragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter builds exactly this type; a presenter of
            // another class under this tag would throw ClassCastException.
            target.sameBankTransferInputPresenter = (SameBankTransferCrossCurrencyInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SameBankCrossCurrencyTransferStep1Fragment target) {
            // Reached only when nothing is stored for the tag yet, so each call builds a new
            // instance with no input from the fragment.
            return new SameBankTransferCrossCurrencyInputPresenter();
        }
    }

    public class ContentPresenterBinder extends
            PresenterField<SameBankCrossCurrencyTransferStep1Fragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(SameBankCrossCurrencyTransferStep1Fragment target, MvpPresenter presenter) {
            target.contentPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SameBankCrossCurrencyTransferStep1Fragment target) {
            return new ContentGroupPresenter();
        }
    }

    public class GenericEMSResourcePresenterBinder extends
            PresenterField<SameBankCrossCurrencyTransferStep1Fragment> {
        public GenericEMSResourcePresenterBinder() {
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        @Override
        public void bind(SameBankCrossCurrencyTransferStep1Fragment target, MvpPresenter presenter) {
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SameBankCrossCurrencyTransferStep1Fragment target) {
            return new GenericEMSResourcePresenter();
        }
    }

}
