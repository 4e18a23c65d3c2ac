/*
 * Contract for reading whether to save a favourite, the two alias values and the active
 * beneficiaries.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.interfaces;

import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse;

import java.util.List;

public interface SetFavoriteBeneficiaryInterface {
    boolean saveToFavourites();
    String getAliasOfBeneficiarySelectedFromList();
    String getAlias();
    List<BeneficiariesResponse.Item> getAllActiveBeneficiaries();
}
