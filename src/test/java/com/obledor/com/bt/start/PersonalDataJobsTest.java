/*
 * Checks the personal-data jobs reached from the profile's security menu: the two update-data
 * entries and the terms, which hand off to the bank's web pages, and the marketing consents
 * screen. Each test signs in, and securityEntries() opens the profile and its security submenu and
 * returns the rows whose text matches a label. Tapping one of these rows either starts a browser
 * page, read back by opened() from the next started activity, or shows the consents fragment. For
 * the pages, the test acts as the browser: post() sends the page's form over HTTP and the reply is
 * checked. Consent check boxes are found by their tag, which is the option code.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.settings.gdpr.GdprFragment;
import com.obledor.com.bt.btprivate.settings.gdpr.GdprSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataJobsTest {

    /**
     * A fresh instance for every test method, since JUnit makes a new test object per test.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * Used by the tests and by the helpers, which all act on screens through it.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void bothUpdateEntriesOpenTheBanksPageWhichKeepsTheChange() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Taken from the app's string resource so the match follows the displayed label.
        String label = home.getString(R.string.menu_update_user_data);
        List<View> entries = securityEntries(home, label, true);
        // Two rows carry the same label; the first leads to the update page and the second to its
        // partner page.
        assertEquals(2, entries.size());

        app.tap(entries.get(0));
        String page = opened();
        // Only the end of the address is checked, so the assertion does not depend on the host or
        // port.
        assertTrue(page, page.endsWith("/pages/update-personal-data"));
        // In the browser: she signs in on the bank's page and sends her new address.
        String saved = post(page, "UserName=ana.popescu&Password=Parola.2024&Address=" + URLEncoder.encode("STR. LALELELOR 7", "UTF-8"));
        // The reply body is checked for the confirmation the stub page returns after the save.
        assertTrue(saved, saved.contains("Your data was saved."));

        app.tap(entries.get(1));
        String partner = opened();
        assertTrue(partner, partner.endsWith("/pages/update-personal-data/partner"));
        // Signing in on the partner page alone returns its form, with the stored data filled in.
        String shown = post(partner, "UserName=ana.popescu&Password=Parola.2024");
        // Matched as an HTML attribute, so the address must be the field's prefilled value, which
        // proves the first post was kept.
        assertTrue(shown, shown.contains("value=\"STR. LALELELOR 7\""));
    }

    @Test
    public void theMarketingConsentsChangedAreShownAgain() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Starts from the dashboard; the later call passes false because Back leaves the security
        // menu already showing.
        GdprFragment consents = openConsents(home, true);
        // Only EMAIL is checked at first, as the next test shows, so after this tap EMAIL and SMS
        // are sent.
        app.tap(option(consents, "SMS"));
        app.tap(consents, R.id.confirm_btn);
        GdprSuccessFragment done = app.waitForScreen(GdprSuccessFragment.class, () -> content(home));
        // The success screen must show exactly one text, the success string.
        assertEquals(List.of(home.getString(R.string.gdpr_save_success)), AppDriver.texts(done.requireView()));

        // Back leads to the profile's security menu.
        home.onBackPressed();
        GdprFragment again = openConsents(home, false);
        assertTrue(option(again, "EMAIL").isChecked());
        assertTrue(option(again, "SMS").isChecked());
        assertFalse(option(again, "PHONE").isChecked());
    }

    @Test
    public void consentsWithNoOptionLeftAreNotSent() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        GdprFragment consents = openConsents(home, true);
        // Unticking EMAIL, the only option checked at first, leaves none, so confirm shows the
        // at-least-one error and sends nothing.
        app.tap(option(consents, "EMAIL"));
        app.tap(consents, R.id.confirm_btn);
        assertEquals(home.getString(R.string.gdpr_error_select_at_least_one_option), app.waitForTopAlert(home)[1]);
    }

    @Test
    public void theTermsOpenInTheBrowser() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tap(securityEntries(home, home.getString(R.string.menu_terms_and_conditions), true).get(0));
        String page = opened();
        assertTrue(page, page.endsWith("/pages/terms"));
        // A plain GET, as a browser would make; the page is read fully and decoded as UTF-8.
        try (InputStream in = new URL(page).openStream()) {
            String terms = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(terms, terms.contains("General terms, version 4"));
        }
    }

    /** The rows of the security menu with that label: from the dashboard (profile picture, Security) or already shown. */
    private List<View> securityEntries(PrivateActivity home, String label, boolean fromDashboard) {
        if (fromDashboard) {
            // Only when starting from the dashboard are the profile picture and Security tapped;
            // otherwise the profile page must already show its submenu.
            app.tap(home.findViewById(R.id.dashboard_profile_picture_iv));
        }
        ViewProfileFragment profile = app.waitForScreen(ViewProfileFragment.class, () -> content(home));
        if (fromDashboard) {
            app.tap(profile, R.id.securityCl);
        }
        RecyclerView menu = app.waitFor("the security menu", () -> {
            // The submenu is a child fragment of the profile, hosted in chooser_frame.
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            // The list counts only once the submenu is resumed and has attached rows; otherwise
            // the lambda yields null and the wait goes on.
            RecyclerView list = f instanceof ProfileSubMenu && f.isResumed() ? f.requireView().findViewById(R.id.menuRv) : null;
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // A row outside the viewport has no view holder, so each position is scrolled to and
            // waited for before it is searched.
            menu.scrollToPosition(i);
            int position = i;
            View text = AppDriver.findText(app.waitFor("entry " + i, () -> menu.findViewHolderForAdapterPosition(position)).itemView, label);
            // The matching text view is not the clickable one, so the walk climbs to its first
            // clickable ancestor, the view a tap must reach.
            while (text != null && !text.isClickable()) {
                text = (View) text.getParent();
            }
            // Rows without the label are skipped, so the result holds only matching rows, in
            // adapter order.
            if (text != null) {
                rows.add(text);
            }
        }
        return rows;
    }

    private GdprFragment openConsents(PrivateActivity home, boolean fromDashboard) {
        app.tap(securityEntries(home, home.getString(R.string.menu_marketing_agreement), fromDashboard).get(0));
        GdprFragment consents = app.waitForScreen(GdprFragment.class, () -> content(home));
        // The option boxes appear after the fragment; the PHONE box is waited for as the sign that
        // they are in place.
        app.waitFor("the options", () -> consents.requireView().findViewWithTag("PHONE"));
        return consents;
    }

    /** The check box of the consent option with that code. */
    private static CompoundButton option(GdprFragment consents, String code) {
        // findViewWithTag gives null for an unknown code, and the result is cast to
        // CompoundButton, so the tag must sit on a check box.
        return consents.requireView().findViewWithTag(code);
    }

    /** The address of the page the app opened in the browser. */
    private String opened() {
        Application application = ApplicationProvider.getApplicationContext();
        // Robolectric records the activities started from the application; getNextStartedActivity
        // removes and returns the oldest one, or null, so each call takes one opened page.
        Intent intent = app.waitFor("a page opened", () -> shadowOf(application).getNextStartedActivity());
        // ACTION_VIEW on a URL is what hands the page to the browser.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** The browser sends the page's form. */
    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // With output enabled, HttpURLConnection sends the body as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed form post fails the test instead
        // of returning an error page.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Fragment content(PrivateActivity home) {
        // The fragment now in content_frame, or null; the lambdas given to waitForScreen poll this
        // until the expected class is there.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
