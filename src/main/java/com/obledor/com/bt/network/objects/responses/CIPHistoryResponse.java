/*
 * Describes a CIP history reply for Gson: the constructor passes the shared envelope fields to
 * ResponseObject, and the "Result" key holds one page of history rows with its paging counters.
 * ResultEntity carries the row list and the counters. Each ResponselistEntity is one row, with
 * numeric codes and with dates kept as the raw strings the server sent. No value is checked or
 * converted here, so callers read exactly what deserialization produced.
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

public class CIPHistoryResponse extends ResponseObject {

    /**
     * Filled by deserialization from the "Result" key. The constructor leaves it null, so
     * getResult returns null until then or until setResult is called.
     */
    @SerializedName("Result")
    @Expose
    private ResultEntity result;

    /**
     * Only forwards the envelope values to ResponseObject. It sets nothing declared in this class.
     */
    public CIPHistoryResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String country, String language, ProgressObj progressObj, Boolean success, String validationId) {
        super(errorObj, apiMessages, metaInfoObj, country, language, progressObj, success, validationId);
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        @SerializedName("responseList")
        @Expose
        private List<ResponselistEntity> responselist;
        /**
         * rows, pageNr and nrPages are primitive ints, so a missing key reads as 0 rather than
         * null. They are stored as sent, and nothing here ties them to each other or to the list
         * size.
         */
        @SerializedName("rows")
        @Expose
        private int rows;
        @SerializedName("pageNr")
        @Expose
        private int pagenr;
        @SerializedName("nrPages")
        @Expose
        private int nrpages;

        public List<ResponselistEntity> getResponselist() {
            return responselist;
        }

        public void setResponselist(List<ResponselistEntity> responselist) {
            this.responselist = responselist;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getPagenr() {
            return pagenr;
        }

        public void setPagenr(int pagenr) {
            this.pagenr = pagenr;
        }

        public int getNrpages() {
            return nrpages;
        }

        public void setNrpages(int nrpages) {
            this.nrpages = nrpages;
        }
    }

    /**
     * One history row. Its int fields default to 0 when their key is absent, so a 0 cannot be told
     * apart from a missing value.
     */
    public static class ResponselistEntity {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("questionType")
        @Expose
        private int questiontype;
        @SerializedName("reqNr")
        @Expose
        private int reqnr;
        /**
         * All date fields here are plain Strings, so any formatting or parsing is left to the
         * caller, and a missing key gives null.
         */
        @SerializedName("reqDate")
        @Expose
        private String reqdate;
        @SerializedName("insDate")
        @Expose
        private String insdate;
        /**
         * responseCode is the one key this row type has that
         * CIPOnlineNewRequestCreationResponse.CIPItemsEntity lacks. The other keys match, but the
         * two are separate types and cannot stand in for each other.
         */
        @SerializedName("responseCode")
        @Expose
        private String responsecode;
        @SerializedName("responseDate")
        @Expose
        private String responsedate;
        @SerializedName("rowNumber")
        @Expose
        private int rownumber;
        @SerializedName("sendDate")
        @Expose
        private String senddate;
        /**
         * The key is sendMsgID, with a capital ID unlike the camelCase keys around it, and it must
         * stay exactly so for Gson to match it.
         */
        @SerializedName("sendMsgID")
        @Expose
        private int sendmsgid;
        @SerializedName("statusType")
        @Expose
        private int statustype;

        public int getStatustype() {
            return statustype;
        }

        public void setStatustype(int statustype) {
            this.statustype = statustype;
        }

        public int getSendmsgid() {
            return sendmsgid;
        }

        public void setSendmsgid(int sendmsgid) {
            this.sendmsgid = sendmsgid;
        }

        public String getSenddate() {
            return senddate;
        }

        public void setSenddate(String senddate) {
            this.senddate = senddate;
        }

        public int getRownumber() {
            return rownumber;
        }

        public void setRownumber(int rownumber) {
            this.rownumber = rownumber;
        }

        public String getResponsedate() {
            return responsedate;
        }

        public void setResponsedate(String responsedate) {
            this.responsedate = responsedate;
        }

        public String getResponsecode() {
            return responsecode;
        }

        public void setResponsecode(String responsecode) {
            this.responsecode = responsecode;
        }

        public int getReqnr() {
            return reqnr;
        }

        public void setReqnr(int reqnr) {
            this.reqnr = reqnr;
        }

        public String getReqdate() {
            return reqdate;
        }

        public void setReqdate(String reqdate) {
            this.reqdate = reqdate;
        }

        public int getQuestiontype() {
            return questiontype;
        }

        public void setQuestiontype(int questiontype) {
            this.questiontype = questiontype;
        }

        public String getInsdate() {
            return insdate;
        }

        public void setInsdate(String insdate) {
            this.insdate = insdate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
