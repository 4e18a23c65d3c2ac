/*
 * Holds one widget as Gson reads it. Its account, id and image are fixed after parsing, while its
 * name, type, order and two visibility flags can change through setters.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A widget the customer set up on an account, shown before login or on the home screen.
 */
public class PreLoginWidgets implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Type")
    private Integer type;

    /**
     * The Integer and Boolean wrappers here are null when the JSON omits the key, so sorting by
     * order or testing a flag has to handle null before unboxing.
     */
    @SerializedName("Order")
    private Integer order;

    @SerializedName("IsVisibleInSystemWidget")
    private Boolean isVisibleInSystemWidget;

    @SerializedName("IsVisibleInPreLogin")
    private Boolean isVisibleInPreLogin;

    @SerializedName("WidgetAccount")
    private WidgetAccount widgetAccount;

    @SerializedName("Image")
    private String image;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * The getter and setter names drop the "is" prefix, while the JSON keys
     * IsVisibleInSystemWidget and IsVisibleInPreLogin keep it. Renaming the accessors does not
     * change the JSON, which follows the annotations.
     */
    public Boolean getVisibleInSystemWidget() {
        return isVisibleInSystemWidget;
    }

    public Boolean getVisibleInPreLogin() {
        return isVisibleInPreLogin;
    }

    public WidgetAccount getWidgetAccount() {
        return widgetAccount;
    }

    public String getImage() {
        return image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setVisibleInSystemWidget(Boolean isVisibleInSystemWidget) {
        this.isVisibleInSystemWidget = isVisibleInSystemWidget;
    }

    public void setVisibleInPreLogin(Boolean isVisibleInPreLogin) {
        this.isVisibleInPreLogin = isVisibleInPreLogin;
    }
}
