/*
 * Base for presenters whose requests may carry an access-code header pair alongside the usual
 * request.
 */
package com.obledor.com.bt.network.presenters;

import android.text.TextUtils;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.BaseView;

import java.util.HashMap;

public abstract class BaseExecutionPresenter<VIEW extends BaseView> extends BasePresenter<VIEW> {

    protected HashMap<String, String> getExtraHeaders(String accessCodeType, String qrcodeData) {
        // Returns both headers only when both values are non-empty; for example, ("type", "")
        // gives null.
        return !TextUtils.isEmpty(accessCodeType) && !TextUtils.isEmpty(qrcodeData) ?
                new HashMap<String, String>() {
                    {
                        put("OBLEDOR-ACCESSCODETYPE", accessCodeType);
                        put("ITSAPP-TOKEN", qrcodeData);
                    }
                } : null;
    }
}
