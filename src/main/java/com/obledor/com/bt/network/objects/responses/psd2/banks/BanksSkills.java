/*
 * Models a Gson-mapped bank list paired with a header, holding each entry as an OtherBank;
 * OtherBankGetFilteredBanksResult nests it under its BanksSkills key. Setters and chaining
 * with-methods only assign fields.
 */
package com.obledor.com.bt.network.objects.responses.psd2.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BanksSkills implements Serializable {

    /**
     * The JSON key is matched literally, angle brackets included, so renaming the Java field
     * leaves the wire format unchanged.
     */
    @SerializedName("<Header>k__BackingField")
    @Expose
    private Header header;

    /**
     * Stays null when the key is absent from the payload, so callers must null-check before
     * iterating.
     */
    @SerializedName("<Result>k__BackingField")
    @Expose
    private List<OtherBank> banksList = null;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public BanksSkills withHeader(Header header) {
        this.header = header;
        return this;
    }

    public List<OtherBank> getBanksList() {
        return banksList;
    }

    public void setBanksList(List<OtherBank> banksList) {
        this.banksList = banksList;
    }

    public BanksSkills withBanksList(List<OtherBank> banksList) {
        this.banksList = banksList;
        return this;
    }
}
