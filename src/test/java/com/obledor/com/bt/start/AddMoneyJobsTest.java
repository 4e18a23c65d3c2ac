package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyStatusFragment;
import com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyStep1Fragment;
import com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyWebViewFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Money added into a BT account from an account linked at another bank (Payments tab, "Add
 * money"), signed with the PIN and then authorised on the other bank's page (served by the stub
 * bank, AddMoneyApi), whose answer the app reads back as the payment's status.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void moneyIsAskedFromAnAccountAtAnotherBank() throws Exception {
        PrivateActivity home = elena();
        View done = addMoney(home, "300");
        assertEquals("Authorise the payment of 300 RON at Banca Exemplu to add it to Current account.", text(done, R.id.information_bar_text));
        assertNotNull(AppDriver.findText(done, "Authorise at Banca Exemplu"));
    }

    @Test
    public void thePaymentAuthorisedAtTheOtherBankRaisesTheBalance() throws Exception {
        PrivateActivity home = elena();
        app.tapText(addMoney(home, "300"), "Authorise at Banca Exemplu");
        WebView page = app.waitForScreen(AddMoneyWebViewFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.add_money_webView);
        answerOnThePage(page, "Authorise");

        View status = app.waitForScreen(AddMoneyStatusFragment.class, AppDriver.screen(home)).requireView();
        app.waitFor("the payment's status", () -> AppDriver.findText(status, "Banca Exemplu paid 300 RON into your Current account."));
        assertEquals(R.drawable.success_small, shadowOf(((ImageView) status.findViewById(R.id.information_bar_image)).getDrawable()).getCreatedFromResId());
        app.tap(status.findViewById(R.id.dashboard_button));
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "5,700.00"));
    }

    @Test
    public void anAmountAboveTheLimitIsRefusedByTheForm() throws Exception {
        PrivateActivity home = elena();
        AddMoneyStep1Fragment input = open(home);
        app.type(input, R.id.add_money_step01_amount_ft, "20000");
        app.tap(input, R.id.confirm_btn);
        app.waitFor("the amount's message", () -> AppDriver.findText(input.requireView(), home.getString(R.string.error_invalid_amount)));
    }

    /** elena.dumitru under her own profile, whose current account is in lei like her accounts at Banca Exemplu. */
    private PrivateActivity elena() throws Exception {
        return app.signIn(app.start(), "elena.dumitru", "Elena!2024", "ELENA DUMITRU");
    }

    /**
     * Payments tab, "Add money": the current account is the destination, and the screen opens the source chooser
     * itself; its search (under the accounts), given "economii", leaves the current account at Banca Exemplu out.
     */
    private AddMoneyStep1Fragment open(PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_payments));
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.add_money_dashboard_quick_action_title));
        AddMoneyStep1Fragment input = app.waitForScreen(AddMoneyStep1Fragment.class, AppDriver.screen(home));
        View chooser = app.waitFor("the source chooser", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        EditText search = chooser.findViewById(R.id.product_chooser_search_et);
        app.tap(search);
        search.setText("economii");
        app.waitFor("the accounts searched", () -> AppDriver.findText(chooser, "Cont curent Exemplu") == null);
        app.tapText(chooser, "Cont economii Exemplu");
        return input;
    }

    /** The amount from the savings at Banca Exemplu, confirmed with the PIN: the done screen. */
    private View addMoney(PrivateActivity home, String amount) {
        AddMoneyStep1Fragment input = open(home);
        app.type(input, R.id.add_money_step01_amount_ft, amount);
        app.tap(input, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        return app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
    }

    /**
     * What the web view does with the other bank's page: it is read, the button named submits its
     * form, and the link the answer shows back to the app is followed (the web view's client sees it).
     */
    private void answerOnThePage(WebView view, String button) throws Exception {
        URL page = new URL(shadowOf(view).getLastLoadedUrl());
        Matcher form = Pattern.compile("action=\"([^\"]+)\"><button type=\"submit\">" + button + "<").matcher(read(page, "GET"));
        assertTrue(form.find());
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(read(new URL(page, form.group(1).replace("&amp;", "&")), "POST"));
        assertTrue(link.find());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1));
    }

    private static String read(URL url, String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
