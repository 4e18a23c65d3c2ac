/*
 * Models a loan-simulation QR payload as an operation name plus a nested Data block, written by
 * Gson under the keys Operation and Data. Data holds payment frequency, loan type, duration,
 * amount, currency and product, under the keys PaymentFrequency, LoanTypeID, Duration,
 * AmountValue, Currency and ProductID. QRCodeLoanSimulationOperation is the operation string the
 * class exposes, but the constructor and setters accept any operation without comparing it to that
 * string. Both classes only store values and check none of them.
 */
package com.obledor.com.bt.objects.calculation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanCalculationQrCodeObject implements Serializable {

  /**
   * A public non-final static, so any code can reassign it, and every later reader sees the new
   * value.
   */
  public static String QRCodeLoanSimulationOperation = "QRCodeLoanSimulationOperation";

  @SerializedName("Operation")
  String operation;

  @SerializedName("Data")
  Data data;

  public LoanCalculationQrCodeObject(String operation, Data data) {
    this.operation = operation;
    this.data = data;
  }

  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  @Override
  public String toString() {
    // Prints data through Data.toString, so one log line shows every loan field, and a null data
    // prints as "null".
    return "LoanCalculationQrCodeObject{"
        + "operation='"
        + operation
        + '\''
        + ", data="
        + data
        + '}';
  }

  /**
   * Static nested, so it can be built without an outer instance. It implements Serializable
   * because the outer Serializable class keeps it in a non-transient field, and Java serialization
   * needs every such field to be serializable.
   */
  public static class Data implements Serializable {

    @SerializedName("PaymentFrequency")
    private String paymentFrequency;

    @SerializedName("LoanTypeID")
    private String loanTypeId;

    /**
     * Boxed Integer, so a missing duration or amount can stay null. Gson leaves null fields out of
     * its JSON by default.
     */
    @SerializedName("Duration")
    private Integer loanDuration;

    @SerializedName("AmountValue")
    private Integer loanAmount;

    @SerializedName("Currency")
    private String currencyId;

    @SerializedName("ProductID")
    private String productId;

    public Data(
        String paymentFrequency,
        String loanTypeId,
        Integer loanDuration,
        Integer loanAmount,
        String currencyId,
        String productId) {
      this.paymentFrequency = paymentFrequency;
      this.loanTypeId = loanTypeId;
      this.loanDuration = loanDuration;
      this.loanAmount = loanAmount;
      this.currencyId = currencyId;
      this.productId = productId;
    }

    public String getPaymentFrequency() {
      return paymentFrequency;
    }

    public void setPaymentFrequency(String paymentFrequency) {
      this.paymentFrequency = paymentFrequency;
    }

    public String getLoanTypeId() {
      return loanTypeId;
    }

    public void setLoanTypeId(String loanTypeId) {
      this.loanTypeId = loanTypeId;
    }

    public Integer getLoanDuration() {
      return loanDuration;
    }

    public void setLoanDuration(Integer loanDuration) {
      this.loanDuration = loanDuration;
    }

    public Integer getLoanAmount() {
      return loanAmount;
    }

    public void setLoanAmount(Integer loanAmount) {
      this.loanAmount = loanAmount;
    }

    public String getCurrencyId() {
      return currencyId;
    }

    public void setCurrencyId(String currencyId) {
      this.currencyId = currencyId;
    }

    public String getProductId() {
      return productId;
    }

    public void setProductId(String productId) {
      this.productId = productId;
    }

    @Override
    public String toString() {
      return "Data{"
          + "paymentFrequency='"
          + paymentFrequency
          + '\''
          + ", loanTypeId='"
          + loanTypeId
          + '\''
          + ", loanDuration="
          + loanDuration
          + ", loanAmount="
          + loanAmount
          + ", currencyId='"
          + currencyId
          + '\''
          + ", productId='"
          + productId
          + '\''
          + '}';
    }
  }
}
