/*
 * Declares the success and failure callbacks for a corporate card-execution request; success
 * receives the response object, failure only a message string.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.RequestCardExecutionCorporateIMMResponse;

public interface RequestCardExecutionCorporateIMMView extends BaseView {

    void onRequestCardExecutionCorporateIMMSuccess(RequestCardExecutionCorporateIMMResponse requestCardExecutionCorporateIMMResponse);

    void onRequestCardExecutionCorporateIMMFailed(String errorMessage);

}
