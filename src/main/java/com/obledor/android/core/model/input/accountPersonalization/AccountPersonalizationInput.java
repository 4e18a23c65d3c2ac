/*
 * Input object whose fields are set only by the constructor; there are no setters, so it does not
 * change after creation. The component tag and extended properties go to BaseInput. The flags are
 * boxed, so a caller may pass null to mean "not given".
 */
package com.obledor.android.core.model.input.accountPersonalization;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Personalization of one account: the name to show, the account number (a card's id for cards),
 * and whether it is the default account and visible.
 */
public class AccountPersonalizationInput extends BaseInput {

    private String accountName;
    private String accountNumber;
    /**
     * Boxed Boolean; the getter below returns it as is.
     */
    private Boolean isDefault;
    private Boolean isVisible;

    public AccountPersonalizationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountName, String accountNumber, Boolean isDefault, Boolean isVisible) {
        super(componentTag, extendedProperties);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Returns the boxed value; unboxing a null in an if or with ! throws NullPointerException.
     */
    public Boolean isDefault() {
        return isDefault;
    }

    public Boolean isVisible() {
        return isVisible;
    }

    @Override
    public String toString() {
        // Lists only this class's fields; the tag, extended properties and headers held by
        // BaseInput are left out.
        return "AccountPersonalizationInput{" +
                "accountName='" + accountName + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", isDefault=" + isDefault +
                ", isVisible=" + isVisible +
                '}';
    }
}
