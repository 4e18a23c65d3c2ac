/*
 * The caller builds this once with a username and an item list, and Gson writes it under the
 * Username and Items keys.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The data that identifies a user recovering the password.
 */
public class RecoverData implements Serializable {

    /**
     * Has no getter but is still sent, because Gson reads the field itself rather than going
     * through getters.
     */
    @SerializedName("Username")
    private String username;

    @SerializedName("Items")
    private List<RecoverDataItem> items;

    public RecoverData(String username, List<RecoverDataItem> items) {
        this.username = username;
        this.items = items;
    }

    public List<RecoverDataItem> getItems() {
        return items;
    }
}
