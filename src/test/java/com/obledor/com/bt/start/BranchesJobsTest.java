/*
 * Drives the Contact us pages through AppDriver, before sign-in from Login3Activity and after it
 * from PrivateActivity, and checks what they show and which intents they start. Each test reaches
 * its page with open, which taps a bottom bar tab and a menu entry and then waits for the page's
 * fragment in the fragment manager. Branch tests then go through showList, search and details in
 * that order, since the list must be showing before its search field and rows are used. Map tests
 * call CreatorImpl.install before the app starts so that markers can be found as text inside the
 * map container.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.internal.CreatorImpl;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.branches.views.BranchesDetailsFragment;
import com.obledor.com.bt.btprivate.branches.views.BranchesFragmentImpl;
import com.obledor.com.bt.btprivate.contacts.ContactsUsFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Contact us pages, before sign-in (public Contact us tab) and after (private Contact us tab):
 * the bank's contact details, its branches and ATMs on the map and in the list with its search,
 * and one branch's details, from the stub bank's seed (ContactDetails, Branches). The device has
 * Google Play services' maps module: here its stand-in, which shows each marker as a row.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchesJobsTest {

    /**
     * JUnit makes a new test instance for each test method, so this rule and the driver below are
     * fresh in every test.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * The one driver that all helpers below use for taps, typing and waits.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void contactDetailsShowTheBanksPhonesAndDialOne() throws Exception {
        Login3Activity login = app.start();
        View page = open(login, R.id.action_contact_us, R.string.menu_contact_details, ContactsUsFragment.class);
        // The e-mail appearing shows the contact details have loaded; tapping the phone before
        // then could find no such text.
        app.waitFor("the e-mail", () -> AppDriver.findText(page, "contact@stub-bank.example"));
        app.tapText(page, "0800 555 010");
        // Robolectric records started activities instead of launching them, so the dial intent is
        // read back here; the spaces in the number appear as %20 in the tel: URI.
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800%20555%20010", dial.getDataString());
    }

    @Test
    public void branchesShowOnTheMapAndInTheListWhichTheSearchNarrows() throws Exception {
        // Installed before start, so it is in place when the branches page builds its map.
        CreatorImpl.install();
        Login3Activity login = app.start();
        View page = open(login, R.id.action_contact_us, R.string.menu_ContactUs_Branchs_android, BranchesFragmentImpl.class);
        View map = page.findViewById(R.id.map_container);
        // Waiting for a mapped ATM first means the following null check can't pass only because
        // the map has not loaded yet.
        app.waitFor("the ATM on the map", () -> AppDriver.findText(map, "ATM Piata Victoriei"));
        // Not on the map yet: the bank gives it no coordinates.
        assertNull(AppDriver.findText(map, "ATM Livada Postei"));

        SuperRecyclerView list = showList(login);
        app.waitFor("Cluj Centru in the list", () -> AppDriver.findText(list, "Cluj Centru"));
        // The full list's count is taken before searching, so the later count of 2 shows the
        // search narrowed the list.
        assertEquals(6, list.getAdapter().getItemCount());
        // The lower-case "cluj" still has to match both Cluj rows.
        search(login, "cluj");
        app.waitFor("only Cluj's two", () -> list.getAdapter().getItemCount() == 2);
        app.waitFor("Cluj Marasti", () -> AppDriver.findText(list, "Cluj Marasti"));

        // A search that finds nothing: the list gives way to its message.
        search(login, "Constanta");
        // Looked for in the whole page rather than the list, because the list gives way to this
        // message.
        app.waitFor("no branches", () -> AppDriver.findText(page, login.getString(R.string.branches_no_branches)));
    }

    @Test
    public void aBranchsDetailsShowItsAddressAndWriteToIt() throws Exception {
        CreatorImpl.install();
        Login3Activity login = app.start();
        open(login, R.id.action_contact_us, R.string.menu_ContactUs_Branchs_android, BranchesFragmentImpl.class);
        // Searching "Unirii" first narrows the list, so the row to tap can be found by its text.
        View details = details(login, "Unirii", "Bucuresti Unirii");
        app.waitFor("the address", () -> AppDriver.findText(details, "Bd. Unirii 15"));
        app.waitFor("the phone", () -> AppDriver.findText(details, "021 555 0103"));
        app.tapText(details, login.getString(R.string.branches_email));
        // The mail intent is wrapped: the started intent carries it in EXTRA_INTENT, as a chooser
        // intent does, and the address is the first entry of EXTRA_EMAIL.
        Intent mail = shadowOf(login).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("unirii@stub-bank.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void signedInTheContactUsTabShowsTheBanksContactDetails() throws Exception {
        // Once signed in, the Contact us entries are reached from the action_cards tab, not from
        // action_contact_us.
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View page = open(home, R.id.action_cards, R.string.menu_contact_details, ContactsUsFragment.class);
        app.waitFor("the phone", () -> AppDriver.findText(page, "+40 264 555 020"));
        app.waitFor("the e-mail", () -> AppDriver.findText(page, "contact@stub-bank.example"));
        // Tapping the web address starts an activity whose data is that same URL.
        app.tapText(page, "https://stub-bank.example");
        assertEquals("https://stub-bank.example", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedInTheContactUsTabFindsBranches() throws Exception {
        CreatorImpl.install();
        // A second customer, to show the branch pages don't depend on which customer is signed in.
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View page = open(home, R.id.action_cards, R.string.menu_ContactUs_Branchs_android, BranchesFragmentImpl.class);
        app.waitFor("Iasi on the map", () -> AppDriver.findText(page.findViewById(R.id.map_container), "Iasi Copou"));
        SuperRecyclerView list = showList(home);
        search(home, "bucuresti");
        // "bucuresti" should leave exactly two rows.
        app.waitFor("Bucharest's two", () -> list.getAdapter().getItemCount() == 2);
        app.waitFor("its branch", () -> AppDriver.findText(list, "Bucuresti Unirii"));
    }

    @Test
    public void signedInTheBranchesPagesTabsShowTheirIcons() throws Exception {
        CreatorImpl.install();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View page = open(home, R.id.action_cards, R.string.menu_ContactUs_Branchs_android, BranchesFragmentImpl.class);
        // The map and list tabs: each shows its icon above its title.
        ViewGroup tabs = app.waitFor("the map and list tabs", () -> {
            ViewGroup row = page.findViewById(R.id.fragment_tab_controller_phone_ll);
            return row != null && row.getChildCount() == 2 ? row : null;
        });
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(View.VISIBLE, tabs.getChildAt(i).findViewById(R.id.tab_fragment_iv).getVisibility());
        }
    }

    @Test
    public void signedInABranchsDetailsShowItsAddressAndGiveDirections() throws Exception {
        CreatorImpl.install();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        open(home, R.id.action_cards, R.string.menu_ContactUs_Branchs_android, BranchesFragmentImpl.class);
        View details = details(home, "Iasi", "Iasi Copou");
        app.waitFor("the address", () -> AppDriver.findText(details, "Bd. Carol I 8"));
        app.tapText(details, home.getString(R.string.branches_directions));
        Intent directions = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The geo URI carries the branch's coordinates to four decimals and its address as the
        // query, with spaces as '+'.
        assertEquals("geo:47.1750,27.5720?q=Bd.+Carol+I+8,Iasi", directions.getDataString());
    }

    /** Taps a bottom bar tab, then the entry of its Contact us menu; returns the page's view. */
    private View open(FragmentActivity activity, int tab, int entry, Class<? extends Fragment> page) {
        // The tab is tapped by id; the entry is found by its visible text across the whole decor
        // view, not just the content frame.
        app.tap(activity.findViewById(tab));
        app.tapText(activity.getWindow().getDecorView(), activity.getString(entry));
        // requireView throws if the fragment found has no view yet.
        return app.waitForScreen(page, () -> shown(activity, page)).requireView();
    }

    /** On the branches page: searches, taps the branch in the list; returns the details' view. */
    private View details(FragmentActivity activity, String search, String branch) {
        SuperRecyclerView list = showList(activity);
        search(activity, search);
        app.tapText(list, branch);
        return app.waitForScreen(BranchesDetailsFragment.class, () -> shown(activity, BranchesDetailsFragment.class)).requireView();
    }

    /** The last added fragment of that class, or null. */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> page) {
        // reduce keeping b picks the last match in getFragments' order, so the newest page wins if
        // two are present; orElse gives null when none is.
        return activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).reduce((a, b) -> b).orElse(null);
    }

    /** Switches the branches page to its list (the toggle is the public page's own, else the toolbar's). */
    private SuperRecyclerView showList(FragmentActivity activity) {
        // content_frame is searched first, so the public page's own toggle wins over the toolbar's
        // toggle of the same id; the activity-wide lookup is the fallback.
        View toggle = activity.findViewById(R.id.content_frame).findViewById(R.id.toolbar_list_ll);
        app.tap((toggle != null ? toggle : activity.findViewById(R.id.toolbar_list_ll)));
        return activity.findViewById(R.id.listview_branches);
    }

    /**
     * Only the text is set and no key or submit is sent, so the page has to filter as the text
     * changes.
     */
    private static void search(FragmentActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.searchAutocompleteView)).setText(text);
    }
}
