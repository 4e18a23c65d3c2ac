/*
 * Carries a card cancellation request as a transaction input, adding a numeric reason and the card
 * number to the BaseTransactionInput values. The short constructor sets only the component tag,
 * through the inherited setter. The two longer constructors pass all shared transaction values to
 * the superclass, and one of them also passes a string map of extended properties.
 */
package com.obledor.android.core.model.input.creditCards.cardCancellation;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CardCancellationInput extends BaseTransactionInput {

    /**
     * Boxed Integer, so null is a possible value; neither the constructors nor the setter check
     * its range.
     */
    private Integer reason;
    private String cardNumber;

    /**
     * The superclass no-argument constructor runs implicitly, and then only the component tag is
     * set. Other shared values such as schedule and start date stay as that constructor leaves
     * them.
     */
    public CardCancellationInput(Integer componentTag, Integer reason, String cardNumber) {
        setComponentTag(componentTag);
        this.reason = reason;
        this.cardNumber = cardNumber;
    }

    public CardCancellationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                 String description, String reference, ScheduleInput scheduleInput, String notes,
                                 String channel, String origin, Date startDate, Integer reason, String cardNumber) {
        super(componentTag, extendedProperties, description, reference, scheduleInput, notes, channel, origin, startDate);
        this.reason = reason;
        this.cardNumber = cardNumber;
    }

    public CardCancellationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesMap,
                                 String description, String reference, ScheduleInput scheduleInput, String notes,
                                 String channel, String origin, Date startDate, Integer reason, String cardNumber) {
        super(componentTag, extendedProperties, extendedPropertiesMap, description, reference, scheduleInput, notes, channel, origin, startDate);
        this.reason = reason;
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getReason() {
        return reason;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

}
