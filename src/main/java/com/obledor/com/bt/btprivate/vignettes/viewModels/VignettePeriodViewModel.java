/*
 * Builds the selectable vignette periods for a chosen car category by joining two separately
 * fetched lists, prices and availabilities, then formats a chosen period into a date range and
 * sends it as an issued-vignette record. requestPrices and requestAvailabilities must have run and
 * their callbacks filled the two LiveData holders before retrievePeriodsByCategory can find
 * matches. getVignetteDisplayPeriod stores the formatted start and end dates in fields that
 * saveIssuedVignette reads later, so it has to run first. The chosen period and chassis number are
 * plain fields held for the UI.
 */
package com.obledor.com.bt.btprivate.vignettes.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.viewModels.AbstractListViewModel;
import com.obledor.com.bt.btprivate.vignettes.model.PeriodSelectorModel;
import com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces.VignettePeriodViewModelInterface;
import com.obledor.com.bt.network.models.vignettes.VignetteAvailabilitiesModel;
import com.obledor.com.bt.network.models.vignettes.VignetteCountriesModel;
import com.obledor.com.bt.network.models.vignettes.VignettePricesModel;
import com.obledor.com.bt.network.models.vignettes.VignetteSaveIssuedModel;
import com.obledor.com.bt.network.objects.request.vignettes.SaveIssuedVignetteRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteAvailabilitiesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCountriesResponse;
import com.obledor.com.bt.network.objects.responses.vignette.VignettePricesResponse;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class VignettePeriodViewModel extends AbstractListViewModel<PeriodSelectorModel> implements VignettePeriodViewModelInterface,
        VignetteAvailabilitiesModel.VignetteAvailabilitiesListener, VignettePricesModel.VignettePricesListener, VignetteCountriesModel.VignetteCountriesListener,
        VignetteSaveIssuedModel.VignetteSaveIssuedListener {

    /**
     * Raw server list; each of these holders is replaced whole by its success callback and set to
     * null by its failure callback.
     */
    private MutableLiveData<List<VignettePricesResponse.Item>> prices = new MutableLiveData<>();
    private MutableLiveData<List<VignetteAvailabilitiesResponse.Item>> availabilities = new MutableLiveData<>();
    private MutableLiveData<List<VignetteCountriesResponse.Item>> countries = new MutableLiveData<>();
    /**
     * Cleared by every retrievePeriodsByCategory call, so a period picked for one category does
     * not survive a category change.
     */
    private PeriodSelectorModel selectedPeriodModel;
    /**
     * Display-formatted dates written by getVignetteDisplayPeriod; they stay null until it runs
     * and are read back by saveIssuedVignette.
     */
    private String startDate;
    private String endDate;


    private String chassisNumber;


    public VignettePeriodViewModel() {
        super();
        // Starts both lists empty so getValue() returns an empty list, not null, before the first
        // response arrives.
        this.availabilities.setValue(new ArrayList<>());
        this.prices.setValue(new ArrayList<>());
    }

    @Override
    public void requestPrices(int tag) {
        VignettePricesModel model = new VignettePricesModel(this);
        // Sends no request body; the result arrives through onGetPricesSuccess or
        // onGetPricesFailed, and exceptions thrown while starting the call are only printed.
        try {
            model.requestData(tag, null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void requestAvailabilities(int tag) {
        VignetteAvailabilitiesModel model = new VignetteAvailabilitiesModel(this);
        try {
            model.requestData(tag, null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    /**
     * Joins prices to availabilities: each price whose vehicle id equals the category id is paired
     * with every availability whose id equals that price's availability id, and each pair becomes
     * one PeriodSelectorModel. For example, two prices for category 3 pointing at availabilities
     * 10 and 20 give two periods in price-list order, while a price whose availability id is
     * absent from the list gives none.
     */
    @Override
    public void retrievePeriodsByCategory(VignetteCarCategoriesResponse.Item item) {

        if (item != null) {

            List<PeriodSelectorModel> list = new ArrayList<PeriodSelectorModel>();
            List<VignettePricesResponse.Item> priceItems = prices.getValue();
            List<VignetteAvailabilitiesResponse.Item> availabilityItems = availabilities.getValue();

            // A failed fetch leaves a null list, which skips the join and publishes an empty list
            // rather than null.
            if (priceItems != null && availabilityItems != null) {
                for (int i = 0; i < priceItems.size(); i++) {
                    VignettePricesResponse.Item pItem = priceItems.get(i);
                    if (pItem.getVehicleId() == item.getId()) {
                        for (int j = 0; j < availabilityItems.size(); j++) {
                            VignetteAvailabilitiesResponse.Item aItem = availabilityItems.get(j);
                            if (pItem.getAvailabilityId() == aItem.getId()) {

                                PeriodSelectorModel.Builder builder = new PeriodSelectorModel.Builder();
                                builder.setCategoryId(item.getId());
                                builder.setAvailabilityId(pItem.getAvailabilityId());
                                builder.setPricesLink(pItem.getId());
                                // The label is the description of the first availability with this
                                // id. Because aItem already matched, it is always found here, and
                                // it has to begin with the count that parseDaysNumber reads later.
                                builder.setDaysNumber(getAvailabilityDisplay(pItem.getAvailabilityId()));
                                builder.setHistDate(pItem.getHistDate());
                                builder.setAvailabilityTimeUnits(aItem.getTimeUnits());
                                builder.setAvailabilityTimeUnitsType(aItem.getTimeUnitType());
                                builder.setRefCurrencyAmount(pItem.getRefCurrencyAmount());
                                builder.setRefCurrency(pItem.getRefCurrency());
                                builder.setCurrencyAmount(pItem.getCurrencyAmount());
                                builder.setCurrency(pItem.getCurrency());
                                builder.setExchangeRate(pItem.getExchangeRate());
                                builder.setChassisNumberRequired(aItem.isChassisNumberRequired());
                                builder.setShowNotification(aItem.isShowNotification());
                                builder.setTranslationTimeUnits(aItem.getTranslationTimeUnits());

                                PeriodSelectorModel model = builder.build();
                                list.add(model);

                            }
                        }
                    }
                }
            }
            setList(list);
        } else {
            // A null category publishes null, which differs from the empty list of a category that
            // has no periods.
            setList(null);
        }
        // Runs on both branches, so an old selection cannot point at a period of another category.
        setSelectedPeriodModel(null);
    }

    @Override
    public LiveData<List<PeriodSelectorModel>> getPeriodSelector() {
        return getListLiveData();
    }

    @Override
    public void setSelectedPeriodModel(PeriodSelectorModel selectedPeriodModel) {
        this.selectedPeriodModel = selectedPeriodModel;
    }

    @Override
    public PeriodSelectorModel getSelectedPeriodModel() {
        return selectedPeriodModel;
    }

    /**
     * Produces "start - end" with an inclusive end. A count of exactly 12 is added as months and
     * any other count as days, then one day is subtracted. Starting on day 1 with "10 days" ends
     * on day 10, and "12 months" ends the day before the same day of the following year. Both
     * formatted strings are also stored for saveIssuedVignette.
     */
    @Override
    public String getVignetteDisplayPeriod(Date date, String daysNumber) {

        int number = parseDaysNumber(daysNumber);
        boolean addMonth = parseDaysNumber(daysNumber) == 12;

        StringBuilder str = new StringBuilder();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // These exact strings are what saveIssuedVignette later passes to
        // FormatterClass.formatStartDateToServer.
        startDate = DateUtils.getFormattedDate(date, "EEE, dd MMMM yyyy");
        str.append(startDate);
        str.append(" - ");
        if (addMonth)
            cal.add(Calendar.MONTH, number);
        else
            cal.add(Calendar.DATE, number);
        // Makes the end inclusive; without it a 10-day period starting on day 1 would show day 11.
        cal.add(Calendar.DATE, -1);

        endDate = DateUtils.getFormattedDate(cal.getTime(), "EEE, dd MMMM yyyy");
        str.append(endDate);

        return str.toString();
    }

    //VALUE
    @Override
    public String getChassisNumber() {
        return this.chassisNumber;
    }

    @Override
    public void setChassisNumber(String number) {
        this.chassisNumber = number;
    }



    //SAVE ISSUED
    @Override
    public void saveIssuedVignette(int tag, String email) {

        // Uses startDate and endDate from the last getVignetteDisplayPeriod call, and both go
        // through the same FormatterClass conversion. Notification is always requested for the
        // given email.
        SaveIssuedVignetteRequest.Builder builder = new SaveIssuedVignetteRequest.Builder();
        builder.setStartDate(FormatterClass.formatStartDateToServer(startDate));
        builder.setEndDate(FormatterClass.formatStartDateToServer(endDate));
        builder.setEmail(email);
        builder.setNotify(true);

        VignetteSaveIssuedModel model = new VignetteSaveIssuedModel(this);
        try {
            model.requestData(tag, builder.build());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    //PRIVATE
    private static int parseDaysNumber(String daysNumber) {
        // Reads only the first two characters and trims them: "7 days" gives 7, "30 days" gives
        // 30, "12 months" gives 12, so only one- or two-digit counts are read. Input shorter than
        // two characters throws StringIndexOutOfBoundsException, and a non-numeric start throws
        // NumberFormatException.
        daysNumber = daysNumber.substring(0, 2);
        return Integer.parseInt(daysNumber.trim());

    }


    //LISTENERS
    @Override
    public void onGetAvailabilitySuccess(Response<VignetteAvailabilitiesResponse> response) {
        // Replaces the whole list without rebuilding the periods; retrievePeriodsByCategory must
        // be called again to use the new data.
        this.availabilities.setValue(response.body().getResult().getItems());
    }

    @Override
    public void onGetAvailabilityFailed(String error, ErrorObj errorObj) {
        // With null here, retrievePeriodsByCategory publishes an empty list and
        // getAvailabilityDisplay returns an empty string.
        this.availabilities.setValue(null);
    }

    @Override
    public void onGetPricesSuccess(Response<VignettePricesResponse> response) {
        this.prices.setValue(response.body().getResult().getItems());
    }

    @Override
    public void onGetPricesFailed(String error, ErrorObj errorObj) {
        this.prices.setValue(null);
    }

    @Override
    public void onCountriesSuccess(Response<VignetteCountriesResponse> response) {
        this.countries.setValue(response.body().getResult().getItems());
    }

    @Override
    public void onCountriesFailed(String error, ErrorObj errorObj) {
        this.countries.setValue(null);
    }

    @Override
    public void onVignetteSaveIssuedSuccess(Response<GenericItemListResponse> response) {

    }

    @Override
    public void onVignetteSaveIssuedFailed(String error, ErrorObj errorObj) {

    }

    /**
     * Linear search by id returning the first matching description, or an empty string when the
     * list is null or holds no such id.
     */
    private String getAvailabilityDisplay(int availabilityId) {

        List<VignetteAvailabilitiesResponse.Item> availabilityItems = availabilities.getValue();
        if (availabilityItems != null) {
            for (int j = 0; j < availabilityItems.size(); j++) {
                if (availabilityId == availabilityItems.get(j).getId()) {
                    return availabilityItems.get(j).getDescription();
                }
            }
        }
        return "";
    }
}
