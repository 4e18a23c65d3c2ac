/*
 * Lists the user's saved favourite cars in the searchable list that its base class supplies, using
 * FavoriteCarsViewModel for the data and FavoriteCarAdapter for the rows. Once the activity is
 * created it asks the view model to load the cars, tagging the request with COMPONENT_TAG.
 * Clicking a row hands the car to the hosting activity when that activity implements
 * OnCarSelectedListener. Deleting goes through a two-button dialog, and only its confirm button
 * removes the car and clears the search.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.FavoriteCarAdapter;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.SearchableListFragment;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.interfaces.DeleteItemAction;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.SearchableViewModel;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.OnCarSelectedListener;
import com.obledor.com.bt.btprivate.vignettes.viewModels.FavoriteCarsViewModel;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteFavoriteCarsResponse;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.superRecyclerView.swipe.BaseSwipeAdapter;

import java.util.List;

public class VignetteFavoriteCarsFragment extends SearchableListFragment<VignetteFavoriteCarsResponse.Item> implements DeleteItemAction {
    /**
     * Taken from the class object's hash code, so every instance in one process shares this
     * Integer as the tag of its requests.
     */
    protected static final Integer COMPONENT_TAG = VignetteFavoriteCarsFragment.class.hashCode();

    private OnCarSelectedListener onCarSelectedListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is accepted, but then row clicks are
        // ignored.
        if (context instanceof OnCarSelectedListener) {
            this.onCarSelectedListener = (OnCarSelectedListener) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((FavoriteCarsViewModel) getVmInterface()).requestFavoriteCars(COMPONENT_TAG);
    }

    @Override
    protected BaseSwipeAdapter setupAdapter(List<VignetteFavoriteCarsResponse.Item> data) {
        return new FavoriteCarAdapter(data, this);
    }

    @Override
    protected SearchableViewModel<VignetteFavoriteCarsResponse.Item> setupViewModel(Bundle savedInstanceState) {
        return new ViewModelProvider(this).get(FavoriteCarsViewModel.class);
    }

    @Override
    public void onItemClicked(int position) {
        VignetteFavoriteCarsResponse.Item favoriteCar = getItemAtPosition(position);
        // No listener, or no item at that position, means the click has no effect.
        if (onCarSelectedListener == null || favoriteCar == null) {
            return;
        }
        onCarSelectedListener.onCarSelected(favoriteCar);
    }

    @Override
    public void deleteItem(int position) {
        // Cancel only closes the dialog; the car stays.
        AlertButtonClickInterface cancelButtonInterface = () -> {
        };
        AlertButtonClickInterface okButtonInterface = () -> {
            ((FavoriteCarsViewModel) getVmInterface()).removeFavoriteVignetteCar(COMPONENT_TAG, position);
            // Clearing the query and submitting it drops any active filter so the list is shown in
            // full after removal.
            searchView.setQuery(null, true);
        };
        showAlertWithTwoButtons(getResources().getString(R.string.manage_vignette_delete_pop_up_title),
                getResources().getString(R.string.manage_vignette_delete_pop_up_informative_message),
                new AlertButtonObject(getResources().getString(R.string.manage_vignette_delete_pop_up_cancel), cancelButtonInterface),
                new AlertButtonObject(getResources().getString(R.string.manage_vignette_delete_pop_up_confirm), okButtonInterface),
                2, false);
    }
}
