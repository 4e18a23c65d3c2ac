package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.credencial.BtValidationFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Supplier;

/**
 * A transfer between the customer's own accounts (Payments tab, "Internal transfers"), confirmed
 * and signed with the mobile PIN, against the stub bank (TransfersApi, SigningApi).
 */
@RunWith(RobolectricTestRunner.class)
public class InternalTransferTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();
    /** The private area's activity as the driver brought it up (AppDriver keeps no way back to it). */
    private ActivityController<?> privateArea;

    @Test
    public void transfersBetweenOwnAccountsSignedWithThePin() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        ActivityController<NewGenericConfirmationActivity> confirmation = confirm(home, "250.50", AppDriver.PIN);

        // The confirmation hands its result back to the transfer screen, which shows the done screen.
        returnFrom(confirmation, home);
        View done = app.waitForScreen(NewGenericDoneFragment.class, screen(home)).requireView();
        assertEquals("You transferred 250.50 RON from Current account to Savings.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        assertEquals(R.drawable.success_small, shadowOf(((ImageView) done.findViewById(R.id.information_bar_image)).getDrawable()).getCreatedFromResId());

        // Back on the dashboard both balances changed by the amount (savings start folded).
        app.tapText(done, home.getString(R.string.menu_homepage));
        app.waitForScreen(DashboardFragmentPhone.class, screen(home));
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "12,050.25"));
        View savings = home.findViewById(R.id.dashboard_savings);
        savings.findViewById(R.id.ll_product_header).performClick();
        app.waitFor("the savings' new balance", () -> AppDriver.findText(savings, "20,250.50"));
    }

    @Test
    public void aWrongPinIsRefusedByTheBank() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        ActivityController<NewGenericConfirmationActivity> confirmation = confirm(home, "100", "1111");
        assertEquals("The PIN is not correct.", app.waitForTopAlert(confirmation.get())[1]);
    }

    /**
     * From the Payments tab: an internal transfer of the amount from the current account to the
     * savings account, confirmed and signed with the PIN; returns the confirmation activity.
     */
    private ActivityController<NewGenericConfirmationActivity> confirm(PrivateActivity home, String amount, String pin) {
        privateArea = ReflectionHelpers.getField(app, "current");
        home.findViewById(R.id.action_payments).performClick();
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.menu_transfersAndPayments_Transfer_InternalTransfers));
        SameBankTransferStep1Fragment input = app.waitForScreen(SameBankTransferStep1Fragment.class, screen(home));
        choose(input.requireView().findViewById(R.id.source_account_frame_layout), "Current account");
        choose(input.requireView().findViewById(R.id.destination_account_frame_layout), "Savings");
        app.type(input, R.id.amount_tv, amount);
        app.type(input, R.id.payment_reference_tv, "Savings for May");
        app.tap(input, R.id.confirm_btn);

        // The confirmation activity opens on top (the system's part): details, Confirm, then the PIN.
        Intent intent = app.waitFor("the confirmation", () -> shadowOf(home).getNextStartedActivity());
        privateArea.pause();
        ActivityController<NewGenericConfirmationActivity> confirmation = Robolectric.buildActivity(NewGenericConfirmationActivity.class, intent).setup();
        privateArea.stop();
        Supplier<Fragment> step = () -> confirmation.get().getSupportFragmentManager().findFragmentById(R.id.generic_confirmation_fragment);
        app.tap(app.waitForScreen(NewGenericConfirmationFragment.class, step), R.id.confirmationBt);
        BtValidationFragment pinStep = app.waitForScreen(BtValidationFragment.class, step);
        app.type(pinStep, R.id.password_tv, pin);
        app.tap(pinStep, R.id.nextBt);
        return confirmation;
    }

    /**
     * The confirmation ends as the system ends it: it pauses, the private area restarts and gets
     * its result (the transfer screen then shows the done screen), resumes, and the confirmation goes.
     */
    private void returnFrom(ActivityController<NewGenericConfirmationActivity> confirmation, PrivateActivity home) {
        app.waitFor("the confirmation to end", () -> confirmation.get().isFinishing());
        confirmation.pause();
        privateArea.restart();
        shadowOf(home).receiveResult(confirmation.getIntent(), shadowOf(confirmation.get()).getResultCode(), shadowOf(confirmation.get()).getResultIntent());
        privateArea.resume();
        confirmation.stop().destroy();
    }

    /** Opens the account chooser in the frame and picks the account named. */
    private void choose(View chooser, String account) {
        app.waitFor("the chooser's account", () -> chooser.findViewById(R.id.product_name));
        chooser.findViewById(R.id.product_chooser_ll).performClick();
        View list = app.waitFor("the accounts", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        app.tapText(list, account);
        assertNotNull(AppDriver.findText(chooser, account));
    }

    private static Supplier<Fragment> screen(PrivateActivity home) {
        return () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
