/*
 * onCreateView asks the presenter for the stored language. The answer, in
 * onGetLanguageRegionDefinitionSuccess, sets up a searchable picker over the configured locales
 * with that language preselected. Picking an entry runs changeLanguage. The other view callbacks
 * are empty, so the screen reacts only to that lookup.
 */
package com.obledor.com.bt.btprivate.settings.change.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.SettingsFragment;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.configs.Configs;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

/**
 * Lets a logged-in customer change the app language among Configs.APP_LOCALES. The choice is
 * stored like on the public settings screen, cached responses are dropped (they hold texts in the
 * old language) and the screen is rebuilt in the new language.
 */
public class ChangeLanguageFragment extends BaseFragment implements SettingsConfigurationView {

    /**
     * Package-private so ChangeLanguageFragment$$PresentersBinder can assign it.
     */
    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;

    private View rootView;
    private CustomizablePiker languagePiker;
    /**
     * Refers to the same list object as Configs.APP_LOCALES, not a copy of it.
     */
    private final ArrayList<LanguageRegionDefinition> appLocales = Configs.APP_LOCALES;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_language, container, false);
        languagePiker = rootView.findViewById(R.id.languagePiker);
        // The current language arrives in onGetLanguageRegionDefinitionSuccess.
        settingsConfigurationsPresenter.getOptions(getActivity());
        return rootView;
    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        // Stays 0, the first locale, when the stored language is null or matches no entry. A
        // stored language whose country matches the third entry gives 2.
        int selectedIndex = 0;
        for (int i = 0; i < appLocales.size(); i++) {
            // Entries match on country only, ignoring case, and the first match wins.
            if (languageRegionDefinition != null && appLocales.get(i).getCountry().equalsIgnoreCase(languageRegionDefinition.getCountry())) {
                selectedIndex = i;
                break;
            }
        }
        languagePiker.setPageTitle(getString(R.string.settings_select_language));
        languagePiker.setViewHolder(new SettingsFragment.LanguageHolder(-1));
        languagePiker.setItems(appLocales, selectedIndex, getFragmentManager());
        languagePiker.setFilterCondition((Object o, CharSequence constraint) -> ((LanguageRegionDefinition) o).getDisplayLanguage().toLowerCase().contains(constraint));
        languagePiker.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object o) {
                changeLanguage((LanguageRegionDefinition) o);
            }

            @Override
            public void onNoItemSelected() {
            }
        });
    }

    private void changeLanguage(LanguageRegionDefinition selected) {
        // The locale is stored before the activity is recreated, so the rebuilt screen reads the
        // new language.
        settingsConfigurationsPresenter.setLocale(getActivity(), selected);

        // Done before recreate, so screens built afterwards fetch their texts again.
        NetworkService.cleanCache();
        // recreate rebuilds the activity and this fragment, so no views are updated here.
        getActivity().recreate();
    }

    /**
     * Ignored: changeLanguage recreates the activity without waiting for this result.
     */
    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {
    }

    @Override
    public void onGetEndpointSuccess(String result) {
    }

    @Override
    public void onSetEndpointSuccess(Boolean result) {
    }

    @Override
    public void onSetOfflineModeSuccess(Boolean result) {
    }

    @Override
    public void onGetOfflineModeSuccess(boolean result) {
    }

    @Override
    public void onSetOfflineARSuccess(Boolean result) {
    }

    @Override
    public void onGetOfflineARSuccess(boolean result) {
    }

    @Override
    public void onGetEncryptedBodySuccess(boolean result) {
    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
