/*
 * Drives the signed-in dashboard through an AppDriver and a StubBank rule. Each test signs in,
 * taps views and polls with waitFor until the expected fragment, alert, popup or started intent
 * appears. The helpers share one path: content reads the screen in PrivateActivity's
 * content_frame, tapAction unfolds a dashboard group, expands a product row and taps its labelled
 * button, and chosen then checks that the destination screen's ProductChooserFragment shows that
 * product. Some tests also check the bank's side through StubBankServer, or a file the app wrote.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.SelectProfileActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.cards.status.CardChangeStatusFragment;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.loan.paymentplan.PaymentPlanFragment;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.SimplePaymentFragment;
import com.obledor.com.bt.btprivate.settings.ThemeSettingsDialogFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.btprivate.wizard.end.CustomizeEndWizardPage;
import com.obledor.com.bt.btprivate.wizard.welcome.WelcomeWizardPage;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.btpublic.login.LoginPasswordPageFragment;
import com.obledor.com.bt.btpublic.login.multiusercontract.MultiUserContractSelectorFragment;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.uicomponents.alertView.AlertView;
import com.obledor.com.bt.widget.SharePdfBottomSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubbank.StubBankServer;

/**
 * The dashboard's own jobs (stubs/server ProfileApi): log out, information balloons, the wallet
 * banner, the product previews' buttons (each opens its screen with the product chosen), the
 * account's IBAN certificate, the profile page with its sub-menus and the switch to another
 * profile.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActionsJobsTest {

    /**
     * JUnit 4 builds a new test instance for every test method, so this rule and the driver below
     * are fresh in each test and no state carries between tests.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * Every helper goes through this driver. Its waitFor is given suppliers that return null until
     * a view, fragment or intent exists, and the tests use the value it hands back.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void logOutAsksFirstFromBackOrFromTheProfile() throws Exception {
        // The first sign-in shows its offers over the dashboard, and they must be dismissed in the
        // order they appear before anything else can be tapped.
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // First the first sign-in's offers: the welcome (later, done), the appearance (closed)
        // and fingerprint sign-in (no).
        app.tapIn(home, WelcomeWizardPage.class, R.id.laterBt);
        app.tapIn(home, CustomizeEndWizardPage.class, R.id.nextImage);
        app.tapIn(home, ThemeSettingsDialogFragment.class, R.id.dialog_container_toolbar_close_ll);
        // The fingerprint offer arrives as an AlertView dialog, and its first button declines it.
        app.tap(alert(home).findViewById(R.id.first_button));
        // Once only one fragment is left in the activity's manager, the offers are gone and only
        // the dashboard content remains.
        app.waitFor("the offers closed", () -> home.getSupportFragmentManager().getFragments().size() == 1);
        // Back on the dashboard does not leave at once; it raises the log-out confirmation, whose
        // message text is compared with the resource string.
        home.onBackPressed();
        View ask = alert(home);
        assertEquals(home.getString(R.string.dialog_logout_confirm), text(ask, R.id.message_tv));
        // Back pressed by mistake: Cancel keeps the customer on the dashboard.
        app.tap(ask.findViewById(R.id.first_button));
        // The test waits for the alert to close before checking the screen, so the dashboard is
        // not read while the dialog still covers it.
        app.waitFor("the alert closed", () -> alertView(home.getSupportFragmentManager()) == null);
        app.waitForScreen(DashboardFragmentPhone.class, () -> content(home));

        // Signing out from the profile raises the same alert. Its second button confirms, and the
        // flow ends in Login3Activity on its password page.
        app.tap(openProfile(home), R.id.signOutCl);
        app.tap(alert(home).findViewById(R.id.second_button));
        Login3Activity login = app.follow(Login3Activity.class);
        app.waitForScreen(LoginPasswordPageFragment.class, () -> AppDriver.loginStep(login));
    }

    @Test
    public void aDismissedBalloonClosesAndTheBankKeepsItDismissed() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        Application application = ApplicationProvider.getApplicationContext();
        // Robolectric's shadow application records the latest popup window. The supplier returns
        // it only while it is showing, so waitFor keeps polling until the balloon is actually on
        // screen.
        PopupWindow balloon = app.waitFor("the balloon", () -> {
            PopupWindow p = shadowOf(application).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        View tip = balloon.getContentView();
        assertEquals("Your activity in one place", text(tip, R.id.balloon_view_title));
        assertEquals("Tap here to see every payment and transfer you made.", text(tip, R.id.balloon_view_text));
        // The dismissal is checked on both sides: the popup hides locally, and the first Balloons
        // entry in the customer's server record gets Dismissed set to true. That second check
        // passes only if the app sent the dismissal to the bank.
        app.tap(tip.findViewById(R.id.balloon_view_btn));
        app.waitFor("the balloon closed", () -> !balloon.isShowing());
        app.waitFor("the bank told", () -> StubBankServer.customer("mihai.ionescu").getAsJsonArray("Balloons")
                .get(0).getAsJsonObject().get("Dismissed").getAsBoolean());
    }

    @Test
    public void theWalletBannerOpensTheWalletsPage() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.waitFor("the banner", () -> home.findViewById(R.id.dashboard_banner).isShown());
        assertEquals("Pay with your phone", text(home.findViewById(R.id.dashboard_banner), R.id.banner_title_tv));
        app.tap(home.findViewById(R.id.banner_open_btn));
        Application application = ApplicationProvider.getApplicationContext();
        // Robolectric records started activities instead of launching them, so the banner's VIEW
        // intent is read from the shadow application.
        Intent opened = app.waitFor("the page opened", () -> shadowOf(application).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent's data string is opened as a real URL and its body is read. This proves the
        // banner links to a served page containing the wallet heading, not just to some URI.
        try (InputStream in = new URL(opened.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>The wallet app</h1>"));
        }
    }

    @Test
    public void anAccountsPaymentStartsFromThatAccount() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The payment/transfer button on the Euro account row must open SimplePaymentFragment with
        // that account already chosen as the source product.
        tapAction(home, R.id.dashboard_accounts, "Euro account", R.string.dashboard_account_payment_transfer);
        chosen(app.waitForScreen(SimplePaymentFragment.class, () -> content(home)), "Euro account");
    }

    @Test
    public void anAccountsIbanIsSharedAsAPdf() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View sheet = ibanSheet(home);
        app.tap(sheet.findViewById(R.id.share_pdf_bottom_sheet_share));
        // Save, then leave the file picker without choosing a place: the file is not saved.
        app.tap(sheet.findViewById(R.id.share_pdf_bottom_sheet_save));
        // Save asks for a place through ACTION_CREATE_DOCUMENT, started for a result. Feeding back
        // RESULT_CANCELED with no data must produce the save-failed text, which is the second
        // element of the top alert's texts.
        ShadowActivity.IntentForResult picker = app.waitFor("the file picker", () -> shadowOf(home).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(home.getString(R.string.bottom_menu_dashboard_save_file_failed_Iban), app.waitForTopAlert(home)[1]);

        // sheet is reassigned below, and a lambda may capture only effectively final locals, so
        // the old sheet is copied here. The test waits for it to detach before opening a new one.
        View closed = sheet;
        app.waitFor("the sheet closed", () -> !closed.isAttachedToWindow());
        sheet = ibanSheet(home);
        app.tap(sheet.findViewById(R.id.share_pdf_bottom_sheet_share));
        app.tap(sheet.findViewById(R.id.share_pdf_bottom_sheet_share));
        // Share is started for a result as ACTION_CHOOSER. The real send intent sits in its
        // EXTRA_INTENT, carrying the PDF type and the file's URI in EXTRA_STREAM.
        Intent chooser = app.waitFor("the share sheet", () -> shadowOf(home).getNextStartedActivityForResult()).intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is looked up in the app's external Downloads directory under the URI's last
        // path segment, so the app must have written it there under that name. ISO-8859-1 maps
        // each byte to one char, which lets the binary PDF be searched as text.
        String pdf = new String(Files.readAllBytes(new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                shared.getLastPathSegment()).toPath()), StandardCharsets.ISO_8859_1);
        // The header check proves the file is a PDF. The literal-string check proves the account's
        // IBAN is written into the page content.
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("(IBAN: RO15STBKRONCRT0000000001)"));
    }

    @Test
    public void aCardsStatusStartsWithThatCard() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The card's status button must open CardChangeStatusFragment with that card already
        // chosen.
        tapAction(home, R.id.dashboard_cards, "Mastercard Credit", R.string.dashboard_cards_status);
        chosen(app.waitForScreen(CardChangeStatusFragment.class, () -> content(home)), "Mastercard Credit");
    }

    @Test
    public void aDepositsDetailsShowThatDeposit() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // On a deposit row, the details button opens the shared products details screen with that
        // deposit chosen.
        tapAction(home, R.id.dashboard_savings, "Term deposit 6M", R.string.dashboard_account_details);
        chosen(app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, () -> content(home)), "Term deposit 6M");
    }

    @Test
    public void aSavingsTransferMovesMoneyOutOfThatSavings() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The savings row's internal transfer must prefill Savings as the source. The test waits
        // for that before picking the destination, since choosing earlier could race the prefill.
        tapAction(home, R.id.dashboard_savings, "Savings", R.string.dashboard_saving_internal_transfer);
        SameBankTransferStep1Fragment input = app.waitForScreen(SameBankTransferStep1Fragment.class, () -> content(home));
        app.waitFor("Savings as the source", () -> AppDriver.findText(input.requireView().findViewById(R.id.source_account_frame_layout), "Savings"));
        app.choose(input.requireView().findViewById(R.id.destination_account_frame_layout), "Current account");
        app.type(input, R.id.amount_tv, "500");
        app.type(input, R.id.payment_reference_tv, "Back to the current account");
        app.tap(input, R.id.confirm_btn);
        // After the PIN the flow comes back to PrivateActivity on the done screen, and homepage
        // returns from there to the dashboard.
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, () -> content(home)).requireView();
        app.homepage(home, done);
        View savings = home.findViewById(R.id.dashboard_savings);
        app.tap(savings.findViewById(R.id.ll_product_header));
        // The expected 19,500.00 reflects the 500 moved out of Savings by the transfer above.
        app.waitFor("the savings' new balance", () -> AppDriver.findText(savings, "19,500.00"));
    }

    @Test
    public void aLoansPaymentPlanStartsWithThatLoan() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        tapAction(home, R.id.dashboard_loans, "Car loan", R.string.dashboard_loan_plan);
        chosen(app.waitForScreen(PaymentPlanFragment.class, () -> content(home)), "Car loan");
    }

    @Test
    public void theProfileShowsTheCustomerAndTheSettingsSubMenus() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        ViewProfileFragment profile = openProfile(home);
        // The profile shows the customer's name in upper case.
        assertEquals("ANA POPESCU", text(profile.requireView(), R.id.name));
        // Her first sign-in: the bank knows no earlier one.
        assertEquals(home.getString(R.string.profile_last_login) + " -", text(profile.requireView(), R.id.lastLogin));

        // Each settings row opens a ProfileSubMenu in the profile's chooser frame, and the toolbar
        // back control closes it before the next row is opened. containsAll checks only that these
        // entries are present, not their order or that nothing else is listed.
        app.tap(profile, R.id.securityCl);
        assertTrue(subMenu(profile).containsAll(List.of(home.getString(R.string.failed_logins_title),
                home.getString(R.string.menu_other_changeMobilePassword), home.getString(R.string.menu_device_management))));
        app.tap(profile, R.id.dialog_container_toolbar_back_ll);
        app.tap(profile, R.id.customizeCl);
        assertTrue(subMenu(profile).containsAll(List.of(home.getString(R.string.menu_MyBt_Customise_customisePictures),
                home.getString(R.string.customise_products_title), home.getString(R.string.widgets_settings))));
    }

    @Test
    public void switchingToTheCompanyProfileShowsItsProducts() throws Exception {
        // This test signs in through the overload that is given app.start() and the customer's
        // shown name.
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "ELENA DUMITRU");
        ViewProfileFragment profile = openProfile(home);
        // The badge on the change-profile image shows the number of profiles to choose from; here
        // that is 2.
        assertEquals("2", text(profile.requireView(), R.id.imageChangeProfile));
        app.tap(profile, R.id.changeProfileCl);
        // Switching profile goes through SelectProfileActivity, and picking the company starts a
        // new PrivateActivity. The dashboard is therefore checked on that new activity, not on
        // home.
        SelectProfileActivity select = app.follow(SelectProfileActivity.class);
        MultiUserContractSelectorFragment profiles = app.waitForScreen(MultiUserContractSelectorFragment.class,
                () -> select.getSupportFragmentManager().findFragmentById(R.id.container));
        app.tapText(profiles.requireView(), "DUMITRU DESIGN SRL");
        PrivateActivity company = app.follow(PrivateActivity.class);
        app.waitForScreen(DashboardFragmentPhone.class, () -> content(company));
        app.waitFor("the company's account", () -> AppDriver.findText(company.findViewById(R.id.dashboard_accounts), "Company account"));
    }

    /** The dashboard's profile picture opens the profile page. */
    private ViewProfileFragment openProfile(PrivateActivity home) {
        app.tap(home.findViewById(R.id.dashboard_profile_picture_iv));
        // The profile is the content_frame screen, so the method returns once ViewProfileFragment
        // has replaced the dashboard there.
        return app.waitForScreen(ViewProfileFragment.class, () -> content(home));
    }

    /** The entries of the profile's open sub-menu. */
    private List<String> subMenu(ViewProfileFragment profile) {
        // The sub-menu counts as open only when a resumed ProfileSubMenu sits in chooser_frame and
        // its list has laid out at least one row. Until then the supplier returns null and waitFor
        // keeps polling.
        RecyclerView entries = app.waitFor("the sub-menu", () -> {
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            RecyclerView list = f instanceof ProfileSubMenu && f.isResumed() ? f.requireView().findViewById(R.id.menuRv) : null;
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        List<String> names = new ArrayList<>();
        // A RecyclerView holds child views only for rows it has laid out, so this gathers the
        // texts of the rendered entries, not every adapter item.
        collectTexts(entries, names);
        return names;
    }

    /** The account row's "More" sheet: its IBAN actions. */
    private View ibanSheet(PrivateActivity home) {
        // The IBAN sheet is the current account's "More" action. It is found as a resumed
        // SharePdfBottomSheetDialog, and its root view is returned so its buttons can be tapped.
        tapAction(home, R.id.dashboard_accounts, "Current account", R.string.dashboard_account_more);
        DialogFragment sheet = app.waitFor("the IBAN sheet", () -> {
            Fragment f = AppDriver.find(home.getSupportFragmentManager(), SharePdfBottomSheetDialog.class);
            return f != null && f.isResumed() ? (DialogFragment) f : null;
        });
        return sheet.requireView();
    }

    /** Opens the product's row in a dashboard group and taps its button with that label. */
    private void tapAction(PrivateActivity home, int groupId, String product, int label) {
        // tapAction waits for the group's adapter, unfolds the group, finds the product's text and
        // climbs to its product_card, expands that row, and finally taps the button whose text is
        // the label.
        View group = app.waitForScreen(DashboardFragmentPhone.class, () -> content(home)).requireView().findViewById(groupId);
        RecyclerView products = group.findViewById(R.id.product_list);
        app.waitFor("the products of the group", () -> products.getAdapter() != null);
        // Groups may start folded or open, so the header is tapped only while the row container is
        // GONE.
        if (group.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
        }
        View row = card(app.waitFor("\"" + product + "\"", () -> AppDriver.findText(products, product)));
        // A row shows its button strip (linearLayout) only after it is tapped, so it is tapped
        // only when the strip is not visible yet.
        if (row.findViewById(R.id.linearLayout).getVisibility() != View.VISIBLE) {
            app.tap(row);
        }
        app.tapText(app.waitFor("the buttons of " + product, () -> {
            // The card is looked up again on every poll, because the list may rebind rows after
            // the tap and the earlier row view may then no longer be the one on screen.
            View shown = card(AppDriver.findText(products, product));
            return shown.findViewById(R.id.linearLayout).isShown() ? shown : null;
        }), home.getString(label));
    }

    private static View card(View view) {
        // The loop climbs parents from a text view to the enclosing product_card. If no ancestor
        // has that id, it runs past the view tree and fails with an exception instead of returning
        // null.
        while (view.getId() != R.id.product_card) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until the screen's product chooser shows the product of that name as the chosen one. */
    private void chosen(Fragment screen, String product) {
        // Each poll scans the screen's child fragments for a ProductChooserFragment whose
        // product_chooser_ll shows the product's text. Returning null, not false, keeps the wait
        // going.
        app.waitFor(product + " chosen", () -> {
            for (Fragment f : screen.getChildFragmentManager().getFragments()) {
                if (f instanceof ProductChooserFragment && f.getView() != null
                        && AppDriver.findText(f.getView().findViewById(R.id.product_chooser_ll), product) != null) {
                    return true;
                }
            }
            return null;
        });
    }

    /** The view of the alert the activity shows. */
    private View alert(FragmentActivity activity) {
        return app.waitFor("an alert", () -> alertView(activity.getSupportFragmentManager()));
    }

    private static View alertView(FragmentManager manager) {
        // An alert counts only when the fragment tagged AlertView.TAG has a dialog that is
        // showing. A fragment still in the manager whose dialog has been dismissed gives null,
        // which is how the first test waits for the alert to close.
        Fragment f = manager.findFragmentByTag(AlertView.TAG);
        return f instanceof AlertView && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()
                ? f.getView() : null;
    }

    private static void collectTexts(View view, List<String> texts) {
        // The tree is walked depth-first, so TextViews, Buttons included, are collected in layout
        // order. Views that are neither text views nor groups are skipped.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Fragment content(PrivateActivity home) {
        // The dashboard and every screen opened from it replace each other in content_frame. The
        // result is null until one has been added.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String text(View root, int id) {
        // This fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if the id is missing under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
