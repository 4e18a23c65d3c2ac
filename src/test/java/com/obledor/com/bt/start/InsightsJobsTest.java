/*
 * Drives the signed-in app in Robolectric against the stub bank, with the test playing the part of
 * the insights page's script. Each test finds a shown TalviraWebView and calls the Java object the
 * app registered on it under "TalviraAndroid". It then reads the reply that the app loads back
 * into the page as a handleServerResponse call. ask gives each request a fresh id from the
 * requests counter, waits until the page's last loaded URL carries that id, and Base64-decodes the
 * first argument into JSON. Ratings and feedback are checked both through the page and in the stub
 * server's stored customer record.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.talvira.TalviraConfigFragment;
import com.obledor.com.bt.talvira.TalviraInboxFragment;
import com.obledor.com.bt.talvira.TalviraStoryFragment;
import com.talvira.module.BridgeServices.TalviraWebViewInterface;
import com.talvira.module.Views.TalviraWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubbank.StubBankServer;

/**
 * Personal insights (stubs/server InsightsApi): the dashboard's insights widget, the insights
 * inbox, one insight's story with its rating and feedback, and the insights switch. The widget is
 * a web page the app hosts; the tests stand in for its script: they ask the app's bridge for data
 * as the page does and read what the app hands back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsJobsTest {

    /**
     * Matches the call the app loads into the page: group 1 is the Base64 answer and group 2 the
     * id of the request it answers. Each character class stops at the first quote, so neither
     * argument can contain one.
     */
    private static final Pattern ANSWER = Pattern.compile("handleServerResponse\\('([^']*)','([^']*)'\\)");

    @Rule
    public final StubBank bank = new StubBank();

    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own driver
     * and its requests count starts again at zero.
     */
    private final AppDriver app = new AppDriver();
    /**
     * The counter behind the ids that ask sends. Only ask increments it, giving "request1",
     * "request2" and so on in call order.
     */
    private int requests;

    @Test
    public void theDashboardShowsTheCustomersInsights() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        // The ctxId goes along as the page would send it. The answer's insights array feeds
        // teasers, and the unread count sits beside it at the top level.
        JSONObject answer = ask(widget(home.findViewById(R.id.dashboard_talvira)), "{\"type\":\"getInsights\",\"ctxId\":\"dashboard\"}");
        // Each expected string is a teaser's block 1 and block 2 joined by ": ", in the order the
        // answer lists the insights.
        assertEquals(List.of("Spending in the last 30 days: You spent 1,240.30 RON in 3 payments.",
                "Where your money went: Most of it went to STUB BANK: 780.00 RON.",
                "Money in: You received 6,306.10 RON in the last 30 days."), teasers(answer));
        assertEquals(2, answer.getInt("numberOfUnreadInsights"));
    }

    @Test
    public void theInboxShowsWhichInsightsAreRead() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        JSONObject answer = ask(inbox(home), "{\"type\":\"getInboxInsights\"}");
        JSONArray insights = answer.getJSONArray("insights");
        assertEquals(3, insights.length());
        assertEquals("unread", insights.getJSONObject(0).getString("status"));
        assertEquals("read", insights.getJSONObject(2).getString("status"));
    }

    @Test
    public void aStoryOpensFromTheDashboardAndKeepsItsRatingAndFeedback() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        TalviraWebViewInterface dashboard = bridge(widget(home.findViewById(R.id.dashboard_talvira)));
        // A teaserClick event through the bridge, as the widget sends when a teaser is tapped, is
        // what opens the story screen for that insight id.
        dashboard.talviraEvent("{\"data\":{\"eventType\":\"teaserClick\",\"insightId\":\"spending-30d\"}}");
        TalviraStoryFragment story = app.waitForScreen(TalviraStoryFragment.class, AppDriver.screen(home));
        TalviraWebView page = widget(story.requireView().findViewById(R.id.talvira_story_container));
        JSONObject insight = ask(page, "{\"type\":\"getInsightDetails\",\"insightId\":\"spending-30d\"}").getJSONObject("insight");
        // The details are fetched only after the story screen is open, and by then they report the
        // insight as read.
        assertEquals("read", insight.getString("status"));
        assertTrue(insight.getJSONArray("storyBlocks").toString().contains("Gas bill (ENGIE ROMANIA SA): 160.30 RON"));

        // Sent with a fixed id and not through ask, because nothing here waits for the page's
        // answer; the wait below is on the stub server's record instead.
        bridge(page).sendRequestToPServer("{\"type\":\"updateInsightRating\",\"id\":\"spending-30d\",\"rating\":5}", "rate");
        // kept polls the server's stored Ratings for the insight, so the feedback request and the
        // read-back run only after the rating has been stored.
        app.waitFor("the rating kept", () -> kept("Ratings"));
        bridge(page).sendRequestToPServer("{\"type\":\"updateInsightFeedback\",\"id\":\"spending-30d\",\"feedback\":\"Very clear\"}", "say");
        app.waitFor("the feedback kept", () -> kept("Feedback"));
        // One getInsightRating answer carries both values, which shows that the feedback write
        // left the rating in place.
        JSONObject rating = ask(page, "{\"type\":\"getInsightRating\",\"id\":\"spending-30d\"}");
        assertEquals(5, rating.getInt("rating"));
        assertEquals("Very clear", rating.getString("feedback"));
    }

    @Test
    public void insightsOffShowTheDisabledCardAndComeBackOnceSwitchedOn() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View card = home.findViewById(R.id.dashboard_talvira);
        // Polls until the settings button exists and is on screen. isShown also requires every
        // ancestor to be visible, so a button inside a hidden card does not count.
        Button settings = app.waitFor("the disabled card", () -> {
            View b = card.findViewById(R.id.talviraDisabledBt);
            return b != null && b.isShown() ? (Button) b : null;
        });
        assertEquals(home.getString(R.string.talvira_disabled_text), AppDriver.findText(card, home.getString(R.string.talvira_disabled_text)).getText().toString());
        app.tap(settings);
        TalviraConfigFragment config = app.waitForScreen(TalviraConfigFragment.class, AppDriver.screen(home));
        app.waitFor("the switch's title", () -> AppDriver.findText(config.requireView(), "Insights about your spending and income"));
        app.tap(config, R.id.talviraSwitch);
        app.tap(config, R.id.talviraSaveBt);
        // The saved-changes text is compared with element 1 of what waitForTopAlert returns.
        assertEquals(home.getString(R.string.talvira_changes_saved), app.waitForTopAlert(home)[1]);

        app.tap(home.findViewById(R.id.action_home));
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        // The card is looked up again after returning to the dashboard, so the checks below read
        // the views now on screen and not the earlier reference.
        View again = home.findViewById(R.id.dashboard_talvira);
        // Sent without a ctxId; with insights switched on, the widget answers with all three
        // insights.
        JSONObject answer = ask(widget(again), "{\"type\":\"getInsights\"}");
        assertEquals(3, answer.getJSONArray("insights").length());
        // The disabled card's view still exists under the card but is no longer shown.
        assertFalse(again.findViewById(R.id.talviraDisabledCv).isShown());
    }

    @Test
    public void theDashboardShowsOneWidgetAfterThePageReportsAnError() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View card = home.findViewById(R.id.dashboard_talvira);
        TalviraWebView first = widget(card);
        // An errorOccured reporting event makes the app load the widget again. The wait holds
        // until a shown widget other than the first one appears under the card.
        bridge(first).talviraEvent("{\"data\":{\"eventType\":\"reporting\",\"eventId\":\"errorOccured\"}}");
        app.waitFor("the widget loaded again", () -> widgets(card).stream().anyMatch(w -> w != first));
        // Only shown widgets are counted, so the card holds exactly one: the old page is not left
        // visible beside the new one.
        assertEquals(1, widgets(card).size());
    }

    /** Products tab, "Talvira inbox": the inbox's widget. */
    private TalviraWebView inbox(PrivateActivity home) {
        // Opens the Products tab's menu. The inbox row may not be bound yet, so the loop below
        // scrolls one position at a time until the row's text is found or the positions run out.
        app.tap(home.findViewById(R.id.action_accounts));
        RecyclerView menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.recyclerView);
        String row = home.getString(R.string.menu_talvira_inbox);
        app.waitFor("the menu's rows", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // findText is checked before each scroll, so nothing scrolls when the row is already in
        // view.
        for (int i = 0; AppDriver.findText(menu, row) == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            app.waitFor("the row", () -> true);
        }
        app.tapText(menu, row);
        TalviraInboxFragment inbox = app.waitForScreen(TalviraInboxFragment.class, AppDriver.screen(home));
        return widget(inbox.requireView().findViewById(R.id.ui_container));
    }

    /** The widget's web page, once the app has built it under {@code root}. */
    private TalviraWebView widget(View root) {
        // The app builds the WebView after the screen appears. find returns null until a widget is
        // shown, and waitFor keeps polling while it gets null.
        return app.waitFor("the insights widget", () -> find(root));
    }

    private static TalviraWebView find(View view) {
        List<TalviraWebView> shown = widgets(view);
        // When several widgets are shown, the first one in depth-first child order is taken.
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** Every widget shown under {@code view}. */
    private static List<TalviraWebView> widgets(View view) {
        List<TalviraWebView> out = new ArrayList<>();
        // Depth-first walk: a shown widget is collected and its children are not searched. Any
        // other ViewGroup has each child searched in index order.
        if (view instanceof TalviraWebView && view.isShown()) {
            out.add((TalviraWebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(widgets(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static TalviraWebViewInterface bridge(TalviraWebView page) {
        // Robolectric's shadow keeps the objects passed to addJavascriptInterface. This fetches
        // the one registered under the name the page's script uses, so the tests can call it as
        // the script would.
        return (TalviraWebViewInterface) shadowOf(page).getJavascriptInterface("TalviraAndroid");
    }

    /** What the page's script does: a request through the app's bridge, then the app's answer to the page. */
    private JSONObject ask(TalviraWebView page, String request) throws Exception {
        // Pre-increment, so the first id is "request1". The id separates this call's answer from
        // an earlier answer that may still be the last loaded URL.
        String id = "request" + (++requests);
        bridge(page).sendRequestToPServer(request, id);
        Matcher answer = app.waitFor("the answer to " + request, () -> {
            // Only the most recent loadUrl is inspected, so an answer is seen only while it is
            // still the last thing loaded into the page.
            String url = shadowOf(page).getLastLoadedUrl();
            Matcher m = url == null ? null : ANSWER.matcher(url);
            // find matches anywhere in the URL, so text around the call does not matter. A null
            // result means keep waiting.
            return m != null && m.find() && m.group(2).equals(id) ? m : null;
        });
        // The answer is Base64 of UTF-8 JSON. It is decoded with NO_WRAP and parsed as one object.
        return new JSONObject(new String(Base64.decode(answer.group(1), Base64.NO_WRAP), StandardCharsets.UTF_8));
    }

    private static List<String> teasers(JSONObject answer) throws Exception {
        List<String> out = new ArrayList<>();
        JSONArray insights = answer.getJSONArray("insights");
        for (int i = 0; i < insights.length(); i++) {
            JSONArray blocks = insights.getJSONObject(i).getJSONArray("teaserBlocks");
            // Block 0 is not read. For example, "Money in" + ": " + "You received 6,306.10 RON
            // ..." makes the third line. A teaser with fewer than three blocks makes getJSONObject
            // throw.
            out.add(blocks.getJSONObject(1).getString("text") + ": " + blocks.getJSONObject(2).getString("text"));
        }
        return out;
    }

    private static boolean kept(String what) {
        // Reads the stub server's stored record for the customer directly: the Insights section
        // named by what must have a key for the insight. Gson returns null for a missing member,
        // so if the section is absent the chained call fails instead of returning false.
        return StubBankServer.customer("mihai.ionescu").getAsJsonObject("Insights").getAsJsonObject(what).has("spending-30d");
    }
}
