/*
 * Host callbacks: submit a credential type id with its token, or cancel.
 */
package com.obledor.com.bt.btprivate.transactions.credencial;

public interface GenericStep3ButtonsListener {

    void onConfirmationStep3ButtonClicked(String credentialType, String token);

    void onCancelButtonClicked();
}
