package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.cards.request.RequestCardChooser;
import com.obledor.com.bt.btprivate.cards.request.RequestCardCorporateIMMFragment;
import com.obledor.com.bt.btprivate.cards.request.RequestCardIndividualFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Requesting a new card from My products' quick actions, for a retail customer (a debit card) and
 * for a company, signed with the mobile PIN, against the stub bank (CardRequestApi, SigningApi).
 */
@RunWith(RobolectricTestRunner.class)
public class CardRequestJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    /** The day a card waits at the branch: ten days after the request, as the bank writes it. */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final AppDriver app = new AppDriver();

    @Test
    public void aRetailCustomerRequestsADebitCard() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        RequestCardIndividualFragment form = debitCardForm(home);
        app.waitFor("the branch", () -> AppDriver.findText(form.requireView(), "Bucuresti Unirii"));
        // His number is filled in once the form's texts are in, but another answer (the branches') may end the form's
        // loading before them: sent empty, the number is refused by the bank.
        FloatLabelEditText phone = form.requireView().findViewById(R.id.phoneNumberNotifyFet);
        app.waitFor("his phone number", () -> "0700000202".equals(phone.getText()));
        app.tap(form, R.id.checkbox);
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("Your Visa Gold card waits for you at Bucuresti Unirii from " + LocalDate.now().plusDays(10).format(DAY) + ".", text(done, R.id.information_bar_text));
        assertCardOnDashboard(home, done, "Visa Gold");
    }

    @Test
    public void aDebitCardNeedsAWholePhoneNumber() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RequestCardIndividualFragment form = debitCardForm(home);
        FloatLabelEditText phone = form.requireView().findViewById(R.id.phoneNumberNotifyFet);
        app.waitFor("her phone number", () -> "0700000101".equals(phone.getText()));
        app.type(form, R.id.phoneNumberNotifyFet, "072345");
        app.tap(form, R.id.checkbox);
        app.tap(form, R.id.confirm_btn);
        assertEquals("A phone number has at least 10 digits.", phone.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void aCompanyRequestsACardForItsRepresentative() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        RequestCardCorporateIMMFragment form = companyCardForm(home);
        app.tap(form, R.id.card_destination_me_rb);
        app.tap(form, R.id.pick_up_card_branch_rb);
        app.tap(form, R.id.checkbox);
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("The Mastercard Business USD card for ELENA DUMITRU waits at Iasi Copou from " + LocalDate.now().plusDays(10).format(DAY) + ".",
                text(done, R.id.information_bar_text));
        assertCardOnDashboard(home, done, "Mastercard Business USD");
    }

    @Test
    public void aCompanyCardNeedsSomeoneToBeFor() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        RequestCardCorporateIMMFragment form = companyCardForm(home);
        app.tap(form, R.id.checkbox);
        app.tap(form, R.id.confirm_btn);
        app.waitFor("the destination's error", () -> AppDriver.findText(form.requireView(), home.getString(R.string.request_card_error_select_card_destination)));
    }

    @Test
    public void aCompanyCardWaitsForTheBranchAfterTheCountyIsPickedAgain() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        RequestCardCorporateIMMFragment form = companyCardForm(home);
        app.tap(form, R.id.card_destination_me_rb);
        app.tap(form, R.id.pick_up_card_branch_rb);
        // Picking the county again clears the branch picked in it: the form asks for the branch instead of sending none.
        app.tap(form.requireView().findViewById(R.id.countyCp).findViewById(R.id.click_view));
        app.tapText(app.waitFor("the counties", () -> picker(home)), "Iasi");
        app.tap(form, R.id.checkbox);
        app.tap(form, R.id.confirm_btn);
        assertEquals("please selct a branch", app.waitForTopAlert(home)[1]);
    }

    @Test
    public void theAccountsACardCanBeRequestedForAreTitledAsAccounts() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        requestANewCard(home);
        // Current and savings accounts are offered, so the list is titled as accounts, not cards.
        View chooser = app.waitForScreen(RequestCardChooser.class, AppDriver.screen(home)).requireView();
        app.waitFor("the accounts", () -> AppDriver.findText(chooser, "Current account"));
        assertEquals(home.getString(R.string.product_chooser_my_accounts), text(chooser, R.id.chooser_title));
    }

    private RequestCardIndividualFragment debitCardForm(PrivateActivity home) {
        return cardForm(home, "Current account", "Visa Gold", RequestCardIndividualFragment.class);
    }

    /** The company's form once the bank has sent the company's details (its branch among them). */
    private RequestCardCorporateIMMFragment companyCardForm(PrivateActivity home) {
        RequestCardCorporateIMMFragment form = cardForm(home, "Company account", "Mastercard Business USD", RequestCardCorporateIMMFragment.class);
        app.waitFor("the company's branch", () -> AppDriver.findText(form.requireView(), "Iasi Copou"));
        return form;
    }

    /**
     * {@link #requestANewCard}, the account, then "Select card" on the card type, the list's second (the customer scrolls down to it).
     */
    private <T extends Fragment> T cardForm(PrivateActivity home, String account, String card, Class<T> form) {
        requestANewCard(home);
        View screen = home.getWindow().getDecorView();
        app.tapText(screen, account);
        RecyclerView types = app.waitFor("the card types", () -> home.findViewById(R.id.product_list));
        app.waitFor("both card types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        types.scrollToPosition(1);
        app.tap(((View) app.waitFor(card, () -> AppDriver.findText(screen, card)).getParent()).findViewById(R.id.confirm_btn));
        return app.waitForScreen(form, AppDriver.screen(home));
    }

    /** From the More menu's My products, the quick action "Request a new card": the accounts a card can be requested for. */
    private void requestANewCard(PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_hamburger));
        View screen = home.getWindow().getDecorView();
        app.tapText(screen, home.getString(R.string.main_menu_my_products));
        app.tap(app.waitFor("the quick actions button", () -> home.<View>findViewById(R.id.floatingActionButton)));
        View menu = app.waitFor("the quick actions", () -> {
            DialogFragment quickActions = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fabMenu");
            return quickActions == null || quickActions.getDialog() == null ? null : quickActions.getDialog().getWindow().getDecorView();
        });
        app.tapText(menu, home.getString(R.string.quick_actions_request_a_new_card));
    }

    /** From the done screen to the dashboard's cards (all of them where it shows a few), where the new card is. */
    private void assertCardOnDashboard(PrivateActivity home, View done, String card) {
        app.homepage(home, done);
        View cards = home.findViewById(R.id.dashboard_cards);
        app.tap(cards.findViewById(R.id.ll_product_header));
        String viewAll = home.getString(R.string.dashboard_cards_view_all);
        app.waitFor("the cards", () -> AppDriver.findText(cards, card) != null || AppDriver.findText(cards, viewAll) != null);
        if (AppDriver.findText(cards, card) == null) {
            app.tapText(cards, viewAll);
            app.waitFor("the new card", () -> AppDriver.findText(home.findViewById(R.id.content_frame), card));
        }
    }

    /** The list of choices a picker opened over the activity, or null. */
    private static View picker(PrivateActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchablePikerDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
