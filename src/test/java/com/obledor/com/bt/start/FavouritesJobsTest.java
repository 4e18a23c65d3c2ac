/*
 * Robolectric tests for the favourite payments reached from the profile's Customize menu, driven
 * through AppDriver against StubBank. They cover listing, the details, paying again, renaming,
 * refusing an empty name and deleting. favourites walks from the profile to Customize and then to
 * its favourites entry, and returns the list once it has rows. row scrolls until a text shows and
 * climbs to the list's direct child, and open taps that row with touch events and returns the
 * detail screen's view. editScreen follows the edit activity that the detail's Edit button starts,
 * and returns its fragment.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.settings.customize.favourites.CustomizeFavouritesDetailContainerFragment;
import com.obledor.com.bt.btprivate.settings.customize.favourites.CustomizeFavouritesEditActivity;
import com.obledor.com.bt.btprivate.settings.customize.favourites.CustomizeFavouritesEditFragment;
import com.obledor.com.bt.btprivate.settings.customize.favourites.CustomizeFavouritesFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourite payments from the profile's Customize menu ("Customise favourites"): the list, one
 * favourite's details, paying with it, renaming and deleting it, against the stub bank
 * (FavouritesApi, the list of TransfersApi, the operation details of SigningApi).
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    @Rule
    public final StubBank bank = new StubBank();

    private final AppDriver app = new AppDriver();

    @Test
    public void theListShowsTheFavourites() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // The row's texts are gathered and checked with containsAll, so their order and any extra
        // texts in the row do not matter.
        List<String> row = AppDriver.texts(row(favourites(home), "Savings top-up"));
        assertTrue(row.containsAll(List.of(home.getString(R.string.internal_transfers_title), "Savings top-up", "RO42STBKRONSAV0000000001")));
    }

    @Test
    public void aFavouriteShowsItsDetails() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View detail = open(home, favourites(home), "Rent");
        assertEquals("Rent", ((TextView) detail.findViewById(R.id.transaction_detail_description)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.favourite_details_list);
        // The operation's details load after the detail screen shows, so the account number is
        // waited for instead of read at once.
        app.waitFor("the operation's details", () -> AppDriver.findText(rows, "RO85STBKRONCRT0000000002"));
    }

    @Test
    public void aFavouritePaysAgain() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View detail = open(home, favourites(home), "Savings top-up");
        app.tap(detail.findViewById(R.id.use_action));
        SameBankTransferStep1Fragment form = app.waitForScreen(SameBankTransferStep1Fragment.class, AppDriver.screen(home));
        // The form fills in the favourite's accounts after it shows, so the test waits for the
        // destination before it confirms.
        app.waitFor("the favourite's accounts", () -> AppDriver.findText(form.requireView().findViewById(R.id.destination_account_frame_layout), "Savings"));
        app.tap(form, R.id.confirm_btn);
        app.confirmWithPin(AppDriver.PIN);
        app.returnTo(PrivateActivity.class);
        View done = app.waitForScreen(NewGenericDoneFragment.class, AppDriver.screen(home)).requireView();
        assertEquals("You transferred 500.00 RON from Current account to Savings.", ((TextView) done.findViewById(R.id.information_bar_text)).getText().toString());
        app.homepage(home, done);
        // Only the source account's balance is checked; the test waits for it because the
        // dashboard updates after the done screen.
        app.waitFor("the current account's new balance", () -> AppDriver.findText(home.findViewById(R.id.dashboard_accounts), "11,800.75"));
    }

    @Test
    public void aRenamedFavouriteShowsItsNewName() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = favourites(home);
        View detail = open(home, list, "Internet");
        app.tap(detail.findViewById(R.id.edit_action));
        CustomizeFavouritesEditFragment edit = editScreen();
        app.type(edit, R.id.favourite_edit_name_fet, "Home internet");
        app.tap(edit, R.id.favourite_edit_save_bt);
        // The detail view captured before editing is read again here, so the rename must update
        // that detail screen in place.
        app.returnTo(PrivateActivity.class);
        assertEquals("Home internet", ((TextView) detail.findViewById(R.id.transaction_detail_description)).getText().toString());
        // Going back leads from the detail to the list; row() then waits for the new name, which
        // serves as the check.
        home.onBackPressed();
        app.waitForScreen(CustomizeFavouritesFragment.class, AppDriver.screen(home));
        row(list, "Home internet");
    }

    @Test
    public void aFavouriteNeedsAName() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        app.tap(open(home, favourites(home), "Internet").findViewById(R.id.edit_action));
        CustomizeFavouritesEditFragment edit = editScreen();
        // Typing an empty string clears the name, and saving must then be refused with the empty
        // field error.
        app.type(edit, R.id.favourite_edit_name_fet, "");
        app.tap(edit, R.id.favourite_edit_save_bt);
        FloatLabelEditText name = edit.requireView().findViewById(R.id.favourite_edit_name_fet);
        assertEquals(home.getString(R.string.error_empty_field), name.getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void aDeletedFavouriteLeavesTheList() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = favourites(home);
        app.tap(open(home, list, "Rent").findViewById(R.id.delete_action));
        // Delete first asks in an alert, whose message and Delete button are both looked up by the
        // app's string resources.
        View alert = app.waitForAlert(home);
        assertNotNull(AppDriver.findText(alert, home.getString(R.string.customise_favourite_remove_msg)));
        app.tapText(alert, home.getString(R.string.general_delete));
        assertEquals(home.getString(R.string.edit_favorite_delete_success), app.waitForTopAlert(home)[1]);
        app.waitForScreen(CustomizeFavouritesFragment.class, AppDriver.screen(home));
        // Waiting for another favourite to show makes sure the list has reloaded before the rows
        // are counted.
        row(list, "Internet");
        // The count comes from the adapter, so rows that are off screen are included; four
        // favourites must remain.
        assertEquals(4, list.getAdapter().getItemCount());
        assertNull(AppDriver.findText(list, "Rent"));
    }

    /** The edit screen the detail's Edit opens. */
    private CustomizeFavouritesEditFragment editScreen() {
        CustomizeFavouritesEditActivity activity = app.follow(CustomizeFavouritesEditActivity.class);
        return app.waitForScreen(CustomizeFavouritesEditFragment.class, AppDriver.screen(activity));
    }

    /** Profile → Customize → "Customise favourites": the list, once its rows show. */
    private RecyclerView favourites(PrivateActivity home) {
        app.tap(home.findViewById(R.id.dashboard_profile_picture_iv));
        ViewProfileFragment profile = app.waitForScreen(ViewProfileFragment.class, AppDriver.screen(home));
        app.tap(profile, R.id.customizeCl);
        View menu = app.waitFor("the Customize menu", () -> {
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            return f instanceof ProfileSubMenu && f.isResumed() ? f.requireView() : null;
        });
        app.tapText(menu, home.getString(R.string.menu_MyBt_Customise_customiseFavourites));
        SuperRecyclerView frame = app.waitForScreen(CustomizeFavouritesFragment.class, AppDriver.screen(home)).requireView().findViewById(R.id.favourites_list);
        RecyclerView list = frame.getRecyclerView();
        // The lambda returns the list or null rather than a boolean, so waitFor polls until the
        // list has children.
        app.waitFor("the favourites", () -> list.getChildCount() > 0 ? list : null);
        return list;
    }

    /** The list's row showing the text, scrolled to (the screen shows a row or two). */
    private View row(RecyclerView list, String text) {
        View found = app.waitFor("\"" + text + "\"", () -> {
            View view = AppDriver.findText(list, text);
            if (view == null) {
                // When the text is missing, the list scrolls down by half its height; once it
                // cannot scroll further, a large negative scroll jumps back to the top, so
                // repeated polls cycle through the list. With a height of 800, each try moves it
                // 400 px.
                list.scrollBy(0, list.canScrollVertically(1) ? list.getHeight() / 2 : -100000);
            }
            return view;
        });
        // findText gives the text view inside the row; climbing parents until the direct child of
        // the list gives the whole row, whose position and size open() uses.
        while (found.getParent() != list) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** Taps the favourite's row as a finger does; the detail screen shows on top. */
    private View open(PrivateActivity home, RecyclerView list, String name) {
        View row = row(list, name);
        // Both events share the same down time, and the ACTION_UP comes 50 ms after it, as one
        // short tap.
        long down = SystemClock.uptimeMillis();
        // getX and getY are relative to the row's parent, which is the list, so this is the row's
        // centre in the list's coordinates; a row at y 200 with height 100 is tapped at y 250.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // The events go through the list's own touch dispatch instead of performClick on the row,
        // so the list's touch handling decides what the tap does.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        return app.waitForScreen(CustomizeFavouritesDetailContainerFragment.class, AppDriver.screen(home)).requireView();
    }
}
