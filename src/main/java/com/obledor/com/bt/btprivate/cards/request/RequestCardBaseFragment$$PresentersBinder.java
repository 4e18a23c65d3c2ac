/*
 * Supplies Moxy with the presenter fields of RequestCardBaseFragment. One entry puts a
 * BranchesPresenter into its branchesPresenter field, and the entries from
 * NewGenericInputFragment's binder are appended so that inherited presenters are bound as well.
 */
package com.obledor.com.bt.btprivate.cards.request;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.BranchesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestCardBaseFragment$$PresentersBinder extends PresenterBinder<RequestCardBaseFragment> {
    @Override
    public List<PresenterField<? super RequestCardBaseFragment>> getPresenterFields() {
        // The capacity of 1 is only a hint; the list grows when the parent's fields are appended
        // below.
        List<PresenterField<? super RequestCardBaseFragment>> list = new ArrayList<>(1);
        list.add(new BranchesPresenterBinder());
        NewGenericInputFragment$$PresentersBinder parentBinder0 = new NewGenericInputFragment$$PresentersBinder();
        list.addAll(parentBinder0.getPresenterFields());
        return list;
    }


    public class BranchesPresenterBinder extends PresenterField<RequestCardBaseFragment> {
        public BranchesPresenterBinder() {
            super(
                    "branchesPresenter",
                    null,
                    BranchesPresenter.class
            );
        }

        @Override
        public void bind(RequestCardBaseFragment target, MvpPresenter presenter) {
            // Writes the fragment's package-private field directly, so this binder must stay in
            // the fragment's package.
            target.branchesPresenter = (BranchesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestCardBaseFragment target) {
            // Builds a new presenter with no arguments each time it is called.
            return new BranchesPresenter();
        }
    }
}
