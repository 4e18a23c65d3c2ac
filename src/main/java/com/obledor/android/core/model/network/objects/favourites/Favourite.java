/*
 * Represents one favourite entry received as JSON, with each field bound to a fixed key through
 * SerializedName and the whole object Java-serializable so it can be stored or passed along.
 * Besides plain data it exposes three string constants that other code can use as keys or tags;
 * nothing in this class reads them. The list of FavouriteItem entries is the only nested data.
 * That list is shared with whoever supplies or reads it rather than copied.
 */
package com.obledor.android.core.model.network.objects.favourites;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Favourite implements Serializable {

    /**
     * Fixed version id; changing it makes previously serialized Favourite objects fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1593679406715405674L;

    /**
     * Public constants with no use inside this class; changing their values changes identifiers
     * that other code relies on.
     */
    public static final String FAVOURITE_DIALOG_TAG = "favouriteDialog";
    public static final String FAVOURITE_LIST_TAG = "favouriteList";
    public static final String FAVOURITE_TAG = "favourite";

    @SerializedName("ID")
    private String iD;

    @SerializedName("Name")
    private String name;

    @SerializedName("Channel")
    private Integer channel;

    @SerializedName("OperationType")
    private Integer operationType;

    @SerializedName("Type")
    private Integer type;

    @SerializedName("OperationId")
    private String operationId;

    @SerializedName("Status")
    private Boolean status;

    @SerializedName("IsPreferential")
    private Boolean isPreferential;

    /**
     * Amount arrives as a string, not a number, so any parsing or rounding is left to the caller.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * Java serialization of a Favourite also serializes this list and each element, so the list's
     * runtime type and every FavouriteItem it holds must be serializable, or writing fails with
     * NotSerializableException.
     */
    @SerializedName("Items")
    private List<FavouriteItem> items;

    @SerializedName("IsNumberAccount")
    private Boolean isNumberAccount;

    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    /**
     * "FavoritId" is a separate key from "ID" above; the two are kept as independent strings.
     */
    @SerializedName("FavoritId")
    private String favoritId;

    @SerializedName("Image")
    private String image;

    @SerializedName("Destin")
    private String destin;

    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("Order")
    private Integer order;


    /**
     * Takes every field in declared order and stores the arguments without checks, so mixing up
     * the many same-typed parameters, such as the several Booleans, still compiles.
     */
    public Favourite(String iD, String name, Integer channel, Integer operationType, Integer type,
                     String operationId, Boolean status, Boolean isPreferential, String amount, String currency,
                     List<FavouriteItem> items, Boolean isNumberAccount, Boolean isOwnAccount, String favoritId,
                     String image, String destin, Boolean isVisible, Integer order) {
        this.items = new ArrayList<>();
        this.iD = iD;
        this.name = name;
        this.channel = channel;
        this.operationType = operationType;
        this.type = type;
        this.operationId = operationId;
        this.status = status;
        this.isPreferential = isPreferential;
        this.amount = amount;
        this.currency = currency;
        // The caller's list reference is stored as is, so later changes to that list, or a null
        // passed here, show up through getItems.
        this.items = items;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.favoritId = favoritId;
        this.image = image;
        this.destin = destin;
        this.isVisible = isVisible;
        this.order = order;
    }

    public String getAmount() {
        return amount;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDestin() {
        return destin;
    }

    public String getFavoritId() {
        return favoritId;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the internal list itself, so callers that modify it also modify this Favourite.
     */
    public List<FavouriteItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /**
     * Boolean accessors drop the "is" prefix of their fields, as in getNumberAccount for
     * isNumberAccount.
     */
    public Boolean getNumberAccount() {
        return isNumberAccount;
    }

    public String getOperationId() {
        return operationId;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public Integer getOrder() {
        return order;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public Boolean getPreferential() {
        return isPreferential;
    }

    public Boolean getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    /**
     * Accessors for iD keep the field's casing, which gives getiD and setiD.
     */
    public String getiD() {
        return iD;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    public void setFavoritId(String favoritId) {
        this.favoritId = favoritId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(List<FavouriteItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberAccount(Boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setPreferential(Boolean preferential) {
        isPreferential = preferential;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    @Override
    public String toString() {
        // Includes items through the list's own toString, so the output grows with the number of
        // items.
        return "Favourite{" +
                "iD='" + iD + '\'' +
                ", name='" + name + '\'' +
                ", channel=" + channel +
                ", operationType=" + operationType +
                ", type=" + type +
                ", operationId='" + operationId + '\'' +
                ", status=" + status +
                ", isPreferential=" + isPreferential +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", items=" + items +
                ", isNumberAccount=" + isNumberAccount +
                ", isOwnAccount=" + isOwnAccount +
                ", favoritId='" + favoritId + '\'' +
                ", image='" + image + '\'' +
                ", destin='" + destin + '\'' +
                ", isVisible=" + isVisible +
                ", order=" + order +
                '}';
    }
}
