/*
 * Holds the loan-request payload that Gson writes to or reads from JSON, with each field tied to a
 * fixed JSON key by @SerializedName. The top-level Request groups seven sections. Five of their
 * shapes are declared here as static nested classes: customer data, data confirmation with
 * consents, declarations, insurance answers and the loan configuration. Every property is a plain
 * getter and setter pair over a private field, so sections can be filled in any order, and nothing
 * is checked or derived. Serializable lets the same object graph also go through Java
 * serialization.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or renaming a field therefore makes earlier serialized instances unreadable, while the
 * JSON keys stay fixed by the annotations.
 */
public class Request implements Serializable {

	@SerializedName("DataConfirmation")
	@Expose
	private ConfirmationRequest dataConfirmation;
	@SerializedName("Confirmation")
	@Expose
	private Confirmation confirmation;
	@SerializedName("Configuration")
	@Expose
	private ConfigurationRequest configuration;
	/**
	 * The setter's parameter is named insuranceData, but it fills this field, and the JSON key is
	 * always "Insurance".
	 */
	@SerializedName("Insurance")
	@Expose
	private InsuranceDataRequest insurance;
	/**
	 * The key is "CustomerData" while the field and accessors carry a Request suffix. Gson binds
	 * by the annotation on the field, not by field or method names, so renaming Java members does
	 * not change the JSON.
	 */
	@SerializedName("CustomerData")
	@Expose
	private CustomerDataRequest customerDataRequest;
	@SerializedName("Declarations")
	@Expose
	private Declarations declarations;
	/**
	 * A null signature is left out of written JSON under Gson's default of not serializing nulls;
	 * the annotation order here has no effect.
	 */
	@Expose
	@SerializedName("Signature")
	private Signature signature;

	/**
	 * @return The dataConfirmation
	 */
	public ConfirmationRequest getDataConfirmation() {
		// Returns the stored nested object itself, not a copy, so changes made through it show up
		// in this request.
		return dataConfirmation;
	}

	/**
	 * @param dataConfirmation
	 * 		The DataConfirmation
	 */
	public void setDataConfirmation(ConfirmationRequest dataConfirmation) {
		// Replaces the whole section; passing null clears it, and with Gson's default settings the
		// DataConfirmation key is then omitted from the output.
		this.dataConfirmation = dataConfirmation;
	}

	public Confirmation getConfirmation() {
		return confirmation;
	}

	public void setConfirmation(Confirmation confirmation) {
		this.confirmation = confirmation;
	}

	/**
	 * @return The configuration
	 */
	public ConfigurationRequest getConfiguration() {
		return configuration;
	}

	/**
	 * @param configuration
	 * 		The Configuration
	 */
	public void setConfiguration(ConfigurationRequest configuration) {
		this.configuration = configuration;
	}

	/**
	 * @return The insurance
	 */
	public InsuranceDataRequest getInsurance() {
		return insurance;
	}

	/**
	 * @param insuranceData
	 * 		The Insurance
	 */
	public void setInsurance(InsuranceDataRequest insuranceData) {
		this.insurance = insuranceData;
	}

	public CustomerDataRequest getCustomerDataRequest() {
		return customerDataRequest;
	}

	public void setCustomerDataRequest(CustomerDataRequest customerDataRequest) {
		this.customerDataRequest = customerDataRequest;
	}

	public Declarations getDeclarations() {
		return declarations;
	}

	public void setDeclarations(Declarations declarations) {
		this.declarations = declarations;
	}

	public Signature getSignature() {
		return signature;
	}

	public void setSignature(Signature signature) {
		this.signature = signature;
	}


    /**
     * Customer profile section sent under "CustomerData". Boxed types (Boolean, Integer,
     * BigDecimal) keep "not answered" distinct from a value: a key absent in the JSON leaves the
     * field null, and a null field is not written unless serializeNulls is enabled.
     */
    public static class CustomerDataRequest implements Serializable {

