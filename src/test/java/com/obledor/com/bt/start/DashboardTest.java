package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard (DashboardFragmentPhone): after sign-in, the customer's products of the stub bank
 * (stubs/server/seed.json, mihai.ionescu) in their groups, as the dashboard shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final StubBank bank = new StubBank();

    @Test
    public void showsTheCustomersAccountCardAndLoan() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");

        View account = row(app, home, R.id.dashboard_accounts, "Current account");
        assertEquals("RO85STBKRONCRT0000000002", text(account, R.id.sub_title_tv));
        assertEquals("3,120.40", text(account, R.id.product_amount_tv));
        assertEquals("RON", text(account, R.id.product_currency_tv));

        // Cards and loans start folded: their header opens them.
        View card = row(app, home, R.id.dashboard_cards, "Visa Debit");
        assertEquals("Visa Classic", text(card, R.id.sub_title_tv));
        assertEquals("3,120.40", text(card, R.id.product_amount_tv));

        View loan = row(app, home, R.id.dashboard_loans, "Personal loan");
        assertEquals("7000002001", text(loan, R.id.sub_title_tv));
        assertEquals("-780.00", text(loan, R.id.product_amount_tv));
    }

    /** The product row titled {@code title} in a dashboard group, opening the group if folded. */
    private static View row(AppDriver app, PrivateActivity home, int groupId, String title) {
        View group = home.findViewById(groupId);
        View list = group.findViewById(R.id.conteiner_ll);
        RecyclerView products = group.findViewById(R.id.product_list);
        app.waitFor("the products of the group", () -> products.getAdapter() != null);
        if (list.getVisibility() == View.GONE) {
            group.findViewById(R.id.ll_product_header).performClick();
        }
        View view = app.waitFor("\"" + title + "\"", () -> AppDriver.findText(group, title));
        while (view.getId() != R.id.product_card) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
