package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.generic.details.GenericDetailsActivity;
import com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A transaction's details (GenericDetailsActivity): an account's, from its dashboard row's
 * transactions; an account's at another bank (stubs/server OtherBankTransactionsApi, the seed's
 * OtherBankTransactions of elena.dumitru), from its Transactions tab; and a card transaction's
 * receipt e-mailed from its details.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void anAccountTransactionsDetailsShowItsReferenceAndTheBalanceAfterIt() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        productButton(home, R.id.dashboard_accounts, "Current account", R.id.product_button_two);
        RecyclerView rows = details(home, "Salary November").findViewById(R.id.details_key_value_lv);
        assertNotNull(shown(rows, "6,500.00"));
        assertNotNull(shown(rows, "Salary November\nNORDVEST SOFTWARE SRL"));
        assertNotNull(shown(rows, "T1000001001-4"));
        // 12,450.75 now, less what came in and went out since (-245.60, -212.40, +150.00, -1,500.00).
        assertNotNull(shown(rows, "14,258.75 RON"));
    }

    @Test
    public void anOtherBankAccountsTransactionShowsItsAmountAndDescription() throws Exception {
        PrivateActivity home = app.signIn("elena.dumitru", "Elena!2024");
        app.tap(home.findViewById(R.id.dashboard_accounts).findViewById(R.id.other_banks_accounts_button));
        app.tapText(home.findViewById(R.id.content_frame), "Euro Model");
        View account = app.waitForScreen(OtherBanksAccountFragment.class, AppDriver.screen(home)).requireView();
        // The tabs read the account the chooser has chosen: the transactions tab once it shows.
        app.waitFor("the account chosen", () -> AppDriver.findText(account, "Euro Model"));
        app.tapText(account, home.getString(R.string.add_account_other_bank_tab_transactions_label));
        RecyclerView rows = details(home, "Hotel Lisboa").findViewById(R.id.details_key_value_lv);
        assertNotNull(shown(rows, "Euro Model"));
        assertNotNull(shown(rows, "96.40"));
        assertNotNull(shown(rows, "Hotel Lisboa"));
    }

    @Test
    public void aCardTransactionsReceiptIsEmailed() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        productButton(home, R.id.dashboard_cards, "Visa Debit", R.id.product_button_three);
        app.tapText(home.findViewById(R.id.content_frame), home.getString(R.string.my_accounts_transactions_tab));
        GenericDetailsActivity details = details(home, "EMAG.RO");
        View dialog = app.emailPrompt(details);
        ((FloatLabelEditText) dialog.findViewById(R.id.generic_input_dialog_et)).getEditText().setText("ana.popescu@example.com");
        app.tap(dialog.findViewById(R.id.generic_dialog_confirm_btn));
        assertEquals("The transaction details were sent to ana.popescu@example.com.", app.waitForTopAlert(details)[1]);
    }

    /** Opens the product's row in a dashboard group (unfolding the group if folded) and taps one of its buttons. */
    private void productButton(PrivateActivity home, int groupId, String title, int buttonId) {
        View group = home.findViewById(groupId);
        app.waitFor("the products of the group", () -> ((RecyclerView) group.findViewById(R.id.product_list)).getAdapter() != null);
        if (group.findViewById(R.id.conteiner_ll).getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
        }
        View row = app.waitFor("\"" + title + "\"", () -> AppDriver.findText(group, title));
        while (row.getId() != R.id.product_card) {
            row = (View) row.getParent();
        }
        View card = row;
        if (!card.findViewById(buttonId).isShown()) {
            app.tap(card);
        }
        app.waitFor("the row's buttons", () -> card.findViewById(buttonId).isShown());
        app.tap(card.findViewById(buttonId));
    }

    /** Taps the row of the transactions list that shows the text; its details. */
    private GenericDetailsActivity details(PrivateActivity home, String text) {
        TextView row = app.waitFor("\"" + text + "\"", () -> {
            View list = home.findViewById(R.id.product_movements_lv);
            return list != null && list.isShown() ? AppDriver.findText(list, text) : null;
        });
        app.tapText(row, text);
        return app.follow(GenericDetailsActivity.class);
    }

    /** Scrolls the details row by row, as the customer does, until a row shows the text; null if none does. */
    private TextView shown(RecyclerView list, String text) {
        app.waitFor("the rows", () -> list.getAdapter() != null && list.getChildCount() > 0);
        TextView found = null;
        for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.waitFor("the list laid out", () -> !list.isLayoutRequested());
            found = AppDriver.findText(list, text);
        }
        return found;
    }
}
