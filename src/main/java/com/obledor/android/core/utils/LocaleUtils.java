package com.obledor.android.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The language and region in use this session; null until the app is configured or a locale
     * is set.
     */
    public static LanguageRegionDefinition getCurrentLocale() {
        return SessionInformation.getSingleton().getLanguageRegionDefinition();
    }

    /**
     * Makes the given language and region the current one and applies it to the application's
     * resources; each activity started from now on attaches its context with it. The activity's own
     * resources are left as they are: they are shared with every activity of the former language,
     * which would show the new one too (choosing the former language again would not bring it back).
     */
    public static void setLocale(Activity activity, LanguageRegionDefinition languageRegionDefinition) {
        SessionInformation.getSingleton().setLanguageRegionDefinition(languageRegionDefinition);
        applyLocaleDefinitionsContext();
    }

    /**
     * Applies the current language and region (the configured default when none was set yet) to
     * the default locale and the application resources, and returns the configuration carrying it
     * for a context to be created with.
     */
    public static Configuration applyLocaleDefinitionsContext() {
        Resources resources = CoreApplicationClass.getInstance().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());

        LanguageRegionDefinition languageRegionDefinition = getCurrentLocale();
        if (languageRegionDefinition == null) {
            languageRegionDefinition = SessionInformation.getSingleton().getDefaultLanguageRegionDefinition();
            SessionInformation.getSingleton().setLanguageRegionDefinition(languageRegionDefinition);
        }

        if (languageRegionDefinition != null) {
            Locale locale = languageRegionDefinition.getLocale();
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return configuration;
    }

    /**
     * The first locale of the context's configuration.
     */
    public static Locale getSystemLocale(Context context) {
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }
}
