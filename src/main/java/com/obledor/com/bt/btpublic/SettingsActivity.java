package com.obledor.com.bt.btpublic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.login.BasePublicContainerFragment;

/**
 * Container fragment hosting SettingsFragment. Up, back and view teardown all save the settings.
 */
public class SettingsActivity extends BasePublicContainerFragment {

    private static final String TAG = "SettingsActivity";

    SettingsFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child is added only on a fresh start, so a restore does not stack a second
        // SettingsFragment. After a restore the field is taken from the restored child.
        if (savedInstanceState == null) {

            fragment = SettingsFragment.newInstance();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, fragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            fragment = (SettingsFragment) getChildFragmentManager().findFragmentById(R.id.content_frame);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                fragment.saveConfigs();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        // Attaches with a context built from the stored locale, so strings in this container
        // resolve in the chosen language.
        super.onAttach(context.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }

    @Override
    public void onBackPressed() {
        fragment.saveConfigs();
        super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // May be null if no child was found after a restore.
        if (fragment != null)
            fragment.saveConfigs();
        super.onDestroyView();
    }


}
