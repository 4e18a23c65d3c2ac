/*
 * Holds the data entered across the Western Union receive-money steps, so each step fragment reads
 * and writes one shared object. It stores the chosen account, the country, state and city picks
 * with their option lists, the expected amount, the MTCN, the receiver's names, the sender amount
 * and currency, the terms flag and the transfer lookup result. The methods are plain accessors
 * with no validation, and hasAllProductInformation checks only that an account has been chosen.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.btprivate.westernunion.ui.WesternUnionPickerGenericItem;
import com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse;
import com.obledor.com.bt.objects.HorzChooserDictionary;

import java.math.BigDecimal;
import java.util.List;

public class WesternUnionReceiveMoneyDataModel {
    /**
     * Null until an account is set. hasAllProductInformation reports exactly this.
     */
    private CustomerProduct product = null;
    private List<String> currencies;
    /**
     * The country, state and city picks are independent fields: setting one does not reset the
     * others or any option list.
     */
    private WesternUnionPickerGenericItem country = null;
    private List<HorzChooserDictionary> countriesList;
    private WesternUnionPickerGenericItem state = null;
    private List<HorzChooserDictionary> statesList;
    private WesternUnionPickerGenericItem city = null;
    private List<HorzChooserDictionary> citiesList;

    /**
     * Amount fields start null, while the string fields start empty. Callers must null-check the
     * amounts but not the names or the MTCN, unless null was set explicitly.
     */
    private BigDecimal expectedReceiveAmount;
    private String MTCN = "";
    private String firstName = "";
    private String lastName = "";
    private BigDecimal amountSender;
    private String currencySender;

    /**
     * Starts false, so the terms count as accepted only after the setter is called with true.
     */
    private boolean isTermsAndConditionsChecked = false;

    /**
     * Stored as received; no other field here is derived from it.
     */
    private WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult westernUnionTransferLookupResult;

    /**
     * Returns true as soon as a product is set, whatever the other fields hold.
     */
    public boolean hasAllProductInformation() {
        return product != null;
    }


    //Getters and Setters

    public CustomerProduct getProduct() {
        return product;
    }

    public void setProduct(CustomerProduct product) {
        this.product = product;
    }

    public List<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List<String> currencies) {
        this.currencies = currencies;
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

    public void setCountriesList(List<HorzChooserDictionary> countries) {
        this.countriesList = countries;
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

    public void setStatesList(List<HorzChooserDictionary> states) {
        this.statesList = states;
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

    public void setCitiesList(List<HorzChooserDictionary> cities) {
        this.citiesList = cities;
    }

    public BigDecimal getExpectedReceiveAmount() {
        return expectedReceiveAmount;
    }

    public void setExpectedReceiveAmount(BigDecimal expectedReceiveAmount) {
        this.expectedReceiveAmount = expectedReceiveAmount;
    }

    public String getMTCN() {
        return MTCN;
    }

    /**
     * Stored as given; passing null replaces the empty default.
     */
    public void setMTCN(String MTCN) {
        this.MTCN = MTCN;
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

    public BigDecimal getAmountSender() {
        return amountSender;
    }

    public void setAmountSender(BigDecimal amountSender) {
        this.amountSender = amountSender;
    }

    public String getCurrencySender() {
        return currencySender;
    }

    public void setCurrencySender(String currencySender) {
        this.currencySender = currencySender;
    }

    public boolean isTermsAndConditionsChecked() {
        return isTermsAndConditionsChecked;
    }

    public void setTermsAndConditionsChecked(boolean termsAndConditionsChecked) {
        isTermsAndConditionsChecked = termsAndConditionsChecked;
    }

    public WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult getWesternUnionTransferLookupResult() {
        return westernUnionTransferLookupResult;
    }

    public void setWesternUnionTransferLookupResult(WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult westernUnionTransferLookupResult) {
        this.westernUnionTransferLookupResult = westernUnionTransferLookupResult;
    }
}
