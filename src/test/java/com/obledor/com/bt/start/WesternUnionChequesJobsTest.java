/*
 * Drives the app's money-transfer send and receive flows from the Payments tab, and a company's
 * cheque and promissory-note screens from the More tab, end to end under Robolectric against the
 * bank served by the StubBank rule. Each test signs a customer in through AppDriver, walks menus
 * and multi-step screens with the private helpers at the bottom, and then checks the done screen's
 * information bar, an inline field error or the top alert. The helpers chain: sendTo goes through
 * warning and step, and step waits first for the multi-step host and then for the child shown in
 * its content_to_replace container. signed confirms with the PIN before it waits for the done
 * screen, and balanceOnDashboard reads the new balance from there.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.UpdateDataINOFragment;
import com.obledor.com.bt.btprivate.cheques.ChequesPromissoryNotesFragment;
import com.obledor.com.bt.btprivate.cheques.ResultChequesPromissoryFragment;
import com.obledor.com.bt.btprivate.cheques.request.RequestChequesFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.westernunion.receive.WesternUnionReceiveMoneyMultiStepFragment;
import com.obledor.com.bt.btprivate.westernunion.receive.WesternUnionReceiveMoneyStep1Fragment;
import com.obledor.com.bt.btprivate.westernunion.receive.WesternUnionReceiveMoneyStep2Fragment;
import com.obledor.com.bt.btprivate.westernunion.send.WesternUnionSendMoneyMultiStepFragment;
import com.obledor.com.bt.btprivate.westernunion.send.WesternUnionSendMoneyStep1Fragment;
import com.obledor.com.bt.btprivate.westernunion.send.WesternUnionSendMoneyStep2Fragment;
import com.obledor.com.bt.btprivate.westernunion.send.WesternUnionSendMoneyStep3Fragment;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * Money sent and received through Western Union from the Payments tab (mihai.ionescu, whose data
 * the bank confirmed lately; ana.popescu updates hers first), and a company's cheques and promissory notes from the More tab
 * (elena.dumitru's DUMITRU DESIGN SRL), against the stub bank (WesternUnionChequesApi, SigningApi).
 */
@RunWith(RobolectricTestRunner.class)
public class WesternUnionChequesJobsTest {

