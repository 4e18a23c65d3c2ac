/*
 * Builds the JSON body for a request that names one investment document by a numeric document
 * type, a client string and a numeric investment id, along with the extended-properties list
 * handed to RequestObject. Gson reads the annotated fields, and the getters and setters let a
 * caller adjust values before the object is serialized.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvestmentDocumentRequest extends RequestObject implements Serializable {

    /**
     * Both int fields are primitives, so an unset value is written to the JSON as 0 rather than
     * left out.
     */
    @SerializedName("DocumentType")
    @Expose
    private int documentType;
    @SerializedName("ClientBTAM")
    @Expose
    private String clientBtam;
    @SerializedName("InvestmentID")
    @Expose
    private int investmentId;

    public InvestmentDocumentRequest(List<ExtendedPropertie> extendedProperties, int documentType, String clientBtam, int investmentId) {
        super(extendedProperties);
        this.documentType = documentType;
        this.clientBtam = clientBtam;
        this.investmentId = investmentId;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public String getClientBtam() {
        return clientBtam;
    }

    public void setClientBtam(String clientBtam) {
        this.clientBtam = clientBtam;
    }

    public int getInvestmentId() {
        return investmentId;
    }

    public void setInvestmentId(int investmentId) {
        this.investmentId = investmentId;
    }
}
