/*
 * Holds the data a transaction workflow screen carries: a header, detail rows, a favorite id, a
 * description and an image. The header is either a preformatted amount with its currency code kept
 * apart, or plain header text. Static builders each fill a different subset of fields for one kind
 * of operation, several of them fixing the transaction id, and leave every other field at its
 * default: null for references, 0 for ints, and an empty string for favoriteId. Messages, progress
 * status, operation id and requested credentials are never set by a builder and are filled
 * afterwards through setters. The class is Serializable, so an instance goes through Java
 * serialization as long as every value it holds is serializable too.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow.objects;

import com.obledor.android.core.model.input.creditCards.cardCancellation.CardCancellationInput;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.input.payments.mobileTopup.MobileTopUpInput;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.request.qrCode.RequestQrCodeGenerator;
import com.obledor.android.core.utils.CurrencyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Setters store and getters return the same references, so a list passed in stays shared with the
 * caller, and a change on either side shows on the other.
 */
public class TransactionWorkflowObject implements Serializable {
    /**
     * Public key string; nothing in this class reads it.
     */
    public static final String GENERIC_OPERATION_BUNDLE_OBJECT_TAG = "genericOperationBundleObject";
    /**
     * Fixed stream version id: changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2384229030207705217L;
    /**
     * Typed as Object so rows of different kinds can be mixed; serializing this object throws
     * NotSerializableException if any element is not Serializable.
     */
    private ArrayList<Object> detailsList;
    /**
     * Already formatted for display, either by the caller or by CurrencyUtils without a symbol;
     * the currency code goes separately in headerCurrency.
     */
    private String headerAmount;
    /**
     * Used by builders that have no amount to show; no builder sets both this and headerAmount.
     */
    private String headerText;
    private String headerCurrency;
    /**
     * Starts as an empty string rather than null, so builders that skip it, such as the QR code
     * ones, leave it empty; calling setFavoriteId with null still makes it null.
     */
    private String favoriteId = "";
    private String transactionDescription;
    /**
     * Image given as a string, set only by the mobile top-up and payment builders; no builder sets
     * both this and imageResource.
     */
    private String detailImage;
    /**
     * Int image reference; stays 0 in builders that take a detailImage string or no image at all.
     */
    private int imageResource;
    /**
     * Set only through setMessages; every builder leaves it null.
     */
    private List<String> messages;
    /**
     * Every builder sets this, either from its caller or as a fixed value of its own.
     */
    private int transactionId;
    /**
     * Set only through its setter; builders leave it at 0, as they leave operationId and
     * requestedCredentials below at null.
     */
    private int progressStatusCode;
    private String operationId;
    /**
     * Each element must be Serializable as well for this object to serialize.
     */
    private ArrayList<TransactionCredential> requestedCredentials;

