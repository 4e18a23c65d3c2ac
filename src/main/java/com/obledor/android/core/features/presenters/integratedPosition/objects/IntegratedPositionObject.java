/*
 * Serializable top-level holder of the integrated position: the first holder's name, a default
 * currency and the list of currency groups, with no logic of its own.
 */
package com.obledor.android.core.features.presenters.integratedPosition.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer's integrated position: one group per currency.
 */
public class IntegratedPositionObject implements Serializable {

    private String firstHolderName;
    private String defaultCurrency;
    /**
     * Starts as an empty ArrayList, so getCurrencyGroups returns non-null until
     * setCurrencyGroups(null) is called. The setter stores the given list without copying.
     */
    private List<IntegratedPositionGroupObject> currencyGroups = new ArrayList<>();

    public String getFirstHolderName() {
        return firstHolderName;
    }

    public void setFirstHolderName(String firstHolderName) {
        this.firstHolderName = firstHolderName;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public List<IntegratedPositionGroupObject> getCurrencyGroups() {
        return currencyGroups;
    }

    public void setCurrencyGroups(List<IntegratedPositionGroupObject> currencyGroups) {
        this.currencyGroups = currencyGroups;
    }
}
