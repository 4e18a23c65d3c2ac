/*
 * Drives the second step of a multi-step send-money form: the beneficiary's names, phone and
 * email, the country/state/city pickers, and the source account picked in a child product chooser.
 * Loading runs as a chain. The supported-currencies request fills the data model's currency list,
 * which filters the chooser's accounts. Choosing an account with a new currency reloads countries
 * for that currency, and picking MX or US loads states together with their cities. Form values and
 * picker lists live in the parent's shared data model, which saveToDataModel writes and
 * updateUiWithSaveData reads back, while a pending favourite is fetched once pickers settle and
 * copied into that model by handleFavouriteDetails.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.btprivate.westernunion.ui.WesternUnionPickerGenericItem;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.WesternUnionCountriesResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesEMSResponse;
import com.obledor.com.bt.network.objects.responses.WesternUnionStatesCitiesResponse;
import com.obledor.com.bt.network.presenters.WesternUnionSendMoneyStep2Presenter;
import com.obledor.com.bt.network.views.WesternUnionSendMoneyStep2View;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.HorzChooserDictionary;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

/**
 * Step 2 fragment contains a form for receiver information and the source account.
 */
public class WesternUnionSendMoneyStep2Fragment extends StepFragment<WesternUnionSendMoneyMultiStepFragment> implements
        ProductChooserInterface, SearchablePiker.OnItemSelectedInterface, WesternUnionSendMoneyStep2View {

    /**
     * Compared against a selected country's id. US and MX are the codes that make
     * showStatePickersForSelectedCountry return true.
     */
    public static final String COUNTRY_CODE_US = "US";
    public static final String COUNTRY_CODE_MEXICO = "MX";
    public static final String COUNTRY_CODE_SOUTH_AFRICA = "ZA";
    /**
     * Keys for loadingManager.waitFor and stopWaitingFor. Each request waits on its own key, and
     * its success or fail callback must release that same key, or the loading view stays up.
     */
    private static final String GET_CURRENCIES = "GET_CURRENCIES";
    private static final String GET_COUNTRIES = "GET_COUNTRIES";
    private static final String GET_STATES = "GET_STATES";
    private static final String GET_CUSTOMER_PRODUCTS = "GET_CUSTOMER_PRODUCTS";
    /**
     * Tag sent with every presenter request from this fragment. It is the class object's hash
     * code, so all requests made here carry the same value.
     */
    private static final Integer COMPONENT_TAG = WesternUnionSendMoneyStep2Fragment.class.hashCode();

    /**
     * Length caps: the three per-field ones are enforced as input filters while typing, and the
     * combined cap is checked on continue. For example, a 35-character first name and a
     * 50-character last name each pass their filter, but together total 85, which is above 77, so
     * otherValidations rejects them.
     */
    private static final int MAX_LENGTH_FIRST_NAME = 35;
    private static final int MAX_LENGTH_LAST_NAME = 55;
    private static final int MAX_LENGTH_BOTH_NAMES = 77;
    private static final int MAX_LENGTH_PHONE_NUMBER = 17;

    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.beneficiaryFirstNameEditText)
    FloatLabelEditText beneficiaryFirstNameEditText;
    @BindView(R.id.beneficiaryLastNameEditText)
    FloatLabelEditText beneficiaryLastNameEditText;
    @BindView(R.id.countryPicker_spinner)
    SearchablePiker countryPicker_spinner;
    @BindView(R.id.statePicker_spinner)
    SearchablePiker statePicker_spinner;
    @BindView(R.id.cityPicker_spinner)
    SearchablePiker cityPicker_spinner;
    @BindView(R.id.phoneNumberTv)
    FloatLabelEditText phoneNumberTv;
    @BindView(R.id.emailTv)
    FloatLabelEditText emailTv;
    @BindView(R.id.loadingView)
    SuperRelativeLayout loadingView;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;

    @InjectPresenter
    WesternUnionSendMoneyStep2Presenter westernUnionSendMoneyStep2Presenter;

    /**
     * Source account selected for send money transaction
     */
    private CustomerProduct sourceAccount;

    /**
     * Contains states, and of every state it's own cities
     */
    private HashMap<WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultStates, List<WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultCities>> citiesByStates;

    /**
     * Data source for country picker
     */
    private WesternUnionPickerGenericItem selectedCountry;

    /**
     * Data source for state picker
     */
    private WesternUnionPickerGenericItem selectedState;

    /**
     * Data source for city picker
     */
    private WesternUnionPickerGenericItem selectedCity;

    /**
     * Keeps the fragment instance across configuration changes, so fields such as citiesByStates
     * and the selected items are kept. Also asks the parent for its favourites list up front.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        getMultiStepParent().getFavouriteList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything else, because the loading manager, pickers and
        // validators all use bound views.
        rootView = (FrameLayout) inflater.inflate(R.layout.fragment_westernunion_send_money_step2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        loadingManager = new LoadingManager(loadingView);
        // The currency request goes first, since its result gates the account chooser, and the
        // chooser's selection in turn triggers the country request.
        getCurrenciesEMS();
        initPickers();
        initValidations();
        initContinueButton();
        // The empty click listener consumes taps on the root, so they do not reach views
        // underneath.
        rootView.setOnClickListener(v -> { //Consume touch events
        });
        getMultiStepParent().changeToolbarItemVisibility(true);
        return rootView;
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.western_union_send_money_step2_title);
    }

    /**
     * Restores the form from the shared data model, and does nothing until a source account has
     * been stored. The chooser is rebuilt to preselect the stored account's number when the model
     * reports incomplete product information. Selections are assigned before the three update
     * calls because each call reselects by the stored item's position.
     */
    @Override
    protected void updateUiWithSaveData() {
        WesternUnionSendMoneyDataModel data = getMultiStepParent().getDataModel();
        if (data == null || data.getProduct() == null)
            return;
        sourceAccount = data.getProduct();
        if (sourceAccount != null && !data.hasAllProductInformation()) {
            initChooser(sourceAccount.getDisplayNumber());
        }
        beneficiaryFirstNameEditText.setText(data.getFirstName());
        beneficiaryLastNameEditText.setText(data.getLastName());
        selectedCountry = data.getCountry();
        selectedState = data.getState();
        selectedCity = data.getCity();
        phoneNumberTv.setText(data.getPhoneNumber());
        emailTv.setText(data.getEmail());
        updateCountriesAfterSuccess(data);
        updateStatesAfterSuccess(data);
        updateCitiesAfterSuccess(data);
    }

    /**
     * Puts the model's country list into the picker and reselects the stored country by its
     * position index. This assumes the list keeps the order it had when the item was built. With
     * no stored country, a pending favourite is requested instead; a null list clears the picker.
     */
    private void updateCountriesAfterSuccess(WesternUnionSendMoneyDataModel data) {
        if (data.getCountriesList() != null) {
            countryPicker_spinner.setItems(data.getCountriesList(), getFragmentManager());
            //If we select to get a favorite we update the states and cities spinners after receiving the local data
            if (selectedCountry != null) {
                // Position doubles as the list index here. For example, an item built at index 3
                // is fetched with getObjects().get(3); a shorter list would throw.
                countryPicker_spinner.selectItem(selectedCountry.getPosition(), countryPicker_spinner.getObjects().get(selectedCountry.getPosition()));
            } else {//Verify if we have to get favorite data from the server
                getFavoriteInfoAfterAllServicesSuccessToUpdateUI();
            }
        } else {
            countryPicker_spinner.resetSpinner();
        }
    }

    /**
     * Same restore-or-request-favourite pattern as for countries, applied to the state picker and
     * the model's state list.
     */
    private void updateStatesAfterSuccess(WesternUnionSendMoneyDataModel data) {
        if (data.getStatesList() != null) {
            statePicker_spinner.setItems(data.getStatesList(), getFragmentManager());
            //If we select to get a favorite we update the states and cities spinners after receiving the local data
            if (selectedState != null) {
                statePicker_spinner.selectItem(selectedState.getPosition(), statePicker_spinner.getObjects().get(selectedState.getPosition()));
            } else {//Verify if we have to get favorite data from the server
                getFavoriteInfoAfterAllServicesSuccessToUpdateUI();
            }
        } else {
            statePicker_spinner.resetSpinner();
        }
    }

    /**
     * Same pattern again for cities. Restoring the city is the last step of the country, state,
     * city chain.
     */
    private void updateCitiesAfterSuccess(WesternUnionSendMoneyDataModel data) {
        if (data.getCitiesList() != null) {
            cityPicker_spinner.setItems(data.getCitiesList(), getFragmentManager());
            //If we select to get a favorite we update the states and cities spinners after receiving the local data
            if (selectedCity != null) {
                cityPicker_spinner.selectItem(selectedCity.getPosition(), cityPicker_spinner.getObjects().get(selectedCity.getPosition()));
            } else {//Verify if we have to get favorite data from the server
                getFavoriteInfoAfterAllServicesSuccessToUpdateUI();
            }
        } else {
            cityPicker_spinner.resetSpinner();
        }
    }

    /**
     * Copies the current form into the parent's data model, and runs before moving to the next
     * step. Picker lists are not written here because the load callbacks store them in the model
     * directly.
     */
    @Override
    public void saveToDataModel() {
        WesternUnionSendMoneyDataModel data = getMultiStepParent().getDataModel();
        data.setProduct(sourceAccount);
        data.setFirstName(beneficiaryFirstNameEditText.getText());
        data.setLastName(beneficiaryLastNameEditText.getText());
        data.setCountry(selectedCountry);
        data.setState(selectedState);
        data.setCity(selectedCity);
        data.setPhoneNumber(phoneNumberTv.getText());
        data.setEmail(emailTv.getText());
    }

    /**
     * Hands the parent the button, the click action and a validation hook. beforeValidation
     * returns the result of otherValidations to the button's validation, and the click action
     * saves the form and then advances to the next step.
     */
    private void initContinueButton() {
        getMultiStepParent().initContinueButton(rootView, continueBtn, v -> {
            saveToDataModel();
            getMultiStepParent().gotoNextStep();
        }, new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                return otherValidations();
            }

            @Override
            public void afterValidation() {

            }
        });
    }

    /**
     * Clears earlier validators first, so repeated calls do not stack duplicate checks on a field.
     * Length filters cut input at the caps. The added validators report empty or non-alphanumeric
     * names, invalid phone numbers and invalid email addresses.
     */
    private void initValidations() {
        beneficiaryFirstNameEditText.clearExtraValidations();
        beneficiaryFirstNameEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH_FIRST_NAME)});
        beneficiaryFirstNameEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getString(R.string.western_union_send_money_step2_beneficiary_fist_name_missing)));
        beneficiaryFirstNameEditText.addExtraValidation(ValidationClass.alphaNumericAndSpaceValidation(getString(R.string.western_union_send_money_step2_beneficiary_fist_name_invalid)));

        beneficiaryLastNameEditText.clearExtraValidations();
        beneficiaryLastNameEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH_LAST_NAME)});
        beneficiaryLastNameEditText.addExtraValidation(ValidationClass.textFieldEmptyValidation(getString(R.string.western_union_send_money_step2_beneficiary_last_name_missing)));
        beneficiaryLastNameEditText.addExtraValidation(ValidationClass.alphaNumericAndSpaceValidation(getString(R.string.western_union_send_money_step2_beneficiary_last_name_invalid)));

        phoneNumberTv.clearExtraValidations();
        phoneNumberTv.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH_PHONE_NUMBER)});
        phoneNumberTv.addExtraValidation(ValidationClass.isValidPhoneMaxChars(getString(R.string.western_union_send_money_step2_invalid_phone_number), true, MAX_LENGTH_PHONE_NUMBER));

        emailTv.clearExtraValidations();
        emailTv.addExtraValidation(ValidationClass.emailValidation(getString(R.string.western_union_send_money_step2_invalid_email), true));
    }

    /**
     * Checks that the single-field validators cannot make. A combined name length over 77 shows a
     * top alert with the limit formatted into the message and returns false. A missing state or
     * city only sets an error on its picker when that picker applies, and the method still returns
     * true in that case.
     */
    private boolean otherValidations() {
        int namesTotalLength = beneficiaryFirstNameEditText.getText().length() + beneficiaryLastNameEditText.getText().length();
        if (namesTotalLength > MAX_LENGTH_BOTH_NAMES) {
            TopAlertView.createTopAlert(1, new TopAlertTextObject(
                    String.format(getString(R.string.western_union_send_money_step2_names_fields_invalid_length), MAX_LENGTH_BOTH_NAMES)))
                    .show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
            return false;
        }
        //Country, states and cities are not considered in validation, default validation is used
        if (showStatePickersForSelectedCountry() && selectedState == null) {
            statePicker_spinner.setError(getString(R.string.western_union_send_money_step2_state_missing));
        }
        if (showCityPickersForSelectedState() && selectedCity == null) {
            cityPicker_spinner.setError(getString(R.string.western_union_send_money_step2_city_missing));
        }
        return true;
    }

    private void initPickers() {
        // The search matches a lowercased display value against the typed text as given. For
        // example, "mex" matches "Mexico".
        ListFilterInterface searchListener = (object, text) -> ((HorzChooserDictionary) object).getDisplayValue().toLowerCase().contains(text);
        SearchablePiker.SearchablePikerTextInterface textInterface = object -> ((HorzChooserDictionary) object).getDisplayValue();
        // Each picker starts with an empty list until its request returns, and all three report
        // selections to this fragment.
        countryPicker_spinner.setItems(new ArrayList<>(), getFragmentManager());
        countryPicker_spinner.setFilterCondition(searchListener);
        countryPicker_spinner.setOnItemSelectedInterface(this);
        countryPicker_spinner.setTextInterface(textInterface);
        countryPicker_spinner.setSearchEtHint(R.string.western_union_send_money_step2_beneficiary_destination_search_hint);

        statePicker_spinner.setItems(new ArrayList<>(), getFragmentManager());
        statePicker_spinner.setFilterCondition(searchListener);
        statePicker_spinner.setOnItemSelectedInterface(this);
        statePicker_spinner.setTextInterface(textInterface);
        statePicker_spinner.setSearchEtHint(R.string.western_union_send_money_step2_beneficiary_state_search_hint);

        cityPicker_spinner.setItems(new ArrayList<>(), getFragmentManager());
        cityPicker_spinner.setFilterCondition(searchListener);
        cityPicker_spinner.setOnItemSelectedInterface(this);
        cityPicker_spinner.setTextInterface(textInterface);
        cityPicker_spinner.setSearchEtHint(R.string.western_union_send_money_step2_beneficiary_city_search_hint);

        // Visibility is set last, so with no country or state selected the state and city pickers
        // start hidden.
        updatePickerStatesVisibilityByCountry();
        updatePickerCitiesVisibilityByCountry();
    }

    /**
     * Shows the state picker only for countries accepted by showStatePickersForSelectedCountry;
     * otherwise it is set to GONE and takes no layout space.
     */
    private void updatePickerStatesVisibilityByCountry() {
        statePicker_spinner.setVisibility(showStatePickersForSelectedCountry() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the city picker only when the selected state has at least one city in citiesByStates.
     */
    private void updatePickerCitiesVisibilityByCountry() {
        cityPicker_spinner.setVisibility(showCityPickersForSelectedState() ? View.VISIBLE : View.GONE);
    }

    /**
     * Obtain BE currencies supported
     */
    private void getCurrenciesEMS() {
        // Waiting starts before the call, so the loading view stays until a success or fail
        // callback releases GET_CURRENCIES.
        loadingManager.waitFor(GET_CURRENCIES);
        westernUnionSendMoneyStep2Presenter.getCurrenciesEMS(COMPONENT_TAG);
    }

    @Override
    public void onGetWesternUnionSendMoneyCurrenciesEMSSuccess(List<WesternUnionSendMoneyCurrenciesEMSResponse.WesternUnionSendMoneyCurrenciesEMSResult> result) {
        loadingManager.stopWaitingFor(GET_CURRENCIES);
        List<WesternUnionPickerGenericItem> dynamicModel = new ArrayList<>();
        // Replaces the model's currency list with a fresh one and fills it with each result's
        // description. The chooser predicate reads this list, so it must be filled before
        // initChooser runs.
        getMultiStepParent().getDataModel().setCurrenciesEMSList(new ArrayList<>());
        for (WesternUnionSendMoneyCurrenciesEMSResponse.WesternUnionSendMoneyCurrenciesEMSResult item : result) {
            dynamicModel.add(new WesternUnionPickerGenericItem(dynamicModel.size(), item.getDescription(), item.getDescription(),
                    WesternUnionPickerGenericItem.GenericItemType.CURRENCY));
            getMultiStepParent().getDataModel().getCurrenciesEMSList().add(item.getDescription());
        }
        // A null number means no account is preselected, so the chooser is only created if none is
        // attached yet.
        initChooser(null);
    }

    @Override
    public void onGetWesternUnionSendMoneyCurrenciesEMSFail(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_CURRENCIES);
        // The retry reruns the whole currency request, including a new waitFor.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getCurrenciesEMS);
    }

    /**
     * Create or replace product chooser fragment if necessary
     */
    private void initChooser(String productNumber) {
        // The chooser is replaced when a specific account number must be preselected, or created
        // when nothing is attached under the "chooser" tag. Otherwise the existing chooser is
        // kept, so a later currency success does not rebuild it.
        if (!TextUtils.isEmpty(productNumber) || getChildFragmentManager().findFragmentByTag("chooser") == null) {
            // Released in onProductSelected, so loading shows until the chooser reports a product.
            loadingManager.waitFor(GET_CUSTOMER_PRODUCTS);
            ArrayList<CustomerProductsPredicate> predicates = new ArrayList<>();
            predicates.add(new CustomerProductsPredicate(-1,
                    product -> {
                        // Keeps only accounts whose currency equals one of the descriptions in the
                        // model's currency list. For example, with the list [USD, EUR] a EUR
                        // account passes and a GBP account is dropped; an empty list drops every
                        // account.
                        for (String currency : getMultiStepParent().getDataModel().getCurrenciesEMSList()) {
                            //Filter products by BE currencies supported
                            if (Objects.requireNonNull(product).getCurrency().equals(currency)) {
                                return true;
                            }
                        }
                        return false;
                    }));
            ProductChooserFragment chooserFragment = ProductChooserFragment.newInstance(new ProductChooserConfig()
                    .setProductNumberSelected(productNumber)
                    .setTitle(getResources().getString(R.string.western_union_send_money_step2_select_account))
                    .setAccountEnablingForTransaction(TransactionsConstants.TransactionsValues.WESTERN_UNION_SEND_MONEY.getTrxId())
                    .setPredicates(predicates)
                    .setSelectorTitle(getResources().getString(R.string.western_union_send_money_step2_select_account)));
            getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, chooserFragment, "chooser").commit();
        }
    }

    /**
     * Country data depends on the account currency. Countries are reset and refetched only when
     * there was no account before or the new account's currency differs, so switching between two
     * accounts with the same currency keeps the chosen destination.
     */
    @Override
    public void onProductSelected(Object product) {
        boolean changed = sourceAccount == null || !sourceAccount.getCurrency().equals(((CustomerProduct) product).getCurrency());
        sourceAccount = ((CustomerProduct) product);
        if (changed) {
            resetCountriesStatesCities();
            getCountries();
        }
        loadingManager.stopWaitingFor(GET_CUSTOMER_PRODUCTS);
    }

    /**
     * Clears all three pickers, their selections and their lists in the data model.
     */
    private void resetCountriesStatesCities() {
        resetCountry();
        resetState();
        resetCity();
    }

    private void resetCountry() {
        selectedCountry = null;
        countryPicker_spinner.resetSpinner();
        getMultiStepParent().getDataModel().setCountriesList(new ArrayList<>());
    }

    private void resetState() {
        selectedState = null;
        statePicker_spinner.resetSpinner();
        // Visibility is re-evaluated after the reset, so the state picker follows the current
        // country.
        updatePickerStatesVisibilityByCountry();
        getMultiStepParent().getDataModel().setStatesList(new ArrayList<>());
    }

    private void resetCity() {
        selectedCity = null;
        cityPicker_spinner.resetSpinner();
        // With selectedCity and the state cleared, the city picker is hidden unless a state is
        // still selected and has cities.
        updatePickerCitiesVisibilityByCountry();
        getMultiStepParent().getDataModel().setCitiesList(new ArrayList<>());
    }

    /**
     * Needs sourceAccount set, because the country request takes its currency. It serves both for
     * an account change and as the retry action after a failure.
     */
    private void getCountries() {
        loadingManager.waitFor(GET_COUNTRIES);
        // Resets again, so a retry also starts from empty pickers.
        resetCountriesStatesCities();
        westernUnionSendMoneyStep2Presenter.getCountries(COMPONENT_TAG, sourceAccount.getCurrency());
    }

    /**
     * Each item's position is the list size at creation, so positions equal indexes (0, 1, 2 and
     * so on), which updateCountriesAfterSuccess later uses to reselect. The country code becomes
     * the item id and the country name its display text.
     */
    @Override
    public void onGetWesternUnionSendMoneyCountriesSuccess(List<WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult> result) {
        loadingManager.stopWaitingFor(GET_COUNTRIES);
        List<WesternUnionPickerGenericItem> dynamicModel = new ArrayList<>();
        for (WesternUnionCountriesResponse.WesternUnionSendMoneyCountriesResult item : result) {
            dynamicModel.add(new WesternUnionPickerGenericItem(dynamicModel.size(), item.getCountryCode(), item.getCountryName(),
                    WesternUnionPickerGenericItem.GenericItemType.COUNTRY));
        }
        getMultiStepParent().getDataModel().setCountriesList(buildGenericDictionary(dynamicModel));
        updateCountriesAfterSuccess(getMultiStepParent().getDataModel());
    }

    @Override
    public void onGetWesternUnionSendMoneyCountriesFail(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_COUNTRIES);
        // Clears the cache entry for the countries endpoint before offering a retry.
        NetworkService.cleanResponseFromCache("api/custom/WesternUnion/GetCountries");
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getCountries);
    }

    /**
     * Get states only for MEXICO and USA when must be cities
     */
    private void getStatesCitiesByCountry() {
        // Requires selectedCountry. State and city are cleared first, so old lists are not shown
        // while the request runs.
        loadingManager.waitFor(GET_STATES);
        resetState();
        resetCity();
        westernUnionSendMoneyStep2Presenter.getStatesCitiesByCountry(COMPONENT_TAG, selectedCountry.getId());
    }

    @Override
    public void onGetWesternUnionSendMoneyStatesCitiesSuccess(WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResult result) {
        loadingManager.stopWaitingFor(GET_STATES);
        List<WesternUnionPickerGenericItem> dynamicModelStates = new ArrayList<>();
        // The map is replaced on each response, so cities from a previous country are dropped.
        // Without cities in the response it stays empty.
        citiesByStates = new HashMap<>();
        for (WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultStates itemState : result.getStates()) {
            dynamicModelStates.add(new WesternUnionPickerGenericItem(dynamicModelStates.size(),
                    itemState.getStatecode(), itemState.getStatename(), WesternUnionPickerGenericItem.GenericItemType.STATE));
            if (result.getCities() != null) { //Create a map of cities by states according to its code
                citiesByStates.put(itemState, new ArrayList<>());
                for (WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultCities itemCity : result.getCities()) {
                    // Every city is compared against every state, so the work grows with states
                    // times cities.
                    if (itemCity.getStatecode().equals(itemState.getStatecode())) {
                        Objects.requireNonNull(citiesByStates.get(itemState)).add(itemCity);
                    }
                }
            }
        }
        getMultiStepParent().getDataModel().setStatesList(buildGenericDictionary(dynamicModelStates));
        updateStatesAfterSuccess(getMultiStepParent().getDataModel());
    }

    @Override
    public void onGetWesternUnionSendMoneyStatesCitiesFail(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(GET_STATES);
        // Clears the cached states response for this endpoint before offering a retry of the
        // states request.
        NetworkService.cleanResponseFromCache("api/custom/WesternUnion/GetStatesByCountry");
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getStatesCitiesByCountry);
    }

    /**
     * Builds the city list for the selected state from citiesByStates without a new request. A
     * city's name serves as both its id and its display text, so a favourite's city is matched by
     * name.
     */
    private void getCities() {
        List<WesternUnionPickerGenericItem> dynamicModelCities = new ArrayList<>();
        for (WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultCities itemCity :
                Objects.requireNonNull(getCitiesByStateCode(selectedState.getId()))) {
            dynamicModelCities.add(new WesternUnionPickerGenericItem(dynamicModelCities.size(), itemCity.getCityname(), itemCity.getCityname(),
                    WesternUnionPickerGenericItem.GenericItemType.CITY));
        }
        getMultiStepParent().getDataModel().setCitiesList(buildGenericDictionary(dynamicModelCities));
        updateCitiesAfterSuccess(getMultiStepParent().getDataModel());
    }

    /**
     * Finds the state by scanning the map's keys and comparing state codes, because the keys are
     * response objects, not codes. Returns an empty list when the map is unset or no state
     * matches.
     */
    private List<WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultCities> getCitiesByStateCode(String stateCode) {
        if (citiesByStates != null) {
            for (WesternUnionStatesCitiesResponse.WesternUnionStatesCitiesResponseResultStates state : citiesByStates.keySet()) {
                if (state.getStatecode().equals(stateCode)) {
                    return citiesByStates.get(state);
                }
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void onItemSelected(Object object) {
        if (object instanceof HorzChooserDictionary) {
            WesternUnionPickerGenericItem item = (WesternUnionPickerGenericItem) ((HorzChooserDictionary) object).getObject();
            switch (item.getType()) {
                case COUNTRY:
                    selectedCountry = item;
                    if (showStatePickersForSelectedCountry()) { //Verify states/cities dropdown depending on selected country
                        getStatesCitiesByCountry();
                    } else {
                        getFavoriteInfoAfterAllServicesSuccessToUpdateUI();
                    }
                    resetState();
                    resetCity();
                    updatePickerStatesVisibilityByCountry();
                    //Reset received currency
                    getMultiStepParent().getDataModel().setReceivedCurrencyItem(null);
                    getMultiStepParent().getDataModel().setReceivedCurrency(null);
                    break;
                case STATE:
                    selectedState = item;
                    resetCity();
                    if (showCityPickersForSelectedState()) { //Verify city dropdown depending on selected state
                        getCities();
                    } else {
                        getFavoriteInfoAfterAllServicesSuccessToUpdateUI();
                    }
                    updatePickerCitiesVisibilityByCountry();
                    break;
                case CITY:
                    // The city is the last level, so recording it is all that happens.
                    selectedCity = item;
                    break;
            }
        }
    }

    @Override
    public void onNoItemSelected() {
        //Not used, validation are made in validation form
    }

    /**
     * True only for a selected country whose id is MX or US. For example, the id "FR" or an empty
     * id gives false.
     */
    private boolean showStatePickersForSelectedCountry() {
        return selectedCountry != null && !TextUtils.isEmpty(selectedCountry.getId()) && (selectedCountry.getId().equals(COUNTRY_CODE_MEXICO) || selectedCountry.getId().equals(COUNTRY_CODE_US));
    }

    /**
     * True when the selected state has a non-empty id and citiesByStates holds at least one city
     * for that id.
     */
    private boolean showCityPickersForSelectedState() {
        return selectedState != null && !TextUtils.isEmpty(selectedState.getId()) && !Objects.requireNonNull(getCitiesByStateCode(selectedState.getId())).isEmpty();
    }

    /**
     * Requests the pending favourite details from the server, if there is one, and clears it so
     * it is only requested once.
     */
    private void getFavoriteInfoAfterAllServicesSuccessToUpdateUI() {
        if (getMultiStepParent().getDataModel().getFavourite() != null) {
            getMultiStepParent().getFavouritesDetails(getMultiStepParent().getDataModel().getFavourite());
            // Clearing right after the request means the several update paths that call this
            // method send it only once.
            getMultiStepParent().getDataModel().setFavourite(null);
        }
    }

    /**
     * Copies a favourite's contact detail values into the data model by numeric id, then refreshes
     * the form from the model. Null values and unlisted ids are skipped. One catch covers the
     * whole loop: a value that new BigDecimal cannot parse skips the values after it, and the
     * refresh does not run.
     */
    protected void handleFavouriteDetails(ResponseOperationDetail responseOperationDetail) {
        if (responseOperationDetail != null && responseOperationDetail.getResult() != null) {
            if (!responseOperationDetail.getResult().getContactDetailValues().isEmpty()) {
                WesternUnionSendMoneyDataModel dataModel = getMultiStepParent().getDataModel();
                try {
                    for (ContactDetailValue contactDetailValue : responseOperationDetail.getResult().getContactDetailValues()) {
                        String value = contactDetailValue.getLabelValue();
                        if (value != null) {
                            switch (contactDetailValue.getContactDetailValueId()) {
                                case 13: //receiver first name
                                    dataModel.setFirstName(value);
                                    break;
                                case 14: //receiver last name
                                    dataModel.setLastName(value);
                                    break;
                                case 15: //receiver phone number
                                    dataModel.setPhoneNumber(value);
                                    break;
                                case 16: //receiver email
                                    dataModel.setEmail(value);
                                    break;
                                case 18: //source account
                                    // Rebuilds the chooser to preselect this account number. The
                                    // model receives the sourceAccount held at this moment, since
                                    // the chooser reports its selection later through
                                    // onProductSelected.
                                    initChooser(value);
                                    dataModel.setProduct(sourceAccount);
                                    break;
                                case 19: //received amount
                                    dataModel.setReceivedAmount(value);
                                    break;
                                case 20: //rate
                                    dataModel.setRate(new BigDecimal(value));
                                    break;
                                case 21: //sent amount
                                    dataModel.setSentAmount(value);
                                    break;
                                case 22: //transfer fee
                                    dataModel.setTransferFee(new BigDecimal(value));
                                    break;
                                case 23: //message fee
                                    dataModel.setMessageFee(new BigDecimal(value));
                                    break;
                                case 24: //promotions applied
                                    dataModel.setPromotionsApplied(new BigDecimal(value));
                                    break;
                                case 25: //promotion code
                                    dataModel.setPromotionCode(value);
                                    break;
                                case 26: //message for beneficiary
                                    dataModel.setMessageForBeneficiary(value);
                                    break;
                                case 27: //test question
                                    dataModel.setTestQuestion(value);
                                    break;
                                case 28: //test answer
                                    dataModel.setTestAnswer(value);
                                    break;
                                case 29: //total amount
                                    dataModel.setTotalAmount(new BigDecimal(value));
                                    break;
                                case 33: //country
                                    // Country, state and city are matched by item id against lists
                                    // already in the model, so they resolve only if those lists
                                    // were loaded first. An id absent from its list leaves that
                                    // field unchanged.
                                    for (HorzChooserDictionary elem : dataModel.getCountriesList()) {
                                        if (((WesternUnionPickerGenericItem) elem.getObject()).getId().equals(value)) {
                                            dataModel.setCountry((WesternUnionPickerGenericItem) elem.getObject());
                                            break;
                                        }
                                    }
                                    break;
                                case 34: //state
                                    for (HorzChooserDictionary elem : dataModel.getStatesList()) {
                                        if (((WesternUnionPickerGenericItem) elem.getObject()).getId().equals(value)) {
                                            dataModel.setState((WesternUnionPickerGenericItem) elem.getObject());
                                            break;
                                        }
                                    }
                                    break;
                                case 35: //city
                                    for (HorzChooserDictionary elem : dataModel.getCitiesList()) {
                                        if (((WesternUnionPickerGenericItem) elem.getObject()).getId().equals(value)) {
                                            dataModel.setCity((WesternUnionPickerGenericItem) elem.getObject());
                                            break;
                                        }
                                    }
                                    break;
                                case 36: //received currency
                                    dataModel.setReceivedCurrency(value);
                                    break;
                                case 42: //terms and conditions
                                    dataModel.setTermsAndConditionsChecked(true);
                                    break;
                            }
                        }
                    }
                    // Pushes the updated model back into the text fields, the chooser and the
                    // three pickers.
                    updateUiWithSaveData();
                    updateCountriesAfterSuccess(dataModel);
                    updateStatesAfterSuccess(dataModel);
                    updateCitiesAfterSuccess(dataModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

    /**
     * Turns on the favourites icon in the toolbar for this step.
     */
    @Override
    protected boolean showFavouritesIconToolbar() {
        return true;
    }
}
