/*
 * Drives the app as a customer would, against the stub bank, through cardless cash withdrawals and
 * star point transfers between credit cards. Each of these is confirmed with the PIN and then
 * checked on the done page, in the saved PDF and on the dashboard. Each test signs in, then one of
 * two helpers walks to the form: cardless fills the withdrawal form from the dashboard's quick
 * actions, and starPoints reaches the transfer form through a card's details. Both helpers return
 * the form unsent, so a test can either sign the operation or check the error a bad field gets.
 * savedPdf answers the app's document picker with an in-memory file and returns the PDF's bytes as
 * text.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.cardlessWithdrawal.CardlessWithdrawalFragment;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.btprivate.starpoints.StarPointsTransactionFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Cash without a card (dashboard quick actions) and star points moved between credit cards (a
 * card's details), each confirmed with the mobile PIN, against the stub bank (CardlessApi).
 */
@RunWith(RobolectricTestRunner.class)
public class CardlessStarPointsJobsTest {

    /**
     * JUnit builds the test class once per test method, so every test gets its own StubBank and
     * AppDriver instances.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void withdrawsCashWithoutACardForACode() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // cardless leaves the form filled but unsent; the PIN confirmation takes the app away from
        // PrivateActivity, hence returnTo before the done page is looked for.
        app.tap(cardless(home, "Visa Debit", "500"), R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        String header = ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString();
        // The cash code differs each time, so it is matched as any six digits; the 500 RON, the
        // 3.00 RON fee and the number typed in cardless are fixed.
        assertTrue(header, header.matches("Your cash code is \\d{6}: withdraw 500 RON at any of our ATMs within 1 hour "
                + "\\(fee 3\\.00 RON\\)\\. We sent the code to 0700000101\\."));

        // The done page offers the operation's e-mail and PDF; the e-mail goes.
        assertTrue(AppDriver.texts(done.findViewById(R.id.options_ll)).containsAll(List.of("Email", "Save PDF")));
        View prompt = app.emailPrompt(home);
        ((FloatLabelEditText) prompt.findViewById(R.id.generic_input_dialog_et)).getEditText().setText("ana.popescu@example.com");
        app.tap(prompt.findViewById(R.id.generic_dialog_confirm_btn));
        // The message asserted is the second of the texts the top alert gives back.
        assertEquals("Email sent", app.waitForTopAlert(home)[1]);

        // The card's account paid the amount and its fee.
        app.homepage(home, done);
        // The balance awaited is the account's earlier one less 503.00, the 500 withdrawn plus the
        // 3.00 fee; the wait covers the dashboard reloading its accounts.
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "11,797.75"));
    }

    @Test
    public void aCreditCardsCashComesFromTheCardsAccount() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // A credit card's cash is paid from the card's own account, which the saved PDF names as
        // the payer.
        app.tap(cardless(home, "Mastercard Credit", "500"), R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        // PDF text strings sit between parentheses, so the field is matched together with them.
        assertTrue(savedPdf(home, done).contains("(From account: RO37STBKRONCRD0000000003)"));

        // The card's transactions show the withdrawal with its fee.
        app.homepage(home, done);
        // The card row's third button opens the card's details, as in starPoints; their
        // transactions tab lists the withdrawal and its fee as a single debit of 503.00.
        TransactionsJobsTest.tapRowButton(app, home, R.id.dashboard_cards, "Mastercard Credit", R.id.product_button_three);
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.my_accounts_transactions_tab));
        app.waitFor("the withdrawal in the card's transactions", () -> AppDriver.findText(home.findViewById(R.id.product_movements_lv), "- 503.00"));
    }

    @Test
    public void anAmountNotInTensIsRefused() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // 125 is not a whole number of tens, so the form refuses it.
        CardlessWithdrawalFragment input = cardless(home, "Visa Debit", "125");
        app.tap(input, R.id.confirm_btn);
        // The error is read from the amount field's own floating label, not from an alert.
        View error = ((FloatLabelEditText) input.requireView().findViewById(R.id.amount_et)).findViewById(R.id.floating_label_error);
        assertEquals(home.getString(R.string.cardless_withdrawal_total_amount), ((TextView) error).getText().toString());
    }

    @Test
    public void transfersStarPointsBetweenCards() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        StarPointsTransactionFragment input = starPoints(home, "Mastercard Credit");
        // Source and destination are chosen in two separate choosers; the 60 points move from the
        // Mastercard to the Visa.
        app.choose(input.requireView().findViewById(R.id.chooser_frame), "Mastercard Credit");
        app.choose(input.requireView().findViewById(R.id.chooser_frame2), "Visa Credit");
        app.type(input, R.id.points_amount, "60");
        app.tap(input, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You transferred 60 star points from Mastercard Credit to Visa Credit.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());

        // The done page offers the operation's e-mail and PDF; the PDF saved holds the points moved.
        assertTrue(AppDriver.texts(done.findViewById(R.id.options_ll)).containsAll(List.of("Email", "Save PDF")));
        // As with the account, the figure is matched inside the PDF's string parentheses.
        assertTrue(savedPdf(home, done).contains("(Star points: 60)"));

        // My cards shows each card's new points.
        app.homepage(home, done);
        View group = home.findViewById(R.id.dashboard_cards);
        // The cards group may start collapsed; its header is tapped only while the list container
        // is gone, so an open group is not tapped.
        if (group.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
        }
        View viewAll = group.findViewById(R.id.view_all_button);
        // The tap on View all waits until the button carries a tag.
        app.waitFor("the cards' View all", viewAll::getTag);
        app.tap(viewAll);
        View cards = app.waitForScreen(CustomerProductsListFragment.class, AppDriver.screen(home)).requireView();
        // Both new point figures must be in the list in the same check for the wait to end.
        app.waitFor("the cards' new points", () -> AppDriver.findText(cards, "250.00") != null && AppDriver.findText(cards, "102.50") != null);
    }

    @Test
    public void starPointsNeedAnAmount() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        StarPointsTransactionFragment input = starPoints(home, "Mastercard Credit");
        // Only the destination is chosen and no amount is typed, so the points field gets the
        // empty field error.
        app.choose(input.requireView().findViewById(R.id.chooser_frame2), "Visa Credit");
        app.tap(input, R.id.confirm_btn);
        View error = input.requireView().findViewById(R.id.points_amount).findViewById(R.id.floating_label_error);
        assertEquals(home.getString(R.string.error_empty_field), ((TextView) error).getText().toString());
    }

    @Test
    public void aSingleCardWithStarPointsHasNoCardToSendThemTo() throws Exception {
        // ana has a single credit card with star points, so there is no card to send them to.
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        StarPointsTransactionFragment input = starPoints(home, "Mastercard Credit");
        String notEnough = home.getString(R.string.internal_transfers_notEnoughAccount);
        app.waitFor("the alert \"" + notEnough + "\"", () -> {
            // The form shows its alert through its own child fragment manager under AlertView.TAG,
            // not the activity's.
            Fragment alert = input.getChildFragmentManager().findFragmentByTag(AlertView.TAG);
            // contentEquals compares the string with the CharSequence the TextView holds.
            return alert != null && alert.getView() != null
                    && notEnough.contentEquals(((TextView) alert.getView().findViewById(R.id.message_tv)).getText());
        });
    }

    /** The done page's "Save PDF" to a file the customer picks: the PDF's text. */
    private String savedPdf(PrivateActivity home, View done) {
        app.tapText(done.findViewById(R.id.options_ll), "Save PDF");
        // The lambda gives null until Robolectric has recorded the picker started for a result;
        // getNext then takes that start off the queue, so it is not seen again.
        Intent picker = app.waitFor("the document picker", () -> shadowOf(home).peekNextStartedActivityForResult() == null ? null
                : shadowOf(home).getNextStartedActivityForResult().intent);
        // The shadow resolver maps this content URI to the in-memory stream registered next, so
        // whatever the app writes there lands in file.
        Uri chosen = Uri.parse("content://com.android.providers.downloads.documents/document/60");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(home.getContentResolver()).registerOutputStream(chosen, file);
        // Answering the picker with RESULT_OK and the chosen URI is what makes the app write the
        // PDF.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(chosen));
        // The wait ends when the app starts another activity to open the saved PDF, after it has
        // written the file.
        app.waitFor("the saved PDF opened", () -> shadowOf(home).getNextStartedActivity());
        // ISO-8859-1 turns each byte into one char, so the PDF's binary parts cannot spoil the
        // text the callers search.
        return file.toString(StandardCharsets.ISO_8859_1);
    }

