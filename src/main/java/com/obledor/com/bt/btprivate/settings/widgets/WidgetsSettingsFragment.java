/*
 * Settings screen for the widgets shown before login, with two tables: favourites and products.
 * Each table has an on/off switch stored in ConfigData, a drag-sortable list and an add button,
 * and neither table accepts more than two entries. Lists are loaded through
 * PreLoginWidgetsPresenter, and the success callbacks push them into each table and into the
 * static adapters. A reorder or removal writes a new id list through the presenter, and a
 * successful store triggers a reload. Local broadcasts from other screens trigger the same reloads
 * while the view exists. When the view is created, it also makes sure an authentication key exists
 * and registers a device access code once.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.RegisterNewBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.biometric.RegisterNewBiometricAccessCodeView;
import com.obledor.android.core.features.views.widgets.ManageWidgetsView;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.widgets.FavouritesWidgetListAdapter;
import com.obledor.com.bt.adapters.widgets.ProductsWidgetListAdapter;
import com.obledor.com.bt.adapters.widgets.TouchAdapter;
import com.obledor.com.bt.btprivate.settings.customize.favourites.CustomizeFavouritesDetailActivity;
import com.obledor.com.bt.components.CustomSwitchButton;
import com.obledor.com.bt.components.SimpleDividerItemDecorationCustomDrawable;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.utils.UnitConverterClass;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.OnStartDragListener;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class WidgetsSettingsFragment extends BaseFragment implements PreLoginWidgetsView, OnStartDragListener, ManageWidgetsView, RegisterNewBiometricAccessCodeView {


    /**
     * The class hash code is the same for every instance in one process. Every request input built
     * in this fragment receives it as its first argument.
     */
    private static final Integer COMPONENT_TAG = WidgetsSettingsFragment.class.hashCode();
    private static final String MANAGE_WIDGET_FRAGMENT_TAG = "ManageWidgetFragmentTag";
    private static final String TAG = "WidgetsSettingsFragment";


    /**
     * Intent extra key under which the selected product widget is passed to
     * ManageProductWidgetActivity.
     */
    public static final String WIDGET_OBJECT = "WIDGET_OBJECT";
    /**
     * The three actions below are the local broadcasts this fragment listens to between
     * onCreateView and onDestroyView.
     */
    public static final String UPDATE_PRODUCTS_WIDGET_LIST_INTENT_FILTER = "updateProductsWidgetListIntentFilter";
    public static final String UPDATE_FAVOURITES_WIDGET_LIST_INTENT_FILTER = "updateFavouritesWidgetListIntentFilter";
    public static final String REMOVE_FAVOURITE_WIDGET_INTENT_FILTER = "removeFavouritesWidgetIntentFilter";

    /**
     * Rebuilt in adapter order after every drag move and sent to the presenter as the new
     * favourites order.
     */
    public ArrayList<String> favouritesIdWidgets;
    public ArrayList<String> productsIdWidgets;
    /**
     * These adapters are static, so they outlive any single fragment instance. They are replaced
     * each time a table's switch is turned on. Load callbacks update them only when they are
     * non-null.
     */
    public static FavouritesWidgetListAdapter favouritesAdapter;
    public static ProductsWidgetListAdapter productsAdapter;

    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;

    @InjectPresenter
    ManageWidgetsPresenter manageWidgetsPresenter;

    /**
     * Set by a tap in the product list before an edit or delete. deletePreLoginWidgetInDB reads it
     * and does nothing while it is null.
     */
    private PreLoginWidgets selectedPreLoginWidget;
    /**
     * Products count only items flagged visible in the system widget, while favourites count every
     * item. In both cases, reaching 2 blocks adding.
     */
    private static final int PRODUCT_LIMIT = 2;
    private static final int FAVOURITE_LIMIT = 2;

    /**
     * Set by a tap in the favourites list. saveFavouritesInDB and the remover receiver drop the
     * favourite with this id from the stored list.
     */
    public Favourite selectedFavourite;

    @InjectPresenter
    RegisterNewBiometricAccessCodePresenter registerNewBiometricAccessCodePresenter;

    /**
     * Both tables are built in onCreateView before any switch or request is touched, because the
     * callbacks write into their item lists.
     */
    private WidgetTable<PreLoginWidgets> prodTable;
    private WidgetTable<Favourite> favTable;
    private View rootView;
    private BroadcastReceiver favouritesReceiver;
    private BroadcastReceiver favouritesRemoverReceiver;
    private BroadcastReceiver productsReceiver;

    public enum SwitchTypes {
        favourite,
        product,
        unknown

    }

    /**
     * Wraps one card holding a header with a title and a switch, a list and an add button. The
     * switch shows or hides the list and button, changes elevation, and reports the new state to
     * the ListHandler. T is the item type held in itemsList.
     */
    static class WidgetTable<T> {

        /**
         * The whole card, used for its elevation and as the Context for dp-to-pixel conversion.
         */
        CardView tableView;

        @BindView(R.id.widget_table_header)
        CardView widgetTableHeader;

        @BindView(R.id.headerWidgetTitle)
        TextView headerWidgetTitle;

        @BindView(R.id.switchWidget)
        CustomSwitchButton switchWidget;

        @BindView(R.id.widgetList)
        RecyclerView widgetList;

        @BindView(R.id.addWidgetBt)
        Button addWidgetBt;

        ListHandler listHandler;

        View.OnClickListener addButton;

        /**
         * Starts empty and is replaced as a whole by the load callbacks. Limit checks made before
         * the first load therefore see zero items.
         */
        private ArrayList<T> itemsList;

        private String title;
        private String addButtonText;

        WidgetTable(CardView widget, String title, String buttonText, ListHandler handler, View.OnClickListener addButton){
            this.tableView = widget;
            // Views must be bound before init, because init uses them.
            ButterKnife.bind(this, widget);
            this.title = title;
            this.addButtonText = buttonText;
            this.itemsList = new ArrayList<>();
            this.listHandler = handler;
            this.addButton = addButton;
            init();
        }

        private void init() {
            headerWidgetTitle.setText(title);
            addWidgetBt.setText(addButtonText);
            // The listener is installed before onCreateView calls updateSwitchs. Restoring the
            // stored state with setChecked can then drive the same visibility, elevation and
            // handler path as a user tap.
            switchWidget.setOnCheckedChangeListener((buttonView, isChecked) -> {
                addWidgetBt.setVisibility(isChecked? View.VISIBLE :View.GONE );
                widgetList.setVisibility(isChecked? View.VISIBLE :View.GONE);
                if(!isChecked) {
                    // When the table is off, both the card and its header lie flat at 0 dp.
                    tableView.setCardElevation(UnitConverterClass.convertDpToPx(0, tableView.getContext()));
                    widgetTableHeader.setCardElevation(UnitConverterClass.convertDpToPx(0, tableView.getContext()));
                } else {
                    // When on, the header is raised to 4 dp, above the card at 2 dp, so it stands
                    // over the list.
                    tableView.setCardElevation(UnitConverterClass.convertDpToPx(2, tableView.getContext()));
                    widgetTableHeader.setCardElevation(UnitConverterClass.convertDpToPx(4, tableView.getContext()));
                }
                // The handler runs after the view changes. The fragment's handlers store the flag
                // and rebuild the adapter when enabled.
                listHandler.onSwitch(isChecked);
            });
            addWidgetBt.setOnClickListener(addButton);
        }


    }



    public WidgetsSettingsFragment() {
    }

    /**
     * The argument bundle is empty. It exists only so the fragment has arguments set.
     */
    public static WidgetsSettingsFragment newInstance() {

        Bundle bundle = new Bundle();

        WidgetsSettingsFragment fragment = new WidgetsSettingsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when another settings activity opens, so widgets are
        // refreshed after any change made here.
        BaseActivity.updateWidgets(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_widgets_settings, container, false);

        // Favourites table: its switch stores the favourites flag and rebuilds the adapter when
        // turned on. Its add button goes through the limit check in openManageAddWidgetDialog.
        favTable = new WidgetTable<>(
                (CardView) rootView.findViewById(R.id.favTable),
                getResources().getString(R.string.settings_private_widget_favourites),
                getResources().getString(R.string.settings_private_widget_add_favourite),
                enabled -> {
                    ConfigData.setFavouritesWidgetsEnabled(enabled);
                    if (enabled)
                        buildFavouritesAdapter();
                }, v -> openManageAddWidgetDialog()
        );
        // Products table: same pattern as favourites, with the limit check written inline in the
        // add listener.
        prodTable = new WidgetTable<>(
                (CardView) rootView.findViewById(R.id.prodTable),
                getResources().getString(R.string.settings_private_widget_products),
                getResources().getString(R.string.settings_private_widget_add_product),
                enabled -> {
                    ConfigData.setProductsWidgetsEnabled(enabled);
                    if(enabled)
                        buildProductsAdapter();
                }, view -> {
                    // Counts visible products. With three items of which two are visible, the
                    // count is 2, which reaches PRODUCT_LIMIT and shows the warning. With only one
                    // visible, the activity opens.
                    int widgetCount = 0;
                    for(int i = 0; i < prodTable.itemsList.size(); i++){
                        if(prodTable.itemsList.get(i).getVisibleInSystemWidget())
                            widgetCount += 1;
                    }
                    if(widgetCount >= PRODUCT_LIMIT){
                        showDialogTopWarningMessage(getResources().getString(R.string.settings_private_number_warning));
                    } else {
                        Intent intent = new Intent(getActivity(), ManageProductWidgetActivity.class);
                        // The current list goes with the intent so the next screen knows the
                        // existing product widgets.
                        intent.putExtra("listProdWidget", prodTable.itemsList);
                        startActivity(intent);
                    }
                }
        );
        // Switches are restored before the loads start. Adapters built here wrap the still-empty
        // lists, and the success callbacks fill them later through setItems.
        updateSwitchs();
        enablingWidgets();
        requestFavouritesWidgets();
        requestProducts();

        // Receivers are registered last, after the tables exist, because their handlers read the
        // tables.
        loadBroadcastReceiver();
        return rootView;
    }


    private void buildProductsAdapter() {
        // Built on the list held at this moment. Later loads reach the adapter through setItems in
        // onGetPreLoginWidgetsSuccess.
        productsAdapter = new ProductsWidgetListAdapter(prodTable.itemsList, new ProductsWidgetListAdapter.OnItemActionPerformedInterface() {
            @Override
            public void onClick(View view, int index) {

                selectedPreLoginWidget = prodTable.itemsList.get(index);

                // A tap on the delete icon removes the product through ManageWidgetsPresenter. A
                // tap anywhere else opens the product for editing.
                if (view.getId() == R.id.delete_iv) {
                    deletePreLoginWidgetInDB();
                } else {
                    Intent intent = new Intent(getActivity(), ManageProductWidgetActivity.class);
                    intent.putExtra(WIDGET_OBJECT, selectedPreLoginWidget);
                    intent.putExtra("listProdWidget", prodTable.itemsList);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {

                // Each move flags the adapter as changed and immediately stores the whole new
                // order, so a drag across several rows stores once per step.
                productsAdapter.setHasDataChanged(true);

                //creating a list with the new products ids order
                productsIdWidgets = new ArrayList<>();
                // The order is read from the adapter attached to the RecyclerView. If none is
                // attached, an empty id list is stored.
                ProductsWidgetListAdapter adapter = (ProductsWidgetListAdapter) prodTable.widgetList.getAdapter();
                if (adapter != null) {
                    for (int j = 0; j < adapter.getItemCount(); j++) {
                        productsIdWidgets.add(adapter.getItems().get(j).getId().toString());
                    }
                }
                StoreIdWidgetsInDatabaseInput mStoreIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, productsIdWidgets);
                // On success, onStoredProductsIdWidgetsInDatabaseResult reloads the products so
                // the list shows the stored order.
                preLoginWidgetsPresenter.storeProductsIdWidgetsInDatabase(mStoreIdWidgetsInDatabaseInput);
            }
        });

        genericAdapterConfig(prodTable.widgetList, productsAdapter);

    }

    private void buildFavouritesAdapter() {
        favouritesAdapter = new FavouritesWidgetListAdapter(favTable.itemsList, new FavouritesWidgetListAdapter.OnItemActionPerformedInterface() {
            @Override
            public void onClick(View view, int index) {

                selectedFavourite = favTable.itemsList.get(index);

                if (view.getId() == R.id.delete_iv) {
                    // Deleting a favourite means storing every favourite id except the tapped one.
                    // The store callback then reloads the list.
                    saveFavouritesInDB();
                } else {
                    // Any other tap opens the favourite detail screen, with the isWidget flag set
                    // to true.
                    Intent intent = new Intent(getActivity(), CustomizeFavouritesDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(CustomizeFavouritesDetailActivity.FAVOURITE_TAG, selectedFavourite);
                    bundle.putBoolean("isWidget", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {

                //creating a list with the new favourites ids order
                favouritesIdWidgets = new ArrayList<>();
                // Ids are taken in the adapter's current order, which reflects the move that just
                // happened.
                for (int i = 0; i < favouritesAdapter.getItemCount(); i++) {
                    favouritesIdWidgets.add(favouritesAdapter.getItems().get(i).getiD());
                }
                StoreIdWidgetsInDatabaseInput mStoreIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, favouritesIdWidgets);
                preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(mStoreIdWidgetsInDatabaseInput);
            }
        });
        genericAdapterConfig(favTable.widgetList, favouritesAdapter);
    }

    /**
     * Can run many times on the same RecyclerView, once each time a switch turns on. It sets the
     * layout manager and adapter, attaches a fresh drag helper and puts the adapter in edit mode.
     */
    private void genericAdapterConfig(RecyclerView view, TouchAdapter adapter){
        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The previous drag helper is kept in the view's tag. It is detached first so that two
        // helpers never handle touches on the same list.
        if (view.getTag(R.id.widgetList) instanceof ItemTouchHelper) {
            ((ItemTouchHelper) view.getTag(R.id.widgetList)).attachToRecyclerView(null);
        }
        // Adds the divider only on the first call, so repeated calls do not stack dividers.
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new SimpleDividerItemDecorationCustomDrawable(requireActivity(), R.drawable.shape_generic_list_divider_left_margin));
        }
        view.setHasFixedSize(false);
        view.setAdapter(adapter);
        view.setVisibility(View.VISIBLE);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(view);
        // Stores the new helper so the next call can detach it.
        view.setTag(R.id.widgetList, touchHelper);
        if (adapter != null) {
            // Edit mode is switched on before the redraw, so every row is drawn in editable form.
            adapter.setIsInEditMode(true);
            adapter.notifyDataSetChanged();
        }
        if(adapter != null){
            // Drag start events from the adapter's rows go straight to this helper's startDrag.
            adapter.setDragStartListener(touchHelper::startDrag);
        }
    }

    private void openManageAddWidgetDialog() {
        // All favourites count toward the limit. With two stored, the warning shows and no dialog
        // opens.
        if (favTable.itemsList.size() >= FAVOURITE_LIMIT) {
            showDialogTopWarningMessage(getResources().getString(R.string.settings_private_favourite_number_warning));
        } else {
            // The dialog receives the fixed mode string favouriteWidget along with a widget list.
            ManageAddWidgetDialogFragment mAddWidgetDialog = ManageAddWidgetDialogFragment.newInstance("favouriteWidget", prodTable.itemsList);
            mAddWidgetDialog.show(getFragmentManager(), "addWidgetDialog");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and back arrow are set on every resume, because another screen may have
        // changed them while this one was hidden.
        setActionBarTitle(getResources().getString(R.string.menu_widgets));
        showToolbarBackArrow(() -> {
            // The arrow action only runs while the fragment is attached to an activity.
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private BroadcastReceiver favouritesBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.v(TAG, "onReceive BroadcastReceiver!!!!!");
                // Reloads the favourites. The list and adapter are refreshed in
                // onGetPreLoginFavouritesWidgetsSuccess.
                requestFavouritesWidgets();
            }
        };
    }

    private BroadcastReceiver favouritesRemoverBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                LogUtils.v(TAG, "onReceive BroadcastReceiver!!!!!");
                //creating a list with the favourites ids, leaving out the selected favourite
                ArrayList<String> toStoreidFavWidgets = new ArrayList<>();
                for (Favourite favourite : favTable.itemsList) {
                    if (selectedFavourite != null) {
                        if (!favourite.getiD().equals(selectedFavourite.getiD())) {
                            toStoreidFavWidgets.add(favourite.getiD());
                        }
                    } else {
                        toStoreidFavWidgets.add(favourite.getiD());
                    }
                }
                StoreIdWidgetsInDatabaseInput mStoreIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, toStoreidFavWidgets);
                preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(mStoreIdWidgetsInDatabaseInput);
            }
        };
    }

    /**
     * Reloads the products whenever another screen sends the products update action.
     */
    private BroadcastReceiver productsBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                LogUtils.v(TAG, "onReceive BroadcastReceiver!!!!!");
                requestProducts();
            }
        };
    }

    /**
     * Each call creates and registers three new receivers. onDestroyView unregisters them, so
     * registration follows the view's lifetime.
     */
    private void loadBroadcastReceiver() {
        favouritesReceiver = favouritesBroadcastReceiver();
        favouritesRemoverReceiver = favouritesRemoverBroadcastReceiver();
        productsReceiver = productsBroadcastReceiver();
        LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(favouritesReceiver,
                        new IntentFilter(UPDATE_FAVOURITES_WIDGET_LIST_INTENT_FILTER));
        LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(favouritesRemoverReceiver,
                        new IntentFilter(REMOVE_FAVOURITE_WIDGET_INTENT_FILTER));
        LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(productsReceiver,
                        new IntentFilter(UPDATE_PRODUCTS_WIDGET_LIST_INTENT_FILTER));
    }

    @Override
    public void onDestroyView() {
        // The null checks let the view be torn down even if registration never happened.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        if (favouritesReceiver != null) manager.unregisterReceiver(favouritesReceiver);
        if (favouritesRemoverReceiver != null) manager.unregisterReceiver(favouritesRemoverReceiver);
        if (productsReceiver != null) manager.unregisterReceiver(productsReceiver);
        super.onDestroyView();
    }

    // Creates the authentication key and registers the device authentication access code if not yet registered
    private void enablingWidgets() {
        // The key is created on the first open and kept after. The access code is registered only
        // while the stored flag is false.
        NewKeyStoreHelper.getInstance().createKeys(KeyStoreType.AUTHENTICATION_KEY);
        if (!ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            // The input carries a value produced with the AUTHENTICATION_KEY created above, the
            // device id, and the DEVICE_AUTHENTICATION credential type.
            RegisterNewBiometricAccessCodeInput mRegisterNewBiometricAccessCodeInput = new RegisterNewBiometricAccessCodeInput(COMPONENT_TAG, null,
                    FetchSecretTask.encryptPasswordInteractionIDPublicKey(KeyStoreType.AUTHENTICATION_KEY),
                    ConfigData.getDeviceId(),
                    CredentialType.DEVICE_AUTHENTICATION);

            registerNewBiometricAccessCodePresenter.registerNewBiometricAccessCode(mRegisterNewBiometricAccessCodeInput);
        }
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode response) {
        // Setting the flag stops enablingWidgets from registering again when the screen next
        // opens. After a failure the flag stays false, so the next open tries again.
        ConfigData.setDeviceAuthenticationAccessCodeRegistered(true);
    }

    @Override
    public void onRegisterNewBiometricAccessFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    /**
     * Called on open, on the products broadcast, after an order is stored and after a delete
     * succeeds. The result always arrives in onGetPreLoginWidgetsSuccess or
     * onGetPreLoginWidgetsFailed.
     */
    private void requestProducts() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        preLoginWidgetsPresenter.getWidgetsWithLogin(input);
    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> preLoginWidgets) {
        // A null result keeps the previous list. The adapter is only refreshed if a product
        // adapter has already been built.
        if (preLoginWidgets != null) {
            prodTable.itemsList = preLoginWidgets;
            if (productsAdapter != null) {
                productsAdapter.setItems(prodTable.itemsList);
            }
        }
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String message, ErrorObj errorObj) {
        // The message shown is the one chosen by NetworkErrorManagement from the message and error
        // object.
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean storeIdWidgetsInDatabaseResult) {
        // On success, reloading the products shows the order the presenter just stored. On
        // failure, a generic server error is shown.
        if (storeIdWidgetsInDatabaseResult)
            requestProducts();
        else
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
    }


    /**
     * The result always arrives in onGetPreLoginFavouritesWidgetsSuccess or
     * onGetPreLoginFavouritesWidgetsFailed.
     */
    private void requestFavouritesWidgets() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        preLoginWidgetsPresenter.getFavouritesWithLogin(input);
    }

    private void saveFavouritesInDB() {
        // With an empty list or no selection, nothing is stored and no reload follows.
        if (favTable.itemsList.size() == 0 || selectedFavourite == null) {
            return;
        }
        //creating a list with the favourites ids, leaving out the selected favourite
        ArrayList<String> favouritesIdWidgets = new ArrayList<>();
        for (int i = 0; i < favTable.itemsList.size(); i++) {
            // Example: with favourites X, Y, Z and Y selected, the list [X, Z] is stored.
            if (!selectedFavourite.getiD().equals(favTable.itemsList.get(i).getiD())) {
                favouritesIdWidgets.add(favTable.itemsList.get(i).getiD());
            }
        }
        StoreIdWidgetsInDatabaseInput mStoreIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, favouritesIdWidgets);
        preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(mStoreIdWidgetsInDatabaseInput);
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> preLoginWidgets) {
        if (preLoginWidgets != null) {
            // Replaces the table's list as a whole. Taps in the favourites list then index into
            // this new list.
            favTable.itemsList = preLoginWidgets;
            if (favouritesAdapter != null) {
                favouritesAdapter.setItems(favTable.itemsList);
            }
        }
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean storeIdWidgetsInDatabaseResult) {
        // Reloads the favourites after a successful store, so removals and reorders made here are
        // shown.
        if (storeIdWidgetsInDatabaseResult)
            requestFavouritesWidgets();
        else
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
    }

    // Show if the widget is enabled or disabled and hides/shows the elements accordingly
    private void updateSwitchs() {
        areProductsWidgetsEnabled(ConfigData.isProductsWidgetsEnabled());
        areFavouritesWidgetsEnabled(ConfigData.isFavouritesWidgetsEnabled());
    }

    private void deletePreLoginWidgetInDB() {
        // Without a selected product, the tap does nothing. The delete outcome arrives in
        // onDeleteWidgetSuccess or onDeleteWidgetFailed.
        if (selectedPreLoginWidget != null) {
            InputPreLoginWidgets mInputPreLoginWidgets = new InputPreLoginWidgets(selectedPreLoginWidget);
            InsertModifyDeleteSingleWidgetInput mInsertModifyDeleteSingleWidgetInput = new InsertModifyDeleteSingleWidgetInput(COMPONENT_TAG, null, mInputPreLoginWidgets);
            manageWidgetsPresenter.deleteSingleWidget(mInsertModifyDeleteSingleWidgetInput);
        }
    }


    @Override
    public void areProductsWidgetsEnabled(boolean result) {
        // Setting the switch can run the table's listener, which stores the flag and builds the
        // adapter when true.
        prodTable.switchWidget.setChecked(result);
    }

    @Override
    public void areFavouritesWidgetsEnabled(boolean result) {
        favTable.switchWidget.setChecked(result);
    }

    @Override
    public boolean onBackPressed() {
        // Back never leaves this screen directly. It always opens the customize menu dialog and
        // reports that back was handled.
        showViewProfileDialogCustomizeMenu();
        return true;
    }


    /**
     * The loading view is looked up from rootView on each call, so showLoading and hideLoading
     * only work after onCreateView.
     */
    @Override
    public void showLoading() {
        ((SuperRelativeLayout) rootView.findViewById(R.id.loading_srl)).showLoadingView();
    }

    @Override
    public void hideLoading() {
        ((SuperRelativeLayout) rootView.findViewById(R.id.loading_srl)).hideLoadingView();
    }

    @Override
    public void onDeleteWidgetSuccess(ResponsePreLoginWidgets response) {
        // A response is accepted only if NetworkErrorManagement validates it. A valid delete
        // triggers a product reload.
        if (NetworkErrorManagement.getInstance().validateResponse(response)) {
            requestProducts();
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onDeleteWidgetFailed(String message, ErrorObj errorObj) {
        // The same generic server error is shown whatever message the presenter passes.
        showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    }


    @Override
    public void onModifyWidgetSuccess(ResponsePreLoginWidgets response) {

    }

    @Override
    public void onModifyWidgetFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onInsertWidgetSuccess(ResponsePreLoginWidgets response) {

    }

    @Override
    public void onInsertWidgetFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetWidgetsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> mandatoryPermissions) {

    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> list) {

    }

    @Override
    public void onStoredWidgetsInDatabaseResult(Boolean storeIdWidgetsInDatabaseResult) {

    }

    @Override
    public void setWidgetsEnabledResult(boolean result) {

    }

    /**
     * Each table gets one handler, called with the new switch state each time its listener runs.
     */
    public interface ListHandler{
        void onSwitch(boolean isChecked);
    }
}
