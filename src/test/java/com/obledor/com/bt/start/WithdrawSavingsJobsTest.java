/*
 * Drives the signed-in app through two ways of moving money from savings into a current account
 * and checks the outcome on the done screen and on the dashboard. Each test signs in, reaches
 * WithdrawSavingsFragment through fromMyDeposits or liquidate, picks the source and destination,
 * and confirms with the PIN. It then reads balances from the dashboard view that done or home
 * returns. The StubBank rule and the AppDriver are shared by all helpers. Every step waits on the
 * driver for the screen or text it needs before acting, so taps follow the order in which screens
 * appear.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.products.deposit.MyDepositsFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transfers.withdrawsavings.WithdrawSavingsFragment;
import com.obledor.com.bt.utils.FormatterClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Savings withdrawn and term deposits liquidated into a current account of the same currency,
 * signed with the mobile PIN, against the stub bank (WithdrawApi): from the savings list's quick
 * actions and from the dashboard's savings card.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawSavingsJobsTest {

    /**
     * JUnit sets this rule up around each test. The balances asserted below are counted from the
     * current account's starting 12,300.75.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    /**
     * The expected 32,300.75 is the starting 12,300.75 plus the 20,000.00 withdrawn. The savings
     * then reads 0.00, so its whole balance moved.
     */
    @Test
    public void withdrawsASavingsAccountFromTheSavingsListsQuickActions() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        WithdrawSavingsFragment form = fromMyDeposits(home);
        app.choose(form.requireView().findViewById(R.id.chooser_frame_from), "Savings");
        app.choose(form.requireView().findViewById(R.id.chooser_frame_to), "Current account");
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        View dashboard = done(home, "You withdrew from Savings: 20000.00 RON went to Current account.");
        app.waitFor("the current account's new balance", () -> AppDriver.findText(dashboard.findViewById(R.id.dashboard_accounts), "32,300.75"));
        View savings = dashboard.findViewById(R.id.dashboard_savings);
        // The savings card is opened through its header before its balance is searched.
        app.tap(savings.findViewById(R.id.ll_product_header));
        app.waitFor("the savings' new balance", () -> AppDriver.findText(savings, "0.00"));
    }

    @Test
    public void liquidatesATermDepositBeforeMaturityFromTheDashboard() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        WithdrawSavingsFragment form = liquidate(home, "Term deposit 6M");
        app.waitFor("the deposit chosen", () -> AppDriver.findText(form.requireView().findViewById(R.id.chooser_frame_from), "Term deposit 6M"));
        app.choose(form.requireView().findViewById(R.id.chooser_frame_to), "Current account");
        // This picks early liquidation. The done message matched below has to say "before
        // maturity".
        app.tap(form, R.id.beforeMaturityRb);
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        String message = ((TextView) app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView()
                .findViewById(R.id.information_bar_text)).getText().toString();
        // Only the message's shape is fixed. The first amount must lie between 10000.00 and
        // 10999.99 and is captured. The interest may be any amount with two decimals.
        Matcher paid = Pattern.compile("You liquidated Term deposit 6M before maturity: (10\\d{3}\\.\\d\\d) RON with \\d+\\.\\d\\d RON interest went to Current account\\.").matcher(message);
        assertTrue(message, paid.matches());

        // The current account has the principal with the interest; the deposit is closed.
        View dashboard = home(home);
        // The expected balance is the starting 12300.75 plus the captured amount. For example,
        // 10050.00 gives 22350.75, which then goes through the app's own display formatter so it
        // matches the dashboard text.
        String balance = FormatterClass.formatNumberToDisplay(new BigDecimal("12300.75").add(new BigDecimal(paid.group(1))).toPlainString());
        app.waitFor("the current account's new balance " + balance, () -> AppDriver.findText(dashboard.findViewById(R.id.dashboard_accounts), balance));
        View savings = dashboard.findViewById(R.id.dashboard_savings);
        app.tap(savings.findViewById(R.id.ll_product_header));
        // Waiting for the remaining Savings row shows the list has loaded. The null check that
        // follows therefore means the deposit is gone, not just not yet drawn.
        app.waitFor("the savings", () -> AppDriver.findText(savings, "Savings"));
        assertNull(AppDriver.findText(savings, "Term deposit 6M"));
    }

    @Test
    public void aSavingsAccountShownFirstHasNoLiquidationType() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View form = fromMyDeposits(home).requireView();
        // Opened from the quick actions, the form comes with the savings and a current account
        // already chosen. Once both show, the liquidation type group must stay hidden.
        app.waitFor("the savings and its current account", () -> AppDriver.findText(form.findViewById(R.id.chooser_frame_from), "Savings") != null
                && AppDriver.findText(form.findViewById(R.id.chooser_frame_to), "Current account") != null);
        assertFalse(form.findViewById(R.id.liquidation_type_rg).isShown());
    }

    /** Products tab, "My deposits", its quick actions, "Withdraw savings". */
    private WithdrawSavingsFragment fromMyDeposits(PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_accounts));
        View menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView();
        app.tapText(menu, home.getString(R.string.menu_productsAndServices_Deposits_MyDeposits));
        MyDepositsFragment deposits = app.waitForScreen(MyDepositsFragment.class, AppDriver.screen(home));
        // The list's loading view lies over the quick actions' button and takes the taps until the deposits are in.
        app.waitFor("the deposits", () -> AppDriver.findText(deposits.requireView(), "Savings"));
        app.tap(deposits, R.id.floatingActionButton);
        // The quick actions open as a dialog. The lambda gives null until the latest dialog is
        // showing, then gives its decor view, which is searched for the withdraw entry.
        View actions = app.waitFor("the quick actions", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
        });
        app.tapText(actions, home.getString(R.string.quick_actions_withdraw_savings));
        return app.waitForScreen(WithdrawSavingsFragment.class, AppDriver.screen(home));
    }

    /** The dashboard's savings card opened, the deposit's row, its "Liquidate". */
    private WithdrawSavingsFragment liquidate(PrivateActivity home, String deposit) {
        View group = home.findViewById(R.id.dashboard_savings);
        RecyclerView products = group.findViewById(R.id.product_list);
        app.waitFor("the savings", () -> products.getAdapter() != null);
        // The card is expanded only while its container is gone, so a card that is already open is
        // not tapped again.
        if (group.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
        }
        // The match is the deposit's name text. Walking up its parents reaches the enclosing
        // product card, which holds the buttons.
        View row = app.waitFor("\"" + deposit + "\"", () -> AppDriver.findText(group, deposit));
        while (row.getId() != R.id.product_card) {
            row = (View) row.getParent();
        }
        View button = row.findViewById(R.id.product_button_one);
        // A tap on the row shows its buttons. The tap is skipped when they already show.
        if (!button.isShown()) {
            app.tap(row);
        }
        app.waitFor("the deposit's buttons", button::isShown);
        // The first button must be the liquidate action before it is tapped.
        assertEquals(home.getString(R.string.dashboard_saving_liquidate), ((TextView) button).getText().toString());
        app.tap(button);
        return app.waitForScreen(WithdrawSavingsFragment.class, AppDriver.screen(home));
    }

    /** The done screen shows the bank's message; returns the dashboard, reached from its Home. */
    private View done(PrivateActivity home, String message) {
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals(message, ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        return home(home);
    }

    private View home(PrivateActivity home) {
        // Hands the current screen's view to the driver's homepage step and returns the view of
        // the screen it lands on, which both tests then read as the dashboard.
        return app.homepage(home, AppDriver.screen(home).get().requireView()).requireView();
    }
}
