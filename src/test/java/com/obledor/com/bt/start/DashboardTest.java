package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubbank.StubBankServer;

/**
 * The dashboard (DashboardFragmentPhone): after sign-in, the customer's products of the stub bank
 * (stubs/server/seed.json, mihai.ionescu) in their groups, as the dashboard shows them; on a bank of
 * core version FC14, a pull to refresh shows a payment the bank booked in the meantime.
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

    @Test
    public void pullToRefreshShowsAPaymentInOnAnFC14Bank() throws Exception {
        StubBankServer.catalog().addProperty("CoreVersion", "FC14");
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        assertEquals("3,120.40", text(row(app, home, R.id.dashboard_accounts, "Current account"), R.id.product_amount_tv));

        StubBankServer.payIn("RO85STBKRONCRT0000000002", "500.00", "Invoice 12");
        // A finger pulls the dashboard down from its top and lets go.
        View pulled = home.findViewById(R.id.swipeRefreshLayout);
        long down = SystemClock.uptimeMillis();
        float x = pulled.getWidth() / 2f;
        pulled.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pulled.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 410, 0));
        // The spinner's move into place ends on a drawn frame (View.draw tells the view), and the host draws none.
        View spinner = ReflectionHelpers.getField(pulled, "mCircleView");
        app.waitFor("the spinner in place", () -> spinner.getAnimation() == null);
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
        app.waitFor("the balance with the payment in", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "3,620.40"));
    }

    /** The product row titled {@code title} in a dashboard group, opening the group if folded. */
    private static View row(AppDriver app, PrivateActivity home, int groupId, String title) {
        View group = home.findViewById(groupId);
        View list = group.findViewById(R.id.conteiner_ll);
        RecyclerView products = group.findViewById(R.id.product_list);
        app.waitFor("the products of the group", () -> products.getAdapter() != null);
        if (list.getVisibility() == View.GONE) {
            app.tap(group.findViewById(R.id.ll_product_header));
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
