/*
 * Tells the Moxy library which presenters the withdraw-savings fragment owns and how to create and
 * attach them. Each nested field class builds a new presenter and writes it into the matching
 * fragment field. The list also includes the fields that the parent input fragment's binder
 * reports, so presenters declared higher in the class hierarchy are attached as well.
 */
package com.obledor.com.bt.btprivate.transfers.withdrawsavings;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.CutOffPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WithdrawSavingsFragment$$PresentersBinder extends PresenterBinder<WithdrawSavingsFragment> {
    @Override
    public List<PresenterField<? super WithdrawSavingsFragment>> getPresenterFields() {
        // The capacity of 2 covers only this class's own fields. The addAll below grows the list
        // as needed.
        List<PresenterField<? super WithdrawSavingsFragment>> presenters = new ArrayList<>(2);
        {
            presenters.add(new CutOffPresenterBinder());
            presenters.add(new GenericEMSResourcePresenterBinder());
        }
        // The parent binder's fields go after this class's own fields, so presenters injected in
        // the superclass are bound too.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
    /**
     * Binds the cutOffPresenter field. Its tag string names the fragment field it fills.
     */
    public class CutOffPresenterBinder extends PresenterField<WithdrawSavingsFragment> {
        public CutOffPresenterBinder() {
            super("cutOffPresenter", null, CutOffPresenter.class);
        }


        @Override
        public void bind(WithdrawSavingsFragment target, MvpPresenter presenter) {
            // The cast is what makes the presenter's type match the package-visible field it is
            // written into.
            target.cutOffPresenter = (CutOffPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(WithdrawSavingsFragment target) {
            // Builds a fresh presenter each time Moxy asks. The target fragment is not used.
            return new CutOffPresenter();
        }
    }

    /**
     * Binds the genericEMSResourcePresenter field in the same way as the cut-off binder above.
     */
    public class GenericEMSResourcePresenterBinder extends PresenterField<WithdrawSavingsFragment> {
        public GenericEMSResourcePresenterBinder() {
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }


        @Override
        public void bind(WithdrawSavingsFragment target, MvpPresenter presenter) {
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(WithdrawSavingsFragment target) {
            return new GenericEMSResourcePresenter();
        }
    }

}
