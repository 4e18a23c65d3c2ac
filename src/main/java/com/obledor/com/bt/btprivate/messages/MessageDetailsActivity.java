/*
 * Shows a single message's details in a fragment. onCreate requests the message types and reads
 * the message fields from the intent extras. The fragment is committed only when the types reply
 * arrives, whether it succeeds or fails, and it is built from the extras as stored by then. A
 * successful types response is kept and returned by getResponseMessagesTypes. Both system back and
 * the toolbar home button show the fragment's discard dialog when validateFieldsFilled is true,
 * instead of leaving. usedToolbarBack lets the next system back skip that dialog.
 */
package com.obledor.com.bt.btprivate.messages;

import android.os.Bundle;
import android.view.MenuItem;

import com.obledor.android.core.features.presenters.messages.MessagesTypesPresenter;
import com.obledor.android.core.features.views.messages.MessagesTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.orhanobut.logger.Logger;

import moxy.presenter.InjectPresenter;

public class MessageDetailsActivity extends SessionActivity implements MessagesTypesView {
    private static final String TAG = "MessageDetailsActivity";

    /**
     * The class hash code, sent with the message-types request.
     */
    private static final Integer COMPONENT_TAG = MessageDetailsActivity.class.hashCode();

    /**
     * The extras keys are "SELECTED_TAG", "Type", "Subject", "Date" and "MessageId". A missing int
     * key reads as 0 and a missing string key as null.
     */
    private int selectedTabId;
    private int selectedMessageType;
    private String selectedMessageSubject;
    private String selectedMessageDate;
    private String selectedMessageId;

    private MessagesTypesOutput responseMessagesTypes;

    private MessageDetailsFragment messageDetailsFragment;

    /**
     * Set by any options item. The next onBackPressed then skips the discard dialog and goes
     * straight back, and the flag is cleared.
     */
    private boolean usedToolbarBack = false;

    @InjectPresenter
    MessagesTypesPresenter messagesTypesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messagesTypesPresenter.getMessageTypes(new BaseInput(COMPONENT_TAG, null));
        setContentView(R.layout.activity_generic);
        setActionBarTitle(getResources().getString(R.string.messages_details_title));
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent() != null && getIntent().getExtras() != null) {
            selectedTabId = this.getIntent().getExtras().getInt("SELECTED_TAG");
            selectedMessageType = this.getIntent().getExtras().getInt("Type");
            selectedMessageSubject = this.getIntent().getExtras().getString("Subject");
            selectedMessageDate = this.getIntent().getExtras().getString("Date");
            selectedMessageId = this.getIntent().getExtras().getString("MessageId");
        }
    }

    private void commitDetailsFragment() {
        messageDetailsFragment = MessageDetailsFragment.newInstance(selectedTabId, selectedMessageType, selectedMessageSubject, selectedMessageId, selectedMessageDate);
        // Uses replace, so a later reply swaps in a fresh fragment instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, messageDetailsFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (messageDetailsFragment != null && messageDetailsFragment.validateFieldsFilled() && !usedToolbarBack) {
            messageDetailsFragment.showDiscardMessageDialog();
        } else {
            usedToolbarBack = false;
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Set for every menu item, not only the home button.
        usedToolbarBack = true;
        if (item.getItemId() == android.R.id.home) {
            if (messageDetailsFragment != null && messageDetailsFragment.validateFieldsFilled()) {
                // When the dialog is shown, the method falls through to the superclass handling
                // instead of finishing.
                messageDetailsFragment.showDiscardMessageDialog();
            } else {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetMessagesTypesSuccess(MessagesTypesOutput response) {
        responseMessagesTypes = response;
        // The response is stored before the fragment is built, so getResponseMessagesTypes already
        // returns it by then.
        commitDetailsFragment();
    }

    @Override
    public void onGetMessagesTypesFailed(String message, ErrorObj errorObj) {
        Logger.v("onGetMessagesTypesFailed!!");
        // The fragment is still shown on failure; responseMessagesTypes stays null, so
        // getResponseMessagesTypes returns null.
        commitDetailsFragment();
    }

    public MessagesTypesOutput getResponseMessagesTypes() {
        return responseMessagesTypes;
    }
}
