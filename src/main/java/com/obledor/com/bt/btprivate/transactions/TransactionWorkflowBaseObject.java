/*
 * Mutable state holder for one transaction workflow that extends TransactionWorkflowObject with
 * ids, status flags, the request object, display labels, output options and confirm-button
 * settings. Nearly every member is a plain getter or setter. Two differ from that pattern:
 * getOriginAccountNumber maps null to an empty string, and updateEMSOrderNumber starts at -1
 * rather than 0. Three public string constants give Bundle keys.
 */
package com.obledor.com.bt.btprivate.transactions;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.HashMap;

public class TransactionWorkflowBaseObject extends TransactionWorkflowObject {

    /**
     * Each Bundle key's value is identical to its constant's name.
     */
    public static final String BUNDLE_CARD_VIEW_HEADER_TEXT = "BUNDLE_CARD_VIEW_HEADER_TEXT";
    public static final String BUNDLE_HIDE_CARD_VIEW = "BUNDLE_HIDE_CARD_VIEW";
    public static final String BUNDLE_INFORMATIVE_MESSAGE = "BUNDLE_INFORMATIVE_MESSAGE";
    /**
     * The id is kept both as a String and as an Integer in separate fields. The setters do not
     * keep the two in step.
     */
    private String finalTransactionId;
    private Integer integerFinalTransactionId;
    private String forceTitle;
    private boolean isCompleted;
    private boolean isError;
    private boolean canExecute;
    private boolean canCancel;
    private RequestObject requestObject;
    /**
     * Public and also reachable through its getter and setter. The setter stores the given map
     * itself, replacing the one created here.
     */
    public HashMap<String, String> labelsHashMap = new HashMap<>();
    private String originAccountNumber;
    private boolean skipStep2;
    /**
     * The email, PDF and favourites flags default to false. Their setters end in "Option", and
     * haveFavorites is read through isFavoritesOption.
     */
    private boolean sendEmail = false;
    private boolean exportPdf = false;
    private boolean haveFavorites = false;
    private String iban = null;
    private String operationsMenuTag;
    /**
     * Stays -1 until setUpdateEMSOrderNumber is called, which lets callers tell that case apart
     * from a real value of 0.
     */
    private long updateEMSOrderNumber =-1;
    private boolean showConfirmButton;
    private String confirmButtonExternalURL;
    private String confirmButtonLabelText;

    public HashMap<String, String> getLabelsHashMap() {
        return labelsHashMap;
    }

    public void setLabelsHashMap(HashMap<String, String> labelsHashMap) {
        this.labelsHashMap = labelsHashMap;
    }

    public String getOriginAccountNumber() {
        // A null account number comes back as an empty string, so callers can use String methods
        // on it without a null check.
        return originAccountNumber == null ? "" : originAccountNumber;
    }

    public void setOriginAccountNumber(String originAccountNumber) {
        this.originAccountNumber = originAccountNumber;
    }

    public void setRequestObject(RequestObject requestObject) {
        this.requestObject = requestObject;
    }

    public RequestObject getRequestObject() {
        return requestObject;
    }

    public boolean isFavoritesOption() {
        return haveFavorites;
    }

    public void setFavoritesOption(boolean haveFavorites) {
        this.haveFavorites = haveFavorites;
    }



    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmailOption(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public boolean isExportPdf() {
        return exportPdf;
    }

    public void setExportPdfOption(boolean exportPdf) {
        this.exportPdf = exportPdf;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getFinalTransactionId() {
        return finalTransactionId;
    }

    public void setFinalTransactionId(String finalTransactionId) {
        this.finalTransactionId = finalTransactionId;
    }

    /**
     * Boxed and null until set; unboxing it into an int before then throws NullPointerException.
     */
    public Integer getIntegerFinalTransactionId() {
        return integerFinalTransactionId;
    }

    public void setIntegerFinalTransactionId(Integer integerFinalTransactionId) {
        this.integerFinalTransactionId = integerFinalTransactionId;
    }

    public String getForceTitle() {
        return forceTitle;
    }

    public void setForceTitle(String forceTitle) {
        this.forceTitle = forceTitle;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public boolean isCanExecute() {
        return canExecute;
    }

    public void setCanExecute(boolean canExecute) {
        this.canExecute = canExecute;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * Defaults to false when no value has been set.
     */
    public boolean isSkipStep2() {
        return skipStep2;
    }

    public void setSkipStep2(boolean skipStep2) {
        this.skipStep2 = skipStep2;
    }

    public long getUpdateEMSOrderNumber() {
        return updateEMSOrderNumber;
    }

    public void setUpdateEMSOrderNumber(long updateEMSOrderNumber) {
        this.updateEMSOrderNumber = updateEMSOrderNumber;
    }

    public boolean isShowConfirmButton() {
        return showConfirmButton;
    }

    public void setShowConfirmButton(boolean showConfirmButton) {
        this.showConfirmButton = showConfirmButton;
    }

    public String getConfirmButtonExternalURL() {
        return confirmButtonExternalURL;
    }

    public void setConfirmButtonExternalURL(String confirmButtonExternalURL) {
        this.confirmButtonExternalURL = confirmButtonExternalURL;
    }

    public String getConfirmButtonLabelText() {
        return confirmButtonLabelText;
    }

    public void setConfirmButtonLabelText(String confirmButtonLabelText) {
        this.confirmButtonLabelText = confirmButtonLabelText;
    }
}
