/*
 * Holds one card account number, which the constructor sets and only the getter reads back, next
 * to the component tag and extended properties passed up to BaseInput.
 */
package com.obledor.android.core.model.input.cardAccount;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the details of one card account.
 */
public class CardAccountsDetailsInput extends BaseInput {

    private String cardAccountNumber;

    public CardAccountsDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String cardAccountNumber) {
        super(componentTag, extendedProperties);
        this.cardAccountNumber = cardAccountNumber;
    }

    public String getCardAccountNumber() {
        return cardAccountNumber;
    }

    @Override
    public String toString() {
        // Only this class's field is printed, not the component tag or extended properties; a null
        // number shows as cardAccountNumber='null'.
        return "CardAccountsDetailsInput{" +
                "cardAccountNumber='" + cardAccountNumber + '\'' +
                '}';
    }
}
