/*
 * Models a customer-details JSON payload as a tree of nested Serializable classes whose Gson
 * @SerializedName keys bind each field to one JSON key. Data flows downward from the response to
 * one Result, then through Items blocks to Customers, each holding documents, contacts and a
 * CustomData whose Options list beneficiaries, favourites, visibility flags and an account order.
 * Most types only store and return values. Customers also derives fifteen flat customer_* fields
 * from its extended properties and customer type in loadExtendedProperties, so that method must
 * run after those inputs are set and again whenever they change.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Adds a single Result payload, bound to the JSON key "Result", to the status and message fields
 * inherited from ResponseObject.
 */
public class CustomerDetailsResponse extends ResponseObject implements Serializable
{
    /**
     * Null when the JSON has no "Result" key or when a constructor was given null; callers reading
     * getResult() must allow for that.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Passes the eight base values unchanged to the superclass and stores result as given; nothing
     * here checks or copies any argument.
     */
    public CustomerDetailsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String titleMessage, ProgressObj progressObj, Boolean outSystemValidation, String baseLanguage, Result result) {
        super(error, messages, metaInfo, status, titleMessage, progressObj, outSystemValidation, baseLanguage);
        this.result = result;
    }

    /**
     * Builds a response locally around a ready Result: the five-argument super call receives only
     * nulls, and setStatus("OK") runs afterwards so the object carries the status "OK" whatever
     * that constructor left in place.
     */
    public CustomerDetailsResponse(Result result) {
        super(null, null, null, null, null);
        setStatus("OK");
        this.result = result;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned Result show in this
     * response.
     */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Top-level payload: a success flag, an optional message, and the list of Items blocks that
     * hold the customers.
     */
    public static class Result implements Serializable
    {
        /**
         * Primitive boolean, so a JSON body without "Success" leaves it false rather than null.
         */
        @Expose
        @SerializedName("Success")
        private boolean success;
        @Expose
        @SerializedName("Message")
        private String message;
        /**
         * Each element is an Items block with its own customer list and count; the list may be
         * null when the key is absent.
         */
        @Expose
        @SerializedName("Items")
        private List<Items> items;

        /**
         * Stores the list reference as given; later changes to that list made by the caller show
         * through getItems().
         */
        public Result(boolean success, String message, List<Items> items) {
            this.success = success;
            this.message = message;
            this.items = items;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the held list itself, not a copy, so adding or removing entries through it
         * changes this Result.
         */
        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
    }

    /**
     * Groups a list of customers with the count the server sent alongside it.
     */
    public static class Items implements Serializable
    {
        @Expose
        @SerializedName("Customers")
        private List<Customers> customers;
        /**
         * Stored as sent and never computed from customers; a block with two customers and
         * "Count": 5 keeps 5, and a missing key leaves 0.
         */
        @Expose
        @SerializedName("Count")
        private int count;

        public Items(List<Customers> customers, int count) {
            this.customers = customers;
            this.count = count;
        }

        public List<Customers> getCustomers() {
            return customers;
        }

        public void setCustomers(List<Customers> customers) {
            this.customers = customers;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class Customers implements Serializable
    {

        private String customer_classification;
        private String customer_category;
        private String customer_resident;
        private String customer_stuff;
        private String customer_id_number;
        private String customer_phone;
        private String customer_mobile_phone;
        private String customer_email;
        private String customer_employer;
        private String customer_postal_code;
        private String customer_county_name;
        private String customer_city;
        private String customer_address;
        /**
         * Primitive booleans, so before loadExtendedProperties runs, and whenever the source value
         * is not "true", they read false.
         */
        private boolean customer_minor;
        private boolean isItalian;

        /**
         * Source list that loadExtendedProperties reads every derived customer_* field from;
         * replacing it alone does not refresh those fields.
         */
        @Expose
        @SerializedName("ExtendedProperties")
        private List<ExtendedPropertie> extendedProperties;
        @Expose
        @SerializedName("IdentityDocumentNumber")
        private String identityDocumentNumber;
        @Expose
        @SerializedName("IdentityDocumentCode")
        private String identityDocumentCode;
        @Expose
        @SerializedName("ResidenceCountry")
        private String residenceCountry;
        @Expose
        @SerializedName("SegmentCode")
        private String segmentCode;
        /**
         * Drives customer_category in loadExtendedProperties; a missing "CustomerType" key leaves
         * 0, which maps to RETAIL.
         */
        @Expose
        @SerializedName("CustomerType")
        private int customerType;
        @Expose
        @SerializedName("NationalInsuranceNumber")
        private String nationalInsuranceNumber;
        @Expose
        @SerializedName("TaxIdentificationNumber")
        private String taxIdentificationNumber;
        /**
         * Nested per-customer settings, including the Options lists of beneficiaries and
         * favourites; null when the JSON omits "CustomData".
         */
        @Expose
        @SerializedName("CustomData")
        private CustomData customData;
        @Expose
        @SerializedName("Number")
        private String number;
        @Expose
        @SerializedName("ShortName")
        private String shortName;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("BranchId")
        private String branchId;
        @Expose
        @SerializedName("CustomerDocuments")
        private List<CustomerDocuments> customerDocuments;
        @Expose
        @SerializedName("CustomerContacts")
        private List<CustomerContacts> customerContacts;

        /**
         * Each customer_* getter returns the value stored by the most recent
         * loadExtendedProperties call, not a fresh lookup, so it goes stale if extendedProperties
         * changes without a reload.
         */
        public String getCustomer_classification() {
            return customer_classification;
        }

        public String getCustomer_category() {
            return customer_category;
        }

        public String getCustomer_resident() {
            return customer_resident;
        }

        public String getCustomer_stuff() {
            return customer_stuff;
        }

        public String getCustomer_id_number() {
            return customer_id_number;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public String getCustomer_mobile_phone() {
            return customer_mobile_phone;
        }

        public String getCustomer_email() {
            return customer_email;
        }

        public String getCustomer_employer() {
            return customer_employer;
        }

        public String getCustomer_postal_code() {
            return customer_postal_code;
        }

        public String getCustomer_county_name() {
            return customer_county_name;
        }

        public String getCustomer_city() {
            return customer_city;
        }

        public String getCustomer_address() {
            return customer_address;
        }

        /**
         * True only if the MINOR property read during the last load was the string "true" in any
         * letter case; otherwise false.
         */
        public boolean isCustomer_minor() {
            return customer_minor;
        }

        /**
         * Shares its name with the field it returns, which Java allows because fields and methods
         * live in separate namespaces.
         */
        public boolean isItalian() {
            return isItalian;
        }

        /**
         * Recomputes all fifteen customer_* fields from extendedProperties and customerType,
         * overwriting earlier values, so calling it again after changing either input brings the
         * derived fields up to date.
         */
        public void loadExtendedProperties(){
            customer_classification = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "CUSTOMER_CLASSIFICATION");

            // Maps the numeric customer type to a category label; only 3 and 4 have labels of
            // their own.
            switch (customerType)
            {
                // customerType 3 yields "IMM".
                case 3:
                    customer_category="IMM";
                    break;
                // customerType 4 yields "CORPORATE".
                case 4:
                    customer_category="CORPORATE";
                    break;
                // Every other value, including 0 from a missing key and any negative number, falls
                // here; for example 1, 2 or 7 all yield "RETAIL".
                default:
                    customer_category="RETAIL";
                    break;
            }

            // Each key string is passed to the helper exactly as written; editing a key changes
            // which extended property feeds the field.
            customer_resident = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "CUST_RESIDENT");
            // The field customer_stuff is filled from the key "CUST_STAFF"; field name and key
            // differ, so a search for one will not find the other.
            customer_stuff = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "CUST_STAFF");
            customer_id_number = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "PERSONAL_ID_NUMBER");
            customer_phone = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "Phone");
            customer_mobile_phone = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "MobilePhone");
            customer_email = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "Email");
            customer_employer = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "CurrentEmployer");
            customer_postal_code = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "PostalCode");
            customer_county_name = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "CUSTOMER_COUNTY");
            customer_city = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "CUSTOMER_CITY");
            customer_address = AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "Address");
            // Boolean.valueOf(String) is true only for "true" ignoring case and false for anything
            // else, null included: "TRUE" gives true, "1" or "yes" give false. The result is then
            // unboxed into the primitive field.
            customer_minor = Boolean.valueOf(AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "MINOR"));
            // Same rule as MINOR: only an IS_ITALIAN value equal to "true" ignoring case sets the
            // flag.
            isItalian = Boolean.valueOf(AccountsHelper.getValuefromExtendedPropertiesDefaultName(extendedProperties, "IS_ITALIAN"));
        }

        /**
         * Assigns every JSON-bound field first and calls loadExtendedProperties last, because that
         * method reads extendedProperties and customerType; moved earlier, it would derive
         * everything from null and 0. Gson creates instances of classes without a no-argument
         * constructor without running any constructor, so a Customers read from JSON has its
         * derived fields unset until loadExtendedProperties is called.
         */
        public Customers(List<ExtendedPropertie> extendedProperties, String identityDocumentNumber, String identityDocumentCode, String residenceCountry, String segmentCode, int customerType, String nationalInsuranceNumber, String taxIdentificationNumber, CustomData customData, String number, String shortName, String name, String branchId, List<CustomerDocuments> customerDocuments, List<CustomerContacts> customerContacts) {
            this.extendedProperties = extendedProperties;
            this.identityDocumentNumber = identityDocumentNumber;
            this.identityDocumentCode = identityDocumentCode;
            this.residenceCountry = residenceCountry;
            this.segmentCode = segmentCode;
            this.customerType = customerType;
            this.nationalInsuranceNumber = nationalInsuranceNumber;
            this.taxIdentificationNumber = taxIdentificationNumber;
            this.customData = customData;
            this.number = number;
            this.shortName = shortName;
            this.name = name;
            this.branchId = branchId;
            this.customerDocuments = customerDocuments;
            this.customerContacts = customerContacts;
            loadExtendedProperties();
        }

        public List<ExtendedPropertie> getExtendedProperties() {
            return extendedProperties;
        }

        /**
         * Replaces the source list only; call loadExtendedProperties afterwards or the customer_*
         * getters keep returning values from the old list.
         */
        public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        public String getIdentityDocumentNumber() {
            return identityDocumentNumber;
        }

        public void setIdentityDocumentNumber(String identityDocumentNumber) {
            this.identityDocumentNumber = identityDocumentNumber;
        }

        public String getIdentityDocumentCode() {
            return identityDocumentCode;
        }

        public void setIdentityDocumentCode(String identityDocumentCode) {
            this.identityDocumentCode = identityDocumentCode;
        }

        public String getResidenceCountry() {
            return residenceCountry;
        }

        public void setResidenceCountry(String residenceCountry) {
            this.residenceCountry = residenceCountry;
        }

        public String getSegmentCode() {
            return segmentCode;
        }

        public void setSegmentCode(String segmentCode) {
            this.segmentCode = segmentCode;
        }

        public int getCustomerType() {
            return customerType;
        }

        /**
         * Does not update customer_category; it changes only after the next loadExtendedProperties
         * call.
         */
        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }

        public String getNationalInsuranceNumber() {
            return nationalInsuranceNumber;
        }

        public void setNationalInsuranceNumber(String nationalInsuranceNumber) {
            this.nationalInsuranceNumber = nationalInsuranceNumber;
        }

        public String getTaxIdentificationNumber() {
            return taxIdentificationNumber;
        }

        public void setTaxIdentificationNumber(String taxIdentificationNumber) {
            this.taxIdentificationNumber = taxIdentificationNumber;
        }

        public CustomData getCustomData() {
            return customData;
        }

        public void setCustomData(CustomData customData) {
            this.customData = customData;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public List<CustomerDocuments> getCustomerDocuments() {
            return customerDocuments;
        }

        public void setCustomerDocuments(List<CustomerDocuments> customerDocuments) {
            this.customerDocuments = customerDocuments;
        }

        public List<CustomerContacts> getCustomerContacts() {
            return customerContacts;
        }

        public void setCustomerContacts(List<CustomerContacts> customerContacts) {
            this.customerContacts = customerContacts;
        }
    }

    /**
     * One identity document of a customer; both dates are kept as the raw strings sent and are
     * never parsed here, so their format is whatever the JSON carries.
     */
    public static class CustomerDocuments implements Serializable
    {
        @Expose
        @SerializedName("ExpirationDate")
        private String expirationDate;
        @Expose
        @SerializedName("IssuanceDate")
        private String issuanceDate;
        @Expose
        @SerializedName("Value")
        private String value;
        /**
         * Numeric document kind as sent; a missing key leaves 0.
         */
        @Expose
        @SerializedName("CustomerDocumentType")
        private int customerDocumentType;

        /**
         * Stores all four values unchanged, with no date or type checks.
         */
        public CustomerDocuments(String expirationDate, String issuanceDate, String value, int customerDocumentType) {
            this.expirationDate = expirationDate;
            this.issuanceDate = issuanceDate;
            this.value = value;
            this.customerDocumentType = customerDocumentType;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getIssuanceDate() {
            return issuanceDate;
        }

        public void setIssuanceDate(String issuanceDate) {
            this.issuanceDate = issuanceDate;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getCustomerDocumentType() {
            return customerDocumentType;
        }

        public void setCustomerDocumentType(int customerDocumentType) {
            this.customerDocumentType = customerDocumentType;
        }
    }

    /**
     * One contact entry: a value, whether it is the main one, and a numeric contact type.
     */
    public static class CustomerContacts implements Serializable
    {
        @Expose
        @SerializedName("Value")
        private String value;
        /**
         * Primitive boolean, false when "IsMain" is absent; exposed through getIsMain and
         * setIsMain rather than an is-prefixed getter.
         */
        @Expose
        @SerializedName("IsMain")
        private boolean isMain;
        /**
         * Numeric contact type as sent; 0 when the key is missing.
         */
        @Expose
        @SerializedName("CoreCustomerContactType")
        private int coreCustomerContactType;

        public CustomerContacts(String value, boolean isMain, int coreCustomerContactType) {
            this.value = value;
            this.isMain = isMain;
            this.coreCustomerContactType = coreCustomerContactType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean getIsMain() {
            return isMain;
        }

        public void setIsMain(boolean isMain) {
            this.isMain = isMain;
        }

        public int getCoreCustomerContactType() {
            return coreCustomerContactType;
        }

        public void setCoreCustomerContactType(int coreCustomerContactType) {
            this.coreCustomerContactType = coreCustomerContactType;
        }
    }

    /**
     * Per-customer settings: display Options, a default account's number and short name, an image
     * string, a customer id and a numeric ID.
     */
    public static class CustomData implements Serializable
    {
        @Expose
        @SerializedName("Options")
        private Options options;
        @Expose
        @SerializedName("DefaultAccountShortName")
        private String defaultAccountShortName;
        /**
         * The JSON key is lower-case "imageBase64"; Gson matches keys by exact case, so
         * "ImageBase64" in the payload would not bind to this field.
         */
        @Expose
        @SerializedName("imageBase64")
        private String imageBase64;
        @Expose
        @SerializedName("DefaultAccountNumber")
        private String defaultAccountNumber;
        @Expose
        @SerializedName("CustomerId")
        private String customerId;
        /**
         * Here "ID" is an int, while SelectedFavorits and SelectedBeneficiaries read the same key
         * name into a String field; each class decides its own type.
         */
        @Expose
        @SerializedName("ID")
        private int id;

        /**
         * Stores all values as given; options may be null, and the nested lists are not copied.
         */
        public CustomData(Options options, String defaultAccountShortName, String imageBase64, String defaultAccountNumber, String customerId, int id) {
            this.options = options;
            this.defaultAccountShortName = defaultAccountShortName;
            this.imageBase64 = imageBase64;
            this.defaultAccountNumber = defaultAccountNumber;
            this.customerId = customerId;
            this.id = id;
        }

        public Options getOptions() {
            return options;
        }

        public void setOptions(Options options) {
            this.options = options;
        }

        public String getDefaultAccountShortName() {
            return defaultAccountShortName;
        }

        public void setDefaultAccountShortName(String defaultAccountShortName) {
            this.defaultAccountShortName = defaultAccountShortName;
        }

        public String getImageBase64() {
            return imageBase64;
        }

        public void setImageBase64(String imageBase64) {
            this.imageBase64 = imageBase64;
        }

        public String getDefaultAccountNumber() {
            return defaultAccountNumber;
        }

        public void setDefaultAccountNumber(String defaultAccountNumber) {
            this.defaultAccountNumber = defaultAccountNumber;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * Accessor names use upper-case ID to match the JSON key rather than the field name.
         */
        public int getID() {
            return id;
        }

        public void setID(int id) {
            this.id = id;
        }
    }

    /**
     * Groups the customer's lists: chosen beneficiaries, chosen favourites, per-account visibility
     * flags, and an account order.
     */
    public static class Options implements Serializable
    {
        @Expose
        @SerializedName("SelectedBeneficiaries")
        private List<SelectedBeneficiaries> selectedBeneficiaries;
        @Expose
        @SerializedName("SelectedFavorits")
        private List<SelectedFavorits> selectedFavorits;
        @Expose
        @SerializedName("Visibility")
        private List<Visibility> visibility;
        /**
         * Plain strings kept in the order the JSON array gives them; nothing here sorts,
         * deduplicates or checks them against other lists.
         */
        @Expose
        @SerializedName("AccountsOrder")
        private List<String> accountsOrder;

        /**
         * Stores the four list references as given, with no copying, so callers and this object
         * share the same lists.
         */
        public Options(List<SelectedBeneficiaries> selectedBeneficiaries, List<SelectedFavorits> selectedFavorits, List<Visibility> visibility, List<String> accountsOrder) {
            this.selectedBeneficiaries = selectedBeneficiaries;
            this.selectedFavorits = selectedFavorits;
            this.visibility = visibility;
            this.accountsOrder = accountsOrder;
        }

        public List<SelectedBeneficiaries> getSelectedBeneficiaries() {
            return selectedBeneficiaries;
        }

        public void setSelectedBeneficiaries(List<SelectedBeneficiaries> selectedBeneficiaries) {
            this.selectedBeneficiaries = selectedBeneficiaries;
        }

        public List<SelectedFavorits> getSelectedFavorits() {
            return selectedFavorits;
        }

        public void setSelectedFavorits(List<SelectedFavorits> selectedFavorits) {
            this.selectedFavorits = selectedFavorits;
        }

        public List<Visibility> getVisibility() {
            return visibility;
        }

        public void setVisibility(List<Visibility> visibility) {
            this.visibility = visibility;
        }

        public List<String> getAccountsOrder() {
            return accountsOrder;
        }

        public void setAccountsOrder(List<String> accountsOrder) {
            this.accountsOrder = accountsOrder;
        }
    }

    /**
     * Pairs an account number with a visibility flag; a missing "IsVisible" leaves false.
     */
    public static class Visibility implements Serializable
    {
        @Expose
        @SerializedName("Number")
        private String number;
        @Expose
        @SerializedName("IsVisible")
        private boolean isVisible;

        /**
         * Stores both values unchanged; number may be null.
         */
        public Visibility(String number, boolean isVisible) {
            this.number = number;
            this.isVisible = isVisible;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public boolean getIsVisible() {
            return isVisible;
        }

        public void setIsVisible(boolean visible) {
            this.isVisible = visible;
        }
    }

    /**
     * One saved favourite: display order and flags, destination, amount and currency, operation
     * codes, name and id, plus a list of label/value items.
     */
    public static class SelectedFavorits implements Serializable
    {
        @Expose
        @SerializedName("Order")
        private int order;
        @Expose
        @SerializedName("IsVisible")
        private boolean IsVisible;
        @Expose
        @SerializedName("Destin")
        private String destin;
        @Expose
        @SerializedName("Image")
        private String image;
        @Expose
        @SerializedName("FavoritId")
        private String favoritId;
        @Expose
        @SerializedName("IsOwnAccount")
        private boolean isOwnAccount;
        @Expose
        @SerializedName("IsNumberAccount")
        private boolean isNumberAccount;
        /**
         * Bound to the JSON key "Items"; getItems and setItems follow that key rather than the
         * field name itemsData.
         */
        @Expose
        @SerializedName("Items")
        private List<ItemsData> itemsData;
        @Expose
        @SerializedName("Currency")
        private String currency;
        /**
         * Gson reads a JSON number into BigDecimal with the decimal digits as written, so 10.50
         * keeps its scale instead of passing through a double.
         */
        @Expose
        @SerializedName("Amount")
        private BigDecimal amount;
        @Expose
        @SerializedName("IsPreferential")
        private boolean isPreferential;
        /**
         * Primitive boolean here, so an absent "Status" reads as false.
         */
        @Expose
        @SerializedName("Status")
        private boolean status;
        @Expose
        @SerializedName("OperationId")
        private String operationId;
        /**
         * type, operationType and channel are plain int codes; each is 0 when its key is missing.
         */
        @Expose
        @SerializedName("Type")
        private int type;
        @Expose
        @SerializedName("OperationType")
        private int operationType;
        @Expose
        @SerializedName("Channel")
        private int channel;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("ID")
        private String id;

        /**
         * Assigns every one of the eighteen parameters to its field in order, with no checks; a
         * null amount or itemsData is stored as null.
         */
        public SelectedFavorits(int order, boolean IsVisible, String destin, String image, String favoritId, boolean isOwnAccount, boolean isNumberAccount, List<ItemsData> itemsData, String currency, BigDecimal amount, boolean isPreferential, boolean status, String operationId, int type, int operationType, int channel, String name, String id) {
            this.order = order;
            this.IsVisible = IsVisible;
            this.destin = destin;
            this.image = image;
            this.favoritId = favoritId;
            this.isOwnAccount = isOwnAccount;
            this.isNumberAccount = isNumberAccount;
            this.itemsData = itemsData;
            this.currency = currency;
            this.amount = amount;
            this.isPreferential = isPreferential;
            this.status = status;
            this.operationId = operationId;
            this.type = type;
            this.operationType = operationType;
            this.channel = channel;
            this.name = name;
            this.id = id;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public boolean getIsVisible() {
            return IsVisible;
        }

        public void setIsVisible(boolean IsVisible) {
            this.IsVisible = IsVisible;
        }

        public String getDestin() {
            return destin;
        }

        public void setDestin(String destin) {
            this.destin = destin;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFavoritId() {
            return favoritId;
        }

        public void setFavoritId(String favoritId) {
            this.favoritId = favoritId;
        }

        public boolean getIsOwnAccount() {
            return isOwnAccount;
        }

        public void setIsOwnAccount(boolean isOwnAccount) {
            this.isOwnAccount = isOwnAccount;
        }

        public boolean getIsNumberAccount() {
            return isNumberAccount;
        }

        public void setIsNumberAccount(boolean isNumberAccount) {
            this.isNumberAccount = isNumberAccount;
        }

        /**
         * Returns the stored itemsData reference itself, not a copy.
         */
        public List<ItemsData> getItems() {
            return itemsData;
        }

        public void setItems(List<ItemsData> itemsData) {
            this.itemsData = itemsData;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public boolean getIsPreferential() {
            return isPreferential;
        }

        public void setIsPreferential(boolean isPreferential) {
            this.isPreferential = isPreferential;
        }

        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOperationType() {
            return operationType;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the String "ID"; unlike CustomData.getID, this one is not numeric.
         */
        public String getID() {
            return id;
        }

        public void setID(String id) {
            this.id = id;
        }
    }

    /**
     * One saved beneficiary: label/value items, display order and flags, contact data, transaction
     * and account ids, image data, destination strings, name and id.
     */
    public static class SelectedBeneficiaries implements Serializable
    {
        @Expose
        @SerializedName("Items")
        private List<ItemsData> items;
        @Expose
        @SerializedName("Order")
        private int order;
        @Expose
        @SerializedName("IsVisible")
        private boolean isVisible;
        @Expose
        @SerializedName("IsPreferential")
        private boolean isPreferential;
        @Expose
        @SerializedName("Phone")
        private String phone;
        @Expose
        @SerializedName("TransactionFrontEndId")
        private String transactionFrontEndId;
        /**
         * transactionId, financialValue, localNumericId, accountType and accountId are int fields;
         * Gson fails when a JSON value has a fraction or lies outside int range, and sets 0 when a
         * key is absent.
         */
        @Expose
        @SerializedName("TransactionId")
        private int transactionId;
        @Expose
        @SerializedName("FinancialValue")
        private int financialValue;
        @Expose
        @SerializedName("LocalNumericId")
        private int localNumericId;
        @Expose
        @SerializedName("AccountType")
        private int accountType;
        @Expose
        @SerializedName("AccountId")
        private int accountId;
        /**
         * Like imageId below, bound to a lower-case key; the JSON must use exactly "imageBase64"
         * and "imageId".
         */
        @Expose
        @SerializedName("imageBase64")
        private String imageBase64;
        @Expose
        @SerializedName("imageId")
        private int imageId;
        @Expose
        @SerializedName("Address")
        private String address;
        @Expose
        @SerializedName("Status")
        private boolean status;
        @Expose
        @SerializedName("Email")
        private String email;
        /**
         * Spelled to match the JSON key "DestinFormatedAccount"; the key string, not the field
         * name, decides binding.
         */
        @Expose
        @SerializedName("DestinFormatedAccount")
        private String destinFormatedAccount;
        @Expose
        @SerializedName("DestinAccount")
        private String destinAccount;
        @Expose
        @SerializedName("Destin")
        private String destin;
        @Expose
        @SerializedName("SubTitle")
        private String subTitle;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("ID")
        private String id;

        /**
         * Assigns all twenty-two parameters in order without checks; items is shared with the
         * caller, not copied.
         */
        public SelectedBeneficiaries(List<ItemsData> items, int order, boolean isVisible, boolean isPreferential, String phone, String transactionFrontEndId, int transactionId, int financialValue, int localNumericId, int accountType, int accountId, String imageBase64, int imageId, String address, boolean status, String email, String destinFormatedAccount, String destinAccount, String destin, String subTitle, String name, String id) {
            this.items = items;
            this.order = order;
            this.isVisible = isVisible;
            this.isPreferential = isPreferential;
            this.phone = phone;
            this.transactionFrontEndId = transactionFrontEndId;
            this.transactionId = transactionId;
            this.financialValue = financialValue;
            this.localNumericId = localNumericId;
            this.accountType = accountType;
            this.accountId = accountId;
            this.imageBase64 = imageBase64;
            this.imageId = imageId;
            this.address = address;
            this.status = status;
            this.email = email;
            this.destinFormatedAccount = destinFormatedAccount;
            this.destinAccount = destinAccount;
            this.destin = destin;
            this.subTitle = subTitle;
            this.name = name;
            this.id = id;
        }

        /**
         * Returns the shared items list, so changes through it alter this beneficiary.
         */
        public List<ItemsData> getItems() {
            return items;
        }

        public void setItems(List<ItemsData> items) {
            this.items = items;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public boolean getIsVisible() {
            return isVisible;
        }

        public void setIsVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }

        public boolean getIsPreferential() {
            return isPreferential;
        }

        public void setIsPreferential(boolean isPreferential) {
            this.isPreferential = isPreferential;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTransactionFrontEndId() {
            return transactionFrontEndId;
        }

        public void setTransactionFrontEndId(String transactionFrontEndId) {
            this.transactionFrontEndId = transactionFrontEndId;
        }

        public int getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(int transactionId) {
            this.transactionId = transactionId;
        }

        public int getFinancialValue() {
            return financialValue;
        }

        public void setFinancialValue(int financialValue) {
            this.financialValue = financialValue;
        }

        public int getLocalNumericId() {
            return localNumericId;
        }

        public void setLocalNumericId(int localNumericId) {
            this.localNumericId = localNumericId;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getImageBase64() {
            return imageBase64;
        }

        public void setImageBase64(String imageBase64) {
            this.imageBase64 = imageBase64;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getDestinFormatedAccount() {
            return destinFormatedAccount;
        }

        public void setDestinFormatedAccount(String destinFormatedAccount) {
            this.destinFormatedAccount = destinFormatedAccount;
        }

        public String getDestinAccount() {
            return destinAccount;
        }

        public void setDestinAccount(String destinAccount) {
            this.destinAccount = destinAccount;
        }

        public String getDestin() {
            return destin;
        }

        public void setDestin(String destin) {
            this.destin = destin;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getID() {
            return id;
        }

        public void setID(String id) {
            this.id = id;
        }
    }

    /**
     * A label id paired with a value string, used for the item lists of both favourites and
     * beneficiaries.
     */
    public static class ItemsData implements Serializable
    {
        @Expose
        @SerializedName("Value")
        private String value;
        /**
         * Numeric label as sent; 0 when "LabelId" is missing.
         */
        @Expose
        @SerializedName("LabelId")
        private int labelId;

        /**
         * Stores both values unchanged; value may be null.
         */
        public ItemsData(String value, int labelId) {
            this.value = value;
            this.labelId = labelId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }
    }
}
