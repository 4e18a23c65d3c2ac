/*
 * Robolectric tests that sign in as one of three stub-bank customers through AppDriver and walk
 * the local taxes flow: creating a portal account, giving consent, listing, filtering, paying and
 * disconnecting. JUnit builds a new instance for each test, so every test gets its own StubBank
 * rule and AppDriver. Navigation is shared through the private helpers. myTaxes opens the Payments
 * menu entry, then fromIntroduction waits for the entry screen and taps "My taxes". summary and
 * pay build on that to reach the list and a tax's pay screen, and createAccount and consentAsked
 * cover the portal account screens.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulConnectAccountFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulCreateAccountConfirmationFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulCreateAccountFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulEntryFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulTaxesListFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulTaxesPayFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Local taxes from the Payments tab ("Ghiseul") against the stub bank's tax portal (GhiseulApi):
 * ana.popescu has a portal account connected to the bank, with taxes owed to three authorities;
 * elena.dumitru has one not yet connected; mihai.ionescu has none.
 */
@RunWith(RobolectricTestRunner.class)
public class GhiseulJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void aCustomerWithoutAPortalAccountIsOfferedOne() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        myTaxes(home);
        // Each screen is awaited through AppDriver.screen(home) before its views are read, since
        // fragments appear after the tap that opens them.
        GhiseulCreateAccountFragment create = app.waitForScreen(GhiseulCreateAccountFragment.class, AppDriver.screen(home));
        // The name field is asserted to already hold the signed-in customer's name in capitals.
        assertEquals("MIHAI IONESCU", ((FloatLabelEditText) create.requireView().findViewById(R.id.firstLastNameEt)).getText());
    }

    @Test
    public void aPortalAccountIsCreatedWithTheEmailGiven() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        createAccount(home, "mihai.ionescu@example.ro", "mihai.ionescu@example.ro");
        View created = app.waitForScreen(GhiseulCreateAccountConfirmationFragment.class, AppDriver.screen(home)).requireView();
        assertNotNull(AppDriver.findText(created, "Your local taxes portal account was created. Connect it to the bank to see and pay your taxes here."));
        // Continue leads from the confirmation to the consent screen checked below.
        app.tapText(created, "Continue");
        // The portal now knows him: the bank asks for his consent to read it.
        consentAsked(home);
    }

    @Test
    public void theConfirmationEmailMustMatch() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        GhiseulCreateAccountFragment create = createAccount(home, "mihai.ionescu@example.ro", "mihai.ionescu@example.com");
        // The mismatch message is looked for inside the confirmation field's own view, so it must
        // be attached to that field and not elsewhere on the form.
        assertNotNull(AppDriver.findText(create.requireView().findViewById(R.id.emailConfirmationEt), "The email addresses do not match"));
    }

    @Test
    public void aPortalAccountConnectedShowsItsTaxes() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "ELENA DUMITRU");
        myTaxes(home);
        GhiseulConnectAccountFragment connect = app.waitForScreen(GhiseulConnectAccountFragment.class, AppDriver.screen(home));
        agree(connect);
        app.tap(connect, R.id.see_my_taxes_button);
        // Only the second element of the alert pair returned by waitForTopAlert is compared, the
        // message text.
        assertEquals("The account was connected", app.waitForTopAlert(home)[1]);
        // Three taxes owed to this customer, summed to 764.50 RON.
        assertEquals("3 taxes to pay: 764.50 RON", summary(home));
        // The empty-list text must be absent once taxes exist.
        assertNull(AppDriver.findText(home.findViewById(R.id.content_frame), "No taxes to pay"));
    }

    @Test
    public void theTaxesOwedAreFilteredByAmountAndAuthority() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        myTaxes(home);
        // Unfiltered: five taxes totalling 1,058.50 RON.
        assertEquals("5 taxes to pay: 1,058.50 RON", summary(home));
        // The account the taxes are paid from, above the list longer than the screen.
        View account = home.findViewById(R.id.chooser_frame);
        app.waitFor("the account", () -> AppDriver.findText(account, "Current account"));
        // The account chooser must be visible on screen, not just present in the layout.
        assertTrue(AppDriver.onScreen(account.findViewById(R.id.product_chooser_ll)));
        app.press(home.findViewById(R.id.filtersIv));
        View filter = app.waitFor("the filter", () -> dialog(home, GenericFilterDialog.TAG));
        // The range chosen shows in place of the spinner (the app hides it then): its text opens the ranges.
        app.tap(filter.findViewById(R.id.generic_filter_dialog_spinner_display_text));
        // The amount ranges open as a separate dialog fragment found by this tag, on top of the
        // filter dialog.
        View ranges = app.waitFor("the amount ranges", () -> dialog(home, "SINGLE_CHOICE_SPINNER_DIALOG"));
        assertTrue(AppDriver.onScreen(ranges.findViewById(R.id.multi_selection_picker_dialog_apply_bt)));
        assertTrue(AppDriver.onScreen(ranges.findViewById(R.id.multi_selection_picker_dialog_cancel_bt)));
        app.tapText(ranges, "100 to 500 RON");
        FloatLabelEditText authority = filter.findViewById(R.id.generic_filter_dialog_string_flet);
        // The field is tapped first, as a user would, and its text is then set directly.
        app.tap(authority.getEditText());
        authority.getEditText().setText("Sector 1");
        app.tap(filter.findViewById(R.id.generic_filter_dialog_apply_bt));
        // The amount range and the authority apply together: of the five taxes, two from Sector 1
        // between 100 and 500 RON remain, 732.50 RON in total. The list reloads after apply, so
        // the summary is polled.
        app.waitFor("the filtered list", () -> "2 taxes to pay: 732.50 RON".equals(summary(home)));
    }

    @Test
    public void aTaxPaidLeavesTheListAndTheAccount() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        GhiseulTaxesPayFragment pay = pay(home, "Primaria Brasov");
        app.tap(pay, R.id.continueBt);
        // After the PIN is confirmed, the driver returns to PrivateActivity before the done screen
        // is looked for there.
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You paid 145.00 RON for Parking fine to Primaria Brasov.", ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        // Paid to the authority's account.
        assertNotNull(AppDriver.findText(done, "RO44TREZ13121A3005303692"));
        app.homepage(home, done);
        // 145.00 and the 2.00 commission.
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "12,153.75"));
        myTaxes(home);
        // One tax fewer: 1,058.50 − 145.00 = 913.50 RON over four taxes.
        assertEquals("4 taxes to pay: 913.50 RON", summary(home));
    }

    @Test
    public void noMoreThanTheTaxOwedIsPaid() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        GhiseulTaxesPayFragment pay = pay(home, "Primaria Brasov");
        // 200 is more than the 145.00 owed, so Continue must leave the pay screen with an error on
        // the amount field.
        app.type(pay, R.id.amount_et, "200");
        app.tap(pay, R.id.continueBt);
        assertNotNull(AppDriver.findText(pay.requireView().findViewById(R.id.amount_et), "The amount is not valid"));
    }

    @Test
    public void aDisconnectedPortalAccountLeavesTheTaxes() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        myTaxes(home);
        // The result is discarded. The call only waits until the list and its summary have loaded,
        // so the disconnect button is there to press.
        summary(home);
        app.press(home.findViewById(R.id.disconnectBt));
        // The disconnect question is an AlertView dialog. The yes button is found by the app's own
        // string resource.
        app.tapText(app.waitFor("the disconnect question", () -> dialog(home, AlertView.TAG)), home.getString(R.string.general_yes));
        assertEquals("The account was disconnected", app.waitForTopAlert(home)[1]);
        // Back on the entry screen, the taxes wait for her consent again.
        fromIntroduction(home);
        consentAsked(home);
    }

    /** The portal account form, from "My taxes", filled with the e-mail addresses and the terms agreed, sent. */
    private GhiseulCreateAccountFragment createAccount(PrivateActivity home, String email, String confirmation) {
        myTaxes(home);
        GhiseulCreateAccountFragment create = app.waitForScreen(GhiseulCreateAccountFragment.class, AppDriver.screen(home));
        app.type(create, R.id.emailEt, email);
        app.type(create, R.id.emailConfirmationEt, confirmation);
        agree(create);
        // The helper returns right after sending, without waiting for what follows, so callers can
        // check either the confirmation screen or the form's errors.
        app.tap(create, R.id.create_account_button);
        return create;
    }

    /** The consent screen, which stays once the bank has checked the consent is not given. */
    private void consentAsked(PrivateActivity home) {
        GhiseulConnectAccountFragment connect = app.waitForScreen(GhiseulConnectAccountFragment.class, AppDriver.screen(home));
        // The loading view is reached through its swipe-refresh container.
        View loading = connect.requireView().findViewById(R.id.loading_srl).findViewById(R.id.loading_view);
        // The loading view counts as busy while clickable; the wait ends once it stops taking
        // clicks.
        app.waitFor("the consent checked", () -> !loading.isClickable());
        // After the check, the connect screen must still be the current one, not replaced by the
        // taxes list.
        assertSame(connect, AppDriver.screen(home).get());
    }

    /** The list's summary of the taxes owed, once the list has them. */
    private String summary(PrivateActivity home) {
        GhiseulTaxesListFragment list = app.waitForScreen(GhiseulTaxesListFragment.class, AppDriver.screen(home));
        TextView summary = list.requireView().findViewById(R.id.myTaxesListResumeTv);
        // The summary view can exist, hidden or empty, before the taxes arrive, so the wait needs
        // both conditions.
        app.waitFor("the summary", () -> summary.isShown() && summary.length() > 0);
        return summary.getText().toString();
    }

    /** The pay screen of the tax owed to the authority named, from the list. */
    private GhiseulTaxesPayFragment pay(PrivateActivity home, String authority) {
        myTaxes(home);
        summary(home);
        RecyclerView rows = ((SuperRecyclerView) home.findViewById(R.id.itemsRv)).getRecyclerView();
        // The wait is polled until the authority's row text is found in the recycler or
        // AppDriver.scrolled(rows) returns true. The tap below then looks for the row.
        app.waitFor("\"" + authority + "\" scrolled to", () -> AppDriver.findText(rows, authority) != null || AppDriver.scrolled(rows));
        app.tapText(rows, authority);
        return app.waitForScreen(GhiseulTaxesPayFragment.class, AppDriver.screen(home));
    }

    private void agree(Fragment screen) {
        // The clickable checkbox sits inside the terms component, so it is looked up within that
        // component.
        app.tap(screen.requireView().findViewById(R.id.termsConditions_cb).findViewById(R.id.checkbox));
    }

    /** The view of the dialog fragment shown under this tag, or null. */
    private static View dialog(PrivateActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        // This returns the view only for a DialogFragment whose dialog exists and is showing. A
        // fragment still registered under the tag after dismissal yields null, so callers' waitFor
        // keeps polling.
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing() ? f.getView() : null;
    }

    /** From the Payments tab: "Ghiseul", then "My taxes". */
    private void myTaxes(PrivateActivity home) {
        // The Ghiseul entry is opened from the Payments tab menu. The entry screen then leads to
        // "My taxes".
        app.menuEntry(home, R.id.action_payments, R.string.menu_ghiseul);
        fromIntroduction(home);
    }

    /** "My taxes" on Ghiseul's entry screen, once its introduction is read. */
    private void fromIntroduction(PrivateActivity home) {
        GhiseulEntryFragment intro = app.waitForScreen(GhiseulEntryFragment.class, AppDriver.screen(home));
        // "My taxes" is tapped only after the introduction text has been shown, which marks the
        // entry screen as filled in.
        app.waitFor("the portal's introduction", () -> AppDriver.findText(intro.requireView(), "Your local taxes, paid from the app"));
        app.tapText(intro.requireView(), "My taxes");
    }

}
