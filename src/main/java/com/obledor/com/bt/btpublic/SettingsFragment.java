/*
 * Runs the settings screen and writes its choices through SettingsConfigurationsPresenter.
 * onCreateView asks the presenter for the current options. Its callbacks
 * onGetLanguageRegionDefinitionSuccess and onGetEndpointSuccess then build the language picker and
 * the endpoint picker, and the save paths have widgets to read only after those callbacks have
 * run. saveConfigs runs from the confirm button, a back press or the host. It writes the endpoint
 * and then the language, and the language save restarts the app at Login3Activity. The other view
 * callbacks do nothing.
 */
package com.obledor.com.bt.btpublic;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.configs.Configs;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.ArrayList;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

public class SettingsFragment extends BaseFragment implements SettingsConfigurationView {
    public static final String ENGLISH_LANGUAGE = "en";
    public static final String ENGLISH_COUNTRY = "GB";
    public static final String ROMANIAN_LANGUAGE = "ro";
    public static final String ROMANIAN_COUNTRY = "RO";
    public static final String HUNGARIAN_LANGUAGE = "hu";
    public static final String HUNGARIAN_COUNTRY = "hun";
    public static final String FRENCH_LANGUAGE = "fr";
    public static final String FRENCH_COUNTRY = "FR";
    public static final String ITALIAN_LANGUAGE = "it";
    public static final String ITALIAN_COUNTRY = "IT";
    public static final String CRASH_REPORT_SEND_ENDPOINT = "http://appcenter.example/Bank/HelperServices/CrashReport/Send";
    protected static final String TAG = "SettingsFragment";
    private static final Integer COMPONENT_TAG = SettingsFragment.class.hashCode();
    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;
    SearchablePiker endpointPiker;
    CustomizablePiker languagePiker;
    private final int englishSpinnerPosition = 0;
    private final int portugueseSpinnerPosition = 1;
    private final int arabicSpinnerPosition = 2;
    private View rootView;
    private LinearLayout aboutContainer;
    private Boolean langIsChanged = false;
    private FloatLabelEditText endpointEdittext;
    private String endpoint = "";
    private LinearLayout endPointLl;
    private LanguageRegionDefinition languageRegionDefinition;
    private boolean radioButtonWasChanged;
    private boolean spinnerWasChanged;
    /**
     * Same list object as Configs.APP_LOCALES, not a copy, so that list's order fixes the picker
     * positions.
     */
    private ArrayList<LanguageRegionDefinition> appLocales = Configs.APP_LOCALES;