        @Expose
        @SerializedName("MaritalStatus")
        private String maritalStatus;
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
         * Kept as a String with no date parsing or format check, so whatever text the caller sets
         * is sent unchanged.
         */
        @Expose
        @SerializedName("CurrentEmploymentDate")
        private String currentEmploymentDate;
        /**
         * WorkCompanyFromFamilyMember and CompanyAdministrator are independent answers; nothing
         * here makes one depend on the other.
         */
        @Expose
        @SerializedName("WorkCompanyFromFamilyMember")
        private Boolean workCompanyFromFamilyMember;
        @SerializedName("CompanyAdministrator")
        @Expose
        private Boolean companyAdministrator;
        /**
         * Money amounts use BigDecimal, so a JSON number such as 2500.75 is read exactly, without
         * binary floating-point rounding, and keeps its scale.
         */
        @SerializedName("MonthlySalary")
        @Expose
        private BigDecimal monthlySalary;
        @SerializedName("ChildSupportAllowance")
        @Expose
        private BigDecimal childSupportAllowance;
        @SerializedName("MonthlyFiscalObligations")
        @Expose
        private BigDecimal monthlyFiscalObligations;
        /**
         * PayDay has no range check here. A fractional JSON value such as 15.5 makes Gson fail
         * with a JsonSyntaxException instead of rounding.
         */
        @SerializedName("PayDay")
        @Expose
        private Integer payDay;
        /**
         * The field iWorkAsA maps to the key "IWorkAsA", and its accessors are getIWorkAsA and
         * setIWorkAsA. Because Gson works on fields, accessor naming does not affect the JSON.
         */
        @SerializedName("IWorkAsA")
        @Expose
        private String iWorkAsA;
        @SerializedName("InAPositionOf")
        @Expose
        private String inAPositionOf;
        @SerializedName("LastEducationalLevelGraduated")
        @Expose
        private String lastEducationalLevelGraduated;
        @SerializedName("InfoOnJob")
        @Expose
        private String infoOnJob;
        /**
         * No lower bound is enforced on this count. Zero and null differ on output: zero is
         * written as 0, while null is left out.
         */
        @SerializedName("ExtraFamilyMembers")
        @Expose
        private Integer extraFamilyMembers;

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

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

        /**
         * @return The workCompanyFromFamilyMember
         */
        public Boolean getWorkCompanyFromFamilyMember() {
            return workCompanyFromFamilyMember;
        }

        /**
         * @param workCompanyFromFamilyMember The WorkCompanyFromFamilyMember
         */
        public void setWorkCompanyFromFamilyMember(Boolean workCompanyFromFamilyMember) {
            this.workCompanyFromFamilyMember = workCompanyFromFamilyMember;
        }

        /**
         * @return The companyAdministrator
         */
        public Boolean getCompanyAdministrator() {
            return companyAdministrator;
        }

        /**
         * @param companyAdministrator The CompanyAdministrator
         */
        public void setCompanyAdministrator(Boolean companyAdministrator) {
            this.companyAdministrator = companyAdministrator;
        }

        /**
         * @return The monthlySalary
         */
        public BigDecimal getMonthlySalary() {
            return monthlySalary;
        }

        /**
         * @param monthlySalary The MonthlySalary
         */
        public void setMonthlySalary(BigDecimal monthlySalary) {
            this.monthlySalary = monthlySalary;
        }

        /**
         * @return The childSupportAllowance
         */
        public BigDecimal getChildSupportAllowance() {
            return childSupportAllowance;
        }

        /**
         * @param childSupportAllowance The ChildSupportAllowance
         */
        public void setChildSupportAllowance(BigDecimal childSupportAllowance) {
            this.childSupportAllowance = childSupportAllowance;
        }

        /**
         * @return The monthlyFiscalObligations
         */
        public BigDecimal getMonthlyFiscalObligations() {
            return monthlyFiscalObligations;
        }

        /**
         * @param monthlyFiscalObligations The MonthlyFiscalObligations
         */
        public void setMonthlyFiscalObligations(BigDecimal monthlyFiscalObligations) {
            this.monthlyFiscalObligations = monthlyFiscalObligations;
        }

        /**
         * @return The payDay
         */
        public Integer getPayDay() {
            return payDay;
        }

        /**
         * @param payDay The PayDay
         */
        public void setPayDay(Integer payDay) {
            this.payDay = payDay;
        }

        /**
         * @return The iWorkAsA
         */
        public String getIWorkAsA() {
            return iWorkAsA;
        }

        /**
         * @param iWorkAsA The IWorkAsA
         */
        public void setIWorkAsA(String iWorkAsA) {
            this.iWorkAsA = iWorkAsA;
        }

        /**
         * @return The inAPositionOf
         */
        public String getInAPositionOf() {
            return inAPositionOf;
        }

        /**
         * @param inAPositionOf The InAPositionOf
         */
        public void setInAPositionOf(String inAPositionOf) {
            this.inAPositionOf = inAPositionOf;
        }

        /**
         * @return The lastEducationalLevelGraduated
         */
        public String getLastEducationalLevelGraduated() {
            return lastEducationalLevelGraduated;
        }

        /**
         * @param lastEducationalLevelGraduated The LastEducationalLevelGraduated
         */
        public void setLastEducationalLevelGraduated(String lastEducationalLevelGraduated) {
            this.lastEducationalLevelGraduated = lastEducationalLevelGraduated;
        }

        /**
         * @return The infoOnJob
         */
        public String getInfoOnJob() {
            return infoOnJob;
        }

