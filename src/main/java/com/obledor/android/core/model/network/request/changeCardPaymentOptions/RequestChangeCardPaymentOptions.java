/*
 * Carries a card number, currency, chosen payment option and optional schedule for a change to a
 * card's payment option; Gson writes each field under the key in its @SerializedName. The
 * constructor hands the extended properties to RequestObject and stores the other four values as
 * given, and the setters let a caller adjust any of them before the request is sent.
 */
package com.obledor.android.core.model.network.request.changeCardPaymentOptions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestChangeCardPaymentOptions extends RequestObject implements Serializable {

    /**
     * Keep this value fixed: changing it makes instances written earlier with Java serialization
     * fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -2373023663540177824L;

    @SerializedName("CardNumber")
    private String number;

    @SerializedName("Currency")
    private String currency;

    /**
     * Boxed, so it may be null; unboxing a null getOption() result into an int throws
     * NullPointerException.
     */
    @SerializedName("PaymentOption")
    private Integer option;

    @SerializedName("Schedule")
    private Schedule schedule;

    public RequestChangeCardPaymentOptions(String number, String currency, Integer option, List<ExtendedPropertie> extendedProperties, Schedule schedule) {
        super(extendedProperties);
        this.number = number;
        this.currency = currency;
        this.option = option;
        this.schedule = schedule;
    }

    public String getNumber() {
        return number;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getOption() {
        return option;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        return "RequestChangeCardPaymentOptions{" +
                "number='" + number + '\'' +
                ", currency='" + currency + '\'' +
                ", option=" + option +
                ", schedule=" + schedule +
                '}';
    }
}
