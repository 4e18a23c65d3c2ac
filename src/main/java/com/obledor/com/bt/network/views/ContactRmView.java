/*
 * Declares the callbacks reporting success, with a ContactsRM, or failure, with a message, when
 * fetching contacts.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.objects.ContactsRM;

public interface ContactRmView extends BaseView {
    void onGetContactRmSuccess(ContactsRM contactsRM);

    void onGetContactRmFailed(String error);
}
