/*
 * Activity that hosts CustomizeFavouritesEditFragment for the favourite passed in the launching
 * intent and hands the edited favourite back to its caller. The fragment reports through the
 * FavouritesInterface callbacks this activity implements; only onFavouriteUpdate acts, placing the
 * favourite in the result intent and finishing.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.interfaces.FavouritesInterface;

public class CustomizeFavouritesEditActivity extends SessionActivity implements FavouritesInterface {

    public static final String FAVORITE_CUSTOMIZED = "result";
    public static final int CODE_REQUEST = 645;
    /**
     * Equals Activity.RESULT_FIRST_USER, not RESULT_OK, so a caller must compare the result code
     * with this constant.
     */
    public static final int RESULT_CHANGED = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get data from bundle
        Favourite favourite = null;
        // Extras without a favourite end the activity; an intent with no extras at all leaves
        // favourite null.
        if (getIntent().getExtras() != null) {
            favourite = (Favourite) getIntent().getExtras().getSerializable("favourite");
            if (favourite == null) finish();
        }

        // After recreation the fragment manager restores the existing fragment, so committing
        // again would stack a second copy.
        if (savedInstanceState == null) commitFavouritesEditFragment(favourite);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar icons and title are reapplied each time the activity returns to the foreground.
        formatToolbarIcons();
        setActionBarTitle(getString(R.string.customise_favourite_details_title));
    }

    /**
     * Commit the favourite edit fragment in replacement to the content frame.
     *
     * @param favourite favourite to be edited.
     */
    private void commitFavouritesEditFragment(Favourite favourite) {
        CustomizeFavouritesEditFragment fragment = CustomizeFavouritesEditFragment.newInstance(favourite, this);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment).commit();
    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        // The favourite goes back under FAVORITE_CUSTOMIZED for the caller's result handler, then
        // the activity closes.
        Intent intent = new Intent();
        intent.putExtra(FAVORITE_CUSTOMIZED, favourite);
        setResult(RESULT_CHANGED, intent);
        finish();
    }

    @Override
    public void onFavouriteDelete() {

    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {

    }

    @Override
    public void onMenuFavouriteClose(boolean isClosed) {

    }

}