        /**
         * @param infoOnJob The InfoOnJob
         */
        public void setInfoOnJob(String infoOnJob) {
            this.infoOnJob = infoOnJob;
        }

        /**
         * @return The extraFamilyMembers
         */
        public Integer getExtraFamilyMembers() {
            return extraFamilyMembers;
        }

        /**
         * @param extraFamilyMembers The ExtraFamilyMembers
         */
        public void setExtraFamilyMembers(Integer extraFamilyMembers) {
            this.extraFamilyMembers = extraFamilyMembers;
        }
    }

    /**
     * Consent and e-mail section sent under "DataConfirmation". The three flags are Boolean, so an
     * unset consent stays null rather than false. Code reading them must handle null before
     * unboxing, or a NullPointerException follows.
     */
    public static class ConfirmationRequest implements Serializable {

		@SerializedName("ConfirmEMail")
		@Expose
		private Boolean confirmEMail;
		/**
		 * No format check on the address happens here; the getter and setter further down read and
		 * write this same "EMail" key.
		 */
		@SerializedName("EMail")
		@Expose
		private String eMail;
		@SerializedName("EmploymentConsent")
		@Expose
		private Boolean employmentConsent;
		@SerializedName("PersonalDataConsent")
		@Expose
		private Boolean personalDataConsent;

		/**
		 * @return The confirmEMail
		 */
		public Boolean getConfirmEMail() {
			return confirmEMail;
		}

		/**
		 * @param confirmEMail
		 * 		The ConfirmEMail
		 */
		public void setConfirmEMail(Boolean confirmEMail) {
			this.confirmEMail = confirmEMail;
		}

		/**
		 * @return The employmentConsent
		 */
		public Boolean getEmploymentConsent() {
			return employmentConsent;
		}

		/**
		 * @param employmentConsent
		 * 		The EmploymentConsent
		 */
		public void setEmploymentConsent(Boolean employmentConsent) {
			this.employmentConsent = employmentConsent;
		}

		/**
		 * @return The personalDataConsent
		 */
		public Boolean getPersonalDataConsent() {
			return personalDataConsent;
		}

		/**
		 * @param personalDataConsent
		 * 		The PersonalDataConsent
		 */
		public void setPersonalDataConsent(Boolean personalDataConsent) {
			this.personalDataConsent = personalDataConsent;
		}

		public String getEMail() {
			return eMail;
		}

		public void setEMail(String eMail) {
			this.eMail = eMail;
		}

	}

    /**
     * Single-flag section sent under "Declarations". A confirm left null is omitted from the
     * output, which is not the same as sending false.
     */
    public static class Declarations implements Serializable {

        @Expose
        @SerializedName("Confirm")
        private Boolean confirm;

        public Boolean getConfirm() {
            return confirm;
        }

        public void setConfirm(Boolean confirm) {
            this.confirm = confirm;
        }
    }

	/**
	 * Insurance answers sent under "Insurance": five independent Boolean flags, none derived from
	 * another, each null until set or read.
	 */
	public static class InsuranceDataRequest implements Serializable {

		@SerializedName("NeedExtraBudgetIfNotWorking")
		@Expose
		private Boolean needExtraBudgetIfNotWorking;
		@SerializedName("CanSupportCostDuringInsurancePeriod")
		@Expose
		private Boolean canSupportCostDuringInsurancePeriod;
		@SerializedName("NeedExtraBudgetIfDeath")
		@Expose
		private Boolean needExtraBudgetIfDeath;
		@SerializedName("AgreeAndAcceptInsuranceConditions")
		@Expose
		private Boolean agreeAndAcceptInsuranceConditions;
		@SerializedName("AgreeTermsAndConditions")
		@Expose
		private Boolean agreeTermsAndConditions;

		/**
		 * @return The needExtraBudgetIfNotWorking
		 */
		public Boolean getNeedExtraBudgetIfNotWorking() {
			return needExtraBudgetIfNotWorking;
		}

		/**
		 * @param needExtraBudgetIfNotWorking
		 * 		The NeedExtraBudgetIfNotWorking
		 */
		public void setNeedExtraBudgetIfNotWorking(Boolean needExtraBudgetIfNotWorking) {
			this.needExtraBudgetIfNotWorking = needExtraBudgetIfNotWorking;
		}

		/**
		 * @return The canSupportCostDuringInsurancePeriod
		 */
		public Boolean getCanSupportCostDuringInsurancePeriod() {
			return canSupportCostDuringInsurancePeriod;
		}

