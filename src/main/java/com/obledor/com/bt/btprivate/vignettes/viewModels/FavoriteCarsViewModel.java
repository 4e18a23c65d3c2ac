/*
 * Holds the user's favourite vignette cars for a searchable list, loading them for the selected
 * profile's customer id and deleting an entry by its position in the filtered list. Every load
 * result, success or failure, goes through setupCarResponse, which puts a "new car" entry at the
 * front of any non-empty list before handing it to the searchable base class. After a delete,
 * whether it succeeded or not, the list is reloaded with the tag stored by the last load.
 */
package com.obledor.com.bt.btprivate.vignettes.viewModels;

import androidx.lifecycle.LiveData;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.SearchableViewModel;
import com.obledor.com.bt.network.models.vignettes.VignetteFavoriteCarsModel;
import com.obledor.com.bt.network.models.vignettes.VignetteRemoveFavoriteCarModel;
import com.obledor.com.bt.network.objects.request.vignettes.VignetteRemoveFavoriteCarRequest;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteFavoriteCarsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FavoriteCarsViewModel extends SearchableViewModel<VignetteFavoriteCarsResponse.Item> implements VignetteFavoriteCarsModel.VignetteFavoriteCarsListener,
        VignetteRemoveFavoriteCarModel.VignetteRemoveFavoriteCarListener {

    /**
     * Index where setupCarResponse inserts the placeholder entry; getNewCarPosition also returns
     * it.
     */
    private static final int NEW_CAR_POSITION = 0;
    private int tag;

    public FavoriteCarsViewModel() {
        tag = 0;
    }

    /**
     * Stores the tag so the reload after a delete reuses it; exceptions raised while starting the
     * request are printed and otherwise dropped.
     */
    public void requestFavoriteCars(int tag) {
        this.tag = tag;
        VignetteFavoriteCarsModel model = new VignetteFavoriteCarsModel(this);
        try {
            model.requestData(tag, SessionInformation.getSingleton().getUserProfileSelected().getCustomerId());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    /**
     * position indexes the filtered list, not the full one; when the list is non-empty and
     * unfiltered, index 0 is the placeholder. The tag given here is not stored.
     */
    public void removeFavoriteVignetteCar(int tag, int position) {
        VignetteRemoveFavoriteCarRequest request = new VignetteRemoveFavoriteCarRequest(getFilteredList()
                .get(position).getFavoriteID());
        VignetteRemoveFavoriteCarModel model = new VignetteRemoveFavoriteCarModel(this);
        model.requestData(tag, request);
    }

    @Override
    public void onGetVignetteFavoriteCarsSuccess(Response<VignetteFavoriteCarsResponse> response) {
        // A null response leaves the current list untouched, whereas a failure replaces it with an
        // empty one.
        if (response != null)
            setupCarResponse(response.body().getResult().getItems());
    }

    @Override
    public void onGetVignetteFavoriteCarsFailed(String errorMsg, ErrorObj error) {
        // Publishes an empty list with no placeholder.
        setupCarResponse(null);
    }

    public final LiveData<List<VignetteFavoriteCarsResponse.Item>> getCarsResponse() {
        return getFilteredMutableLiveData();
    }

    @Override
    public void onVignetteRemoveFavoriteCarSuccess(Response<MessagesGenericResponse> response) {
        requestFavoriteCars(tag);
    }

    @Override
    public void onVignetteRemoveFavoriteCarFailed(String errorMsg, ErrorObj error) {
        requestFavoriteCars(tag);
    }

    /**
     * Scans the list from getListValue for the first item whose isNewCar is true, returning null
     * if none is.
     */
    public final VignetteFavoriteCarsResponse.Item getTheNewCarItem() {
        for (VignetteFavoriteCarsResponse.Item car : getListValue()) {
            if (car.isNewCar()) return car;
        }
        return null;
    }

    /**
     * Compares case-insensitively, so "My Car" matches "my car".
     */
    public final boolean carTemplateNameAlreadyExists(String name) {
        for (VignetteFavoriteCarsResponse.Item car : getListValue()) {
            if (car.getTemplateName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private void setupCarResponse(List<VignetteFavoriteCarsResponse.Item> carsList) {
        VignetteFavoriteCarsResponse.Item fakeNewCarItem = new VignetteFavoriteCarsResponse.Item(-1, -1, MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.vignette_purchase_new));
        if (carsList == null) {
            carsList = new ArrayList<>();
        } else {
            // An empty list gets no placeholder, so null and empty input both end as an empty
            // list, while two cars become three with the placeholder first. The placeholder
            // carries -1 for both numeric constructor arguments and the localized "new" label.
            if (!carsList.isEmpty()) carsList.add(NEW_CAR_POSITION, fakeNewCarItem);
        }
        setSearchableList(carsList);
    }

    public static int getNewCarPosition() {
        return NEW_CAR_POSITION;
    }
}
