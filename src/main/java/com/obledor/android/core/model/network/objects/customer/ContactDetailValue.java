package com.obledor.android.core.model.network.objects.customer;

/**
 * The contact detail values of a pending operation's detail. Same data as the generic
 * ContactDetailValue, which it is.
 */
public class ContactDetailValue extends com.obledor.android.core.model.network.objects.generic.ContactDetailValue {
}
