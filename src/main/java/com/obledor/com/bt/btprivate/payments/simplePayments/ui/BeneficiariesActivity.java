/*
 * Hosts the beneficiary list for a currency passed in the starting intent, and returns the chosen
 * beneficiary to the caller as its result.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.content.Intent;
import android.os.Bundle;

import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.network.objects.responses.BeneficiariesResponse;

public class BeneficiariesActivity extends SessionActivity implements OnBeneficiarySelectedListener {

    public static final String SELECTED_BENEFICIARY = "selected_beneficiary";
    public static final String SELECTED_CURRENCY = "selected_currency";


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_generic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(getString(R.string.payment_transfers_select_favorite_beneficiary));

        Intent intent = getIntent();
        // Without the currency extra no fragment is added, and the container stays empty.
        if (intent.hasExtra(SELECTED_CURRENCY))
            replaceFragmentAtFragmentContainer(BeneficiariesFragment.newInstance(intent.getStringExtra(SELECTED_CURRENCY)), R.id.content_frame);
    }

    @Override
    public void onBeneficiarySelected(BeneficiariesResponse.Item item) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the chosen item back under SELECTED_BENEFICIARY, and putParcelable
        // needs the item to be Parcelable.
        bundle.putParcelable(SELECTED_BENEFICIARY, item);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // The result is set before finish so that it is delivered with RESULT_OK when the activity
        // closes.
        finish();
    }
}
