/*
 * Models a reply giving one exchange-rate record between a base and a target currency, with
 * Success and Message, all nested under Result. The record sits under the singular Item key and
 * maps to a single object, reached as
 * CurrencyExchangeResponse.CurrencyExchangeResponseResult.CurrencyExchange. Rates are held as
 * doubles and the rate date as the server's String. Nothing here converts amounts or checks the
 * rates.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CurrencyExchangeResponse extends ResponseObject implements Serializable {

	/**
	 * Null when the reply has no Result key, so callers must check it before reaching the rates.
	 */
	@Expose
	@SerializedName("Result")
	private CurrencyExchangeResponseResult result;

	public CurrencyExchangeResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo,
									String exceptionMessage, String operationID, ProgressObj progress, Boolean logout,
									String requestLabel, CurrencyExchangeResponse.CurrencyExchangeResponseResult result) {
		super(error, apiMessages, metaInfo, exceptionMessage, operationID, progress, logout, requestLabel);
		this.result = result;
	}

	public CurrencyExchangeResponse.CurrencyExchangeResponseResult getResult() {
		return result;
	}

	public void setResult(CurrencyExchangeResponse.CurrencyExchangeResponseResult result) {
		this.result = result;
	}

	/**
	 * The fields are named Success and Message with capitals, while the accessors use getSuccess
	 * and getMessage. The setters assign through the bare field name because the parameters are
	 * lower case.
	 */
	public static class CurrencyExchangeResponseResult implements Serializable {
		@SerializedName("Success")
		private boolean Success;
		@SerializedName("Message")
		private String Message;
		/**
		 * Holds a single object, so a JSON array under Item fails to deserialize, and a missing
		 * Item leaves it null.
		 */
		@SerializedName("Item")
		private CurrencyExchange currencyExchange;

		public boolean getSuccess() {
			return Success;
		}

		public void setSuccess(boolean success) {
			Success = success;
		}

		public String getMessage() {
			return Message;
		}

		public void setMessage(String message) {
			Message = message;
		}

		public CurrencyExchange getCurrencyExchange() {
			return currencyExchange;
		}

		public void setCurrencyExchange(CurrencyExchange currencyExchange) {
			this.currencyExchange = currencyExchange;
		}

		public static class CurrencyExchange implements Serializable {
			@SerializedName("BaseCurrency")
			private String basecurrency;
			@SerializedName("TargetCurrency")
			private String targetcurrency;
			/**
			 * Held as a double, so both integer and decimal JSON numbers fit; a missing key leaves
			 * 0.0.
			 */
			@SerializedName("RateSerial")
			private double rateserial;
			@SerializedName("RateDate")
			private String ratedate;
			/**
			 * SaleRate, BuyRate and MidRate are separate fields, and no relation among them is
			 * computed or checked. Each is 0.0 when absent, and dividing by 0.0 in Java gives
			 * Infinity rather than an exception.
			 */
			@SerializedName("SaleRate")
			private double salerate;
			@SerializedName("BuyRate")
			private double buyrate;
			@SerializedName("RateType")
			private String ratetype;
			@SerializedName("MidRate")
			private double midrate;


			public double getRateserial() {
				return rateserial;
			}

			public void setRateserial(double rateserial) {
				this.rateserial = rateserial;
			}

			public String getRatedate() {
				return ratedate;
			}

			public void setRatedate(String ratedate) {
				this.ratedate = ratedate;
			}

			public double getSalerate() {
				return salerate;
			}

			public void setSalerate(double salerate) {
				this.salerate = salerate;
			}

			public double getBuyrate() {
				return buyrate;
			}

			public void setBuyrate(double buyrate) {
				this.buyrate = buyrate;
			}

			public double getMidrate() {
				return midrate;
			}

			public void setMidrate(double midrate) {
				this.midrate = midrate;
			}

			public String getRatetype() {
				return ratetype;
			}

			public void setRatetype(String ratetype) {
				this.ratetype = ratetype;
			}

			public String getBasecurrency() {
				return basecurrency;
			}

			public void setBasecurrency(String basecurrency) {
				this.basecurrency = basecurrency;
			}

			public String getTargetcurrency() {
				return targetcurrency;
			}

			public void setTargetcurrency(String targetcurrency) {
				this.targetcurrency = targetcurrency;
			}

		}
	}
}
