/*
 * Holds the reply to a lookup that splits an IBAN into bank-side parts: customer number, branch
 * code, short account number, account type, currency and sub-account. It also carries status
 * fields (success, message, hasError, errorMessage), a beneficiary short name and display flags.
 * isEmpty tests only the six account-part fields, and both account-kind checks return false
 * whenever isEmpty holds. For a non-empty result exactly one of them is true.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShortAccountNumberFromIbanResponse extends ResponseObject {

	@Expose
    @SerializedName("Result")
    private Result result;

    public ShortAccountNumberFromIbanResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String parentId, String requestId, ProgressObj progressObj, Boolean halNavigation, String halFilters) {
        super(error, messages, metaInfo, parentId, requestId, progressObj, halNavigation, halFilters);
    }

    public Result getResult() {
        return result;
    }

    /**
     * Replaces the parsed Result outright, so callers can clear it with null or substitute a
     * result they built themselves.
     */
    public void setResult(Result result) {
        this.result = result;
    }


    public static class Result {
        @Expose
        @SerializedName("Success")
        private boolean success;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("CustomerNumber")
        private String customerNumber;
        @Expose
        @SerializedName("BranchCode")
        private String branchCode;
        @Expose
        @SerializedName("ShortAccountNumber")
        private String shortAccountNumber;
        @Expose
        @SerializedName("AccountType")
        private String accountType;
        @Expose
        @SerializedName("Currency")
        private String currency;
        @Expose
        @SerializedName("SubAccount")
        private String subAccount;
        /**
         * Boxed so an absent key stays null instead of false; both account-kind checks treat null
         * the same as false.
         */
        @Expose
        @SerializedName("IsBtItalyAccount")
        private Boolean isBtItalyAccount;
        /**
         * Boxed as well, so getIsOpen can return null when the server sent no "IsOpen" key, and
         * callers must handle three states.
         */
        @Expose
        @SerializedName("IsOpen")
        private Boolean isOpen;
        /**
         * Primitive, so a reply without "HasError" reads as false and cannot be told apart from an
         * explicit false.
         */
        @Expose
        @SerializedName("HasError")
        private boolean hasError;
        @Expose
        @SerializedName("ErrorMessage")
        private String errorMessage;
		@Expose
		@SerializedName("BeneficiaryShortName")
		private String beneficiaryShortName;
		/**
		 * Also primitive, so a missing "ShowAbbrName" key means false.
		 */
		@Expose
		@SerializedName("ShowAbbrName")
		private boolean showAbbrName;

        public boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getShortAccountNumber() {
            return shortAccountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getCurrency() {
            return currency;
        }

        public String getSubAccount() {
            return subAccount;
        }

        /**
         * Returns false whenever isEmpty() holds. Otherwise it returns the server flag as sent,
         * or false when the flag is absent.
         */
        public boolean isBtItalyAccount() {
            return isEmpty() ? false : Boolean.TRUE.equals(isBtItalyAccount);
        }

        /**
         * The complement of isBtItalyAccount on non-empty results: with branchCode "X" and the
         * flag null, Italy gives false and Romania gives true. With all six account parts null,
         * both give false.
         */
        public boolean isBTRomaniaAccount() {
            return isEmpty() ? false : !Boolean.TRUE.equals(isBtItalyAccount);
        }

        /**
         * Only the six account-part fields count, and only a null counts as missing, so an empty
         * string in any one of them makes the result non-empty. success, message, the error fields
         * and the flags play no part.
         */
        public boolean isEmpty() {
            return customerNumber == null
                    && branchCode == null
                    && shortAccountNumber == null
                    && accountType == null
                    && currency == null
                    && subAccount == null;
        }

        public Boolean getIsOpen() {
            return isOpen;
        }

        public boolean getHasError() {
            return hasError;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

		public String getBeneficiaryShortName() {
			return beneficiaryShortName;
		}

		public boolean getShowAbbrName() {
			return showAbbrName;
		}
	}
}
