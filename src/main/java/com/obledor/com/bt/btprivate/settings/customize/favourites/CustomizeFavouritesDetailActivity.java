/*
 * Hosts the screen for one saved favourite: reads a serialized Favourite and a widget flag from
 * the launching intent's extras, picks the toolbar title from the flag, and on first creation puts
 * a CustomizeFavouritesDetailContainerFragment for that favourite into the content frame. The
 * public result codes are shared with the fragment, which sets RESULT_USE on this activity and
 * passes RESULT_DELETE to its listener. The up arrow and back both finish the activity.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;

public class CustomizeFavouritesDetailActivity extends SessionActivity {

    public static final int CODE_REQUEST = 465;
    /**
     * Extras key under which the launching intent carries the serialized Favourite.
     */
    public final static String FAVOURITE_TAG = "CustomizeFavouritesDetailActivity";
    /**
     * Extras key for the widget flag; Bundle.getBoolean returns false when the key is absent.
     */
    public final static String IS_WIDGET_TAG = "isWidget";
    public final static int RESULT_EDIT = 1;
    public final static int RESULT_USE = 2;
    public final static int RESULT_DELETE = 3;
    private Favourite favourite;
    /**
     * Stays null when the intent has no extras, which is why the flag is null-checked before
     * unboxing.
     */
    private Boolean isWidget;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getResources().getString(R.string.customise_favourite_edit_customise_favourites_title));

        if (getIntent().getExtras() != null) {
            favourite = (Favourite) getIntent().getExtras().getSerializable(FAVOURITE_TAG);
            // Stores the flag and, in the same step, switches to the widget title when it is true.
            if((isWidget = getIntent().getExtras().getBoolean(IS_WIDGET_TAG))){
                setActionBarTitle(getResources().getString(R.string.edit_favourite_widget_title));
            }
        }
        // After recreation the fragment manager restores the earlier fragment, so one is built
        // only on first creation; with no favourite the frame is left empty.
        if (savedInstanceState == null && favourite != null) {
            CustomizeFavouritesDetailContainerFragment fragment = CustomizeFavouritesDetailContainerFragment.newInstance(favourite);
            if(isWidget != null && isWidget){
                fragment.setIsWidget(true);
            }

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();

        }

        formatToolbarIcons();
    }

    @Override
    public void formatToolbarIcons(){
        super.formatToolbarIcons();

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
