/*
 * Drives the signed-in app in Robolectric against the stub bank, one test per job. Each test signs
 * in and opens a form from the Payments menu, then fills it by hand or from a favourite picked
 * with the toolbar star. It confirms with the PIN and checks the done screen's message. The
 * helpers share the one AppDriver field: topUp, pickFavourite, shows and dialog find the screens
 * and lists, and done has to run after the PIN step because it first returns to PrivateActivity
 * and only then reads NewGenericDoneFragment. The payment to an IBAN adds an SMS step, whose code
 * the test reads back from the stub server's record of the customer's texts.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.mobiletopup.MobileTopUpFragment;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.SimplePaymentFragment;
import com.obledor.com.bt.btprivate.payments.utilityPayments.UtilityPaymentsFragment;
import com.obledor.com.bt.btprivate.payments.utilityPayments.UtilityPaymentsMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.credencial.SmsAndBtValidationFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import stubbank.StubBankServer;

/**
 * A prepaid phone topped up from the Payments tab ("Mobile top-up"), and a top-up, transfer, bill
 * and payment started from a saved favourite (the toolbar's star), each signed with the mobile PIN
 * (the payment to another's IBAN also with the texted code), against the stub bank (TopUpApi,
 * PaymentsApi, the favourites of TransfersApi, the operation details of SigningApi).
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpFavouritesJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh driver and nothing
     * carries over from one test to the next.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void topsUpAPrepaidPhone() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        MobileTopUpFragment form = topUp(home);
        app.choose(form.requireView().findViewById(R.id.chooser_frame), "Current account");
        app.type(form, R.id.phone_number, "0731234567");
        SearchablePiker offers = form.requireView().findViewById(R.id.search_spinner);
        // The offer picker is tapped only once its options are non-empty, that is, once the typed
        // number's offers have come back.
        app.waitFor("the number's offers", () -> !offers.getListOption().isEmpty());
        app.tap(offers.findViewById(R.id.click_view));
        // The picker's choices show in a dialog; dialog() waits for that dialog, and the offer is
        // tapped by its text.
        app.tapText(dialog(), "Orbit credit 5 EUR, 24.90 RON");
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        // done returns the done screen's view, which is handed to homepage to get back to the
        // dashboard.
        View done = done(home, "You topped up 0731234567 with Orbit credit 5 EUR from Current account.");
        app.homepage(home, done);
        // Polls the dashboard's accounts group until it shows the balance left after the top-up.
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "12,275.85"));
    }

    @Test
    public void aNumberNoOperatorServesIsNotValid() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        MobileTopUpFragment form = topUp(home);
        // Typing the number is enough to raise the alert; the confirm button is never tapped.
        app.type(form, R.id.phone_number, "0791234567");
        // waitForTopAlert gives the alert's texts, and index 1 is compared as its message.
        assertEquals("The phone number is not valid", app.waitForTopAlert(home)[1]);
    }

    @Test
    public void aTopUpFavouriteFillsTheForm() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        MobileTopUpFragment form = topUp(home);
        // Picking the favourite fills the form, but the offer and the source account come after
        // the pick, so both are awaited rather than read at once.
        pickFavourite(home, "Grandma's phone");
        SearchablePiker offers = form.requireView().findViewById(R.id.search_spinner);
        app.waitFor("the favourite's offer", () -> offers.getSelectedObject() != null);
        shows(form, R.id.chooser_frame, "Holiday account");
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        done(home, "You topped up 0755112233 with Vega credit 6 EUR from Holiday account.");
    }

    @Test
    public void aTransferFavouriteGoesThrough() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.menuEntry(home, R.id.action_payments, R.string.menu_transfersAndPayments_Transfer_InternalTransfers);
        SameBankTransferStep1Fragment form = app.waitForScreen(SameBankTransferStep1Fragment.class, AppDriver.screen(home));
        pickFavourite(home, "Savings top-up");
        // Both account choosers are checked, the source and the destination, each by waiting until
        // its frame shows the account's name.
        shows(form, R.id.source_account_frame_layout, "Current account");
        shows(form, R.id.destination_account_frame_layout, "Savings");
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        done(home, "You transferred 500.00 RON from Current account to Savings.");
    }

    @Test
    public void aBillFavouriteGoesThrough() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.menuEntry(home, R.id.action_payments, R.string.menu_transfersAndPayments_PaymentsAndTopUp_Utilities_Payments);
        View menu = app.waitForScreen(UtilityPaymentsMenuFragment.class, AppDriver.screen(home)).requireView();
        app.tapText(menu, home.getString(R.string.payments_utility_menu_without_scanning));
        UtilityPaymentsFragment form = app.waitForScreen(UtilityPaymentsFragment.class, AppDriver.screen(home));
        pickFavourite(home, "Internet");
        // The amount is read as the field's text, so this polls until it reads exactly 39.99.
        app.waitFor("the favourite's amount", () -> "39.99".equals(((FloatLabelEditText) form.requireView().findViewById(R.id.amount_tv)).getText()));
        shows(form, R.id.chooser_frame, "Current account");
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        done(home, "You paid 39.99 RON to Net Fibra from Current account.");
    }

    @Test
    public void aPaymentFavouriteGoesThrough() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.menuEntry(home, R.id.action_payments, R.string.menu_transfersAndPayments_Transfer_PaymentTransfers);
        SimplePaymentFragment form = app.waitForScreen(SimplePaymentFragment.class, AppDriver.screen(home));
        // The form asks the bank about the account it opens on, and looks the favourite's IBAN up with that answer: the
        // favourite is picked once the amount shows the account's currency.
        FloatLabelEditText amount = form.requireView().findViewById(R.id.amountEditText);
        app.waitFor("the account's currency", () -> amount.getCurrency() != null);
        pickFavourite(home, "Rent");
        // The favourite's IBAN, looked up by the bank: its bank's name.
        app.waitFor("the beneficiary's bank", () -> "Stub Bank".equals(((FloatLabelEditText) form.requireView().findViewById(R.id.bankNameEditText)).getText()));
        shows(form, R.id.contentFrameLayout, "Current account");
        app.tap(form, R.id.continueButton);
        // To another's IBAN: the code the bank texts to the phone, then the PIN.
        NewGenericConfirmationActivity confirmation = app.follow(NewGenericConfirmationActivity.class);
        // The confirmation activity swaps its steps in one container, so a supplier rather than a
        // fixed fragment lets each waitForScreen see whichever step holds the container at that
        // moment.
        Supplier<Fragment> step = () -> confirmation.getSupportFragmentManager().findFragmentById(R.id.generic_confirmation_fragment);
        app.tap(app.waitForScreen(NewGenericConfirmationFragment.class, step), R.id.confirmationBt);
        SmsAndBtValidationFragment code = app.waitForScreen(SmsAndBtValidationFragment.class, step);
        // The token id text filling in marks that the bank has sent the SMS, so the code is read
        // from the stub server only after that.
        app.waitFor("the SMS", () -> ((TextView) code.requireView().findViewById(R.id.tokenIdTv)).getText().length() > 0);
        // The stub server keeps the customer's texts as a JSON array, and the last entry is taken
        // as this payment's code.
        JsonArray texts = StubBankServer.customer("ana.popescu").getAsJsonArray("Texts");
        app.type(code, R.id.smsEt, texts.get(texts.size() - 1).getAsJsonObject().get("Code").getAsString());
        app.tap(code, R.id.nextBt);
        // The PIN goes into the same fragment, after the code step has been passed with nextBt.
        app.type(code, R.id.password_tv, AppDriver.PIN);
        app.tap(code, R.id.pinBt);
        done(home, "You paid 1500.00 RON to MIHAI IONESCU.");
    }

    /** From the Payments tab: "Mobile top-up". */
    private MobileTopUpFragment topUp(PrivateActivity home) {
        app.menuEntry(home, R.id.action_payments, R.string.mobile_topup_title);
        return app.waitForScreen(MobileTopUpFragment.class, AppDriver.screen(home));
    }

    /** The toolbar's star (shown once the customer has a favourite of the form's kind), then the favourite named. */
    private void pickFavourite(PrivateActivity home, String name) {
        // The star is looked up on the activity's toolbar container, not on the form's view.
        View star = home.findViewById(R.id.toolbar_container_favourites).findViewById(R.id.toolbar_favourite);
        app.waitFor("the favourites star", star::isShown);
        app.tap(star);
        app.tapText(dialog(), name);
    }

    /** Waits until the form's frame (an account chooser) shows the text. */
    private void shows(Fragment form, int frame, String text) {
        // The frame is looked up again through requireView on every poll, and the wait ends once
        // findText finds the text under it.
        app.waitFor("\"" + text + "\" in the form", () -> AppDriver.findText(form.requireView().findViewById(frame), text));
    }

    private View dialog() {
        // ShadowDialog.getLatestDialog() is the last dialog Robolectric saw created. Until it
        // exists and is showing, the supplier gives null and waitFor keeps polling; after that it
        // gives the decor view, which is the root the list's text is searched under.
        return app.waitFor("the list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
    }

    /** The confirmation hands its result back; the done screen shows the bank's message. */
    private View done(PrivateActivity home, String message) {
        // Runs first so that the home activity is shown again; the done fragment is then awaited
        // on it.
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        // The bank's message must match exactly, amounts and names included.
        assertEquals(message, ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        return done;
    }
}
