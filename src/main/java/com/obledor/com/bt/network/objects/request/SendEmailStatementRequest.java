/*
 * Builds a request to email one statement: the constructor wraps the single id in a new list and
 * sets the target address.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendEmailStatementRequest extends RequestObject implements Serializable{

	/**
	 * No constructor or setter in this class sets dateFrom or dateTo, so they stay null and Gson
	 * omits them by default.
	 */
	@SerializedName("DateFrom")
	private String dateFrom;

	@SerializedName("StatementIds")
	private List<String> statementids;

	@SerializedName("ToEmail")
	private String toEmail;

	@SerializedName("DateTo")
	private String dateTo;

	public SendEmailStatementRequest(String statementId, String toEmail){
		this.statementids = new ArrayList<String>();
		this.statementids.add(statementId);
		this.toEmail = toEmail;
	}
 }
