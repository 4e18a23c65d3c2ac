package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * A transfer between the customer's own accounts (Payments tab, "Internal transfers"), confirmed
 * and signed with the mobile PIN, against the stub bank (TransfersApi, SigningApi).
 */
@RunWith(RobolectricTestRunner.class)
public class InternalTransferTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void transfersBetweenOwnAccountsSignedWithThePin() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        transfer(home, "250.50");
        app.confirmWithPin(AppDriver.PIN);

        // The confirmation hands its result back to the transfer screen, which shows the done screen.
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You transferred 250.50 RON from Current account to Savings.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        assertEquals(R.drawable.success_small, shadowOf(((ImageView) done.findViewById(R.id.information_bar_image)).getDrawable()).getCreatedFromResId());
        assertTrue(AppDriver.texts(done).contains(home.getString(R.string.general_transaction_id)));

        // Back on the dashboard both balances changed by the amount (savings start folded).
        app.homepage(home, done);
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "12,050.25"));
        View savings = home.findViewById(R.id.dashboard_savings);
        app.tap(savings.findViewById(R.id.ll_product_header));
        app.waitFor("the savings' new balance", () -> AppDriver.findText(savings, "20,250.50"));
    }

    @Test
    public void aWrongPinIsRefusedByTheBank() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        transfer(home, "100");
        NewGenericConfirmationActivity confirmation = app.confirmWithPin("1111");
        assertEquals("The PIN is not correct.", app.waitForTopAlert(confirmation)[1]);
    }

    /** From the Payments tab: an internal transfer of the amount from the current account to the savings account, today. */
    private void transfer(PrivateActivity home, String amount) {
        app.tap(home.findViewById(R.id.action_payments));
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.menu_transfersAndPayments_Transfer_InternalTransfers));
        SameBankTransferStep1Fragment input = app.waitForScreen(SameBankTransferStep1Fragment.class, AppDriver.screen(home));
        app.choose(input.requireView().findViewById(R.id.source_account_frame_layout), "Current account");
        app.choose(input.requireView().findViewById(R.id.destination_account_frame_layout), "Savings");
        // Each field below the choosers is scrolled to and touched, as the customer does, before it is filled.
        app.tap(input, R.id.amount_tv);
        app.type(input, R.id.amount_tv, amount);
        app.tap(input, R.id.payment_reference_tv);
        app.type(input, R.id.payment_reference_tv, "Savings for May");
        // Today, picked in the calendar: the transfer is made now.
        app.pickDate(home, input.requireView().findViewById(R.id.oneTimeDatePicker), LocalDate.now());
        app.tap(input, R.id.confirm_btn);
    }
}
