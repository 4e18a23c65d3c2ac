/*
 * Shows the favorite cars fragment in the generic layout and returns the car the user picks to the
 * activity that started this one. A choice delivered to onCarSelected is packed into the result,
 * and the screen then closes.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.btprivate.vignettes.ui.fragments.VignetteFavoriteCarsFragment;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.OnCarSelectedListener;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteFavoriteCarsResponse;

public class VignetteFavoriteCarActivity
        extends SessionActivity implements OnCarSelectedListener {

    /**
     * Extra key under which the chosen car is returned.
     */
    public static final String SELECTED_CAR = "selected_car";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.vignette_purchase_select_favorite));
        replaceFragmentAtFragmentContainer(new VignetteFavoriteCarsFragment(), R.id.content_frame);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_generic;
    }

    @Override
    public void onCarSelected(VignetteFavoriteCarsResponse.Item item) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SELECTED_CAR, item);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
