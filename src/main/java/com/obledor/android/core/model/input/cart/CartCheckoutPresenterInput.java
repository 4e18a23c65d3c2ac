/*
 * Input for checking out a cart. It reuses the transaction fields of BaseTransactionInput and adds
 * the list of cart transaction UUIDs to check out. The two full constructors differ only in
 * whether customParameters are passed to the parent. The no-argument one uses the parent's
 * no-argument constructor and keeps the list empty.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CartCheckoutPresenterInput extends BaseTransactionInput
{

    /**
     * Stays an empty ArrayList only with the no-argument constructor. The other constructors and
     * the setter replace it with the caller's list, which may be null.
     */
    private List<UUID> cartTransaction = new ArrayList<>();

    public CartCheckoutPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String,String> customParameters, String description, String notes, ScheduleInput scheduleInput, String validationType, String typeId, String subTypeId, Date transactionTransactionDate, List<UUID> cartTransaction) {
        super(componentTag, extendedProperties, customParameters, description, notes, scheduleInput, validationType, typeId, subTypeId, transactionTransactionDate);
        this.cartTransaction = cartTransaction;
    }

    public CartCheckoutPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String description, String notes, ScheduleInput scheduleInput, String validationType, String typeId, String subTypeId, Date transactionTransactionDate, List<UUID> cartTransaction) {
        super(componentTag, extendedProperties, description, notes, scheduleInput, validationType, typeId, subTypeId, transactionTransactionDate);
        this.cartTransaction = cartTransaction;
    }

    public CartCheckoutPresenterInput() {
    }

    public List<UUID> getCartTransaction() {
        // Returns the stored list itself, so changes a caller makes to it show up in this input.
        return cartTransaction;
    }

    public void setCartTransaction(List<UUID> cartTransaction) {
        this.cartTransaction = cartTransaction;
    }

    @Override
    public String toString() {
        // Shows only the cart UUIDs; none of the inherited transaction fields appear.
        return "CartCheckoutPresenterInput{" +
                "cartTransaction=" + cartTransaction +
                '}';
    }
}
