/*
 * Holds a favourite operation as a flat set of nullable fields. It is built either by copying each
 * field of a Favourite or from explicit values. The copy constructor turns each FavouriteItem into
 * a new FavouriteItemInput, so the item list gets its own element objects while the scalar values
 * are copied over as they are. Unlike the BaseInput subclasses beside it, it has no component tag,
 * extended properties or headers.
 */
package com.obledor.android.core.model.input.favorites;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.favourites.FavouriteItem;

import java.util.ArrayList;
import java.util.List;

public class FavouriteInput {
    private String iD;
    private String name;
    private Integer channel;
    private Integer operationType;
    private Integer type;
    private String operationId;
    private Boolean status;
    private Boolean isPreferential;
    private String amount;
    private String currency;
    /**
     * Starts as an empty list so the copy constructor can append to it, and so getItems returns an
     * empty list rather than null when the source has no items. The full constructor and setItems
     * replace it, possibly with null.
     */
    private List<FavouriteItemInput> items = new ArrayList<>();
    private Boolean isNumberAccount;
    private Boolean isOwnAccount;
    private String favoritId;
    private String image;
    private String destin;
    private Boolean isVisible;
    private Integer order;

    /**
     * Copies field by field, reading isPreferential, isNumberAccount, isOwnAccount and isVisible
     * from getPreferential, getNumberAccount, getOwnAccount and getVisible. A null favourite
     * throws NullPointerException at the first getter.
     */
    public FavouriteInput(Favourite favourite) {
        this.iD = favourite.getiD();
        this.name = favourite.getName();
        this.channel = favourite.getChannel();
        this.operationType = favourite.getOperationType();
        this.type = favourite.getType();
        this.operationId = favourite.getOperationId();
        this.status = favourite.getStatus();
        this.isPreferential = favourite.getPreferential();
        this.amount = favourite.getAmount();
        this.currency = favourite.getCurrency();
        // A null source list is skipped and items stays empty. With three source items, three
        // FavouriteItemInput objects are added in the same order.
        if (favourite.getItems() != null) {
            for (FavouriteItem item :
                    favourite.getItems()) {
                this.items.add(new FavouriteItemInput(item));
            }
        }
        this.isNumberAccount = favourite.getNumberAccount();
        this.isOwnAccount = favourite.getOwnAccount();
        this.favoritId = favourite.getFavoritId();
        this.image = favourite.getImage();
        this.destin = favourite.getDestin();
        this.isVisible = favourite.getVisible();
        this.order = favourite.getOrder();
    }

    /**
     * Stores each argument as given, including items. The caller's list object becomes this
     * instance's list, so later changes made through either reference are seen by both. Passing
     * null replaces the default empty list with null.
     */
    public FavouriteInput(String iD, String name, Integer channel, Integer operationType, Integer type, String operationId, Boolean status, Boolean isPreferential, String amount, String currency, List<FavouriteItemInput> items, Boolean isNumberAccount, Boolean isOwnAccount, String favoritId, String image, String destin, Boolean isVisible, Integer order) {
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
        this.items = items;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.favoritId = favoritId;
        this.image = image;
        this.destin = destin;
        this.isVisible = isVisible;
        this.order = order;
    }

    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Boolean fields are wrapper types and may be null; unboxing a null return into a boolean
     * throws NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getPreferential() {
        return isPreferential;
    }

    /**
     * Writes the isPreferential field; the getter and setter drop the "is" prefix.
     */
    public void setPreferential(Boolean preferential) {
        isPreferential = preferential;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the held list itself, so adding or removing elements through it changes this
     * object's items.
     */
    public List<FavouriteItemInput> getItems() {
        return items;
    }

    public void setItems(List<FavouriteItemInput> items) {
        this.items = items;
    }

    public Boolean getNumberAccount() {
        return isNumberAccount;
    }

    public void setNumberAccount(Boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public String getFavoritId() {
        return favoritId;
    }

    public void setFavoritId(String favoritId) {
        this.favoritId = favoritId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDestin() {
        return destin;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
