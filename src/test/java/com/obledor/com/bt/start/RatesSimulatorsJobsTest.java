package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Exchange rates, exchange calculator, loan simulator and deposit simulator, opened from the
 * public More tab (and the private More menu), with the stub bank's rates and products
 * (stubs/server/seed.json: ExchangeRates, LoanProducts, DepositProducts).
 */
@RunWith(RobolectricTestRunner.class)
public class RatesSimulatorsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void exchangeRatesListTheBanksBuyAndSellRates() throws Exception {
        View screen = publicMore(app.start(), "Currency exchange", "Exchange rates");
        View eur = ratesRow(screen, "EUR");
        assertEquals("4.9320", text(eur, R.id.buyTv));
        assertEquals("5.0420", text(eur, R.id.sellTv));
        assertEquals("4.9768", text(eur, R.id.bnrRateTv));
        // Every quoted currency but the lei itself: EUR, USD, GBP, CHF.
        assertEquals(4, ((RecyclerView) eur.getParent()).getAdapter().getItemCount());
    }

    @Test
    public void exchangeCalculatorConvertsLeiToEuroAtTheSaleRate() throws Exception {
        Login3Activity login = app.start();
        View screen = publicMore(login, "Currency exchange", "Exchange calculator");
        app.waitFor("the rate", () -> AppDriver.findText(screen, "1 RON = 0.1983 EUR"));
        assertNotNull(AppDriver.findText(screen, "1 EUR = 5.0420 RON"));
        EditText lei = login.findViewById(R.id.topAmountEt);
        EditText euro = login.findViewById(R.id.bottomAmountEt);
        lei.setText("1000");
        assertEquals("198.33", euro.getText().toString());

        // An emptied amount clears the other one too.
        lei.setText("");
        assertEquals("", euro.getText().toString());
    }

    @Test
    public void loanSimulatorGivesTheMonthlyInstalment() throws Exception {
        Login3Activity login = app.start();
        View screen = publicMore(login, "Loan calculator");
        app.tapText(screen, "Personal loan");
        app.waitFor("the loan form", () -> AppDriver.findText(screen, "Simulate a Personal loan"));
        app.tapText(screen, "Variable");
        app.tapText(screen, "Equal instalments");
        app.tapText(screen, "No");
        type(login, R.id.periodEditText, "36");

        // No amount: the field's own message.
        app.tapText(screen, "Simulate");
        app.waitFor("the amount's message", () -> AppDriver.findText(screen, "Enter the amount"));
        // Below the loan's least amount: its limits' message; corrected, Simulate goes on.
        type(login, R.id.amountEditText, "100");
        app.tapText(screen, "Simulate");
        app.waitFor("the limits' message", () -> AppDriver.findText(screen, "The amount is outside this loan's limits"));

        type(login, R.id.amountEditText, "30000");
        app.tapText(screen, "Simulate");
        // 30,000 over 36 months at 9.50% a year: the annuity.
        app.waitFor("the simulation", () -> AppDriver.findText(screen, "Your simulation"));
        assertNotNull(AppDriver.findText(screen, "960.99 RON"));
        assertNotNull(AppDriver.findText(screen, "9.50%"));
    }

    @Test
    public void depositSimulatorShowsTheRatesByTerm() throws Exception {
        View screen = publicMore(app.start(), "Deposit simulator");
        // A deposit's rates show once it is opened.
        app.waitFor("the deposits", () -> AppDriver.findText(screen, "Term deposit in lei"));
        assertNull(AppDriver.findText(screen, "1 month"));
        app.tapText(screen, "Term deposit in lei");
        // One month at 5.10% a year; renewed with its interest each month it yields 5.22% a year.
        View row = app.waitFor("the one-month row", () -> AppDriver.findText(screen, "1 month"));
        View line = (View) row.getParent();
        assertEquals("5.10%", text(line, R.id.periodicity_clasic_tv));
        assertEquals("5.22%", text(line, R.id.periodicity_monthly_tv));
    }

    @Test
    public void privateMoreMenuOpensTheRatesAndARowTheCalculator() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tap(home.findViewById(R.id.action_hamburger));
        View screen = home.getWindow().getDecorView();
        // Its last rows lie below the screen's end: the customer scrolls down.
        RecyclerView menu = app.waitFor("the More menu", () -> home.findViewById(R.id.content_frame).findViewById(R.id.recyclerView));
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        app.tapText(screen, "Currency exchange");
        app.tapText(screen, "Exchange rates");
        app.press(ratesRow(screen, "EUR"));
        app.waitFor("the euro's rate", () -> AppDriver.findText(screen, "1 EUR = 4.9320 RON"));
        assertEquals("4.93", ((EditText) home.findViewById(R.id.bottomAmountEt)).getText().toString());
    }

    @Test
    public void dashboardLoansCardOpensTheLoanSimulator() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View loans = home.findViewById(R.id.dashboard_loans);
        app.waitFor("the loans", () -> ((RecyclerView) loans.findViewById(R.id.product_list)).getAdapter() != null);
        app.tap(loans.findViewById(R.id.ll_product_header));
        app.tapText(loans, "Loan calculator");
        View screen = home.getWindow().getDecorView();
        app.tapText(screen, "Personal loan");
        app.tapText(screen, "Fixed");
        app.tapText(screen, "Decreasing instalments");
        app.tapText(screen, "Yes");
        type(home, R.id.periodEditText, "24");
        type(home, R.id.amountEditText, "20000");
        app.tapText(screen, "Simulate");
        // 20,000 / 24 + 8.95% / 12 of 20,000, with 0.05% of it a month for the insurance.
        app.waitFor("the first instalment", () -> AppDriver.findText(screen, "992.50 RON"));
    }

    /** Opens the public More tab and taps the rows named, one after the other. */
    private View publicMore(Login3Activity login, String... rows) {
        app.tap(login.findViewById(R.id.action_hamburger));
        View screen = login.getWindow().getDecorView();
        for (String row : rows) {
            app.tapText(screen, row);
        }
        return screen;
    }

    /** The exchange rates' row that shows the currency, once it shows, with the date and the columns' header on the screen. */
    private View ratesRow(View screen, String currency) {
        View row = (View) app.waitFor(currency, () -> AppDriver.findText(screen, currency)).getParent();
        assertTrue("the date shows on the screen", AppDriver.onScreen(screen.findViewById(R.id.dateTv)));
        assertTrue("the columns' header shows on the screen", AppDriver.onScreen(screen.findViewById(R.id.cardHeader)));
        return row;
    }

    /** Touches the field and types into it. */
    private void type(Activity activity, int fieldId, String text) {
        EditText field = ((FloatLabelEditText) activity.findViewById(fieldId)).getEditText();
        app.tap(field);
        field.setText(text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
