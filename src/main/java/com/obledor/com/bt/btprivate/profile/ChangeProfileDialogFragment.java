/*
 * Shows the profile switcher inside a dialog. The dialog's own layout supplies the title and close
 * button, and ChangeProfileContainerFragment is placed in it as a child fragment. The child is
 * created once in onCreate and put into the layout in onResume, so it is placed again each time
 * the dialog resumes. A custom Dialog resets the session countdown on every touch down.
 */
package com.obledor.com.bt.btprivate.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.CloseGenericDialogInterface;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class ChangeProfileDialogFragment extends DialogFragment implements CloseGenericDialogInterface {

    public static final String CHANGE_PROFILE_DIALOG_TAG = "changeProfileDialog";

    private ChangeProfileContainerFragment fragment;

    public static ChangeProfileDialogFragment newInstance() {
        return new ChangeProfileDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per dialog instance and reused on every resume.
        fragment = ChangeProfileContainerFragment.newInstance();
        fragment.setCloseInterface(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout view;
        // requestFeature must run before the dialog's content is set, which happens after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = (SuperRelativeLayout) inflater.inflate(R.layout.generic_dialog_content_layout, container);
        view.hideLoadingView();
        ((TextView) view.findViewById(R.id.generic_layout_label_title)).setText(getString(R.string.change_profile_title));
        if (MobileApplicationClass.isRtl()) {
            // Right-to-left layouts get a mirrored gradient background.
            view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
        }
        ((ImageView) view.findViewById(R.id.generic_layout_close)).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // replace rather than add, so repeated resumes do not stack copies of the child fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.generic_layout_fragment, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            // With a retained instance, clearing the dismiss message keeps the dialog from being
            // dismissed when its view is destroyed on a configuration change.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void closeInterface() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with the fragment's theme so the dialog keeps its styling.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Any touch in the dialog keeps the session alive
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                // The event is still dispatched as usual after the reset.
                return super.dispatchTouchEvent(ev);
            }
        };
    }
}
