/*
 * Response of an app launch call that bundles several server calls: "Result" maps each method name
 * to an entry whose "obj" wraps a raw "Result" JSON object. That inner JSON is parsed only when a
 * caller asks, through getResult(methodName, clazz), which walks result, responses, the entry, obj
 * and its Result, returning null at the first missing level. ConfigurationsSettings and
 * ResponseAppLaunchResult are ready-made shapes a caller can pass as the target class.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AppLaunchStatusResponse extends ResponseObject {
	@Expose
	@SerializedName("Result")
	private Result result;
	@Expose
	@SerializedName("bodyString")
	private String bodyString;
	/**
	 * statusCode can be set after parsing through setStatusCode, while bodyString has no setter
	 * and comes only from the "bodyString" JSON key.
	 */
	@Expose
	@SerializedName("statusCode")
	private int statusCode;

	public AppLaunchStatusResponse(ErrorObj errorObj, List<ApiMessages> message, MetaInfoObj metainfo,
			String serverID, String id, ProgressObj progress, Boolean success, String sessionId) {
		super(errorObj, message, metainfo, serverID, id, progress, success, sessionId);

	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getBodyString() {
		return bodyString;
	}


	public Result getResult() {
		return result;
	}


	/**
	 * Example: with responses {"A": {"obj": {"Result": {"TERMS_CONDITIONS_REQUIRED": true}}}},
	 * getResult("A", ConfigurationsSettings.class) returns an object whose getTermsAndConditions()
	 * is TRUE, and getResult("B", ...) returns null. A JsonSyntaxException from Gson is passed on
	 * when the JSON does not fit clazz.
	 */
	public <T> T getResult(String methodName, Class<T> clazz) throws JsonSyntaxException {
		if (result == null || result.responses == null) {
			return null;
		}
		AppLaunchResponseObject appLaunchResponseObject = result.responses.get(methodName);
		if (appLaunchResponseObject == null) {
			return null;
		}
		ResponseAppLaunchObj responseAppLaunchObj = appLaunchResponseObject.getrspObj();
		if (responseAppLaunchObj == null) {
			return null;
		}
		if (responseAppLaunchObj.resultObj == null) {
			return null;
		}
		return responseAppLaunchObj.getResult(clazz);
	}

	public static class ResponseAppLaunchResult implements Serializable {

		@Expose
		@SerializedName("Items")
		private Object items;

		public Object getItems() {
			return items;
		}
	}




	public static class ResponseAppLaunchObj implements Serializable {
		/**
		 * One Gson shared by all instances for getResult; being static, it is not part of the
		 * serialized object.
		 */
		private static final Gson GSON = new Gson();

		@Expose
		@SerializedName("Result")
		private JsonObject resultObj;

		/**
		 * Calls resultObj.toString() with no null check, so resultObj must be set; it also builds
		 * a new Gson on each call rather than using GSON.
		 */
		public ResponseAppLaunchResult getAppLaunchResult() throws JsonSyntaxException {
			Gson gson = new Gson();
			return gson.fromJson(resultObj.toString(), ResponseAppLaunchResult.class);
		}

		public <T> T getResult(Class<T> clazz) throws JsonSyntaxException {
			return GSON.fromJson(resultObj.toString(), clazz);
		}


	}


	public static class AppLaunchResponseObject implements Serializable {

		@Expose
		@SerializedName("obj")
		private ResponseAppLaunchObj rspObj;

		public ResponseAppLaunchObj getrspObj() {
			return rspObj;
		}
	}

	public static class ConfigurationsSettings {
		@Expose
		@SerializedName("TERMS_CONDITIONS_REQUIRED")
		Boolean termsConditionsRequired;

		/**
		 * Returns a boxed Boolean, so a missing "TERMS_CONDITIONS_REQUIRED" key gives null rather
		 * than false.
		 */
		public Boolean getTermsAndConditions() {
			return termsConditionsRequired;
		}

	}

	public static class Result implements Serializable {

		@Expose
		@SerializedName("responses")
		private HashMap<String, AppLaunchResponseObject> responses;

		public HashMap<String, AppLaunchResponseObject> getResponses() {
			return responses;
		}
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing AppLaunchStatusResponse.
	 */
	public class MetadataResponse implements Serializable {

		@Expose
		@SerializedName("CORE_VERSION")
		private String coreVersion = null;
		/**
		 * Gson treats "AppDomain.FriendlyName" as one literal key containing a dot, not as a
		 * nested path.
		 */
		@Expose
		@SerializedName("AppDomain.FriendlyName")
		private String appDomainFriendlyName;

		/**
		 * @return the coreVersion
		 */
		public String getCoreVersion() {
			return coreVersion;
		}

		/**
		 * @param coreVersion the coreVersion to set
		 */
		public void setCoreVersion(String coreVersion) {
			this.coreVersion = coreVersion;
		}

		/**
		 * @return the appDomainFriendlyName
		 */
		public String getAppDomainFriendlyName() {
			return appDomainFriendlyName;
		}

		/**
		 * @param appDomainFriendlyName the appDomainFriendlyName to set
		 */
		public void setAppDomainFriendlyName(String appDomainFriendlyName) {
			this.appDomainFriendlyName = appDomainFriendlyName;
		}

	}
}
