/*
 * Drives the signed-in app through AppDriver against a StubBank and checks what the internal
 * transfer's account choosers list. Each test opens the transfer from the Payments tab. chooser
 * then polls the screen's child fragment manager until a ProductChooserFragment with a non-empty
 * list sits in the source or destination frame. Picking a source replaces the destination chooser,
 * so the old one is passed as previous and the wait lasts until a different fragment shows its
 * products. names then reads those products in list order.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The transactions' configuration and the account chooser (stubs/server AccountEnablingApi): the
 * Payments tab's internal transfer opens past the transaction check, its source chooser lists the
 * accounts the bank enables for it and, for the chosen one, the own accounts it may send to.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountChooserTest {

    /**
     * A JUnit rule, so a fresh stub bank wraps each test method.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * At first the destination lists every source but the current account. Once the holiday
     * account is the source, it lists the four accounts other than it.
     */
    @Test
    public void internalTransferChoosesASourceAndListsItsTargets() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        SameBankTransferStep1Fragment transfer = openInternalTransfer(app, home);
        ProductChooserFragment source = chooser(app, transfer, R.id.source_account_frame_layout, null);
        assertEquals(List.of("Current account", "Euro account", "Savings", "Dollar account", "Holiday account"), names(source));
        // Kept so the later chooser call can wait past this instance until the chooser that
        // replaces it appears.
        ProductChooserFragment target = chooser(app, transfer, R.id.destination_account_frame_layout, null);
        assertEquals(List.of("Euro account", "Savings", "Dollar account", "Holiday account"), names(target));

        // The customer opens the source list and chooses the holiday account: its targets follow.
        pick(app, transfer, source, "Holiday account");
        assertEquals(List.of("Current account", "Euro account", "Savings", "Dollar account"),
                names(chooser(app, transfer, R.id.destination_account_frame_layout, target)));
    }

    /**
     * With a single account there is nothing to send to, so choosing it brings up the
     * notEnoughAccount alert in the transfer screen's own fragment manager.
     */
    @Test
    public void aSingleCurrentAccountHasNoTargetToSendTo() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "ELENA DUMITRU");
        SameBankTransferStep1Fragment transfer = openInternalTransfer(app, home);
        ProductChooserFragment source = chooser(app, transfer, R.id.source_account_frame_layout, null);
        assertEquals(List.of("Current account"), names(source));
        // Alerts the screen's other services may have shown keep the chooser's own from showing:
        // the customer closes them and chooses the account again.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // AlertView fragments in the activity's manager are dismissed. The alert checked later
            // is looked up in the transfer screen's child manager instead.
            if (f instanceof AlertView) {
                ((AlertView) f).dismiss();
            }
        }
        pick(app, transfer, source, "Current account");
        String notEnough = home.getString(R.string.internal_transfers_notEnoughAccount);
        // Polls until the alert under AlertView.TAG has a view whose message_tv shows the resource
        // text. contentEquals compares the CharSequence without converting it.
        app.waitFor("the alert \"" + notEnough + "\"", () -> {
            Fragment alert = transfer.getChildFragmentManager().findFragmentByTag(AlertView.TAG);
            return alert != null && alert.getView() != null
                    && notEnough.contentEquals(((TextView) alert.getView().findViewById(R.id.message_tv)).getText());
        });
    }

    /**
     * After recreate, the open product list must come back on the new activity's transfer screen
     * and still work: picking the holiday account there updates the destination chooser.
     */
    @Test
    public void theProductListComesBackWhenTheScreenTurns() throws Exception {
        AppDriver app = new AppDriver();
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        SameBankTransferStep1Fragment transfer = openInternalTransfer(app, home);
        ProductChooserFragment source = chooser(app, transfer, R.id.source_account_frame_layout, null);
        app.tap(source.requireView().findViewById(R.id.product_chooser_ll));
        app.waitFor("the product list", () -> transfer.getChildFragmentManager().findFragmentByTag(ProductChooserFragment.class.getSimpleName()));
        // The system makes the screen again when it turns, with the list that was open.
        home.recreate();
        // recreate builds a new activity instance, so the wait ends when the shown activity is no
        // longer the old one.
        PrivateActivity again = app.waitFor("the turned screen", () -> app.shown() != home ? (PrivateActivity) app.shown() : null);
        SameBankTransferStep1Fragment turned = app.waitForScreen(SameBankTransferStep1Fragment.class, () -> content(again));
        // null previous, because this is the new screen's first destination chooser. It is taken
        // before the pick so the later call can wait past it.
        ProductChooserFragment target = chooser(app, turned, R.id.destination_account_frame_layout, null);
        DialogFragment list = app.waitFor("the product list again", () -> (DialogFragment) turned.getChildFragmentManager()
                .findFragmentByTag(ProductChooserFragment.class.getSimpleName()));
        // A dialog has its own window, so the name is searched in the dialog's decor view rather
        // than in the activity's.
        app.tapText(list.getDialog().getWindow().getDecorView(), "Holiday account");
        assertEquals(List.of("Current account", "Euro account", "Savings", "Dollar account"),
                names(chooser(app, turned, R.id.destination_account_frame_layout, target)));
    }

    /** Opens the chooser's list and taps the product of that name. */
    private static void pick(AppDriver app, Fragment screen, ProductChooserFragment chooser, String name) {
        // Tapping the chooser's row opens the list. The dialog is then found in the screen's child
        // manager, tagged with the chooser's simple class name.
        app.tap(chooser.requireView().findViewById(R.id.product_chooser_ll));
        DialogFragment list = app.waitFor("the product list", () -> (DialogFragment) screen.getChildFragmentManager()
                .findFragmentByTag(ProductChooserFragment.class.getSimpleName()));
        app.tapText(list.getDialog().getWindow().getDecorView(), name);
    }

    /** Payments tab, then its internal transfers entry. */
    private static SameBankTransferStep1Fragment openInternalTransfer(AppDriver app, PrivateActivity home) {
        app.tap(home.findViewById(R.id.action_payments));
        MoreMenuFragment menu = app.waitForScreen(MoreMenuFragment.class, () -> content(home));
        // The row is matched by goto action among the options NavigationDrawerObject generates for
        // payments, so the test relies on the option's position rather than its label.
        tapMenuRow(app, menu, NavigationDrawerObject.generatePaymentMenuOptions(), "sameBankTransferPage");
        return app.waitForScreen(SameBankTransferStep1Fragment.class, () -> content(home));
    }

    private static Fragment content(PrivateActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps the menu's row that opens the page with the given action. */
    private static void tapMenuRow(AppDriver app, MoreMenuFragment menu, NavigationDrawerObject entries, String action) {
        int row = 0;
        // Finds the index of the first option with that action. If none has it, get throws
        // IndexOutOfBoundsException and the test fails.
        while (!action.equals(entries.getChildren().get(row).getGotoAction())) {
            row++;
        }
        RecyclerView list = menu.requireView().findViewById(R.id.recyclerView);
        // Copied to a final local for the lambda, since row changes in the loop.
        int position = row;
        // The holder is null until the RecyclerView lays that position out, hence the wait.
        app.tap(app.waitFor("the menu's rows", () -> list.findViewHolderForAdapterPosition(position)).itemView
                .findViewById(R.id.menu_option_cl));
    }

    /** The chooser (other than {@code previous}) in the screen's frame, once it lists its products. */
    private static ProductChooserFragment chooser(AppDriver app, Fragment screen, int frameId, Fragment previous) {
        return app.waitFor("the chooser's products", () -> {
            Fragment f = screen.getChildFragmentManager().findFragmentById(frameId);
            // Returning null keeps waitFor polling: the frame may still be empty, hold the
            // previous chooser, or hold one whose products have not loaded.
            return f != previous && f instanceof ProductChooserFragment && ((ProductChooserFragment) f).getCustomerProductsList() != null
                    && !((ProductChooserFragment) f).getCustomerProductsList().isEmpty()
                    ? (ProductChooserFragment) f : null;
        });
    }

    private static List<String> names(ProductChooserFragment chooser) {
        List<String> names = new ArrayList<>();
        for (CustomerProduct p : chooser.getCustomerProductsList()) {
            names.add(p.getName());
        }
        return names;
    }
}
