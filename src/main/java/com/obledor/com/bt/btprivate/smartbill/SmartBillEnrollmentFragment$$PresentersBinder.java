/*
 * Lists the presenter fields that Moxy injects into SmartBillEnrollmentFragment.
 * getPresenterFields returns one binder for each of the fragment's two @InjectPresenter fields. It
 * then appends every field reported by the NewGenericInputFragment binder, so presenters declared
 * in the parent class are injected too. Each binder creates its presenter in providePresenter and
 * writes it back into the fragment field in bind.
 */
package com.obledor.com.bt.btprivate.smartbill;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.smartbill.SmartBillEnrollmentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SmartBillEnrollmentFragment$$PresentersBinder extends PresenterBinder<SmartBillEnrollmentFragment> {
    @Override
    public List<PresenterField<? super SmartBillEnrollmentFragment>> getPresenterFields() {
        // The capacity of 2 covers only the fields declared here; the list grows when the parent's
        // fields are appended.
        List<PresenterField<? super SmartBillEnrollmentFragment>> presenters = new ArrayList<PresenterField<? super SmartBillEnrollmentFragment>>(2);
        presenters.add(new SmartBillEnrollmentFragment$$PresentersBinder.ContentGroupPresenterBinder());
        presenters.add(new SmartBillEnrollmentFragment$$PresentersBinder.SmartBillEnrollmentPresenterBinder());
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * Field: "contentGroupPresenter"
     */
    public class ContentGroupPresenterBinder extends PresenterField<SmartBillEnrollmentFragment> {
        public ContentGroupPresenterBinder() {
            super(
                    "contentGroupPresenter",
                    null,
                    ContentGroupPresenter.class
            );
        }

        @Override
        public void bind(SmartBillEnrollmentFragment target, MvpPresenter presenter) {
            // Assigns the field directly, which requires the fragment field to be non-private and
            // in the same package.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmartBillEnrollmentFragment delegateTarget) {
            // A new presenter is built on every call, and nothing is read from the fragment.
            return new ContentGroupPresenter();
        }
    }

    /**
     * Field: "smartBillEnrollmentPresenter"
     */
    public class SmartBillEnrollmentPresenterBinder extends PresenterField<SmartBillEnrollmentFragment> {
        public SmartBillEnrollmentPresenterBinder() {
            super(
                    "smartBillEnrollmentPresenter",
                    null,
                    SmartBillEnrollmentPresenter.class
            );
        }

        @Override
        public void bind(SmartBillEnrollmentFragment target, MvpPresenter presenter) {
            target.smartBillEnrollmentPresenter = (SmartBillEnrollmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmartBillEnrollmentFragment delegateTarget) {
            return new SmartBillEnrollmentPresenter();
        }
    }
}
