/*
 * Carries a request to change how a card is paid: card number, currency, a numeric option, a day
 * and the selected Card object, on top of the BaseTransactionInput values. One constructor sets
 * component tag and extended properties through inherited setters. Another passes all shared
 * values plus an extended-properties map to the superclass, and a third takes a list of contact
 * detail values. Getters and setters expose each field for later changes.
 */
package com.obledor.android.core.model.input.creditCards.changeCardPaymentOptions;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeCardPaymentOptionsInput extends BaseTransactionInput {

    private String number;
    private String currency;
    /**
     * Option and day are both boxed, so either may be null. Neither the constructors nor the
     * setters limit their range, so a day such as 40 is stored as given.
     */
    private Integer option;
    private Integer day;
    /**
     * Stores the reference to the Card passed in, so later changes made to that same Card object
     * are seen through getSelectedCard.
     */
    private Card selectedCard;

    /**
     * The superclass no-argument constructor runs implicitly. The component tag is set first and
     * the extended properties last, both through inherited setters; description, reference,
     * schedule and start date are not set here.
     */
    public ChangeCardPaymentOptionsInput(Integer componentTag, String number, String currency,
                                         Integer option, Integer day, List<ExtendedPropertie> extendedProperties,
                                         Card selectedCard) {
        setComponentTag(componentTag);
        this.number = number;
        this.currency = currency;
        this.option = option;
        this.day = day;
        this.selectedCard = selectedCard;
        setExtendedProperties(extendedProperties);
    }

    public ChangeCardPaymentOptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesMap,
                                         String description, String reference, ScheduleInput scheduleInput, String notes,
                                         String channel, String origin, Date startDate, String number, String currency,
                                         Integer option, Integer day, Card selectedCard) {
        super(componentTag, extendedProperties, extendedPropertiesMap, description, reference, scheduleInput, notes, channel, origin, startDate);
        this.number = number;
        this.currency = currency;
        this.option = option;
        this.day = day;
        this.selectedCard = selectedCard;
    }

    /**
     * Walks the contact detail values without mapping any of them to a field.
     *
     * @param parameterObjectList the contact detail values to read from
     */
    public ChangeCardPaymentOptionsInput(List<ContactDetailValue> parameterObjectList) {
        for (ContactDetailValue parameter : parameterObjectList) {
            switch (parameter.getContactDetailValueId()) {
                case 7:
                    break;
            }
        }
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getDay() {
        return day;
    }

    public String getNumber() {
        return number;
    }

    public Integer getOption() {
        return option;
    }

    public Card getSelectedCard() {
        return selectedCard;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    public void setSelectedCard(Card selectedCard) {
        this.selectedCard = selectedCard;
    }
}
