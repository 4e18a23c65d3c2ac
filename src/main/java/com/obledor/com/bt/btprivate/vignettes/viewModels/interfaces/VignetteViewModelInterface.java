/*
 * Declares the main vignette purchase contract. Setters collect the source account, plate number,
 * car name, email and notification choices, and the country list is requested and observed.
 * Position lookups locate a country in that list and return getNoResultFoundPosition when it is
 * absent. The collected values become a purchase request builder, and a purchase request can be
 * stored and read back as the source for saving a favorite car under a template name. canBeDebited
 * answers for a selected period.
 */
package com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces;

import androidx.lifecycle.LiveData;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.vignettes.model.PeriodSelectorModel;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCountriesResponse;

import java.util.HashMap;
import java.util.List;

public interface VignetteViewModelInterface {

    CustomerProduct getCustomerProduct();
    void setSourceProduct(CustomerProduct sourceProduct);
    void setPlateNumber(String plateNumber);
    void setCarName(String carName);
    String getCarName();
    void setNotificationByEmail(boolean notificationByEmail);
    void setShowNotification(boolean showNotification);
    void setEmail(String email);
    void requestCountries(int requestId);
    LiveData<List<VignetteCountriesResponse.Item>> getCountries();
    void setSelectedCountry(VignetteCountriesResponse.Item selectedCountry);
    /**
     * In VignetteViewModel this looks up the id "RO" and returns the same values as the general
     * lookup.
     */
    int getPositionOfRomaniaInCountriesList();
    int getPositionOfRegistrationCountryInCountriesList(String registrationCountry);
    int getNoResultFoundPosition();
    String getSelectedCountryName();
    VignettePurchaseRequest.Builder getVignettePurchaseRequestBuilder();
    HashMap<String, String> generateLabelsHashMap(
            VignettePurchaseRequest vignettePurchaseRequest);
    void setVignettePurchaseRequest(VignettePurchaseRequest vignettePurchaseRequest);
    VignettePurchaseRequest getVignettePurchaseRequest();
    void saveFavoriteVignetteCar(int requestId, String templateName);
    boolean canBeDebited(PeriodSelectorModel selectedPeriod);
}
