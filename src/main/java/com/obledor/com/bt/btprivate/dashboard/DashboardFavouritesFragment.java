/*
 * Shows the customer's favourites as a horizontal list on the dashboard and opens a details screen
 * for the one tapped. Two Moxy presenters do the loading. The favourites request starts in
 * onCreateView and answers through onFavoritesSuccess or onFavoritesFailed. Tapping a favourite
 * stores it in selectedFavourite and requests its operation details, and a successful answer
 * launches GenericDetailsActivity, whose result either reloads the list or hands back a favourite
 * to use. The list request shows a loading view inside the root layout, the details request shows
 * a modal ProgressDialogFragment, and each callback hides the indicator its own request showed.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.dashboard.DashboardFavouritesAdapterPhone;
import com.obledor.com.bt.btprivate.generic.details.GenericDetailsActivity;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.FavouriteDetailInterface;
import com.obledor.com.bt.interfaces.FavouritesInterface;
import com.obledor.com.bt.utils.FavouriteDetailsHelper;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

public class DashboardFavouritesFragment extends BaseFragment implements FavouritesInterface, FavouriteDetailInterface, FavoritesView, OperationDetailView {

    public static final String USE_TAG = "use";
    private static final String TAG = DashboardFavouritesFragment.class.getSimpleName();
    /**
     * Passed as the first argument of every request input this fragment builds, for both
     * presenters.
     */
    private static final Integer COMPONENT_TAG = DashboardFavouritesFragment.class.hashCode();

    /**
     * Package-private so the generated binder in the same package can assign it. It stays null
     * until Moxy binds it, and onCreateView already calls it.
     */
    @InjectPresenter
    FavoritesPresenter favoritesPresenter;

    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;

    private RecyclerView dashboardFavoritesLv;
    /**
     * Replaced as a whole by each successful load, and formatFavourites reads it to build the
     * adapter.
     */
    private ArrayList<Favourite> favourites = new ArrayList<>();
    /**
     * Holds the favourite whose details were last requested, which onGetOperationDetailsSuccess
     * pairs with the returned details.
     */
    private Favourite selectedFavourite;
    /**
     * True only between a failed favourites load and the next successful one. The retry click
     * listener does nothing unless it is set.
     */
    private boolean serviceError = false;
    private SuperRelativeLayout rootView;
    private ProgressDialogFragment progressDialogFragment;

    public static DashboardFavouritesFragment newInstance() {
        return new DashboardFavouritesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_dashboard_favourites, container, false);
        progressDialogFragment = ProgressDialogFragment.newInstance();

        dashboardFavoritesLv = rootView.findViewById(R.id.dashboard_favourites_lv);
        // Horizontal and not reversed, so favourites scroll sideways in adapter order.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dashboardFavoritesLv.setLayoutManager(llm);

        // rootView must be assigned before this call because the loading view is shown on it.
        getFavourites();

        return rootView;
    }

    private void getFavourites() {
        favoritesPresenter.getFavorites(new BaseInput(COMPONENT_TAG, null));
        showProgressDialogOnFragment();
    }

    /**
     * Picks one of three outcomes. No favourites at all shows one warning, favourites with none
     * visible show another, and otherwise the adapter gets only the visible ones. For example,
     * three favourites flagged visible, hidden, visible give an adapter holding the first and
     * third, in their original order.
     */
    public void formatFavourites() {
        ArrayList<Favourite> visibles = new ArrayList<>();
        // Stays true unless the loop finds a visible favourite, so it always matches visibles
        // being empty.
        boolean novisibles = true;

        if (favourites.isEmpty()) {
            showWarningMessage(rootView, getResources().getString(R.string.error_dashboard_no_favorites));
        } else {
            for (int i = 0; i < favourites.size(); i++) {
                if (favourites.get(i).getVisible()) {
                    visibles.add(favourites.get(i));
                    novisibles = false;
                }
            }
            if (novisibles) {
                showWarningMessage(rootView, getResources().getString(R.string.error_dashboard_no_favorites_visible));
            } else {
                // A new adapter is created on every call, so a reload replaces the whole list
                // instead of updating it.
                DashboardFavouritesAdapterPhone mAdapter = new DashboardFavouritesAdapterPhone((BaseActivity) getActivity(), visibles, this);
                dashboardFavoritesLv.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDeleteButtonClick(Favourite favourite) {

    }

    @Override
    public void onEditButtonClick(Favourite favourite) {

    }

    /**
     * Any change to a favourite triggers a full reload from the presenter.
     */
    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        getFavourites();
    }

    @Override
    public void onMenuFavouriteClose(boolean changed) {

    }

    @Override
    public void onUseButtonClick(Favourite favourite) {

    }

    @Override
    public void onFavouriteDelete() {

    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
        getFavouriteDetails(favourite);
    }

    private void getFavouriteDetails(Favourite favourite) {
        this.selectedFavourite = favourite;
        // Details are requested by the favourite's operation id.
        OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG, null, favourite.getOperationId());
        operationDetailPresenter.getOperationDetails(operationDetailsInput);
        showProgressDialog();
    }

    /**
     * Modal dialog used for the details request, shown through the activity's fragment manager, so
     * getActivity() must be non-null here.
     */
    public void showProgressDialog() {
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    public void hideProgressDialog() {
        progressDialogFragment.dismiss();
    }

    /**
     * In-layout loading view used for the favourites list request.
     */
    public void showProgressDialogOnFragment() {
        rootView.showLoadingView();
    }

    public void hideProgressDialogOnFragment() {
        rootView.hideLoadingView();
    }

    @Override
    public void onFavoritesSuccess(ResponseCustomerFavorites responseCustomerFavorites) {
        serviceError = false;
        hideProgressDialogOnFragment();
        // If the response, its result or its item list is null, only the loading view is hidden,
        // and the previous list and adapter stay as they are.
        if (responseCustomerFavorites != null
                && responseCustomerFavorites.getResult() != null
                && responseCustomerFavorites.getResult().getItems() != null) {
            favourites = responseCustomerFavorites.getResult().getItems();
            formatFavourites();
        }
    }

    @Override
    public void onFavoritesFailed(String errorMessage, ErrorObj errorObj) {
        serviceError = true;
        hideProgressDialogOnFragment();
        showWarningMessage(rootView, getResources().getString(R.string.error_generic_server_error_message));
        // Each failure installs a new listener that replaces the previous one. A tap on the root
        // layout then retries the load and hides the empty view, while taps after a successful
        // load do nothing because serviceError is false by then.
        rootView.setOnClickListener(v -> {
            if (serviceError) {
                getFavourites();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
        hideProgressDialog();

        // The stored favourite, the false flag and the fetched result go into the helper that the
        // details screen receives under the key objectDetails.
        FavouriteDetailsHelper mDetails = new FavouriteDetailsHelper(selectedFavourite, false, responseOperationDetail.getResult());
        Intent intent = new Intent(getActivity(), GenericDetailsActivity.class);
        intent.putExtra("objectDetails", mDetails);
        // The request code must match the check in onActivityResult.
        startActivityForResult(intent, GenericDetailsActivity.CODE_REQUEST);
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {
        hideProgressDialog();
        // Shows the message the presenter passed and leaves the list untouched.
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_EDIT_FAVOURITE reloads the list. RESULT_USE expects extras holding a Favourite
        // under USE_TAG, and a null Intent there throws.
        if (requestCode == GenericDetailsActivity.CODE_REQUEST) {
            switch (resultCode) {
                case GenericDetailsActivity.RESULT_EDIT_FAVOURITE:
                    getFavourites();
                    break;
                case GenericDetailsActivity.RESULT_USE:
                    goToFavourite((Favourite) data.getExtras().getSerializable(USE_TAG));
                    break;
                // Other result codes leave the list as it is, as do results for any other request
                // code.
                default:
                    break;
            }
        }
    }

    private void goToFavourite(Favourite favourite) {

    }

}
