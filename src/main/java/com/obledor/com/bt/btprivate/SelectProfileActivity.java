/*
 * Session activity that shows the multi-user contract selector inside a plain container layout.
 * Its context is rebuilt with the app's locale settings, and back closes it with a slide-down
 * transition.
 */
package com.obledor.com.bt.btprivate;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.btpublic.login.multiusercontract.MultiUserContractSelectorFragment;

public class SelectProfileActivity extends SessionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FragmentManager fragmentManager = getSupportFragmentManager();
        MultiUserContractSelectorFragment fragment = MultiUserContractSelectorFragment.newInstance();
        // Runs on every resume with a new selector instance, so returning to this activity
        // replaces the selector and discards its previous state.
        fragmentManager.beginTransaction().replace(R.id.container, fragment, fragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly with the slide animation instead of calling the
        // default handler.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the locale configuration, so resources load in the app's
        // chosen language.
        super.attachBaseContext(newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext()));
    }
}
