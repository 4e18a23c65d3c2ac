/*
 * Callbacks that report the fetched IBAN and SWIFT strings together, or a failure message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;

public interface IbanSwiftView extends BaseView {
    void onGetIbanSwiftSuccess(String iban, String swift);

    void onGetIbanSwiftFailed(String message);
}
