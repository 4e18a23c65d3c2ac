package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.messages.MessageDetailsActivity;
import com.obledor.com.bt.btprivate.messages.MessageDetailsFragment;
import com.obledor.com.bt.btprivate.messages.MessagesPhoneFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The secure messages (Contact us tab, Messages): the received, sent and deleted ones, one message
 * read, a new message and a reply, deleting one or several, and a message as PDF or by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void theMessagesShowTheReceivedSentAndDeletedOnes() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View page = messages(home);
        app.waitFor("a received message", () -> AppDriver.findText(page, "Your new card is on its way"));
        app.tapText(page, home.getString(R.string.messages_sent));
        app.waitFor("a sent message", () -> AppDriver.findText(page, "Card delivery address"));
        app.tapText(page, home.getString(R.string.messages_archived));
        app.waitFor("a deleted message", () -> AppDriver.findText(page, "Complaint received"));
    }

    @Test
    public void aReceivedMessageOpensWithItsTypeAndText() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        app.tapText(messages(home), "Instalment paid");
        View details = details();
        assertNotNull(app.waitFor("the type", () -> AppDriver.findText(details, "Accounts and payments")));
        assertNotNull(AppDriver.findText(details, "Instalment paid"));
    }

    /** Opens the Contact us tab's Messages entry; returns the messages screen's view. */
    private View messages(PrivateActivity home) {
        home.findViewById(R.id.action_cards).performClick();
        app.tapText(home.getWindow().getDecorView(), home.getString(R.string.menu_MyBt_Messages));
        return app.waitForScreen(MessagesPhoneFragment.class, AppDriver.screen(home)).requireView();
    }

    /** Follows the message's details screen; returns its view once loaded. */
    private View details() {
        MessageDetailsActivity activity = app.follow(MessageDetailsActivity.class);
        return app.waitForScreen(MessageDetailsFragment.class, AppDriver.screen(activity)).requireView();
    }
}