    public SettingsFragment() {
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        // The presenter field is filled by the presenters binder before this point, and the option
        // callbacks below depend on this request.
        settingsConfigurationsPresenter.getOptions(getActivity());

        aboutContainer = rootView.findViewById(R.id.about_container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance across configuration changes instead of recreating it.
        setRetainInstance(true);
        setActionBarTitle(getString(R.string.settings_page_tittle));
        // Hides the endpoint-change option row.
        rootView.findViewById(R.id.options_change_endpoint).setVisibility(View.GONE);

        TextView secProvStatus = rootView.findViewById(R.id.secProvStatusTextView);
        secProvStatus.setText("IS_DEXGUARD_PROTECTED =true");

        ((TextView) rootView.findViewById(R.id.bypassSSCA)).setText("BYPASS_SELF_SIGNED_CA =true");
        ((TextView) rootView.findViewById(R.id.useCertificated)).setText("USE_CERTIFICATE_PINNING =true");

        formatAppVersion();

        formatButtons();
        initAbout();
    }

    private void initAbout() {

        // Opens AboutFragment over the activity's content_frame and passes it the current
        // endpoint. The try/finally makes sure Callback.onClick_exit runs even if the transaction
        // throws.
        aboutContainer.setOnClickListener(view -> {
            Callback.onClick_enter(view);
            try {
                // commitAllowingStateLoss lets the commit go ahead even after state has been
                // saved. executePendingTransactions then applies it before the handler returns.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_frame, AboutFragment.newInstance(endpoint))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                getActivity().getSupportFragmentManager().executePendingTransactions();
            } finally {
                Callback.onClick_exit();
            }
        });
    }

    private void formatAppVersion() {
        TextView versionTvOpt = rootView.findViewById(R.id.options_version_tv);
        TextView versionTv = rootView.findViewById(R.id.version_tv);
        String versionName = "";
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // With versionName 1.4 and versionCode 12 the label reads 1.4 (12). On
            // NameNotFoundException both labels are left unchanged.
            versionName = pInfo.versionName + " (" + pInfo.versionCode + ")";
            versionTvOpt.setText(versionName);
            versionTv.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void formatChangeLanguage() {
        // Finds the position of the current country in appLocales, ignoring case. For countries
        // GB, RO, FR and a current country of ro, the loop stops at index 1.
        int indexInLanguagesArray = 0;
        boolean found = false;
        for (LanguageRegionDefinition appLocale : appLocales) {
            if (appLocale.getCountry().equalsIgnoreCase(languageRegionDefinition.getCountry())) {
                found = true;
                break;
            }
            indexInLanguagesArray++;
        }
        // Fall back to the first language when the current one is not in the list
        if (!found)
            indexInLanguagesArray = 0;

        languagePiker = rootView.findViewById(R.id.languagePiker);
        languagePiker.setPageTitle(getString(R.string.settings_select_language));
        // The constructor ignores the -1 position argument.
        languagePiker.setViewHolder(new LanguageHolder(-1));
        languagePiker.setItems(appLocales, indexInLanguagesArray, getFragmentManager());
        languagePiker.setToDismissOnClick(false);
        // An item matches when its lowercased display language contains the typed text as it was
        // entered.
        languagePiker.setFilterCondition((Object o, CharSequence constraint) -> ((LanguageRegionDefinition) o).getDisplayLanguage().toLowerCase().contains(constraint));
        languagePiker.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object o) {
                // Any selection saves at once, which restarts the app in the chosen language.
                saveLanguageConfig();
            }

            @Override
            public void onNoItemSelected() {
            }
        });

    }

    private void formatEndpointType() {
        endpointEdittext.getEditText().setText(SessionInformation.getSingleton().getProjectEndpoint());
    }

    private void formatEndpointSpinner() {

        ArrayList<String> servers_urls = Configs.SERVER_URLS;
        // The loop has no break, so with duplicate URLs the last match wins. A value of -1 means
        // the endpoint is not listed.
        int indexInServerUrlsArray = -1;
        for (int i = 0; i < servers_urls.size(); i++) {
            if (servers_urls.get(i).equals(endpoint))
                indexInServerUrlsArray = i;
        }

        // items is the same list as Configs.SERVER_URLS, so the add below grows that shared list.
        ArrayList<String> items = Configs.SERVER_URLS;

        // For an unlisted endpoint, the session's project endpoint is appended and preselected;
        // with three URLs already listed it lands at index 3.
        if (indexInServerUrlsArray == -1) {
            items.add(SessionInformation.getSingleton().getProjectEndpoint());
            indexInServerUrlsArray = items.size() - 1;
        }

        // Assigned only here, so formatEndpointType and saveEndPointConfig see null until
        // onGetEndpointSuccess has run.
        endpointEdittext = rootView.findViewById(R.id.endpoint_edittext);

        endpointPiker = rootView.findViewById(R.id.endpointPiker);
        endpointPiker.setItems(items, new int[]{indexInServerUrlsArray}, getFragmentManager());
        endpointPiker.setOnItemSelectedInterface(new SearchablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object o) {
                // A null selection is ignored. Otherwise the chosen URL is copied into the text
                // field and saved.
                if (o != null) {
                    endpointEdittext.getEditText().setText("" + o.toString());
                    saveEndPointConfig();
                }
            }

            @Override
            public void onNoItemSelected() {

            }
        });
        endpointPiker.setFilterCondition((Object o, CharSequence constraint) -> o.toString().toLowerCase().contains(constraint));

        // A URL typed by hand is saved when the field loses focus.
        endpointEdittext.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus)
                saveEndPointConfig();
        });


    }

    private void formatButtons() {
        Button confirmButton = rootView.findViewById(R.id.options_confirm_btn);

        confirmButton.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                saveConfigs();
            } finally {
                Callback.onClick_exit();
            }
        });

    }

    /**
     * The endpoint is written first because saveLanguageConfig starts Login3Activity and finishes
     * the activity.
     */
    public void saveConfigs() {
        saveEndPointConfig();
        saveLanguageConfig();


    }

    void saveEndPointConfig() {
        // Both save paths turn offline mode and offline AR off before writing their own value.
        settingsConfigurationsPresenter.setOfflineMode(false);
        settingsConfigurationsPresenter.setOfflineAR(false);
        // Before the endpoint callback the field is null, and an empty field leaves the stored
        // endpoint as it was.
        if (endpointEdittext != null && !endpointEdittext.getText().isEmpty())
            settingsConfigurationsPresenter.setEndpoint(endpointEdittext.getText());
    }

    void saveLanguageConfig() {
        settingsConfigurationsPresenter.setOfflineMode(false);
        settingsConfigurationsPresenter.setOfflineAR(false);

        // Requires languagePiker from formatChangeLanguage, so it must run after
        // onGetLanguageRegionDefinitionSuccess.
        LanguageRegionDefinition languageRegionDefinitionSelected = (LanguageRegionDefinition) languagePiker.getSelectedObject();
        settingsConfigurationsPresenter.setLocale(getActivity(), languageRegionDefinitionSelected);
        changeLanguageAppConfig();
        Intent intent = new Intent(getContext(), Login3Activity.class);
        // Together these flags clear the existing task, so Login3Activity starts as its root.
        // finish then ends the current host.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    private void changeLanguageAppConfig() {
        Configuration config = new Configuration();
        LanguageRegionDefinition languageRegionDefinitionSelected = (LanguageRegionDefinition) languagePiker.getSelectedObject();
        // For language ro and country RO this builds the locale ro_RO.
        Locale locale = new Locale(languageRegionDefinitionSelected.getLanguage(), languageRegionDefinitionSelected.getCountry());
        // setLocale exists from API 24; older releases use the public locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        getActivity().getApplicationContext().createConfigurationContext(config);

        // The network cache is cleared after the locale change.
        NetworkService.cleanCache();
    }


    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        languageRegionDefinition.getLocale();

        this.languageRegionDefinition = languageRegionDefinition;
        formatChangeLanguage();


    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean success) {

    }

    @Override
    public void onGetEncryptedBodySuccess(boolean isEncryptedBody) {

    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean success) {

    }

    @Override
    public void onGetOfflineModeSuccess(boolean isOfflineMode) {

    }

    @Override
    public void onSetOfflineModeSuccess(Boolean success) {
    }

    @Override
    public void onGetOfflineARSuccess(boolean isOfflineAR) {

    }

    @Override
    public void onSetOfflineARSuccess(Boolean success) {
    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {
        // Stored before formatEndpointSpinner, which matches it against the server list.
        // formatEndpointType must come after that call, because the spinner step assigns
        // endpointEdittext.
        this.endpoint = endpoint;
        formatEndpointSpinner();
        formatEndpointType();
    }

    @Override
    public void onSetEndpointSuccess(Boolean success) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onBackPressed() {
        // Saves both settings and returns false in every case.
        saveConfigs();
        return false;
    }

    public void setSettingsFragmentInterface(SettingsFragmentInterface settingsFragmentInterface) {

    }

    public interface SettingsFragmentInterface {
        void actionConfirm();
        void actionCancel();
    }

    /**
     * Row holder for the language picker, inflating language_spinner for each entry.
     */
    public static class LanguageHolder extends CustomizablePikerViewHolder {
        boolean isEmpty;

        public LanguageHolder(int position) {
            super(R.layout.language_spinner);
        }

        @Override
        protected void emptyView() {
            // INVISIBLE hides the flag but keeps its layout space.
            thisHolder.findViewById(R.id.flagIv).setVisibility(View.INVISIBLE);
        }

        @Override
        protected void bindUI(Object object) {
            LanguageRegionDefinition languageRegionDefinition = (LanguageRegionDefinition) object;

            // Shows the flag again, since emptyView may have hidden it on this holder.
            thisHolder.findViewById(R.id.flagIv).setVisibility(View.VISIBLE);
            ImageView flagIv = thisHolder.findViewById(R.id.flagIv);
            TextView languageTv = thisHolder.findViewById(R.id.languageTv);

            String languageCode = languageRegionDefinition.getDisplayLanguage();


            languageTv.setText(MobileCurrencyUtils.getLanguageByName(languageRegionDefinition.getDisplayLanguage()));
            // The drawable name is built from the display language, so English gives
            // language_english.
            flagIv.setImageResource(MobileCurrencyUtils.getResourcesByName("language_" + languageCode.toLowerCase(), "drawable"));
        }
    }

}