    /**
     * A JUnit rule, so the stub bank is set up around every test method; JUnit builds a new test
     * object per method, so each test gets its own instance.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * One driver per test object, shared by the test and its helpers for sign-in, taps, typing and
     * polling waits.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void sendsMoneyWithWesternUnionAfterTheFeeInquiry() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // sendTo leaves the receiver step filled with the euro account, the first name given, the
        // last name and Germany.
        Fragment receiver = sendTo(home, "Hans");
        // Continue on the receiver step moves the multi-step screen on to step 3, where the amount
        // is typed.
        app.tap(receiver, R.id.continue_btn);
        Fragment amount = step(home, WesternUnionSendMoneyMultiStepFragment.class, WesternUnionSendMoneyStep3Fragment.class);
        // The amount is typed once the step's loading view takes no taps: payout currencies answered after it send the fee
        // inquiry themselves, and Continue then goes on before the inquiry's answer is in.
        View loading = amount.requireView().findViewById(R.id.loading_view);
        app.waitFor("the payout currencies", () -> !loading.isClickable());
        app.type(amount, R.id.sentAmountEditText, "200");
        // The terms box is a CustomCheckBox wrapper; the tap goes to the inner checkbox it exposes
        // through getCheckbox, as on the receive and cheque-order screens.
        app.tap(((CustomCheckBox) amount.requireView().findViewById(R.id.termsConditions_cb)).getCheckbox());
        // The first Continue triggers the fee inquiry, whose answer fills the received amount.
        // Only the second Continue, after that field is no longer empty, goes on to the PIN.
        app.tap(amount, R.id.continue_btn);
        FloatLabelEditText received = amount.requireView().findViewById(R.id.receivedAmountEditText);
        app.waitFor("the amount received after the fee inquiry", () -> !received.getText().isEmpty());
        app.tap(amount, R.id.continue_btn);
        View done = signed(home);
        // The expected sentence combines the amount typed, the receiver and country from sendTo,
        // the fee and the transfer number, all formatted to two decimals with the currency.
        assertEquals("You sent 200.00 EUR to HANS WEBER in Germany (fees 5.00 EUR). The transfer number (MTCN) is 3100031676.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        // Both expected balances fit one opening balance of 640.00: 640.00 − 200.00 − 5.00 fee =
        // 435.00 here, and 640.00 + 150.00 = 790.00 in the receive test.
        balanceOnDashboard(home, done, "435.00");
    }

    @Test
    public void sendingGoesOnOnceTheDataIsUpdatedFromThePrompt() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.menuEntry(home, R.id.action_payments, R.string.western_union_send_money_menu_entry);
        // For this customer the menu entry opens the data-update prompt in place of the fraud
        // warning.
        UpdateDataINOFragment prompt = app.waitForScreen(UpdateDataINOFragment.class, AppDriver.screen(home));
        assertEquals("Before you use Western Union, please confirm that your personal data is up to date.",
                ((TextView) prompt.requireView().findViewById(R.id.message)).getText().toString());
        // Next on the prompt starts an outside activity whose data URI is the bank's page; the
        // test catches that intent from the shadow application instead of opening a browser.
        app.tap(prompt, R.id.next_button);
        Application application = ApplicationProvider.getApplicationContext();
        // getNextStartedActivity gives null until some activity has been started, so the wait
        // keeps polling until the intent is there and then returns it.
        Intent page = app.waitFor("the bank's page", () -> shadowOf(application).getNextStartedActivity());
        // In the browser: she signs in on the bank's page and sends her new address.
        assertTrue(PersonalDataJobsTest.post(page.getDataString(), "UserName=ana.popescu&Password=Parola.2024&Address=STR.+LALELELOR+7").contains("Your data was saved."));
        // Back in the app after the browser, the same prompt is tapped again; with the data now
        // saved, Next leads to the warning step and from there to the receiver step.
        app.leaveAndComeBack(home);
        app.tap(prompt, R.id.next_button);
        Fragment warning = warning(home);
        app.tap(warning, R.id.continue_btn);
        step(home, WesternUnionSendMoneyMultiStepFragment.class, WesternUnionSendMoneyStep2Fragment.class);
    }

    @Test
    public void aReceiverNeedsAFirstName() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // An empty first name while the last name and country are still filled, so the first name
        // is the only field left out.
        Fragment receiver = sendTo(home, "");
        app.tap(receiver, R.id.continue_btn);
        FloatLabelEditText first = receiver.requireView().findViewById(R.id.beneficiaryFirstNameEditText);
        // The error is taken from the field's floating error view and compared with the string
        // resource rather than a fixed text.
        assertEquals(home.getString(R.string.western_union_send_money_step2_beneficiary_fist_name_missing), first.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void receivesMoneyByItsTransferNumber() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // The helper ends with Continue on step 2; with the transfer number the stub knows, the
        // PIN confirmation follows.
        receiveFromGermany(home, "7391046285");
        View done = signed(home);
        // 150.00 EUR is the amount typed in receiveFromGermany, shown with two decimals.
        assertEquals("You received 150.00 EUR from ANNA SCHMIDT into Euro account.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        balanceOnDashboard(home, done, "790.00");
    }

    @Test
    public void aWrongTransferNumberIsRefused() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // The number differs from the accepted one only in its last digit.
        Fragment amount = receiveFromGermany(home, "7391046286");
        FloatLabelEditText mtcn = amount.requireView().findViewById(R.id.mtcnEditText);
        // The error is set only when the bank's answer arrives, so it is polled rather than read
        // right after Continue.
        app.waitFor("the MTCN's error", () -> "No transfer with this MTCN waits for you.".equals(mtcn.getFloatingErrorTextView().getText().toString()));
    }

    @Test
    public void seesTheCompanysChequesAndNotesOfAPeriod() throws Exception {
        // Company users sign in through the overload that takes app.start() and the company's
        // name.
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        ChequesPromissoryNotesFragment filter = chequeMenu(home, R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_Transactions, ChequesPromissoryNotesFragment.class);
        // From 16 days ago to 2 days ago: the start lies before the end, so confirming leads to
        // the results screen.
        period(filter, 16, 2);
        app.tap(filter, R.id.confirm_btn);
        Fragment result = app.waitForScreen(ResultChequesPromissoryFragment.class, AppDriver.screen(home));
        RecyclerView list = result.requireView().findViewById(R.id.product_list);
        // The adapter stays null until the results arrive, so the wait returns only once it is
        // set.
        app.waitFor("the notes of that period", () -> list.getAdapter());
        assertEquals(3, list.getAdapter().getItemCount());
        String[] payers = {"TIPOGRAFIA NORD SRL", "MOBILA ARDEAL SA", "PRINT EXPRES SRL"};
        // RecyclerView binds only the rows it lays out, so each row is scrolled into place before
        // its payer's text is looked for.
        for (int i = 0; i < payers.length; i++) {
            list.scrollToPosition(i);
            String payer = payers[i];
            app.waitFor(payer, () -> AppDriver.findText(list, payer));
        }
    }

    @Test
    public void aPeriodStartsBeforeItEnds() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        ChequesPromissoryNotesFragment filter = chequeMenu(home, R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_Transactions, ChequesPromissoryNotesFragment.class);
        // The bounds swapped: from 2 days ago to 16 days ago, so the start falls after the end.
        period(filter, 2, 16);
        app.tap(filter, R.id.confirm_btn);
        // Element 1 of what waitForTopAlert returns is compared with the alert's message resource.
        assertEquals(home.getString(R.string.filter_error_start_date_bigger_than_end_date), app.waitForTopAlert(home)[1]);
    }

    @Test
    public void ordersChequeBooksForTheCompany() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        RequestChequesFragment form = chequeOrder(home);
        // The document chooser opens its choices in a dialog when its click_view is tapped; the
        // cheques choice is then tapped by its text.
        app.tap(form.requireView().findViewById(R.id.containerRequestDocument).findViewById(R.id.click_view));
        app.tapText(app.waitFor("the documents", this::dialog), home.getString(R.string.request_cheques_documents_cheques));
        app.tap(form, R.id.confirm_btn);
        View done = signed(home);
        // The sentence repeats the quantity and phone number typed in chequeOrder and the branch
        // it waited for.
        assertEquals("Your order of 5 cheque books is registered; we text you at 0723456789 when it waits at Iasi Copou.",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
    }

    @Test
    public void anOrderNamesItsDocument() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        RequestChequesFragment form = chequeOrder(home);
        // No document chosen, so confirm is refused with a top alert instead of going on to the
        // PIN.
        app.tap(form, R.id.confirm_btn);
        assertEquals(home.getString(R.string.request_cheques_select_request_document), app.waitForTopAlert(home)[1]);
    }

    /** Payments tab, "Send money with Western Union", past the fraud warning; the euro account, the receiver in Germany. */
    private Fragment sendTo(PrivateActivity home, String firstName) {
        app.menuEntry(home, R.id.action_payments, R.string.western_union_send_money_menu_entry);
        Fragment warning = warning(home);
        app.tap(warning, R.id.continue_btn);
        Fragment receiver = step(home, WesternUnionSendMoneyMultiStepFragment.class, WesternUnionSendMoneyStep2Fragment.class);
        // The account is picked by its label in the chooser held in chooser_frame.
        app.choose(receiver.requireView().findViewById(R.id.chooser_frame), "Euro account");
        app.type(receiver, R.id.beneficiaryFirstNameEditText, firstName);
        app.type(receiver, R.id.beneficiaryLastNameEditText, "Weber");
        // The country choices come from the bank, so pick waits for them before opening the
        // picker.
        pick(receiver, R.id.countryPicker_spinner, "Germany");
        return receiver;
    }

