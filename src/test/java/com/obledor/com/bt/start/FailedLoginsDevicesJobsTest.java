/*
 * Robolectric tests for the profile's Security pages, driven through AppDriver against StubBank:
 * the failed logins list with its platform filter and detail screen, and the device management
 * list. The security helper walks from the profile picture to Security and then to an entry by its
 * label. failedLogins and devices build on it, and they return their RecyclerView only once it has
 * an adapter, at least one child and no layout pending. row scrolls to a position and waits for
 * its view holder, and dateHour reads a row's date text. remove opens a device's row, taps its
 * delete button and confirms in the AlertView.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.failedlogins.FailedLoginsDetailsActivity;
import com.obledor.com.bt.btprivate.failedlogins.FailedLoginsListFragment;
import com.obledor.com.bt.btprivate.security.DeviceManagementFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.SingleSelectionPickerDialog;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginUserPageFragment;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile's Security pages (stubs/server SecurityApi): the failed logins (the seed's
 * FailedLogins of ana.popescu and the wrong password LoginApi records), one's details e-mailed and
 * saved as a PDF; the devices registered to the user (the seed's Devices and this device), one
 * removed, and the device in use, which the bank does not remove.
 */
@RunWith(RobolectricTestRunner.class)
public class FailedLoginsDevicesJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void aWrongPasswordShowsFirstAmongTheFailedLogins() throws Exception {
        // The test starts at the login screen instead of using signIn, so that a wrong password
        // can be entered before the real sign-in.
        Login3Activity login = app.start();
        LoginUserPageFragment userPage = app.waitForScreen(LoginUserPageFragment.class, () -> AppDriver.loginStep(login));
        app.type(userPage, R.id.userIdTv, "ana.popescu");
        // This password differs from the one used below, so the attempt fails and becomes today's
        // entry among the failed logins.
        app.type(userPage, R.id.passwordOrTokenTv, "Parola.2023");
        app.tap(userPage, R.id.nextBt);
        // Waiting for the failure's top alert makes sure the rejected attempt is finished before
        // the second sign-in starts.
        app.waitForTopAlert(login);
        PrivateActivity home = app.signIn(login, "ana.popescu", "Parola.2024", null);
        List<String> days = new ArrayList<>();
        // These are the expected dates, newest first: today for the wrong password above, then 2,
        // 9 and 21 days ago, each formatted dd.MM.yyyy as the rows show them.
        for (int ago : new int[]{0, 2, 9, 21}) {
            days.add(LocalDate.now().minusDays(ago).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        }
        RecyclerView list = failedLogins(home);
        List<String> shown = new ArrayList<>();
        // The loop walks adapter positions rather than child views, and row() scrolls each one
        // into view, since a position off screen has no view holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // substring(0, 10) keeps the ten characters of dd.MM.yyyy and drops the " - HH:mm"
            // part.
            shown.add(dateHour(row(list, i)).substring(0, 10));
        }
        assertEquals(days, shown);
        // A message about the filters applied shows above the list before any filter is chosen.
        assertTrue(AppDriver.onScreen(home.findViewById(R.id.filters_message_tv)));
        app.press(home.findViewById(R.id.open_filters));
        View filter = app.page(home, GenericFilterDialog.class);

