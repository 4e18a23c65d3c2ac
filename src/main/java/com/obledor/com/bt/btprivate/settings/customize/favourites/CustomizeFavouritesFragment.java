/*
 * Shows the customer's saved favourites in a list and lets the user edit, use or delete each one.
 * Every resume clears the list and asks FavoritesPresenter for the favourites. On success it
 * either builds a fresh adapter with a row-tap listener or shows a no-favourites warning; on
 * failure it arms tap-to-retry on the whole layout. Deletes pass through a confirmation alert to
 * FavoritesManagementPresenter. After a delete, an update or a detail-screen action,
 * clearAdaptersOnDeleteUpdateActions reloads the list, and "use" actions navigate by the
 * favourite's type code through MobileApplicationWorkFlow.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.favourites.FavouritesCustomizationListViewAdapter;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.interfaces.FavouriteDetailInterface;
import com.obledor.com.bt.interfaces.FavouritesInterface;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.superRecyclerView.SuperRecyclerView;
import com.obledor.com.bt.utils.RecyclerUtils;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class CustomizeFavouritesFragment extends BaseFragment implements FavoritesView, FavoritesManagementView, FavouritesInterface, FavouriteDetailInterface, CustomizeFavouritesDetailContainerFragment.OnActionListener, BaseFragmentNavigationInterface {
    private final static String TAG = CustomizeFavouritesFragment.class.getSimpleName();
    /**
     * Every fetch and delete input built here carries this tag. It comes from the class object's
     * hash code, so it stays the same within one run.
     */
    private static final Integer COMPONENT_TAG = CustomizeFavouritesFragment.class.hashCode();
    public static final String DELETE_TAG = "delete";
    public static final String USE_TAG = "use";
    /**
     * Replaced wholesale on each successful load; the row-tap handler indexes it by adapter
     * position.
     */
    public ArrayList<Favourite> favourites;
    private SuperRecyclerView favouritesListView;
    private RecyclerView.Adapter adapter;
    private SuperRelativeLayout fragmentView;
    private Favourite selectedFavourite;
    /**
     * onFavoritesFailed sets this to true and onFavoritesSuccess sets it back to false; the retry
     * tap listener checks it so that taps after a good load do nothing.
     */
    private boolean serviceError = false;

    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    @InjectPresenter
    FavoritesManagementPresenter favoritesManagementPresenter;

    /**
     * Row taps open the detail container for the tapped favourite; the callback handed to it
     * reloads the list for any action code it reports.
     */
    RecyclerUtils.RecyclerItemClickListener onFavouriteClick = new RecyclerUtils.RecyclerItemClickListener(getActivity(), new RecyclerUtils.RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            CustomizeFavouritesDetailContainerFragment customizeFavouritesDetailContainerFragment = CustomizeFavouritesDetailContainerFragment.newInstance(favourites.get(position), actionCode -> {
                clearAdaptersOnDeleteUpdateActions();
            });
            MobileApplicationWorkFlow.addFragmentOnTop((BaseActivity) getActivity(), customizeFavouritesDetailContainerFragment, null);
        }
    });

    public static CustomizeFavouritesFragment newInstance() {
        return new CustomizeFavouritesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatToolbarIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourites, container, false);
        favouritesListView = fragmentView.findViewById(R.id.favourites_list);
        favouritesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        favouritesListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Sets the back arrow and title once the view exists; onResume sets the title again.
        onFragmentBackToTop();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleActionBar();
        // adapter stays null until the first non-empty load; clearing it here empties the old rows
        // before the fetch below refills them.
        if (adapter != null) {
            ((FavouritesCustomizationListViewAdapter) adapter).clear();
        }
        getFavourites();
    }

    private void setTitleActionBar() {
        setActionBarTitle(getString(R.string.menu_MyBt_Customise_customiseFavourites));
    }

    private void getFavourites() {
        favoritesPresenter.getFavorites(new BaseInput(COMPONENT_TAG, null));
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites response) {
        serviceError = false;
        favouritesListView.setVisibility(View.VISIBLE);
        // A null response, result or item list is treated the same as an empty list: all of them
        // mean no favourites.
        if (response == null || response.getResult() == null || response.getResult().getItems() == null || response.getResult().getItems().isEmpty()) {
            // No adapter is built on this path, so any previous adapter, already emptied before
            // the fetch, stays attached and shows nothing.
            favourites = new ArrayList<>();
            showWarningMessage(fragmentView, getResources().getString(R.string.error_dashboard_no_favorites));
        } else {
            // This list becomes the adapter's data in generateFavourites.
            favourites = response.getResult().getItems();
            generateFavourites();
        }
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        serviceError = true;
        // Calls cleanResponseFromCache for the favourites path before offering the retry.
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
        showWarningMessage(fragmentView, getResources().getString(R.string.error_generic_server_error_message));
        // The listener covers the whole layout and stays attached after a later success, but
        // serviceError then blocks it, so only taps made while in an error state refetch and hide
        // the empty view.
        fragmentView.setOnClickListener(v -> {
            if (CustomizeFavouritesFragment.this.serviceError) {
                getFavourites();
                fragmentView.findViewById(R.id.empty_view).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onEditButtonClick(Favourite selectedFavourite) {
        // The dialog receives this fragment along with the favourite, and is shown under the tag
        // "favouriteDialog".
        CustomizeFavouritesEditDialogFragment customizeFavouritesEditDialogFragment = CustomizeFavouritesEditDialogFragment.newInstance(selectedFavourite, this);
        customizeFavouritesEditDialogFragment.show(getFragmentManager(), "favouriteDialog");
    }

    @Override
    public void onUseButtonClick(Favourite selectedFavourite) {
        goToFavourite(selectedFavourite);
    }

    @Override
    public void onDeleteButtonClick(Favourite selectedFavourite) {
        deleteFavourite(selectedFavourite);
    }

    /**
     * Only the delete button sends a request; the cancel action is empty, so cancelling leaves the
     * list and state as they were.
     */
    public void deleteFavourite(Favourite selectedFavourite) {
        //this will alert the user for a deletion choice, if ok proceed to transaction and if not continue current user state
        this.selectedFavourite = selectedFavourite;

        AlertButtonClickInterface cancel = () -> {

        };

        // The field is read when the button is pressed, not when the alert is built, so calling
        // deleteFavourite again before confirming changes which ID gets deleted.
        AlertButtonClickInterface delete = () -> favoritesManagementPresenter.deleteCustomerFavorite(new DeleteCustomerFavoriteInput(COMPONENT_TAG, null, CustomizeFavouritesFragment.this.selectedFavourite.getiD()));

        AlertButtonObject cancelOption = new AlertButtonObject(getResources().getString(R.string.general_cancel), cancel);
        AlertButtonObject deleteOption = new AlertButtonObject(getResources().getString(R.string.general_delete), delete);

        showAlertWithTwoButtons(null, getResources().getString(R.string.edit_favorite_delete_question), cancelOption, deleteOption, 2, false);
    }

    /**
     * Refresh path shared by delete success, update success and detail-container actions. It
     * clears the cached favourites path, empties the current adapter, then fetches again. The cast
     * requires adapter to be the one built in generateFavourites.
     */
    private void clearAdaptersOnDeleteUpdateActions() {
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
        ((FavouritesCustomizationListViewAdapter) adapter).clear();
        getFavourites();
    }

    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric response) {
        showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_delete_success));
        clearAdaptersOnDeleteUpdateActions();
    }

    @Override
    public void onDeleteFavoriteFailed(String message, ErrorObj error) {
        // The presenter's message is shown as it is; the list is not reloaded, so the favourite
        // stays on screen.
        showDialogTopErrorMessage(message);
    }

    private void generateFavourites() {
        // Every successful load builds a new adapter instead of updating the old one.
        adapter = new FavouritesCustomizationListViewAdapter((BaseActivity) getActivity(), R.layout.adapter_customize_favourites_listview, favourites, fragmentView);
        favouritesListView.setAdapter(adapter);
        // Removing the listener before adding it keeps repeated loads from stacking the same touch
        // listener on the list more than once.
        favouritesListView.removeOnItemTouchListener(onFavouriteClick);
        favouritesListView.addOnItemTouchListener(onFavouriteClick);

    }

    private void goToFavourite(Favourite selectedFavourite) {
        PageData pageData = new PageData(selectedFavourite, null, null, null);
        // Only three type codes lead anywhere: 5 goes to "sameBankTransferPage", 168 to
        // "utilityTopUpPage" and 3 to "utilityPaymentsPage". Any other type matches no case, and
        // the use action does nothing.
        switch (selectedFavourite.getType()) {
            case 5:
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "sameBankTransferPage", pageData);
                break;
            case 168:
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "utilityTopUpPage", pageData);
                break;
            case 3:
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "utilityPaymentsPage", pageData);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 465 is handled. Result 3 shows the delete success message without
        // reloading the list. Result 2 reads the favourite stored under USE_TAG and navigates to
        // it, so in that case data and its extras must be present.
        if (requestCode == 465) {
            if (resultCode == 3) {//delete
                showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_delete_success));
            } else if (resultCode == 2) {//use
                goToFavourite((Favourite) data.getExtras().getSerializable(USE_TAG));
            }
        }
    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    /**
     * This and the other empty overrides below meet the implemented interfaces without acting on
     * those events.
     */
    @Override
    public void onMenuFavouriteClose(boolean isDeleteAction) {

    }

    @Override
    public void onFavouriteDelete() {

    }

    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric response) {

    }

    @Override
    public void onUpdateFavoriteFailed(String message, ErrorObj error) {

    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        // An update success shows its own message, then reuses the same reload path as a delete.
        showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_edit_success));
        clearAdaptersOnDeleteUpdateActions();
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {

    }

    @Override
    public void onClick(int actionCode) {
        // Only action code 3 triggers a reload here, unlike the row-tap callback, which reloads on
        // any code.
        if (actionCode == 3) {
            clearAdaptersOnDeleteUpdateActions();
        }
    }


    @Override
    public void onFragmentBackToTop() {
        // The toolbar back arrow is routed to onBackPressed, so it acts the same as the system
        // back button.
        showToolbarBackArrow(this::onBackPressed);
        setTitleActionBar();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks back as handled: instead of leaving, the screen opens the customize
        // menu dialog.
        showViewProfileDialogCustomizeMenu();
        return true;
    }
}
