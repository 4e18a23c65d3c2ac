/*
 * Robolectric tests that drive the signed-in app through two areas against the stub bank. The
 * first is buying a road vignette, with its plate validation and the picking or deleting of a
 * saved car. The second is the e-invoice feature of the Products tab: listing and filtering
 * invoices, connecting or creating an account, paying an invoice and disconnecting. Each test
 * signs in as the customer whose seed data fits its case (an account already linked, or none) and
 * moves through screens with AppDriver. Helpers open a screen from its menu entry and wait for its
 * fragment. Dialogs are found by tag once they show, and the purchase and payment both pass
 * through the PIN and the done screen before the dashboard balance is checked.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.smartbill.SmartBillEnrollmentFragment;
import com.obledor.com.bt.btprivate.smartbill.connect.SmartBillConnectFragment;
import com.obledor.com.bt.btprivate.smartbill.create.SmartBillCreateFragment;
import com.obledor.com.bt.btprivate.smartbill.invoices.SmartBillInvoicesListFragment;
import com.obledor.com.bt.btprivate.smartbill.pay.SmartBillPayInputFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.vignettes.ui.activities.VignetteFavoriteCarActivity;
import com.obledor.com.bt.btprivate.vignettes.ui.fragments.VignetteFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A road vignette bought from the Payments tab ("Buy vignette"), with a saved car picked or deleted,
 * and the SmartBill e-invoices of the Products tab, against the stub bank (SmartBillVignetteApi).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartBillVignetteJobsTest {

    /**
     * The server restarts from its seed for every test, so each balance asserted below reflects
     * that test's own purchase alone.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void buysARoadVignette() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        VignetteFragment form = vignette(home);
        // The form is filled once its loading view takes no taps: a category shows the periods of the prices and
        // availabilities in when it is tapped, and those answered later are not added.
        View loading = form.requireView().findViewById(R.id.loading_view);
        app.waitFor("the form loaded", () -> !loading.isClickable());
        app.type(form, R.id.plateNumberEditText, "B999XYZ");
        // tapText is scoped to each frame, so a label that also appears elsewhere on the form is
        // not the one hit.
        app.tapText(form.requireView().findViewById(R.id.categoryFrameLayout), "A - Car");
        app.tapText(form.requireView().findViewById(R.id.periodFrameLayout), "7");
        app.choose(form.requireView().findViewById(R.id.chooser_frame), "Current account");
        // The terms row is a compound view; its inner checkbox is what takes the tap.
        app.tap(form.requireView().findViewById(R.id.termsAndCondCheckBox).findViewById(R.id.checkbox));
        app.tap(form, R.id.confirmButton);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You bought a road vignette of 7 days for B999XYZ (Romania).",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        app.homepage(home, done);
        // The expected balance is the seed current-account balance after this purchase; it is
        // awaited because the dashboard shows it only once it has loaded.
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "12,285.84"));
    }

    @Test
    public void aVignetteNeedsThePlate() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        VignetteFragment form = vignette(home);
        // A category is chosen but the plate is left empty, so the plate's error is the one under
        // test.
        app.tapText(form.requireView().findViewById(R.id.categoryFrameLayout), "A - Car");
        app.tap(form, R.id.confirmButton);
        FloatLabelEditText plate = form.requireView().findViewById(R.id.plateNumberEditText);
        // The first error is waited for; the second is read from the same error view straight
        // after its tap.
        app.waitFor("the plate's error", plate::hasError);
        assertEquals("Enter the registration number", plate.getFloatingErrorTextView().getText().toString());
        // Lower case and spaces break the plate format, giving the format message instead of the
        // empty-field one.
        app.type(form, R.id.plateNumberEditText, "b 999 xyz");
        app.tap(form, R.id.confirmButton);
        assertEquals("Enter the registration number in capital letters and digits only, with no spaces or dashes",
                plate.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void picksASavedCar() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        VignetteFragment form = vignette(home);
        VignetteFavoriteCarActivity cars = savedCars(home, form);
        app.tapText(cars.findViewById(R.id.content_frame), "Bakery van");
        // Picking a car ends that activity; the form back in PrivateActivity then fills the plate
        // from it, so the car labelled "Bakery van" gives CJ45XYZ.
        app.returnTo(PrivateActivity.class);
        FloatLabelEditText plate = form.requireView().findViewById(R.id.plateNumberEditText);
        app.waitFor("the car's plate", () -> "CJ45XYZ".equals(plate.getText()));
        // The saved-car view on the form also shows the chosen car's label.
        assertNotNull(AppDriver.findText(form.requireView().findViewById(R.id.favoriteCarView), "Bakery van"));
    }

    @Test
    public void deletesASavedCar() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        VignetteFavoriteCarActivity cars = savedCars(home, vignette(home));
        View list = cars.findViewById(R.id.content_frame);
        View row = app.waitFor("Sofia's car", () -> AppDriver.findText(list, "Sofia's car"));
        // Climbs from the matched label to its nearest ancestor holding the delete area, which is
        // the whole swipeable row.
        while (row.findViewById(R.id.deleteLinearLayout) == null) {
            row = (View) row.getParent();
        }
        // The delete button a swipe uncovers.
        app.tap(row.findViewById(R.id.deleteLinearLayout));
        // Null until the AlertView is attached under its tag with its dialog showing, which keeps
        // the wait polling.
        View alert = app.waitFor("the confirmation", () -> {
            Fragment f = cars.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
            return f instanceof AlertView && ((AlertView) f).getDialog() != null && ((AlertView) f).getDialog().isShowing() ? f.getView() : null;
        });
        app.tapText(alert, home.getString(R.string.manage_vignette_delete_pop_up_confirm));
        // Done once this car is gone while the other saved car is still listed, which rules out a
        // list that is merely empty or reloading.
        app.waitFor("Sofia's car gone", () -> AppDriver.findText(list, "Sofia's car") == null && AppDriver.findText(list, "Bakery van") != null);
    }

    /** The saved car on the vignette form, tapped: the saved cars. */
    private VignetteFavoriteCarActivity savedCars(PrivateActivity home, VignetteFragment form) {
        View car = form.requireView().findViewById(R.id.favoriteCarView);
        // The car view is tapped only once it shows the "purchase new" text, the sign that its
        // saved cars have loaded.
        app.waitFor("the saved cars", () -> AppDriver.findText(car, home.getString(R.string.vignette_purchase_new)));
        app.tap(car);
        return app.follow(VignetteFavoriteCarActivity.class);
    }

    @Test
    public void seesTheLinkedAccountsInvoices() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View invoices = invoices(home);
        // getQuantityString picks the plural form for 3 and also formats 3 into it, so the label
        // is matched through the resources; this customer's linked account has three invoices.
        assertEquals(home.getResources().getQuantityString(R.plurals.invoices_count, 3, 3),
                ((TextView) invoices.findViewById(R.id.invoiceLabelTv)).getText().toString());
        assertNotNull(AppDriver.findText(invoices, "Apa Nova"));
        assertTrue(AppDriver.onScreen(invoices.findViewById(R.id.filtersIv)));
    }

    @Test
    public void notOverdueLeavesOutTheInvoicePastDue() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View invoices = invoices(home);
        app.press(invoices.findViewById(R.id.filtersIv));
        // The filter is a DialogFragment found by its tag once its dialog is showing.
        View filter = app.waitFor("the filter", () -> dialog(home, GenericFilterDialog.TAG));
        app.tap(filter.findViewById(R.id.generic_filter_dialog_spinner_display_text));
        // The filter's spinner opens a second tagged dialog; choosing the "no" option there keeps
        // only invoices that are not overdue.
        app.tapText(app.waitFor("the choices", () -> dialog(home, "SINGLE_CHOICE_SPINNER_DIALOG")), home.getString(R.string.general_no));
        app.tap(filter.findViewById(R.id.generic_filter_dialog_apply_bt));
        TextView count = invoices.findViewById(R.id.invoiceLabelTv);
        // With the filter applied the count drops from 3 to 2, leaving out the one invoice past
        // due; the label is compared in its plural form for 2.
        app.waitFor("the invoices not yet due", () -> home.getResources().getQuantityString(R.plurals.invoices_count, 2, 2).equals(count.getText().toString()));
        assertNull(AppDriver.findText(invoices, "Apa Nova"));
        assertNotNull(AppDriver.findText(invoices, "Electrica Furnizare"));
    }

    @Test
    public void connectsAnExistingAccount() throws Exception {
        // A customer with no linked account, so the menu entry opens enrollment with its connect
        // button.
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        SmartBillConnectFragment connect = connect(home);
        app.type(connect, R.id.userEt, "mihai.ionescu@example.ro");
        app.type(connect, R.id.passwordEt, "Factura.2024");
        app.tap(connect, R.id.continue_btn);
        // After the success alert, the app moves on to the invoice list of the newly linked
        // account.
        assertEquals("The account was connected", app.waitForTopAlert(home)[1]);
        View invoices = app.waitForScreen(SmartBillInvoicesListFragment.class, AppDriver.screen(home)).requireView();
        app.waitFor("Mihai's invoices", () -> AppDriver.findText(invoices, "Gaz Est"));
    }

    @Test
    public void createsAnAccount() throws Exception {
        // Another customer with no linked account, so enrollment offers its create button.
        PrivateActivity home = app.signIn("elena.dumitru", "Elena!2024");
        app.menuEntry(home, R.id.action_accounts, R.string.menu_Smartbill);
        app.tap(app.waitForScreen(SmartBillEnrollmentFragment.class, AppDriver.screen(home)), R.id.create_account_button);
        SmartBillCreateFragment create = app.waitForScreen(SmartBillCreateFragment.class, AppDriver.screen(home));
        app.type(create, R.id.emailEt, "elena.dumitru@example.ro");
        app.type(create, R.id.passwordEt, "Factura.2024");
        app.type(create, R.id.phoneNumberEt, "0722334455");
        app.tap(create, R.id.continue_btn);
        assertEquals(home.getString(R.string.smartbill_create_account_success), app.waitForTopAlert(home)[1]);
        // After success the create fragment stays, and its continue button is relabelled to lead
        // on to the invoices.
        assertEquals(home.getString(R.string.smartbill_create_account_go_to_smart_bill),
                ((TextView) create.requireView().findViewById(R.id.continue_btn)).getText().toString());
    }

    @Test
    public void anAccountNeedsAValidEmail() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        SmartBillConnectFragment connect = connect(home);
        // A user name without an "@" is refused by the e-mail check.
        app.type(connect, R.id.userEt, "mihai.ionescu");
        app.type(connect, R.id.passwordEt, "Factura.2024");
        app.tap(connect, R.id.continue_btn);
        FloatLabelEditText email = connect.requireView().findViewById(R.id.userEt);
        app.waitFor("the e-mail's error", email::hasError);
        assertEquals("The email address is not valid", email.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        SmartBillConnectFragment connect = connect(home);
        app.type(connect, R.id.userEt, "mihai.ionescu@example.ro");
        // Differs by one digit from the password the connect test succeeds with, so this alert is
        // the bank's refusal.
        app.type(connect, R.id.passwordEt, "Factura.2025");
        app.tap(connect, R.id.continue_btn);
        assertEquals("The password of your SmartBill account is not correct.", app.waitForTopAlert(home)[1]);
    }

    @Test
    public void paysAnInvoice() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View invoices = invoices(home);
        // The account paid from, once the chooser has loaded (the screen's loading view is up till then).
        app.waitFor("the account", () -> AppDriver.findText(invoices.findViewById(R.id.chooser_frame), "Current account"));
        // The chooser's product row must be displayed, not just laid out, before an invoice is
        // tapped.
        assertTrue(AppDriver.onScreen(invoices.findViewById(R.id.chooser_frame).findViewById(R.id.product_chooser_ll)));
        app.tapText(invoices, "Apa Nova");
        SmartBillPayInputFragment pay = app.waitForScreen(SmartBillPayInputFragment.class, AppDriver.screen(home));
        FloatLabelEditText amount = pay.requireView().findViewById(R.id.amount_et);
        // The amount field is filled from the tapped invoice, so it is awaited before continuing.
        app.waitFor("the invoice's amount", () -> "86.40".equals(amount.getText()));
        app.tap(pay, R.id.continueBt);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You paid 86.40 RON of invoice APA 118 to Apa Nova.", ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        // The done screen hides the bottom bar: its Homepage button, then the Products tab again.
        app.homepage(home, done);
        // Reopening the invoices shows that the paid one is no longer listed.
        assertNull(AppDriver.findText(invoices(home), "Apa Nova"));
        // Home is tapped explicitly because the Products tab was reopened after the done screen.
        app.tap(home.findViewById(R.id.action_home));
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        // The seed balance after this payment, awaited once the dashboard fragment is in place,
        // since the accounts view belongs to it.
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "12,214.35"));
    }

    @Test
    public void disconnectsTheAccount() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.press(invoices(home).findViewById(R.id.disconnectBt));
        View alert = app.waitFor("the question", () -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
            return f instanceof AlertView && ((AlertView) f).getDialog() != null && ((AlertView) f).getDialog().isShowing() ? f.getView() : null;
        });
        // Confirms with the "yes" resource text; after the success alert the app returns to
        // enrollment with connect offered again.
        app.tapText(alert, home.getString(R.string.general_yes));
        assertEquals("The account was disconnected", app.waitForTopAlert(home)[1]);
        View enrollment = app.waitForScreen(SmartBillEnrollmentFragment.class, AppDriver.screen(home)).requireView();
        assertTrue(enrollment.findViewById(R.id.connect_account_button).isShown());
    }

    /** From the Products tab: "Smartbill", for a customer whose account is linked: the invoices. */
    private View invoices(PrivateActivity home) {
        app.menuEntry(home, R.id.action_accounts, R.string.menu_Smartbill);
        View invoices = app.waitForScreen(SmartBillInvoicesListFragment.class, AppDriver.screen(home)).requireView();
        // The count label stays empty until the invoices have loaded, so waiting on its length
        // keeps callers from reading an unloaded list.
        app.waitFor("the invoices", () -> ((TextView) invoices.findViewById(R.id.invoiceLabelTv)).length() > 0);
        return invoices;
    }

    private static View dialog(PrivateActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        // Null unless a DialogFragment with that tag exists and its dialog is showing, which suits
        // polling with waitFor; a fragment of another type under the tag is ignored.
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing() ? f.getView() : null;
    }

    /** From the Products tab: "Smartbill", no account linked: the enrollment's "connect". */
    private SmartBillConnectFragment connect(PrivateActivity home) {
        app.menuEntry(home, R.id.action_accounts, R.string.menu_Smartbill);
        // Works only for a customer with no linked account; for a linked one the same entry opens
        // the invoice list, as invoices() relies on.
        app.tap(app.waitForScreen(SmartBillEnrollmentFragment.class, AppDriver.screen(home)), R.id.connect_account_button);
        return app.waitForScreen(SmartBillConnectFragment.class, AppDriver.screen(home));
    }

    /** From the Payments tab: "Buy vignette". */
    private VignetteFragment vignette(PrivateActivity home) {
        app.menuEntry(home, R.id.action_payments, R.string.menu_transfersAndPayments_VignettePurchase);
        return app.waitForScreen(VignetteFragment.class, AppDriver.screen(home));
    }

}
