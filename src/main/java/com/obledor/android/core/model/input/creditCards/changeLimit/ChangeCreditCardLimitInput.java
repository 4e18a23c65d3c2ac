/*
 * Carries a credit card limit change as a transaction input: card number, new limit, previous
 * limit and currency, on top of the BaseTransactionInput values. The long constructor hands the
 * shared values and an extended-properties map to the superclass. The short one fills only the
 * four fields declared here.
 */
package com.obledor.android.core.model.input.creditCards.changeLimit;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeCreditCardLimitInput extends BaseTransactionInput {

    private String cardNumber;
    /**
     * Both limits are kept as strings, so this class does no number parsing and no comparison of
     * new and old limit; a value such as "1500.00" is stored exactly as passed.
     */
    private String limit;
    private String oldLimit;
    private String currency;

    public ChangeCreditCardLimitInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesMap,
                                      String description, String reference, ScheduleInput schedule, String notes,
                                      String channel, String origin, Date startDate, String cardNumber, String limit,
                                      String oldLimit, String currency) {
        super(componentTag, extendedProperties, extendedPropertiesMap, description, reference, schedule, notes, channel, origin, startDate);
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
        this.currency = currency;
    }

    /**
     * The superclass no-argument constructor runs implicitly, so component tag, schedule and
     * extended properties are left as that constructor sets them unless inherited setters are
     * called afterwards.
     */
    public ChangeCreditCardLimitInput(String cardNumber, String limit, String oldLimit, String currency) {
        this.cardNumber = cardNumber;
        this.limit = limit;
        this.oldLimit = oldLimit;
        this.currency = currency;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLimit() {
        return limit;
    }

    public String getOldLimit() {
        return oldLimit;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setOldLimit(String oldLimit) {
        this.oldLimit = oldLimit;
    }
}
