/*
 * Wraps a Filter and a skill string into one request body, serialized under the keys "filter" and
 * "skill".
 */
package com.obledor.com.bt.network.objects.request.psd2.transactions;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherBankTransactionsRequest extends RequestObject {

    @Expose
    @SerializedName("filter")
    private Filter filter;

    @Expose
    @SerializedName("skill")
    private String skill;

    /**
     * Shortcut for a query scoped to one account: it builds a Filter holding only the account id,
     * so every other criterion stays null.
     */
    public OtherBankTransactionsRequest(String skill, String accountId) {
        this.skill = skill;
        filter = new Filter(accountId);
    }

    /**
     * Keeps the caller's Filter by reference, so later changes made through its setters show up in
     * this request.
     */
    public OtherBankTransactionsRequest(String skill, Filter filter) {
        this.filter = filter;
        this.skill = skill;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

}
