/*
 * Exercises the customer's product screens against the stub bank: account, product, card, loan and
 * deposit lists, a product's details and actions, copying and sharing an IBAN, and opening a
 * current account. Lists are reached through openFromMenu(), which taps a bottom-bar tab and then
 * the tab menu's row at the same index as the wanted action in the given NavigationDrawerObject.
 * openDetails() builds on it and taps a product to reach its details page. The lists are groups
 * holding nested product lists, so rows() scrolls to each group, waits for its products and lets
 * collect() walk the views for "name amount" strings. details() reads a details page's rows as
 * "label | value".
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.accounts.createaccount.CreateAccountFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.btprivate.products.deposit.MyDepositsFragment;
import com.obledor.com.bt.btprivate.products.otherbank.MyAccountsListFragment;
import com.obledor.com.bt.btprivate.products.otherbank.MyProductsListFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.GenericFilterDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's products (stubs/server ProductsApi, seed.json): the lists of the Products tab and
 * of My products, the deposits' totals and filter, a product's details and actions, an account's
 * IBAN copied and shared, and a new current account; with the mistakes the filter and the new
 * account's screen check.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsJobsTest {

    /**
     * A fresh instance for each test method, since JUnit builds a new test object per test.
     */
    @Rule
    public final StubBank bank = new StubBank();

    @Test
    public void myAccountsListsTheCurrentAccounts() throws Exception {
        // Each test builds its own driver; the static helpers below take it as a parameter.
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The Products tab's entries come from generateProductsMenuOptions; openFromMenu relies on
        // the on-screen rows following that same order.
        MyAccountsListFragment list = openFromMenu(app, home, R.id.action_accounts,
                NavigationDrawerObject.generateProductsMenuOptions(), "accountsListPage", MyAccountsListFragment.class);
        // rows() yields each product as its name, a space and its amount, in group order, so the
        // order of the list is checked too.
        assertEquals(List.of("Current account 12,300.75", "Euro account 830.20", "Dollar account 415.00", "Holiday account 2,300.00"),
                rows(app, list.requireView().findViewById(R.id.testRv)));
    }

    @Test
    public void myProductsListsAccountsSavingsAndLoans() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // My products sits in the hamburger tab's menu, built from generateMoreMenuOptions; it
        // lists the accounts, then savings and deposits, then loans, with loan amounts shown
        // negative.
        MyProductsListFragment list = openFromMenu(app, home, R.id.action_hamburger,
                NavigationDrawerObject.generateMoreMenuOptions(), "productsListPage", MyProductsListFragment.class);
        assertEquals(List.of("Current account 12,300.75", "Euro account 830.20", "Dollar account 415.00", "Holiday account 2,300.00",
                        "Savings 20,000.00", "Term deposit 6M 10,000.00", "Mortgage -512.30", "Car loan -905.00"),
                rows(app, list.requireView().findViewById(R.id.testRv)));
    }

    @Test
    public void myCardsAndMyLoansListThem() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CustomerProductsListFragment list = openFromMenu(app, home, R.id.action_accounts,
                NavigationDrawerObject.generateProductsMenuOptions(), "cardsListPage", CustomerProductsListFragment.class);
        assertEquals(List.of("Visa Debit 12,300.75", "Mastercard Credit 6,759.70", "Visa Holiday 2,300.00"),
                rows(app, list.requireView().findViewById(R.id.customer_products_rv)));
        // openFromMenu starts by tapping the tab, so the second list is reached without going back
        // first.
        CustomerProductsListFragment loans = openFromMenu(app, home, R.id.action_accounts,
                NavigationDrawerObject.generateProductsMenuOptions(), "loansListPage", CustomerProductsListFragment.class);
        assertEquals(List.of("Mortgage -512.30", "Car loan -905.00"), rows(app, loans.requireView().findViewById(R.id.customer_products_rv)));
    }

    @Test
    public void myDepositsShowTheirTotalsAndTheFilterNarrowsThem() throws Exception {
        AppDriver app = new AppDriver();
        // A customer with one deposit in each of two currencies, so the totals row has one line
        // per currency.
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        MyDepositsFragment list = openFromMenu(app, home, R.id.action_accounts,
                NavigationDrawerObject.generateProductsMenuOptions(), "depositsListPage", MyDepositsFragment.class);
        RecyclerView deposits = list.requireView().findViewById(R.id.customer_products_rv);
        assertEquals(List.of("Savings 7,500.00", "Euro deposit 12M 3,000.00"), rows(app, deposits));
        // The totals are the list's first row: a count and a sum for each currency, then the
        // caption for all deposits.
        assertEquals(List.of("1 deposit in RON: 7,500.00 RON", "1 deposit in EUR: 3,000.00 EUR", "Total of your deposits"),
                totals(app, deposits));

        // The filter refuses amounts the wrong way round; the currency EUR keeps the euro deposit.
        app.tap(home.findViewById(R.id.toolbar_action_img_iv));
        GenericFilterDialog filter = app.waitFor("the filter", () -> (GenericFilterDialog) home.getSupportFragmentManager()
                .findFragmentByTag(GenericFilterDialog.TAG));
        // 5000 as the minimum and 100 as the maximum put min above max; the dialog stays open for
        // the next try.
        app.type(filter, R.id.generic_filter_dialog_amount_min_flet, "5000");
        app.type(filter, R.id.generic_filter_dialog_amount_max_flet, "100");
        app.tap(filter, R.id.generic_filter_dialog_apply_bt);
        assertEquals(home.getString(R.string.my_accounts_transaction_filter_invalid_range_amount), app.waitForTopAlert(home)[1]);
        // Both amounts are cleared so that only the currency narrows the list.
        app.type(filter, R.id.generic_filter_dialog_amount_min_flet, "");
        app.type(filter, R.id.generic_filter_dialog_amount_max_flet, "");
        app.tap(filter, R.id.generic_filter_dialog_spinner_display_text);
        // The currency picker is its own dialog fragment, found by its tag in the activity's
        // fragment manager.
        DialogFragment currencies = app.waitFor("the currencies", () -> (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("SINGLE_CHOICE_SPINNER_DIALOG"));
        app.tapText(currencies.requireView(), "EUR");
        app.tap(filter, R.id.generic_filter_dialog_apply_bt);
        // The caption switches to the filtered wording once the filter is applied; waiting on it
        // avoids reading the old totals.
        app.waitFor("the filtered totals", () -> totals(app, deposits).contains("Total of the filtered deposits"));
        assertEquals(List.of("1 deposit in EUR: 3,000.00 EUR", "Total of the filtered deposits"), totals(app, deposits));
        // Only the euro deposit remains; the RON savings are filtered out.
        assertEquals(List.of("Euro deposit 12M 3,000.00"), rows(app, deposits));
    }

    @Test
    public void productDetailsShowTheirFieldsAndActions() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        Fragment account = openDetails(app, home, "accountsListPage", MyAccountsListFragment.class, "Current account");
        // The accounting balance is the available balance plus the blocked amount: 12,300.75 +
        // 150.00 = 12,450.75.
        assertEquals(List.of("Name | Current account", "IBAN | RO15STBKRONCRT0000000001", "BIC SWIFT | STBKRO22",
                        "Blocked amount | 150.00 RON", "Available balance | 12,300.75 RON", "Accounting balance | 12,450.75 RON"),
                app.waitFor("the account's details", () -> details(account)));
        // The action buttons differ by product kind and are compared in order.
        assertEquals(List.of("Daily statements", "Monthly statements"), AppDriver.texts(account.requireView().findViewById(R.id.button_group)));

        Fragment card = openDetails(app, home, "cardsListPage", CustomerProductsListFragment.class, "Mastercard Credit");
        // For cards and loans containsAll is used, so extra rows and their order do not matter,
        // unlike the exact list for the account.
        assertTrue(app.waitFor("the card's details", () -> details(card)).containsAll(List.of("Card holder name | ANA POPESCU",
                "Product name | Mastercard Gold", "Card number | 5100 **** **** 1002", "Status | Active", "Expiry date | 30.11.2026",
                "Star points | 125.40", "Credit limit | 8,000.00 RON", "Available balance | 6,759.70 RON")));
        assertEquals(List.of("Cardless withdrawal", "Change card limit", "Change card status", "Change card PIN", "Activate SMS alert",
                "Transfer star points"), AppDriver.texts(card.requireView().findViewById(R.id.button_group)));

        // A debit card has no credit limit: its row shows "-".
        Fragment debit = openDetails(app, home, "cardsListPage", CustomerProductsListFragment.class, "Visa Debit");
        assertTrue(app.waitFor("the debit card's details", () -> details(debit)).contains("Credit limit | -"));

        Fragment loan = openDetails(app, home, "loansListPage", CustomerProductsListFragment.class, "Car loan");
        // The next repayment of 905.00 matches the -905.00 the lists show for this loan.
        assertTrue(app.waitFor("the loan's details", () -> details(loan)).containsAll(List.of("Loan balance | 40,000.00 RON",
                "Utilized limit | 12,800.00 RON", "Interest rate | 8.50%", "Interest type | Fixed", "Contract date | 20.09.2023",
                "Maturity date | 20.09.2028", "Next repayment amount | 905.00 RON")));
        assertEquals(List.of("Loan payment plan", "Loan calculator", "Reimbursement", "Monthly statements"),
                AppDriver.texts(loan.requireView().findViewById(R.id.button_group)));
    }

    @Test
    public void copyOrShareAnAccountsIbanFromItsDetails() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        Fragment details = openDetails(app, home, "accountsListPage", MyAccountsListFragment.class, "Euro account");
        // Shows that the page first opens on the tapped account.
        assertTrue(app.waitFor("the account's details", () -> details(details)).contains("IBAN | RO62STBKEURCRT0000000001"));

        // Another account chosen on the page: its IBAN is copied and its PDF shared.
        app.choose(details.requireView().findViewById(R.id.chooser_frame), "Dollar account");
        // The null check is needed because details() yields null while the page rebuilds its rows
        // for the new account.
        app.waitFor("the chosen account's details", () -> details(details) != null && details(details).contains("IBAN | RO66STBKUSDCRT0000000001"));
        // The sheet is opened again below for sharing; this first one is used for the copy action.
        app.tap(openIbanSheet(app, home, details), R.id.share_pdf_bottom_sheet_copy);
        assertEquals(home.getString(R.string.bottom_menu_dashboard_copied_Iban), app.waitForTopAlert(home)[1]);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds the IBAN alone, as the app shows it.
        assertEquals("RO66STBKUSDCRT0000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        app.tap(openIbanSheet(app, home, details), R.id.share_pdf_bottom_sheet_share);
        // The started intent carries the share intent in EXTRA_INTENT, the way
        // Intent.createChooser builds it.
        Intent share = app.waitFor("the share", () -> shadowOf(home).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is read back through the content resolver and decoded with the default charset,
        // so the IBAN must appear as plain text in its bytes.
        assertTrue(new String(home.getContentResolver().openInputStream(pdf).readAllBytes()).contains("IBAN: RO66STBKUSDCRT0000000001"));
    }

    @Test
    public void openANewCurrentAccount() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        app.tapText(home.findViewById(R.id.dashboard_accounts), home.getString(R.string.dashboard_account_add));
        CreateAccountFragment create = app.waitForScreen(CreateAccountFragment.class, AppDriver.screen(home));
        RecyclerView currencies = create.requireView().findViewById(R.id.recyclerView);
        // Four currencies are expected; the tap below relies on USD being at position 3.
        app.waitFor("the currencies", () -> currencies.getAdapter() != null && currencies.getAdapter().getItemCount() == 4);

        // Without a currency the screen asks for one; then USD, the terms and the PIN open the account.
        app.tap(create, R.id.confirm_btn);
        assertEquals(home.getString(R.string.account_creation_select_currecy), app.waitForTopAlert(home)[1]);
        // Scrolling first gives position 3 a view holder; without it
        // findViewHolderForAdapterPosition yields null and the wait goes on.
        currencies.scrollToPosition(3);
        app.tap(app.waitFor("USD", () -> currencies.findViewHolderForAdapterPosition(3)).itemView);
        // Ticks the terms, so the next confirm goes on to the PIN.
        app.tap(create, R.id.checkbox);
        app.tap(create, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        // containsAll is used, so the order of the done screen's texts and any other texts do not
        // matter.
        assertTrue(AppDriver.texts(done).containsAll(List.of("Your USD current account is open.", "Current account", "RO39STBKUSDCRT1000002005",
                "Currency", "USD")));
        // It offers the operation's e-mail and PDF; the e-mail goes.
        assertTrue(AppDriver.texts(done.findViewById(R.id.options_ll)).containsAll(List.of("Email", "Save PDF")));
        View prompt = app.emailPrompt(home);
        ((FloatLabelEditText) prompt.findViewById(R.id.generic_input_dialog_et)).getEditText().setText("mihai.ionescu@example.com");
        app.tap(prompt.findViewById(R.id.generic_dialog_confirm_btn));
        assertEquals("Email sent", app.waitForTopAlert(home)[1]);

        // The dashboard and My accounts show it.
        app.homepage(home, done);
        // Reaching the dashboard text shows that the new account has been loaded there before My
        // accounts is opened.
        app.waitFor("the new account on the dashboard", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "USD current account"));
        MyAccountsListFragment accounts = openFromMenu(app, home, R.id.action_accounts,
                NavigationDrawerObject.generateProductsMenuOptions(), "accountsListPage", MyAccountsListFragment.class);
        // The new account is listed after the two existing ones, with a balance of 0.00.
        assertEquals(List.of("Current account 3,120.40", "Euro account 640.00", "USD current account 0.00"),
                rows(app, accounts.requireView().findViewById(R.id.testRv)));
    }

    /** The details page of the product named so, tapped in the Products tab's list with that action. */
    private static Fragment openDetails(AppDriver app, PrivateActivity home, String list, Class<? extends Fragment> page, String product) {
        // Every product list opens the same details fragment, whichever list class is passed.
        Fragment shown = openFromMenu(app, home, R.id.action_accounts, NavigationDrawerObject.generateProductsMenuOptions(), list, page);
        app.tapText(shown.requireView(), product);
        // The tap starts a new screen in the home activity, so the result is awaited there.
        return app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, AppDriver.screen(home));
    }

    /** The details page's floating button, then its "Copy IBAN" entry: the IBAN sheet. */
    private static Fragment openIbanSheet(AppDriver app, PrivateActivity home, Fragment details) {
        // The floating button opens a dialog tagged fabMenu, found in the activity's fragment
        // manager.
        app.tap(details, R.id.floatingActionButton);
        DialogFragment menu = app.waitFor("the menu", () -> (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fabMenu"));
        app.tapText(menu.requireView(), home.getString(R.string.quick_actions_copy_iban));
        return app.waitFor("the IBAN sheet", () -> {
            // The IBAN sheet is a child of the menu dialog, so it is looked up in that dialog's
            // child fragment manager.
            Fragment sheet = menu.getChildFragmentManager().findFragmentByTag("SharePdfBottomSheetDialog");
            // Counted only once it has a view, because the caller taps inside it at once.
            return sheet != null && sheet.getView() != null ? sheet : null;
        });
    }

    /** The bottom-bar tab's menu, then its row that opens the page with the given action. */
    private static <T extends Fragment> T openFromMenu(AppDriver app, PrivateActivity home, int tab, NavigationDrawerObject entries,
                                                      String action, Class<T> page) {
        app.tap(home.findViewById(tab));
        MoreMenuFragment menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home));
        int row = 0;
        // Finds the index of the entry with this goto action; for example, if the action belongs
        // to the third child, row ends at 2. With no match, get() throws and the test fails.
        while (!action.equals(entries.getChildren().get(row).getGotoAction())) {
            row++;
        }
        RecyclerView list = menu.requireView().findViewById(R.id.recyclerView);
        // A final copy of row for the lambda, which cannot capture the changing variable.
        int position = row;
        list.scrollToPosition(position);
        // The tap goes to the row's menu_option_cl rather than to the whole item view.
        app.tap(app.waitFor("the menu's rows", () -> list.findViewHolderForAdapterPosition(position)).itemView
                .findViewById(R.id.menu_option_cl));
        return app.waitForScreen(page, AppDriver.screen(home));
    }

    /** The product rows of a list's groups as "name amount": each group scrolled to in turn, once its products show. */
    private static List<String> rows(AppDriver app, RecyclerView groups) {
        // Waits for at least one group, so an empty list is never returned as a result.
        app.waitFor("the list", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            int position = i;
            groups.scrollToPosition(position);
            // Each group is scrolled to and waited for, because only groups in view have a view
            // holder.
            View group = app.waitFor("group " + i, () -> groups.findViewHolderForAdapterPosition(position)).itemView;
            RecyclerView products = group.findViewById(R.id.list_products_rv);
            // A group with no nested product list is still passed to collect, which then adds
            // nothing for it.
            if (products != null) {
                // A nested list binds its rows later than its group, so its rows are waited for
                // before they are read.
                app.waitFor("the products of group " + i, () -> products.getChildCount() > 0);
            }
            collect(group, out);
        }
        return out;
    }

    /** The texts of the deposits' totals, the list's first row. */
    private static List<String> totals(AppDriver app, RecyclerView deposits) {
        // Position 0 is the totals row; scrolling back gives it a view holder even after rows()
        // read further down.
        deposits.scrollToPosition(0);
        return AppDriver.texts(app.waitFor("the totals", () -> deposits.findViewHolderForAdapterPosition(0)).itemView);
    }

    /** The detail rows the details page shows, as "label | value", or null while there is none. */
    private static List<String> details(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.details_adapter_ll);
        // Null while the list is missing or has no rows, so the callers' waits keep polling.
        if (list == null || list.getChildCount() == 0) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's texts in order, joined: a row showing "Name" and "Current account"
            // becomes "Name | Current account".
            out.add(String.join(" | ", AppDriver.texts(list.getChildAt(i))));
        }
        return out;
    }


    /** Adds each product row of the product lists under view, as "name amount". */
    private static void collect(View view, List<String> out) {
        // Only the list_products_rv lists are read, and only their attached rows, so rows not laid
        // out are not counted.
        if (view instanceof RecyclerView && view.getId() == R.id.list_products_rv) {
            RecyclerView rv = (RecyclerView) view;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                TextView n = row.findViewById(R.id.product_name);
                TextView v = row.findViewById(R.id.first_container_value);
                // Rows whose name view is missing or hidden are skipped.
                if (n != null && n.isShown()) {
                    // The name and the amount read from the same row, for example "Current
                    // account" and "12,300.75" give "Current account 12,300.75".
                    out.add(n.getText() + " " + v.getText());
                }
            }
            // A product list is not searched any further inside.
            return;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, so the strings follow the order of the layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
