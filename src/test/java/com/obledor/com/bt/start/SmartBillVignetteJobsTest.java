package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.vignettes.ui.activities.VignetteFavoriteCarActivity;
import com.obledor.com.bt.btprivate.vignettes.ui.fragments.VignetteFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A road vignette bought from the Payments tab ("Buy vignette"), with a saved car picked or deleted,
 * and the SmartBill e-invoices of the Products tab, against the stub bank (SmartBillVignetteApi).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartBillVignetteJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void buysARoadVignette() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        VignetteFragment form = vignette(home);
        app.type(form, R.id.plateNumberEditText, "B999XYZ");
        app.tapText(form.requireView().findViewById(R.id.categoryFrameLayout), "A - Car");
        app.tapText(form.requireView().findViewById(R.id.periodFrameLayout), "7");
        app.choose(form.requireView().findViewById(R.id.chooser_frame), "Current account");
        form.requireView().findViewById(R.id.termsAndCondCheckBox).findViewById(R.id.checkbox).performClick();
        app.tap(form, R.id.confirmButton);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You bought a road vignette of 7 days for B999XYZ (Romania).",
                ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        app.tapText(done, home.getString(R.string.menu_homepage));
        app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home));
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "12,285.84"));
    }

    @Test
    public void aVignetteNeedsThePlate() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        VignetteFragment form = vignette(home);
        app.tapText(form.requireView().findViewById(R.id.categoryFrameLayout), "A - Car");
        app.tap(form, R.id.confirmButton);
        FloatLabelEditText plate = form.requireView().findViewById(R.id.plateNumberEditText);
        app.waitFor("the plate's error", plate::hasError);
        assertEquals("Enter the registration number", plate.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void picksASavedCar() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        VignetteFragment form = vignette(home);
        VignetteFavoriteCarActivity cars = savedCars(home, form);
        app.tapText(cars.findViewById(R.id.content_frame), "Bakery van");
        app.returnTo(PrivateActivity.class);
        FloatLabelEditText plate = form.requireView().findViewById(R.id.plateNumberEditText);
        app.waitFor("the car's plate", () -> "CJ45XYZ".equals(plate.getText()));
        assertNotNull(AppDriver.findText(form.requireView().findViewById(R.id.favoriteCarView), "Bakery van"));
    }

    @Test
    public void deletesASavedCar() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        VignetteFavoriteCarActivity cars = savedCars(home, vignette(home));
        View list = cars.findViewById(R.id.content_frame);
        View row = app.waitFor("Sofia's car", () -> AppDriver.findText(list, "Sofia's car"));
        while (row.findViewById(R.id.deleteLinearLayout) == null) {
            row = (View) row.getParent();
        }
        // The delete button a swipe uncovers.
        row.findViewById(R.id.deleteLinearLayout).performClick();
        View alert = app.waitFor("the confirmation", () -> {
            Fragment f = cars.getSupportFragmentManager().findFragmentByTag(AlertView.TAG);
            return f instanceof AlertView && ((AlertView) f).getDialog() != null && ((AlertView) f).getDialog().isShowing() ? f.getView() : null;
        });
        app.tapText(alert, home.getString(R.string.manage_vignette_delete_pop_up_confirm));
        app.waitFor("Sofia's car gone", () -> AppDriver.findText(list, "Sofia's car") == null && AppDriver.findText(list, "Bakery van") != null);
    }

    /** The saved car on the vignette form, tapped: the saved cars. */
    private VignetteFavoriteCarActivity savedCars(PrivateActivity home, VignetteFragment form) {
        View car = form.requireView().findViewById(R.id.favoriteCarView);
        app.waitFor("the saved cars", () -> AppDriver.findText(car, home.getString(R.string.vignette_purchase_new)));
        car.performClick();
        return app.follow(VignetteFavoriteCarActivity.class);
    }

    /** From the Payments tab: "Buy vignette". */
    private VignetteFragment vignette(PrivateActivity home) {
        home.findViewById(R.id.action_payments).performClick();
        RecyclerView entries = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.recyclerView);
        String entry = home.getString(R.string.menu_transfersAndPayments_VignettePurchase);
        app.waitFor("\"" + entry + "\" scrolled to", () -> AppDriver.findText(entries, entry) != null || scrolled(entries));
        app.tapText(entries, entry);
        return app.waitForScreen(VignetteFragment.class, AppDriver.screen(home));
    }

    private static boolean scrolled(RecyclerView list) {
        list.scrollBy(0, list.getHeight() / 2);
        return false;
    }
}
