/*
 * A read-only view of one beneficiary's identity, bank and address details, so code can work with
 * any implementing type, for example BeneficiariesResponse.Item.
 */
package com.obledor.com.bt.network.objects.responses;

public interface BeneficiaryInterface {

    long getBeneficiaryId();

    String getBeneficiaryName();

    String getBeneficiaryIban();

    String getSwiftCode();

    String getBeneficiaryBankName();

    String getRoutingTransit();

    String getBeneficiaryAddress();

    String getAlias();

    String getBeneficiaryCountryISOCode();

    String getFiscalCode();
}
