/*
 * Shows a confirmation screen whose title and optional subtitle come from fragment arguments, and
 * sends the user to the dashboard from both the layout's back button and system back. newInstance
 * stores the strings, onCreateView binds the views before filling them and strips the host
 * toolbar's navigation icon, and onDestroyView releases the bindings. The host must be a
 * BaseActivity whose layout contains R.id.toolbar.
 */
package com.obledor.com.bt.btprivate.generic.confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class GenericConfirmationFragment extends BaseFragment {

    private static final String TITLE = "title";
    private static final String SUB_TITLE = "subTitle";

    /**
     * These are filled from the arguments on every onCreateView, so they reflect what newInstance
     * stored.
     */
    private String title;
    private String subTitle;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;

    private Unbinder unbinder;

    public GenericConfirmationFragment() {
    }

    public static GenericConfirmationFragment newInstance(String title, String subTitle) {
        GenericConfirmationFragment fragment = new GenericConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(SUB_TITLE, subTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * SUB_TITLE is left out here, so getString later returns null and the subtitle TextView is set
     * to null text, which shows as empty.
     */
    public static GenericConfirmationFragment newInstance(String title) {
        GenericConfirmationFragment fragment = new GenericConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_confirmation, container, false);
        /* Binding xml with java code */
        unbinder = ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            subTitle = getArguments().getString(SUB_TITLE);
        }

        titleTv.setText(title);
        subTitleTv.setText(subTitle);

        // getActivity() must be attached and hold a view with id toolbar; otherwise
        // setNavigationIcon throws NullPointerException. The following cast also throws if the
        // host is not a BaseActivity.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(null);
        ((BaseActivity) getActivity()).setupNavigationBack(false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws IllegalStateException, because the binding clears
        // its target on the first call.
        unbinder.unbind();
    }

    @OnClick(R.id.btBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled. Navigation goes through the workflow's
        // "dashboardPage" action with no extra data.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                "dashboardPage",null);
        return true;
    }

}
