/*
 * Tells Moxy how to fill the injected presenter field of OverrideContentGroupPresenter:
 * getPresenterFields returns a single binder that creates a ContentGroupPresenter and assigns it
 * to contentGroupPresenter.
 */
package com.obledor.com.bt.network.presenters.override.dashboard.umbraco;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OverrideContentGroupPresenter$$PresentersBinder extends PresenterBinder<OverrideContentGroupPresenter>
{
    public List<PresenterField<? super OverrideContentGroupPresenter>> getPresenterFields()
    {
        ArrayList<PresenterField<? super OverrideContentGroupPresenter>> presenterFields = new ArrayList(1);
        presenterFields.add(new ContentGroupPresenterBinder());
        return presenterFields;
    }
    public class ContentGroupPresenterBinder extends PresenterField<OverrideContentGroupPresenter>
    {
        public ContentGroupPresenterBinder()
        {
            // The field name, a null tag and the presenter class describe this field to Moxy; the
            // name mirrors the field assigned in bind.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }
        public void bind(OverrideContentGroupPresenter target, MvpPresenter presenter)
        {
            // Writes the package-private field directly, which is possible because the binder and
            // its target share a package.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }
        public MvpPresenter<?> providePresenter (OverrideContentGroupPresenter delegateProvider)
        {
            return new ContentGroupPresenter();
        }
    }
}
