package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.UpdateDataINOFragment;
import com.obledor.com.bt.btprivate.financialoverview.FinancialOverviewFragment;
import com.obledor.com.bt.btprivate.history.TransactionDetailsActivity;
import com.obledor.com.bt.btprivate.history.TransactionsHistoryFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.components.GenericInputDialog;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.SingleSelectionPickerDialog;
import com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountFragment;
import com.obledor.com.bt.btprivate.statements.SendEmailStatementFragment;
import com.obledor.com.bt.btprivate.statements.StatementsListFragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

/**
 * What the customer looks back on, against the stub bank (HistoryApi): the transaction history and
 * one operation's details, an account's statements (list, PDF, e-mail), the financial overview,
 * an account at another bank picked in its chooser, and the prompt to update personal data before
 * Western Union.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryStatementsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final AppDriver app = new AppDriver();

    @Test
    public void historyListsTheTransferJustMade() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        transferToSavings(home, "250.50");
        View history = openHistory(home);
        View row = app.waitFor("the transfer", () -> AppDriver.findText(history, "Savings for May"));
        View operation = (View) row.getParent();
        assertEquals("250.50", text(operation, R.id.operation_amount_tv));
        assertEquals("RON", text(operation, R.id.operation_currency_tv));
        assertEquals("Completed", text(operation, R.id.operation_state_tv));
        // The filter bar shows with the list.
        assertTrue(AppDriver.onScreen(history.findViewById(R.id.filters_message_tv)));
        app.press(history.findViewById(R.id.open_filters));
        app.page(home, GenericFilterDialog.class);
    }

    @Test
    public void historyShowsTheChannelOfAnOperation() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        transferToSavings(home, "250.50");
        View history = openHistory(home);
        View row = app.waitFor("the transfer", () -> AppDriver.findText(history, "Savings for May"));
        assertEquals("Mobile banking", text((View) row.getParent(), R.id.operation_channel_tv));
    }

    @Test
    public void theStatusFilterListsATransferScheduledForTomorrow() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        transferToSavings(home, "250.50");
        // A second transfer dated tomorrow: the bank keeps it, scheduled, among her operations.
        transferToSavings(home, "75.00", "Savings for June", LocalDate.now().plusDays(1));
        View history = openHistory(home);
        // The history opens on the completed operations up to today: the transfer made now, not the scheduled one.
        app.waitFor("the transfer made now", () -> AppDriver.findText(history, "Savings for May"));
        assertNull(AppDriver.findText(history, "Savings for June"));

        // In the filter the customer moves its end date a week on (in the calendar) and picks the status Scheduled (its third row).
        app.press(history.findViewById(R.id.open_filters));
        View filter = app.page(home, GenericFilterDialog.class);
        app.tap(filter.findViewById(R.id.generic_filter_dialog_date_end_date_picker).findViewById(R.id.date_picker_selected_date_ll));
        DatePickerDialog calendar = app.waitFor("the calendar", () -> (DatePickerDialog) home.getFragmentManager().findFragmentByTag("endDate"));
        app.waitFor("its view", calendar::getView);
        LocalDate week = LocalDate.now().plusDays(7);
        calendar.onDayOfMonthSelected(week.getYear(), week.getMonthValue() - 1, week.getDayOfMonth());
        app.tap(calendar.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        app.waitFor("the calendar closed", () -> home.getFragmentManager().findFragmentByTag("endDate") == null);
        View status = ((ViewGroup) filter.findViewById(R.id.generic_filter_dialog_container_ll)).getChildAt(2);
        app.tap(status.findViewById(R.id.generic_filter_dialog_spinner_display_text));
        app.tapText(app.page(home, SingleSelectionPickerDialog.class), "Scheduled");
        app.waitFor("the status chosen", () -> AppDriver.findText(status, "Scheduled"));
        app.tap(filter.findViewById(R.id.generic_filter_dialog_apply_bt));

        // The list now shows the scheduled transfer, and no longer the completed one.
        View row = app.waitFor("the scheduled transfer", () -> AppDriver.findText(history, "Savings for June"));
        View operation = (View) row.getParent();
        assertEquals("75.00", text(operation, R.id.operation_amount_tv));
        assertEquals("Scheduled", text(operation, R.id.operation_state_tv));
        assertNull(AppDriver.findText(history, "Savings for May"));
    }

    @Test
    public void anOperationsDetailsAreEmailedAndSavedAsPdf() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        transferToSavings(home, "250.50");
        app.tapText(openHistory(home), "Savings for May");
        TransactionDetailsActivity details = app.follow(TransactionDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        app.waitFor("the destination", () -> AppDriver.findText(screen, "RO42STBKRONSAV0000000001"));
        assertEquals("250.50", text(screen, R.id.tv_transf_amount));

        // E-mail: the prompt offers the customer's address; a mistyped one is refused first.
        app.tapText(screen, "Email");
        GenericInputDialog prompt = app.waitFor("the e-mail prompt", () -> (GenericInputDialog) details.getSupportFragmentManager().findFragmentByTag(GenericInputDialog.TAG));
        app.waitFor("the customer's address", () -> AppDriver.findText(prompt.requireView(), "ana.popescu@example.com"));
        app.type(prompt, R.id.generic_input_dialog_et, "ana.popescu@example");
        app.tap(prompt, R.id.generic_dialog_confirm_btn);
        app.waitFor("the mistake's message", () -> AppDriver.findText(prompt.requireView(), "The email address is not valid"));
        app.type(prompt, R.id.generic_input_dialog_et, "ana.popescu@example.com");
        app.tap(prompt, R.id.generic_dialog_confirm_btn);
        assertEquals("Email sent", app.waitForTopAlert(details)[1]);

        // Save: the PDF goes to the document the picker gives, then opens in the viewer.
        app.tapText(screen, "Save PDF");
        String pdf = savePickedDocument(details);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Payment reference: Savings for May"));
    }

    @Test
    public void dailyStatementsListTheDaysWithPostingsNewestFirst() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        openStatements(home, "Daily statements");
        RecyclerView list = home.findViewById(R.id.statement_list);
        // Last month's days on which the current account had postings, yesterday's first.
        app.waitFor("the statements", () -> list.getChildCount() > 0);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(LocalDate.now().minusDays(1).format(DAY), text(list.getChildAt(0), R.id.dateTv));
    }

    @Test
    public void aMonthlyStatementIsDownloadedAsPdf() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View list = openStatements(home, "Monthly statements");
        YearMonth month = YearMonth.now().minusMonths(1);
        // The statement unfolds to its buttons.
        app.tapText(list, month.atEndOfMonth().format(DAY));
        app.tapText(list, "Download");
        String pdf = savePickedDocument(home);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Period: " + month.atDay(1).format(DAY) + " - " + month.atEndOfMonth().format(DAY)));
    }

    @Test
    public void aStatementIsEmailedOnlyToTheCustomersAddress() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View list = openStatements(home, "Monthly statements");
        app.tapText(list, YearMonth.now().minusMonths(1).atEndOfMonth().format(DAY));
        app.tapText(list, "Send by email");
        SendEmailStatementFragment email = app.waitForScreen(SendEmailStatementFragment.class, AppDriver.screen(home));
        app.tap(email, R.id.confirm_btn);
        app.waitFor("the empty field's message", () -> AppDriver.findText(email.requireView(), "Email This field is mandatory"));
        app.type(email, R.id.emailFeT, "someone@example.org");
        app.tap(email, R.id.confirm_btn);
        assertEquals("Statements are sent only to your e-mail address known to the bank.", app.waitForTopAlert(home)[1]);
        app.type(email, R.id.emailFeT, "ana.popescu@example.com");
        app.tap(email, R.id.confirm_btn);
        assertEquals("Email sent", app.waitForTopAlert(home)[1]);
    }

    @Test
    public void financialOverviewAddsUpAssetsAndLiabilities() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        openFromMenu(home, R.id.action_hamburger, "Financial overview");
        View screen = app.waitForScreen(FinancialOverviewFragment.class, AppDriver.screen(home)).requireView();
        // All products, in lei at the bank's mid rates: what ana owns less her card debt and loans.
        app.waitFor("the totals", () -> AppDriver.findText(screen, "-317,609.00"));
        assertEquals("50,779.46", text(screen, R.id.financial_overview_assets_value_tv));
        assertEquals("368,388.46", text(screen, R.id.financial_overview_liabilities_value_tv));
        // Each section lists its products: the deposits among the assets, the loans among the liabilities.
        app.waitFor("the deposits", () -> AppDriver.findText(screen, "30,000.00"));
        app.waitFor("the loans", () -> AppDriver.findText(screen, "367,148.16"));
        // A product group opens on a tap on its row: the loans, one by one.
        app.tapText(screen, "All loans");
        app.waitFor("the mortgage", () -> AppDriver.findText(screen, "354,348.16"));
        // A tap on the assets' header folds them.
        app.tapText(screen, "50,779.46");
        assertNull(AppDriver.findText(screen, "30,000.00"));
        // The euro products alone: the euro account against the mortgage.
        app.tap(screen.findViewById(R.id.click_view));
        app.tapText(shownDialog(), "EUR");
        app.waitFor("the euro totals", () -> AppDriver.findText(screen, "-70,369.80"));
        assertEquals("830.20", text(screen, R.id.financial_overview_assets_value_tv));
    }

    @Test
    public void financialOverviewDrawsEachAssetSliceInItsProductsColour() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        openFromMenu(home, R.id.action_hamburger, "Financial overview");
        View screen = app.waitForScreen(FinancialOverviewFragment.class, AppDriver.screen(home)).requireView();
        // His unused credit card sits among the assets at 0.00, between his accounts and his savings, and draws no slice.
        PieChart assets = app.waitFor("the assets chart", () -> screen.findViewById(R.id.assets_fl).findViewById(R.id.outer_chart));
        app.waitFor("its slices", () -> assets.getData() != null);
        PieDataSet slices = assets.getData().getDataSet();
        assertEquals(2, slices.getEntryCount());
        assertEquals(home.getColor(R.color.financial_overview_accounts_product1), slices.getColor(0));
        assertEquals(home.getColor(R.color.financial_overview_investiments_product1), slices.getColor(1));
    }

    @Test
    public void anAccountAtAnotherBankIsPickedInItsChooser() throws Exception {
        PrivateActivity home = app.signIn("elena.dumitru", "Elena!2024");
        app.tap(home.findViewById(R.id.dashboard_accounts).findViewById(R.id.other_banks_accounts_button));
        app.tapText(home.findViewById(R.id.content_frame), "Euro Model");
        View chooser = app.waitForScreen(OtherBanksAccountFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.chooser_frame);
        app.waitFor("the chosen account", () -> AppDriver.findText(chooser, "RO71BMDL0000000000007001"));
        app.tap(chooser.findViewById(R.id.product_chooser_ll));
        app.tapText(shownDialog(), "Cont economii Exemplu");
        app.waitFor("the account picked", () -> AppDriver.findText(chooser, "RO36BEXR0000000000003002"));
        assertEquals("6,200.00", text(chooser, R.id.product_balance));
    }

    @Test
    public void westernUnionAsksToUpdatePersonalDataFirst() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        openFromMenu(home, R.id.action_payments, "Send money with Western Union");
        UpdateDataINOFragment prompt = app.waitForScreen(UpdateDataINOFragment.class, AppDriver.screen(home));
        assertEquals("Before you use Western Union, please confirm that your personal data is up to date.", text(prompt.requireView(), R.id.message));

        // The button opens the bank's page for it in the browser; back in the app, the prompt goes on.
        app.tap(prompt, R.id.next_button);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        try (InputStream page = new URL(browser.getDataString()).openStream()) {
            assertEquals(true, new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Update your personal data"));
        }
        app.leaveAndComeBack(home);
        assertEquals("Thank you. Once your data is updated you can send or receive money with Western Union.", text(prompt.requireView(), R.id.message));
        assertEquals("Continue to send money", text(prompt.requireView(), R.id.next_button));
    }

    /** From the Payments tab: an internal transfer of the amount from the current account to savings, signed with the PIN. */
    private void transferToSavings(PrivateActivity home, String amount) {
        transferToSavings(home, amount, "Savings for May", null);
    }

    /**
     * The same transfer with that reference, on the day picked in the calendar (null: the day the form offers, today);
     * then the done page's Homepage (the done page hides the bottom bar).
     */
    private void transferToSavings(PrivateActivity home, String amount, String reference, LocalDate day) {
        openFromMenu(home, R.id.action_payments, "Internal transfers");
        SameBankTransferStep1Fragment input = app.waitForScreen(SameBankTransferStep1Fragment.class, AppDriver.screen(home));
        app.choose(input.requireView().findViewById(R.id.source_account_frame_layout), "Current account");
        app.choose(input.requireView().findViewById(R.id.destination_account_frame_layout), "Savings");
        app.type(input, R.id.amount_tv, amount);
        app.type(input, R.id.payment_reference_tv, reference);
        if (day != null) {
            app.pickDate(home, input.requireView().findViewById(R.id.oneTimeDatePicker), day);
        }
        app.tap(input, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        app.homepage(home, app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView());
    }

    /** The current account's statements: its dashboard row's transactions, the Details tab, the statements button. */
    private View openStatements(PrivateActivity home, String button) {
        View group = home.findViewById(R.id.dashboard_accounts);
        View card = app.waitFor("the current account", () -> AppDriver.findText(group, "Current account"));
        while (card.getId() != R.id.product_card) {
            card = (View) card.getParent();
        }
        View row = card;
        if (!row.findViewById(R.id.product_button_two).isShown()) {
            app.tap(row);
        }
        app.waitFor("the row's buttons", () -> row.findViewById(R.id.product_button_two).isShown());
        app.tap(row.findViewById(R.id.product_button_two));
        app.tapText(home.findViewById(R.id.content_frame), "Details");
        app.tapText(home.findViewById(R.id.content_frame), button);
        return app.waitForScreen(StatementsListFragment.class, AppDriver.screen(home)).requireView();
    }

    /**
     * The transaction history, from the Payments tab, once its loading view is gone: it shows until every request of
     * the page is answered (the pending operations' too, after the list) and takes the taps meanwhile.
     */
    private View openHistory(PrivateActivity home) {
        openFromMenu(home, R.id.action_payments, "Transaction history");
        View history = app.waitForScreen(TransactionsHistoryFragment.class, AppDriver.screen(home)).requireView();
        View loading = history.findViewById(R.id.loading_view);
        app.waitFor("the history loaded", () -> !loading.isClickable());
        return history;
    }

    /**
     * The customer picks where the document the activity offers goes (the system's document
     * picker, whose provider keeps it here); returns what the app wrote there once it opens it in
     * the viewer.
     */
    private String savePickedDocument(Activity activity) {
        ShadowActivity.IntentForResult picker = app.waitFor("the document picker", () -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            return next != null && Intent.ACTION_CREATE_DOCUMENT.equals(next.intent.getAction()) ? next : null;
        });
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fproof.pdf");
        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(document, kept);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        Intent viewer = app.waitFor("the PDF viewer", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertEquals(document, viewer.getData());
        return new String(kept.toByteArray(), StandardCharsets.US_ASCII);
    }

    /** Opens a bottom-bar tab's menu and taps its row, scrolling down to it. */
    private void openFromMenu(PrivateActivity home, int tab, String row) {
        app.tap(home.findViewById(tab));
        RecyclerView menu = app.waitFor("the menu", () -> home.findViewById(R.id.content_frame).findViewById(R.id.recyclerView));
        app.waitFor("the menu's rows", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        for (int i = 0; AppDriver.findText(menu, row) == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            app.waitFor("the menu to scroll", () -> true);
        }
        app.tapText(menu, row);
    }

    /** The dialog on screen. */
    private View shownDialog() {
        return app.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
