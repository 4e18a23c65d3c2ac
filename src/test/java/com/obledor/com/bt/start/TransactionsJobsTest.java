/*
 * Drives the app in Robolectric against the stub bank to check a product's transaction lists and
 * one card transaction's details. Each test makes its own AppDriver and signs in. It then reaches
 * a list through tapRowButton on a dashboard group, sometimes followed by the Transactions tab,
 * and calls transactions, which waits for a minimum row count; row and scrolledTo then find a
 * transaction by its text. The helpers are static and take the driver as an argument. The filter
 * test works through two nested pickers: find searches the fragment tree for the filter dialog,
 * and pickDate drives the calendar that each date field opens.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.generic.details.GenericDetailsActivity;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The transactions of a product (stubs/server AccountTransactionsApi, the seed's Transactions and
 * LoanRepayments of ana.popescu): an account's from its dashboard row, a loan's page by page from its
 * details, a card's with their merchants, and one card transaction's details with its PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    @Test
    public void anAccountsTransactionsOpenFromItsDashboardRow() throws Exception {
        // Each test builds its own driver, since the helpers below are static and take it as an
        // argument.
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapRowButton(app, home, R.id.dashboard_accounts, "Current account", R.id.product_button_two);
        // The list has to show at least 8 rows before the salary row is looked for.
        View row = row(app, transactions(app, home, 8), "Salary November");
        // The amount and its currency sit in separate text views of the row.
        assertEquals("6,500.00", text(row, R.id.account_transaction_amount_tv));
        assertEquals("RON", text(row, R.id.account_transaction_currency_tv));
    }

    @Test
    public void aFilterStartingAfterItsEndIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapRowButton(app, home, R.id.dashboard_accounts, "Current account", R.id.product_button_two);
        RecyclerView list = transactions(app, home, 8);
        app.tap(home.findViewById(R.id.open_filters));
        // The filter is found by its tag anywhere in the fragment tree, child fragments included,
        // and is cast to DialogFragment for its dialog.
        DialogFragment filter = app.waitFor("the filter", () -> (DialogFragment) find(home, GenericFilterDialog.TAG));
        // The dialog's decor view is the root its date fields and apply button are found under.
        View dialog = filter.getDialog().getWindow().getDecorView();
        LocalDate today = LocalDate.now();
        // Start two days ago and end ten days ago, so the start falls eight days after the end.
        pickDate(app, home, dialog, R.id.generic_filter_dialog_date_start_date_picker, "startDate", today.minusDays(2));
        pickDate(app, home, dialog, R.id.generic_filter_dialog_date_end_date_picker, "endDate", today.minusDays(10));
        app.tap(dialog.findViewById(R.id.generic_filter_dialog_apply_bt));
        // The bank refuses the dates; the list shows its message.
        TextView warning = ((View) list.getParent()).findViewById(R.id.empty_view_text_title);
        // The warning sits in the empty view under the list's parent, and its text is read only
        // once it shows.
        app.waitFor("the bank's message", warning::isShown);
        assertEquals("The start date must not be after the end date.", warning.getText().toString());
    }

    @Test
    public void aLoansNextPageFollowsItsFirst() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapRowButton(app, home, R.id.dashboard_loans, "Mortgage", R.id.product_button_three);
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.my_accounts_transactions_tab));
        // Waits for the first page of 20 rows before any scrolling.
        RecyclerView list = transactions(app, home, 20);
        // The customer scrolls to the end of the first 20 of the 30 monthly repayments.
        NestedScrollView scroll = home.findViewById(R.id.generic_products_nested_scroll);
        // Polled: each round scrolls the nested scroll view to its content's bottom, the first
        // child's height, until the list holds more than 20 rows.
        app.waitFor("the second page", () -> {
            // Back a little each time, so the scroll to the end is a change the list hears again.
            scroll.scrollBy(0, -1);
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            return list.getChildCount() > 20;
        });
        // The count is read only after the list has finished laying out the second page.
        app.waitFor("the list laid out", () -> !list.isLayoutRequested());
        // 20 rows from the first page plus 10 from the second.
        assertEquals(30, list.getChildCount());
    }

    @Test
    public void aCardsTransactionsShowTheirMerchants() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View row = row(app, cardTransactions(app, home), "EMAG.RO");
        // Card debits show with a leading minus and a space.
        assertEquals("- 459.99", text(row, R.id.account_transaction_amount_tv));
    }

    @Test
    public void aCardTransactionsDetailsOpenItsPdf() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        GenericDetailsActivity details = cardTransactionDetails(app, home, "UBER TRIP AMSTERDAM");
        RecyclerView rows = details.findViewById(R.id.details_key_value_lv);
        // scrolledTo rather than findText, because a detail row may lie beyond the laid-out rows
        // until it is scrolled into view.
        assertNotNull(scrolledTo(app, rows, "UBER TRIP AMSTERDAM"));
        assertNotNull(scrolledTo(app, rows, details.getString(R.string.card_transactions_trans_status_hold)));
        // The second entry of the options bar is the one tapped to open the PDF.
        app.tap(((ViewGroup) details.findViewById(R.id.options_ll)).getChildAt(1));
        // Robolectric records started activities instead of opening them; getNextStartedActivity
        // gives null until one is started, so waitFor polls for it.
        Intent viewer = app.waitFor("the PDF viewer", () -> shadowOf(details).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The URI serves as the failure message, and only the path's ending is checked.
        assertTrue(viewer.getData().toString(), viewer.getData().getPath().endsWith(".pdf"));
    }

    @Test
    public void aCardTransactionIsNotSentToAnAddressMissingItsDomain() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        GenericDetailsActivity details = cardTransactionDetails(app, home, "EMAG.RO");
        View dialog = app.emailPrompt(details);
        FloatLabelEditText field = dialog.findViewById(R.id.generic_input_dialog_et);
        // The address has an @ with nothing after it.
        field.getEditText().setText("ana.popescu@");
        app.tap(dialog.findViewById(R.id.generic_dialog_confirm_btn));
        // Sending is refused, and the field shows the invalid-email error under it.
        assertEquals(details.getString(R.string.failed_logins_error_invalid_email), field.getFloatingErrorTextView().getText().toString());
    }

    /** Dashboard cards group, the Visa Debit row's "Card details", then the Transactions tab. */
    private static RecyclerView cardTransactions(AppDriver app, PrivateActivity home) {
        // The Visa Debit row's third button, then the Transactions tab; at least 6 rows must show.
        tapRowButton(app, home, R.id.dashboard_cards, "Visa Debit", R.id.product_button_three);
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.my_accounts_transactions_tab));
        return transactions(app, home, 6);
    }

    private static GenericDetailsActivity cardTransactionDetails(AppDriver app, PrivateActivity home, String merchant) {
        // Taps the row found by the merchant's text, then follows into the details activity it
        // starts.
        app.tap(row(app, cardTransactions(app, home), merchant));
        return app.follow(GenericDetailsActivity.class);
    }

    /** Opens the product's row in a dashboard group (opening the group if folded) and taps one of its buttons. */
    static void tapRowButton(AppDriver app, PrivateActivity home, int groupId, String title, int buttonId) {
        View group = home.findViewById(groupId);
        RecyclerView products = group.findViewById(R.id.product_list);
        // The group's list needs an adapter before its rows can be searched.
        app.waitFor("the products of the group", () -> products.getAdapter() != null);
        // A GONE container means the group is folded, and tapping its header unfolds it.
        if (group.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
        }
        View card = app.waitFor("\"" + title + "\"", () -> AppDriver.findText(group, title));
        // findText gives the text view; climbing parents up to product_card reaches the whole row,
        // which the button lookup and tap need.
        while (card.getId() != R.id.product_card) {
            card = (View) card.getParent();
        }
        // Copied into a final local because card is reassigned above, and the lambda below can
        // capture only an effectively final variable.
        View row = card;
        // A row's buttons show only once the row is opened, so the row is tapped only when the
        // button is hidden.
        if (!row.findViewById(buttonId).isShown()) {
            app.tap(row);
        }
        app.waitFor("the row's buttons", () -> row.findViewById(buttonId).isShown());
        app.tap(row.findViewById(buttonId));
    }

    /** The transaction list of the screen once it shows at least {@code rows} rows. */
    private static RecyclerView transactions(AppDriver app, PrivateActivity home, int rows) {
        return app.waitFor(rows + " transactions", () -> {
            RecyclerView list = home.findViewById(R.id.product_movements_lv);
            // Gives null until the list exists, is shown and has at least that many children; the
            // count is of laid-out child views, not adapter items.
            return list != null && list.isShown() && list.getChildCount() >= rows ? list : null;
        });
    }

    /** The list's row that shows the text. */
    private static View row(AppDriver app, RecyclerView list, String text) {
        View view = app.waitFor("\"" + text + "\"", () -> AppDriver.findText(list, text));
        // Climbs from the matched text view to the list's direct child, which is the row view
        // itself.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the list row by row, as the customer does, until a row shows the text; null if none does. */
    private static TextView scrolledTo(AppDriver app, RecyclerView list, String text) {
        app.waitFor("the rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // Goes through every adapter item, because the children hold only the rows laid out at the
        // moment.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // scrollToPosition only requests a layout, so the search waits for that layout before
            // looking.
            app.waitFor("the list laid out", () -> !list.isLayoutRequested());
            TextView found = AppDriver.findText(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the filter's date field and picks the day in the calendar that opens. */
    private static void pickDate(AppDriver app, PrivateActivity home, View dialog, int pickerId, String tag, LocalDate day) {
        app.tap(dialog.findViewById(pickerId).findViewById(R.id.date_picker_selected_date_ll));
        // The calendar is found through the activity's getFragmentManager, under the tag passed
        // in: startDate or endDate.
        DatePickerDialog calendar = app.waitFor("the calendar", () -> (DatePickerDialog) home.getFragmentManager().findFragmentByTag(tag));
        // The view exists only once the calendar has created it, and the OK button lookup below
        // needs it.
        app.waitFor("its view", () -> calendar.getView());
        // Joda months run 1 to 12 while the calendar takes months from 0, as java.util.Calendar
        // does: November, 11, goes in as 10.
        calendar.onDayOfMonthSelected(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        app.tap(calendar.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // Waits until the tag is gone, so the next step starts with the calendar closed.
        app.waitFor("the calendar closed", () -> home.getFragmentManager().findFragmentByTag(tag) == null);
    }

    /** A fragment with that tag anywhere under the activity's fragments. */
    private static Fragment find(PrivateActivity home, String tag) {
        // Breadth-first, starting from the activity's top-level fragments.
        java.util.ArrayDeque<Fragment> queue = new java.util.ArrayDeque<>(home.getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.poll();
            if (tag.equals(f.getTag())) {
                return f;
            }
            // Only added fragments are asked for their children, because getChildFragmentManager
            // throws on a fragment that is not attached to a host.
            if (f.isAdded()) {
                queue.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        // Null when no fragment has the tag, which keeps the caller's waitFor polling.
        return null;
    }

    private static String text(View row, int id) {
        // The view under that id is cast to TextView, and its text is returned as a String.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
