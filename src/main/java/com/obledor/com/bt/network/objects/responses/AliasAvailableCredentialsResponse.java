/*
 * Response returning the credential groups available for an alias, nested as "Result", then
 * "groupCredentials", then a list of GroupCredential.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AliasAvailableCredentialsResponse extends ResponseObject implements Serializable {

	@SerializedName("Result")
	private AliasAvailableCredentialsResult result;

	/**
	 * Stores the given result reference as is; the remaining arguments go to ResponseObject in the
	 * order written.
	 */
	public AliasAvailableCredentialsResponse(ErrorObj errorObj, List<ApiMessages> message, MetaInfoObj metainfo,
			String serverID, String id, ProgressObj progress, Boolean success, String traceId, AliasAvailableCredentialsResult result) {
		super(errorObj, message, metainfo, serverID, id, progress, success,traceId);
		this.result = result;
	}

	public AliasAvailableCredentialsResult getResult() {
		return result;
	}

	public void setResult(AliasAvailableCredentialsResult result) {
		this.result = result;
	}

	public static class AliasAvailableCredentialsResult {

		/**
		 * The JSON key is lower camel case "groupCredentials", unlike the capitalised "Result";
		 * Gson matches names exactly, so other casing will not map here.
		 */
		@SerializedName("groupCredentials")
		private List<GroupCredential> groupcredentials;

		public List<GroupCredential> getGroupcredentials() {
			return groupcredentials;
		}

		public void setGroupcredentials(List<GroupCredential> groupcredentials) {
			this.groupcredentials = groupcredentials;
		}


	}


}
