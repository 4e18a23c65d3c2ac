/*
 * Supplies Moxy with the presenter fields of DashboardFragmentPhone so that the library can create
 * its five presenters and store them in the fragment. getPresenterFields returns one
 * PresenterField per presenter. In each field, providePresenter builds a new presenter with its
 * no-argument constructor, and bind assigns the presenter it is given to the matching
 * package-visible field on the fragment. Each field and its presenter type are fixed in its
 * constructor.
 */
package com.obledor.com.bt.btprivate.dashboard;

import com.obledor.com.bt.network.presenters.DateRangesPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.LunchTicketsAndStickersTypesPresenter;
import com.obledor.com.bt.network.presenters.OtherBanksConsentPresenter;
import com.obledor.com.bt.network.presenters.TermsAndConditionsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardFragmentPhone$$PresentersBinder extends PresenterBinder<DashboardFragmentPhone> {
    public DashboardFragmentPhone$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<? super DashboardFragmentPhone>> getPresenterFields() {
        // The initial capacity of 5 matches the five binders added below. The list is left raw so
        // that binders typed to the fragment can be returned as PresenterField of a supertype.
        List presenters = new ArrayList(5);
        presenters.add(new TermsAndConditionsPresenterBinder());
        presenters.add(new DateRangesPresenterBinder());
        presenters.add(new LunchTicketsAndStickersTypesPresenterBinder());
        presenters.add(new OtherBanksConsentPresenterBinder());
        presenters.add(new GenericEMSResourcePresenterBinder());
        return presenters;
    }

    /**
     * The super call passes the tag matching the fragment field name, a null presenter id and the
     * presenter class. The other binders below follow the same pattern.
     */
    public class TermsAndConditionsPresenterBinder extends PresenterField<DashboardFragmentPhone> {
        public TermsAndConditionsPresenterBinder() {
            super("termsAndConditionsPresenter", null, TermsAndConditionsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardFragmentPhone delegateProvider) {
            // The fragment argument is unused, so every created presenter is independent of the
            // fragment's state.
            return new TermsAndConditionsPresenter();
        }

        @Override
        public void bind(DashboardFragmentPhone target, MvpPresenter presenter) {
            // The cast relies on the library passing the presenter that this field's
            // providePresenter created. A presenter of another type would throw ClassCastException
            // here.
            target.termsAndConditionsPresenter = (TermsAndConditionsPresenter)presenter;
        }
    }

    public class DateRangesPresenterBinder extends PresenterField<DashboardFragmentPhone> {
        public DateRangesPresenterBinder() {
            super("dateRangesPresenter", null, DateRangesPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardFragmentPhone delegateProvider) {
            return new DateRangesPresenter();
        }

        @Override
        public void bind(DashboardFragmentPhone target, MvpPresenter presenter) {
            // Keeps the fragment's dateRangesPresenter field pointing at the instance held by the
            // library, as the other bind methods do for their fields.
            target.dateRangesPresenter = (DateRangesPresenter)presenter;
        }
    }

    public class LunchTicketsAndStickersTypesPresenterBinder extends PresenterField<DashboardFragmentPhone> {
        public LunchTicketsAndStickersTypesPresenterBinder() {
            super("lunchTicketsAndStickersTypesPresenter", null, LunchTicketsAndStickersTypesPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardFragmentPhone delegateProvider) {
            return new LunchTicketsAndStickersTypesPresenter();
        }

        @Override
        public void bind(DashboardFragmentPhone target, MvpPresenter presenter) {
            // Without this assignment, the fragment's getCardTypes call would run on a null field.
            target.lunchTicketsAndStickersTypesPresenter = (LunchTicketsAndStickersTypesPresenter)presenter;
        }
    }

    public class OtherBanksConsentPresenterBinder extends PresenterField<DashboardFragmentPhone> {
        public OtherBanksConsentPresenterBinder() {
            super("otherBanksConsentPresenter", null, OtherBanksConsentPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardFragmentPhone delegateProvider) {
            return new OtherBanksConsentPresenter();
        }

        @Override
        public void bind(DashboardFragmentPhone target, MvpPresenter presenter) {
            target.otherBanksConsentPresenter = (OtherBanksConsentPresenter)presenter;
        }
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<DashboardFragmentPhone> {
        public GenericEMSResourcePresenterBinder() {
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardFragmentPhone delegateProvider) {
            return new GenericEMSResourcePresenter();
        }

        @Override
        public void bind(DashboardFragmentPhone target, MvpPresenter presenter) {
            target.genericEMSResourcePresenter = (GenericEMSResourcePresenter)presenter;
        }
    }
}
