/*
 * Hosts one ManageProductWidgetFragment that either edits an existing pre-login widget or adds a
 * product one. onCreate reads an optional widget object and a product list from the intent extras,
 * picks the title from whether a widget arrived, and hands both to the fragment along with itself.
 * The fragment reports back through ManageWidgetInterface, and updateWidgetList turns that report
 * into a local broadcast.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.interfaces.ManageWidgetInterface;

import java.util.ArrayList;

public class ManageProductWidgetActivity extends SessionActivity implements ManageWidgetInterface {

    private static String TAG = ManageProductWidgetActivity.class.getSimpleName();
    /**
     * Extras key under which callers pass the serialized product list; the widget itself comes
     * under "WIDGET_OBJECT".
     */
    public static final String LIST_PROD_FAV = "listProdWidget";
    /**
     * Stays null when no widget extra is supplied, which selects the add-product title instead of
     * the edit title.
     */
    private PreLoginWidgets originalWidget = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.arrow_left);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both extras are optional; with no extras at all the fragment receives two nulls.
        ArrayList favsProdLater = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            originalWidget = (PreLoginWidgets) getIntent().getExtras().getSerializable("WIDGET_OBJECT");
            favsProdLater = (ArrayList) getIntent().getExtras().getSerializable(LIST_PROD_FAV);
        }
        if (originalWidget != null) {
            setActionBarTitle(getResources().getString(R.string.settings_private_widget_pre_login_edit));
        } else {
            setActionBarTitle(getResources().getString(R.string.settings_private_widget_add_product));
        }

        ManageProductWidgetFragment fragment = ManageProductWidgetFragment.newInstance(originalWidget, favsProdLater, this);

        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The custom item is consumed without doing anything.
            case android.R.id.custom:
                return true;

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void updateWidgetList() {
        LogUtils.v(TAG, "updateProductsWidgetList || updateProductsWidgetListIntentFilter");
        // The intent carries no extras, so receivers registered in this process for this action
        // learn only that the list changed.
        Intent intent = new Intent("updateProductsWidgetListIntentFilter");
        LocalBroadcastManager.getInstance(ManageProductWidgetActivity.this).sendBroadcast(intent);
    }

    @Override
    public void closeWidget() {
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
