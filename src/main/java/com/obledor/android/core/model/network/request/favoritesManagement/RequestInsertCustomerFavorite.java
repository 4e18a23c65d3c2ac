/*
 * Carries a customer id, an operation id, a name, a Destin string and two Boolean flags,
 * NumberAccount and OwnAccount. Each is written under its annotated key beside the inherited
 * ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestInsertCustomerFavorite extends RequestObject implements Serializable {

    private static final long serialVersionUID = -5669669293357630717L;

    @SerializedName("CustomerId")
    private String customerId;

    @SerializedName("OperationId")
    private String operationId;

    /**
     * Both flags are boxed Booleans, so each has three states: true, false or null.
     */
    @SerializedName("NumberAccount")
    private Boolean numberAccount;

    @SerializedName("OwnAccount")
    private Boolean ownAccount;

    @SerializedName("Name")
    private String name;

    /**
     * Field destin and key Destin are used as they stand. Gson takes the key from the annotation,
     * not from the getter name.
     */
    @SerializedName("Destin")
    private String destin;

    /**
     * Takes two Booleans and four Strings in a long positional list. Because customerId,
     * operationId, name and destin are all String, a swapped pair still compiles and ends up under
     * the wrong keys; e.g. passing name before operationId sends the name as OperationId.
     */
    public RequestInsertCustomerFavorite(List<ExtendedPropertie> extendedProperties, String customerId, String operationId, Boolean numberAccount, Boolean ownAccount, String name, String destin) {
        super(extendedProperties);
        this.customerId = customerId;
        this.operationId = operationId;
        this.numberAccount = numberAccount;
        this.ownAccount = ownAccount;
        this.name = name;
        this.destin = destin;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getOperationId() {
        return operationId;
    }

    public Boolean getNumberAccount() {
        return numberAccount;
    }

    public Boolean getOwnAccount() {
        return ownAccount;
    }

    public String getName() {
        return name;
    }

    public String getDestin() {
        return destin;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setNumberAccount(Boolean numberAccount) {
        this.numberAccount = numberAccount;
    }

    public void setOwnAccount(Boolean ownAccount) {
        this.ownAccount = ownAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    /**
     * Prints the flags unquoted, e.g. numberAccount=true, and the strings quoted; the extended
     * properties are not shown.
     */
    @Override
    public String toString() {
        return "RequestInsertCustomerFavorite{" +
                "customerId='" + customerId + '\'' +
                ", operationId='" + operationId + '\'' +
                ", numberAccount=" + numberAccount +
                ", ownAccount=" + ownAccount +
                ", name='" + name + '\'' +
                ", destin='" + destin + '\'' +
                '}';
    }
}
