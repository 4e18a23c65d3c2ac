/*
 * Payment request for the PC family that adds a destination account, a transaction date and a bank
 * name to the PC fee fields. The private constructor copies these from Builder, so Builder.build()
 * is the only way to create one.
 */
package com.obledor.com.bt.network.objects.request.payment;

import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.PCFeeTypeRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PCPaymentRequest extends PCFeeTypeRequest {
	@Expose
	@SerializedName("DestShortAccount")
	private String destShortAccount;
	@Expose
	@SerializedName("TransactionDate")
	private String transactionDate;
	@Expose
	@SerializedName("BankName")
	private String bankName;

	private PCPaymentRequest(Builder builder) {
		super(builder);
		this.destShortAccount = builder.destShortAccount;
		this.transactionDate = builder.transactionDate;
		this.bankName = builder.bankName;
	}

	public static class Builder extends PCFeeTypeRequest.Builder implements TransactionDateInterface {
		private String destShortAccount;
		private String transactionDate;
		private String bankName;

		@Override
		public BasePaymentFeeRequest build() {
			// The result is typed as BasePaymentFeeRequest, so cast it to PCPaymentRequest to
			// reach subtype members.
			return new PCPaymentRequest(this);
		}

		public PCFeeTypeRequest.Builder setDestShortAccount(String destShortAccount) {
			this.destShortAccount = destShortAccount;
			return this;
		}

		/**
		 * Declared by TransactionDateInterface, so it returns nothing and cannot be chained with
		 * the other setters.
		 */
		@Override
		public void setTransactionDate(String transactionDate) {
			this.transactionDate = transactionDate;
		}

		public Builder setBankName(String bankName) {
			this.bankName = bankName;
			return this;
		}
	}
}
