/*
 * Holds the options for a product chooser as a Parcelable value built through chained setters,
 * each of which stores its argument and returns the same instance. The no-argument constructor
 * preloads every product type from AccountsHelper; every other field starts out null, false or 0
 * until set. writeToParcel and the Parcel constructor carry a subset of the fields in one fixed
 * order, and the two must stay in step.
 */
package com.obledor.com.bt.components.chooser;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.utils.AccountsHelper;

import java.util.ArrayList;

public class ProductChooserConfig implements Parcelable {
    /**
     * Defaults to all product types; setProductTypes replaces the list reference rather than
     * adding to it.
     */
    private ArrayList<Integer> productTypes;
    private ArrayList<Integer> productStatus;
    private int operationTypeId;
    private String currencyToShow;
    private String productNumberSelected;
    private String productIdSelected;
    private String title;
    private String selectorTitle;
    private String ignoreAccount;
    private boolean isListType = false;
    private boolean isHideAmount = false;
    /**
     * Separate from operationTypeId, which the setAccountEnablingForTransaction and
     * getTransactionForAccountEnabling pair uses.
     */
    private int transactionId = 0;
    private String emptyChooserMessage;
    private boolean orderProductsAsAccountEnablingDestination = false;
    private String selectFirstAccountOfCurrencyIfNoMain;
    private boolean ignoreDefaultAccount = false;
    private ArrayList<CustomerProduct> productsListWithoutCallingService;

    private ArrayList<CustomerProductsPredicate> predicates;
    private ArrayList<String> destinationAccountNumbers;

