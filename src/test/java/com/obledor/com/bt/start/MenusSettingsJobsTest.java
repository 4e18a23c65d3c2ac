package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.UnderDevelopmentFragment;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

import com.google.android.gms.maps.internal.CreatorImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The private area's menus and settings (stubs/server SettingsApi): every entry of the tabs'
 * menus, the profile's sub-menus and the quick actions opens its page; the app language; turning
 * fingerprint sign-in on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusSettingsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void eachMenuEntryOpensItsPage() throws Exception {
        // The device has Google Play services' maps module (the branches' map).
        CreatorImpl.install();
        // The company's profile: its menus hold the company's entries too.
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        List<String> refused = new ArrayList<>();
        for (int tab : new int[]{R.id.action_cards, R.id.action_payments, R.id.action_accounts, R.id.action_hamburger}) {
            walk(home, () -> {
                home.findViewById(tab).performClick();
                return list(app.waitForScreen(MoreMenuFragment.class, () -> content(home)), R.id.recyclerView);
            }, refused);
        }
        walk(home, () -> profileMenu(home, R.id.securityCl), refused);
        walk(home, () -> profileMenu(home, R.id.customizeCl), refused);
        walk(home, () -> {
            dashboard(home).requireView().findViewById(R.id.floatingActionButton).performClick();
            return list(app.waitFor("the quick actions", () -> shown(home.getSupportFragmentManager(), FabMenuDialog.class)), R.id.listMenu);
        }, refused);
        assertEquals(List.of(), refused);
    }

    /**
     * Taps each entry of the menu that {@code open} shows (an entry with a sub-menu: each of its
     * entries) and notes what it opened; an entry refused as not available or not built yet goes
     * into {@code refused}.
     */
    private void walk(PrivateActivity home, Supplier<RecyclerView> open, List<String> refused) {
        int entries = open.get().getAdapter().getItemCount();
        for (int i = 0; i < entries; i++) {
            int position = i;
            Supplier<View> row = () -> {
                RecyclerView list = open.get();
                list.scrollToPosition(position);
                return app.waitFor("entry " + position, () -> {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                    return holder == null ? null : holder.itemView;
                });
            };
            View entry = row.get();
            String label = ((TextView) entry.findViewById(R.id.menu_option_tv)).getText().toString();
            Fragment before = content(home);
            entry.findViewById(R.id.menu_option_cl).performClick();
            String page = opened(home, before);
            System.out.println("[app] menu entry \"" + label + "\" opens " + page);
            if (page.equals(NavigationDrawer2Step.class.getSimpleName())) {
                walk(home, () -> {
                    row.get().findViewById(R.id.menu_option_cl).performClick();
                    return list(app.waitForScreen(NavigationDrawer2Step.class, () -> content(home)), R.id.recyclerView);
                }, refused);
            } else if (page.equals(UnderDevelopmentFragment.class.getSimpleName())
                    || page.contains(home.getString(R.string.error_operation_not_available))) {
                refused.add(label + ": " + page);
            }
        }
    }

    /**
     * What the tapped entry opened: the page in the content frame (after it had time to check
     * what the session allows), another activity, or the alert it showed.
     */
    private String opened(PrivateActivity home, Fragment before) {
        Application application = ApplicationProvider.getApplicationContext();
        app.waitFor("the entry's page", () -> content(home) != before || shadowOf(home).peekNextStartedActivity() != null
                || shadowOf(application).peekNextStartedActivity() != null || alert(home) != null);
        long end = System.currentTimeMillis() + 1500;
        app.waitFor("the page's checks", () -> System.currentTimeMillis() > end);
        View alert = alert(home);
        if (alert != null) {
            String message = ((TextView) alert.findViewById(R.id.message_tv)).getText().toString();
            alert.findViewById(R.id.first_button).performClick();
            return "alert \"" + message + "\"";
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        started = started != null ? started : shadowOf(application).getNextStartedActivity();
        if (started != null) {
            return "activity " + (started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction() + " " + started.getDataString());
        }
        return content(home).getClass().getSimpleName();
    }

    /** Opens the profile page from the dashboard's picture, then its sub-menu of that row. */
    private RecyclerView profileMenu(PrivateActivity home, int rowId) {
        dashboard(home).requireView().findViewById(R.id.dashboard_profile_picture_iv).performClick();
        ViewProfileFragment profile = app.waitForScreen(ViewProfileFragment.class, () -> content(home));
        app.tap(profile, rowId);
        return app.waitFor("the sub-menu", () -> {
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            return f instanceof ProfileSubMenu && f.isResumed() ? list(f, R.id.menuRv) : null;
        });
    }

    private DashboardFragmentPhone dashboard(PrivateActivity home) {
        home.findViewById(R.id.action_home).performClick();
        return app.waitForScreen(DashboardFragmentPhone.class, () -> content(home));
    }

    private RecyclerView list(Fragment screen, int listId) {
        RecyclerView list = screen.requireView().findViewById(listId);
        return app.waitFor("the entries", () -> list.getChildCount() > 0 ? list : null);
    }

    private static Fragment shown(FragmentManager manager, Class<? extends DialogFragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return f;
            }
        }
        return null;
    }

    private static View alert(PrivateActivity home) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
        return f instanceof AlertView && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                ? f.getView() : null;
    }

    private static Fragment content(PrivateActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
