/*
 * Describes for the Moxy presenter framework the one presenter field that CustomizeExperiencePage
 * holds. getPresenterFields returns a single binder. That binder names the field
 * customizeProductsPresenter, creates a new CustomizeProductsPresenter through providePresenter
 * and writes it into the page through bind.
 */
package com.obledor.com.bt.btprivate.wizard.customizeexperience;

import com.obledor.com.bt.network.presenters.CustomizeProductsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class CustomizeExperiencePage$$PresentersBinder extends PresenterBinder<CustomizeExperiencePage> {
    @Override
    public List<PresenterField<? super CustomizeExperiencePage>> getPresenterFields() {
        List<PresenterField<? super CustomizeExperiencePage>> presenters = new ArrayList
                <>(1);
        presenters.add(new CustomizeProductsPresenterBinder());
        return presenters;
    }

    public class CustomizeProductsPresenterBinder extends PresenterField<CustomizeExperiencePage> {
        public CustomizeProductsPresenterBinder() {
            super("customizeProductsPresenter", null, CustomizeProductsPresenter.class);
        }

        @Override
        public void bind(CustomizeExperiencePage target, MvpPresenter presenter) {
            // The cast holds because providePresenter creates this class. The field is written
            // directly, so it must not become private on the page.
            target.customizeProductsPresenter = (CustomizeProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeExperiencePage target) {
            return new CustomizeProductsPresenter();
        }
    }

}
