/*
 * Serializable callback that receives a card identifier as a String.
 */
package com.obledor.com.bt.interfaces;

import java.io.Serializable;

public interface CardInterface extends Serializable {

    void onGetCardId(String id);
}
