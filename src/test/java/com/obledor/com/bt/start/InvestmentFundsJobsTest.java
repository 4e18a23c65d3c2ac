/*
 * Exercises the investment funds screens of the signed-in app in Robolectric against the stub
 * bank, reached through the Products tab's menu. openFunds, openFund and openUnits each build on
 * the one before, so a test can start at the list, at a fund's details or at its buy or sell
 * screen. agreeAndContinue and done cover the terms checkbox and the done screen after the PIN.
 * Assertions compare the text shown on screen, such as formatted amounts, totals per currency and
 * the statement PDF saved in the app's downloads folder.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.investments.ApplyForInvestmentFundFragment;
import com.obledor.com.bt.btprivate.investments.ChooserInvestmentTypeFragment;
import com.obledor.com.bt.btprivate.investments.FundsUnitsFragment;
import com.obledor.com.bt.btprivate.investments.InvestmentDetailsFragment;
import com.obledor.com.bt.btprivate.investments.InvestmentFundsFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Investment funds (Products menu, "Investments"), against the stub bank (InvestmentFundsApi): the
 * holdings with their totals, a fund's details and statement, buying and redeeming units signed
 * with the PIN, and applying for a fund the customer holds none of.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentFundsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void theHoldingsShowWithTheirTotalsPerCurrency() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View list = openFunds(home).requireView();
        app.waitFor("the funds", () -> AppDriver.findText(list, "Orizont Bond Fund"));
        // row reads the amount beside the fund's name, so this checks the list row and not just
        // any matching text on the screen.
        assertEquals("4,729.77 RON", row(list, "Orizont Bond Fund"));
        // The totals sit in one text view, one line per currency joined by newlines, and the USD
        // line is shown even at zero. The id amoutToInvestment is spelled as the layout has it.
        assertEquals("7,749.98 RON\n1,650.86 EUR\n0.00 USD", ((TextView) list.findViewById(R.id.amoutToInvestment)).getText().toString());
    }

    @Test
    public void aFundsStatementOpensAsPdf() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View details = openFund(home, "Carpathia Equity Fund").requireView();
        assertEquals("3,020.21 RON", ((TextView) details.findViewById(R.id.totalValueValueTv)).getText().toString());
        app.tap(details.findViewById(R.id.downloadStatmentBt));
        // Polls the activities the app has asked to start and skips any whose action is not
        // ACTION_VIEW. getNextStartedActivity removes each intent it returns, so a skipped intent
        // is not seen again.
        Intent viewer = app.waitFor("the PDF viewer", () -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        // Only the last path segment of the intent's URI, the file name, is used. The file is read
        // from the app's external Downloads directory under that name.
        File pdf = new File(home.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), viewer.getData().getLastPathSegment());
        // Read as US-ASCII because only the "%PDF" header and a plain text run are checked; the
        // units line is found only if it is stored as readable bytes.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        assertTrue(text.startsWith("%PDF") && text.contains("Units held: 120.5000"));
    }

    @Test
    public void unitsAreBoughtFromTheCurrentAccount() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        FundsUnitsFragment units = openUnits(home, "Orizont Bond Fund", R.id.buyBt);
        // A purchase shows the bank's warning, not the redemption text.
        TextView info = units.requireView().findViewById(R.id.info_rmtv);
        // Buying and selling share this info text; checking how it starts confirms the buy mode
        // before the amount is typed.
        app.waitFor("the warning", () -> info.getText().toString().startsWith("The value of fund units goes down"));
        app.type(units, R.id.amount_tv, "1000");
        agreeAndContinue(units);
        app.confirmWithPin(AppDriver.PIN);
        // The header reports units, amount and fee together. Back on the list, the fund's value
        // has grown by the full 1,000 RON, from 4,729.77 to 5,729.77.
        assertEquals("You bought 74.4518 units of Orizont Bond Fund for 1000.00 RON (fee 5.00 RON).", done(home));
        // The done screen hides the bottom bar: its Homepage, then the Products tab.
        app.homepage(home, AppDriver.screen(home).get().requireView());
        View list = openFunds(home).requireView();
        app.waitFor("the fund's new value", () -> AppDriver.findText(list, "5,729.77 RON"));
    }

    @Test
    public void unitsAreRedeemedIntoTheCurrentAccount() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        FundsUnitsFragment units = openUnits(home, "Carpathia Equity Fund", R.id.sellBt);
        // Partial redemption takes an amount. The done header reports 495.00 RON going to the
        // account for the 500 typed, 5.00 RON less.
        app.tap(units.requireView().findViewById(R.id.partialRedeemRb));
        app.type(units, R.id.amount_tv, "500");
        agreeAndContinue(units);
        app.confirmWithPin(AppDriver.PIN);
        assertEquals("You redeemed 19.9490 units of Carpathia Equity Fund: 495.00 RON go to Current account.", done(home));
    }

    @Test
    public void aPurchaseWithoutTheTermsIsStopped() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        FundsUnitsFragment units = openUnits(home, "Orizont Bond Fund", R.id.buyBt);
        app.type(units, R.id.amount_tv, "1000");
        // The confirm button is tapped with the terms box unticked, so the screen stops with the
        // terms-required alert instead of going on to confirmation.
        app.tap(units, R.id.options_confirm_btn);
        assertEquals(home.getString(R.string.general_term_required_accepted), app.waitForTopAlert(home)[1]);
    }

    @Test
    public void aFundThatTakesNoOrdersNowRedeemsNone() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // For this customer's fund, the sell button gives an alert instead of the units screen.
        // The alert's message view is read directly, not through waitForTopAlert.
        app.tap(openFund(home, "Danube Euro Bond"), R.id.sellBt);
        View alert = app.waitForAlert(home);
        assertEquals(home.getString(R.string.investment_funds_transaction_alert), ((TextView) alert.findViewById(R.id.message_tv)).getText().toString());
    }

    @Test
    public void anApplicationForAFundIsSent() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        InvestmentFundsFragment funds = openFunds(home);
        // She applies from the page once it shows her funds (the button reads the holdings it has loaded).
        app.waitFor("her funds", () -> AppDriver.findText(funds.requireView(), "Orizont Bond Fund"));
        app.tap(funds, R.id.applyNewInfFundBt);
        View chooser = app.waitForScreen(ChooserInvestmentTypeFragment.class, AppDriver.screen(home)).requireView();
        app.waitFor("the funds offered", () -> AppDriver.findText(chooser, "Global Dollar Equity"));
        // tapText takes the first view that reads "Apply", so this taps the button that goes with
        // the first fund offered.
        app.tapText(chooser, "Apply");
        ApplyForInvestmentFundFragment fund = app.waitForScreen(ApplyForInvestmentFundFragment.class, AppDriver.screen(home));
        assertEquals("Global Dollar Equity", ((TextView) fund.requireView().findViewById(R.id.titleTv)).getText().toString());
        app.tap(fund, R.id.options_confirm_btn);
        // On the apply screen the confirm tap leads straight to the PIN, with no terms box to
        // tick.
        app.confirmWithPin(AppDriver.PIN);
        assertEquals("We received your application for Global Dollar Equity: an adviser will call you at 0700000101.", done(home));
    }

    /** Products tab, its "Investments" row (scrolled to): the fund list. */
    private InvestmentFundsFragment openFunds(PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_accounts));
        // The menu is found inside content_frame. Then the wait holds until its adapter has rows,
        // because the loop below reads getItemCount.
        RecyclerView menu = app.waitFor("the menu", () -> home.findViewById(R.id.content_frame).findViewById(R.id.recyclerView));
        app.waitFor("the menu's rows", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        String row = home.getString(R.string.menu_productsAndServices_Investments);
        // findText is checked before each scroll. The loop ends when the row is found or once
        // every adapter position has been scrolled to.
        for (int i = 0; AppDriver.findText(menu, row) == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            app.waitFor("the menu to scroll", () -> true);
        }
        app.tapText(menu, row);
        return app.waitForScreen(InvestmentFundsFragment.class, AppDriver.screen(home));
    }

    private InvestmentDetailsFragment openFund(PrivateActivity home, String fund) {
        View list = openFunds(home).requireView();
        app.tapText(list, fund);
        return app.waitForScreen(InvestmentDetailsFragment.class, AppDriver.screen(home));
    }

    /** The fund's buy or sell button: the units screen, with the current account chosen. */
    private FundsUnitsFragment openUnits(PrivateActivity home, String fund, int button) {
        // The details fragment is passed to tap with the button id, so the buy or sell button is
        // looked up inside that screen.
        app.tap(openFund(home, fund), button);
        FundsUnitsFragment units = app.waitForScreen(FundsUnitsFragment.class, AppDriver.screen(home));
        // The source account is chosen before any amount is typed, and every test that opens this
        // screen types only after that.
        app.choose(units.requireView().findViewById(R.id.chooser_frame), "Current account");
        return units;
    }

    private void agreeAndContinue(FundsUnitsFragment units) {
        // The tap goes to the inner checkbox that getCheckbox returns, as a touch would, not to
        // the CustomCheckBox wrapper.
        app.tap(((CustomCheckBox) units.requireView().findViewById(R.id.iagreeCondRG)).getCheckbox());
        app.tap(units, R.id.options_confirm_btn);
    }

    /** Back from the confirmation: the done screen's header. */
    private String done(PrivateActivity home) {
        // The PIN step runs in its own activity. Returning to PrivateActivity lets it deliver the
        // result that brings up the done screen in the main activity.
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        return ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString();
    }

    /** The amount on the fund list's row of the fund. */
    private static String row(View list, String fund) {
        // The amount sits in a sibling of the name's text view. The name's parent is taken as the
        // row and searched for operationTv, which holds only while both views share that direct
        // parent.
        View row = (View) AppDriver.findText(list, fund).getParent();
        return ((TextView) row.findViewById(R.id.operationTv)).getText().toString();
    }
}
