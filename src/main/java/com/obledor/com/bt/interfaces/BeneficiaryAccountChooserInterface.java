/*
 * Callback that receives the selected beneficiary account as an untyped Object.
 */
package com.obledor.com.bt.interfaces;

public interface BeneficiaryAccountChooserInterface {

    void onBeneficiaryAccountSelected(Object object);
}
