/*
 * Dialog form of the favourite editor: it hosts CustomizeFavouritesEditFragment in the same
 * details layout and forwards an edited favourite to the fragment that opened it. newInstance
 * stores the favourite in the arguments and the caller as target fragment. onCreate builds the
 * child editor with this dialog as both its FavouritesInterface and its close callback, and
 * onResume inserts it into the frame. The fragment is retained across configuration changes and
 * published in the static mInstance while alive, and touch-downs reset the session timer.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.interfaces.FavouritesInterface;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class CustomizeFavouritesEditDialogFragment extends DialogFragment implements CloseGenericDialogInterface, FavouritesInterface {

    private static final String STATEMENT_TAG = "statement";
    private CustomizeFavouritesEditFragment fragment;
    /**
     * Points at the live dialog from onCreate until onDestroy and is null otherwise, so other code
     * can reach the open editor.
     */
    public static CustomizeFavouritesEditDialogFragment mInstance = null;

    public CustomizeFavouritesEditDialogFragment() {
        super();
    }

    /**
     * intf must be a Fragment: the cast below throws ClassCastException otherwise, and
     * onFavouriteUpdate later casts the target back to FavouritesInterface.
     */
    public static CustomizeFavouritesEditDialogFragment newInstance(Favourite statementType, FavouritesInterface intf) {
        CustomizeFavouritesEditDialogFragment frag = new CustomizeFavouritesEditDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, statementType);
        frag.setArguments(args);
        //Save the listener in the fragment, as its target, which a recreated dialog finds again
        frag.setTargetFragment((Fragment) intf, 0);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mInstance = this;
        //Set the RetainInstance to true to prevent the fragment from being recreated
        setRetainInstance(true);

        if (getArguments() != null) {
            Favourite statementType = (Favourite) getArguments().getSerializable(STATEMENT_TAG);
            if (statementType != null) {
                fragment = new CustomizeFavouritesEditFragment();
                // This dialog is the child's FavouritesInterface, so an edit reaches
                // onFavouriteUpdate here before it goes on to the target fragment.
                fragment = CustomizeFavouritesEditFragment.newInstance(statementType, this);
                fragment.setCloseInterface(this);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.generic_favourite_details_layout, container);
        ImageView img_close = rootView.findViewById(R.id.favourite_detail_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the underlying Dialog object, whereas closeInterface dismisses through
                // the fragment.
                getDialog().dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        final FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
        // Replace keeps a single child in the frame across repeated resumes.
        ft.replace(R.id.generic_detail_favourite_fragment, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        // Retain instance is switched on in onCreate, so this clears the dismiss message and the
        // dialog's teardown during a configuration change does not dismiss the retained fragment.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void closeInterface() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared once the fragment is finally destroyed, so the static field no longer refers to
        // it.
        this.mInstance = null;
    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        // Dismiss first, then relay the updated favourite to the listener.
        dismiss();
        ((FavouritesInterface) getTargetFragment()).onFavouriteUpdate(favourite);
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


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // dialog that restarts the session timer on every touch
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                int action = ev.getAction();
                // Only the first contact of a gesture resets the countdown; the event still
                // reaches super so the dialog handles it normally.
                if (action == MotionEvent.ACTION_DOWN) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        return dialog;
    }

    public void receiveActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void receivePermissionsResult(int requestCode, String permissions[], int[] grantResults) {

    }

}
