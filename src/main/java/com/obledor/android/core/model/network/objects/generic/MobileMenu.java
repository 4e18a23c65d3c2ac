package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An entry of the mobile menu received at login, with its sub menus.
 */
public class MobileMenu implements Serializable {

    @SerializedName("Url")
    private String url;

    @SerializedName("Description")
    private String description;

    @SerializedName("SubMenus")
    private List<MobileMenu> subMenus;

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public List<MobileMenu> getSubMenus() {
        return subMenus;
    }
}
