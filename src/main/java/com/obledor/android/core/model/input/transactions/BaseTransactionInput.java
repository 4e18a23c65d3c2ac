/*
 * Forms the shared base for transaction inputs. On top of BaseInput's tag and properties, it keeps
 * a credential type and token value, a schedule, favorite, edit-cart and operation ids, and a
 * store-and-forward date. Its constructors fill growing subsets of these fields, and only the full
 * ten-argument one passes common properties to BaseInput. Any field a constructor skips stays null
 * until its setter is called. The utility top-up and term deposit inputs each pick one of these
 * constructors and may set the rest through the setters.
 */
package com.obledor.android.core.model.input.transactions;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BaseTransactionInput extends BaseInput {

    private String credentialType;
    private String tokenValue;
    private ScheduleInput scheduleInput;
    private String favoriteId;
    private String editCartId;
    private String operationId;
    private Date storeAndForwardDate;

    /**
     * Sets none of this class's fields. The utility top-up input uses it and then applies the
     * schedule and extended properties through the setters.
     */
    public BaseTransactionInput() {
    }

    /**
     * Sets only the schedule here; the credential, token, ids and date stay null.
     */
    public BaseTransactionInput(ScheduleInput scheduleInput) {
        super();
        this.scheduleInput = scheduleInput;
    }

    /**
     * Passes the tag and extended properties to BaseInput but sets no transaction field of its
     * own.
     */
    public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties) {
        super(componentTag, extendedProperties);
    }

    public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ScheduleInput scheduleInput){
        super(componentTag, extendedProperties);
        this.scheduleInput = scheduleInput;
    }

    /**
     * Matches the ten-argument form below, except that common properties are not passed, so
     * BaseInput receives only the tag and extended properties.
     */
    public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate) {
        super(componentTag, extendedProperties);
        this.credentialType = credentialType;
        this.tokenValue = tokenValue;
        this.scheduleInput = scheduleInput;
        this.favoriteId = favoriteId;
        this.editCartId = editCartId;
        this.operationId = operationId;
        this.storeAndForwardDate = storeAndForwardDate;
    }

    public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> commonProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate) {
        super(componentTag, extendedProperties, commonProperties);
        this.credentialType = credentialType;
        this.tokenValue = tokenValue;
        this.scheduleInput = scheduleInput;
        this.favoriteId = favoriteId;
        this.editCartId = editCartId;
        this.operationId = operationId;
        this.storeAndForwardDate = storeAndForwardDate;
    }

    public BaseTransactionInput(List<ContactDetailValue> details) {
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getEditCartId() {
        return editCartId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getOperationId() {
        return operationId;
    }

    public ScheduleInput getScheduleInput() {
        return scheduleInput;
    }

    public Date getStoreAndForwardDate() {
        return storeAndForwardDate;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setEditCartId(String editCartId) {
        this.editCartId = editCartId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setScheduleInput(ScheduleInput scheduleInput) {
        this.scheduleInput = scheduleInput;
    }

    public void setStoreAndForwardDate(Date storeAndForwardDate) {
        this.storeAndForwardDate = storeAndForwardDate;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    @Override
    public String toString() {
        // Prints only this class's fields. String fields are wrapped in single quotes, so a null
        // one shows as 'null'. The schedule and date are printed through their own toString, or as
        // the bare word null.
        return "BaseTransactionInput{" +
                "credentialType='" + credentialType + '\'' +
                ", tokenValue='" + tokenValue + '\'' +
                ", scheduleInput=" + scheduleInput +
                ", favoriteId='" + favoriteId + '\'' +
                ", editCartId='" + editCartId + '\'' +
                ", operationId='" + operationId + '\'' +
                ", storeAndForwardDate=" + storeAndForwardDate +
                '}';
    }
}
