/*
 * Builds a request carrying a target account number, a SourceAccounts object and Boolean flags
 * whose names say which account lists to return. The constructor sets four fields. The fourth
 * flag, returnOnlyTargetAccounts, can be set only through its setter; it is declared below the
 * constructor, which has no effect on how it is serialized. The flags are Boolean wrappers, so an
 * unset flag stays null and Gson leaves it out of the JSON by default instead of sending false.
 */
package com.obledor.com.bt.network.objects.request.addmoney;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.SourceAccounts;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddMoneyGetAllInfoRequest extends RequestObject {

    @SerializedName("TargetAccountNumber")
    @Expose
    private String targetAccountNumber;

    @SerializedName("SourceAccounts")
    @Expose
    private SourceAccounts sourceAccounts;

    @SerializedName("ReturnSourceAccounts")
    @Expose
    private Boolean returnSourceAccounts;

    @SerializedName("ReturnTargetAccounts")
    @Expose
    private Boolean returnTargetAccounts;

    /**
     * Does not pass an extended-property list, so RequestObject's no-argument constructor runs
     * implicitly.
     */
    public AddMoneyGetAllInfoRequest(String targetAccountNumber, SourceAccounts sourceAccounts, Boolean returnSourceAccounts, Boolean returnTargetAccounts) {
        this.targetAccountNumber = targetAccountNumber;
        this.sourceAccounts = sourceAccounts;
        this.returnSourceAccounts = returnSourceAccounts;
        this.returnTargetAccounts = returnTargetAccounts;
    }

    /**
     * Has a setter but no getter; Gson still reads it through reflection when it builds the JSON.
     */
    @SerializedName("ReturnOnlyTargetAccounts")
    @Expose
    private Boolean returnOnlyTargetAccounts;

    public String getTargetAccountNumber() {
        return targetAccountNumber;
    }

    public void setTargetAccountNumber(String targetAccountNumber) {
        this.targetAccountNumber = targetAccountNumber;
    }

    public SourceAccounts getSourceAccounts() {
        return sourceAccounts;
    }

    public void setSourceAccounts(SourceAccounts sourceAccounts) {
        this.sourceAccounts = sourceAccounts;
    }

    public Boolean getReturnSourceAccounts() {
        return returnSourceAccounts;
    }

    public void setReturnSourceAccounts(Boolean returnSourceAccounts) {
        this.returnSourceAccounts = returnSourceAccounts;
    }

    public Boolean getReturnTargetAccounts() {
        return returnTargetAccounts;
    }

    public void setReturnTargetAccounts(Boolean returnTargetAccounts) {
        this.returnTargetAccounts = returnTargetAccounts;
    }
    /**
     * The only way to set returnOnlyTargetAccounts. It must be called before the request is
     * serialized, because Gson reads the field value at that moment.
     */
    public void setReturnOnlyTargetAccounts(Boolean returnOnlyTargetAccounts) {
        this.returnOnlyTargetAccounts = returnOnlyTargetAccounts;
    }
}
