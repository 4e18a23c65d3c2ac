/*
 * Holds one transaction's configuration as a plain data object. Its fields are filled in one of
 * two ways: from JSON through the Gson @SerializedName key on each field, or through the
 * all-arguments constructor. After that they are read or changed through getter and setter pairs.
 * No method checks or converts anything: every accessor returns or stores the field reference
 * exactly as received, so any boxed field may be null. The class is Serializable so a whole
 * instance can travel through Java serialization, and toString gives a one-line dump of the
 * values.
 */
package com.obledor.android.core.model.network.objects.transactionConfiguration;

import com.obledor.android.core.model.network.objects.generic.ProofTemplate;
import com.obledor.android.core.model.network.objects.generic.ResultObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransactionConfigurationItem implements Serializable {

    /**
     * Version stamp checked by Java serialization. If it changes, instances serialized under the
     * old value fail to deserialize with InvalidClassException, so keep it fixed while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -6099947187202464325L;

    /**
     * Held as a Float, so whole-number IDs are exact only up to 2^24 = 16,777,216. For example,
     * 16,777,217 reads back as 16,777,216. toString prints the value with a decimal part, as in
     * 42.0.
     */
    @SerializedName("TransactionID")
    private Float transactionID;
    @SerializedName("TransactionCode")
    private String transactionCode;
    @SerializedName("TransactionName")
    private String transactionName;
    @SerializedName("Description")
    private String description;
    @SerializedName("ContactTransactionID")
    private Integer contactTransactionID;
    @SerializedName("ContactHistory")
    private String contactHistory;
    /**
     * Kept as text rather than a Boolean like its neighbours, so callers compare strings here
     * instead of testing a flag. The getter and setter pass the text through unchanged.
     */
    @SerializedName("HasContactHistory")
    private String hasContactHistory;
    @SerializedName("SaveContactHistory")
    private Boolean saveContactHistory;
    @SerializedName("AllowToStoreAndForward")
    private Boolean allowToStoreAndForward;
    @SerializedName("IsEnable")
    private Boolean isEnable;
    @SerializedName("AllowToWorkflow")
    private Boolean allowToWorkflow;
    @SerializedName("SendToStoreAndForward")
    private Boolean sendToStoreAndForward;
    @SerializedName("SendToWorkflow")
    private Boolean sendToWorkflow;
    @SerializedName("Credential")
    private String credential;
    @SerializedName("CredentialType")
    private String credentialType;
    /**
     * Gson matches keys case-sensitively, so this key must keep its exact spelling and lower-case
     * first letter for the field to be filled from JSON.
     */
    @SerializedName("iIDTransaction")
    private Integer iIDTransaction;
    @SerializedName("WithAccount")
    private Boolean withAccount;
    @SerializedName("ProcessTypeID")
    private Integer processTypeID;
    @SerializedName("IsEnableMobile")
    private Boolean isEnableMobile;
    @SerializedName("IsEnableInternet")
    private Boolean isEnableInternet;
    @SerializedName("IsAccounting")
    private Boolean isAccounting;
    @SerializedName("AllowToCart")
    private Boolean allowToCart;
    @SerializedName("AllowSchedule")
    private Boolean allowSchedule;
    /**
     * The empty list only applies until the constructor runs, because the constructor overwrites
     * it with whatever list it receives, null included. Code reading getProofTemplates therefore
     * cannot assume a non-null list.
     */
    @SerializedName("ProofTemplates")
    private List<ProofTemplate> proofTemplates = new ArrayList<>();
    @SerializedName("Result")
    private ResultObj result;

    /**
     * Takes all 25 values in the same order as the field declarations and stores each reference
     * unchanged. Long runs of neighbouring parameters share a type (Boolean flags, String codes,
     * Integer IDs), so swapping two positional arguments still compiles and silently misassigns
     * them. The parameter IsEnable is the one that lands in isEnable.
     */
    public TransactionConfigurationItem(Float transactionID, String transactionCode, String transactionName, String description, Integer contactTransactionID, String contactHistory, String hasContactHistory, Boolean saveContactHistory, Boolean allowToStoreAndForward, Boolean IsEnable, Boolean allowToWorkflow, Boolean sendToStoreAndForward, Boolean sendToWorkflow, String credential, String credentialType, Integer iIDTransaction, Boolean withAccount, Integer processTypeID, Boolean isEnableMobile, Boolean isEnableInternet, Boolean isAccounting, Boolean allowToCart, Boolean allowSchedule, List<ProofTemplate> proofTemplates, ResultObj result) {
        this.transactionID = transactionID;
        this.transactionCode = transactionCode;
        this.transactionName = transactionName;
        this.description = description;
        this.contactTransactionID = contactTransactionID;
        this.contactHistory = contactHistory;
        this.hasContactHistory = hasContactHistory;
        this.saveContactHistory = saveContactHistory;
        this.allowToStoreAndForward = allowToStoreAndForward;
        this.isEnable = IsEnable;
        this.allowToWorkflow = allowToWorkflow;
        this.sendToStoreAndForward = sendToStoreAndForward;
        this.sendToWorkflow = sendToWorkflow;
        this.credential = credential;
        this.credentialType = credentialType;
        this.iIDTransaction = iIDTransaction;
        this.withAccount = withAccount;
        this.processTypeID = processTypeID;
        this.isEnableMobile = isEnableMobile;
        this.isEnableInternet = isEnableInternet;
        this.isAccounting = isAccounting;
        this.allowToCart = allowToCart;
        this.allowSchedule = allowSchedule;
        this.proofTemplates = proofTemplates;
        this.result = result;
    }

    /**
     * Returns the boxed flag, which is null when the key was absent or null was stored. Unboxing
     * it directly, as in if (item.getAccounting()), then throws NullPointerException, whereas
     * Boolean.TRUE.equals(item.getAccounting()) treats null as false.
     */
    public Boolean getAccounting() {
        return isAccounting;
    }

    public Boolean getAllowSchedule() {
        return allowSchedule;
    }

    public Boolean getAllowToCart() {
        return allowToCart;
    }

    public Boolean getAllowToStoreAndForward() {
        return allowToStoreAndForward;
    }

    public Boolean getAllowToWorkflow() {
        return allowToWorkflow;
    }

    public String getContactHistory() {
        return contactHistory;
    }

    public Integer getContactTransactionID() {
        return contactTransactionID;
    }

    public String getCredential() {
        return credential;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns only the general isEnable flag. The mobile and internet flags are separate fields,
     * and none of the three is derived from or updated with another.
     */
    public Boolean getEnable() {
        return isEnable;
    }

    public Boolean getEnableInternet() {
        return isEnableInternet;
    }

    public Boolean getEnableMobile() {
        return isEnableMobile;
    }

    public String getHasContactHistory() {
        return hasContactHistory;
    }

    public Integer getProcessTypeID() {
        return processTypeID;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing templates through the
     * returned list changes this object as well.
     */
    public List<ProofTemplate> getProofTemplates() {
        return proofTemplates;
    }

    public ResultObj getResult() {
        return result;
    }

    public Boolean getSaveContactHistory() {
        return saveContactHistory;
    }

    public Boolean getSendToStoreAndForward() {
        return sendToStoreAndForward;
    }

    public Boolean getSendToWorkflow() {
        return sendToWorkflow;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    /**
     * Whole numbers above 16,777,216 may already have been rounded when stored, as noted on the
     * field.
     */
    public Float getTransactionID() {
        return transactionID;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public Boolean getWithAccount() {
        return withAccount;
    }

    public Integer getiIDTransaction() {
        return iIDTransaction;
    }

    /**
     * Only stores the value; nothing else is recomputed. The flags are independent, so, for
     * example, clearing allowToWorkflow leaves sendToWorkflow as it was.
     */
    public void setAccounting(Boolean accounting) {
        isAccounting = accounting;
    }

    public void setAllowSchedule(Boolean allowSchedule) {
        this.allowSchedule = allowSchedule;
    }

    public void setAllowToCart(Boolean allowToCart) {
        this.allowToCart = allowToCart;
    }

    public void setAllowToStoreAndForward(Boolean allowToStoreAndForward) {
        this.allowToStoreAndForward = allowToStoreAndForward;
    }

    public void setAllowToWorkflow(Boolean allowToWorkflow) {
        this.allowToWorkflow = allowToWorkflow;
    }

    public void setContactHistory(String contactHistory) {
        this.contactHistory = contactHistory;
    }

    public void setContactTransactionID(Integer contactTransactionID) {
        this.contactTransactionID = contactTransactionID;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes the same field that the constructor's IsEnable parameter fills and that getEnable
     * reads.
     */
    public void setEnable(Boolean enable) {
        isEnable = enable;
    }

    public void setEnableInternet(Boolean enableInternet) {
        isEnableInternet = enableInternet;
    }

    public void setEnableMobile(Boolean enableMobile) {
        isEnableMobile = enableMobile;
    }

    public void setHasContactHistory(String hasContactHistory) {
        this.hasContactHistory = hasContactHistory;
    }

    public void setProcessTypeID(Integer processTypeID) {
        this.processTypeID = processTypeID;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getProofTemplates, and a null argument makes the getter return null.
     */
    public void setProofTemplates(List<ProofTemplate> proofTemplates) {
        this.proofTemplates = proofTemplates;
    }

    /**
     * Replaces the reference wholesale; the previous ResultObj is not merged or copied.
     */
    public void setResult(ResultObj result) {
        this.result = result;
    }

    public void setSaveContactHistory(Boolean saveContactHistory) {
        this.saveContactHistory = saveContactHistory;
    }

    public void setSendToStoreAndForward(Boolean sendToStoreAndForward) {
        this.sendToStoreAndForward = sendToStoreAndForward;
    }

    public void setSendToWorkflow(Boolean sendToWorkflow) {
        this.sendToWorkflow = sendToWorkflow;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    /**
     * Accepts any Float, null included, with no range check.
     */
    public void setTransactionID(Float transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setWithAccount(Boolean withAccount) {
        this.withAccount = withAccount;
    }

    public void setiIDTransaction(Integer iIDTransaction) {
        this.iIDTransaction = iIDTransaction;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as null, String fields are
        // wrapped in single quotes, and the proof-template list and result print through their own
        // toString methods.
        return "TransactionConfigurationItem{" +
                "transactionID=" + transactionID +
                ", transactionCode='" + transactionCode + '\'' +
                ", transactionName='" + transactionName + '\'' +
                ", description='" + description + '\'' +
                ", contactTransactionID=" + contactTransactionID +
                ", contactHistory='" + contactHistory + '\'' +
                ", hasContactHistory='" + hasContactHistory + '\'' +
                ", saveContactHistory=" + saveContactHistory +
                ", allowToStoreAndForward=" + allowToStoreAndForward +
                ", isEnable=" + isEnable +
                ", allowToWorkflow=" + allowToWorkflow +
                ", sendToStoreAndForward=" + sendToStoreAndForward +
                ", sendToWorkflow=" + sendToWorkflow +
                ", credential='" + credential + '\'' +
                ", credentialType='" + credentialType + '\'' +
                ", iIDTransaction=" + iIDTransaction +
                ", withAccount=" + withAccount +
                ", processTypeID=" + processTypeID +
                ", isEnableMobile=" + isEnableMobile +
                ", isEnableInternet=" + isEnableInternet +
                ", isAccounting=" + isAccounting +
                ", proofTemplates=" + proofTemplates +
                ", result=" + result +
                '}';
    }
}
