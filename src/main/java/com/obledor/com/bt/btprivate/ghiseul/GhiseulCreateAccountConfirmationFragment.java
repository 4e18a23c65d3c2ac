/*
 * Confirmation screen that sets its title, removes the toolbar back-arrow action, and offers one
 * continue button. That button moves to the connect account screen with the current page data.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;

public class GhiseulCreateAccountConfirmationFragment extends BaseFragment {

    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.GHISEUL_CREATE_ACCOUNT;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_ghiseul_create_account_confirmation, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        removeToolbarBackArrowAction();
        // Binding only wires the continue click; this fragment has no bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind runs after the base teardown here, the reverse of the connect screen's order. It
        // only detaches the click listener.
        unbinder.unbind();
    }

    @OnClick(R.id.continueBt)
    public void onClick(View view) {
        // Navigates through the application's top activity rather than getActivity, and forwards
        // this screen's page data with the goto action.
        MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "GOTO_GHISEUL_CONNECT_ACCOUNT_TAG", getPageData());

    }
}