    /**
     * General amount builder: the amount string is stored exactly as given, with no formatting,
     * beside the separate currency code; headerText and detailImage stay null.
     */
    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, String headerAmount, String headerCurrency, ArrayList<Object> detailsList, String favoriteId, String transactionDescription, int imageResource) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setTransactionId(transactionId);
        transactionWorkflowObject.setHeaderAmount(headerAmount);
        transactionWorkflowObject.setHeaderCurrency(headerCurrency);
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setFavoriteId(favoriteId);
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setImageResource(imageResource);
        return transactionWorkflowObject;
    }

    /**
     * The transaction id is fixed at 974 whatever the input. The phone number goes into favoriteId.
     * The amount is formatted without a currency symbol, and the currency is kept separately in
     * headerCurrency. mobileTopUpInput must be non-null because it is read
     * twice.
     */
    public static TransactionWorkflowObject buildMobileTopupObject(MobileTopUpInput mobileTopUpInput, ArrayList<Object> detailsList, String phoneNumber, String detailImage) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setTransactionId(974);
        transactionWorkflowObject.setFavoriteId(phoneNumber);
        transactionWorkflowObject.setDetailsList(detailsList);
        // Both the amount and the currency come from mobileTopUpInput; the two true flags match
        // those used by every other formatting builder in this class.
        transactionWorkflowObject.setHeaderAmount(CurrencyUtils.formatCurrencyWithoutSymbol(mobileTopUpInput.getAmount(), mobileTopUpInput.getCurrency(), true, true));
        transactionWorkflowObject.setHeaderCurrency(mobileTopUpInput.getCurrency());
        // transactionDescription and imageResource are not set, so the description stays null and
        // the image resource 0.
        transactionWorkflowObject.setDetailImage(detailImage);
        return transactionWorkflowObject;
    }

    /**
     * Fills the same fields as the first amount builder, except that the image arrives as the
     * detailImage string and imageResource stays 0.
     */
    public static TransactionWorkflowObject buildPaymentTransactionWorkflowObject(int transactionId, String headerAmount, String headerCurrency, ArrayList<Object> detailsList, String favoriteId, String transactionDescription, String detailImage) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setTransactionId(transactionId);
        transactionWorkflowObject.setHeaderAmount(headerAmount);
        transactionWorkflowObject.setHeaderCurrency(headerCurrency);
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setFavoriteId(favoriteId);
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setDetailImage(detailImage);
        return transactionWorkflowObject;
    }

    /**
     * Sets headerText instead of an amount, so headerAmount and headerCurrency stay null. The
     * description and the header text are both Strings, so passing them in each other's place
     * still compiles and only shows up as wrong text on screen.
     */
    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, String transactionDescription, ArrayList<Object> detailsList, String headerText, int imageResource) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setHeaderText(headerText);
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setTransactionId(transactionId);
        transactionWorkflowObject.setImageResource(imageResource);
        return transactionWorkflowObject;
    }

    /**
     * No header of either kind is set, and favoriteId stays empty.
     */
    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setTransactionId(transactionId);
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setImageResource(imageResource);
        return transactionWorkflowObject;
    }

    /**
     * requestQrCodeGenerator must be non-null because its amount and currency are both read; the
     * description, both image fields and favoriteId keep their defaults.
     */
    public static TransactionWorkflowObject buildRequestQrCodeTransferObject(RequestQrCodeGenerator requestQrCodeGenerator, ArrayList<Object> detailsList, int transactionId) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setHeaderAmount(CurrencyUtils.formatCurrencyWithoutSymbol(requestQrCodeGenerator.getAmount(), requestQrCodeGenerator.getCurrency(), true, true));
        transactionWorkflowObject.setHeaderCurrency(requestQrCodeGenerator.getCurrency());
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setTransactionId(transactionId);
        return transactionWorkflowObject;
    }

    @Deprecated
    public static TransactionWorkflowObject buildRequestQrCodeTransferObject(RequestQrCodeGenerator requestQrCodeObject, ArrayList<Object> detailsList, String transactionDescription, int transactionId) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setHeaderAmount(CurrencyUtils.formatCurrencyWithoutSymbol(requestQrCodeObject.getAmount(), requestQrCodeObject.getCurrency(), true, true));
        transactionWorkflowObject.setHeaderCurrency(requestQrCodeObject.getCurrency());
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setTransactionId(transactionId);
        return transactionWorkflowObject;
    }

    /**
     * The header shows the card limit from getLimit, formatted like the other amount headers; the
     * transaction id is fixed at 21 whatever the input.
     */
    public static TransactionWorkflowObject buildChangeCreditLimitObject(ChangeCreditCardLimitInput creditCardLimitInput, ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setHeaderAmount(CurrencyUtils.formatCurrencyWithoutSymbol(creditCardLimitInput.getLimit(), creditCardLimitInput.getCurrency(), true, true));
        transactionWorkflowObject.setHeaderCurrency(creditCardLimitInput.getCurrency());
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setTransactionId(21);
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setImageResource(imageResource);
        return transactionWorkflowObject;
    }

    /**
     * Fixed id 2064 and a literal dash as header text, so the header is "-" rather than null.
     */
    public static TransactionWorkflowObject buildChangePasswordObject(ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setTransactionId(2064);
        transactionWorkflowObject.setHeaderText("-");
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setImageResource(imageResource);
        return transactionWorkflowObject;
    }

    /**
     * Fixed id 2066; unlike the password builder it sets no header text, so headerText stays null.
     */
    public static TransactionWorkflowObject buildChangeSecurityQuestionsObject(ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setTransactionId(2066);
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setImageResource(imageResource);
        return transactionWorkflowObject;
    }

    /**
     * Fixed id 29; the header text comes from the caller as the last parameter.
     */
    public static TransactionWorkflowObject buildChangeCardPaymentOptionsObject(ArrayList<Object> detailsList, String transactionDescription, int imageResource, String headerText) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setHeaderText(headerText);
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setTransactionId(29);
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setImageResource(imageResource);
        return transactionWorkflowObject;
    }

    /**
     * Copies favoriteId from the input, which must therefore be non-null, and fixes the id at 172.
     */
    public static TransactionWorkflowObject buildCardCancellationObject(CardCancellationInput creditCardCancellationInput, ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        TransactionWorkflowObject transactionWorkflowObject = new TransactionWorkflowObject();
        transactionWorkflowObject.setDetailsList(detailsList);
        transactionWorkflowObject.setFavoriteId(creditCardCancellationInput.getFavoriteId());
        transactionWorkflowObject.setTransactionId(172);
        transactionWorkflowObject.setTransactionDescription(transactionDescription);
        transactionWorkflowObject.setImageResource(imageResource);
        return transactionWorkflowObject;
    }

    public String getDetailImage() {
        return detailImage;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object.
     */
    public ArrayList<Object> getDetailsList() {
        return detailsList;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getHeaderAmount() {
        return headerAmount;
    }

    public String getHeaderCurrency() {
        return headerCurrency;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getImageResource() {
        return imageResource;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getOperationId() {
        return operationId;
    }

    public int getProgressStatusCode() {
        return progressStatusCode;
    }

    public ArrayList<TransactionCredential> getRequestedCredentials() {
        return requestedCredentials;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    /**
     * Keeps the caller's list reference without copying; a null argument replaces the list with
     * null.
     */
    public void setDetailsList(ArrayList<Object> detailsList) {
        this.detailsList = detailsList;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setHeaderAmount(String headerAmount) {
        this.headerAmount = headerAmount;
    }

    public void setHeaderCurrency(String headerCurrency) {
        this.headerCurrency = headerCurrency;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setProgressStatusCode(int progressStatusCode) {
        this.progressStatusCode = progressStatusCode;
    }

    public void setRequestedCredentials(ArrayList<TransactionCredential> requestedCredentials) {
        this.requestedCredentials = requestedCredentials;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Prints every field, calling the detail list's and credentials' own toString; an unset
        // favoriteId shows as '' while other unset references show as null.
        return "TransactionWorkflowObject{" +
                "detailsList=" + detailsList +
                ", headerAmount='" + headerAmount + '\'' +
                ", headerText='" + headerText + '\'' +
                ", headerCurrency='" + headerCurrency + '\'' +
                ", favoriteId='" + favoriteId + '\'' +
                ", transactionDescription='" + transactionDescription + '\'' +
                ", detailImage='" + detailImage + '\'' +
                ", imageResource=" + imageResource +
                ", messages=" + messages +
                ", transactionId=" + transactionId +
                ", progressStatusCode=" + progressStatusCode +
                ", operationId='" + operationId + '\'' +
                ", requestedCredentials=" + requestedCredentials +
                '}';
    }
}
