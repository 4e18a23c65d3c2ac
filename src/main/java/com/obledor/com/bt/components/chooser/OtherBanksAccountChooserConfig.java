/*
 * Holds the display settings for an other-banks account chooser: selector and dialog titles, the
 * chosen product number, a preloaded item list, the bank list and an empty-state message. They are
 * set through chained setters that each return the same instance. The object can be passed between
 * Android components as a Parcelable, with writeToParcel and the Parcel constructor moving the
 * four strings and then the two lists in one fixed order. The empty-state message falls back to a
 * string resource when it has no text.
 */
package com.obledor.com.bt.components.chooser;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBankItem;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.Bank;

import java.util.ArrayList;

public class OtherBanksAccountChooserConfig implements Parcelable {

    private String titleAboveSelector;
    private String titleOfDialog;
    private String productNumberSelected;
    private ArrayList<OtherBankItem> productsListWithoutCallingService;
    private ArrayList<Bank> otherBanksNames;
    private String emptyChooserMessage;

    public OtherBanksAccountChooserConfig() {
    }

    public OtherBanksAccountChooserConfig setTitleAboveSelector(String titleAboveSelector) {
        this.titleAboveSelector = titleAboveSelector;
        return this;
    }

    public String getTitleAboveSelector() {
        return titleAboveSelector;
    }

    public OtherBanksAccountChooserConfig setTitleOfDialog(String titleOfDialog) {
        this.titleOfDialog = titleOfDialog;
        return this;
    }

    public String getTitleOfDialog() {
        return titleOfDialog;
    }

    public OtherBanksAccountChooserConfig setProductNumberSelected(String productNumberSelected) {
        this.productNumberSelected = productNumberSelected;
        return this;
    }

    public String getProductNumberSelected() {
        return productNumberSelected;
    }

    public OtherBanksAccountChooserConfig setProductsListWithoutCallingService(ArrayList<OtherBankItem> productsListWithoutCallingService) {
        this.productsListWithoutCallingService = productsListWithoutCallingService;
        return this;
    }

    public ArrayList<OtherBankItem> getProductsListWithoutCallingService() {
        return productsListWithoutCallingService;
    }


    public ArrayList<Bank> getOtherBanksNames() {
        return otherBanksNames;
    }

    public OtherBanksAccountChooserConfig setOtherBanksNames(ArrayList<Bank> otherBanksNames) {
        this.otherBanksNames = otherBanksNames;
        return this;
    }

    public String getEmptyChooserMessage() {
        // When the message is null or empty, this reads the error_no_products_to_display text and
        // stores it in the field, so later calls and writeToParcel reuse it. The first such call
        // needs the application instance to have a top activity.
        if (TextUtils.isEmpty(emptyChooserMessage)) {
            emptyChooserMessage = MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.error_no_products_to_display);
        }
        return emptyChooserMessage;
    }

    public OtherBanksAccountChooserConfig setEmptyChooserMessage(String emptyChooserMessage) {
        this.emptyChooserMessage = emptyChooserMessage;
        return this;
    }

    @Override
    public int describeContents() {
        // None of the written values is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor's read order exactly: four strings, then
        // the item list, then the bank list. Reordering either side shifts every later value.
        parcel.writeString(titleAboveSelector);
        parcel.writeString(titleOfDialog);
        parcel.writeString(productNumberSelected);
        parcel.writeString(emptyChooserMessage);
        parcel.writeList(productsListWithoutCallingService);
        parcel.writeList(otherBanksNames);
    }

    public static final Creator<OtherBanksAccountChooserConfig> CREATOR = new Creator<OtherBanksAccountChooserConfig>() {
        @Override
        public OtherBanksAccountChooserConfig createFromParcel(Parcel parcel) {
            return new OtherBanksAccountChooserConfig(parcel);
        }

        @Override
        public OtherBanksAccountChooserConfig[] newArray(int i) {
            return new OtherBanksAccountChooserConfig[i];
        }
    };

    protected OtherBanksAccountChooserConfig(Parcel parcel) {
        titleAboveSelector = parcel.readString();
        titleOfDialog = parcel.readString();
        productNumberSelected = parcel.readString();
        emptyChooserMessage = parcel.readString();
        // Each list is read with its element class's loader so the parcelled elements can be
        // recreated. A list that was written as null comes back null.
        productsListWithoutCallingService = parcel.readArrayList(OtherBankItem.class.getClassLoader());
        otherBanksNames = parcel.readArrayList(Bank.class.getClassLoader());
    }
}
