/*
 * Callbacks for the IBAN PDF request: the share-file result on success or a message on failure,
 * next to BaseView's loading calls.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.ibanpdf.ServiceResultOfShareFileOutput;

public interface IbanPdfView extends BaseView {

    void onGetIbanPdfSuccess(ServiceResultOfShareFileOutput responseObjectResponse);

    void onGetIbanPdfFailed(String message);
}
