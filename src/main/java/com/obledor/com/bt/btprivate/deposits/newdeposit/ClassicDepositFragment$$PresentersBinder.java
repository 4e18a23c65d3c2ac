/*
 * Supplies Moxy with the presenter fields of ClassicDepositFragment: the two declared in the
 * fragment plus those inherited from NewGenericInputFragment. Each PresenterField subclass builds
 * a fresh presenter in providePresenter, and in bind assigns the instance Moxy hands back to the
 * matching fragment field, cast to that field's type.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.ClassicDepositPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ClassicDepositFragment$$PresentersBinder extends PresenterBinder<ClassicDepositFragment> {

    @Override
    public List<PresenterField<? super ClassicDepositFragment>> getPresenterFields() {
        // Capacity 2 is only a starting size; the list grows when the parent's fields are appended
        // below.
        List<PresenterField<? super ClassicDepositFragment>> presenters = new ArrayList<>(2);
        presenters.add(new DepositListPresenterBinder());
        presenters.add(new GenericEMSResourcePresenterBinder());
        // Appending the parent binder's fields means the presenters declared in
        // NewGenericInputFragment get injected as well; without this call they would stay null.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class DepositListPresenterBinder extends PresenterField<ClassicDepositFragment> {

        public DepositListPresenterBinder() {
            super("depositListPresenter", null, ClassicDepositPresenter.class);
        }

        @Override
        public void bind(ClassicDepositFragment target, MvpPresenter presenter) {
            // bind receives a raw MvpPresenter, so the cast must match the class passed to the
            // constructor above.
            target.depositListPresenter = (ClassicDepositPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ClassicDepositFragment target) {
            // The target is not used; each call returns a new presenter with no tie to the
            // fragment.
            return new ClassicDepositPresenter();
        }
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<ClassicDepositFragment> {

        public GenericEMSResourcePresenterBinder() {
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        @Override
        public void bind(ClassicDepositFragment target, MvpPresenter presenter) {
            // Same pattern as the deposit binder: the cast matches
            // GenericEMSResourcePresenter.class given to the constructor.
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ClassicDepositFragment target) {
            return new GenericEMSResourcePresenter();
        }
    }
}
