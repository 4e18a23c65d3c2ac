/*
 * Carries per-customer display preferences parsed by Gson: an ordering of accounts as strings, a
 * list of Visibility entries and the selected favourites, each bound to a fixed JSON key. Because
 * the class is Serializable, Java serialization also walks the Visibility and Favourite elements
 * inside the lists.
 */
package com.obledor.com.bt.objects;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerOptions implements Serializable {

    private static final long serialVersionUID = 246803343308525865L;

    @SerializedName("AccountsOrder")
    private ArrayList<String> accountsOrder;

    @SerializedName("Visibility")
    private ArrayList<Visibility> visibility;

    @SerializedName("SelectedFavorits")
    private ArrayList<Favourite> selectedFavorits;

    /**
     * The lists are stored by reference, not copied, and the getters return those same lists.
     * Adding to a returned list therefore changes this object and any other holder of it, and a
     * key missing from the JSON leaves the matching list null.
     */
    public CustomerOptions(ArrayList<String> accountsOrder, ArrayList<Visibility> visibility, ArrayList<Favourite> selectedFavorits) {
        this.accountsOrder = accountsOrder;
        this.visibility = visibility;
        this.selectedFavorits = selectedFavorits;
    }

    public ArrayList<String> getAccountsOrder() {
        return accountsOrder;
    }

    public void setAccountsOrder(ArrayList<String> accountsOrder) {
        this.accountsOrder = accountsOrder;
    }

    public ArrayList<Visibility> getVisibility() {
        return visibility;
    }

    public void setVisibility(ArrayList<Visibility> visibility) {
        this.visibility = visibility;
    }

    public ArrayList<Favourite> getSelectedFavorits() {
        return selectedFavorits;
    }

    public void setSelectedFavorits(ArrayList<Favourite> selectedFavorits) {
        this.selectedFavorits = selectedFavorits;
    }

    @Override
    public String toString() {
        return "CustomerOptions{" +
                "accountsOrder=" + accountsOrder +
                ", visibility=" + visibility +
                ", selectedFavorits=" + selectedFavorits +
                '}';
    }
}
