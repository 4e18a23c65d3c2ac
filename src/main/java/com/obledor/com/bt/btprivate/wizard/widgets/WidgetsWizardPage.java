/*
 * Shows the wizard step where the user turns product and favourite widgets on or off and edits
 * both lists. The view model publishes a wrapper for each list, a loading flag and errors.
 * Observers push these into two WidgetTable cards and their drag-enabled adapters. Switch changes,
 * deletions and add requests go back to the view model. Local broadcasts ask the view model to
 * refresh a list. When the parent fragment implements WidgetsBind, it is handed to the view model
 * so the later and confirm buttons can move the wizard on.
 */
package com.obledor.com.bt.btprivate.wizard.widgets;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.widgets.FavouritesWidgetListAdapter;
import com.obledor.com.bt.adapters.widgets.FavouritesWidgetListWizardAdapter;
import com.obledor.com.bt.adapters.widgets.ProductsWidgetListAdapter;
import com.obledor.com.bt.adapters.widgets.ProductsWidgetListWizardAdapter;
import com.obledor.com.bt.adapters.widgets.TouchAdapter;
import com.obledor.com.bt.btprivate.settings.widgets.ManageAddWidgetDialogFragment;
import com.obledor.com.bt.btprivate.settings.widgets.ManageProductWidgetActivity;
import com.obledor.com.bt.btprivate.settings.widgets.WidgetsSettingsFragment;
import com.obledor.com.bt.btprivate.wizard.WidgetsBind;
import com.obledor.com.bt.btprivate.wizard.WizardBaseFragment;
import com.obledor.com.bt.components.CustomSwitchButtonSmall;
import com.obledor.com.bt.components.SimpleDividerItemDecorationCustomDrawable;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.UnitConverterClass;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WidgetsWizardPage extends WizardBaseFragment {

    /**
     * Rebuilt each time the view is created. Its itemsList is replaced on every product update.
     */
    private WidgetTable<PreLoginWidgets> prodTable;
    private WidgetTable<Favourite> favTable;

    /**
     * The adapters are fragment fields, so they outlive the view. A rebuilt table reattaches the
     * existing adapter instead of creating a new one.
     */
    private ProductsWidgetListWizardAdapter productsAdapter;
    private FavouritesWidgetListWizardAdapter favouritesAdapter;

    /**
     * Set in onCreateView and used in onDestroyView to clear superRlLoading.
     */
    Unbinder unbinder;
    /**
     * Root of the inflated layout, used to find the two table cards.
     */
    private View rootView;

    @BindView(R.id.super_rl_loading)
    SuperRelativeLayout superRlLoading;

    private WidgetsWizardViewModel viewModel;

    /**
     * Kept in fields so onDestroyView unregisters the same instances that loadBroadcastReceiver
     * registered.
     */
    private BroadcastReceiver favouritesReceiver;
    private BroadcastReceiver productsReceiver;

    public WidgetsWizardPage() {
    }

    public static WidgetsWizardPage newInstance() {
        return new WidgetsWizardPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its data survive view recreation.
        viewModel = new ViewModelProvider(this).get(WidgetsWizardViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.widgets_wizard_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The loading view shows at once, and the loading observer hides it later.
        superRlLoading.showLoadingView();
        // The parent must be bound before any button action can reach wizard navigation.
        bindFather();
        // The tables and adapters must exist before startObserving, because the observers write to
        // both tables and both adapters.
        initWidgetTables();
        loadBroadcastReceiver();
        viewModel.init();
        // The observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again for a new view.
        startObserving();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both receivers are removed through the activity; requireNonNull throws if the fragment
        // is no longer attached.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).unregisterReceiver(favouritesReceiver);
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).unregisterReceiver(productsReceiver);
        // Releases the bound views last; a second call throws.
        unbinder.unbind();
    }

    @OnClick({R.id.laterBt, R.id.confirmBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laterBt:
                viewModel.laterAction();
                break;
            case R.id.confirmBt:
                // Widgets are refreshed through BaseActivity before the view model handles the
                // confirm step.
                BaseActivity.updateWidgets(Objects.requireNonNull(getContext()));
                viewModel.mainButtonsAction();
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindFather() {
        // When the parent does not implement WidgetsBind, the view model gets no bind.
        if (getParentFragment() instanceof WidgetsBind) {
            viewModel.setBind((WidgetsBind) getParentFragment());
        }
    }

    private void initWidgetTables() {
        initProductsTable();
        initFavoritesTable();
    }

    private void initProductsTable() {

        // Each table gets its card from the layout, its header and add-button texts, a switch
        // handler and an add handler.
        prodTable = new WidgetTable<>(rootView.findViewById(R.id.prodTable),
                getResources().getString(R.string.widgets_products_widgets_wizard),
                getResources().getString(R.string.settings_private_widget_add_product),
                this::productSwitchChange,
                this::addProduct
        );

        // Only the first view creation builds the adapter. Later ones attach the kept adapter to
        // the new RecyclerView.
        if (productsAdapter == null) {
            buildProductsAdapter();
        } else {
            genericAdapterConfig(prodTable.widgetList, productsAdapter);
        }

    }

    private void initFavoritesTable() {

        favTable = new WidgetTable<>(rootView.findViewById(R.id.favTable),
                getResources().getString(R.string.widgets_favorites_widgets),
                getResources().getString(R.string.settings_private_widget_add_favourite),
                this::favoritesSwitchChange,
                this::addFavorites
        );

        if (favouritesAdapter == null) {
            buildFavoritesAdapter();
        } else {
            genericAdapterConfig(favTable.widgetList, favouritesAdapter);
        }

    }

    /**
     * Called by the table when its switch changes, passing the new enabled state on to the view
     * model.
     */
    private void productSwitchChange(boolean checked) {
        viewModel.productsWidgetsEnabled(checked);
    }

    private void favoritesSwitchChange(boolean checked) {
        viewModel.favoriteWidgetsEnabled(checked);
    }

    private void addProduct(View view) {
        // The current list size decides whether another widget may be added; with no table, the
        // size counts as zero. When adding is allowed, the list goes as an extra to the product
        // management screen.
        if (viewModel.isAvailableToAddNewWidgets(prodTable != null ? prodTable.itemsList.size() : 0)) {
            Intent intent = new Intent(getActivity(), ManageProductWidgetActivity.class);
            intent.putExtra("listProdWidget", (ArrayList<PreLoginWidgets>) prodTable.itemsList);
            startActivity(intent);
        } else {
            // Over the limit, only a top warning is shown.
            showDialogTopWarningMessage(getResources().getString(R.string.settings_private_favourite_number_warning));
        }
    }

    private void addFavorites(View view) {
        // Uses the same limit check as products, but here the add step opens a dialog through the
        // fragment manager.
        if (viewModel.isAvailableToAddNewWidgets(favTable != null ? favTable.itemsList.size() : 0)) {
            ManageAddWidgetDialogFragment
                    .newInstance("favouriteWidget", (ArrayList<PreLoginWidgets>) prodTable.itemsList)
                    .show(getFragmentManager(), "addWidgetDialog");
        } else {
            showDialogTopWarningMessage(getResources().getString(R.string.settings_private_favourite_number_warning));
        }
    }

    private void buildProductsAdapter() {
        // The adapter starts with the table's initial empty list, and the product observer later
        // gives it the loaded items.
        productsAdapter = new ProductsWidgetListWizardAdapter(prodTable.itemsList, getProductsOnItemActionPerformedInterface());
        genericAdapterConfig(prodTable.widgetList, productsAdapter);
    }

    private void buildFavoritesAdapter() {
        favouritesAdapter = new FavouritesWidgetListWizardAdapter(favTable.itemsList, getFavoritesOnItemActionPerformedInterface());
        genericAdapterConfig(favTable.widgetList, favouritesAdapter);
    }

    private ProductsWidgetListAdapter.OnItemActionPerformedInterface getProductsOnItemActionPerformedInterface() {
        return new ProductsWidgetListAdapter.OnItemActionPerformedInterface() {
            @Override
            public void onClick(View view, int position) {
                // Only taps on the delete icon act. The item at that position is read from the
                // adapter and passed to the view model for deletion.
                switch (view.getId()) {
                    case R.id.delete_iv:
                        viewModel.deleteSingleWidget((PreLoginWidgets) productsAdapter.getItems().get(position));
                        break;
                    default:
                        break;
                }
            }

            // Reordering calls are ignored in this callback.
            @Override
            public void onItemMoved(int fromPosition, int toPosition) {

            }
        };
    }

    private FavouritesWidgetListAdapter.OnItemActionPerformedInterface getFavoritesOnItemActionPerformedInterface() {
        return new FavouritesWidgetListAdapter.OnItemActionPerformedInterface() {
            @Override
            public void onClick(View view, int position) {
                // Same delete handling as products, but applied to the favourites adapter.
                switch (view.getId()) {
                    case R.id.delete_iv:
                        viewModel.deleteSingleWidget((Favourite) favouritesAdapter.getItems().get(position));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {

            }
        };
    }

    /**
     * Sets up a vertical list with a divider and the adapter. A touch helper built from the
     * adapter is attached, the adapter is put in edit mode, and drag start requests from the
     * adapter are passed to that helper.
     */
    private void genericAdapterConfig(RecyclerView receyclerView, TouchAdapter adapter) {
        receyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        receyclerView.addItemDecoration(new SimpleDividerItemDecorationCustomDrawable(Objects.requireNonNull(getContext()), R.drawable.shape_generic_list_divider_left_margin));
        // The list height follows its item count.
        receyclerView.setHasFixedSize(false);
        receyclerView.setAdapter(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter));
        itemTouchHelper.attachToRecyclerView(receyclerView);
        if (adapter != null) {
            adapter.setIsInEditMode(true);
            adapter.notifyDataSetChanged();
        }
        if (adapter != null) {
            adapter.setDragStartListener(viewHolder -> itemTouchHelper.startDrag(viewHolder));
        }
    }

    private void startObserving() {
        viewModel.getProductsWidget().observe(getViewLifecycleOwner(), this::productObserver);
        viewModel.getFavouriteWidget().observe(getViewLifecycleOwner(), this::favoritesObserver);
        // True shows the loading view; false hides it.
        viewModel.getLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                superRlLoading.showLoadingView();
            } else {
                superRlLoading.hideLoadingView();
            }
        });
        viewModel.getError().observe(getViewLifecycleOwner(), errorData -> {
            AlertButtonClickInterface alertButtonClick = null;
            // The error tag picks the retry action, so product and favourite load errors each
            // retry their own request. Any other tag leaves no retry action, and only a top error
            // message is shown.
            switch (errorData.getTag()) {
                case "PRE_LOGIN_WIDGETS":
                    alertButtonClick = () -> viewModel.requestProducts();
                    break;
                case "FAVORITES_WIDGETS":
                    alertButtonClick = () -> viewModel.requestFavorites();
                    break;
            }
            if (null != alertButtonClick) {
                // The alert offers retry and continue; continue calls the same view model action
                // as the confirm button.
                showAlertWithTwoButtons(null, errorData.getErrorMessage(),
                        new AlertButtonObject(getResources().getString(R.string.error_retry), alertButtonClick),
                        new AlertButtonObject(getResources().getString(R.string.general_continue), () -> viewModel.mainButtonsAction()), 1, true);
            } else {
                showDialogTopErrorMessage(errorData.getErrorMessage());
            }
        });
    }

    private void productObserver(WidgetWrapper<PreLoginWidgets> wrapper) {
        // If the switch reports this change to its listener, the table also toggles its list views
        // and calls back into the view model. A null wrapper throws here.
        prodTable.switchWidget.setChecked(Objects.requireNonNull(wrapper).isEnabled());
        // The table's list is replaced, not merged. A wrapper without a list gives an empty one.
        prodTable.itemsList = Objects.requireNonNull(wrapper).getWidgetsList();
        // The raw List cast lets the product list through to setItems.
        productsAdapter.setItems((List) prodTable.itemsList);
    }

    private void favoritesObserver(WidgetWrapper<Favourite> wrapper) {
        favTable.switchWidget.setChecked(Objects.requireNonNull(wrapper).isEnabled());
        favTable.itemsList = Objects.requireNonNull(wrapper).getWidgetsList();
        // Same flow as productObserver, applied to the favourites table and adapter.
        favouritesAdapter.setItems(favTable.itemsList);
    }

    private void loadBroadcastReceiver() {
        favouritesReceiver = favouritesBroadcastReceiver();
        productsReceiver = productsBroadcastReceiver();
        // Each receiver listens on its own local action name. A broadcast with that action asks
        // the view model to refresh that list.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).registerReceiver(favouritesReceiver,
                new IntentFilter("updateFavouritesWidgetListIntentFilter"));
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).registerReceiver(productsReceiver,
                new IntentFilter("updateProductsWidgetListIntentFilter"));
    }

    private BroadcastReceiver productsBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                viewModel.broadcastProductsUpdate();
            }
        };
    }

    private BroadcastReceiver favouritesBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                viewModel.broadcastFavouritesUpdate();
            }
        };
    }

    /**
     * Wraps one card of the page. It binds the header, switch, list and add button inside the
     * card, and links the switch to the list's visibility and to a handler.
     */
    class WidgetTable<T> {
        @BindView(R.id.widget_table_header)
        CardView widgetTableHeader;
        @BindView(R.id.headerWidgetTitle)
        TextView headerWidgetTitle;
        @BindView(R.id.switchWidget)
        CustomSwitchButtonSmall switchWidget;
        @BindView(R.id.widgetList)
        RecyclerView widgetList;
        @BindView(R.id.addWidgetBt)
        Button addWidgetBt;
        /**
         * The card itself, whose elevation changes with the switch.
         */
        CardView tableView;

        private String title;
        private String addButtonText;
        private WidgetsSettingsFragment.ListHandler listHandler;
        /**
         * Starts empty and is replaced by each observer update. The add handlers read its size and
         * contents.
         */
        private List<T> itemsList;
        View.OnClickListener addButton;

        WidgetTable(CardView tableView, String title, String addButtonText, WidgetsSettingsFragment.ListHandler listHandler, View.OnClickListener addButton) {

            this.tableView = tableView;
            // Views are bound before init, which uses all of them.
            ButterKnife.bind(this, this.tableView);
            this.title = title;
            this.addButtonText = addButtonText;
            this.itemsList = new ArrayList<>();
            this.listHandler = listHandler;
            this.addButton = addButton;
            init();
        }

        private void init() {

            headerWidgetTitle.setText(title);
            // The header is hidden from accessibility while the switch carries the title as its
            // description, so screen readers announce the title with the switch.
            headerWidgetTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            switchWidget.setContentDescription(title);
            addWidgetBt.setText(addButtonText);

            // The list starts hidden, and only the switch listener shows it.
            widgetList.setVisibility(View.GONE);

            // Turning the switch on shows the button and list, and raises the card to 2 dp and the
            // header to 4 dp. Turning it off hides both and sets both elevations to 0 dp.
            switchWidget.setOnCheckedChangeListener((buttonView, isChecked) -> {
                addWidgetBt.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                widgetList.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                if (isChecked) {
                    tableView.setCardElevation(UnitConverterClass.convertDpToPx(2, tableView.getContext()));
                    widgetTableHeader.setCardElevation(UnitConverterClass.convertDpToPx(4, tableView.getContext()));
                } else {
                    tableView.setCardElevation(UnitConverterClass.convertDpToPx(0, tableView.getContext()));
                    widgetTableHeader.setCardElevation(UnitConverterClass.convertDpToPx(0, tableView.getContext()));
                }

                // The handler runs after the UI change, passing each switch change on to the page.
                listHandler.onSwitch(isChecked);

            });

            addWidgetBt.setOnClickListener(addButton);

        }
    }

}