    /**
     * From the dashboard's quick actions: a cardless withdrawal of the amount with the card, the
     * code by SMS, no receipt, for an hour.
     */
    private CardlessWithdrawalFragment cardless(PrivateActivity home, String card, String amount) {
        app.tap(home.findViewById(R.id.floatingActionButton));
        // The quick actions open as a dialog; the latest dialog still showing is taken as the
        // menu.
        View menu = app.waitFor("the quick actions", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
        });
        app.tapText(menu, home.getString(R.string.quick_actions_cardless_withdrawal));
        CardlessWithdrawalFragment input = app.waitForScreen(CardlessWithdrawalFragment.class, AppDriver.screen(home));
        View screen = input.requireView();
        // The card is chosen and the amount typed; the code goes by SMS to the number typed, with
        // no receipt.
        app.choose(screen.findViewById(R.id.chooser_frame), card);
        app.type(input, R.id.amount_et, amount);
        app.tap(input, R.id.sms_rb);
        app.type(input, R.id.provisionEt, "0700000101");
        app.tap(input, R.id.receipt_no_rb);
        // The validity is picked by its label in the list of periods.
        app.tapText(screen.findViewById(R.id.recycler_periods), "1 hour");
        return input;
    }

    /** The dashboard card's row opened, its "Card details", then "Transfer star points". */
    private StarPointsTransactionFragment starPoints(PrivateActivity home, String card) {
        View group = home.findViewById(R.id.dashboard_cards);
        RecyclerView products = group.findViewById(R.id.product_list);
        // The cards are searched only once the list has its adapter.
        app.waitFor("the cards", () -> products.getAdapter() != null);
        if (group.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
        }
        View row = app.waitFor("\"" + card + "\"", () -> AppDriver.findText(group, card));
        // The matched text sits somewhere inside the card's row; parents are climbed up to the row
        // view, whose buttons can then be found.
        while (row.getId() != R.id.product_card) {
            row = (View) row.getParent();
        }
        View button = row.findViewById(R.id.product_button_three);
        // The row's buttons show only once the row is opened, so an open row is not tapped again.
        if (!button.isShown()) {
            app.tap(row);
        }
        app.waitFor("the card's buttons", button::isShown);
        app.tap(button);
        View details = app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, AppDriver.screen(home)).requireView();
        // The card's details, once in, make its buttons again: the customer waits for the page's loading to end.
        ViewGroup root = (ViewGroup) details;
        // The wait ends when the loading view in the page's last child is no longer clickable, and
        // only then is the transfer button looked for.
        app.waitFor("the card's details", () -> !root.getChildAt(root.getChildCount() - 1).findViewById(R.id.loading_view).isClickable());
        app.tapText(details.findViewById(R.id.button_group), home.getString(R.string.card_star_points_transfer_title));
        return app.waitForScreen(StarPointsTransactionFragment.class, AppDriver.screen(home));
    }
}
