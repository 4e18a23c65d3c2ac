/*
 * Covers ana's inquiries of the payment incidents register in the app, against the stub bank.
 * These are a new inquiry signed with the PIN, whose fee leaves her current account and whose
 * request joins the history, and the checks on missing identifiers. They also cover the history's
 * list and filters, and a finished request's report sent by e-mail and saved as PDF. Every test
 * reaches its page through open, which walks the More menu to the CIP entries, and signed finishes
 * a filled form with a fixed period and the PIN, then checks the done page. row, numbers and
 * status read the history's list, while pickFrom and cell drive the filter's calendar by touching
 * a day's cell where it is drawn.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.cip.CIPNewRequestFragment;
import com.obledor.com.bt.btprivate.cip.CIPRequestHistoryFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.GenericInputDialog;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.SingleSelectionPickerDialog;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.MonthView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Inquiries of the payment incidents register (CIP), against the stub bank (CipApi, ana's
 * CipRequests): from the More tab's "CIP requests", a new signed inquiry, the request history and
 * a finished request's report.
 */
@RunWith(RobolectricTestRunner.class)
public class CipJobsTest {

    /**
     * JUnit builds the test class once per test method, so every test gets its own StubBank and
     * AppDriver instances.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void aNewInquiryIsSignedItsFeeTakenAndItShowsInTheHistory() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Each test waits for the fee account to load into the form's chooser before it fills
        // anything in.
        CIPNewRequestFragment form = open(home, R.string.cip_menu_new_request, CIPNewRequestFragment.class);
        app.waitFor("the fee account", () -> AppDriver.findText(form.requireView().findViewById(R.id.chooser_frame), "Current account"));
        // No inquiry type is tapped, so the CUI/CNP type the form starts with is used, and it
        // needs only the identifier.
        app.type(form, R.id.cui_cnp_cui_resident_input0, "18547290");
        View done = signed(home, form);
        // The done page shows the inquiry's fee of 7.50 RON.
        assertNotNull(AppDriver.findText(done, "7.50 RON"));

        View dashboard = app.homepage(home, done).requireView();
        // 12,293.25 is the current account once the 7.50 fee is taken; the wait covers the
        // dashboard reloading it.
        app.waitFor("the fee taken", () -> AppDriver.findText(dashboard.findViewById(R.id.dashboard_accounts), "12,293.25"));
        View history = open(home, R.string.cip_menu_history, CIPRequestHistoryFragment.class).requireView();
        // The new request takes number 3104, after the three the history held, and stays in
        // progress.
        assertEquals("In progress", status(row(history, "3104")));
    }

    @Test
    public void anInquiryKeepsItsRequestTypeAfterALookAtTheDebitInstruments() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CIPNewRequestFragment form = open(home, R.string.cip_menu_new_request, CIPNewRequestFragment.class);
        app.waitFor("the fee account", () -> AppDriver.findText(form.requireView().findViewById(R.id.chooser_frame), "Current account"));
        // Opening the debit instruments type and going back to CUI/CNP must leave a CUI/CNP
        // inquiry that signs with the same done text as one made directly.
        app.tap(form, R.id.inquiry_type_rb_debit_instruments);
        app.tap(form, R.id.inquiry_type_rb_cui_cnp);
        app.type(form, R.id.cui_cnp_cui_resident_input0, "18547290");
        signed(home, form);
    }

    @Test
    public void anInquiryAboutADebitInstrumentIsSigned() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CIPNewRequestFragment form = open(home, R.string.cip_menu_new_request, CIPNewRequestFragment.class);
        app.waitFor("the fee account", () -> AppDriver.findText(form.requireView().findViewById(R.id.chooser_frame), "Current account"));
        app.tap(form, R.id.inquiry_type_rb_debit_instruments);
        // A cheque's series and number identify the debit instrument.
        app.type(form, R.id.debit_instruments_cec_serie_input0, "ABCD1EF");
        app.type(form, R.id.debit_instruments_cec_number_input0, "0012345");
        signed(home, form);
    }

    @Test
    public void anInquiryWithoutIdentifiersAsksForThem() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        CIPNewRequestFragment form = open(home, R.string.cip_menu_new_request, CIPNewRequestFragment.class);
        app.waitFor("the fee account", () -> AppDriver.findText(form.requireView().findViewById(R.id.chooser_frame), "Current account"));
        // With no identifier typed, Continue shows the resident CUI message in the form.
        app.tap(form, R.id.continue_btn);
        app.waitFor("the mistake's message", () -> AppDriver.findText(form.requireView(), "Enter the resident CUI"));
    }

    @Test
    public void theHistoryListsTheRequestsWithTheirStatus() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View history = open(home, R.string.cip_menu_history, CIPRequestHistoryFragment.class).requireView();
        // The history holds 3103 in progress, 3102 finished and 3101 of the FNIP type.
        assertEquals("In progress", status(row(history, "3103")));
        assertEquals("Finished", status(row(history, "3102")));
        assertEquals("Payment incidents (FNIP)", ((TextView) row(history, "3101").findViewById(R.id.requestTypeValue_tv)).getText().toString());
        // The message about the filters in use is on screen before any filter is opened.
        assertTrue(AppDriver.onScreen(history.findViewById(R.id.filters_message_tv)));

        // The filter starts at all types; a type chosen leaves its requests alone in the list.
        app.press(history.findViewById(R.id.open_filters));
        // The filter opens as a dialog page; its type row starts at All.
        View filter = app.page(home, GenericFilterDialog.class);
        TextView type = filter.findViewById(R.id.generic_filter_dialog_spinner_display_text);
        assertEquals("All", type.getText().toString());
        app.press(type);
        app.tapText(app.page(home, SingleSelectionPickerDialog.class), "Payment incidents (FNIP)");
        app.press(filter.findViewById(R.id.generic_filter_dialog_apply_bt));
        // With FNIP applied, 3101 alone is among the rows shown.
        app.waitFor("the FNIP requests alone", () -> List.of("3101").equals(numbers(history)));
        assertEquals("Payment incidents (FNIP)", ((TextView) row(history, "3101").findViewById(R.id.requestTypeValue_tv)).getText().toString());

        // All types again, a start picked in the calendar 20 days back and a status chosen in its row, below the
        // dates: of the finished requests, 3102 (12 days old) alone, not 3101 (25 days old).
        app.press(history.findViewById(R.id.open_filters));
        View again = app.page(home, GenericFilterDialog.class);
        // The filter's rows are reached by position: the first is the request type, the third the
        // status.
        ViewGroup rows = again.findViewById(R.id.generic_filter_dialog_container_ll);
        app.tap(rows.getChildAt(0).findViewById(R.id.generic_filter_dialog_spinner_display_text));
        // The FNIP type chosen before is still set, so All is picked again.
        app.tapText(app.page(home, SingleSelectionPickerDialog.class), "All");
        // A start 20 days back keeps 3102, 12 days old, and drops 3101, 25 days old; the status
        // Finished then drops 3103, which is in progress.
        pickFrom(home, again, LocalDate.now().minusDays(20));
        app.tap(rows.getChildAt(2).findViewById(R.id.generic_filter_dialog_spinner_display_text));
        app.tapText(app.page(home, SingleSelectionPickerDialog.class), "Finished");
        app.tap(again.findViewById(R.id.generic_filter_dialog_apply_bt));
        app.waitFor("the finished requests of those dates alone", () -> List.of("3102").equals(numbers(history)));
        assertEquals("Finished", status(row(history, "3102")));
    }

    @Test
    public void aFinishedReportIsEmailedAndDownloadedAsPdf() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View history = open(home, R.string.cip_menu_history, CIPRequestHistoryFragment.class).requireView();
        // The row is tapped first to show the e-mail and download buttons used next.
        app.tap(row(history, "3102"));

        // E-mail: an empty address is refused by the prompt, then the bank confirms the sending.
        app.tap(row(history, "3102").findViewById(R.id.sendEmailBt));
        // The prompt is found by its tag in the activity's fragment manager.
        GenericInputDialog prompt = app.waitFor("the e-mail prompt", () -> (GenericInputDialog) home.getSupportFragmentManager().findFragmentByTag(GenericInputDialog.TAG));
        app.type(prompt, R.id.generic_input_dialog_et, "");
        app.tap(prompt, R.id.generic_dialog_confirm_btn);
        app.waitFor("the mistake's message", () -> AppDriver.findText(prompt.requireView(), "Enter an email address"));
        app.type(prompt, R.id.generic_input_dialog_et, "ana.popescu@example.com");
        app.tap(prompt, R.id.generic_dialog_confirm_btn);
        assertEquals("The report of request 3102 was sent to ana.popescu@example.com.", app.waitForTopAlert(home)[1]);

        // PDF: on a device the app's first try, its working directory, is read-only and the report
        // goes to Downloads; here a directory of that name stands for it.
        File blocked = new File("CIP_3102.pdf");
        // mkdir returning true also proves nothing of that name was in the working directory
        // before the test.
        assertTrue(blocked.mkdir());
        try {
            app.tap(row(history, "3102").findViewById(R.id.downloadBt));
            // The viewer is started with ACTION_VIEW once the report is saved.
            Intent viewer = app.waitFor("the PDF viewer", () -> Shadows.shadowOf(home).getNextStartedActivity());
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        } finally {
            // The directory is removed even when the tap or the wait fails, so a later run can
            // make it again.
            blocked.delete();
        }
        // The report is read back from the app's external Downloads folder; it must be a PDF
        // holding the cheque's result line.
        String pdf = new String(Files.readAllBytes(new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CIP_3102.pdf").toPath()));
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Result: Cheque ABCD1EF 0012345: no refusal recorded."));
    }

    /** The form's period (the last six months), Continue and the PIN: the registered inquiry's done screen. */
    private View signed(PrivateActivity home, CIPNewRequestFragment form) {
        // The period runs from six months back to yesterday.
        app.pickDate(home, form.requireView().findViewById(R.id.cip_new_request_start_date), LocalDate.now().minusMonths(6));
        app.pickDate(home, form.requireView().findViewById(R.id.cip_new_request_end_date), LocalDate.now().minusDays(1));
        app.tap(form, R.id.continue_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        // The report date is tomorrow in LocalDate's ISO form, year-month-day.
        assertEquals("Your inquiry no. 3104 was registered; the report is ready on " + LocalDate.now().plusDays(1) + ".",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        return done;
    }

    /** More tab, "CIP requests", then the entry. */
    private <T extends Fragment> T open(PrivateActivity home, int entry, Class<T> page) {
        // The hamburger opens the More menu as a page of its own.
        app.tap(home.findViewById(R.id.action_hamburger));
        View menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView();
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        // The list is scrolled to its last item first, so that a row far down, as the CIP entry's
        // may be, is laid out before it is searched.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.tapText(app.waitFor("the CIP menu", () -> AppDriver.findText(menu, home.getString(R.string.cip_menu_parent))), home.getString(R.string.cip_menu_parent));
        // The CIP entry opens a second-step drawer listing its own entries.
        View sub = app.waitForScreen(NavigationDrawer2Step.class, AppDriver.screen(home)).requireView();
        app.tapText(app.waitFor("the entry", () -> AppDriver.findText(sub, home.getString(entry))), home.getString(entry));
        return app.waitForScreen(page, AppDriver.screen(home));
    }

    /** Touches the filter's "From", then the day in the calendar that opens (its months swiped up until it shows), then OK. */
    private void pickFrom(PrivateActivity home, View filter, LocalDate day) {
        app.tap(filter.findViewById(R.id.generic_filter_dialog_date_start_date_picker).findViewById(R.id.date_picker_selected_date_ll));
        // This calendar sits in the framework fragment manager, not the support one, under the tag
        // startDate.
        DatePickerDialog calendar = app.waitFor("the calendar", () -> (DatePickerDialog) home.getFragmentManager().findFragmentByTag("startDate"));
        View view = app.waitFor("its view", calendar::getView);
        // The months list is the first child of the first child of the calendar's animator view.
        RecyclerView months = (RecyclerView) ((ViewGroup) ((ViewGroup) view.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_animator)).getChildAt(0)).getChildAt(0);
        float[] at = app.waitFor(day + " in the calendar", () -> {
            // Cells are looked for only while the list is idle, since positions measured
            // mid-scroll would move.
            for (int i = 0; i < months.getChildCount() && months.getScrollState() == RecyclerView.SCROLL_STATE_IDLE; i++) {
                float[] cell = cell((MonthView) months.getChildAt(i), months, day);
                if (cell != null) {
                    return cell;
                }
            }
            // No month showed the day, so a drag from 90% to 10% of the list's height moves the
            // months on and the next try looks again.
            app.drag(months, months.getWidth() / 2f, months.getHeight() * 0.9f, months.getHeight() * 0.1f, 0);
            return null;
        });
        // The touch goes to the root view at the window coordinates cell returned.
        AppDriver.touch(view.getRootView(), at[0], at[1]);
        app.tap(view.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // The wait ends once the calendar's fragment is gone.
        app.waitFor("the calendar closed", () -> home.getFragmentManager().findFragmentByTag("startDate") == null);
    }

    /** The centre, in the window, of the day's cell in the month's view when the list shows it there; else null. */
    private static float[] cell(MonthView month, View list, LocalDate day) {
        // MonthView counts months from 0 and LocalDate from 1: March is 2 in the view and 3 in
        // LocalDate.
        if (month.getYear() != day.getYear() || month.getMonth() != day.getMonthValue() - 1) {
            return null;
        }
        int[] at = new int[2];
        int[] top = new int[2];
        month.getLocationInWindow(at);
        list.getLocationInWindow(top);
        float x = 0;
        float y = 0;
        int n = 0;
        // Every pixel of the month is asked for its day, and averaging those of the wanted day
        // gives its cell's centre: a cell over x 100 to 139 and y 40 to 79 gives 119.5, 59.5 in
        // the month's own coordinates.
        for (int j = 0; j < month.getHeight(); j++) {
            for (int i = 0; i < month.getWidth(); i++) {
                if (month.getDayFromLocation(i, j) == day.getDayOfMonth()) {
                    x += i;
                    y += j;
                    n++;
                }
            }
        }
        // Math.max keeps the division defined when no pixel matched; that case is still returned
        // as null below.
        y = at[1] + y / Math.max(n, 1);
        // The centre counts only when its height lies inside the list's visible band in the
        // window; a cell scrolled out of view gives null, so pickFrom drags on.
        return n > 0 && y > top[1] && y < top[1] + list.getHeight() ? new float[]{at[0] + x / n, y} : null;
    }

    /** The history row of that request, scrolled to. */
    private View row(View history, String id) {
        // Only the rows the list has laid out can be searched.
        RecyclerView rows = ((SuperRecyclerView) history.findViewById(R.id.transactions_list)).getRecyclerView();
        // The position sits in an array because the lambda can only capture effectively final
        // locals; it keeps counting across tries.
        int[] next = {0};
        return app.waitFor("request " + id, () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                TextView number = row.findViewById(R.id.idValue_tv);
                if (number != null && id.contentEquals(number.getText())) {
                    return row;
                }
            }
            if (rows.getAdapter() != null) {
                // Each try scrolls one position further and wraps with the modulo: with 4 items
                // the tries go to 0, 1, 2, 3, 0.
                rows.scrollToPosition(next[0]++ % rows.getAdapter().getItemCount());
            }
            return null;
        });
    }

    /** The numbers of the requests the history shows. */
    private static List<String> numbers(View history) {
        RecyclerView rows = ((SuperRecyclerView) history.findViewById(R.id.transactions_list)).getRecyclerView();
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView number = rows.getChildAt(i).findViewById(R.id.idValue_tv);
            // Rows whose number is not shown are left out, so the list holds what the customer
            // sees.
            if (number != null && number.isShown()) {
                numbers.add(number.getText().toString());
            }
        }
        return numbers;
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.statusValue_tv)).getText().toString();
    }
}