        // The platform, the filter's row after the dates: the failed logins in internet banking alone show.
        app.tapText(filter, home.getString(R.string.failed_logins_filter_platform));
        app.tapText(app.page(home, SingleSelectionPickerDialog.class), "Internet banking");
        app.tap(filter.findViewById(R.id.generic_filter_dialog_apply_bt));
        // The internet banking entries are expected to be the ones from 2 and 21 days ago, which
        // are positions 1 and 3 of days.
        List<String> web = List.of(days.get(1), days.get(3));
        List<String> onScreen = new ArrayList<>();
        // The list is rebuilt on every poll and counts only children that AppDriver.onScreen
        // accepts, so rows the filter hides are left out.
        app.waitFor("the internet banking's failed logins", () -> {
            onScreen.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.onScreen(list.getChildAt(i))) {
                    onScreen.add(dateHour(list.getChildAt(i)).substring(0, 10));
                }
            }
            return web.equals(onScreen);
        });
    }

    @Test
    public void aFailedLoginsDetailsAreEmailedAndSavedAsPdf() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        String day = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        View row = row(failedLogins(home), 0);
        // Without this test's own wrong password, the newest row is the one from two days ago, at
        // 22:14.
        assertEquals(day + " - 22:14", dateHour(row));
        app.tap(row);
        FailedLoginsDetailsActivity details = app.follow(FailedLoginsDetailsActivity.class);
        // The details load after the screen opens, so the test waits for the IP address before it
        // checks the reason.
        app.waitFor("the IP address", () -> AppDriver.findText(details.findViewById(R.id.content_frame), "203.0.113.41"));
        assertNotNull(AppDriver.findText(details.findViewById(R.id.content_frame), "Wrong password"));

        View dialog = app.emailPrompt(details);
        ((FloatLabelEditText) dialog.findViewById(R.id.generic_input_dialog_et)).getEditText().setText("ana.popescu@example.com");
        app.tap(dialog.findViewById(R.id.generic_dialog_confirm_btn));
        // Element 1 of what waitForTopAlert returns is the message text compared here.
        assertEquals("The details of the failed login were sent to ana.popescu@example.com.", app.waitForTopAlert(details)[1]);

        // The PDF option is chosen by its place, the second child of options_ll, so changing the
        // order of the options would make this tap choose another option.
        app.tap(((ViewGroup) details.findViewById(R.id.options_ll)).getChildAt(1));
        // Robolectric records the activities that are started instead of launching them;
        // getNextStartedActivity gives null until one is recorded, and waitFor polls for that.
        Intent viewer = app.waitFor("the PDF viewer", () -> shadowOf(details).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().getPath().endsWith(".pdf"));
    }

    @Test
    public void theDevicesRegisteredToMeAreListed() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView devices = devices(home);
        assertNotNull(AppDriver.findText(devices, "Samsung SM-G991B"));
        assertNotNull(AppDriver.findText(devices, "iPad Air"));
        // The device running the test must also be listed, by the name that
        // DeviceIdentificationUtils reports.
        assertNotNull(AppDriver.findText(devices, DeviceIdentificationUtils.getDeviceName()));
        assertNull(AppDriver.findText(devices, "Huawei P20"));
    }

    @Test
    public void aRemovedDeviceIsGoneFromTheList() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView devices = devices(home);
        remove(home, devices, "iPad Air");
        assertEquals(home.getString(R.string.device_management_success), app.waitForTopAlert(home)[1]);
        // The child count and the removed name's absence are polled together, since the list
        // refreshes after the success alert; exactly two rows must remain.
        app.waitFor("the list without it", () -> devices.getChildCount() == 2 && AppDriver.findText(devices, "iPad Air") == null);
    }

    @Test
    public void theDeviceInUseIsNotRemoved() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        remove(home, devices(home), DeviceIdentificationUtils.getDeviceName());
        assertEquals("You cannot remove the device you are signed in with.", app.waitForTopAlert(home)[1]);
    }

    /** Profile, Security, then the entry with that label. */
    private void security(PrivateActivity home, int label) {
        app.tap(home.findViewById(R.id.dashboard_profile_picture_iv));
        ViewProfileFragment profile = app.waitForScreen(ViewProfileFragment.class, AppDriver.screen(home));
        app.tap(profile, R.id.securityCl);
        app.tapText(app.waitFor("the security menu", () -> {
            // The sub-menu is a ProfileSubMenu placed in the profile's child chooser_frame; the
            // lambda returns its view only once the fragment is resumed.
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            return f instanceof ProfileSubMenu && f.isResumed() ? f.requireView() : null;
        }), home.getString(label));
    }

    /** The failed logins' list, once its first page shows. */
    private RecyclerView failedLogins(PrivateActivity home) {
        security(home, R.string.failed_logins_title);
        app.waitForScreen(FailedLoginsListFragment.class, AppDriver.screen(home));
        // SuperRecyclerView wraps the RecyclerView that holds the rows, which getRecyclerView
        // returns.
        RecyclerView list = ((SuperRecyclerView) home.findViewById(R.id.transactions_list)).getRecyclerView();
        app.waitFor("the failed logins", () -> list.getAdapter() != null && list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    /** The row at that position, scrolled to as the customer does. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only asks for a layout, so the holder is read once no layout is
        // pending; findViewHolderForAdapterPosition gives null for a position that is not laid
        // out.
        return app.waitFor("row " + position, () -> list.isLayoutRequested() || list.findViewHolderForAdapterPosition(position) == null
                ? null : list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The date and hour the row shows. */
    private static String dateHour(View row) {
        return ((TextView) row.findViewById(R.id.operation_date_hour_tv)).getText().toString();
    }

    /** Security's device management: its list, once it shows. */
    private RecyclerView devices(PrivateActivity home) {
        security(home, R.string.menu_device_management);
        View screen = app.waitForScreen(DeviceManagementFragment.class, AppDriver.screen(home)).requireView();
        RecyclerView list = screen.findViewById(R.id.device_list_rv);
        app.waitFor("the devices", () -> list.getAdapter() != null && list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    /** Opens the device's row, taps its delete button and confirms. */
    private void remove(PrivateActivity home, RecyclerView devices, String name) {
        // Tapping the name opens the row; the delete button shows only after that, so the test
        // waits for it below.
        app.tapText(devices, name);
        View row = AppDriver.findText(devices, name);
        // findText returns the text view itself; climbing parents until the direct child of the
        // list gives the whole row, where the delete button sits.
        while (row.getParent() != devices) {
            row = (View) row.getParent();
        }
        // row was reassigned in the loop, so it is copied into an effectively final local that the
        // lambda can capture.
        View open = row;
        app.waitFor("its delete button", () -> open.findViewById(R.id.device_delete_btn).isShown());
        app.tap(open.findViewById(R.id.device_delete_btn));
        app.tapText(app.waitFor("the confirmation", () -> {
            // The confirmation is the fragment registered under AlertView.TAG; its view is null
            // until it is created, which keeps waitFor polling.
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
            return f != null ? f.getView() : null;
        }), home.getString(R.string.device_management_delete_alert_confirm));
    }
}
