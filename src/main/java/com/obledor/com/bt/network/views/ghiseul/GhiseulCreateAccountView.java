/*
 * Callbacks a screen implements to react to account creation succeeding or failing.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.android.core.features.views.BaseView;

public interface GhiseulCreateAccountView extends BaseView {

    void onCreateAccountSuccess();

    void onCreateAccountFail(String message);

}
