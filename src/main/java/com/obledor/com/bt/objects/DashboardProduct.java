/*
 * Holds the values shown for one product on a dashboard: two title texts, an amount and a currency
 * as strings, an int image value, the labels and int states of three buttons, a map of extra text
 * and the CustomerProduct it was built from. The class only stores and returns these values; it
 * neither formats the amount nor checks the states. Callers fill it through the constructor and
 * may change any field later through the setters.
 */
package com.obledor.com.bt.objects;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.HashMap;

public class DashboardProduct {

    private String title;
    private String subTitle;
    /**
     * The amount and currency are separate strings and are never parsed here, so any number
     * formatting must happen before they reach this object.
     */
    private String productAmount;
    private String extraInfo;
    private String productCurrency;
    private int productImage;
    private String buttonOneText;
    private String buttonTwoText;
    private String buttonThreeText;
    /**
     * The three button states are raw ints matched by position to buttonOneText, buttonTwoText and
     * buttonThreeText. No range is enforced on them.
     */
    private int stateButtonOne;
    private int stateButtonTwo;
    private int stateButtonThree;
    /**
     * This is distinct from extraInfo, which is a single string. The map is held by reference, so
     * changes made to it after construction show through getExtraInformation.
     */
    private HashMap<String, String> extraInformation;
    private CustomerProduct customerProduct;

    /**
     * The parameter order differs from the field order: extraInfo comes third and productAmount
     * fourth. So new DashboardProduct("Card", "Debit", "note", "100.00", ...) stores "note" as
     * extraInfo and "100.00" as productAmount, and swapping the two compiles without error because
     * both are String.
     */
    public DashboardProduct(String title, String subTitle, String extraInfo, String productAmount, String productCurrency, int productImage, String buttonOneText, String buttonTwoText, String buttonThreeText, int stateButtonOne, int stateButtonTwo, int stateButtonThree, HashMap<String, String> extraInformation, CustomerProduct customerProduct) {
        this.title = title;
        this.subTitle = subTitle;
        this.productAmount = productAmount;
        this.extraInfo = extraInfo;
        this.productCurrency = productCurrency;
        this.productImage = productImage;
        this.buttonOneText = buttonOneText;
        this.buttonTwoText = buttonTwoText;
        this.buttonThreeText = buttonThreeText;
        this.stateButtonOne = stateButtonOne;
        this.stateButtonTwo = stateButtonTwo;
        this.stateButtonThree = stateButtonThree;
        this.extraInformation = extraInformation;
        this.customerProduct = customerProduct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getProductCurrency() {
        return productCurrency;
    }

    public void setProductCurrency(String productCurrency) {
        this.productCurrency = productCurrency;
    }

    public int getProductImage() {
        return productImage;
    }

    public void setProductImage(int productImage) {
        this.productImage = productImage;
    }

    public String getButtonOneText() {
        return buttonOneText;
    }

    public void setButtonOneText(String buttonOneText) {
        this.buttonOneText = buttonOneText;
    }

    public String getButtonTwoText() {
        return buttonTwoText;
    }

    public void setButtonTwoText(String buttonTwoText) {
        this.buttonTwoText = buttonTwoText;
    }

    public String getButtonThreeText() {
        return buttonThreeText;
    }

    public void setButtonThreeText(String buttonThreeText) {
        this.buttonThreeText = buttonThreeText;
    }

    public HashMap<String, String> getExtraInformation() {
        return extraInformation;
    }

    public void setExtraInformation(HashMap<String, String> extraInformation) {
        this.extraInformation = extraInformation;
    }

    public int getStateButtonOne() {
        return stateButtonOne;
    }

    public void setStateButtonOne(int stateButtonOne) {
        this.stateButtonOne = stateButtonOne;
    }

    public int getStateButtonTwo() {
        return stateButtonTwo;
    }

    public void setStateButtonTwo(int stateButtonTwo) {
        this.stateButtonTwo = stateButtonTwo;
    }

    public int getStateButtonThree() {
        return stateButtonThree;
    }

    public void setStateButtonThree(int stateButtonThree) {
        this.stateButtonThree = stateButtonThree;
    }

    public CustomerProduct getCustomerProduct() {
        return customerProduct;
    }

    public void setCustomerProduct(CustomerProduct customerProduct) {
        this.customerProduct = customerProduct;
    }
}
