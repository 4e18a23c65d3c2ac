/*
 * Wraps a same-bank transfer QR payload as an operation name plus a SameBankQrCodeDataObject,
 * which Gson writes under the keys Operation and Data. QRCodeSameBankTransferOperation is the
 * operation string the class exposes. The constructor and setters accept any value without
 * checking it.
 */
package com.obledor.com.bt.objects.samebanktransfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SameBankQrCodeObject implements Serializable {

  public static String QRCodeSameBankTransferOperation = "QRCodeSameBankTransferOperation";

  @SerializedName("Operation")
  String operation;

  @SerializedName("Data")
  SameBankQrCodeDataObject data;

  public SameBankQrCodeObject(String operation, SameBankQrCodeDataObject data) {
    this.operation = operation;
    this.data = data;
  }

  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public SameBankQrCodeDataObject getData() {
    return data;
  }

  public void setData(SameBankQrCodeDataObject data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "SameBankQrCodeObject{"
        + "operation='"
        + operation
        + '\''
        + ", data="
        + data
        + '}';
  }
}
