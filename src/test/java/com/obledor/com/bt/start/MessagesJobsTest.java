/*
 * Robolectric tests for the secure messages, signed in through AppDriver. messages opens the page
 * from the action_cards tab; subject finds a row in whichever of the three list frames is shown,
 * scrolling to it; details follows a row into MessageDetailsActivity. The tests filter by type,
 * check the empty inbox and the read colour, write, reply, delete one or all, and send a message
 * by e-mail or open it as a PDF, each reading the result back from the lists or from the alert
 * app.waitForTopAlert returns.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.messages.MessageDetailsActivity;
import com.obledor.com.bt.btprivate.messages.DeleteMessagesFragment;
import com.obledor.com.bt.btprivate.messages.MessageDetailsFragment;
import com.obledor.com.bt.btprivate.messages.MessagesNewMessageFragment;
import com.obledor.com.bt.btprivate.messages.MessagesNewMessagePhoneActivity;
import com.obledor.com.bt.btprivate.messages.MessagesPhoneFragment;
import com.obledor.com.bt.components.EmailInputActivity;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.SingleSelectionPickerDialog;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /**
     * JUnit makes a new instance for each test, so no driver state is shared.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void theMessagesShowTheReceivedSentAndDeletedOnes() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View page = messages(home);
        // The received list is the one shown first; its row is waited for before the tabs are
        // pressed.
        subject(page, "Your new card is on its way");
        // The tabs show above the list: pressed where they show.
        app.press(app.waitFor("the Sent tab", () -> AppDriver.findText(page, home.getString(R.string.messages_sent))));
        subject(page, "Card delivery address");
        app.press(app.waitFor("the Archived tab", () -> AppDriver.findText(page, home.getString(R.string.messages_archived))));
        // The archived tab lists the deleted messages.
        subject(page, "Complaint received");
    }

    @Test
    public void theTypeChosenInTheFilterLeavesItsMessagesAlone() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View page = messages(home);
        subject(page, "Statement ready");
        // The type, the filter's row after the dates, starts at all types.
        app.tap(page.findViewById(R.id.filter_text_container));
        // The filter is a dialog; app.page gives its view.
        View filter = app.page(home, GenericFilterDialog.class);
        TextView type = filter.findViewById(R.id.generic_filter_dialog_spinner_display_text);
        // The type starts at All, before any choice.
        assertEquals("All", type.getText().toString());
        app.tap(type);
        app.tapText(app.page(home, SingleSelectionPickerDialog.class), "Cards");
        app.tap(filter.findViewById(R.id.generic_filter_dialog_apply_bt));
        // The received list is read again, since the filter can replace its contents.
        RecyclerView received = list(page);
        // The filter empties the lists, their adapters gone, until the filtered messages answer.
        app.waitFor("the cards' message alone", () -> received.getAdapter() != null && received.getAdapter().getItemCount() == 1
                && AppDriver.findText(received, "Your new card is on its way") != null);
        // The row must also be within the screen, not only among the list's views.
        assertTrue(AppDriver.onScreen(AppDriver.findText(received, "Your new card is on its way")));
    }

    @Test
    public void anEmptyInboxSaysSo() throws Exception {
        PrivateActivity home = app.signIn("radu.petrescu", "Radu_2024");
        View page = messages(home);
        // The empty text is waited for and must be visible.
        TextView empty = app.waitFor("no received message", () -> AppDriver.findText(page, home.getString(R.string.messages_inbox_empty)));
        assertTrue(AppDriver.onScreen(empty));
    }

    @Test
    public void aReceivedMessageOpensWithItsTypeAndIsReadThen() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View page = messages(home);
        // An unread subject is drawn in main blue.
        int unread = home.getColor(R.color.main_blue);
        assertEquals(unread, subject(page, "Instalment paid").getCurrentTextColor());
        View details = details(page, "Instalment paid");
        assertNotNull(app.waitFor("the type", () -> AppDriver.findText(details, "Accounts and payments")));
        ((FragmentActivity) details.getContext()).onBackPressed();
        app.returnTo(PrivateActivity.class);
        app.waitFor("the message read", () -> subject(page, "Instalment paid").getCurrentTextColor() != unread);
    }

    @Test
    public void aNewMessageToTheBankShowsAmongTheSentOnes() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View page = messages(home);
        MessagesNewMessageFragment write = newMessage(page);
        // The type picker lists four types; Cards is chosen.
        pickType(write, "Cards");
        send(write, "Lost card", "I lost my Visa Debit card yesterday.");
        app.returnTo(PrivateActivity.class);
        // The top alert's second field holds its message.
        assertEquals("The message was sent", app.waitForTopAlert(home)[1]);
        app.tapText(page, home.getString(R.string.messages_sent));
        // The new subject is found in the sent list.
        subject(page, "Lost card");
    }

    @Test
    public void aNewMessageWithoutATypeIsNotSent() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        MessagesNewMessageFragment write = newMessage(messages(home));
        // Sent with no type chosen.
        send(write, "Lost card", "I lost my card.");
        // The alert shows on the writing activity, which stays open, not on home.
        assertEquals("Some fields are not valid", app.waitForTopAlert(write.requireActivity())[1]);
        // The type row shows its own error below it.
        TextView error = write.requireView().findViewById(R.id.filter_dialog_custom_dropdown_error_tv);
        assertTrue(error.isShown());
        assertEquals("This field is required", error.getText().toString());
    }

    @Test
    public void aReplyShowsAmongTheSentOnes() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View page = messages(home);
        View details = details(page, "Card expires soon");
        app.tap(details.findViewById(R.id.bottom_bar_reply_option_ll));
        // Send is in the activity's toolbar, outside the fragment's view.
        View send = ((FragmentActivity) details.getContext()).findViewById(R.id.toolbar_container_send_message);
        // Sent empty first: the reply field's error must show.
        app.tap(send);
        assertEquals("This field is required", ((TextView) details.findViewById(R.id.message_error_msg)).getText().toString());
        ((EditText) details.findViewById(R.id.reply_message_et)).setText("Please send it to my home address.");
        app.tap(send);
        app.returnTo(PrivateActivity.class);
        app.tapText(page, home.getString(R.string.messages_sent));
        // The reply shows among the sent ones under the subject with "Re: " in front.
        subject(page, "Re: Card expires soon");
    }

    @Test
    public void aSentMessageOffersNoReply() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View page = messages(home);
        subject(page, "Your new card is on its way");
        app.press(app.waitFor("the Sent tab", () -> AppDriver.findText(page, home.getString(R.string.messages_sent))));
        // A sent message's details offer delete but no reply.
        View details = details(page, "Card delivery address");
        assertTrue(details.findViewById(R.id.bottom_bar_delete_option_ll).isShown());
        assertFalse(details.findViewById(R.id.bottom_bar_reply_option_ll).isShown());
    }

    @Test
    public void aDeletedMessageMovesToTheDeletedOnes() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View page = messages(home);
        View details = details(page, "Instalment paid");
        app.tap(details.findViewById(R.id.bottom_bar_delete_option_ll));
        // Deleting asks first; Continue in the alert on the details activity confirms.
        app.tapText(app.waitForAlert((FragmentActivity) details.getContext()), home.getString(R.string.general_continue));
        app.returnTo(PrivateActivity.class);
        app.tapText(page, home.getString(R.string.messages_archived));
        // The deleted message now shows under the archived tab.
        subject(page, "Instalment paid");
    }

    @Test
    public void severalMessagesAreDeletedAtOnce() throws Exception {
        PrivateActivity home = app.signIn("elena.dumitru", "Elena!2024");
        // Waits until the list has loaded before the toolbar is used.
        subject(messages(home), "New savings offer");
        TextView edit = home.findViewById(R.id.toolbar_text_action_tv);
        // The toolbar's text action is tapped only once it reads Edit.
        app.waitFor("Edit", () -> home.getString(R.string.messages_edit).contentEquals(edit.getText()));
        app.tap(edit);
        DeleteMessagesFragment selection = app.waitForScreen(DeleteMessagesFragment.class, AppDriver.screen(home));
        // Selects every message, then presses delete.
        app.tap(selection, R.id.select_all_tv);
        app.press(selection.requireView().findViewById(R.id.delete_ll));
        app.tapText(app.waitForAlert(home), home.getString(R.string.general_continue));
        // The messages page is looked up again after the selection page closes, and the view it
        // shows is used from here on.
        View page = app.waitForScreen(MessagesPhoneFragment.class, AppDriver.screen(home)).requireView();
        // With every message deleted the inbox shows its empty text, and the deleted tab holds
        // them.
        app.waitFor("no received message", () -> AppDriver.findText(page, home.getString(R.string.messages_inbox_empty)));
        app.tapText(page, home.getString(R.string.messages_archived));
        subject(page, "New savings offer");
    }

    @Test
    public void aMessageIsEmailedAsPdf() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View details = details(messages(home), "Statement ready");
        app.tap(details.findViewById(R.id.bottom_bar_email_option_ll));
        EmailInputActivity email = app.follow(EmailInputActivity.class);
        FloatLabelEditText address = email.findViewById(R.id.emailFeT);
        // An address with no dot after the @ is refused.
        address.getEditText().setText("ana.popescu@example");
        app.tap(email.findViewById(R.id.confirm_btn));
        TextView error = address.findViewById(R.id.floating_label_error);
        // The error is waited for until its text is non-empty.
        assertEquals("The email address is not valid", app.waitFor("the error", () -> error.getText().length() > 0 ? error.getText().toString() : null));
        address.getEditText().setText("ana.popescu@example.com");
        app.tap(email.findViewById(R.id.confirm_btn));
        // A valid address closes the e-mail screen and goes back to the details, where the alert
        // shows.
        FragmentActivity back = app.returnTo(MessageDetailsActivity.class);
        assertEquals("The email was sent", app.waitForTopAlert(back)[1]);
    }

    @Test
    public void aMessageOpensAsPdf() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View details = details(messages(home), "Statement ready");
        // On a device the app's working directory is not writable, so the PDF goes to Downloads.
        File cwd = new File("message.pdf");
        // A directory by the PDF's name takes that name in the working directory, so a file cannot
        // be written there; the assertion fails if one was left behind.
        assertTrue(cwd.mkdir());
        try {
            app.tap(details.findViewById(R.id.bottom_bar_pdf_option_ll));
            FragmentActivity activity = (FragmentActivity) details.getContext();
            // The PDF is handed to a viewer as a started ACTION_VIEW intent on the details
            // activity.
            Intent viewer = app.waitFor("the PDF viewer", () -> shadowOf(activity).getNextStartedActivity());
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            // The file is looked for in the Downloads folder of the app's external files, under
            // the last segment of the intent's data.
            File pdf = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), viewer.getData().getLastPathSegment());
            String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
            // The file must start with the PDF header and carry the message text readable as
            // ASCII.
            assertTrue(text.startsWith("%PDF") && text.contains("Your November statement is ready."));
        } finally {
            // Removed even when an assertion fails, so the next run can create it again.
            cwd.delete();
        }
    }

    /** Opens the Contact us tab's Messages entry; returns the messages screen's view. */
    private View messages(PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_cards));
        app.tapText(home.getWindow().getDecorView(), home.getString(R.string.menu_MyBt_Messages));
        return app.waitForScreen(MessagesPhoneFragment.class, AppDriver.screen(home)).requireView();
    }

    /** The message's subject in the list the page shows, scrolled to as the customer does. */
    private TextView subject(View page, String subject) {
        // app.row scrolls the list to the row holding the subject; its text view is returned.
        return AppDriver.findText(app.row(list(page), subject), subject);
    }

    /** The list of the tab shown (received, sent or deleted messages). */
    private RecyclerView list(View page) {
        // Only the shown frame's list counts; null until one of the three shows, so the wait goes
        // on.
        return app.waitFor("the tab's list", () -> {
            for (int frame : new int[]{R.id.messages_received_list_fl, R.id.messages_sent_list_fl, R.id.messages_deleted_list_fl}) {
                if (page.findViewById(frame).isShown()) {
                    // Each frame holds a SuperRecyclerView, which wraps the RecyclerView used
                    // here.
                    return ((SuperRecyclerView) page.findViewById(frame).findViewById(R.id.messages_listview)).getRecyclerView();
                }
            }
            return null;
        });
    }

    /** Taps the message in the list and follows its details; returns their view once the message shows. */
    private View details(View page, String subject) {
        app.tapText(app.row(list(page), subject), subject);
        MessageDetailsActivity activity = app.follow(MessageDetailsActivity.class);
        View details = app.waitForScreen(MessageDetailsFragment.class, AppDriver.screen(activity)).requireView();
        // Waits until the subject shows, so the details have loaded.
        app.waitFor("the message", () -> AppDriver.findText(details, subject));
        return details;
    }

    /** Taps New message once the message types are in; returns the writing screen. */
    private MessagesNewMessageFragment newMessage(View page) {
        // Waits for this received subject, so it needs a sign-in whose inbox holds it.
        subject(page, "Your new card is on its way");
        app.press(page.findViewById(R.id.button_new_message));
        MessagesNewMessagePhoneActivity activity = app.follow(MessagesNewMessagePhoneActivity.class);
        return app.waitForScreen(MessagesNewMessageFragment.class, AppDriver.screen(activity));
    }

    /** Opens the type picker and chooses the type. */
    private void pickType(MessagesNewMessageFragment write, String type) {
        // The type row is opened through its click view.
        app.tap(write.requireView().findViewById(R.id.message_type).findViewById(R.id.click_view));
        View list = app.waitFor("the types", () -> {
            for (Fragment f : write.requireActivity().getSupportFragmentManager().getFragments()) {
                // The picker counts only while its dialog shows; its rows are searched from the
                // dialog's window.
                if (f instanceof SearchablePikerDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    return ((DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
            return null;
        });
        // The picker shows its rows, each one on the screen.
        for (String shown : new String[]{"General information", "Cards", "Accounts and payments", "Complaints"}) {
            // Each row must be on the screen; the assertion's message is the row's text.
            assertTrue(shown, AppDriver.onScreen(app.waitFor(shown, () -> AppDriver.findText(list, shown))));
        }
        app.tapText(list, type);
    }

    /** Types the subject and text and taps the toolbar's send. */
    private void send(MessagesNewMessageFragment write, String subject, String text) {
        ((EditText) write.requireView().findViewById(R.id.message_subject)).setText(subject);
        ((EditText) write.requireView().findViewById(R.id.message_body)).setText(text);
        // Send is in the activity's toolbar, outside the fragment's view.
        app.tap(write.requireActivity().findViewById(R.id.toolbar_container_send_message));
    }
}
