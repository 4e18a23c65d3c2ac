package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.payments.utilityPayments.UtilityPaymentsBarcodeScannerActivity;
import com.obledor.com.bt.btprivate.payments.utilityPayments.UtilityPaymentsFragment;
import com.obledor.com.bt.btprivate.payments.utilityPayments.UtilityPaymentsMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.uicomponents.infoAlert.InfoAlert;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Utility bills paid from the Payments tab ("Utility payments"), by hand or by scanning the bill's
 * barcode, signed with the mobile PIN, against the stub bank (UtilityApi). The machine has no
 * camera: the test plays its part, handing the scanner view the code its decoder would read.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityBillsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void paysABillEnteredByHand() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        UtilityPaymentsFragment form = payWithoutScanning(home);
        app.choose(form.requireView().findViewById(R.id.chooser_frame), "Current account");
        chooseSupplier(form, "Lumina Electric");
        ViewGroup details = form.requireView().findViewById(R.id.detailsLl);
        ((FloatLabelEditText) details.getChildAt(0)).getEditText().setText("4001234567");
        ((FloatLabelEditText) details.getChildAt(1)).getEditText().setText("10001");
        app.type(form, R.id.amount_tv, "184.20");
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        assertPaid(home, "You paid 184.20 RON to Lumina Electric from Current account.", "12,116.55");
    }

    @Test
    public void paysABillByScanningItsBarcode() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The gas bill's barcode: provider 202, customer code, invoice number, amount in bani.
        UtilityPaymentsFragment form = scan(home, "202" + "5009876543" + "20001" + "031080");
        // The one provider the code fits is chosen, with its fields and the amount filled from the code.
        app.waitFor("the amount read from the barcode", () -> "310.80".equals(((FloatLabelEditText) form.requireView().findViewById(R.id.amount_tv)).getText()));
        ViewGroup details = form.requireView().findViewById(R.id.detailsLl);
        assertEquals("5009876543", ((FloatLabelEditText) details.getChildAt(0)).getText());
        assertEquals("20001", ((FloatLabelEditText) details.getChildAt(1)).getText());
        app.choose(form.requireView().findViewById(R.id.chooser_frame), "Current account");
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        assertPaid(home, "You paid 310.80 RON to Flacara Gas from Current account.", "11,989.95");
    }

    @Test
    public void aPaymentNeedsItsProvider() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        UtilityPaymentsFragment form = payWithoutScanning(home);
        app.type(form, R.id.amount_tv, "50");
        app.tap(form, R.id.confirm_btn);
        assertEquals("Select the utility provider", app.waitForTopAlert(home)[1]);
    }

    @Test
    public void aBarcodeOfNoProviderIsNotValid() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // A product's EAN-13 code, not a bill's: the form opens for manual entry.
        scan(home, "5941234567890");
        assertEquals("The barcode is not valid", app.waitForTopAlert(home)[1]);
    }

    @Test
    public void theScannersHelpComesBackWhenTheScreenIsMadeAgain() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        utilityPayments(home, R.string.payments_utility_menu_with_scanning);
        UtilityPaymentsBarcodeScannerActivity scanner = app.follow(UtilityPaymentsBarcodeScannerActivity.class);
        app.tap(scanner.findViewById(R.id.bc_info));
        app.waitFor("the help", () -> AppDriver.find(scanner.getSupportFragmentManager(), InfoAlert.class));
        // The system makes the screen again (after a process restore, say), with the help that was open.
        scanner.recreate();
        UtilityPaymentsBarcodeScannerActivity again = app.waitFor("the screen made again",
                () -> app.shown() != scanner ? (UtilityPaymentsBarcodeScannerActivity) app.shown() : null);
        Dialog help = app.waitFor("the help again", () -> {
            Fragment f = AppDriver.find(again.getSupportFragmentManager(), InfoAlert.class);
            return f == null ? null : ((DialogFragment) f).getDialog();
        });
        View shown = help.getWindow().getDecorView();
        app.waitFor("its title and last step", () -> AppDriver.findText(shown, again.getString(R.string.payments_utility_barcode_info_title)) != null
                && AppDriver.findText(shown, again.getString(R.string.payments_utility_barcode_info_step_3)) != null);
        app.tap(help.findViewById(R.id.info_confirm_btn));
        app.waitFor("the help closed", () -> AppDriver.find(again.getSupportFragmentManager(), InfoAlert.class) == null);
    }

    private UtilityPaymentsFragment payWithoutScanning(PrivateActivity home) {
        utilityPayments(home, R.string.payments_utility_menu_without_scanning);
        return form(home);
    }

    /** From the Payments tab: "Utility payments", then the way to pay named. */
    private void utilityPayments(PrivateActivity home, int way) {
        app.menuEntry(home, R.id.action_payments, R.string.menu_transfersAndPayments_PaymentsAndTopUp_Utilities_Payments);
        View menu = app.waitForScreen(UtilityPaymentsMenuFragment.class, AppDriver.screen(home)).requireView();
        app.tapText(menu, home.getString(way));
    }

    private UtilityPaymentsFragment form(PrivateActivity home) {
        UtilityPaymentsFragment form = app.waitForScreen(UtilityPaymentsFragment.class, AppDriver.screen(home));
        // The form's own loading view (its root's last child; the account chooser has one too).
        ViewGroup root = (ViewGroup) form.requireView();
        View loading = root.getChildAt(root.getChildCount() - 1).findViewById(R.id.loading_view);
        app.waitFor("the form loaded", () -> !loading.isClickable());
        return form;
    }

    /**
     * "Pay by scanning the bill" with the camera allowed: the customer reads the scanner's help and closes it, then
     * the scanner's decoder hands its view the code read, as it does from a camera frame; the scanner returns it to
     * the form.
     */
    private UtilityPaymentsFragment scan(PrivateActivity home, String code) throws ReflectiveOperationException {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        utilityPayments(home, R.string.payments_utility_menu_with_scanning);
        UtilityPaymentsBarcodeScannerActivity scanner = app.follow(UtilityPaymentsBarcodeScannerActivity.class);
        // The help lists its steps with OK under them.
        app.tap(scanner.findViewById(R.id.bc_info));
        Dialog help = app.waitFor("the help", () -> {
            Fragment f = AppDriver.find(scanner.getSupportFragmentManager(), InfoAlert.class);
            return f == null ? null : ((DialogFragment) f).getDialog();
        });
        app.waitFor("its last step", () -> {
            TextView step = AppDriver.findText(help.getWindow().getDecorView(), scanner.getString(R.string.payments_utility_barcode_info_step_3));
            return step != null && AppDriver.onScreen(step);
        });
        app.tap(help.findViewById(R.id.info_confirm_btn));
        app.waitFor("the help closed", () -> AppDriver.find(scanner.getSupportFragmentManager(), InfoAlert.class) == null);
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_scanner)).getBarcodeView();
        Field decoderResults = BarcodeView.class.getDeclaredField("resultHandler");
        decoderResults.setAccessible(true);
        Message.obtain((Handler) decoderResults.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null)).sendToTarget();
        app.returnTo(PrivateActivity.class);
        return form(home);
    }

    private void chooseSupplier(UtilityPaymentsFragment form, String name) {
        app.tap(form.requireView().findViewById(R.id.supplierPicker).findViewById(R.id.click_view));
        app.tapText(app.waitFor("the providers", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null), name);
    }

    /** The done screen says what was paid; the dashboard shows the current account's new available balance. */
    private void assertPaid(PrivateActivity home, String message, String balance) {
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals(message, ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        app.homepage(home, done);
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), balance));
    }
}
