/*
 * Collects the customer's household, housing, employment and income details for the online loan
 * request, sent as JSON by Gson under each field's @SerializedName key. MarriedData and Rent are
 * nested objects that Gson writes as JSON sub-objects inside this one. Every flag and count is a
 * boxed Boolean or Integer, so an unanswered question can stay null and be left out of the JSON
 * instead of being sent as false or 0. A caller can pass all sixteen values to the full
 * constructor, or start from the empty one and fill fields through the setters.
 */
package com.obledor.com.bt.network.objects.request.loans;

import com.obledor.com.bt.network.objects.responses.requestloan.MarriedData;
import com.obledor.com.bt.network.objects.responses.requestloan.Rent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class RequestLoanOnlineCreditCustomerRequest implements Serializable {

    @Expose
    @SerializedName("MaritalStatus")
    private String maritalStatus;
    /**
     * Because the class is Serializable, Java serialization of a request also writes marriedData
     * and rent. MarriedData and Rent must therefore be serializable themselves, or writeObject
     * throws NotSerializableException.
     */
    @Expose
    @SerializedName("MarriedData")
    private MarriedData marriedData;
    @Expose
    @SerializedName("Rent")
    private Rent rent;
    @Expose
    @SerializedName("CurrentlyLivingOption")
    private String currentlyLivingOption;
    /**
     * The employment date is plain text and is passed through as given, with no parsing or format
     * check here.
     */
    @Expose
    @SerializedName("CurrentEmploymentDate")
    private String currentEmploymentDate;
    /**
     * Boxed so that null means not answered: Gson omits a null value, whereas it sends false.
     */
    @Expose
    @SerializedName("WorkCompanyFromFamilyMember")
    private Boolean workCompanyFromFamilyMember;
    @Expose
    @SerializedName("CompanyAdministrator")
    private Boolean companyAdministrator;
    /**
     * The three money amounts are BigDecimal, so their decimal digits are kept exactly; a salary
     * of 4250.75 is written as 4250.75.
     */
    @Expose
    @SerializedName("MonthlySalary")
    private BigDecimal monthlySalary;
    @Expose
    @SerializedName("ChildSupportAllowance")
    private BigDecimal childSupportAllowance;
    @Expose
    @SerializedName("MonthlyFiscalObligations")
    private BigDecimal monthlyFiscalObligations;
    /**
     * Integer rather than int, so an unset pay day stays null instead of becoming 0; no day range
     * is checked here.
     */
    @Expose
    @SerializedName("PayDay")
    private Integer payDay;
    @Expose
    @SerializedName("IWorkAsA")
    private String iWorkAsA;
    @Expose
    @SerializedName("InAPositionOf")
    private String inAPositionOf;
    @Expose
    @SerializedName("LastEducationalLevelGraduated")
    private String lastEducationalLevelGraduated;
    @Expose
    @SerializedName("InfoOnJob")
    private String infoOnJob;
    /**
     * Null when not given, and otherwise accepted as passed, with no range check.
     */
    @Expose
    @SerializedName("ExtraFamilyMembers")
    private Integer extraFamilyMembers;

    /**
     * Arguments are assigned in the order the fields are declared, so callers must keep that
     * order. Adjacent parameters of one type, such as the three BigDecimal amounts or the two
     * Booleans, can be swapped without a compile error.
     */
    public RequestLoanOnlineCreditCustomerRequest(String maritalStatus, MarriedData marriedData, Rent rent,
                                                  String currentlyLivingOption, String currentEmploymentDate,
                                                  Boolean workCompanyFromFamilyMember, Boolean companyAdministrator,
                                                  BigDecimal monthlySalary, BigDecimal childSupportAllowance,
                                                  BigDecimal monthlyFiscalObligations, Integer payDay,
                                                  String iWorkAsA, String inAPositionOf, String lastEducationalLevelGraduated,
                                                  String infoOnJob, Integer extraFamilyMembers) {
        this.maritalStatus = maritalStatus;
        this.marriedData = marriedData;
        this.rent = rent;
        this.currentlyLivingOption = currentlyLivingOption;
        this.currentEmploymentDate = currentEmploymentDate;
        this.workCompanyFromFamilyMember = workCompanyFromFamilyMember;
        this.companyAdministrator = companyAdministrator;
        this.monthlySalary = monthlySalary;
        this.childSupportAllowance = childSupportAllowance;
        this.monthlyFiscalObligations = monthlyFiscalObligations;
        this.payDay = payDay;
        this.iWorkAsA = iWorkAsA;
        this.inAPositionOf = inAPositionOf;
        this.lastEducationalLevelGraduated = lastEducationalLevelGraduated;
        this.infoOnJob = infoOnJob;
        this.extraFamilyMembers = extraFamilyMembers;
    }

    /**
     * Leaves every field null so the object can be filled step by step through the setters;
     * anything still unset is skipped in the JSON.
     */
    public RequestLoanOnlineCreditCustomerRequest() {

    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /**
     * Returns the held MarriedData instance itself, so changes made through it show up in the next
     * serialization.
     */
    public MarriedData getMarriedData() {
        return marriedData;
    }

    public void setMarriedData(MarriedData marriedData) {
        this.marriedData = marriedData;
    }

    public Rent getRent() {
        return rent;
    }

    public void setRent(Rent rent) {
        this.rent = rent;
    }

    public String getCurrentlyLivingOption() {
        return currentlyLivingOption;
    }

    public void setCurrentlyLivingOption(String currentlyLivingOption) {
        this.currentlyLivingOption = currentlyLivingOption;
    }

    public String getCurrentEmploymentDate() {
        return currentEmploymentDate;
    }

    public void setCurrentEmploymentDate(String currentEmploymentDate) {
        this.currentEmploymentDate = currentEmploymentDate;
    }

    public Boolean getWorkCompanyFromFamilyMember() {
        return workCompanyFromFamilyMember;
    }

    public void setWorkCompanyFromFamilyMember(Boolean workCompanyFromFamilyMember) {
        this.workCompanyFromFamilyMember = workCompanyFromFamilyMember;
    }

    public Boolean getCompanyAdministrator() {
        return companyAdministrator;
    }

    public void setCompanyAdministrator(Boolean companyAdministrator) {
        this.companyAdministrator = companyAdministrator;
    }

    public BigDecimal getMonthlySalary() {
        return monthlySalary;
    }

    public void setMonthlySalary(BigDecimal monthlySalary) {
        this.monthlySalary = monthlySalary;
    }

    public BigDecimal getChildSupportAllowance() {
        return childSupportAllowance;
    }

    public void setChildSupportAllowance(BigDecimal childSupportAllowance) {
        this.childSupportAllowance = childSupportAllowance;
    }

    public BigDecimal getMonthlyFiscalObligations() {
        return monthlyFiscalObligations;
    }

    public void setMonthlyFiscalObligations(BigDecimal monthlyFiscalObligations) {
        this.monthlyFiscalObligations = monthlyFiscalObligations;
    }

    public Integer getPayDay() {
        return payDay;
    }

    public void setPayDay(Integer payDay) {
        this.payDay = payDay;
    }

    public String getIWorkAsA() {
        return iWorkAsA;
    }

    public void setIWorkAsA(String iWorkAsA) {
        this.iWorkAsA = iWorkAsA;
    }

    public String getInAPositionOf() {
        return inAPositionOf;
    }

    public void setInAPositionOf(String inAPositionOf) {
        this.inAPositionOf = inAPositionOf;
    }

    public String getLastEducationalLevelGraduated() {
        return lastEducationalLevelGraduated;
    }

    public void setLastEducationalLevelGraduated(String lastEducationalLevelGraduated) {
        this.lastEducationalLevelGraduated = lastEducationalLevelGraduated;
    }

    public Integer getExtraFamilyMembers() {
        return extraFamilyMembers;
    }

    public void setExtraFamilyMembers(Integer extraFamilyMembers) {
        this.extraFamilyMembers = extraFamilyMembers;
    }

    /**
     * Reads and writes the same iWorkAsA field as getIWorkAsA and setIWorkAsA, so either pair
     * gives the same value.
     */
    public String getiWorkAsA() {
        return iWorkAsA;
    }

    public void setiWorkAsA(String iWorkAsA) {
        this.iWorkAsA = iWorkAsA;
    }

    public String getInfoOnJob() {
        return infoOnJob;
    }

    public void setInfoOnJob(String infoOnJob) {
        this.infoOnJob = infoOnJob;
    }
}
