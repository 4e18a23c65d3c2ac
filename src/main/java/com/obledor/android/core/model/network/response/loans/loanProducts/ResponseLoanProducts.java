/*
 * Maps the loan products answer. The outer object passes the envelope fields to ResponseObject and
 * keeps the "Result" member, whose nested class holds the LoanProduct list read from
 * "LoanProductList" beside the inherited extended properties.
 */
package com.obledor.android.core.model.network.response.loans.loanProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Loan products of a loan type and currency.
 */
public class ResponseLoanProducts extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -6419354719741876001L;

    /**
     * Null if "Result" is missing from the JSON, so test it before reaching the product list.
     */
    @SerializedName("Result")
    private ResponseLoanProductsResult result;

    public ResponseLoanProducts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLoanProductsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLoanProductsResult getResult() {
        return result;
    }

    public void setResult(ResponseLoanProductsResult result) {
        this.result = result;
    }

    /**
     * Prints the result alone.
     */
    @Override
    public String toString() {
        return "ResponseLoanProducts{" +
                "result=" + result +
                '}';
    }

    public static class ResponseLoanProductsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -4966291928950692028L;

        /**
         * The JSON key is "LoanProductList", so the field can be renamed as long as the annotation
         * keeps that key. Serializing this result also needs LoanProduct to be Serializable.
         */
        @SerializedName("LoanProductList")
        private List<LoanProduct> loanProductList;

        /**
         * Extended properties go to the superclass; the list is stored by reference.
         */
        public ResponseLoanProductsResult(List<ExtendedPropertie> extendedProperties, List<LoanProduct> loanProductList) {
            super(extendedProperties);
            this.loanProductList = loanProductList;
        }

        /**
         * Returns the stored list itself, or null when the key was absent.
         */
        public List<LoanProduct> getLoanProductList() {
            return loanProductList;
        }

        public void setLoanProductList(List<LoanProduct> loanProductList) {
            this.loanProductList = loanProductList;
        }

        /**
         * Prints the products only, not the extended properties.
         */
        @Override
        public String toString() {
            return "ResponseLoanProductsResult{" +
                    "loanProductList=" + loanProductList +
                    '}';
        }
    }
}
