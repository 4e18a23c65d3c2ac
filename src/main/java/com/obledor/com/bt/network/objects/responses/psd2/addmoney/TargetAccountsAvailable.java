/*
 * Holds one entry of the TargetAccountsAvailable list. It carries visibility and default flags,
 * Filters and SecurityFilters objects, several account-number strings, type, sub-type and
 * holder-type ids, numeric type, status and order codes, names, balances, currency, branch data,
 * an id, a related account number and ExtendedPropertie items. Every member is a plain
 * getter/setter pair with no computed value. Sorting by order, hiding invisible entries or picking
 * the default is therefore left to callers. Balances arrive as strings, so any arithmetic needs
 * parsing first.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TargetAccountsAvailable implements Serializable {

    private static final long serialVersionUID = 1094261631009559061L;
    /**
     * Gson binds fields, not accessor names, so the getIsVisible and getIsDefault naming does not
     * affect mapping. Both flags are Boolean and null when absent, so test them with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("IsVisible")
    @Expose
    private Boolean isVisible;
    @SerializedName("IsDefault")
    @Expose
    private Boolean isDefault;
    /**
     * Filters and SecurityFilters are separate types, each kept as a whole object. Either is null
     * when its key is missing.
     */
    @SerializedName("Filters")
    @Expose
    private Filters filters;
    @SerializedName("SecurityFilters")
    @Expose
    private SecurityFilters securityFilters;
    /**
     * The security-center, transactional, display and related account numbers are independent
     * strings. None is derived from another here, so setting one leaves the others unchanged.
     */
    @SerializedName("SecurityCenterAccountNumber")
    @Expose
    private String securityCenterAccountNumber;
    @SerializedName("TransactionalAccountNumber")
    @Expose
    private String transactionalAccountNumber;
    /**
     * The three ...Id fields are strings, while AccountType and AccountStatus below are Integer
     * codes. Nothing in this class ties a string id to a numeric code, so each must be read on its
     * own.
     */
    @SerializedName("AccountSubTypeId")
    @Expose
    private String accountSubTypeId;
    @SerializedName("AccountTypeId")
    @Expose
    private String accountTypeId;
    @SerializedName("AccountHolderTypeId")
    @Expose
    private String accountHolderTypeId;
    @SerializedName("DisplayAccountNumber")
    @Expose
    private String displayAccountNumber;
    /**
     * Integer wrappers that are null when absent. Compare them with equals, not ==, because
     * Integer caching only guarantees shared instances for -128 to 127. Two Integer values of 200
     * can be different objects.
     */
    @SerializedName("AccountType")
    @Expose
    private Integer accountType;
    @SerializedName("AccountStatus")
    @Expose
    private Integer accountStatus;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Balances are kept as text. To compare one with GetAllInfoResult's BigDecimal bounds, parse
     * it, e.g. new BigDecimal("1250.75"). Parsing throws NumberFormatException on null-free text
     * that is not numeric, and a null string must be checked separately.
     */
    @SerializedName("AvailableBalance")
    @Expose
    private String availableBalance;
    @SerializedName("Balance")
    @Expose
    private String balance;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("BranchId")
    @Expose
    private String branchId;
    @SerializedName("BranchName")
    @Expose
    private String branchName;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("RelatedAccountNumber")
    @Expose
    private String relatedAccountNumber;
    /**
     * Integer and nullable. Nothing here sorts entries by it, so a comparator over this field must
     * place null values itself.
     */
    @SerializedName("Order")
    @Expose
    private Integer order;
    /**
     * The null initializer matches the default. A missing "ExtendedProperties" key leaves null,
     * and the setter stores the caller's list without copying.
     */
    @SerializedName("ExtendedProperties")
    @Expose
    private List<ExtendedPropertie> extendedProperties = null;

    public String getSecurityCenterAccountNumber() {
        return securityCenterAccountNumber;
    }

    public void setSecurityCenterAccountNumber(String securityCenterAccountNumber) {
        this.securityCenterAccountNumber = securityCenterAccountNumber;
    }

    public String getTransactionalAccountNumber() {
        return transactionalAccountNumber;
    }

    public void setTransactionalAccountNumber(String transactionalAccountNumber) {
        this.transactionalAccountNumber = transactionalAccountNumber;
    }

    public String getDisplayAccountNumber() {
        return displayAccountNumber;
    }

    public void setDisplayAccountNumber(String displayAccountNumber) {
        this.displayAccountNumber = displayAccountNumber;
    }

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(String accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public String getAccountSubTypeId() {
        return accountSubTypeId;
    }

    public void setAccountSubTypeId(String accountSubTypeId) {
        this.accountSubTypeId = accountSubTypeId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(Integer accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getRelatedAccountNumber() {
        return relatedAccountNumber;
    }

    public void setRelatedAccountNumber(String relatedAccountNumber) {
        this.relatedAccountNumber = relatedAccountNumber;
    }

    public String getAccountHolderTypeId() {
        return accountHolderTypeId;
    }

    public void setAccountHolderTypeId(String accountHolderTypeId) {
        this.accountHolderTypeId = accountHolderTypeId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }


    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public SecurityFilters getSecurityFilters() {
        return securityFilters;
    }

    public void setSecurityFilters(SecurityFilters securityFilters) {
        this.securityFilters = securityFilters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }
}