    /**
     * Step 1, the fraud warning, once its loading view takes no taps: it covers the Continue button until the warning's
     * text and the client check are both answered.
     */
    private Fragment warning(PrivateActivity home) {
        Fragment warning = step(home, WesternUnionSendMoneyMultiStepFragment.class, WesternUnionSendMoneyStep1Fragment.class);
        View loading = warning.requireView().findViewById(R.id.loading_view);
        app.waitFor("the warning and the client check", () -> !loading.isClickable());
        return warning;
    }

    /** Payments tab, "Receive money with Western Union": into the euro account, sent from Germany, 150 EUR under the MTCN. */
    private Fragment receiveFromGermany(PrivateActivity home, String mtcn) {
        app.menuEntry(home, R.id.action_payments, R.string.western_union_receive_money_menu_entry);
        // The receive flow has its own multi-step host; its step 1 takes the account and the
        // sending country.
        Fragment account = step(home, WesternUnionReceiveMoneyMultiStepFragment.class, WesternUnionReceiveMoneyStep1Fragment.class);
        app.choose(account.requireView().findViewById(R.id.chooser_frame), "Euro account");
        pick(account, R.id.country_spinner, "Germany");
        app.tap(account, R.id.continue_btn);
        Fragment amount = step(home, WesternUnionReceiveMoneyMultiStepFragment.class, WesternUnionReceiveMoneyStep2Fragment.class);
        // 150 is the expected amount; the MTCN decides whether the transfer is found.
        app.type(amount, R.id.expectedAmountEditText, "150");
        app.type(amount, R.id.mtcnEditText, mtcn);
        app.tap(((CustomCheckBox) amount.requireView().findViewById(R.id.termsConditions_cb)).getCheckbox());
        app.tap(amount, R.id.continue_btn);
        return amount;
    }

