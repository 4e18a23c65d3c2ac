/*
 * Walks the deposit flows against the StubBank: the Products menu (action_accounts, then
 * MoreMenuFragment) opens MyDepositsFragment, and the dashboard's savings card or that list's
 * new-deposit row opens the NewDepositListFragment catalogue. The two opening tests fill in a term
 * or a negotiated deposit screen, first check that an amount under the minimum is refused, then
 * confirm with the PIN and return to the dashboard. There, assertNewDeposit checks the current
 * account's reduced balance and the new deposit on the savings card. All screens are located
 * through AppDriver.screen(home), and rows flattens the grouped deposits list into text.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.deposits.negotiateddeposit.NegotiatedDepositFragment;
import com.obledor.com.bt.btprivate.deposits.newdeposit.ClassicDepositFragment;
import com.obledor.com.bt.btprivate.deposits.newdeposit.NewDepositListFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.products.deposit.MyDepositsFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.serarchblepiker.SearchablePikerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer's deposits (stubs/server DepositsApi, ProductsApi, seed.json's DepositProducts and
 * NegotiatedDeposits): the deposits list from the Products menu, the new-deposit catalogue from its
 * "new deposit" row, and a term and a negotiated deposit opened and signed with the PIN, with the least amount each screen checks.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositsJobsTest {

    /**
     * JUnit 4 makes a new instance for each test, so every test gets its own bank rule and driver.
     */
    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void myDepositsListsEveryDepositAndOpensOne() throws Exception {
        // This test uses the four-argument sign-in with app.start() and the customer's shown name;
        // her deposits span three currencies.
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "ELENA DUMITRU");
        app.tap(home.findViewById(R.id.action_accounts));
        MoreMenuFragment menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home));
        app.tapText(menu.requireView(), home.getString(R.string.menu_productsAndServices_Deposits_MyDeposits));
        MyDepositsFragment list = app.waitForScreen(MyDepositsFragment.class, AppDriver.screen(home));
        RecyclerView deposits = list.requireView().findViewById(R.id.customer_products_rv);
        // Summary rows come first, one per currency. For example, the two RON deposits give
        // 15,000.00 + 800.00 = 15,800.00 RON. Then comes the total label, then one "name amount"
        // row per deposit.
        assertEquals(List.of("2 deposits in RON: 15,800.00 RON", "1 deposit in EUR: 2,000.00 EUR", "1 deposit in USD: 1,500.00 USD",
                "Total of your deposits", "Term deposit 12M 15,000.00", "Euro deposit 3M 2,000.00", "Dollar deposit 6M 1,500.00",
                "Term deposit 1M 800.00"), rows(deposits));

        app.tapText(deposits, "Euro deposit 3M");
        Fragment details = app.waitForScreen(ProductsDetailsAndTransactionsFragment.class, AppDriver.screen(home));
        // Opening a deposit from the list lands on the shared details screen, which is checked by
        // the deposit's IBAN text.
        app.waitFor("the deposit's IBAN", () -> AppDriver.findText(details.requireView(), "RO79STBKEURDEP0000000003"));
    }

    @Test
    public void myDepositsNewDepositOpensTheCatalogue() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tap(home.findViewById(R.id.action_accounts));
        MoreMenuFragment menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home));
        app.tapText(menu.requireView(), home.getString(R.string.menu_productsAndServices_Deposits_MyDeposits));
        RecyclerView deposits = app.waitForScreen(MyDepositsFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.customer_products_rv);
        // The result is discarded; the call only waits until the list and its groups are laid out,
        // so the new-deposit row exists before it is tapped.
        rows(deposits);
        app.tapText(deposits, home.getString(R.string.product_list_new_deposit_button_title));
        RecyclerView catalogue = app.waitForScreen(NewDepositListFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.new_deposit_list);
        app.waitFor("the deposit products", () -> catalogue.getAdapter() != null);
        List<String> cards = new ArrayList<>();
        // A RecyclerView binds views only near its visible range, so each card is scrolled to and
        // waited for in turn. Its texts are joined with ": ", which puts the description before
        // the product name.
        for (int i = 0; i < catalogue.getAdapter().getItemCount(); i++) {
            int position = i;
            catalogue.scrollToPosition(position);
            cards.add(String.join(": ", AppDriver.texts(app.waitFor("card " + i, () -> catalogue.findViewHolderForAdapterPosition(position)).itemView)));
        }
        assertEquals(List.of("A fixed rate for 1 to 12 months, in lei, euro or dollars.: Term deposit",
                "For larger sums: agree the rate and the maturity with your dealer.: Negotiated deposit",
                "Add or take out money whenever you like; the rate grows with the balance.: Savings account"), cards);
    }

    @Test
    public void aTermDepositIsOpenedFromTheBanksOffer() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        ClassicDepositFragment input = openFromCatalogue(home, "Term deposit", ClassicDepositFragment.class);
        // Choosing the source account triggers a reload of the offers, so the test waits for the
        // bank's answers before it reads them.
        app.choose(input.requireView().findViewById(R.id.chooser_frame), "Current account");
        // Each account chosen reloads the offers: she opens one once the bank's answers are in.
        app.waitFor("the offers", AppDriver::answered);
        View offer = app.waitFor("the 3 months' offer", () -> AppDriver.findText(input.requireView(), "3 months"));
        // The offer card is the grandparent of its duration text.
        ViewGroup card = (ViewGroup) offer.getParent().getParent();
        // The rollover and capitalization choices open with the offer.
        assertEquals(List.of("3 months", "500 RON", "5.40%"), AppDriver.texts(card));
        app.tap(card);
        // Opening the card adds two Yes/No pairs, rollover then capitalization, before the offer's
        // three values.
        assertEquals(List.of("Yes", "No", "Yes", "No", "3 months", "500 RON", "5.40%"), AppDriver.texts(card));
        app.tap(card.findViewById(R.id.rollover_rb_yes));
        app.tap(card.findViewById(R.id.capitalization_rb_no));

        // Below the offer's least amount the screen refuses; 2,500 lei are confirmed with the PIN.
        app.type(input, R.id.amount_et, "200");
        // The terms checkbox is the inner checkbox view inside the agreement include, and it must
        // be ticked before confirm is accepted.
        app.tap(input.requireView().findViewById(R.id.agreeTermsAndConditionsCheckBox).findViewById(R.id.checkbox));
        app.tap(input, R.id.confirm_btn);
        // 200 is under the offer's 500 RON minimum, so the refusal text is the min-limit string
        // followed by " 500 RON".
        assertNotNull(app.waitFor("the minimum's message", () -> AppDriver.findText(input.requireView(),
                home.getString(R.string.new_deposit_min_limit) + " 500 RON")));
        app.type(input, R.id.amount_et, "2500");
        app.tap(input, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertTrue(AppDriver.texts(done).containsAll(List.of("Your term deposit of 2500 RON for 3 months at 5.40% is open.", "Term deposit 3M")));
        // The current account drops by 2,500 to 9,800.75, so it stood at 12,300.75 before. The
        // negotiated test expects the same starting point: 12,300.75 - 10,000 = 2,300.75.
        assertNewDeposit(home, done, "Term deposit 3M", "2,500.00", "9,800.75");
    }

    @Test
    public void aNegotiatedDepositIsOpenedAtTheAgreedRate() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        NegotiatedDepositFragment input = openFromCatalogue(home, "Negotiated deposit", NegotiatedDepositFragment.class);
        app.choose(input.requireView().findViewById(R.id.chooser_frame), "Current account");
        app.type(input, R.id.amount_et, "5000");
        app.type(input, R.id.exchange_rate_et, "6.10");
        // The maturity is six months ahead, moved forward past a weekend; for example, a Saturday
        // becomes the following Monday, two days later.
        LocalDate maturity = LocalDate.now().plusMonths(6);
        while (maturity.getDayOfWeek() == DayOfWeek.SATURDAY || maturity.getDayOfWeek() == DayOfWeek.SUNDAY) {
            maturity = maturity.plusDays(1);
        }
        app.pickDate(home, input.requireView().findViewById(R.id.transfer_date_dk), maturity);
        // The dealer spinner opens a SearchablePikerDialog, and the dealer's name is tapped inside
        // that dialog's decor view.
        app.tap(input.requireView().findViewById(R.id.dealers_spinner).findViewById(R.id.click_view));
        app.tapText(app.waitFor("the dealers", () -> dialog(home)), "Ioana Stan");
        app.tap(input.requireView().findViewById(R.id.termsConditions_cb).findViewById(R.id.checkbox));

        // Below the least amount in lei the screen refuses; 10,000 lei are confirmed with the PIN.
        app.tap(input, R.id.continue_btn);
        // The first attempt with 5000 must show the negotiated minimum error. Retyping 10000 then
        // lets continue reach the PIN step.
        assertNotNull(app.waitFor("the minimum's message", () -> AppDriver.findText(input.requireView(),
                home.getString(R.string.negotiated_deposit_minimum_amount_error))));
        app.type(input, R.id.amount_et, "10000");
        app.tap(input, R.id.continue_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        // The done message embeds the maturity through LocalDate's ISO toString, in the form
        // yyyy-MM-dd.
        assertTrue(AppDriver.texts(done).containsAll(List.of("Your negotiated deposit of 10000 RON at 6.10% until " + maturity + " is open.",
                "Negotiated deposit RON")));
        assertNewDeposit(home, done, "Negotiated deposit RON", "10,000.00", "2,300.75");
    }

    /** The dashboard's savings card "Create new deposit", then the catalogue's card of that name. */
    private <T extends Fragment> T openFromCatalogue(PrivateActivity home, String product, Class<T> page) {
        app.tapText(savingsCard(home), home.getString(R.string.menu_productsAndServices_Deposits_CreateNewDeposit));
        // The catalogue root is cast to ViewGroup so its last child can be reached below.
        ViewGroup catalogue = (ViewGroup) app.waitForScreen(NewDepositListFragment.class, AppDriver.screen(home)).requireView();
        // The catalogue's own loading view (its root's last child; an inner one comes first) covers the first card
        // until both the products and the deposits' transaction check are answered.
        View loading = catalogue.getChildAt(catalogue.getChildCount() - 1).findViewById(R.id.loading_view);
        // The loading view stays clickable while it covers the first card. Waiting until it is not
        // clickable keeps the catalogue tap from landing on the cover.
        app.waitFor("the catalogue loaded", () -> !loading.isClickable());
        app.tapText(catalogue, product);
        return app.waitForScreen(page, AppDriver.screen(home));
    }

    /** Back on the dashboard: the current account's lower balance and the new deposit on the savings card. */
    private void assertNewDeposit(PrivateActivity home, View done, String deposit, String amount, String balance) {
        // homepage goes from the done screen back to the dashboard, where both balances are read.
        app.homepage(home, done);
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), balance));
        View savings = savingsCard(home);
        TextView name = app.waitFor("the new deposit", () -> AppDriver.findText(savings, deposit));
        // The amount is searched only within the row two levels above the deposit's name, so it
        // must belong to that deposit and not to another row with the same amount.
        assertNotNull(AppDriver.findText((View) name.getParent().getParent(), amount));
    }

    /** The dashboard's savings card, unfolded. */
    private View savingsCard(PrivateActivity home) {
        View savings = home.findViewById(R.id.dashboard_savings);
        app.tap(savings.findViewById(R.id.ll_product_header));
        return savings;
    }

    /** The list of choices a picker opened over the activity, or null. */
    private static View dialog(PrivateActivity home) {
        // The method returns the decor view of the first showing SearchablePikerDialog, so its
        // choices can be tapped by text. It returns null while none shows, which keeps waitFor
        // polling.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchablePikerDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The texts of the list's rows, each group scrolled to in turn once its products show. */
    private List<String> rows(RecyclerView groups) {
        // The method waits for more than one item, not just a bound adapter, so the test does not
        // read a list whose groups have not arrived.
        app.waitFor("the list", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            int position = i;
            groups.scrollToPosition(position);
            View group = app.waitFor("group " + i, () -> groups.findViewHolderForAdapterPosition(position)).itemView;
            RecyclerView products = group.findViewById(R.id.list_products_rv);
            // Rows without an inner products list, such as the summaries and the total label,
            // contribute all their texts. Group rows contribute one "name amount" entry per
            // product row that has a product_name.
            if (products == null) {
                out.addAll(AppDriver.texts(group));
                continue;
            }
            // The inner list binds its rows after the group appears, so each group waits until it
            // has children before it is read.
            app.waitFor("the products of group " + i, () -> products.getChildCount() > 0);
            for (int j = 0; j < products.getChildCount(); j++) {
                TextView n = products.getChildAt(j).findViewById(R.id.product_name);
                if (n != null) {
                    // first_container_value holds the amount that is appended after the product's
                    // name.
                    out.add(n.getText() + " " + ((TextView) products.getChildAt(j).findViewById(R.id.first_container_value)).getText());
                }
            }
        }
        return out;
    }

}
