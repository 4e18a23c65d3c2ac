/*
 * Models one product held by a customer as Gson maps it from JSON, with balances kept as strings
 * and a list of extended properties. Instances sort by their order field through compareTo, so
 * Collections.sort or a sorted collection arranges products by that value. The nested
 * CoreProductStatus enum maps integer ids to named states and falls back to INACTIVE for unknown
 * ids. The no-arg constructor lets Gson build an instance that keeps the empty-list default, while
 * the full constructor sets every field at once.
 */
package com.obledor.android.core.model.network.objects.products;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerProduct implements Serializable, Comparable<CustomerProduct>{
    /**
     * Fixes the serialized class version, so objects written before a compatible field change
     * still read back; changing this value makes older serialized instances unreadable.
     */
    private static final long serialVersionUID = -3611985962696042030L;

    @SerializedName("Name")
    private String name;

    @SerializedName("Id")
    private String id;

    @SerializedName("Number")
    private String number;

    @SerializedName("DisplayNumber")
    private String displayNumber;

    @SerializedName("ExternalNumber")
    private String externalNumber;

    /**
     * Balances are strings exactly as received; nothing here parses them or applies the currency.
     */
    @SerializedName("Balance")
    private String balance;

    /**
     * The annotation must keep the spelling AvaibleBalance exactly, since Gson matches it
     * character for character against the JSON key.
     */
    @SerializedName("AvaibleBalance")
    private String avaibleBalance;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Type")
    private Integer type;

    @SerializedName("ProductOrder")
    private Integer productOrder;

    @SerializedName("IsDefault")
    private Boolean isDefault;

    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("RelatedAccount")
    private String relatedAccount;

    /**
     * Order and ProductOrder are separate keys, and only order is used by compareTo.
     */
    @SerializedName("Order")
    private Integer order;

    @SerializedName("BranchId")
    private String branchId;

    @SerializedName("Status")
    private Integer status;

    /**
     * Starts as an empty list, so an instance made through the no-arg constructor holds an empty
     * list rather than null when the JSON has no ExtendedProperties key.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Leaves every field null except extendedProperties, which keeps its empty list; Gson uses
     * this constructor, so that initialiser runs during deserialization.
     */
    public CustomerProduct(){

    }

    /**
     * Stores all seventeen values as given; the list passed in replaces the empty default and is
     * not copied, so a null argument leaves extendedProperties null.
     */
    public CustomerProduct(String name, String id, String number, String displayNumber, String externalNumber,
                           String balance, String avaibleBalance, String currency, Integer type,
                           Integer productOrder, Boolean isDefault, Boolean isVisible, String relatedAccount,
                           Integer order, String branchId, Integer status, List<ExtendedPropertie> extendedProperties){
        super();
        this.name = name;
        this.id = id;
        this.number = number;
        this.displayNumber = displayNumber;
        this.externalNumber = externalNumber;
        this.balance = balance;
        this.avaibleBalance = avaibleBalance;
        this.currency = currency;
        this.type = type;
        this.productOrder = productOrder;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
        this.relatedAccount = relatedAccount;
        this.order = order;
        this.branchId = branchId;
        this.status = status;
        this.extendedProperties = extendedProperties;
    }

    /**
     * Sorts ascending by order: products with order 2 and 5 give a negative result, so the one
     * with 2 comes first. A NullPointerException is thrown when either order is null or the
     * argument is null.
     */
    @Override
    public int compareTo(CustomerProduct customerProduct) {
        return order.compareTo(customerProduct.order);
    }

    public String getAvaibleBalance() {
        return avaibleBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Boxed flag getters drop the is prefix; a missing IsDefault or IsVisible key yields null,
     * which throws if it is unboxed.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this product.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getExternalNumber() {
        return externalNumber;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getProductOrder() {
        return productOrder;
    }

    public String getRelatedAccount() {
        return relatedAccount;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setAvaibleBalance(String avaibleBalance) {
        this.avaibleBalance = avaibleBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDefault(Boolean aDefaultValue) {
        isDefault = aDefaultValue;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setExternalNumber(String externalNumber) {
        this.externalNumber = externalNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setProductOrder(Integer productOrder) {
        this.productOrder = productOrder;
    }

    public void setRelatedAccount(String relatedAccount) {
        this.relatedAccount = relatedAccount;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        // String fields are quoted and numbers and flags are not; the list prints through its own
        // toString, which calls toString on each extended property.
        return "CustomerProduct{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", displayNumber='" + displayNumber + '\'' +
                ", externalNumber='" + externalNumber + '\'' +
                ", balance='" + balance + '\'' +
                ", avaibleBalance='" + avaibleBalance + '\'' +
                ", currency='" + currency + '\'' +
                ", type=" + type +
                ", productOrder=" + productOrder +
                ", isDefault=" + isDefault +
                ", isVisible=" + isVisible +
                ", relatedAccount='" + relatedAccount + '\'' +
                ", order=" + order +
                ", branchId='" + branchId + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }

    /**
     * Names the integer states a core product can have, each holding the id it is created with;
     * the ids run from 0 to 5 in declaration order.
     */
    public enum CoreProductStatus {
        INACTIVE(0), ACTIVE(1), NEW(2), SUSPENDED(3), DISABLED(4), CANCELED(5);

        /**
         * Set once by the constructor and read through id(); nothing else changes it.
         */
        private int mValue;

        CoreProductStatus(int val){
            mValue = val;
        }

        /**
         * Scans values() in order and returns the first constant whose id equals the argument, so
         * fromId(3) returns SUSPENDED. An id with no match, such as 9 or -1, returns INACTIVE
         * rather than null or an exception, so an unknown id cannot be told apart from a real 0.
         */
        public static CoreProductStatus fromId(int id){
            for (CoreProductStatus type : values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return INACTIVE;
        }

        public int id(){
            return mValue;
        }
    }
}
