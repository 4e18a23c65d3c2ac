/*
 * Holds the state of the vignette purchase screens and turns it into requests. The UI passes in
 * the plate number, email, car name, notification flags and source account through setters. It
 * calls requestCountries and observes getCountries, which VignetteCountriesModel fills through
 * onCountriesSuccess or clears through onCountriesFailed. Looking up a country by id reads that
 * LiveData and also sets selectedCountry, which getVignettePurchaseRequestBuilder and
 * getSelectedCountryName later dereference, so a lookup or setSelectedCountry must come first.
 * Saving a favorite car reads the request stored by setVignettePurchaseRequest, and a failed save
 * is posted as an OnError event on the default EventBus.
 */
package com.obledor.com.bt.btprivate.vignettes.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.vignettes.model.PeriodSelectorModel;
import com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces.VignetteViewModelInterface;
import com.obledor.com.bt.network.errorHandling.OnError;
import com.obledor.com.bt.network.models.vignettes.VignetteCountriesModel;
import com.obledor.com.bt.network.models.vignettes.VignetteSaveFavoriteCarModel;
import com.obledor.com.bt.network.models.vignettes.VignetteSaveIssuedModel;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.request.vignettes.VignetteSaveFavoriteCarRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCountriesResponse;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class VignetteViewModel extends ViewModel implements
        VignetteViewModelInterface,
        VignetteCountriesModel.VignetteCountriesListener,
        VignetteSaveFavoriteCarModel.VignetteSaveFavoriteCarListener,
        VignetteSaveIssuedModel.VignetteSaveIssuedListener {

    /**
     * Returned by lookups when the id is not in the list or the list is null.
     * getNoResultFoundPosition exposes it so callers can compare against it.
     */
    private static int NO_RESULT_POSITION = -1;

    private CustomerProduct sourceProduct;
    /**
     * Null until the first countries response arrives, and set back to null on failure. Position
     * lookups treat null as no result.
     */
    private MutableLiveData<List<VignetteCountriesResponse.Item>> countriesLiveData = new MutableLiveData<>();

    private VignetteCountriesResponse.Item selectedCountry;
    /**
     * Set by the UI through setVignettePurchaseRequest. saveFavoriteVignetteCar reads its fields,
     * so it must be set before that call.
     */
    private VignettePurchaseRequest vignettePurchaseRequest;

    private String plateNumber;
    private String email;
    private String carName;
    private boolean notificationByEmail;
    private boolean showNotification;

    public VignetteViewModel() {
    }

    @Override
    public CustomerProduct getCustomerProduct() {
        return sourceProduct;
    }

    @Override
    public void setSourceProduct(CustomerProduct sourceProduct) {
        this.sourceProduct = sourceProduct;
    }

    @Override
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setNotificationByEmail(boolean notificationByEmail) {
        this.notificationByEmail = notificationByEmail;
    }

    @Override
    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    @Override
    public String getCarName() {
        return carName;
    }

    @Override
    public void setCarName(String carName) {
        // The localized vignette_purchase_new label is stored as null, and any other value,
        // including null, is stored unchanged. For example, passing exactly that label leaves
        // carName null, while "My car" stores "My car".
        this.carName = carName != null && carName.equals(MobileApplicationClass
            .getInstance().getString(R.string.vignette_purchase_new)) ? null : carName;
    }

    @Override
    public void requestCountries(int requestId) {
        // A new model is created for each request, with this view model as the listener for its
        // result callbacks.
        VignetteCountriesModel model = new VignetteCountriesModel(this);
        try {
            model.requestData(requestId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LiveData<List<VignetteCountriesResponse.Item>> getCountries() {
        return countriesLiveData;
    }

    @Override
    public void setSelectedCountry(VignetteCountriesResponse.Item selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    @Override
    public int getPositionOfRomaniaInCountriesList() {
        // Delegates with the fixed id "RO", so it also changes selectedCountry when that id is
        // found.
        return getPositionOfRegistrationCountryInCountriesList("RO");
    }

    @Override
    public int getPositionOfRegistrationCountryInCountriesList(String countryId) {
        return getPositionOfCountryInCountryList(countryId);
    }

    @Override
    public int getNoResultFoundPosition() {
        return NO_RESULT_POSITION;
    }

    @Override
    public String getSelectedCountryName() {
        // Throws NullPointerException if no country has been selected yet, either through
        // setSelectedCountry or through a lookup that found a match.
        return selectedCountry.getName();
    }

    @Override
    public void onCountriesSuccess(Response<VignetteCountriesResponse> response) {
        // Assumes the response body is not null; the item list is published as it is.
        // LiveData.setValue only works on the main thread, so this callback has to arrive there.
        List<VignetteCountriesResponse.Item> countries = response.body().getResult().getItems();
        countriesLiveData.setValue(countries);
    }

    @Override
    public void onCountriesFailed(String errorDescription, ErrorObj error) {
        // Publishing null notifies observers of the failure and makes later position lookups
        // return NO_RESULT_POSITION.
        countriesLiveData.setValue(null);
    }

    @Override
    public VignettePurchaseRequest.Builder getVignettePurchaseRequestBuilder() {
        // The builder is filled from the values collected so far. selectedCountry and
        // sourceProduct are dereferenced and must be set, while the plate number and email may
        // still be null. The caller can add further fields before building.
        VignettePurchaseRequest.Builder builder = new VignettePurchaseRequest.Builder();
        builder.setRegistrationNumber(plateNumber);
        builder.setRegistrationCountry(selectedCountry.getId());
        builder.setSourceAccountNumber(sourceProduct.getNumber());
        builder.setEmail(email);
        builder.setNotificationByEmail(notificationByEmail);
        builder.setShowNotification(showNotification);
        return builder;
    }

    @Override
    public HashMap<String, String> generateLabelsHashMap(
            VignettePurchaseRequest vignettePurchaseRequest) {
        HashMap<String, String> labelsHashMap = new HashMap<>();
        // Produces a single entry: the request's registration number under the key "9".
        labelsHashMap.put("9", vignettePurchaseRequest.getRegistrationNumber());
        return labelsHashMap;
    }

    @Override
    public void setVignettePurchaseRequest(
            VignettePurchaseRequest vignettePurchaseRequest) {
        this.vignettePurchaseRequest = vignettePurchaseRequest;
    }

    @Override
    public VignettePurchaseRequest getVignettePurchaseRequest() {
        return vignettePurchaseRequest;
    }

    @Override
    public void saveFavoriteVignetteCar(int requestId, String favoriteCarAlias) {
        // Copies the vehicle id as the car category, plus the registration number, country and
        // chassis number, from the stored purchase request. favoriteCarAlias becomes the template
        // name.
        VignetteSaveFavoriteCarRequest.Builder saveFavCarRequestBuilder = new
            VignetteSaveFavoriteCarRequest.Builder();
        saveFavCarRequestBuilder.setCarCategory(vignettePurchaseRequest.getVehicleId());
        saveFavCarRequestBuilder.setTemplateName(favoriteCarAlias);
        saveFavCarRequestBuilder.setRegistrationNumber(vignettePurchaseRequest
                .getRegistrationNumber());
        saveFavCarRequestBuilder.setRegistrationCountry(vignettePurchaseRequest
                .getRegistrationCountry());
        saveFavCarRequestBuilder.setChassisNumber(vignettePurchaseRequest.getChassisNumber());

        VignetteSaveFavoriteCarModel model = new VignetteSaveFavoriteCarModel(this);
        try {
            model.requestData(requestId, saveFavCarRequestBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVignetteSaveFavoriteCarSuccess(Response<GenericItemListResponse> response)        {
    }

    @Override
    public boolean canBeDebited(PeriodSelectorModel selectedPeriodWrapper) {
        return true;
    }

    @Override
    public void onVignetteSaveIssuedSuccess(Response<GenericItemListResponse> response) {
    }

    /**
     * Scans the whole list without stopping at a match, so with duplicate ids the last match sets
     * both the returned index and selectedCountry. For example, with items HU, RO, BG and id "RO",
     * selectedCountry becomes the RO item and 1 is returned. With "XX" or a null list, -1 is
     * returned and selectedCountry is left as it was.
     */
    private int getPositionOfCountryInCountryList(String latestSelectedCountryId) {
        int position = NO_RESULT_POSITION;
        List<VignetteCountriesResponse.Item> countries = countriesLiveData.getValue();
        if (countries != null) {
            for (int i = 0; i < countries.size(); i++) {
                VignetteCountriesResponse.Item country = countries.get(i);
                // Each item's id must not be null, because equals is called on it.
                if (country.getId().equals(latestSelectedCountryId)) {
                    setSelectedCountry(country);
                    position = i;
                }
            }
        }
        return position;
    }

    @Override
    public void onVignetteSaveIssuedFailed(String errorDescription, ErrorObj error) {
    }

    @Override
    public void onVignetteSaveFavoriteCarFailed(String errorDescription, ErrorObj error) {
        // Save failures are reported app-wide through the default EventBus rather than through
        // LiveData, so an OnError subscriber must be registered to see them.
        EventBus.getDefault().post(new OnError(errorDescription, error));
    }
}
