/*
 * Names one beneficiary to delete by its numeric ID, sent under the BeneficiaryID key, together
 * with the extended properties passed to RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteBeneficiaryRequest extends RequestObject {


    @Expose
    @SerializedName("BeneficiaryID")
    private long beneficiaryId;

    /**
     * The ID comes before the extended properties here, the reverse of the order used by the other
     * requests that take both.
     */
    public DeleteBeneficiaryRequest(long beneficiaryId, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.beneficiaryId = beneficiaryId;
    }

    public long getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(int beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }
}
