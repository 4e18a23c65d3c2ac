/*
 * Robolectric tests that drive the app's exchange screens between the customer's own accounts
 * through AppDriver, with a StubBank rule behind them. Each test signs in and reaches its screen
 * through the open helper or the menu. It then types and taps as the customer does, and polls with
 * waitFor until the expected text shows before it asserts. The two exchanges that complete end in
 * assertDone, which reads the done screen's message and then waits for both new balances on the
 * dashboard. The dialog helper finds the picker that is showing, so that a choice inside it can be
 * tapped.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.btprivate.exchange.ExchangeCalculatorFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankCrossCurrencyTransferStep1Fragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Currency exchange between the customer's own accounts (Payments tab, "Currency exchange", or an
 * internal transfer between accounts in two currencies) at the bank's preferential rate or at a
 * rate a dealer agreed, signed with the mobile PIN, against the stub bank (ExchangeApi, SigningApi).
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJobsTest {

    /**
     * The stub bank is a JUnit rule, so it is set up around every test; JUnit requires rule fields
     * to be public.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own driver and nothing
     * carries over between tests.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void exchangesLeiForEurosAtThePreferentialRate() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The current account is the source and the euro account the destination, so the lei
        // amount is the one the screen works out.
        SameBankCrossCurrencyTransferStep1Fragment input = open(home, R.string.internal_transfers_cross_currency_title,
                SameBankCrossCurrencyTransferStep1Fragment.class, "Current account", "Euro account");
        // From lei the customer types the euros wanted; the rate gives the lei they cost.
        app.type(input, R.id.target_amount_tv, "100");
        // The first confirm brings the rate and fills in the lei amount, which the test checks;
        // the second confirm, below, goes on to signing.
        app.tap(input, R.id.confirm_btn);
        app.waitFor("the preferential rate", () -> AppDriver.findText(input.requireView(), "Exchange rate: 0.19962471"));
        // At 0.19962471 EUR per RON, 100 EUR cost 100 / 0.19962471 ≈ 500.94 RON, shown with two
        // decimals.
        assertEquals("500.94", field(input, R.id.source_amount_tv).getText());
        app.tap(input, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);

        assertDone(home, "You exchanged 500.94 RON for 100.00 EUR at 0.19962471.", "11,799.81", "930.20");
    }

    @Test
    public void anInternalTransferToAnAccountInAnotherCurrencyExchangesAtTheRateADealerAgreed() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        SameBankTransferStep1Fragment input = open(home, R.string.menu_transfersAndPayments_Transfer_InternalTransfers,
                SameBankTransferStep1Fragment.class, "Euro account", "Current account");
        // Choosing the negotiated rate reveals negotiated_ll; the lambda yields the dealers'
        // spinner only once that layout is shown and null before, so the test waits for it.
        app.tap(input, R.id.negotiated_exchange_rate_rb);
        View dealers = app.waitFor("the dealers", () -> input.requireView().findViewById(R.id.negotiated_ll).isShown()
                ? input.requireView().findViewById(R.id.dealers_spinner) : null);
        app.type(input, R.id.exchange_rate_et, "4.96");
        app.type(input, R.id.source_amount_tv, "200");
        // Here the euro side is the source, so the rate multiplies: 200 × 4.96 = 992.00 RON.
        assertEquals("992.00", field(input, R.id.target_amount_tv).getText());
        // The spinner's click_view opens a SearchablePikerDialog, which dialog() then finds among
        // the activity's fragments.
        app.tap(dealers.findViewById(R.id.click_view));
        app.tapText(app.waitFor("the dealers' list", () -> dialog(home)), "Irina Pavel");
        app.tap(input, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);

        assertDone(home, "You exchanged 200.00 EUR for 992.00 RON at 4.96.", "13,292.75", "630.20");
    }

    @Test
    public void aComputedAmountTooLongForItsFieldIsRefused() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        SameBankCrossCurrencyTransferStep1Fragment input = open(home, R.string.internal_transfers_cross_currency_title,
                SameBankCrossCurrencyTransferStep1Fragment.class, "Current account", "Euro account");
        // 900 million euros cost more lei than the lei field's nine digits hold.
        app.type(input, R.id.target_amount_tv, "900000000");
        app.tap(input, R.id.confirm_btn);
        // The error appears once confirm works out the lei amount: at the first test's rate,
        // 900,000,000 / 0.19962471 is about 4.5 billion, which is ten digits.
        app.waitFor("the field's error", () -> field(input, R.id.source_amount_tv).hasError());
        // The error message is read from the field's floating error view and compared with the
        // app's own string resource, not with fixed text.
        assertEquals(home.getString(R.string.general_maximum_amount_exceeded), field(input, R.id.source_amount_tv).getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void theCalculatorsBaseListLeavesOutTheQuotationChosen() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.menuEntry(home, R.id.action_hamburger, R.string.menu_productsAndServices_Currency_Exchange);
        // The first menuEntry opens the hamburger drawer on its currency exchange entry; the
        // second picks the calculator inside the two-step drawer.
        app.menuEntry(home, NavigationDrawer2Step.class, R.string.menu_productsAndServices_Currency_Exchange_ExchangeCalculator);
        View calculator = app.waitForScreen(ExchangeCalculatorFragment.class, AppDriver.screen(home)).requireView();
        app.waitFor("the rate", () -> AppDriver.findText(calculator, "1 RON = 0.1983 EUR"));
        // The bottom picker holds the quotation currency; once USD is picked, the rate line
        // changes from EUR to USD.
        app.tap(calculator.findViewById(R.id.bottomCurrencyPiker).findViewById(R.id.click_view));
        app.tapText(app.waitFor("the quotations", () -> dialog(home)), "USD");
        app.waitFor("the new rate", () -> AppDriver.findText(calculator, "1 RON = 0.2157 USD"));
        // The base's list now leaves out the dollar, the quotation, and offers the euro again.
        app.tap(calculator.findViewById(R.id.topCurrencyPiker).findViewById(R.id.click_view));
        View bases = app.waitFor("the bases", () -> dialog(home));
        // The currency codes double as assertion messages, so a failure names the code that was
        // wrongly present or absent.
        assertNotNull("EUR", AppDriver.findText(bases, "EUR"));
        assertNull("USD", AppDriver.findText(bases, "USD"));
    }

    /** Back on the dashboard: the done screen's message, then the two accounts' new balances. */
    private void assertDone(PrivateActivity home, String message, String... balances) {
        // After the PIN step the flow comes back to PrivateActivity, where the done screen is
        // looked up.
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals(message, ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        // homepage leaves the done screen for the dashboard, whose dashboard_accounts view holds
        // the balances.
        app.homepage(home, done);
        for (String balance : balances) {
            // Each balance is waited for on its own, so their order in the varargs does not
            // matter; the loop variable is effectively final, so the lambda can capture it.
            app.waitFor(balance, () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), balance));
        }
    }

    /** From the Payments tab: the menu entry's screen, with the two accounts named chosen. */
    private <T extends Fragment> T open(PrivateActivity home, int entry, Class<T> screen, String from, String to) {
        app.tap(home.findViewById(R.id.action_payments));
        app.tapText(home.findViewById(R.id.content_frame), home.getString(entry));
        T input = app.waitForScreen(screen, AppDriver.screen(home));
        app.choose(input.requireView().findViewById(R.id.source_account_frame_layout), from);
        app.choose(input.requireView().findViewById(R.id.destination_account_frame_layout), to);
        return input;
    }

    /** The list of choices a picker opened over the activity, or null. */
    private static View dialog(PrivateActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A picker only counts if its dialog exists and is showing, so a dismissed picker that
            // the fragment manager still holds is skipped.
            if (f instanceof SearchablePikerDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                // The decor view is the dialog window's root, so findText and tapText can search
                // every row of the list.
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static FloatLabelEditText field(Fragment input, int id) {
        // The generic findViewById result is inferred as FloatLabelEditText; any other view type
        // at that id would throw ClassCastException here.
        return input.requireView().findViewById(id);
    }
}
