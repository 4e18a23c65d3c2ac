/*
 * Holds one invoice's display values plus the network invoice they came from. Every field is set
 * once in the constructor and is only read through getters. Being Serializable lets it travel in a
 * Bundle or Intent, but writing it fails if originalInvoice is not serializable as well.
 */
package com.obledor.com.bt.btprivate.smartbill.invoices;

import java.io.Serializable;

/**
 * An invoice as the SmartBill screens show it: ids and amount as text, dates as dd.MM.yyyy. The
 * network invoice it was built from is kept, because the pay request is sent from it.
 */
public class Invoice extends InvoiceItem implements Serializable {
    private String id;
    private String beneficiaryName;
    private String beneficiaryIban;
    private String initialDate;
    private String dueDate;
    private String serialNumber;
    /**
     * Amount kept as display text; its currency is held separately in the next field.
     */
    private String amount;
    private String currency;
    private String description;
    /**
     * Fully qualified because it shares the simple name Invoice with this class.
     */
    private com.obledor.com.bt.network.objects.responses.smartbill.invoices.Invoice originalInvoice;

    /**
     * Arguments are stored as given, with no checks or formatting, so a null stays null.
     */
    public Invoice(String id, String beneficiaryName, String beneficiaryIban, String initialDate, String dueDate,
                   String serialNumber, String amount, String currency, String description,
                   com.obledor.com.bt.network.objects.responses.smartbill.invoices.Invoice originalInvoice) {
        this.id = id;
        this.beneficiaryName = beneficiaryName;
        this.beneficiaryIban = beneficiaryIban;
        this.initialDate = initialDate;
        this.dueDate = dueDate;
        this.serialNumber = serialNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.originalInvoice = originalInvoice;
    }

    public String getId() {
        return id;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryIban() {
        return beneficiaryIban;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored network object itself, so the pay request is built from what the server
     * sent.
     */
    public com.obledor.com.bt.network.objects.responses.smartbill.invoices.Invoice getOriginalInvoice() {
        return originalInvoice;
    }
}
