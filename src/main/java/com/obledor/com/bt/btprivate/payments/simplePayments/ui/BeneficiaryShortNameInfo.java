/*
 * Immutable pair holding either a beneficiary short name or a message to show instead, with a flag
 * that marks the message as an error.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

public class BeneficiaryShortNameInfo {

    private String nameOrMessageToDisplay;
    private boolean isError;

    public BeneficiaryShortNameInfo(String nameOrMessageToDisplay, boolean isError) {
        this.nameOrMessageToDisplay = nameOrMessageToDisplay;
        this.isError = isError;
    }

    public String getNameOrMessageToDisplay() {
        return nameOrMessageToDisplay;
    }

    public boolean isError() {
        return isError;
    }
}
