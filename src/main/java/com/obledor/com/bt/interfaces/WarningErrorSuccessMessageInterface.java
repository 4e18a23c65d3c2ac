/*
 * Serializable callback receiving error, warning or success message text, one method per kind.
 */
package com.obledor.com.bt.interfaces;

import java.io.Serializable;

public interface WarningErrorSuccessMessageInterface extends Serializable {

    void onErrorMessage(String message);

    void onWarningMessage(String message);

    void onSuccessMessage(String message);
}
