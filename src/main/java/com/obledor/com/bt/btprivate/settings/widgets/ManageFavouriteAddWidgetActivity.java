/*
 * A full-screen host for the favourite picker, used as an alternative to the dialog. It places a
 * new picker in the content frame and passes itself as the callback. Each stored favourite leads
 * to the same local refresh broadcast that the dialog sends. closeWidget does nothing, so the
 * screen stays open after the picker runs out of favourites, and the user leaves through the up
 * arrow.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.utils.LogUtils;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.interfaces.ManageWidgetInterface;

public class ManageFavouriteAddWidgetActivity extends SessionActivity implements ManageWidgetInterface {
    private static String TAG = "ManageFavouriteAddWidgetActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        setActionBarTitle(getResources().getString(R.string.settings_private_widget_add_favourite));
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A new picker replaces the frame's content each time onCreate runs.
        ManageFavouriteAddWidgetFragment addFavouritesWidgetFragment =
                ManageFavouriteAddWidgetFragment.newInstance(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, addFavouritesWidgetFragment).commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled above closes this activity instead of navigating to a parent
            // screen.
            case android.R.id.home:
                finish();
                return true;
            // This item id is consumed with no action.
            case android.R.id.custom:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void updateWidgetList() {
        LogUtils.v(TAG, "updateFavouritesWidgetsList || updateFavouritesWidgetListIntentFilter");
        // Same action the dialog host sends for favourites, so receivers refresh the same way
        // whichever host is used.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("updateFavouritesWidgetListIntentFilter"));
    }

    @Override
    public void closeWidget() {

    }

}
