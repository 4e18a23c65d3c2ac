/*
 * Serializable set of inputs for a share action, filled in one of three ways: a details list with
 * title and account number, an account number with a PDF type and date range, or just an operation
 * id. Each constructor leaves the other fields at null or 0, so readers tell the cases apart by
 * which fields are set.
 */
package com.obledor.com.bt.objects;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjectsShareMenu  implements Serializable {
    /**
     * Holds entries of any type; serializing this object succeeds only if every entry is
     * serializable.
     */
    private ArrayList<Object> detailsList;
    private String title;
    private String accountNumber;
    private int pdfType;
    private String startDate;
    private String endDate;
    private String pdfTitle;
    private String operationId;

    public ObjectsShareMenu(ArrayList<Object> detailsList, String title, String accountNumber) {
        this.detailsList = detailsList;
        this.title = title;
        this.accountNumber = accountNumber;
    }

    /**
     * Only constructor that gives pdfTitle a value, the empty string; the dates are kept as
     * strings, with no parsing and no check that start comes before end.
     */
    public ObjectsShareMenu(String accountNumber, int pdfType, String startDate, String endDate){
        this.endDate=endDate;
        this.accountNumber=accountNumber;
        this.pdfType=pdfType;
        this.startDate=startDate;
        this.pdfTitle="";
    }

    /**
     * All other fields remain null, and pdfType stays 0.
     */
    public ObjectsShareMenu(String operationId) {
        this.operationId = operationId;
    }

    public ArrayList<Object> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(ArrayList<Object> detailsList) {
        this.detailsList = detailsList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getPdfType() {
        return pdfType;
    }

    public void setPdfType(int pdfType) {
        this.pdfType = pdfType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getPdfTitle() {
        return pdfTitle;
    }

    public void setPdfTitle(String pdfTitle) {
        this.pdfTitle = pdfTitle;
    }

    /**
     * Lists every field, including detailsList through ArrayList's own toString.
     */
    @Override
    public String toString() {
        return "ObjectsShareMenu{" +
                "detailsList=" + detailsList +
                ", title='" + title + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", pdfType=" + pdfType +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", pdfTitle='" + pdfTitle + '\'' +
                ", operationId='" + operationId + '\'' +
                '}';
    }
}
