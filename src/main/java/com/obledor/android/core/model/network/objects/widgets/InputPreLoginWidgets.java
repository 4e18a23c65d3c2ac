/*
 * Builds a flat request object for one pre-login widget. It copies identity, order, visibility
 * flags and image from a PreLoginWidgets, and lifts the account number and percentage settings out
 * of that widget's nested WidgetAccount into top-level fields. Each constructor hands either null
 * or a given extended-property list to the RequestObject parent, and that list is the only
 * difference between the two copying constructors. Once built, the getters and setters work on the
 * copied values directly, so later reassignments on the source widget are not seen here.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InputPreLoginWidgets extends RequestObject implements Serializable {

    /**
     * Java serialization checks this stamp, and a different value makes previously serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = 5666486807916613588L;

    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    private Integer type;
    @SerializedName("Order")
    private Integer order;
    @SerializedName("IsVisibleInSystemWidget")
    private Boolean isVisibleInSystemWidget;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("IsPercentage")
    private Boolean isPercentage;
    /**
     * Paired with isPercentage; both come from the same WidgetAccount in the copying constructors.
     */
    @SerializedName("ValueForPercentage")
    private Double valueForPercentage;
    @SerializedName("IsVisibleInPreLogin")
    private Boolean isVisibleInPreLogin;
    @SerializedName("Image")
    private String image;

    /**
     * Leaves every field null and gives the parent a null extended-property list. Values are then
     * supplied through setters or JSON.
     */
    public InputPreLoginWidgets() {
        super(null);
    }

    /**
     * Requires ppw and ppw.getWidgetAccount() to be non-null. The account is fetched once per
     * account field, so a null account throws NullPointerException at the accountNumber step,
     * before isPercentage, valueForPercentage, isVisibleInPreLogin and image are set.
     */
    public InputPreLoginWidgets(PreLoginWidgets ppw) {
        super(null);
        this.id = ppw.getId();
        this.name = ppw.getName();
        this.type = ppw.getType();
        this.order = ppw.getOrder();
        this.isVisibleInSystemWidget = ppw.getVisibleInSystemWidget();
        this.accountNumber = ppw.getWidgetAccount().getAccountNumber();
        this.isPercentage = ppw.getWidgetAccount().getPercentage();
        this.valueForPercentage = ppw.getWidgetAccount().getValueForPercentage();
        this.isVisibleInPreLogin = ppw.getVisibleInPreLogin();
        this.image = ppw.getImage();
    }

    /**
     * Performs the same copy as the one-argument constructor, with the same non-null requirement,
     * but passes extendedProperties to the parent instead of null.
     */
    public InputPreLoginWidgets(PreLoginWidgets ppw, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.id = ppw.getId();
        this.name = ppw.getName();
        this.type = ppw.getType();
        this.order = ppw.getOrder();
        this.isVisibleInSystemWidget = ppw.getVisibleInSystemWidget();
        this.accountNumber = ppw.getWidgetAccount().getAccountNumber();
        this.isPercentage = ppw.getWidgetAccount().getPercentage();
        this.valueForPercentage = ppw.getWidgetAccount().getValueForPercentage();
        this.isVisibleInPreLogin = ppw.getVisibleInPreLogin();
        this.image = ppw.getImage();
    }

    /**
     * The parameter order differs from the field declarations: isVisibleInPreLogin comes right
     * after isVisibleInSystemWidget and before accountNumber. These two adjacent Boolean
     * visibility flags can be swapped without a compile error.
     */
    public InputPreLoginWidgets(List<ExtendedPropertie> extendedProperties, Integer id, String name, Integer type, Integer order, Boolean isVisibleInSystemWidget, Boolean isVisibleInPreLogin, String accountNumber, Boolean isPercentage, Double valueForPercentage, String image) {
        super(extendedProperties);
        this.id = id;
        this.name = name;
        this.type = type;
        this.order = order;
        this.isVisibleInSystemWidget = isVisibleInSystemWidget;
        this.isVisibleInPreLogin = isVisibleInPreLogin;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
        this.image = image;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * Returns the isPercentage flag, not a numeric percentage; the number itself comes from
     * getValueForPercentage.
     */
    public Boolean getPercentage() {
        return isPercentage;
    }

    public Integer getType() {
        return type;
    }

    public Double getValueForPercentage() {
        return valueForPercentage;
    }

    public Boolean getVisibleInPreLogin() {
        return isVisibleInPreLogin;
    }

    public Boolean getVisibleInSystemWidget() {
        return isVisibleInSystemWidget;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPercentage(Boolean percentage) {
        isPercentage = percentage;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setValueForPercentage(Double valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }

    public void setVisibleInPreLogin(Boolean visibleInPreLogin) {
        isVisibleInPreLogin = visibleInPreLogin;
    }

    public void setVisibleInSystemWidget(Boolean visibleInSystemWidget) {
        isVisibleInSystemWidget = visibleInSystemWidget;
    }

    @Override
    public String toString() {
        // Lists only this class's own fields; the extended properties held by the parent are not
        // part of the text.
        return "InputPreLoginWidgets{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", order=" + order +
                ", isVisibleInSystemWidget=" + isVisibleInSystemWidget +
                ", isVisibleInPreLogin=" + isVisibleInPreLogin +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                ", image='" + image + '\'' +
                '}';
    }
}
