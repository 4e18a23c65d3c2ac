/*
 * Wires the login user page fragment's two injected presenters into the Moxy library.
 * getPresenterFields returns one field descriptor per presenter. Each descriptor makes a new
 * presenter in providePresenter and, in bind, casts the presenter it receives back to its concrete
 * type and assigns it to the matching fragment field.
 */
package com.obledor.com.bt.btpublic.login;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.FirstLoginPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoginUserPageFragment$$PresentersBinder extends PresenterBinder<LoginUserPageFragment> {

    public List<PresenterField<? super LoginUserPageFragment>> getPresenterFields() {
        // Capacity 2 matches the two descriptors added below, in this order: first-login, then
        // content group.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new FirstLoginPresenterBinder());
        arrayList.add(new ContentGroupPresenterBinder());
        return arrayList;
    }

    public class FirstLoginPresenterBinder extends PresenterField<LoginUserPageFragment> {
        public FirstLoginPresenterBinder() {
            // The field name passed to the superclass is the same field that bind assigns; the tag
            // is null and the class identifies the presenter type.
            super("firstLoginPresenter", null, FirstLoginPresenter.class);
        }

        public void bind(LoginUserPageFragment loginUserPageFragment, MvpPresenter mvpPresenter) {
            // The cast only succeeds for a FirstLoginPresenter, such as the one providePresenter
            // creates.
            loginUserPageFragment.firstLoginPresenter = (FirstLoginPresenter) mvpPresenter;
        }

        public MvpPresenter<?> providePresenter(LoginUserPageFragment loginUserPageFragment) {
            return new FirstLoginPresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<LoginUserPageFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        public void bind(LoginUserPageFragment loginUserPageFragment, MvpPresenter mvpPresenter) {
            loginUserPageFragment.contentGroupPresenter = (ContentGroupPresenter) mvpPresenter;
        }

        public MvpPresenter<?> providePresenter(LoginUserPageFragment loginUserPageFragment) {
            return new ContentGroupPresenter();
        }
    }
}
