/*
 * List click callbacks: by position, or by account number with product code and deposit flag.
 */
package com.obledor.com.bt.interfaces;

public interface ProductListItemPositionInterface {

    void onItemClicked(int position);

    void onItemClickedAccountNumber(String adapter, String productCode, boolean isDeposit);

}
