package com.obledor.com.bt.interfaces;

import android.util.Pair;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.util.List;

/**
 * Custom personal account interface
 */
public interface CustomizePersonalAccountInterface {

    /**
     * Personal account changed
     *
     * @param item     CustomerProduct
     * @param position Position
     * @param object   Pair
     */
    void hasChangedPersonalAccount(CustomerProduct item, int position, Pair<Integer, Integer> object);

    /**
     * Personal account changed, with a flag
     *
     * @param item     CustomerProduct
     * @param position Position
     * @param object   Pair
     * @param flag     Flag
     */
    void hasChangedPersonalAccount(CustomerProduct item, int position, Pair<Integer, Integer> object,
                                   String flag);

    /**
     * Dashboard visibility of an item
     *
     * @param item       Item
     * @param position   Position
     * @param object     Pair
     * @param visibility visibility
     * @param flag       Flag
     */
    void hasDashboardVisibility(CustomerProduct item, int position, Pair<Integer, Integer> object,
                                String visibility, boolean flag);

    /**
     * Has bt24 visibility
     *
     * @param item     Item
     * @param position Position
     * @param object   Pair
     */
    void hasBt24Visibility(CustomerProduct item, int position, Pair<Integer, Integer> object);

    /**
     * Has dashboard visibility
     *
     * @param object     Pair
     * @param visibility Visibility
     * @param flag       Flag
     */
    void hasDashboardVisibility(Pair<Integer, Integer> object, String visibility, boolean flag);

    /**
     * Changes the order of the pending accounts
     *
     * @param object         Integer
     * @param activeAccounts Active accounts
     */
    void changePendingAccountsOrder(Integer object, List<CustomerProduct> activeAccounts);
}
