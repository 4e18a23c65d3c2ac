/*
 * Holds a batch of events tied to one context id. Each event has a timestamp string, a type, and a
 * nested parameter object with an insight id, an instance id and a value. The constructor passes
 * null to RequestObject for the extended properties. Gson writes the nested classes as nested JSON
 * objects under their @SerializedName keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SendEventsRequest extends RequestObject {

	@SerializedName("eventsInfoList")
	private List<EventsInfoListItem> eventsInfoList;

	@SerializedName("ctxId")
	private String ctxId;

	/**
	 * The list reference is stored as passed, not copied, so changes the caller makes to it
	 * afterwards show up when the request is serialized.
	 */
	public SendEventsRequest(String ctxId, List<EventsInfoListItem> eventsInfoList) {
		super(null);
		this.eventsInfoList = eventsInfoList;
		this.ctxId = ctxId;
	}

	public void setEventsInfoList(List<EventsInfoListItem> eventsInfoList){
		this.eventsInfoList = eventsInfoList;
	}

	public List<EventsInfoListItem> getEventsInfoList(){
		return eventsInfoList;
	}

	public void setCtxId(String ctxId){
		this.ctxId = ctxId;
	}

	public String getCtxId(){
		return ctxId;
	}

	public static class EventsInfoListItem implements Serializable{

		@SerializedName("eventDateTime")
		private String eventDateTime;

		/**
		 * The JSON keys params_ and value_ end in an underscore, unlike their field names.
		 * Renaming either field leaves its key unchanged.
		 */
		@SerializedName("params_")
		private Params params;

		@SerializedName("type")
		private String type;

		public void setEventDateTime(String eventDateTime){
			this.eventDateTime = eventDateTime;
		}

		public String getEventDateTime(){
			return eventDateTime;
		}

		public void setType(String type){
			this.type = type;
		}

		public String getType(){
			return type;
		}

		public void setParams(Params params){
			this.params = params;
		}

		public Params getParams(){
			return params;
		}

		public static class Params implements Serializable{

			@SerializedName("insightId")
			private String insightId;

			@SerializedName("instanceId")
			private String instanceId;

			@SerializedName("value_")
			private String value;

			public void setInstanceId(String instanceId){
				this.instanceId = instanceId;
			}

			public String getInstanceId(){
				return instanceId;
			}

			public void setValue(String value){
				this.value = value;
			}

			public String getValue(){
				return value;
			}

			public void setInsightId(String insightId){
				this.insightId = insightId;
			}

			public String getInsightId(){
				return insightId;
			}
		}
	}
}
