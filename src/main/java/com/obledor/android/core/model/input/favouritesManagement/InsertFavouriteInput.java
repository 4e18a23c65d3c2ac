/*
 * Holds the operation, the display name, the destination and two flags describing that
 * destination; each is set once by the constructor and read through getters, while the component
 * tag and extended properties go to BaseInput.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Saves an operation as a favorite under a name, with its destination and whether the destination
 * is an account number and one of the customer's own accounts.
 */
public class InsertFavouriteInput extends BaseInput {

    private String operationId;
    /**
     * Boxed flags, so either may be null as well as true or false; nothing here defaults them.
     */
    private Boolean isNumberAccount;
    private Boolean isOwnAccount;
    private String name;
    private String destin;

    /**
     * Parameter order after the properties is operation id, account-number flag, own-account flag,
     * name, destination; the two Booleans and the three strings can each be swapped without a
     * compile error.
     */
    public InsertFavouriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId, Boolean isNumberAccount, Boolean isOwnAccount, String name, String destin) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.name = name;
        this.destin = destin;
    }

    public String getOperationId() {
        return operationId;
    }

    /**
     * The getter drops the "is" prefix of the field; a caller unboxing a null result to boolean
     * gets a NullPointerException.
     */
    public Boolean getNumberAccount() {
        return isNumberAccount;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getName() {
        return name;
    }

    public String getDestin() {
        return destin;
    }

    @Override
    public String toString() {
        // Strings are quoted and the two flags are not, e.g. isNumberAccount=true,
        // isOwnAccount=null.
        return "InsertFavouriteInput{" +
                "operationId='" + operationId + '\'' +
                ", isNumberAccount=" + isNumberAccount +
                ", isOwnAccount=" + isOwnAccount +
                ", name='" + name + '\'' +
                ", destin='" + destin + '\'' +
                '}';
    }
}