    /**
     * Copies the types into a fresh list, so later changes to it leave AccountsHelper's own result
     * alone.
     */
    public ProductChooserConfig() {
        this.productTypes = new ArrayList<>();

        productTypes.addAll(AccountsHelper.getAllProdTypes());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field has to go into the
     * same position in both methods, or every value read after it shifts.
     */
    protected ProductChooserConfig(Parcel in) {
        productTypes = new ArrayList<>();
        // readList appends into the new list, and the Integer class loader is enough for boxed
        // integers.
        in.readList(productTypes, Integer.class.getClassLoader());
        productStatus = new ArrayList<>();
        in.readList(productStatus, Integer.class.getClassLoader());
        operationTypeId = in.readInt();
        currencyToShow = in.readString();
        productNumberSelected = in.readString();
        productIdSelected = in.readString();
        title = in.readString();
        selectorTitle = in.readString();
        ignoreAccount = in.readString();
        if (predicates!= null){
            in.readList(predicates, CustomerProductsPredicate.class.getClassLoader());
        }
        // Pairs with writeStringList; a list written as null is read back as null.
        destinationAccountNumbers = in.createStringArrayList();
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        isListType = in.readByte() != 0;
        isHideAmount = in.readByte() != 0;
        transactionId = in.readInt();
        emptyChooserMessage = in.readString();
        // Pairs with writeList; a list written as null is read back as null, and the
        // CustomerProduct class loader is used to rebuild the elements.
        productsListWithoutCallingService = in.readArrayList(CustomerProduct.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example when the config is read
     * back from fragment arguments.
     */
    public static final Creator<ProductChooserConfig> CREATOR = new Creator<ProductChooserConfig>() {
        @Override
        public ProductChooserConfig createFromParcel(Parcel in) {
            return new ProductChooserConfig(in);
        }

        @Override
        public ProductChooserConfig[] newArray(int size) {
            return new ProductChooserConfig[size];
        }
    };

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public ProductChooserConfig setProductTypes(ArrayList<Integer> productTypes) {
        this.productTypes = productTypes;
        return this;
    }

    public ProductChooserConfig setProductStatus(ArrayList<Integer> productStatus) {
        this.productStatus = productStatus;
        return this;
    }

    /**
     * Stored as operationTypeId and returned by getTransactionForAccountEnabling; it does not
     * touch transactionId.
     */
    public ProductChooserConfig setAccountEnablingForTransaction(int operationTypeId) {
        this.operationTypeId = operationTypeId;
        return this;
    }

    public ProductChooserConfig setCurrencyToShow(String currencyISO) {
        this.currencyToShow = currencyISO;
        return this;
    }

    /**
     * Also clears any earlier id. For example, ("123", "9") followed by ("456") leaves number
     * "456" and id null.
     */
    public ProductChooserConfig setProductNumberSelected(String productNumber) {
        this.productNumberSelected = productNumber;
        this.productIdSelected = null;
        return this;
    }

    public ProductChooserConfig setProductNumberSelected(String productNumber, String productId) {
        this.productNumberSelected = productNumber;
        this.productIdSelected = productId;
        return this;
    }

    public ProductChooserConfig setPredicates(ArrayList<CustomerProductsPredicate> predicates) {
        this.predicates = predicates;
        return this;
    }

    public ProductChooserConfig setDestinationAccountNumbers(ArrayList<String> destinationAccountNumbers) {
        this.destinationAccountNumbers = destinationAccountNumbers;
        return this;
    }

    public ProductChooserConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public ArrayList<Integer> getProductTypes() {
        return productTypes;
    }

    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    /**
     * Returns the int boxed, so the result is never null; it is 0 when never set.
     */
    public Integer getTransactionForAccountEnabling() {
        return operationTypeId;
    }

    public String getCurrencyToShow() {
        return currencyToShow;
    }

    public String getProductNumberSelected() {
        return productNumberSelected;
    }

    public String getProductIdSelected() {
        return productIdSelected;
    }

    public ArrayList<CustomerProductsPredicate> getPredicates() {
        return predicates;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getDestinationAccountNumbers() {
        return destinationAccountNumbers;
    }

    public String getSelectorTitle() {
        return selectorTitle;
    }

    public ProductChooserConfig setSelectorTitle(String selectorTitle) {
        this.selectorTitle = selectorTitle;
        return this;
    }

    public String getIgnoreAccount() {
        return ignoreAccount;
    }

    public ProductChooserConfig setIgnoreAccount(String ignoreAccount) {
        this.ignoreAccount = ignoreAccount;
        return this;
    }

    public boolean isListType() {
        return isListType;
    }

    public ProductChooserConfig setListType(boolean listType) {
        isListType = listType;
        return this;
    }

    public boolean isHideAmount() {
        return isHideAmount;
    }

    public ProductChooserConfig setHideAmount(boolean hideAmount) {
        isHideAmount = hideAmount;
        return this;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public ProductChooserConfig setTransactionId(int transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public String getEmptyChooserMessage() {
        return emptyChooserMessage;
    }

    public ProductChooserConfig setEmptyChooserMessage(String emptyChooserMessage) {
        this.emptyChooserMessage = emptyChooserMessage;
        return this;
    }

    public boolean isOrderProductsAsAccountEnablingDestination() {
        return orderProductsAsAccountEnablingDestination;
    }

    public ProductChooserConfig setOrderProductsAsAccountEnablingDestination(boolean orderProductsAsAccountEnablingDestination) {
        this.orderProductsAsAccountEnablingDestination = orderProductsAsAccountEnablingDestination;
        return this;
    }

    public String getSelectFirstAccountOfCurrencyIfNoMain() {
        return selectFirstAccountOfCurrencyIfNoMain;
    }

    public ProductChooserConfig setSelectFirstAccountOfCurrencyIfNoMain(String selectFirstAccountOfCurrencyIfNoMain) {
        this.selectFirstAccountOfCurrencyIfNoMain = selectFirstAccountOfCurrencyIfNoMain;
        return this;
    }

    public boolean isIgnoreDefaultAccount() {
        return ignoreDefaultAccount;
    }

    public ProductChooserConfig setIgnoreDefaultAccount(boolean ignoreDefaultAccount) {
        this.ignoreDefaultAccount = ignoreDefaultAccount;
        return this;
    }

    public ArrayList<CustomerProduct> getProductsListWithoutCallingService() {
        return productsListWithoutCallingService;
    }

    public ProductChooserConfig setProductsListWithoutCallingService(ArrayList<CustomerProduct> productsListWithoutCallingService) {
        this.productsListWithoutCallingService = productsListWithoutCallingService;
        return this;
    }

    /**
     * 0 means the Parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it; list elements must be types
     * that Parcel.writeList can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(productTypes);
        dest.writeList(productStatus);
        dest.writeInt(operationTypeId);
        dest.writeString(currencyToShow);
        dest.writeString(productNumberSelected);
        dest.writeString(productIdSelected);
        dest.writeString(title);
        dest.writeString(selectorTitle);
        dest.writeString(ignoreAccount);
        // Written with writeStringList so that createStringArrayList can read it back.
        dest.writeStringList(destinationAccountNumbers);
        dest.writeByte((byte) (isListType ? 1 : 0));
        dest.writeByte((byte) (isHideAmount ? 1 : 0));
        dest.writeInt(transactionId);
        dest.writeString(emptyChooserMessage);
        // Written last and read last, with readArrayList.
        dest.writeList(productsListWithoutCallingService);
    }
}
