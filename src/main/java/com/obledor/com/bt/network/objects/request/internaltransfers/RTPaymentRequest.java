/*
 * Builds a payment request whose credit side mirrors the debit side on construction, with an
 * optional schedule and a notification flag. It is Serializable as well as being written by Gson.
 */
package com.obledor.com.bt.network.objects.request.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RTPaymentRequest extends RequestObject implements Serializable {
    @Expose
    @SerializedName("PaymentType")
    public String paymentType;
    @Expose
    @SerializedName("SourceAccount")
    public String sourceAccount;
    @Expose
    @SerializedName("DestAccount")
    public String destAccount;
    @Expose
    @SerializedName("Amount")
    public BigDecimal amount;
    @Expose
    @SerializedName("Currency")
    public String currency;
    @Expose
    @SerializedName("CreditAmount")
    public BigDecimal creditAmount;
    @Expose
    @SerializedName("CreditCurrency")
    public String creditCurrency;
    @Expose
    @SerializedName("PaymentReference")
    public String paymentReference;
    /**
     * The JSON key is "emailTo" with a lowercase first letter, unlike "EmailTo" in the foreign
     * exchange request, so the two bodies use different keys for the email.
     */
    @Expose
    @SerializedName("emailTo")
    public String emailTo;
    @Expose
    @SerializedName("Schedule")
    public Schedule schedule;
    /**
     * A boxed Boolean, so null leaves the key out under default Gson settings instead of sending
     * false.
     */
    @Expose
    @SerializedName("NotificationScheduledActive")
    public Boolean notificationScheduledActive;

    public RTPaymentRequest(List<ExtendedPropertie> extendedProperties, String paymentType, String sourceAccount, String destAccount, BigDecimal amount, String currency, String paymentReference, String emailTo, Schedule schedule, Boolean notificationScheduledActive) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.sourceAccount = sourceAccount;
        this.destAccount = destAccount;
        this.amount = amount;
        this.currency = currency;
        // The credit amount and currency are copied from the debit values, so both sides match
        // when the object is built. For example, 250.00 RON passed in gives CreditAmount 250.00
        // and CreditCurrency RON.
        this.creditAmount = amount;
        this.creditCurrency = currency;
        this.paymentReference = paymentReference;
        this.emailTo = emailTo;
        this.schedule = schedule;
        this.notificationScheduledActive = notificationScheduledActive;
    }
}
