package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.deposits.kiddeposit.KidDepositAccountFragment;
import com.obledor.com.bt.btprivate.deposits.newdeposit.NewDepositListFragment;
import com.obledor.com.bt.btprivate.deposits.savingdepositaccount.SavingDepositAccountFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A savings account and a child's savings account opened with a first deposit from a current
 * account, each signed with the mobile PIN, against the stub bank (SavingsAccountsApi; rates and
 * minimum amounts from the seed's DepositProducts), each opened from the dashboard savings card's
 * button through the new deposit catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingsAccountsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void opensASavingsAccount() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Leaving the amount brings its rate, so one press of Continue goes on.
        continueWith(home, "1000");
        assertOpened(home, "Your Savings account is open, with 1000 RON at 1.50% a year.", "Savings account", "1,000.00", "11,300.75");
    }

    @Test
    public void aSavingsAccountTakesAtLeastItsMinimum() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        SavingDepositAccountFragment input = continueWith(home, "50");
        assertEquals(home.getString(R.string.saving_deposit_account_minimum_amount_error), error(input, R.id.amount_et));
    }

    @Test
    public void opensASavingsAccountForAChild() throws Exception {
        PrivateActivity home = app.signIn("sofia.marin", "Sofia*2024");
        KidDepositAccountFragment input = open(home, "Savings for a child", KidDepositAccountFragment.class);
        app.choose(input.requireView().findViewById(R.id.chooser_frame), "Current account");
        waitForText(input, R.id.exchange_rate_et, "3.00");
        enterAmount(input, "200");
        app.tap(input, R.id.checkbox);
        app.tap(input, R.id.continue_btn);
        // Open until she turns 18.
        assertOpened(home, "Your Savings account for children is open, with 200 RON at 3.00% a year.",
                "Savings account for children", "200.00", "1,050.00", "8 March 2030");
    }

    @Test
    public void aChildsSavingsAccountNeedsAnAmount() throws Exception {
        PrivateActivity home = app.signIn("sofia.marin", "Sofia*2024");
        KidDepositAccountFragment input = open(home, "Savings for a child", KidDepositAccountFragment.class);
        app.choose(input.requireView().findViewById(R.id.chooser_frame), "Current account");
        waitForText(input, R.id.exchange_rate_et, "3.00");
        app.tap(input, R.id.checkbox);
        app.tap(input, R.id.continue_btn);
        assertEquals(home.getString(R.string.kid_deposit_account_missing_amount_error), error(input, R.id.amount_et));
    }

    /** From the dashboard savings card (opened), its button to the new deposit catalogue, then the product's card (the savings ones last). */
    private <T extends Fragment> T open(PrivateActivity home, String card, Class<T> screen) {
        View savings = app.waitFor("the savings card", () -> home.findViewById(R.id.dashboard_savings));
        app.tap(savings.findViewById(R.id.ll_product_header));
        app.tapText(savings, home.getString(R.string.menu_productsAndServices_Deposits_CreateNewDeposit));
        RecyclerView catalogue = app.waitForScreen(NewDepositListFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.new_deposit_list);
        app.waitFor("the deposit products", () -> catalogue.getAdapter() != null);
        catalogue.scrollToPosition(catalogue.getAdapter().getItemCount() - 1);
        app.tapText(catalogue, card);
        return app.waitForScreen(screen, AppDriver.screen(home));
    }

    /** The savings account's form from the Current account with this amount, its rate shown, the terms ticked, Continue. */
    private SavingDepositAccountFragment continueWith(PrivateActivity home, String amount) {
        SavingDepositAccountFragment input = open(home, "Savings account", SavingDepositAccountFragment.class);
        app.choose(input.requireView().findViewById(R.id.chooser_frame), "Current account");
        enterAmount(input, amount);
        waitForText(input, R.id.interest_rate_et, "1.50");
        app.tap(input, R.id.checkbox);
        app.tap(input, R.id.continue_btn);
        return input;
    }

    /** Types the amount into its field and leaves it with the keyboard's Done. */
    private void enterAmount(Fragment input, String amount) {
        EditText field = ((FloatLabelEditText) input.requireView().findViewById(R.id.amount_et)).getEditText();
        field.requestFocus();
        app.type(input, R.id.amount_et, amount);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private void waitForText(Fragment input, int fieldId, String text) {
        FloatLabelEditText field = input.requireView().findViewById(fieldId);
        app.waitFor(text + " in the field", () -> text.equals(field.getText()));
    }

    private static String error(Fragment input, int fieldId) {
        return ((TextView) input.requireView().findViewById(fieldId).findViewById(R.id.floating_label_error)).getText().toString();
    }

    /**
     * Signs with the PIN; the done screen shows the bank's message and the new account (and the
     * other texts given), and the dashboard the new account among the savings and the current
     * account's lower balance.
     */
    private void assertOpened(PrivateActivity home, String message, String account, String deposit, String sourceBalance, String... onDone) {
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals(message, ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        for (String text : onDone) {
            assertTrue(text, AppDriver.findText(done, text) != null);
        }
        assertTrue(AppDriver.findText(done, account) != null);

        app.homepage(home, done);
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), sourceBalance));
        View savings = home.findViewById(R.id.dashboard_savings);
        app.tap(savings.findViewById(R.id.ll_product_header));
        app.waitFor("the new account", () -> AppDriver.findText(savings, account));
        app.waitFor("its balance", () -> AppDriver.findText(savings, deposit));
    }
}
