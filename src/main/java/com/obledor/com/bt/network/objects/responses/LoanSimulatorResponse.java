/*
 * Models the JSON reply of a loan simulation, adding to ResponseObject a Result that Gson fills
 * from the "Result" key. Result carries the simulated figures as Double (monthly payment, total
 * amount, analysis commission, RNPMRate, DAE), the interest rate as a string, an InsurancePremium
 * with a percentage and a value, a list of LabelsSimulate name/value pairs, generic items,
 * transaction fields, and a file with its name. None of these classes computes or checks the
 * figures; they only hold what the server sent. Unlike the payment-plan reply, none of them
 * implements Serializable.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanSimulatorResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * Takes no result argument, so result stays null until setResult is called or deserialization
     * fills it.
     */
    public LoanSimulatorResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String status, String statusMessage, ProgressObj progress, Boolean completed, String transactionId) {
        super(error, apiMessages, metaInfoObj, status, statusMessage, progress, completed, transactionId);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Declared without static, so every instance is tied to an enclosing LoanSimulatorResponse,
     * and code can only create one as outer.new LabelsSimulate(). The static nested Result and
     * InsurancePremium have no such tie.
     */
    public class LabelsSimulate {

        /**
         * Both name and value are strings, so a numeric label arrives as text and is not parsed
         * here.
         */
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Value")
        @Expose
        private String value;

        /**
         *
         * @return
         * The name
         */
        public String getName() {
            return name;
        }

        /**
         *
         * @param name
         * The Name
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         *
         * @return
         * The value
         */
        public String getValue() {
            return value;
        }

        /**
         *
         * @param value
         * The Value
         */
        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * The figures are Double wrappers: they are null when a key is absent, and as binary floating
     * point they can pick up small errors in sums. For example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public static class Result {

        @SerializedName("MonthlyPayment")
        @Expose
        private Double monthlyPayment;
        @SerializedName("AnalysisComission")
        @Expose
        private Double analysisComission;
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("TotalAmount")
        @Expose
        private Double totalAmount;
        @SerializedName("Requeued")
        @Expose
        private Boolean requeued;
        @SerializedName("TransactionDate")
        @Expose
        private String transactionDate;
        /**
         * The key "RNPMRate" maps to the field rNPMRate, whose accessors are spelled getRNPMRate
         * and setRNPMRate.
         */
        @SerializedName("RNPMRate")
        @Expose
        private Double rNPMRate;
        @SerializedName("LabelsSimulate")
        @Expose
        private List<LabelsSimulate> labelsSimulate;
        /**
         * InterestRate is a string while the other rates are Double, so it has to be parsed before
         * any arithmetic.
         */
        @SerializedName("InterestRate")
        @Expose
        private String interestRate;
        /**
         * The key "DAE" maps to the lower-case field dae.
         */
        @SerializedName("DAE")
        @Expose
        private Double dae;
        @SerializedName("Completed")
        @Expose
        private Boolean completed;
        /**
         * A nested object that is null when its key is absent, so a chain such as
         * getInsurancePremium().getInsurancePremiumValue() needs a null check on the first call.
         */
        @SerializedName("InsurancePremium")
        @Expose
        private InsurancePremium insurancePremium;
        @SerializedName("UmbracoContent")
        @Expose
        private String umbracoContent;
        @SerializedName("Success")
        @Expose
        private Boolean success;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * As with the other wrappers, a missing "Items" key leaves this list null rather than
         * empty.
         */
        @SerializedName("Items")
        @Expose
        private List<GenericItem> items = null;
        /**
         * File and FileName have getters only, so they are filled solely from JSON. The file
         * content is held as one string and is not decoded here.
         */
        @SerializedName("File")
        @Expose
        private String file;
        @SerializedName("FileName")
        @Expose
        private String fileName;

        public Double getDae() {
            return dae;
        }

        public void setDae(Double dae) {
            this.dae = dae;
        }

        public Double getMonthlyPayment() {
            return monthlyPayment;
        }

        public void setMonthlyPayment(Double monthlyPayment) {
            this.monthlyPayment = monthlyPayment;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }

        /**
         *
         * @return
         * The analysisComission
         */
        public Double getAnalysisComission() {
            return analysisComission;
        }

        /**
         *
         * @param analysisComission
         * The AnalysisComission
         */
        public void setAnalysisComission(Double analysisComission) {
            this.analysisComission = analysisComission;
        }

        /**
         *
         * @return
         * The insurancePremium
         */
        public InsurancePremium getInsurancePremium() {
            return insurancePremium;
        }

        /**
         *
         * @param insurancePremium
         * The InsurancePremium
         */
        public void setInsurancePremium(InsurancePremium insurancePremium) {
            this.insurancePremium = insurancePremium;
        }

        /**
         *
         * @return
         * The rNPMRate
         */
        public Double getRNPMRate() {
            return rNPMRate;
        }

        /**
         *
         * @param rNPMRate
         * The RNPMRate
         */
        public void setRNPMRate(Double rNPMRate) {
            this.rNPMRate = rNPMRate;
        }

        /**
         *
         * @return
         * The labelsSimulate
         */
        public List<LabelsSimulate> getLabelsSimulate() {
            return labelsSimulate;
        }

        /**
         *
         * @param labelsSimulate
         * The LabelsSimulate
         */
        public void setLabelsSimulate(List<LabelsSimulate> labelsSimulate) {
            this.labelsSimulate = labelsSimulate;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public Boolean getRequeued() {
            return requeued;
        }

        public void setRequeued(Boolean requeued) {
            this.requeued = requeued;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public Boolean getCompleted() {
            return completed;
        }

        public void setCompleted(Boolean completed) {
            this.completed = completed;
        }

        public String getUmbracoContent() {
            return umbracoContent;
        }

        public void setUmbracoContent(String umbracoContent) {
            this.umbracoContent = umbracoContent;
        }


        /**
         * Returns the Boolean itself, so it can be null, and unboxing it without a check throws
         * NullPointerException.
         */
        public Boolean getSuccess() {
            return success;
        }


        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        public String getFile() {
            return file;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /**
     * Percentage and value are both read from the server. Nothing here derives one from the other,
     * for example the value is not computed as the percentage of an amount.
     */
    public static class InsurancePremium {

        @SerializedName("InsurancePremiumPercentage")
        @Expose
        private Double insurancePremiumPercentage;
        @SerializedName("InsurancePremiumValue")
        @Expose
        private Double insurancePremiumValue;

        /**
         *
         * @return
         * The insurancePremiumPercentage
         */
        public Double getInsurancePremiumPercentage() {
            return insurancePremiumPercentage;
        }

        /**
         *
         * @param insurancePremiumPercentage
         * The InsurancePremiumPercentage
         */
        public void setInsurancePremiumPercentage(Double insurancePremiumPercentage) {
            this.insurancePremiumPercentage = insurancePremiumPercentage;
        }

        /**
         *
         * @return
         * The insurancePremiumValue
         */
        public Double getInsurancePremiumValue() {
            return insurancePremiumValue;
        }

        /**
         *
         * @param insurancePremiumValue
         * The InsurancePremiumValue
         */
        public void setInsurancePremiumValue(Double insurancePremiumValue) {
            this.insurancePremiumValue = insurancePremiumValue;
        }

    }

}
