/*
 * Models the reply to a create-account call as a four-level tree: Result holds codes, a check
 * string and a responseMessage, that message holds a string item and a list of institutions, and
 * each institution holds its identifiers, messages and a list of tax types. Gson walks the JSON
 * along the same path, building each level from the static nested classes by their @SerializedName
 * keys. A level whose key is missing comes back null, so readers must null-check Result, then
 * responsemessage, then each list before iterating.
 */
package com.obledor.com.bt.network.objects.responses.ghiseul;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GhiseulCreateAccountResponse extends ResponseObject {

    /**
     * Shares its name with the nested Result type; this compiles because Java keeps type and field
     * names apart.
     */
    @Expose
    @SerializedName("Result")
    private Result Result;

    /**
     * No result argument, so it starts null until set.
     */
    public GhiseulCreateAccountResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String apiVersion, String responseDateTime, ProgressObj progress, Boolean requiresTwoFa, String code) {
        super(errorObj, apiMessages, metaInfo, apiVersion, responseDateTime, progress, requiresTwoFa, code);
    }

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    /**
     * Keys at this level are camel case starting lower case, unlike the capitalised "Result" key
     * one level up.
     */
    public static class Result {
        @Expose
        @SerializedName("responseMessage")
        private Responsemessage responsemessage;
        @Expose
        @SerializedName("check")
        private String check;
        @Expose
        @SerializedName("errorMessage")
        private String errormessage;
        /**
         * errorcode and responsecode are ints, so a reply without these keys looks the same as one
         * carrying 0 in both.
         */
        @Expose
        @SerializedName("errorCode")
        private int errorcode;
        @Expose
        @SerializedName("responseCode")
        private int responsecode;

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public int getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(int errorcode) {
            this.errorcode = errorcode;
        }

        public int getResponsecode() {
            return responsecode;
        }

        public void setResponsecode(int responsecode) {
            this.responsecode = responsecode;
        }

        public Responsemessage getResponsemessage() {
            return responsemessage;
        }

        public void setResponsemessage(Responsemessage responsemessage) {
            this.responsemessage = responsemessage;
        }
    }

    /**
     * Static like its siblings, so Gson can build it without an outer response object.
     */
    public static class Responsemessage {

        @Expose
        @SerializedName("m_Item1")
        private String mItem1;
        /**
         * Null when the key is missing and empty when the JSON array is empty; loops must handle
         * both.
         */
        @Expose
        @SerializedName("m_Item2")
        private List<MItem2> mItem2;

        /**
         * Accessors put a capital M before Item while the keys are m_Item1 and m_Item2; the
         * annotations decide the mapping.
         */
        public List<MItem2> getMItem2() {
            return mItem2;
        }

        public void setMItem2(List<MItem2> mItem2) {
            this.mItem2 = mItem2;
        }

        public String getMItem1() {
            return mItem1;
        }

        public void setMItem1(String mItem1) {
            this.mItem1 = mItem1;
        }
    }

    public static class MItem2 {

        /**
         * Institution identifiers are kept as strings, so leading zeros and letters survive
         * exactly as sent.
         */
        @Expose
        @SerializedName("institutionIban")
        private String institutionIban;
        @Expose
        @SerializedName("institutionCui")
        private String institutionCui;
        @Expose
        @SerializedName("ghiseulMessage")
        private String ghiseulMessage;
        @Expose
        @SerializedName("institutionName")
        private String institutionName;
        @Expose
        @SerializedName("institutionMessage")
        private String institutionMessage;
        /**
         * An int, so a missing code reads 0, and a non-whole JSON number such as 3.5 makes the
         * whole parse fail.
         */
        @Expose
        @SerializedName("institutionCode")
        private int institutionCode;
        /**
         * The list keeps the server's order; nothing here sorts it by TaxType priority, so any
         * ranking is up to the caller.
         */
        @Expose
        @SerializedName("taxTypes")
        private List<TaxType> taxTypes;

        public List<TaxType> getTaxtypes() {
            return taxTypes;
        }

        public void setTaxtypes(List<TaxType> taxTypes) {
            this.taxTypes = taxTypes;
        }

        public String getGhiseulmessage() {
            return ghiseulMessage;
        }

        public void setGhiseulmessage(String ghiseulMessage) {
            this.ghiseulMessage = ghiseulMessage;
        }

        public String getInstitutioncui() {
            return institutionCui;
        }

        public void setInstitutioncui(String institutionCui) {
            this.institutionCui = institutionCui;
        }

        public String getInstitutioniban() {
            return institutionIban;
        }

        public void setInstitutioniban(String institutionIban) {
            this.institutionIban = institutionIban;
        }

        public String getInstitutionmessage() {
            return institutionMessage;
        }

        public void setInstitutionmessage(String institutionMessage) {
            this.institutionMessage = institutionMessage;
        }

        public String getInstitutionname() {
            return institutionName;
        }

        public void setInstitutionname(String institutionName) {
            this.institutionName = institutionName;
        }

        public int getInstitutioncode() {
            return institutionCode;
        }

        public void setInstitutioncode(int institutionCode) {
            this.institutionCode = institutionCode;
        }

    }


    /**
     * One entry of an institution's taxTypes list, read by the same key-to-field mapping.
     */
    public static class TaxType {

        @Expose
        @SerializedName("taxName")
        private String taxName;
        @Expose
        @SerializedName("priority")
        private int priority;
        @Expose
        @SerializedName("taxCustomNumber")
        private String taxCustomNumber;
        /**
         * An int, so a JSON value like 12.5 makes Gson throw during parsing instead of rounding,
         * and an absent amount reads 0.
         */
        @Expose
        @SerializedName("amount")
        private int amount;
        @Expose
        @SerializedName("taxIban")
        private String taxIban;
        /**
         * Kept as a string, so a code sent as text is stored exactly, with no conversion to a
         * number.
         */
        @Expose
        @SerializedName("code")
        private String code;

        public String getTaxcustomnumber() {
            return taxCustomNumber;
        }

        public void setTaxcustomnumber(String taxCustomNumber) {
            this.taxCustomNumber = taxCustomNumber;
        }

        public String getTaxiban() {
            return taxIban;
        }

        public void setTaxiban(String taxIban) {
            this.taxIban = taxIban;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getTaxname() {
            return taxName;
        }

        public void setTaxname(String taxName) {
            this.taxName = taxName;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