    /** The order form for the company account: 5 books, the phone; its branch preselected. */
    private RequestChequesFragment chequeOrder(PrivateActivity home) {
        RequestChequesFragment form = chequeMenu(home, R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_RequestCheques, RequestChequesFragment.class);
        // The fields are filled only once the preselected branch is shown, that is after the
        // form's data has loaded.
        app.waitFor("the company's branch", () -> AppDriver.findText(form.requireView(), "Iasi Copou"));
        app.type(form, R.id.quantityFet, "5");
        app.type(form, R.id.phoneNumberNotifyFet, "0723456789");
        app.tap(((CustomCheckBox) form.requireView().findViewById(R.id.iagreeCondRG)).getCheckbox());
        return form;
    }

    /** The filter's period: from so many days ago to so many days ago, picked in the calendars. */
    private void period(ChequesPromissoryNotesFragment filter, int fromDaysAgo, int toDaysAgo) {
        // Both bounds count back from LocalDate.now(), so the period moves with the day the test
        // runs.
        LocalDate from = LocalDate.now().minusDays(fromDaysAgo);
        // The date pickers are given zero-based months, hence getMonthValue() - 1: March, month
        // value 3, is passed as 2.
        LocalDate to = LocalDate.now().minusDays(toDaysAgo);
        ((FloatLabelDatePiker) filter.requireView().findViewById(R.id.dateStartFromFdp)).setSelectedDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        ((FloatLabelDatePiker) filter.requireView().findViewById(R.id.dateEndingAtFdp)).setSelectedDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
    }

    /** More tab, "Cheques and promissory notes", then its entry. */
    private <T extends Fragment> T chequeMenu(PrivateActivity home, int entry, Class<T> screen) {
        // The hamburger tab opens the drawer's first level; the cheques entry there leads to a
        // second level, NavigationDrawer2Step, where the given entry is tapped.
        app.menuEntry(home, R.id.action_hamburger, R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_android);
        app.menuEntry(home, NavigationDrawer2Step.class, entry);
        return app.waitForScreen(screen, AppDriver.screen(home));
    }

    /** The step of the multi-step screen shown on top, once it is of the class given. */
    private <T extends Fragment> T step(PrivateActivity home, Class<? extends Fragment> screen, Class<T> step) {
        Fragment steps = app.waitForScreen(screen, AppDriver.screen(home));
        // The step is polled in the host's child fragment manager, in the container the host swaps
        // its steps into; a step of any other class keeps the wait going.
        return app.waitForScreen(step, () -> steps.getChildFragmentManager().findFragmentById(R.id.content_to_replace));
    }

    /** Opens the picker and taps the choice. */
    private void pick(Fragment screen, int pickerId, String choice) {
        SearchablePiker picker = screen.requireView().findViewById(pickerId);
        // The choices come with the bank's answer; until then the picker holds no list at all.
        app.waitFor("the choices of the picker", () -> picker.getObjects() != null && !picker.getObjects().isEmpty());
        app.tap(picker.findViewById(R.id.click_view));
        // The choices open in a dialog; dialog() gives its view only while it shows, so this wait
        // ends once it is open.
        app.tapText(app.waitFor("the choices", this::dialog), choice);
    }

    private View dialog() {
        // getLatestDialog keeps the last dialog after it is dismissed, hence the isShowing check;
        // null keeps waitFor polling.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null;
    }

    /** Confirmed and signed with the PIN: the done screen the input screen shows then. */
    private View signed(PrivateActivity home) {
        // After the PIN the driver is brought back to PrivateActivity, where the done screen is
        // then looked for.
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        return app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
    }

    /** From the done screen to the dashboard, where the euro account shows its new balance. */
    private void balanceOnDashboard(PrivateActivity home, View done, String balance) {
        // homepage leaves the done screen for the dashboard; the balance is then searched for in
        // its accounts view until the new amount shows.
        app.homepage(home, done);
        app.waitFor("the euro account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), balance));
    }
}
