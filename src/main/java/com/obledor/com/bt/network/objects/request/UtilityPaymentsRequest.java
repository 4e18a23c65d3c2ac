/*
 * Carries a utility payment order for Gson to serialize. It holds the product and its category,
 * payment detail lines, an order number, a date and an amount, along with the supplier's IBAN and
 * name, the source account and the customer. Optional scheduling data and two nullable flags
 * travel alongside. One fourteen-argument constructor stores every value without checks or copies,
 * and getters and setters then read or replace them one at a time.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UtilityPaymentsRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("ProductCode")
    private String productCode;

    @Expose
    @SerializedName("ProductCategory")
    private String productCategory;

    /**
     * The list is stored by reference: later changes to the caller's list show up in the request,
     * and a null list stays null.
     */
    @Expose
    @SerializedName("PaymentDetails")
    private List<String> paymentDetails;

    @Expose
    @SerializedName("OrderNumber")
    private String orderNumber;

    @Expose
    @SerializedName("TransactionDate")
    private String transactionDate;

    /**
     * BigDecimal keeps the exact value the caller built; for example, new BigDecimal("12.30")
     * keeps scale 2 and is sent as 12.30, with no rounding applied here.
     */
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;

    @Expose
    @SerializedName("SupplierIban")
    private String supplierIban;

    @Expose
    @SerializedName("SourceAccountNumber")
    private String sourceAccountNumber;

    @Expose
    @SerializedName("SupplierName")
    private String supplierName;

    @Expose
    @SerializedName("CustomerId")
    private String customerId;

    /**
     * A public field, so it can be read or changed directly as well as through getSchedule and
     * setSchedule; with Gson's default settings, a null schedule leaves the Schedule key out of
     * the JSON.
     */
    @Expose
    @SerializedName("Schedule")
    public Schedule schedule;

    /**
     * A boxed Boolean, so null, true and false are three distinct states; it has no getter or
     * setter and is reached only as a public field.
     */
    @Expose
    @SerializedName("NotificationScheduledActive")
    public Boolean notificationScheduledActive;

    @Expose
    @SerializedName("Scan")
    public Boolean scan;

    /**
     * Many neighbouring parameters are Strings: productCode and productCategory, orderNumber and
     * transactionDate, and supplierIban through customerId. Swapping two of them still compiles
     * but puts the values under the wrong keys, so keep call sites in this exact order.
     */
    public UtilityPaymentsRequest(List<ExtendedPropertie> extendedProperties, String productCode, String productCategory,
                                  List<String> paymentDetails, String orderNumber, String transactionDate,
                                  BigDecimal amount, String supplierIban, String sourceAccountNumber,
                                  String supplierName, String customerId, Schedule schedule,
                                  Boolean notificationScheduledActive, Boolean scan) {
        super(extendedProperties);
        this.productCode = productCode;
        this.productCategory = productCategory;
        // Assigned as given: the request shares the caller's list rather than holding its own
        // copy.
        this.paymentDetails = paymentDetails;
        this.orderNumber = orderNumber;
        this.transactionDate = transactionDate;
        this.amount = amount;
        this.supplierIban = supplierIban;
        this.sourceAccountNumber = sourceAccountNumber;
        this.supplierName = supplierName;
        this.customerId = customerId;
        this.schedule = schedule;
        this.notificationScheduledActive = notificationScheduledActive;
        this.scan = scan;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public List<String> getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(List<String> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getSupplierIban() {
        return supplierIban;
    }

    public void setSupplierIban(String supplierIban) {
        this.supplierIban = supplierIban;
    }

    public String getSourceAccountNumber() {
        return sourceAccountNumber;
    }

    public void setSourceAccountNumber(String sourceAccountNumber) {
        this.sourceAccountNumber = sourceAccountNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public Boolean getScan() {
        return scan;
    }

    public void setScan(Boolean scan) {
        this.scan = scan;
    }
}
