/*
 * SEPA fee request that adds a product category and code, plus the beneficiary country and
 * address, to the base payment fields. Builder collects the values, build() calls the protected
 * constructor, and the base constructor copies the shared fields first. SEPAPaymentRequest and
 * InstantFeesRequest extend both the class and its builder.
 */
package com.obledor.com.bt.network.objects.request.paymentFees;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SEPAFeeTypeRequest extends BasePaymentFeeRequest {
    @Expose
    @SerializedName("ProductCategory")
    private String productCategory;
    @Expose
    @SerializedName("ProductCode")
    private String productCode;
    private String beneficiaryCountryName;
    /**
     * Only the ISO code of the beneficiary country is marked for the request; the name above and
     * this code are set separately and are not checked against each other.
     */
    @Expose
    @SerializedName("BeneficiaryCountryIso")
    private String beneficiaryCountryIso;
    @Expose
    @SerializedName("BeneficiaryAddress")
    private String beneficiaryAddress;

    protected SEPAFeeTypeRequest(Builder builder) {
        super(builder);
        productCategory = builder.productCategory;
        productCode = builder.productCode;
        beneficiaryCountryName = builder.beneficiaryCountryName;
        beneficiaryCountryIso = builder.beneficiaryCountryIso;
        beneficiaryAddress = builder.beneficiaryAddress;
    }

    public String getBeneficiaryCountryName() {
        return beneficiaryCountryName;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    /**
     * Setters return this Builder, so put them before inherited base setters in a chain.
     */
    public static class Builder extends BasePaymentFeeRequest.Builder {

        private String productCategory;
        private String productCode;
        private String beneficiaryCountryName;
        private String beneficiaryCountryIso;
        private String beneficiaryAddress;

        @Override
        public BasePaymentFeeRequest build() {
            return new SEPAFeeTypeRequest(this);
        }

        public Builder setProductCategory(String productCategory) {
            this.productCategory = productCategory;
            return this;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder setBeneficiaryCountryName(String beneficiaryCountryName) {
            this.beneficiaryCountryName = beneficiaryCountryName;
            return this;
        }

        public Builder setBeneficiaryCountryIso(String beneficiaryCountryIso) {
            this.beneficiaryCountryIso = beneficiaryCountryIso;
            return this;
        }

        public Builder setBeneficiaryAddress(String beneficiaryAddress) {
            this.beneficiaryAddress = beneficiaryAddress;
            return this;
        }
    }

}
