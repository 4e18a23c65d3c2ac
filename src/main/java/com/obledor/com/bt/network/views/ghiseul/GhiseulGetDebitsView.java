/*
 * Callbacks for a screen that loads debits: one success method with the result and its service
 * code, and two separate failure methods.
 */
package com.obledor.com.bt.network.views.ghiseul;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;

public interface GhiseulGetDebitsView extends BaseView {

    void onGetDebitsSuccess(GhiseulGetDebitsResponse.Result response, String serviceCode);

    void onGetDetDebitsResponseCodeFail(String message);

    void onGetDetDebitsServiceFail(String message);

}