		/**
		 * @param canSupportCostDuringInsurancePeriod
		 * 		The CanSupportCostDuringInsurancePeriod
		 */
		public void setCanSupportCostDuringInsurancePeriod(Boolean canSupportCostDuringInsurancePeriod) {
			this.canSupportCostDuringInsurancePeriod = canSupportCostDuringInsurancePeriod;
		}

		/**
		 * @return The needExtraBudgetIfDeath
		 */
		public Boolean getNeedExtraBudgetIfDeath() {
			return needExtraBudgetIfDeath;
		}

		/**
		 * @param needExtraBudgetIfDeath
		 * 		The NeedExtraBudgetIfDeath
		 */
		public void setNeedExtraBudgetIfDeath(Boolean needExtraBudgetIfDeath) {
			this.needExtraBudgetIfDeath = needExtraBudgetIfDeath;
		}

		/**
		 * @return The agreeAndAcceptInsuranceConditions
		 */
		public Boolean getAgreeAndAcceptInsuranceConditions() {
			return agreeAndAcceptInsuranceConditions;
		}

		/**
		 * @param agreeAndAcceptInsuranceConditions
		 * 		The AgreeAndAcceptInsuranceConditions
		 */
		public void setAgreeAndAcceptInsuranceConditions(Boolean agreeAndAcceptInsuranceConditions) {
			this.agreeAndAcceptInsuranceConditions = agreeAndAcceptInsuranceConditions;
		}

		/**
		 * @return The agreeTermsAndConditions
		 */
		public Boolean getAgreeTermsAndConditions() {
			return agreeTermsAndConditions;
		}

		/**
		 * @param agreeTermsAndConditions
		 * 		The AgreeTermsAndConditions
		 */
		public void setAgreeTermsAndConditions(Boolean agreeTermsAndConditions) {
			this.agreeTermsAndConditions = agreeTermsAndConditions;
		}

	}

	/**
	 * Loan parameters sent under "Configuration". Amount, InterestRateTaxe and Period are Integer,
	 * so only whole numbers fit: a JSON value like 1500.5, or one beyond the int limit of
	 * 2147483647, makes Gson throw JsonSyntaxException when reading.
	 */
	public static class ConfigurationRequest implements Serializable {

		@SerializedName("Amount")
		@Expose
		private Integer amount;
		/**
		 * The currency is free text; nothing here ties it to the amount or checks it against a
		 * list of codes.
		 */
		@SerializedName("Currency")
		@Expose
		private String currency;
		@SerializedName("InterestRateTaxe")
		@Expose
		private Integer interestRateTaxe;
		@SerializedName("Period")
		@Expose
		private Integer period;
		@SerializedName("SalaryReceivedByBT")
		@Expose
		private Boolean salaryReceivedByBT;
		@SerializedName("WantLiveUnemploymentInsurance")
		@Expose
		private Boolean wantLiveUnemploymentInsurance;

		/**
		 * @return The amount
		 */
		public Integer getAmount() {
			return amount;
		}

		/**
		 * @param amount
		 * 		The Amount
		 */
		public void setAmount(Integer amount) {
			this.amount = amount;
		}

		/**
		 * @return The currency
		 */
		public String getCurrency() {
			return currency;
		}

		/**
		 * @param currency
		 * 		The Currency
		 */
		public void setCurrency(String currency) {
			this.currency = currency;
		}

		/**
		 * @return The period
		 */
		public Integer getPeriod() {
			return period;
		}

		/**
		 * @param period
		 * 		The Period
		 */
		public void setPeriod(Integer period) {
			this.period = period;
		}

		/**
		 * @return The salaryReceivedByBT
		 */
		public Boolean getSalaryReceivedByBT() {
			return salaryReceivedByBT;
		}

		/**
		 * @param salaryReceivedByBT
		 * 		The SalaryReceivedByBT
		 */
		public void setSalaryReceivedByBT(Boolean salaryReceivedByBT) {
			this.salaryReceivedByBT = salaryReceivedByBT;
		}

		/**
		 * @return The WantLiveUnemploymentInsurance
		 */
		public Boolean getWantLiveUnemploymentInsurance() {
			return wantLiveUnemploymentInsurance;
		}

		/**
		 * @param wantLiveUnemploymentInsurance
		 * 		The WantLiveUnemploymentInsurance
		 */
		public void setWantLiveUnemploymentInsurance(Boolean wantLiveUnemploymentInsurance) {
			this.wantLiveUnemploymentInsurance = wantLiveUnemploymentInsurance;
		}

        /**
         * These accessors sit apart from their field but read and write the same value bound to
         * the "InterestRateTaxe" key.
         */
        public Integer getInterestRateTaxe() {
            return interestRateTaxe;
        }

        public void setInterestRateTaxe(Integer interestRateTaxe) {
            this.interestRateTaxe = interestRateTaxe;
        }
    }

}
