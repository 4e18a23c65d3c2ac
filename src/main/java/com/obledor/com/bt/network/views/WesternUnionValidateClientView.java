/*
 * Declares the client-validation callbacks: a success that receives the response result and a
 * failure that receives only a message; loading comes from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.WesternUnionValidateClientResponse;

public interface WesternUnionValidateClientView extends BaseView {

    void onWesternUnionValidateClientSuccess(WesternUnionValidateClientResponse.WesternUnionValidateClientResponseResult status);

    void onWesternUnionValidateClientFail(String message);
}
