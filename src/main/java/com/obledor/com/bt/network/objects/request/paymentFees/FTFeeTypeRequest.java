/*
 * Carries the FT fee request fields on top of the base payment fields: the source IBAN, the
 * destination branch, beneficiary and bank address data, urgency, a charge code and a routing
 * number. Its Builder stores them, and build() calls the protected constructor, which lets the
 * base constructor copy the shared fields before copying these. The charge setting is the one
 * value converted on the way in: the builder turns a three-letter code into a one-letter code, and
 * the static getChargeByWho turns a one-letter code back.
 */
package com.obledor.com.bt.network.objects.request.paymentFees;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FTFeeTypeRequest extends BasePaymentFeeRequest {

    @Expose
    @SerializedName("SourceAccountIban")
    private String sourceAccountIban;
    @Expose
    @SerializedName("DestShortAccount")
    private String destShortAccount;
    @Expose
    @SerializedName("DestAccountBranch")
    private String destAccountBranch;
    @Expose
    @SerializedName("BeneficiaryAddress")
    private String beneficiaryAddress;
    @Expose
    @SerializedName("BeneficiaryCountry")
    private String beneficiaryCountry;
    /**
     * The same JSON names as in SEPAFeeTypeRequest are allowed because the two classes are
     * siblings, not part of one hierarchy.
     */
    @Expose
    @SerializedName("BeneficiaryCountryIso")
    private String beneficiaryCountryIso;
    @Expose
    @SerializedName("BeneficiaryBank")
    private String beneficiaryBank;
    @Expose
    @SerializedName("BankCity")
    private String bankCity;
    @Expose
    @SerializedName("BeneficiaryBankCountry")
    private String beneficiaryBankCountry;
    @Expose
    @SerializedName("BeneficiaryBankCountryIso")
    private String beneficiaryBankCountryIso;
    /**
     * Primitive, so an unset builder gives false rather than null.
     */
    @Expose
    @SerializedName("IsUrgent")
    private boolean isUrgent;
    /**
     * Holds the one-letter code produced by Builder.setChargeByWho, or null when the input was not
     * recognized.
     */
    @Expose
    @SerializedName("ChargeByWho")
    private String chargeByWho;
    @Expose
    @SerializedName("RoutingNumber")
    private String routingNumber;


    /**
     * Protected, so only this class, its subclasses and same-package code can call it, normally
     * through Builder.
     */
    protected FTFeeTypeRequest(Builder builder) {
        super(builder);
        sourceAccountIban = builder.sourceAccountIban;
        destShortAccount = builder.destShortAccount;
        destAccountBranch = builder.destAccountBranch;
        beneficiaryAddress = builder.beneficiaryAddress;
        beneficiaryCountry = builder.beneficiaryCountry;
        beneficiaryCountryIso = builder.beneficiaryCountryIso;
        beneficiaryBank = builder.beneficiaryBank;
        bankCity = builder.bankCity;
        beneficiaryBankCountry = builder.beneficiaryBankCountry;
        beneficiaryBankCountryIso = builder.beneficiaryBankCountryIso;
        isUrgent = builder.isUrgent;
        chargeByWho = builder.chargeByWho;
        routingNumber = builder.routingNumber;
    }

    /**
     * Only some fields have getters; the source IBAN, destination short account, branch and bank
     * city are sent but not read back through this class.
     */
    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public String getBeneficiaryCountry() {
        return beneficiaryCountry;
    }

    /**
     * Nothing in this class reads it; FTPaymentRequest checks the bank country ISO, not this one.
     */
    public String getBeneficiaryCountryIso() {
        return beneficiaryCountryIso;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public String getBeneficiaryBankCountry() {
        return beneficiaryBankCountry;
    }

    public String getBeneficiaryBankCountryIso() {
        return beneficiaryBankCountryIso;
    }

    public boolean isUrgent() {
        return isUrgent;
    }

    /**
     * Reads no field and only maps its argument, ignoring case, so getChargeByWho("u") returns
     * "SHA", while getChargeByWho("X") or null returns null. It undoes Builder.setChargeByWho, so
     * a value stored as "O" maps back to "OUR".
     */
    public static String getChargeByWho(String chargeByWho) {
        //U: "SHA"; B :"BEN" ; O: "OUR"
        if (chargeByWho != null) {
            if (chargeByWho.equalsIgnoreCase("U")) {
                return "SHA";
            } else if (chargeByWho.equalsIgnoreCase("B")) {
                return "BEN";
            } else if (chargeByWho.equalsIgnoreCase("O")) {
                return "OUR";
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    /**
     * Setters here return this Builder type, so chain them before any inherited base setter, which
     * returns the base Builder.
     */
    public static class Builder extends BasePaymentFeeRequest.Builder {

        private String sourceAccountIban;
        private String destShortAccount;
        private String destAccountBranch;
        private String beneficiaryAddress;
        private String beneficiaryCountry;
        private String beneficiaryCountryIso;
        private String beneficiaryBank;
        private String bankCity;
        private String beneficiaryBankCountry;
        private String beneficiaryBankCountryIso;
        private boolean isUrgent;
        private String chargeByWho;
        private String routingNumber;


        /**
         * Returns an FTFeeTypeRequest typed as the base type; FTPaymentRequest.Builder overrides
         * this to return its own subtype.
         */
        @Override
        public BasePaymentFeeRequest build() {
            return new FTFeeTypeRequest(this);
        }

        public Builder setSourceAccountIban(String sourceAccountIban) {
            this.sourceAccountIban = sourceAccountIban;
            return this;
        }

        public Builder setDestShortAccount(String destShortAccount) {
            this.destShortAccount = destShortAccount;
            return this;
        }

        public Builder setDestAccountBranch(String destAccountBranch) {
            this.destAccountBranch = destAccountBranch;
            return this;
        }

        public Builder setBeneficiaryAddress(String beneficiaryAddress) {
            this.beneficiaryAddress = beneficiaryAddress;
            return this;
        }

        public Builder setBeneficiaryCountry(String beneficiaryCountry) {
            this.beneficiaryCountry = beneficiaryCountry;
            return this;
        }

        public Builder setBeneficiaryCountryIso(String beneficiaryCountryIso) {
            this.beneficiaryCountryIso = beneficiaryCountryIso;
            return this;
        }

        public Builder setBeneficiaryBank(String beneficiaryBank) {
            this.beneficiaryBank = beneficiaryBank;
            return this;
        }

        public Builder setBankCity(String bankCity) {
            this.bankCity = bankCity;
            return this;
        }

        public Builder setBeneficiaryBankCountry(String beneficiaryBankCountry) {
            this.beneficiaryBankCountry = beneficiaryBankCountry;
            return this;
        }

        public Builder setBeneficiaryBankCountryIso(String beneficiaryBankCountryIso) {
            this.beneficiaryBankCountryIso = beneficiaryBankCountryIso;
            return this;
        }

        public Builder setUrgent(boolean urgent) {
            isUrgent = urgent;
            return this;
        }

        /**
         * Matching ignores case, so "sha", "Sha" and "SHA" all store "U". An unknown code such as
         * "XYZ", or null, clears the field to null instead of keeping an earlier value. Returns
         * this Builder so the chain can continue with FT setters.
         */
        public Builder setChargeByWho(String chargeByWho) {
            //U: "SHA"; B :"BEN" ; O: "OUR"
            if (chargeByWho != null) {
                if (chargeByWho.equalsIgnoreCase("SHA")) {
                    this.chargeByWho = "U";
                } else if (chargeByWho.equalsIgnoreCase("BEN")) {
                    this.chargeByWho = "B";
                } else if (chargeByWho.equalsIgnoreCase("OUR")) {
                    this.chargeByWho = "O";
                } else {
                    this.chargeByWho = null;
                }
            } else {
                this.chargeByWho = null;
            }
            return this;
        }

        public Builder setRoutingNumber(String routingNumber) {
            this.routingNumber = routingNumber;
            return this;
        }
    }

}
