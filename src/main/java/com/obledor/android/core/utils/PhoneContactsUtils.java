/*
 * Runs a one-off background query of the device's phone-number rows, sorted by display name, and
 * delivers the resulting list on the main thread to the listener that was passed to execute. The
 * listener is stored in doInBackground so that the same task instance carries it from the worker
 * thread to onPostExecute. addContactToDevice is a separate static path. It writes one new contact
 * as a single batch of inserts and reports the outcome through its own success or error listener.
 */
package com.obledor.android.core.utils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsListInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone contacts of the device in the background and hands them to the listener, and
 * adds contacts to the device.
 */
public class PhoneContactsUtils extends AsyncTask<SocialBankingContactsListInterface, Void, List<PhoneContact>> {

    private static final String TAG = PhoneContactsUtils.class.getSimpleName();

    private SocialBankingContactsListInterface listener;

    public interface AddNewContactListener {
        void onSuccess();

        void onError();
    }

    @Override
    protected List<PhoneContact> doInBackground(SocialBankingContactsListInterface... listeners) {
        // Only the first listener passed to execute is kept. execute must get at least one
        // argument, or indexing the empty array throws.
        listener = listeners[0];

        List<PhoneContact> contacts = new ArrayList<>();
        ContentResolver contentResolver = CoreApplicationClass.getInstance().getContext().getContentResolver();
        // The projection order fixes the column indexes read below: index 0 is the number and
        // index 1 is the display name.
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list instead of an error.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Each phone data row becomes one contact, so a person with two numbers
                    // appears twice in the list.
                    contacts.add(new PhoneContact(cursor.getString(0), cursor.getString(1)));
                }
            } finally {
                // Closing in finally releases the cursor even when reading a row throws.
                cursor.close();
            }
        }
        return contacts;
    }

    @Override
    protected void onPostExecute(List<PhoneContact> contacts) {
        listener.onGetContactsFinished(contacts);
    }

    /**
     * Adds the contact, with its name and mobile number, to the device's contacts.
     */
    public static void addContactToDevice(AddNewContactListener listener, PhoneContact phoneContact) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Operation 0 creates the raw contact with a null account type and name.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The back reference to index 0 fills RAW_CONTACT_ID with the id produced by the first
        // insert, so this insert must stay after it in the list.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, phoneContact.getName())
                .build());
        // Uses the same back reference to index 0. The number is stored with the mobile phone
        // type.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneContact.getNumber())
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            // applyBatch sends all three inserts to the contacts provider together. Any exception,
            // such as a SecurityException when write permission is missing, is logged and reported
            // through onError instead of propagating. Both callbacks run on the calling thread.
            CoreApplicationClass.getInstance().getContext().getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            listener.onSuccess();
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            listener.onError();
        }
    }
}
