/*
 * Creates a confirmation fragment from two integer arguments stored in its Bundle and inflates the
 * shared generic confirmation layout, binding its views with ButterKnife when the view is created.
 */
package com.obledor.com.bt.btprivate.generic.confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class ConfirmationChangeFragment extends BaseFragment {

    private static final String TITLE = "title";
    private static final String SUB_TITLE = "subTitle";

    public ConfirmationChangeFragment() {
    }

    /**
     * The values travel through setArguments, so they survive when the system re-creates the
     * fragment through the empty constructor. Both ints sit under the TITLE and SUB_TITLE keys.
     */
    public static ConfirmationChangeFragment newInstance(int title,int subTitle) {
        ConfirmationChangeFragment fragment = new ConfirmationChangeFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE,title);
        args.putInt(SUB_TITLE,subTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root of fragment_generic_confirmation to be a SuperRelativeLayout;
        // any other root type throws ClassCastException here.
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_confirmation, container, false);
        /* Binding xml with java code */
        ButterKnife.bind(this, rootView);

        // Bundle.getInt returns 0 for a key that was never stored.
        if (getArguments() != null) {
            int title = getArguments().getInt(TITLE);
            int subTitle = getArguments().getInt(SUB_TITLE);
        }

        return rootView;
    }

}
