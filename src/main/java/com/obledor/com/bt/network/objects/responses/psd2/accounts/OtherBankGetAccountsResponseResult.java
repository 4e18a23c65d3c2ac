/*
 * Body of the other-bank accounts response: a header object and a list of account entries. Both
 * are mapped from keys spelled exactly as the server sends them.
 */
package com.obledor.com.bt.network.objects.responses.psd2.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherBankGetAccountsResponseResult {

    /**
     * The key includes the angle brackets and suffix literally. Gson matches it character for
     * character.
     */
    @SerializedName("<Header>k__BackingField")
    @Expose
    private HeaderKBackingField header;
    /**
     * The getters and setters use the ResultKBackingField names, but they read and write this
     * accounts list. It stays null when the key is absent.
     */
    @SerializedName("<Result>k__BackingField")
    @Expose
    private List<ResultKBackingField> accounts = null;

    public HeaderKBackingField getHeaderKBackingField() {
        return header;
    }

    public void setHeaderKBackingField(HeaderKBackingField header) {
        this.header = header;
    }

    public List<ResultKBackingField> getResultKBackingField() {
        return accounts;
    }

    public void setResultKBackingField(List<ResultKBackingField> accounts) {
        this.accounts = accounts;
    }

}
