/*
 * Lists the user's favourites that are not yet stored as widgets and lets the user add one.
 * onResume starts two separate loads: favourites from the service and stored widget ids from the
 * database. Each callback sets its own success flag and calls generateFavourites, which builds the
 * list only once both flags are set, so the two answers may arrive in either order. Picking a
 * favourite appends its id and sends the whole id list to the presenter to store. The result
 * callback then drops that favourite from the visible list, notifies the host through
 * ManageWidgetInterface and asks it to close once nothing is left.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.widgets.FavouritesAddWidgetListAdapter;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ManageWidgetInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.RecyclerUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ManageFavouriteAddWidgetFragment extends BaseFragment implements PreLoginWidgetsView, FavoritesView {

    private static final String TAG = "ManageFavouriteAddWidgetFragment";

    /**
     * The hash of the Class object, so every instance in the process sends the same value with its
     * presenter inputs.
     */
    private static final Integer COMPONENT_TAG = ManageFavouriteAddWidgetFragment.class.hashCode();

    /**
     * Public and mutable, so other code can change the limit that insertWidget checks; with 2, a
     * third pick is refused while two ids are stored.
     */
    public static int max_number_favourrite_widgets_phone = 2;

    private static int max_number_favourrite_widgets_tablet = 2;

    private SuperRelativeLayout rootView;
    private FavouritesAddWidgetListAdapter adapter;
    private SuperRecyclerView favouritesListView;

    /**
     * Gates the retry listeners on the root view: set by onFavoritesFailed and cleared by
     * onFavoritesSuccess, so a tap retries only after a service failure.
     */
    private boolean serviceError = false;

    /**
     * Neither flag is reset in onResume, so after the first full load a single later callback
     * rebuilds the list straight away, using the other load's earlier data.
     */
    private boolean favouritesSuccess = false;
    private boolean favouritesDbSuccess = false;

    /**
     * Ids of favourites already stored as widgets. insertWidget appends to this list in place
     * before storing it, and a failed store removes the id again.
     */
    public ArrayList<String> favouritesIdWidgets;
    public ArrayList<Favourite> filteredFavourites;
    public ArrayList<Favourite> favourites;

    private Favourite selectedFavourite;

    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;

    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    private TextView search;

    /**
     * Set by newInstance as a plain field, not through the arguments bundle.
     */
    private ManageWidgetInterface manageWidgetInterface;


    public static ManageFavouriteAddWidgetFragment newInstance(ManageWidgetInterface manageWidgetInterface) {
        ManageFavouriteAddWidgetFragment addFavouritesWidgetFragment = new ManageFavouriteAddWidgetFragment();
        addFavouritesWidgetFragment.manageWidgetInterface = manageWidgetInterface;
        return addFavouritesWidgetFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_add_favourites_widget,
                container, false);
        // The view starts with loading hidden, and the presenters toggle it through showLoading
        // and hideLoading.
        rootView.hideLoadingView();

        favouritesListView = rootView.findViewById(R.id.favourites_list);
        favouritesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        favouritesListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // The bottom bar adds whatever favourite is currently selected and does nothing while
        // there is no selection.
        rootView.findViewById(R.id.bottom_bar_add_option_ll).setOnClickListener(view -> {
            if (selectedFavourite != null) {
                insertWidget();
            }
        });

        search = rootView.findViewById(R.id.search_bar_et);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter stays null until both loads have finished, so typing earlier filters
                // nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });

        return rootView;
    }

    /**
     * Requires the stored ids to have loaded, because the full id list, not just the new id, goes
     * to the presenter. With a limit of 2, ids [a] plus the pick b become [a, b] and are sent;
     * with [a, b] a third pick shows the warning and sends nothing.
     */
    private void insertWidget() {
        if (favouritesDbSuccess) {
            if (favouritesIdWidgets == null) {
                favouritesIdWidgets = new ArrayList<>();
            }
            // Only a limited number of favourite widgets may be stored
            if (favouritesIdWidgets.size() >= max_number_favourrite_widgets_phone) {
                showDialogTopWarningMessage(getResources().getString(R.string.settings_private_favourite_number_warning));
            } else {
                // The id is added before the store result is known, and the failure branch of the
                // result callback removes it again.
                favouritesIdWidgets.add(selectedFavourite.getiD());
                StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null,
                        favouritesIdWidgets);
                preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput);
            }
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
        if (adapter != null) {
            // Clearing empties the visible list while both loads run again.
            adapter.clear();
        }
        // The two requests are independent, and generateFavourites waits for both flags.
        getFavourites();
        getFavouritesFromDB();
    }

    private void getFavourites() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        favoritesPresenter.getFavorites(baseInput);
    }

    private void getFavouritesFromDB() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        preLoginWidgetsPresenter.getFavouritesFromDB(baseInput);
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites) {
        serviceError = false;
        favouritesSuccess = true;
        favouritesListView.setVisibility(View.VISIBLE);
        // A missing or empty result gives an empty list and hides the search bar without calling
        // generateFavourites, so no adapter is set.
        if (responseCustomerFavorites == null || responseCustomerFavorites.getResult() == null
                || responseCustomerFavorites.getResult().getItems() == null
                || responseCustomerFavorites.getResult().getItems().isEmpty()) {
            favourites = new ArrayList<>();
            showWarningMessage(rootView, getResources().getString(R.string.error_no_data_to_display));
            rootView.findViewById(R.id.search_bar_ll).setVisibility(View.GONE);
        } else {
            favourites = responseCustomerFavorites.getResult().getItems();
            generateFavourites();
        }
    }


    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> permissions) {
        hideLoading();
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        serviceError = true;
        showWarningMessage(rootView, message);
        // This retry asks only for the service favourites again; the database ids kept from
        // earlier stay in use.
        rootView.setOnClickListener(view -> {
            if (serviceError) {
                getFavourites();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
            }
        });
    }

    private void generateFavourites() {
        // Reset on every call, so a call made before both flags are set leaves an empty filtered
        // list and leaves the adapter as it was.
        filteredFavourites = new ArrayList<>();
        if (favouritesSuccess && favouritesDbSuccess) {
            // Reached when the ids arrive after the service has returned no items; this retry
            // listener does anything only while serviceError is set.
            if (favourites == null || favourites.isEmpty()) {
                showWarningMessage(rootView, getResources().getString(R.string.error_generic_server_error_message));
                rootView.setOnClickListener(view -> {
                    if (serviceError) {
                        getFavourites();
                        getFavouritesFromDB();
                        rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                    }
                });
            } else {
                if (favouritesIdWidgets != null  && !favouritesIdWidgets.isEmpty()) {
                    // Keep only the favourites that are not already stored as widgets
                    for (Favourite favourite : favourites) {
                        // A plain nested scan: favourites [a, b, c] with stored ids [b] give
                        // filtered [a, c], at a cost of favourites times ids comparisons.
                        Boolean found = false;
                        for (String idWidget : favouritesIdWidgets) {
                            if (favourite.getiD().equals(idWidget)) {
                                found = true;
                            }
                        }
                        if (!found) {
                            filteredFavourites.add(favourite);
                        }
                    }
                } else {
                    // With no stored ids, the filtered list is the same list object as favourites.
                    filteredFavourites = favourites;
                }

                if (!filteredFavourites.isEmpty()) {
                    // The cast requires the host activity to be a BaseActivity.
                    adapter = new FavouritesAddWidgetListAdapter((BaseActivity) getActivity(), R.layout.adapter_widgets_favourites_listview, filteredFavourites,
                            rootView, favListListener());

                    favouritesListView.setAdapter(adapter);
                } else {
                    showWarningMessage(rootView, getResources().getString(R.string.error_no_data_to_display));
                    rootView.findViewById(R.id.search_bar_ll).setVisibility(View.GONE);
                }


            }
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * These four callbacks are required by PreLoginWidgetsView; this screen acts only on the
     * favourite-id callbacks.
     */
    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> preLoginWidgets) {

    }

    @Override
    public void onGetPreLoginWidgetsFailed(String message, ErrorObj error) {

    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> favourites) {

    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error) {

    }

    /**
     * The list from the database replaces the field; a null value makes insertWidget start from an
     * empty list, and the filter treats it as no stored ids.
     */
    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> favouritesIdWidgets) {
        favouritesDbSuccess = true;
        this.favouritesIdWidgets = favouritesIdWidgets;
        generateFavourites();
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) {
        Logger.d("onStoredFavouritesIdWidgetsInDatabaseResult", result.toString());

        // On failure the id appended by insertWidget is taken back, an error is shown and the list
        // stays as it is. On success the just-stored favourite is removed, and a new adapter
        // restarts filtering from the reduced list.
        if (!Boolean.TRUE.equals(result)) {
            // remove with a String argument drops the first equal id, not an element at an index.
            favouritesIdWidgets.remove(selectedFavourite.getiD());
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
            return;
        }
        // Example: filtered [a, c] after storing a becomes [c].
        ArrayList<Favourite> filteredAux = new ArrayList<>();
        for (Favourite favourite : filteredFavourites) {
            if (!favourite.getiD().equals(selectedFavourite.getiD())) {
                filteredAux.add(favourite);
            }
        }
        filteredFavourites = filteredAux;

        adapter = new FavouritesAddWidgetListAdapter((BaseActivity) getActivity(), R.layout.adapter_widgets_favourites_listview, filteredFavourites,
                rootView, favListListener());
        favouritesListView.setAdapter(adapter);
        // Removing first keeps the listener registered once, however often a store succeeds.
        favouritesListView.removeOnItemTouchListener(onFavouriteClick);
        favouritesListView.addOnItemTouchListener(onFavouriteClick);

        // The host sends the refresh broadcast; the dialog host stays open for favourites.
        manageWidgetInterface.updateWidgetList();
        // Clearing the selection stops the bottom bar from adding the same favourite again.
        selectedFavourite = null;

        // What closing means is up to the host: the dialog dismisses itself, while the activity
        // does nothing.
        if (filteredFavourites.size() == 0) {
            manageWidgetInterface.closeWidget();
        }
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) {

    }

    private FavouritesAddWidgetListAdapter.FavSelected favListListener() {
        // A pick through the adapter inserts at once, unlike onFavouriteClick, and clearing the
        // search text resets the filter.
        return (favourite, position) -> {
            selectedFavourite = favourite;
            if (favourite != null) {
                insertWidget();
                search.setText("");
            }

        };
    }

    /**
     * Records the selection only; the position indexes the list the adapter shows. Adding happens
     * through the bottom bar.
     */
    RecyclerUtils.RecyclerItemClickListener onFavouriteClick = new RecyclerUtils.RecyclerItemClickListener(getActivity(), new RecyclerUtils.RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // This replaces any earlier selection; in this class the listener is attached only
            // after a successful store.
            selectedFavourite = adapter.getItem(position);
        }

    });

}
