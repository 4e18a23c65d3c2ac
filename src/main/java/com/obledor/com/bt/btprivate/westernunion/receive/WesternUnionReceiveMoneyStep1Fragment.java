/*
 * Runs the first step of a receive-money flow. It checks that the client is eligible, loads the
 * allowed currencies, lets the user pick a source account, and then offers cascading country,
 * state and city pickers. Each network call registers a key with the loading manager and clears it
 * in its success or fail callback, so the loading view stays up while any call is pending.
 * Choosing an account with a new currency reloads the countries. Choosing a country reloads the
 * states, and choosing a state fills the cities from a cache. Selections and lists are copied to
 * and from the parent's shared data model, so the step can be restored when the user comes back to
 * it.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.btprivate.westernunion.ui.WesternUnionPickerGenericItem;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.horizontalchooser.HorizontalChooser;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionValidateClientResponse;
import com.obledor.com.bt.network.presenters.WesternUnionReceiveMoneyStep1Presenter;
import com.obledor.com.bt.network.presenters.WesternUnionValidateClientPresenter;
import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep1View;
import com.obledor.com.bt.network.views.WesternUnionValidateClientView;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.HorzChooserDictionary;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

public class WesternUnionReceiveMoneyStep1Fragment extends StepFragment<WesternUnionReceiveMoneyMultiStepFragment> implements ProductChooserInterface,
        HorizontalChooser.ItemChooserInterface, SearchablePiker.OnItemSelectedInterface, WesternUnionReceiveMoneyStep1View, WesternUnionValidateClientView {

    /**
     * The class hash tags presenter requests from this fragment; validateClient passes the same
     * value.
     */
    public static final Integer COMPONENT_TAG = WesternUnionReceiveMoneyStep1Fragment.class.hashCode();
    /**
     * Only these two country codes unlock the state picker, and only the first unlocks the city
     * picker.
     */
    public static final String COUNTRY_CODE_MEXICO = "MX";
    public static final String COUNTRY_CODE_US = "US";
    @InjectPresenter
    WesternUnionReceiveMoneyStep1Presenter westernUnionReceiveMoneyStep1Presenter;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.country_spinner)
    SearchablePiker countrySpinner;
    @BindView(R.id.state_spinner)
    SearchablePiker stateSpinner;
    @BindView(R.id.city_spinner)
    SearchablePiker citySpinner;
    @BindView(R.id.loadingView)
    SuperRelativeLayout loadingView;
    //Data
    private CustomerProduct sourceAccount;
    /**
     * The getPosition value of each selected item is used as an index into its picker's list when
     * the selection is restored.
     */
    private WesternUnionPickerGenericItem selectedCountry;
    private WesternUnionPickerGenericItem selectedState;
    private WesternUnionPickerGenericItem selectedCity;
    List<HorzChooserDictionary> countriesList;
    /**
     * Cities grouped by their state object. It is rebuilt on each states response and read by
     * getCities through a linear scan on state code.
     */
    private HashMap<WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultStates, List<WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultCities>> citiesByStates;
    List<HorzChooserDictionary> statesList;
    List<HorzChooserDictionary> citiesList;
    /**
     * Each key is passed to waitFor before a request and to stopWaitingFor in its callbacks, which
     * keeps the loading view balanced.
     */
    private static final String GET_CURRENCIES = "GET_CURRENCIES";
    private static final String GET_CUSTOMER_PRODUCTS = "GET_CUSTOMER_PRODUCTS";
    private static final String GET_COUNTRIES = "GET_COUNTRIES";
    private static final String GET_STATES = "GET_STATES";
    private static final String SERVICE_VALIDATE_CLIENT = "SERVICE_VALIDATE_CLIENT";
    @InjectPresenter
    WesternUnionValidateClientPresenter westernUnionValidateClientPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance, and with it the selections and lists, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (FrameLayout) inflater.inflate(R.layout.fragment_westernunion_receive_money_step1, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                loadingView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                loadingView.hideLoadingView();
            }
        });

        // Validation runs first, and only a valid result goes on to request currencies and set up
        // the pickers.
        validateClient();
        initContinueButton();

        // Swallows clicks on the root view
        rootView.setOnClickListener(v -> {

        });


        return rootView;
    }


    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.western_union_receive_money_step1_title);
    }

    @Override
    protected void updateUiWithSaveData() {
        // Reloads the account, selections and lists that saveToDataModel stored earlier, so
        // returning to this step restores the user's picks.
        WesternUnionReceiveMoneyDataModel dataModel = (WesternUnionReceiveMoneyDataModel) ((WesternUnionReceiveMoneyMultiStepFragment) getMultiStepParent()).getDataModel();
        if (dataModel != null) {
            sourceAccount = dataModel.getProduct();
            // The chooser is rebuilt around the saved account only while the data model reports
            // incomplete product information.
            if (sourceAccount != null && !dataModel.hasAllProductInformation())
                initChooser(sourceAccount.getDisplayNumber());
            selectedCountry = dataModel.getCountry();
            countriesList = dataModel.getCountriesList();
            selectedState = dataModel.getState();
            statesList = dataModel.getStatesList();
            selectedCity = dataModel.getCity();
            citiesList = dataModel.getCitiesList();
        }
    }

    @Override
    public void saveToDataModel() {
        // Copies every field back, including nulls, so a cleared selection also clears the shared
        // model.
        WesternUnionReceiveMoneyDataModel dataModel = (WesternUnionReceiveMoneyDataModel) ((WesternUnionReceiveMoneyMultiStepFragment) getMultiStepParent()).getDataModel();

        dataModel.setProduct(sourceAccount);
        dataModel.setCountry(selectedCountry);
        dataModel.setCountriesList(countriesList);
        dataModel.setState(selectedState);
        dataModel.setStatesList(statesList);
        dataModel.setCity(selectedCity);
        dataModel.setCitiesList(citiesList);
    }

    private void initContinueButton() {
        // Saving before gotoNextStep lets later steps read this step's choices from the data
        // model.
        getMultiStepParent().initContinueButton(rootView, continueBtn, v -> {
            saveToDataModel();
            getMultiStepParent().gotoNextStep();
        }, null);
    }


    private void initPickers() {
        // A match requires the lowercased display value to contain the filter text exactly as it
        // is received.
        ListFilterInterface listFilterInterface = (model, filterText) -> {
            HorzChooserDictionary item = (HorzChooserDictionary) model;
            return item.getDisplayValue().toLowerCase().contains(filterText);
        };

        // All three pickers show an item's display value as its text.
        SearchablePiker.SearchablePikerTextInterface searchablePikerTextInterface = element -> {
            HorzChooserDictionary ob = (HorzChooserDictionary) element;
            return ob.getDisplayValue();
        };

        countrySpinner.setFilterCondition(listFilterInterface);
        countrySpinner.setOnItemSelectedInterface(this);
        countrySpinner.setTextInterface(searchablePikerTextInterface);
        countrySpinner.setSearchEtHint(R.string.western_union_receive_money_step1_beneficiary_destination_search_hint);

        stateSpinner.setFilterCondition(listFilterInterface);
        stateSpinner.setOnItemSelectedInterface(this);
        stateSpinner.setTextInterface(searchablePikerTextInterface);
        stateSpinner.setSearchEtHint(R.string.western_union_receive_money_step1_beneficiary_state_search_hint);

        citySpinner.setFilterCondition(listFilterInterface);
        citySpinner.setOnItemSelectedInterface(this);
        citySpinner.setTextInterface(searchablePikerTextInterface);
        citySpinner.setSearchEtHint(R.string.western_union_receive_money_step1_beneficiary_city_search_hint);

    }

    private void initChooser(String productNumber) {
        // Returns early only when no account number is given and a chooser already exists. For
        // example, initChooser(null) after a currency reload keeps the existing chooser.
        if (TextUtils.isEmpty(productNumber) && getChildFragmentManager().findFragmentByTag("chooser") != null)
            return;

        // Cleared in onProductSelected once the chooser reports an account.
        loadingManager.waitFor(GET_CUSTOMER_PRODUCTS);

        ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();

        // Accepts an account only if its currency equals one of the allowed currencies. With
        // allowed ["USD"], an account in EUR is filtered out.
        predicates.add(new CustomerProductsPredicate(-1, (customerProduct) -> {
            // The list is read from the data model on each check, so it must already be set by the
            // currencies success callback.
            for (String currencyAllowed : ((WesternUnionReceiveMoneyDataModel) ((WesternUnionReceiveMoneyMultiStepFragment) getMultiStepParent()).getDataModel()).getCurrencies()) {
                if (Objects.requireNonNull(customerProduct).getCurrency().equals(currencyAllowed))
                    return true;
            }
            return false;
        }));

        ProductChooserFragment loadFragment = ProductChooserFragment.newInstance(
                new ProductChooserConfig().setProductNumberSelected(productNumber)
                        .setTitle(getResources().getString(R.string.western_union_receive_money_step1_select_account))
                        .setAccountEnablingForTransaction(TransactionsConstants.TransactionsValues.WESTERN_UNION_RECEIVE_MONEY.getTrxId())
                        .setSelectorTitle(getResources().getString(R.string.western_union_receive_money_step1_select_account))
                        .setPredicates(predicates));

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.chooser_frame, loadFragment, "chooser").commit();
    }

    private void getCurrencies() {
        loadingManager.waitFor(GET_CURRENCIES);
        westernUnionReceiveMoneyStep1Presenter.getWesternUnionReceiveMoneyCurrencies(COMPONENT_TAG);
    }

    private void getCountries() {
        loadingManager.waitFor(GET_COUNTRIES);
        // Requires sourceAccount to be set, since the countries are requested for that account's
        // currency.
        westernUnionReceiveMoneyStep1Presenter.getWesternUnionReceiveMoneyCountries(COMPONENT_TAG, sourceAccount.getCurrency());
    }

    private void getCities() {
        List<WesternUnionPickerGenericItem> listGenericItem = new ArrayList<>();
        // Cities come from the cache built by the states response, with no extra request. The
        // position is the running index, and the city name serves as both id and display text.
        for (WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultCities city : Objects.requireNonNull(getCitiesByStateCode(selectedState.getId()))) {
            listGenericItem.add(new WesternUnionPickerGenericItem(listGenericItem.size(), city.getCityname(), city.getCityname(), WesternUnionPickerGenericItem.GenericItemType.CITY));
        }

        ((WesternUnionReceiveMoneyDataModel) getMultiStepParent().getDataModel()).setCitiesList(buildGenericDictionary(listGenericItem));
        // The list is read back from the data model, so the field and the model hold the same
        // list.
        citiesList = ((WesternUnionReceiveMoneyDataModel) getMultiStepParent().getDataModel()).getCitiesList();

        updateCitiesAfterSuccess();
    }

    private List<WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultCities> getCitiesByStateCode(String stateCode) {
        if (citiesByStates != null) {
            // Keys are state objects, so lookup compares state codes one by one. An unknown code,
            // or a null cache, yields an empty list.
            for (WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultStates stateKey : citiesByStates.keySet()) {
                if (stateKey.getStatecode().equals(stateCode))
                    return citiesByStates.get(stateKey);
            }
        }
        return new ArrayList<>();
    }

    private void getStatesCitiesByCountry() {
        loadingManager.waitFor(GET_STATES);
        westernUnionReceiveMoneyStep1Presenter.getWesternUnionReceiveMoneyStates(COMPONENT_TAG,
                selectedCountry.getId());
    }

    private void updatePickerStatesVisibilityByCountry() {
        // Called after the country changes or is reset, so the picker follows the current
        // selectedCountry.
        stateSpinner.setVisibility(showStatePickersForSelectedCountry() ? View.VISIBLE : View.GONE);
    }

    private void updatePickerCitiesVisibilityByCountry() {
        citySpinner.setVisibility(showCityPickersForSelectedCountry() ? View.VISIBLE : View.GONE);
    }

    private boolean showStatePickersForSelectedCountry() {
        // True only for Mexico or the US; a null or empty country id hides the state picker.
        return selectedCountry != null && !TextUtils.isEmpty(selectedCountry.getId()) &&
                (selectedCountry.getId().equals(COUNTRY_CODE_MEXICO) ||
                        selectedCountry.getId().equals(COUNTRY_CODE_US));
    }

    private boolean showCityPickersForSelectedCountry() {
        // Cities are shown only for Mexico. For a US country, the state picker appears but no city
        // picker does.
        return selectedCountry != null && !TextUtils.isEmpty(selectedCountry.getId()) && selectedCountry.getId().equals(COUNTRY_CODE_MEXICO);

    }

    private void updateCountriesAfterSuccess() {
        if (countriesList != null) {
            countrySpinner.setItems(countriesList, getFragmentManager());

            if (selectedCountry != null)
                countrySpinner.selectItem(selectedCountry.getPosition(), countrySpinner.getObjects().get(selectedCountry.getPosition()));
        } else
            countrySpinner.resetSpinner();
    }

    private void updateStatesAfterSuccess() {
        if (statesList != null) {
            stateSpinner.setItems(statesList, getFragmentManager());

            if (selectedState != null)
                stateSpinner.selectItem(selectedState.getPosition(), stateSpinner.getObjects().get(selectedState.getPosition()));
        } else
            stateSpinner.resetSpinner();
    }

    private void updateCitiesAfterSuccess() {
        if (citiesList != null) {
            citySpinner.setItems(citiesList, getFragmentManager());

            if (selectedCity != null)
                citySpinner.selectItem(selectedCity.getPosition(), citySpinner.getObjects().get(selectedCity.getPosition()));
        } else
            citySpinner.resetSpinner();
    }

    private void resetUi() {
        // Clearing the country first makes the state and city resets hide both pickers.
        resetCountry();
        resetState();
        resetCity();
    }

    private void resetCountry() {
        selectedCountry = null;
        countrySpinner.resetSpinner();
    }

    private void resetState() {
        selectedState = null;
        stateSpinner.resetSpinner();
        updatePickerStatesVisibilityByCountry();
    }

    private void resetCity() {
        selectedCity = null;
        citySpinner.resetSpinner();
        updatePickerCitiesVisibilityByCountry();
    }

    @Override
    public void onItemSelected(Object object) {
        if (object instanceof HorzChooserDictionary) {
            WesternUnionPickerGenericItem picker = (WesternUnionPickerGenericItem) ((HorzChooserDictionary) object).getObject();
            switch (picker.getType()) {
                case COUNTRY:
                    // The new country is stored before the resets, so the state and city
                    // visibility checks see it.
                    selectedCountry = picker;

                    resetState();
                    resetCity();

                    // States are fetched only for countries that show a state picker; other
                    // countries need no further choice here.
                    if (showStatePickersForSelectedCountry())
                        getStatesCitiesByCountry();

                    break;
                case STATE:
                    // The city is cleared before the new state is stored, so a city from the
                    // previous state never stays selected.
                    resetCity();
                    selectedState = picker;
                    if (showCityPickersForSelectedCountry())
                        getCities();
                    break;
                case CITY:
                    selectedCity = picker;
                    break;
            }
        }
    }

    @Override
    public void onNoItemSelected() {
    }

    @Override
    public void onProductSelected(Object product) {
        boolean changedProductCurrency = false;
        // A first selection, with no previous account, counts as a currency change.
        if (sourceAccount == null || !sourceAccount.getCurrency().equals(((CustomerProduct) product).getCurrency()))
            changedProductCurrency = true;

        sourceAccount = (CustomerProduct) product;

        // A new currency can change which countries are offered. The selections are cleared,
        // countries are reloaded for the new currency, and the sender amount in the shared model
        // is cleared.
        if (changedProductCurrency) {
            resetUi();
            getCountries();
            getMultiStepParent().getDataModel().setAmountSender(null);
        }

        // Clears the key set by initChooser, whether or not the currency changed.
        loadingManager.stopWaitingFor(GET_CUSTOMER_PRODUCTS);
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    public void onGetWesternUnionReceiveMoneyCurrenciesSuccess(List<String> currencies) {
        ((WesternUnionReceiveMoneyDataModel) getMultiStepParent().getDataModel()).setCurrencies(currencies);
        initChooser(null);
        loadingManager.stopWaitingFor(GET_CURRENCIES);
    }

    @Override
    public void onGetWesternUnionReceiveMoneyCurrenciesFail(String errorCode, ErrorObj error) {
        // The retry calls getCurrencies, which registers the loading key again before it resends.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error),
                () -> getCurrencies());
        loadingManager.stopWaitingFor(GET_CURRENCIES);
    }

    @Override
    public void onGetWesternUnionReceiveMoneyCountriesSuccess(List<WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> countries) {
        List<WesternUnionPickerGenericItem> listGenericItem = new ArrayList<>();
        for (WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult country : countries) {
            // Position is the running index, so it matches the item's place in countriesList; the
            // country code becomes the id that the state request and visibility checks use.
            listGenericItem.add(new WesternUnionPickerGenericItem(listGenericItem.size(), country.getCountryCode(),
                    country.getCountryName(), WesternUnionPickerGenericItem.GenericItemType.COUNTRY));
        }

        countriesList = buildGenericDictionary(listGenericItem);

        updateCountriesAfterSuccess();
        loadingManager.stopWaitingFor(GET_COUNTRIES);
    }

    @Override
    public void onGetWesternUnionReceiveMoneyCountriesFail(String errorCode, ErrorObj error) {
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error), () -> getCountries());
        loadingManager.stopWaitingFor(GET_COUNTRIES);
    }

    @Override
    public void onGetWesternUnionSendMoneyStatesCitiesSuccess(WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult response) {

        List<WesternUnionPickerGenericItem> listGenericItem = new ArrayList<>();

        // The cache is replaced on each response, so cities from an earlier country never remain.
        citiesByStates = new HashMap<>();
        for (WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultStates state : response.getStates()) {
            listGenericItem.add(new WesternUnionPickerGenericItem(listGenericItem.size(), state.getStatecode(),
                    state.getStatename(), WesternUnionPickerGenericItem.GenericItemType.STATE));
            // When the response has no cities, no state is added to the cache, and getCities then
            // finds an empty list for every state.
            if (response.getCities() != null) {
                citiesByStates.put(state, new ArrayList<>());
                for (WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultCities city : response.getCities()) {
                    // Each city is filed under the state whose code it shares. With states A and B
                    // and a city coded A, only A's list gets that city, and a city whose code
                    // matches no state is dropped.
                    if (city.getStatecode().equals(state.getStatecode())) {
                        Objects.requireNonNull(citiesByStates.get(state)).add(city);
                    }
                }
            }
        }

        ((WesternUnionReceiveMoneyDataModel) getMultiStepParent().getDataModel()).setStatesList(buildGenericDictionary(listGenericItem));
        statesList = ((WesternUnionReceiveMoneyDataModel) getMultiStepParent().getDataModel()).getStatesList();

        updateStatesAfterSuccess();
        loadingManager.stopWaitingFor(GET_STATES);
    }

    @Override
    public void onGetWesternUnionSendMoneyStatesCitiesFail(String errorCode, ErrorObj error) {
        loadingManager.stopWaitingFor(GET_STATES);
        // The retry calls getStatesCitiesByCountry for the country that is still selected.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error),
                () -> getStatesCitiesByCountry());
    }

    private void validateClient() {
        loadingManager.waitFor(SERVICE_VALIDATE_CLIENT);
        // Uses the same class hash that COMPONENT_TAG holds.
        westernUnionValidateClientPresenter.validateClient(WesternUnionReceiveMoneyStep1Fragment.class.hashCode(), WesternUnionValidateClientPresenter.WesternUnionValidateClientTransaction.RECEIVE);
    }

    @Override
    public void onWesternUnionValidateClientSuccess(WesternUnionValidateClientResponse.WesternUnionValidateClientResponseResult response) {
        // An invalid client never reaches the currency request or the picker setup.
        if (!response.isValid()) {
            // When chat is available, the user is sent to the update-data flow with these texts.
            // GO_TO_ACTION names this step, and GO_TO_BACK_ACTION names the payment page.
            if(response.isInoChatIsAvailable()){
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("ACTION_BAR_TITLE", getString(TransactionsConstants.TransactionsValues.WESTERN_UNION_RECEIVE_MONEY.getTrxName()));
                extra.put("TITLE", "");
                extra.put("MESSAGE", response.getFirstMessage());
                extra.put("MESSAGE1", response.getSecondMessage());
                extra.put("BUTTON_TEXT_DASHBOARD", getResources().getString(R.string.update_data_ino_dashboard_button_text));
                extra.put("BUTTON_TEXT", getResources().getString(R.string.update_data_ino_go_ino_button_text));

                extra.put("BUTTON_TEXT_AFTER_CLICK", getResources().getString(R.string.western_union_receive_update_data_ino_dashboard_button_text_update));

                extra.put("GO_TO_ACTION", "westernUnionReceiveMoneyStep1");
                extra.put("GO_TO_BACK_ACTION", "Payment");
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_UPDATE_DATA_INO", new PageData(extra));

            } else
                showAlertWithOneButton(null, response.getFirstMessage(), new AlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard),
                            () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null)), 1, false);
            // The loading key is cleared on both invalid branches, after the navigation or alert
            // is started.
            loadingManager.stopWaitingFor(SERVICE_VALIDATE_CLIENT);
        } else {
            loadingManager.stopWaitingFor(SERVICE_VALIDATE_CLIENT);
            // Currencies are requested before the pickers are configured; the countries come
            // later, once an account is selected.
            getCurrencies();
            initPickers();
        }
    }

    @Override
    public void onWesternUnionValidateClientFail(String error) {
        // The retry reruns validateClient, which sets the loading key again.
        showAlertOfRetry(error, this::validateClient);
        loadingManager.stopWaitingFor(SERVICE_VALIDATE_CLIENT);
    }
}
