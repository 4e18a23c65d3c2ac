package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulEntryFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulTaxesListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Local taxes from the Payments tab ("Ghiseul") against the stub bank's tax portal (GhiseulApi):
 * ana.popescu has a portal account connected to the bank, with taxes owed to three authorities;
 * elena.dumitru has one not yet connected; mihai.ionescu has none.
 */
@RunWith(RobolectricTestRunner.class)
public class GhiseulJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void theConnectedTaxesShowWithTheirTotal() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        myTaxes(home);
        GhiseulTaxesListFragment list = app.waitForScreen(GhiseulTaxesListFragment.class, AppDriver.screen(home));
        TextView summary = list.requireView().findViewById(R.id.myTaxesListResumeTv);
        app.waitFor("the summary", () -> summary.isShown() && summary.length() > 0);
        assertEquals("5 taxes to pay: 1,058.50 RON", summary.getText().toString());
    }

    /** From the Payments tab: "Ghiseul", then "My taxes" on its entry screen. */
    private void myTaxes(PrivateActivity home) {
        home.findViewById(R.id.action_payments).performClick();
        RecyclerView entries = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.recyclerView);
        String entry = home.getString(R.string.menu_ghiseul);
        app.waitFor("\"" + entry + "\" scrolled to", () -> AppDriver.findText(entries, entry) != null || scrolled(entries));
        app.tapText(entries, entry);
        app.tap(app.waitForScreen(GhiseulEntryFragment.class, AppDriver.screen(home)), R.id.my_taxes_button);
    }

    private static boolean scrolled(RecyclerView list) {
        list.scrollBy(0, list.getHeight() / 2);
        return false;
    }
}
