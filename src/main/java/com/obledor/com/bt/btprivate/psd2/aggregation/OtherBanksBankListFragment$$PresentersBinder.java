/*
 * Supplies the Moxy library with the two presenter fields of OtherBanksBankListFragment. Each
 * nested PresenterField pairs a tag and presenter class with two steps: providePresenter creates a
 * new presenter, and bind stores it in the fragment's package-visible field. getPresenterFields
 * hands both descriptors to the library, which calls them when it attaches presenters to the
 * fragment.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksFilteredBanksPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OtherBanksBankListFragment$$PresentersBinder extends moxy.PresenterBinder<OtherBanksBankListFragment> {
    @Override
    public List<PresenterField<? super OtherBanksBankListFragment>> getPresenterFields() {
        // The capacity of 2 matches the two descriptors added below. The banks presenter is listed
        // before the content presenter.
        List<PresenterField<? super OtherBanksBankListFragment>> list = new ArrayList<>(2);
        list.add(new OtherBanksBankListFragment$$PresentersBinder.OtherBanksBanksPresenterBinder());
        list.add(new OtherBanksBankListFragment$$PresentersBinder.ContentGroupPresenterBinder());
        return list;
    }


    public class ContentGroupPresenterBinder extends moxy.presenter.PresenterField<OtherBanksBankListFragment> {
        public ContentGroupPresenterBinder() {
            // The tag matches the fragment field this descriptor fills.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(OtherBanksBankListFragment target,
                         moxy.MvpPresenter presenter) {
            // The cast holds for presenters made by providePresenter below, which always returns a
            // ContentGroupPresenter.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(OtherBanksBankListFragment delegateView) {
            return new ContentGroupPresenter();
        }
    }


    public class OtherBanksBanksPresenterBinder extends moxy.presenter.PresenterField<OtherBanksBankListFragment> {
        public OtherBanksBanksPresenterBinder() {
            // The tag names the fragment field otherBanksBanksPresenter, even though the class is
            // OtherBanksFilteredBanksPresenter.
            super("otherBanksBanksPresenter", null, OtherBanksFilteredBanksPresenter.class);
        }

        @Override
        public void bind(OtherBanksBankListFragment target,
                         moxy.MvpPresenter presenter) {
            // This assignment fills the field that getBanks uses. The fragment reads it in
            // onCreateView, so it must be bound by then.
            target.otherBanksBanksPresenter = (OtherBanksFilteredBanksPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(OtherBanksBankListFragment delegateView) {
            return new OtherBanksFilteredBanksPresenter();
        }
    }

}
