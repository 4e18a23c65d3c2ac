/*
 * Holds everything the Western Union send-money flow collects across its steps: the chosen
 * product, the beneficiary's name, location and contacts, the currency and amounts, promotion
 * code, message, terms acceptance, test question and answer, an optional favourite, and the fee
 * and rate figures. The picker lists for countries, states, cities and currencies live here too,
 * so steps can share them without reloading. Every member is a plain getter/setter pair except
 * two. hasAllProductInformation is a readiness check, and createNewKeepList builds a blank model
 * that keeps the already-fetched lookup lists.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.westernunion.ui.WesternUnionPickerGenericItem;
import com.obledor.com.bt.objects.HorzChooserDictionary;

import java.math.BigDecimal;
import java.util.List;

public class WesternUnionSendMoneyDataModel {

    /**
     * Starts as null, so hasAllProductInformation reports false until setProduct receives a
     * non-null product.
     */
    private CustomerProduct product = null;
    /**
     * Text fields start as empty strings, not null, so callers can read them before the user types
     * anything. This holds only until a setter stores null.
     */
    private String firstName = "";
    private String lastName = "";
    private WesternUnionPickerGenericItem country = null;
    private WesternUnionPickerGenericItem state = null;
    private WesternUnionPickerGenericItem city = null;
    private String phoneNumber = "";
    private String email = "";

    /**
     * The selected currency picker entry, kept apart from receivedCurrency below, which holds a
     * currency as a plain string.
     */
    private WesternUnionPickerGenericItem receivedCurrencyItem = null;
    private String receivedCurrency = "";
    /**
     * No initializer, so this list and the two amount strings stay null until set. Amounts are
     * kept as the text the user entered, not as numbers.
     */
    private List<String> currenciesEMSList;
    private String receivedAmount;
    private String sentAmount;

    private String promotionCode = "";
    private String messageForBeneficiary = "";
    /**
     * Defaults to unchecked, so a new or reset model always starts with the terms not yet
     * accepted.
     */
    private boolean isTermsAndConditionsChecked = false;

    private String testQuestion = "";
    private String testAnswer = "";

    /**
     * Set by the multi-step fragment when the page was opened from a favourite. It is not carried
     * over by createNewKeepList.
     */
    private Favourite favourite;

    /**
     * The first three lists are the ones createNewKeepList passes on to a reset model.
     * currenciesByCountry is not passed on and comes back null after a reset.
     */
    private List<HorzChooserDictionary> countriesList;
    private List<HorzChooserDictionary> statesList;
    private List<HorzChooserDictionary> citiesList;
    private List<HorzChooserDictionary> currenciesByCountry;

    /**
     * These figures have no default and are null until set, so callers must check for null before
     * doing arithmetic with them.
     */
    private BigDecimal totalAmount;
    private BigDecimal promotionsApplied;
    private BigDecimal messageFee;
    private BigDecimal transferFee;
    private BigDecimal rate;

    /**
     * True only when a non-null product has been stored. No other field is checked.
     */
    public boolean hasAllProductInformation() {
        return product != null;
    }


    public CustomerProduct getProduct() {
        return product;
    }

    public void setProduct(CustomerProduct product) {
        this.product = product;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public WesternUnionPickerGenericItem getCountry() {
        return country;
    }

    public void setCountry(WesternUnionPickerGenericItem country) {
        this.country = country;
    }

    public List<HorzChooserDictionary> getCountriesList() {
        return countriesList;
    }

    public void setCountriesList(List<HorzChooserDictionary> countriesList) {
        this.countriesList = countriesList;
    }

    public WesternUnionPickerGenericItem getState() {
        return state;
    }

    public void setState(WesternUnionPickerGenericItem state) {
        this.state = state;
    }

    public List<HorzChooserDictionary> getStatesList() {
        return statesList;
    }

    public void setStatesList(List<HorzChooserDictionary> statesList) {
        this.statesList = statesList;
    }

    public WesternUnionPickerGenericItem getCity() {
        return city;
    }

    public void setCity(WesternUnionPickerGenericItem city) {
        this.city = city;
    }

    public List<HorzChooserDictionary> getCitiesList() {
        return citiesList;
    }

    public void setCitiesList(List<HorzChooserDictionary> citiesList) {
        this.citiesList = citiesList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public WesternUnionPickerGenericItem getReceivedCurrencyItem() {
        return receivedCurrencyItem;
    }

    public void setReceivedCurrencyItem(WesternUnionPickerGenericItem receivedCurrencyItem) {
        this.receivedCurrencyItem = receivedCurrencyItem;
    }

    public List<String> getCurrenciesEMSList() {
        return currenciesEMSList;
    }

    public void setCurrenciesEMSList(List<String> currenciesEMSList) {
        this.currenciesEMSList = currenciesEMSList;
    }

    public List<HorzChooserDictionary> getCurrenciesByCountry() {
        return currenciesByCountry;
    }

    public void setCurrenciesByCountry(List<HorzChooserDictionary> currenciesByCountry) {
        this.currenciesByCountry = currenciesByCountry;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getReceivedCurrency() {
        return receivedCurrency;
    }

    public void setReceivedCurrency(String receivedCurrency) {
        this.receivedCurrency = receivedCurrency;
    }

    public String getSentAmount() {
        return sentAmount;
    }

    public void setSentAmount(String sentAmount) {
        this.sentAmount = sentAmount;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getMessageForBeneficiary() {
        return messageForBeneficiary;
    }

    public void setMessageForBeneficiary(String messageForBeneficiary) {
        this.messageForBeneficiary = messageForBeneficiary;
    }

    public boolean isTermsAndConditionsChecked() {
        return isTermsAndConditionsChecked;
    }

    public void setTermsAndConditionsChecked(boolean termsAndConditionsChecked) {
        isTermsAndConditionsChecked = termsAndConditionsChecked;
    }

    public String getTestQuestion() {
        return testQuestion;
    }

    public void setTestQuestion(String testQuestion) {
        this.testQuestion = testQuestion;
    }

    public String getTestAnswer() {
        return testAnswer;
    }

    public void setTestAnswer(String testAnswer) {
        this.testAnswer = testAnswer;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getPromotionsApplied() {
        return promotionsApplied;
    }

    public void setPromotionsApplied(BigDecimal promotionsApplied) {
        this.promotionsApplied = promotionsApplied;
    }

    public BigDecimal getMessageFee() {
        return messageFee;
    }

    public void setMessageFee(BigDecimal messageFee) {
        this.messageFee = messageFee;
    }

    public BigDecimal getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(BigDecimal transferFee) {
        this.transferFee = transferFee;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }

    /**
     * Returns a new model whose countries, states, cities and EMS currency lists are the same list
     * objects as this one's, since the setters store references. Everything else goes back to its
     * default: product, favourite, currenciesByCountry and all fees become null, the texts become
     * empty and the terms become unchecked. For example, after a reset the country list still
     * shows every country, but no country is selected.
     */
    public WesternUnionSendMoneyDataModel createNewKeepList(){

        WesternUnionSendMoneyDataModel defaultWeternUnionDataModel = new WesternUnionSendMoneyDataModel();
        defaultWeternUnionDataModel.setCountriesList(getCountriesList());
        defaultWeternUnionDataModel.setStatesList(getStatesList());
        defaultWeternUnionDataModel.setCitiesList(getCitiesList());
        defaultWeternUnionDataModel.setCurrenciesEMSList(getCurrenciesEMSList());
        return defaultWeternUnionDataModel;
    }
}
