/*
 * Drives the widgets settings reached from the dashboard's profile picture, the product and
 * favourite widget lists there, the home-screen widget that shows them, and the relationship
 * manager page of the Contact us tab, under Robolectric against the StubBank rule. widgetsPage
 * opens the page and waits for its loading view to stop taking taps; productWidgets,
 * favouriteWidgets and the reorder test build on it, and productForm follows the activity the add
 * and edit taps start. Tests then check lists, forms, top alerts or the shadow widget's views,
 * polling through AppDriver.waitFor wherever the stub bank answers later. favouriteWidgets also
 * waits on the page presenter's background store between adds.
 */
package com.obledor.com.bt.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.widgets.ProductsWidgetListAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.dashboard.profile.ProfileSubMenu;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.contacts.ContactRmFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.settings.widgets.ManageProductWidgetActivity;
import com.obledor.com.bt.btprivate.settings.widgets.ManageProductWidgetFragment;
import com.obledor.com.bt.btprivate.settings.widgets.WidgetsSettingsFragment;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.widget.SystemWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The widgets settings (Profile, Customize, Widgets; stub PublicDeviceApi, WizardApi and
 * WidgetsApi) and the private area's Contact us tab. The device key store the widgets' sign-in key
 * needs is PublicDeviceJobsTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsContactJobsTest {

    /**
     * A JUnit rule, so every test method has its stub bank set up and torn down around it.
     */
    @Rule
    public final StubBank bank = new StubBank();

    /**
     * One driver per test object, used by the tests and the page helpers alike.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void deviceKeyStore() {
        // Installed before each test and removed after it, so no key from one test is left for the
        // next.
        PublicDeviceJobsTest.DeviceKeyStore.install();
    }

    @After
    public void forgetKeys() {
        PublicDeviceJobsTest.DeviceKeyStore.remove();
    }

    @Test
    public void productWidgetsTurnedOnShowOnTheHomeScreenWidget() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View products = widgetsPage(home).requireView().findViewById(R.id.prodTable);
        // Switching the products card on makes its product widgets load into the card.
        app.tap(products.findViewById(R.id.switchWidget));
        app.waitFor("her product widgets", () -> AppDriver.findText(products, "Daily spending"));
        // The widgets page opened a second time, to add a favourite.
        favouriteWidgets(home, null, "Rent");

        // app.start() runs again with the customer still signed in; the home-screen widget is then
        // created through the shadow AppWidgetManager for the SystemWidget provider with
        // widget_layout.
        app.start();
        Application application = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(application));
        int widget = host.createWidget(SystemWidget.class, R.layout.widget_layout);
        // getViewFor is called again on each poll, so later updates of the widget are seen; both
        // the first card's name and the first favourite must match.
        app.waitFor("the balances and the favourite", () -> "Daily spending".contentEquals(text(host.getViewFor(widget), R.id.nameFirstCardTv))
                && "Rent".contentEquals(text(host.getViewFor(widget), R.id.widget_favourite_1_tv)));
    }

    @Test
    public void aProductWidgetAddedShowsInTheList() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View products = productWidgets(home);
        // The add button starts ManageProductWidgetActivity, which productForm follows.
        app.tap(products.findViewById(R.id.addWidgetBt));
        ManageProductWidgetFragment form = productForm();
        app.type(form, R.id.widget_manage_name, "Euro trips");
        app.tap(form, R.id.addBt);
        // Back in PrivateActivity, the check reads the adapter's items rather than the laid-out
        // rows, so the new widget counts even when its row is not drawn.
        app.returnTo(PrivateActivity.class);
        // The list shows her first two widgets; the new one comes last.
        RecyclerView list = products.findViewById(R.id.widgetList);
        app.waitFor("the new widget", () -> ((ProductsWidgetListAdapter) list.getAdapter()).getItems().stream().anyMatch(w -> "Euro trips".equals(w.getName())));
    }

    @Test
    public void aProductWidgetEditedShowsItsNewName() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        View products = productWidgets(home);
        RecyclerView list = products.findViewById(R.id.widgetList);
        // The arrow on the first row opens the same form, this time to edit that widget, saved
        // with editBt instead of addBt.
        app.tap(list.getChildAt(0).findViewById(R.id.widget_name_details_arrow_ll));
        ManageProductWidgetFragment form = productForm();
        app.type(form, R.id.widget_manage_name, "Monthly pay");
        app.tap(form, R.id.editBt);
        app.returnTo(PrivateActivity.class);
        app.waitFor("the new name", () -> AppDriver.findText(products, "Monthly pay"));
    }

    @Test
    public void aProductWidgetRemovedLeavesTheList() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        View products = productWidgets(home);
        RecyclerView list = products.findViewById(R.id.widgetList);
        // Deleting the first row removes Daily spending; Holiday fund then moves up to index 0.
        app.tap(list.getChildAt(0).findViewById(R.id.delete_iv));
        app.waitFor("Daily spending removed", () -> AppDriver.findText(list.getChildAt(0), "Holiday fund"));
        // After the wait, no row in the list shows the removed name.
        assertNull(AppDriver.findText(list, "Daily spending"));
    }

    @Test
    public void aThirdProductWidgetOnTheHomeScreenIsRefused() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // This customer already has two product widgets, so add is refused with the top alert and
        // no form opens.
        app.tap(productWidgets(home).findViewById(R.id.addWidgetBt));
        assertEquals(home.getString(R.string.settings_private_number_warning), app.waitForTopAlert(home)[1]);
    }

    @Test
    public void aProductWidgetWithoutANameIsRefused() throws Exception {
        PrivateActivity home = app.signIn("mihai.ionescu", "Mihai#2024");
        app.tap(productWidgets(home).findViewById(R.id.addWidgetBt));
        ManageProductWidgetFragment form = productForm();
        // An empty name is refused on the form itself: the error shows under the name field
        // instead of a top alert.
        app.tap(form, R.id.addBt);
        assertEquals(form.getString(R.string.error_invalid_beneficiary),
                ((FloatLabelEditText) form.requireView().findViewById(R.id.widget_manage_name)).getFloatingErrorTextView().getText().toString());
    }

    @Test
    public void favouritesAddedToTheWidgetsShowInTheList() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // Rent is added from the unfiltered list; then "net" is typed into the search, so Internet
        // is expected as the first row found.
        RecyclerView list = favouriteWidgets(home, "net", "Rent", "Internet").findViewById(R.id.widgetList);
        // Two favourites were added, so the list must hold exactly two before the rows are
        // checked.
        app.waitFor("her favourite widgets", () -> list.getAdapter().getItemCount() == 2);
        assertNotNull(AppDriver.findText(list.getChildAt(0), "Rent"));
        assertNotNull(AppDriver.findText(list.getChildAt(1), "Internet"));
    }

    @Test
    public void aFavouriteRemovedFromTheWidgetsLeavesTheList() throws Exception {
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        // null: no search, both favourites are taken from the unfiltered list.
        View favourites = favouriteWidgets(home, null, "Rent", "Savings top-up");
        RecyclerView list = favourites.findViewById(R.id.widgetList);
        app.waitFor("her favourite widgets", () -> list.getAdapter().getItemCount() == 2);
        app.tap(list.getChildAt(0).findViewById(R.id.delete_iv));
        app.waitFor("Rent removed", () -> AppDriver.findText(list.getChildAt(0), "Savings top-up"));
        // One row remains after the removal.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theCompanysRelationshipManagerShowsHerContact() throws Exception {
        PrivateActivity home = app.signIn(app.start(), "elena.dumitru", "Elena!2024", "DUMITRU DESIGN SRL");
        View page = contactUs(home, R.string.menu_contact_your_rn, ContactRmFragment.class).requireView();
        // The contact card fills in once the bank answers; its e-mail text marks it as loaded, and
        // the name view is then read at once.
        app.waitFor("her relationship manager", () -> AppDriver.findText(page, "andreea.stan@stub-bank.example"));
        assertEquals("Andreea Stan", text(page, R.id.nameTv));
    }

    @Test
    public void reorderedProductWidgetsShowSoWhenTheListIsOpenedAgain() throws Exception {
        // A tall screen lays out every row of the list.
        RuntimeEnvironment.setQualifiers("+h1400dp");
        PrivateActivity home = app.signIn("ana.popescu", "Parola.2024");
        RecyclerView list = productWidgets(home).findViewById(R.id.widgetList);
        // The list is returned only when exactly two rows are laid out; null keeps the wait going.
        app.waitFor("both widgets", () -> list.getChildCount() == 2 ? list : null);
        // The second row is dragged onto the first, so the two should swap places.
        drag(list, list.getChildAt(1), list.getChildAt(0));
        app.waitFor("the new order", () -> AppDriver.findText(list.getChildAt(0), "Holiday fund"));

        // The page is opened again and a new list is read, so the order shown is the one stored,
        // not the dragged view's.
        RecyclerView again = widgetsPage(home).requireView().findViewById(R.id.prodTable).findViewById(R.id.widgetList);
        app.waitFor("the stored order", () -> again.getChildCount() == 2 ? AppDriver.findText(again.getChildAt(0), "Holiday fund") : null);
        assertNotNull(AppDriver.findText(again.getChildAt(1), "Daily spending"));
    }

    /** Drags a row by its sort handle over another, as a finger does. */
    private void drag(RecyclerView list, View from, View to) {
        // The handle's window position minus the list's gives its place in the list's own
        // coordinates; the drag starts at the handle's centre. E.g. a handle at x 300 in a list at
        // x 20, 40 wide, starts at 300 − 20 + 20 = 300.
        View handle = from.findViewById(R.id.widget_settings_sort_ll);
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The drop point is a quarter of the way down the target row; to.getY() is already
        // relative to the list.
        app.drag(list, at[0] - origin[0] + handle.getWidth() / 2f, at[1] - origin[1] + handle.getHeight() / 2f,
                to.getY() + to.getHeight() / 4f, 100);
    }

    /** The widgets page's products card, turned on, with the first of her widgets shown. */
    private View productWidgets(PrivateActivity home) {
        View products = widgetsPage(home).requireView().findViewById(R.id.prodTable);
        app.tap(products.findViewById(R.id.switchWidget));
        RecyclerView list = products.findViewById(R.id.widgetList);
        // A non-null list ends the wait once the first row has been laid out.
        app.waitFor("her product widgets", () -> list.getChildCount() > 0 ? list : null);
        return products;
    }

    /** The product widget screen, with her products in its picker. */
    private ManageProductWidgetFragment productForm() {
        // app.follow takes the started ManageProductWidgetActivity; the form inside it is waited
        // for, and then the product picker's selected product, which is only set once her products
        // have arrived.
        ManageProductWidgetActivity activity = app.follow(ManageProductWidgetActivity.class);
        ManageProductWidgetFragment form = app.waitForScreen(ManageProductWidgetFragment.class, AppDriver.screen(activity));
        app.waitFor("her products", () -> ((CustomizablePiker) form.requireView().findViewById(R.id.product_spinner)).getSelectedObject());
        return form;
    }

    /**
     * The widgets page's favourites card, turned on, with those favourites added from its Add favourite dialog: the
     * first with its row's add icon, the next ones picked in the list (once one is stored, after the search typed
     * unless null) and added with Add.
     */
    private View favouriteWidgets(PrivateActivity home, String search, String... names) {
        WidgetsSettingsFragment page = widgetsPage(home);
        View favourites = page.requireView().findViewById(R.id.favTable);
        app.tap(favourites.findViewById(R.id.switchWidget));
        app.tap(favourites.findViewById(R.id.addWidgetBt));
        // The dialog is found by its tag and used only once it is resumed, so its view exists.
        View dialog = app.waitFor("the favourites to add", () -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("addWidgetDialog");
            return f != null && f.isResumed() ? f.requireView() : null;
        });
        RecyclerView list = favourites.findViewById(R.id.widgetList);
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // The number of favourites the page's list must hold once this one is stored: 1 after
            // the first name, 2 after the second.
            int stored = i + 1;
            // The search is typed only from the second name on; the first name is always taken
            // from the unfiltered list.
            boolean searched = i > 0 && search != null;
            if (searched) {
                // The list shows only the favourites found: this one first.
                ((TextView) dialog.findViewById(R.id.search_bar_et)).setText(search);
            }
            View row = (View) app.waitFor(name, () -> {
                TextView shown = AppDriver.findText(dialog, name);
                // When searched, the match must be the top row: the text's parent is its row, the
                // row's parent the list, and child 0 the first row.
                return shown != null && (!searched || ((ViewGroup) shown.getParent().getParent()).getChildAt(0) == shown.getParent()) ? shown : null;
            }).getParent();
            // The search bar must still be on screen, that is the dialog stays open between adds.
            assertTrue(AppDriver.onScreen(dialog.findViewById(R.id.search_bar_et)));
            if (i == 0) {
                app.press(row.findViewById(R.id.addFav));
            } else {
                app.press(row);
                app.press(dialog.findViewById(R.id.bottom_bar_add_option_ll));
            }
            // The next one is added once the bank has stored this one, as a customer sees it listed.
            app.waitFor(name + " added", () -> AppDriver.findText(dialog, name) == null
                    && list.getAdapter() != null && list.getAdapter().getItemCount() == stored);
            // The page, told of it, reads the stored ids back and stores them again on a background thread: a next one
            // added before that store ends could be overwritten by it, quicker than any customer taps.
            app.waitFor("the page's own store of " + name,
                    () -> !(Boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(page, "preLoginWidgetsPresenter"), "onlyStore"));
        }
        // The dialog is closed only after every name has been added and stored.
        app.tap(dialog.findViewById(R.id.add_widget_close));
        return favourites;
    }

    /** The Contact us tab's entry: its page. */
    private <T extends Fragment> T contactUs(PrivateActivity home, int entry, Class<T> page) {
        // action_cards opens the menu holding the Contact us entries; the entry is then tapped by
        // its text.
        app.tap(home.findViewById(R.id.action_cards));
        View menu = app.waitForScreen(MoreMenuFragment.class, AppDriver.screen(home)).requireView();
        app.tapText(menu, home.getString(entry));
        return app.waitForScreen(page, AppDriver.screen(home));
    }

    private static String text(View root, int id) {
        // The id must name a TextView inside root, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Profile (the dashboard's picture), Customize, Widgets: the widgets page, loaded. */
    private WidgetsSettingsFragment widgetsPage(PrivateActivity home) {
        // Home is tapped first so the dashboard, and with it the profile picture, is on screen.
        app.tap(home.findViewById(R.id.action_home));
        app.tap(app.waitForScreen(DashboardFragmentPhone.class, AppDriver.screen(home)).requireView()
                .findViewById(R.id.dashboard_profile_picture_iv));
        ViewProfileFragment profile = app.waitForScreen(ViewProfileFragment.class, AppDriver.screen(home));
        app.tap(profile, R.id.customizeCl);
        View menu = app.waitFor("the customize menu", () -> {
            // The customize submenu is shown in the profile's chooser_frame; it is used only as a
            // resumed ProfileSubMenu.
            Fragment f = profile.getChildFragmentManager().findFragmentById(R.id.chooser_frame);
            return f instanceof ProfileSubMenu && f.isResumed() ? f.requireView() : null;
        });
        app.tapText(menu, home.getString(R.string.widgets_settings));
        WidgetsSettingsFragment page = app.waitForScreen(WidgetsSettingsFragment.class, AppDriver.screen(home));
        // The loading view inside loading_srl stops taking taps once the widgets have loaded.
        View loading = page.requireView().findViewById(R.id.loading_srl).findViewById(R.id.loading_view);
        app.waitFor("her widgets loaded", () -> !loading.isClickable());
        return page;
    }
}
