package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.BeneficiariesActivity;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.SimplePaymentFC14Fragment;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.SimplePaymentFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.credencial.SmsAndBtValidationFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.components.CustomSwitchButton;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.utils.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.function.Supplier;

import stubbank.StubBankServer;

/**
 * Payments to an IBAN from the Payments tab (stubs/server PaymentsApi, the seed's Payments tables
 * and ana.popescu's Beneficiaries), each kind the form offers, signed with an SMS code and the PIN:
 * to another bank in lei (the lower balance on the dashboard and the payment in the account's
 * transactions), the State Treasury, an account of this bank in euro, SEPA with its processing
 * date, non-SEPA with who bears the fees, instant; one dated today without the SMS box, one on a
 * later date with the SMS ticked (its switch on in Scheduled payments); the customer's own IBAN
 * sending them to the internal transfer from the same account; a saved beneficiary chosen, one
 * deleted, one saved while paying; an empty IBAN (the form's message) and one with wrong check
 * digits (the bank's); on a bank of core version FC14, its own form (SimplePaymentFC14Fragment),
 * the lower balance on the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();
    private PrivateActivity home;
    /** The confirmation the last Continue opened. */
    private NewGenericConfirmationActivity confirmation;

    @Test
    public void paysAnotherBanksAccountInLei() throws Exception {
        View details = confirm(form("Current account", "ION GEORGESCU", "RO55CRPT0000000033910001", "Carpathia Bank"), "350", "Rent for May");
        assertNotNull(AppDriver.findText(details, "2.50 RON"));
        View done = signed();
        assertEquals("You paid 350.00 RON to ION GEORGESCU.", text(done, R.id.information_bar_text));
        app.homepage(home, done);
        View accounts = home.findViewById(R.id.dashboard_accounts);
        app.waitFor("the current account's new balance", () -> AppDriver.findText(accounts, "11,948.25"));
        // The account's transactions (its row's second button) list the payment and its fee.
        View row = AppDriver.findText(accounts, "Current account");
        while (row.getId() != R.id.product_card) {
            row = (View) row.getParent();
        }
        // A row shows its buttons once tapped; the first row shows them from the start, and a tap would fold it.
        if (!row.findViewById(R.id.product_button_two).isShown()) {
            app.tap(row);
        }
        app.tap(row.findViewById(R.id.product_button_two));
        RecyclerView list = app.waitFor("the transactions", () -> home.findViewById(R.id.product_movements_lv));
        app.waitFor("the payment", () -> AppDriver.findText(list, "Rent for May"));
        assertNotNull(AppDriver.findText(list, "Fee: payment to ION GEORGESCU"));
    }

    @Test
    public void paysFromTheFormOfAnFC14Bank() throws Exception {
        StubBankServer.catalog().addProperty("CoreVersion", "FC14");
        confirm(form(SimplePaymentFC14Fragment.class, "Current account", "ION GEORGESCU", "RO55CRPT0000000033910001", "Carpathia Bank"), "350", "Rent for May");
        View done = signed();
        assertEquals("You paid 350.00 RON to ION GEORGESCU.", text(done, R.id.information_bar_text));
        app.homepage(home, done);
        View accounts = home.findViewById(R.id.dashboard_accounts);
        app.waitFor("the current account's new balance", () -> AppDriver.findText(accounts, "11,948.25"));
    }

    @Test
    public void paysTheStateTreasury() throws Exception {
        SimplePaymentFragment form = form("Current account", "DGITL SECTOR 5", "RO28TREZ7005055XXX001234", "State Treasury");
        app.type(form, R.id.fiscalCodeEditText, "12345674");
        // Dated today, it offers no SMS before it runs.
        assertFalse(form.requireView().findViewById(R.id.schedule_operation_notification_cb).isShown());
        assertNotNull(AppDriver.findText(confirm(form, "420", "Property tax 2026"), "1.50 RON"));
        assertEquals("You paid 420.00 RON to DGITL SECTOR 5.", paid());
    }

    @Test
    public void paysAnAccountOfTheBankInEuro() throws Exception {
        SimplePaymentFragment form = form("Euro account", "MIHAI IONESCU", "RO35STBKEURCRT0000000002", "Stub Bank");
        // The bank shows its customer's name shortened.
        FloatLabelEditText shortName = form.requireView().findViewById(R.id.beneficiaryShortName);
        app.waitFor("the short name", () -> "MIHAI I.".equals(shortName.getText()));
        assertNotNull(AppDriver.findText(confirm(form, "120", "Concert tickets"), "0.00 EUR"));
        assertEquals("You paid 120.00 EUR to MIHAI IONESCU.", paid());
        // Into Mihai's euro account, 640.00 before.
        for (JsonElement account : StubBankServer.customer("mihai.ionescu").getAsJsonArray("Accounts")) {
            if ("RO35STBKEURCRT0000000002".equals(account.getAsJsonObject().get("Iban").getAsString())) {
                assertEquals("760.00", account.getAsJsonObject().get("Balance").getAsString());
            }
        }
    }

    @Test
    public void paysSepaProcessedTheNextWorkingDay() throws Exception {
        View details = confirm(form("Euro account", "KLAUS WEBER", "DE06500199000012345678", "Lindenbank"), "150", "Flat deposit");
        assertNotNull(AppDriver.findText(details, "1.00 EUR"));
        // Taken on the first working day from today, then settled the working day after it.
        LocalDate next = LocalDate.now();
        while (next.getDayOfWeek() == DayOfWeek.SATURDAY || next.getDayOfWeek() == DayOfWeek.SUNDAY) {
            next = next.plusDays(1);
        }
        next = next.plusDays(1);
        while (next.getDayOfWeek() == DayOfWeek.SATURDAY || next.getDayOfWeek() == DayOfWeek.SUNDAY) {
            next = next.plusDays(1);
        }
        assertNotNull(AppDriver.findText(details, home.getString(R.string.payment_transfers_processing_date)));
        assertNotNull(AppDriver.findText(details, DateUtils.getFormattedDate(Date.from(next.atStartOfDay(ZoneId.systemDefault()).toInstant()))));
        assertEquals("You paid 150.00 EUR to KLAUS WEBER.", paid());
    }

    @Test
    public void paysNonSepaWithAllFeesOnThePayer() throws Exception {
        SimplePaymentFragment form = form("Dollar account", "EMRE YILMAZ", "TR750009900000001234567890", "Bosphorus Bank");
        app.tap(form, R.id.OURFeeRadioButton);
        View details = confirm(form, "200", "Carpet order 17");
        // 0.15 % of the amount, at least 10.00, and 20.00 for bearing the other banks' fees.
        assertNotNull(AppDriver.findText(details, "30.00 USD"));
        assertNotNull(AppDriver.findText(details, "OUR"));
        assertNull(AppDriver.findText(details, home.getString(R.string.payment_transfers_processing_date)));
        assertEquals("You paid 200.00 USD to EMRE YILMAZ.", paid());
    }

    @Test
    public void paysInstantly() throws Exception {
        SimplePaymentFragment form = form("Current account", "MARIA POPESCU", "RO08NVBK0000000047110001", "Nova Bank");
        app.type(form, R.id.amountEditText, "200");
        View instant = form.requireView().findViewById(R.id.instantPaymentCheckBox);
        app.waitFor("the instant payment offered", instant::isShown);
        app.tap(instant);
        View details = confirm(form, "200", "Groceries");
        assertNotNull(AppDriver.findText(details, "3.00 RON"));
        assertNotNull(AppDriver.findText(details, home.getString(R.string.payment_transfers_instant_payment)));
        assertEquals("You paid 200.00 RON to MARIA POPESCU.", paid());
    }

    @Test
    public void schedulesAPaymentForLaterWithAnSmsBeforeItRuns() throws Exception {
        SimplePaymentFragment form = form("Current account", "ION GEORGESCU", "RO55CRPT0000000033910001", "Carpathia Bank");
        app.pickDate(home, form.requireView().findViewById(R.id.valueDateTextView), LocalDate.now().plusDays(5));
        CustomCheckBox sms = form.requireView().findViewById(R.id.schedule_operation_notification_cb);
        app.waitFor("the SMS box", sms::isShown);
        app.tap(sms.getCheckbox());
        confirm(form, "350", "Rent for June");
        View done = signed();
        assertEquals("Your payment of 350.00 RON to ION GEORGESCU is scheduled.", text(done, R.id.information_bar_text));
        app.homepage(home, done);
        View row = app.row(ScheduledTransfersJobsTest.scheduledPayments(app, home), "350.00 RON");
        assertTrue(((CustomSwitchButton) row.findViewById(R.id.notification_switch)).isChecked());
    }

    @Test
    public void ownIbanGoesToTheInternalTransferFromTheChosenAccount() throws Exception {
        home = app.signIn("ana.popescu", "Parola.2024");
        iban(payments("Holiday account"), "RO15STBKRONCRT0000000001");
        assertEquals(home.getString(R.string.payment_transfers_internal_redirect), app.waitForTopAlert(home)[1]);
        SameBankTransferStep1Fragment transfer = app.waitForScreen(SameBankTransferStep1Fragment.class, AppDriver.screen(home));
        View source = transfer.requireView().findViewById(R.id.source_account_frame_layout);
        app.waitFor("the chosen account as the source", () -> AppDriver.findText(source, "Holiday account"));
    }

    @Test
    public void choosesASavedBeneficiary() throws Exception {
        home = app.signIn("ana.popescu", "Parola.2024");
        SimplePaymentFragment form = payments("Current account");
        app.tapText(beneficiaries(form), "Landlord");
        app.returnTo(PrivateActivity.class);
        FloatLabelEditText bankName = form.requireView().findViewById(R.id.bankNameEditText);
        app.waitFor("the beneficiary's bank", () -> "Carpathia Bank".equals(bankName.getText()));
        assertEquals("ION GEORGESCU", ((FloatLabelEditText) form.requireView().findViewById(R.id.beneficiaryNameEditText)).getText());
        assertEquals("RO55CRPT0000000033910001", ((FloatLabelEditText) form.requireView().findViewById(R.id.beneficiaryAccountEditText)).getText());
    }

    @Test
    public void deletesASavedBeneficiary() throws Exception {
        home = app.signIn("ana.popescu", "Parola.2024");
        View list = beneficiaries(payments("Current account"));
        View row = app.waitFor("Mum", () -> AppDriver.findText(list, "Mum"));
        while (row.findViewById(R.id.deleteLinearLayout) == null) {
            row = (View) row.getParent();
        }
        app.tap(row.findViewById(R.id.deleteLinearLayout));
        BeneficiariesActivity screen = (BeneficiariesActivity) list.getContext();
        app.tapText(app.waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null), screen.getString(R.string.manage_beneficiary_delete_pop_up_confirm));
        assertEquals(screen.getString(R.string.manage_beneficiary_delete_success_message), app.waitForTopAlert(screen)[1]);
        app.waitFor("Mum gone", () -> AppDriver.findText(list, "Mum") == null);
        assertNotNull(AppDriver.findText(list, "Landlord"));
    }

    @Test
    public void savesTheBeneficiaryWhilePaying() throws Exception {
        SimplePaymentFragment form = form("Current account", "FIT CLUB SRL", "RO63CRPT0000000090440002", "Carpathia Bank");
        app.tap(((CustomCheckBox) form.requireView().findViewById(R.id.saveToFavouritesCheckBox)).getCheckbox());
        app.type(form, R.id.favouriteAliasEditText, "Gym");
        confirm(form, "150", "Membership June");
        app.homepage(home, signed());
        View list = beneficiaries(payments("Current account"));
        app.waitFor("the saved beneficiary", () -> AppDriver.findText(list, "Gym"));
        assertNotNull(AppDriver.findText(list, "FIT CLUB SRL"));
    }

    @Test
    public void anIbanLeftEmptyOrMistypedIsRefused() throws Exception {
        home = app.signIn("ana.popescu", "Parola.2024");
        SimplePaymentFragment form = payments("Current account");
        app.type(form, R.id.beneficiaryNameEditText, "ION GEORGESCU");
        app.type(form, R.id.amountEditText, "50");
        app.type(form, R.id.descriptionEditText, "Rent");
        app.tap(form, R.id.continueButton);
        FloatLabelEditText field = form.requireView().findViewById(R.id.beneficiaryAccountEditText);
        assertEquals(home.getString(R.string.payment_transfers_iban_error), field.getFloatingErrorTextView().getText().toString());
        iban(form, "RO56CRPT0000000033910001");
        assertEquals("The IBAN RO56CRPT0000000033910001 is not valid: check it and enter it again.", app.waitForTopAlert(home)[1]);
    }

    /** Payment menu, "Payments", with the source account chosen. */
    private SimplePaymentFragment payments(String source) {
        return payments(SimplePaymentFragment.class, source);
    }

    /** Payment menu, "Payments": the form of that class, with the source account chosen. */
    private <T extends Fragment> T payments(Class<T> type, String source) {
        app.tap(home.findViewById(R.id.action_payments));
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.menu_transfersAndPayments_Transfer_PaymentTransfers));
        T form = app.waitForScreen(type, AppDriver.screen(home));
        View chooser = form.requireView().findViewById(R.id.contentFrameLayout);
        // The form asks the bank about the account it shows (an IBAN's look-up sends its number along, the address book
        // lists the beneficiaries in its currency); the amount shows the account's currency once the answer is in. The
        // account is chosen once the form has the one it opens on (a later answer about that one would undo the choice),
        // and used once the form has it.
        FloatLabelEditText amount = form.requireView().findViewById(R.id.amountEditText);
        Supplier<Boolean> lookedUp = () -> {
            TextView currency = chooser.findViewById(R.id.product_currency);
            return currency != null && currency.getText().toString().equals(amount.getCurrency());
        };
        app.waitFor("the form loaded", lookedUp);
        app.choose(chooser, source);
        app.waitFor("the account's currency", lookedUp);
        return form;
    }

    /** Signed in as ana.popescu, the Payments form from the account to the beneficiary's name and IBAN, once it shows their bank. */
    private SimplePaymentFragment form(String source, String name, String iban, String bankName) throws Exception {
        return form(SimplePaymentFragment.class, source, name, iban, bankName);
    }

    private <T extends Fragment> T form(Class<T> type, String source, String name, String iban, String bankName) throws Exception {
        home = app.signIn("ana.popescu", "Parola.2024");
        T form = payments(type, source);
        app.type(form, R.id.beneficiaryNameEditText, name);
        iban(form, iban);
        FloatLabelEditText bank = form.requireView().findViewById(R.id.bankNameEditText);
        app.waitFor("the beneficiary's bank", () -> bankName.equals(bank.getText()));
        // Abroad the form then shows the bank's country and the beneficiary's, each from a list the bank sends; Continue is
        // refused until both are in (until the bank's is, the SWIFT code counts as not of that country).
        for (int id : new int[]{R.id.bankCountryPicker, R.id.beneficiaryCountryDropDown}) {
            SearchablePiker country = form.requireView().findViewById(id);
            app.waitFor("the bank's and the beneficiary's countries", () -> !country.isShown() || country.getSelectedObject() != null);
        }
        return form;
    }

    /** Types the IBAN and leaves the field, which has the bank look it up. */
    private void iban(Fragment form, String iban) {
        focus(form, R.id.beneficiaryAccountEditText);
        app.type(form, R.id.beneficiaryAccountEditText, iban);
        focus(form, R.id.amountEditText);
    }

    private void focus(Fragment form, int fieldId) {
        ((FloatLabelEditText) form.requireView().findViewById(fieldId)).getEditText().requestFocus();
    }

    /** Amount and description, Continue, and the confirmation's details. */
    private View confirm(Fragment form, String amount, String description) {
        app.type(form, R.id.amountEditText, amount);
        focus(form, R.id.descriptionEditText);
        app.type(form, R.id.descriptionEditText, description);
        app.tap(form, R.id.continueButton);
        confirmation = app.follow(NewGenericConfirmationActivity.class);
        View details = app.waitForScreen(NewGenericConfirmationFragment.class, step()).requireView();
        app.waitFor("the details", () -> AppDriver.findText(details, description));
        return details;
    }

    private Supplier<Fragment> step() {
        return () -> confirmation.getSupportFragmentManager().findFragmentById(R.id.generic_confirmation_fragment);
    }

    /** Confirm, the code the bank texted to the phone, the PIN; then the done screen. */
    private View signed() {
        app.tap(app.waitForScreen(NewGenericConfirmationFragment.class, step()), R.id.confirmationBt);
        SmsAndBtValidationFragment code = app.waitForScreen(SmsAndBtValidationFragment.class, step());
        TextView token = code.requireView().findViewById(R.id.tokenIdTv);
        app.waitFor("the SMS", () -> token.getText().length() > 0);
        JsonArray texts = StubBankServer.customer("ana.popescu").getAsJsonArray("Texts");
        app.type(code, R.id.smsEt, texts.get(texts.size() - 1).getAsJsonObject().get("Code").getAsString());
        app.tap(code, R.id.nextBt);
        app.type(code, R.id.password_tv, AppDriver.PIN);
        app.tap(code, R.id.pinBt);
        app.returnTo(PrivateActivity.class);
        return app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
    }

    /** The done screen's header once the payment is signed. */
    private String paid() {
        return text(signed(), R.id.information_bar_text);
    }

    /** The address book on the beneficiary's name: the saved beneficiaries in the account's currency. */
    private View beneficiaries(SimplePaymentFragment form) {
        View book = form.requireView().findViewById(R.id.beneficiaryNameEditText).findViewById(R.id.floating_label_image_left);
        app.waitFor("the address book", book::isShown);
        app.tap(book);
        BeneficiariesActivity screen = app.follow(BeneficiariesActivity.class);
        View list = app.waitFor("the list", () -> screen.findViewById(R.id.recyclerView));
        app.waitFor("the beneficiaries", () -> AppDriver.findText(list, "Landlord"));
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
