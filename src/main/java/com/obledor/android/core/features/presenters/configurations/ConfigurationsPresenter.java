/*
 * Pushes one CoreConfigurationObject into AppSettingsModel and reports completion to the view.
 * setConfigurations copies each value out of the object into the model's configure call. The model
 * then calls setConfigurationsResult on this presenter, registered as its ConfigurationListener,
 * which forwards the signal to the view state. initDatabaseHelper and setConfigurations each build
 * a fresh model, so the field holds whichever one was created last.
 */
package com.obledor.android.core.features.presenters.configurations;

import com.obledor.android.core.features.models.settings.AppSettingsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.configurations.ConfigurationsView;
import com.obledor.android.core.model.database.CoreConfigurationObject;

public class ConfigurationsPresenter extends BasePresenter<ConfigurationsView> implements AppSettingsModel.ConfigurationListener {

    public static String TAG = ConfigurationsPresenter.class.getSimpleName();

    /**
     * Not null-checked anywhere; each method that uses it assigns it first.
     */
    private AppSettingsModel configurationsModel;


    public void initDatabaseHelper() {
        configurationsModel = new AppSettingsModel(this);
        configurationsModel.initDatabaseHelper();
    }

    public void setConfigurations(CoreConfigurationObject coreConfiguration) {
        configurationsModel = new AppSettingsModel(this);
        // Arguments are positional and many share a type, such as the two timeouts and the long
        // run of booleans. Swapping two of them still compiles but stores values under the wrong
        // setting, so the order must match configure's parameter list exactly.
        configurationsModel.configure(
                coreConfiguration.getAppName(),
                coreConfiguration.getDefaultEndpoint(),
                coreConfiguration.getDefaultLocation(),
                coreConfiguration.getRsaPublicKey(),
                coreConfiguration.getReadTimeout(),
                coreConfiguration.getConnectionTimeout(),
                coreConfiguration.getAuthCredentialType(),
                coreConfiguration.isRecordCommsForOffline(),
                coreConfiguration.getMaxLogsSendSimultaneous(),
                coreConfiguration.isUserCertificatePinning(),
                coreConfiguration.encryptBody(),
                coreConfiguration.getAvoidEncryptionUrls(),
                coreConfiguration.isBypassSelfSignedCertificates(),
                coreConfiguration.isShouldCheckFingerPrintChanges(),
                coreConfiguration.isShouldCheckDebuggable(),
                coreConfiguration.isShouldCheckEmulatorDetection(),
                coreConfiguration.isShouldCheckPackageInstaller(),
                coreConfiguration.getServiceCustomEndpoints(),
                coreConfiguration.isFingerprintEnabled(),
                coreConfiguration.isFacialRecognitionEnabled(),
                coreConfiguration.isVoiceRecognitionEnabled(),
                coreConfiguration.isShouldCheckAppSignature(),
                coreConfiguration.getKeyGenUserAuthenticationValidityDurationSeconds(),
                coreConfiguration.isWriteLogsToFile(),
                coreConfiguration.isSendLogsToMonitoring()
        );
    }

    @Override
    public void setConfigurationsResult() {
        // Reached through the ConfigurationListener passed to the model's constructor; it carries
        // no data, only the signal itself.
        getViewState().setConfigurationsResult();
    }

}
