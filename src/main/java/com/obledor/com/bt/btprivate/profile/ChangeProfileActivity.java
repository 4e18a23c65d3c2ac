/*
 * Hosts the profile switcher screen. It sets up the generic layout and toolbar, shows a close
 * button that finishes the activity, and on first creation places ChangeProfileContainerFragment
 * in content_frame.
 */
package com.obledor.com.bt.btprivate.profile;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;

public class ChangeProfileActivity extends SessionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        setActionBarTitle(getResources().getString(R.string.change_profile_title));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        formatToolbarIcons();
        findViewById(R.id.toolbar_container_close).setVisibility(View.VISIBLE);
        // The close button and the toolbar home button both just finish the activity.
        findViewById(R.id.toolbar_container_close).setOnClickListener(v -> finish());
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            ChangeProfileContainerFragment fragment = ChangeProfileContainerFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Toolbar home button closes the screen
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
