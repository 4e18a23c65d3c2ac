/*
 * Shows the details of one item as a full screen with an up arrow, instead of in a dialog. On
 * first creation it reads the item and an optional contact detail list from the launching intent.
 * It then puts a GenericDetailsContainerFragment, built with noColor false, into content_frame.
 * The up arrow finishes the activity.
 */
package com.obledor.com.bt.btprivate.generic.details;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;

import java.io.Serializable;
import java.util.List;

public class GenericOperationDetailActivity extends SessionActivity {

    private static final String TAG = "GenericOperationDetailActivity";
    public static final String POSITION_TAG = "position";
    public static final String OPERATION_TAG = "account_transaction";

    private static final String DETAILS_TAG = "details";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain both toolbar and content_frame, which the steps below look up.
        setContentView(R.layout.activity_generic_button_option);

        setActionBarTitle(getResources().getString(R.string.general_no_message));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the fragment already added, so it is only
        // created the first time.
        if (savedInstanceState == null) {
            // Requires the launching intent to carry extras; getExtras returns null otherwise.
            getIntent().getExtras().getInt("position");
            // The item sits under the key held in OPERATION_TAG; callers put it there.
            Serializable operationData = getIntent().getSerializableExtra("account_transaction");

            List<ContactDetailValue> details = (List<ContactDetailValue>) getIntent().getSerializableExtra(DETAILS_TAG);

            GenericDetailsContainerFragment fragment;
            if (details != null) {
                fragment = GenericDetailsContainerFragment.newInstance(operationData, details, false);
            } else {
                fragment = GenericDetailsContainerFragment.newInstance(operationData, null, false);
            }

            // Add the fragment
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();
        }
    }

    /**
     * This screen shows no loading indicator, so both hooks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the caller.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
