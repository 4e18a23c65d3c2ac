/*
 * Shows an operation's details in a dialog with cancel, approve and close controls. onCreate
 * builds a GenericDetailsContainerFragment, with noColor false, from the item and optional detail
 * list in the arguments. onResume then places it in the dialog's container. No factory is shown,
 * so callers must set the arguments under the keys "statement" and "details". All three controls
 * only dismiss the dialog. Every touch-down resets the session countdown.
 */
package com.obledor.com.bt.btprivate.generic.details;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.io.Serializable;
import java.util.List;

public class GenericOperationDetailDialogFragment extends DialogFragment {

    private static final String TAG = "GenericOperationDetailDialogFragment";
    private static final String POSITION_TAG = "position";
    private static final String INTERFACE_TAG = "interface";
    private static final String STATEMENT_TAG = "statement";

    private static final String DETAILS_TAG = "details";

    /**
     * Built in onCreate from the arguments and attached in onResume.
     */
    private Fragment fragment;

    public GenericOperationDetailDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Serializable operationData = getArguments().getSerializable(STATEMENT_TAG);
            getArguments().getInt(POSITION_TAG);
            List<ContactDetailValue> details = (List<ContactDetailValue>) getArguments().getSerializable(DETAILS_TAG);

            // No container is built without an item in the arguments.
            if (operationData != null) {
                fragment = GenericDetailsContainerFragment.newInstance(operationData, details, false);
            }
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.generic_operation_details_layout, container);
        ImageView closeBtn = rootView.findViewById(R.id.transaction_detail_close);
        LinearLayout cancel_btn = rootView.findViewById(R.id.cancel_operation_detail);
        LinearLayout aprove_btn = rootView.findViewById(R.id.aprove_operation_detail);
        // Cancel and approve both just dismiss and hand no result back to the caller.
        cancel_btn.setOnClickListener(v -> dismiss());
        aprove_btn.setOnClickListener(v -> dismiss());

        closeBtn.setOnClickListener(v -> getDialog().dismiss());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the child on every resume, so the container never holds more than this one
        // fragment.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.generic_detail_operation_container_fragment, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        // For a retained instance this clears the dismiss message, so tearing down the view does
        // not report the dialog as dismissed.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Anonymous Dialog with the fragment's theme, so touches can be seen before dispatch.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // Any touch keeps the session alive
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN resets the timer, once per gesture; the event is still
                    // dispatched afterwards.
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
    }

}
