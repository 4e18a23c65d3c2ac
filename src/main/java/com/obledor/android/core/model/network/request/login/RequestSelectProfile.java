/*
 * Names a contract number to select and carries a list of ExtendedProperty items, which Gson
 * writes under "ContractNumber" and "ExtendedProperties".
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Selects the profile (contract) to work with. Its extended properties are ExtendedProperty
 * items, so it does not take RequestObject's list under the same key.
 */
public class RequestSelectProfile implements Serializable {

    private static final long serialVersionUID = 5311129771334000246L;

    /**
     * Boxed Integer, so it may be null. No range or existence check is done here, and the value is
     * sent as given.
     */
    @SerializedName("ContractNumber")
    private Integer contractNumber;

    @SerializedName("ExtendedProperties")
    private List<ExtendedProperty> extendedProperties;

    /**
     * Both values are stored as passed. The list is kept by reference, so later changes by the
     * caller reach the serialized JSON.
     */
    public RequestSelectProfile(Integer contractNumber, List<ExtendedProperty> extendedProperties) {
        this.contractNumber = contractNumber;
        this.extendedProperties = extendedProperties;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public List<ExtendedProperty> getExtendedProperties() {
        return extendedProperties;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setExtendedProperties(List<ExtendedProperty> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    @Override
    public String toString() {
        return "RequestSelectProfile{" +
                "contractNumber=" + contractNumber +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
