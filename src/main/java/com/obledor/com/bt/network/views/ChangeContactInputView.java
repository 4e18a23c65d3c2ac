/*
 * Screen callbacks for a contact phone info lookup: success with the response, or failure with a
 * message; the loading calls come from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.MyBtSecurityContactInfoResponse;

public interface ChangeContactInputView extends BaseView {
    void onGetContactPhoneInfoSuccess(MyBtSecurityContactInfoResponse myBtSecurityContactInfoResponse);

    void onGetContactPhoneInfoFailed(String errorMessage);
}
