/*
 * Hosts the new-message fragment on phones and routes both back and the toolbar's up arrow to the
 * fragment's discard prompt while the fragment is attached.
 */
package com.obledor.com.bt.btprivate.messages;

import android.os.Bundle;
import android.view.MenuItem;

import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;

import java.util.ArrayList;

/**
 * Phone screen for writing a new message. The message type names and ids arrive as the
 * "messageTypeArray" and "messageTypeIdArray" extras; the fragment sets RESULT_OK once the message
 * is sent. Leaving with back asks before discarding what was typed.
 */
public class MessagesNewMessagePhoneActivity extends SessionActivity {

    private MessagesNewMessageFragment messagesNewMessageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fragment is created only on first launch. After a recreation the fragment manager
        // restores it, and creating it again would replace the restored one and lose what was
        // typed.
        if (savedInstanceState == null) {
            ArrayList<String> messageTypes = getIntent().getStringArrayListExtra("messageTypeArray");
            ArrayList<Integer> messageTypeIds = getIntent().getIntegerArrayListExtra("messageTypeIdArray");
            // Missing extras become empty lists, so the fragment always receives non-null lists.
            messagesNewMessageFragment = MessagesNewMessageFragment.newInstance(
                    messageTypes != null ? messageTypes : new ArrayList<>(),
                    messageTypeIds != null ? messageTypeIds : new ArrayList<>());
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, messagesNewMessageFragment).commit();
        } else {
            // Re-read from the restored fragment so that onBackPressed still reaches it.
            messagesNewMessageFragment = (MessagesNewMessageFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment is not attached, normal back handling runs instead of the prompt.
        if (messagesNewMessageFragment != null && messagesNewMessageFragment.isAdded()) {
            messagesNewMessageFragment.showDiscardMessageDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up follows the same path as back, so it also asks before discarding.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
