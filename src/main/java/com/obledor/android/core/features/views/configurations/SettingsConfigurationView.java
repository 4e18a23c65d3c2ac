/*
 * Callbacks for a settings screen that reads and writes the language and region definition, the
 * endpoint, and the offline mode, offline AR and encrypted body flags.
 */
package com.obledor.android.core.features.views.configurations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

public interface SettingsConfigurationView extends BaseView {

    void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition);

    void onSetLanguageRegionDefinitionSuccess(Boolean result);

    void onGetEndpointSuccess(String result);

    void onSetEndpointSuccess(Boolean result);

    void onSetOfflineModeSuccess(Boolean result);

    /**
     * Flag getters pass a primitive boolean, while every setter passes a boxed Boolean, which the
     * type allows to be null.
     */
    void onGetOfflineModeSuccess(boolean result);

    void onSetOfflineARSuccess(Boolean result);

    void onGetOfflineARSuccess(boolean result);

    void onGetEncryptedBodySuccess(boolean result);

    void onSetEncryptedBodySuccess(Boolean result);
}
