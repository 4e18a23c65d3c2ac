/*
 * Shows a favourite's details in a title-less dialog that hosts a
 * CustomizeFavouritesDetailContainerFragment. newInstance packs the favourite, and optionally a
 * widget flag, into the arguments. onCreate unpacks them to build the child fragment and registers
 * this dialog as its close callback, so the child can dismiss it through closeInterface.
 * onCreateView inflates the frame and close button, and onResume places the child into that frame.
 * Each touch-down on the dialog resets the shared session timer.
 */
package com.obledor.com.bt.btprivate.settings.customize.favourites;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class CustomizeFavouritesDetailDialogFragment extends DialogFragment implements CloseGenericDialogInterface {

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same strings or the
     * values are not found.
     */
    private static final String FAVOURITE_TAG = "favourite";
    private static final String IS_WIDGET_TAG = "isWidget";
    /**
     * Child built in onCreate only when the arguments carry a favourite; onResume relies on it to
     * fill the frame.
     */
    private CustomizeFavouritesDetailContainerFragment fragment;

    public CustomizeFavouritesDetailDialogFragment() {
        super();
    }

    public static CustomizeFavouritesDetailDialogFragment newInstance(Favourite statementType) {
        CustomizeFavouritesDetailDialogFragment frag = new CustomizeFavouritesDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(FAVOURITE_TAG, statementType);
        frag.setArguments(args);
        return frag;
    }

    /**
     * The flag travels as a Serializable Boolean, so onCreate can tell an absent flag (null, as
     * the first overload leaves it) from false.
     */
    public static CustomizeFavouritesDetailDialogFragment newInstance(Favourite statementType, Boolean isWidget) {
        CustomizeFavouritesDetailDialogFragment frag = new CustomizeFavouritesDetailDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(FAVOURITE_TAG, statementType);
        args.putSerializable(IS_WIDGET_TAG, isWidget);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            Favourite favourite = (Favourite) getArguments().getSerializable(FAVOURITE_TAG);
            Boolean isWidget = (Boolean) getArguments().getSerializable(IS_WIDGET_TAG);
            if (favourite != null) {
                fragment = CustomizeFavouritesDetailContainerFragment.newInstance(favourite);
                fragment.setCloseInterface(this);
                // Null and false both leave the child in its default mode; only true calls
                // setIsWidget.
                if (isWidget != null) {
                    if (isWidget) {
                        fragment.setIsWidget(true);
                    }
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.generic_favourite_details_layout, container);
        TextView labelTitle = rootView.findViewById(R.id.favourite_detail_label_title);

        labelTitle.setText(getString(R.string.customise_favourite_edit_title));
        RelativeLayout linearLayout = rootView.findViewById(R.id.favourite_details_rl);
        // Right-to-left layouts get a mirrored gradient background; otherwise the layout's own
        // background stays.
        if (MobileApplicationClass.isRtl()) {
            linearLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
        }
        ImageView imgClose = rootView.findViewById(R.id.favourite_detail_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the child is replaced rather than added and the frame never
        // holds two copies.
        final FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
        ft.replace(R.id.generic_detail_favourite_fragment, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message keeps the view teardown of a retained dialog from
        // dismissing the fragment itself; the branch is skipped when retain instance is off.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void closeInterface() {
        // Called by the child container fragment when it wants the dialog closed.
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // dialog that restarts the session timer on every touch
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                int action = ev.getAction();
                // Only ACTION_DOWN counts, so a tap or drag resets the countdown once; the event
                // still goes to super so the dialog handles it normally.
                if (action == MotionEvent.ACTION_DOWN) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        return dialog;
    }
}
