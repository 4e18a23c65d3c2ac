/*
 * Holds one configuration entry read from JSON by Gson: Key names the setting, and the entry
 * carries a text Value, a decimal NumericValue and a TransactionDescription. The key constants
 * below list the Key strings the app knows about. The class exposes getters only, so once Gson has
 * filled an entry its fields stay fixed. It implements Serializable, so whole entries can be
 * passed through Java serialization.
 */
package com.obledor.com.bt.network.objects.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class BTConfiguration implements Serializable {

    /**
     * These two code constants sit apart from the key constants below, and nothing in this class
     * compares them with key or value.
     */
    public static final String INSTEUR_CODE = "INSTEUR";
    public static final String SCTINST_CODE = "SCTINST";

    @Expose
    @SerializedName("Key")
    private String key;
    @Expose
    @SerializedName("Value")
    private String value;
    @Expose
    @SerializedName("NumericValue")
    private BigDecimal numericValue;
    @Expose
    @SerializedName("TransactionDescription")
    private String transactionDescription;

    //keys
    public static final String TREASURY_INTER_LIMIT = "TreasuryInterLimit";
    /**
     * These are known values of Key. A String.equals comparison against getKey() is
     * case-sensitive, so the exact spelling matters, including the MAXLENGTH_ prefix.
     */
    public static final String INSTANT_LIMIT = "InstantLimit";
    public static final String INSTANT_LIMIT_EUR_CORPORATE = "InstantLimitEurCorporate";
    public static final String INSTANT_LIMIT_EUR_INDIVIDUAL = "InstantLimitEurIndividual";
    public static final String INSTANT_LIMIT_RON_CORPORATE = "InstantLimitRonCorporate";
    public static final String INSTANT_LIMIT_RON_INDIVIDUAL = "InstantLimitRonIndividual";
    public static final String TRANSFER_TO_LOCAL_BANK_LIMIT = "TransferToLocalBankLimit";
    public static final String TRUSTEES_EDITABLE_PHONE_NUMBER = "TrusteesEditablePhoneNumber";
    public static final String CARD_LIMIT_MAX_DATE_TO = "CardLimitMaxDateTo";
    public static final String CARD_PICK_UP_DAYS = "CardPickUpDays";
    public static final String INVESTMENT_MAIL_FROM = "InvestmentMailFrom";
    public static final String INVESTMENT_MAIL_TO = "InvestmentMailTo";
    public static final String MAXLENGTH_BENEFICIARY_NAME_NON_SEPA = "MAXLENGTH_BeneficiaryNameNonSepa";
    public static final String MAXLENGTH_BENEFICIARY_NAME_SEPA = "MAXLENGTH_BeneficiaryNameSepa";
    public static final String MAXLENGTH_DESCRIPTION_TREASURY = "MAXLENGTH_DescriptionTreasury";

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public BigDecimal getNumericValue() {
        return numericValue;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    /**
     * With SOURCE retention this marker is dropped at compile time and cannot be seen through
     * reflection. It has no members and is not applied anywhere in this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EMSLimitType {}

}
