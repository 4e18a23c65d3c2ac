/*
 * Shows the result message after an open-banking payment is confirmed and leads back to the
 * dashboard. onCreateView reads the text from the page data's MESSAGE entry, which the
 * confirmation fragment fills with the server's message. Both the continue button and the toolbar
 * back arrow leave this screen; the button goes to "dashboardPage", and the arrow calls
 * gotoDashboard.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;

public class ManageOpenBankingSuccessFragment extends BaseFragment{
    private static final TransactionsConstants.TransactionsValues trx =
            TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING;
    /**
     * This key is shared with ManageOpenBankingPaymentConfirmationFragment, which puts the success
     * message under it.
     */
    public static final String MESSAGE = "MESSAGE";

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_manage_open_banking_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        loadToolBar();

        TextView mTextResultMessage = rootView.findViewById(R.id.textViewSuccess);
        // Calls toString on whatever value is stored, so the page data must contain a MESSAGE
        // entry.
        mTextResultMessage.setText(getPageData().getOtherData().get(MESSAGE).toString());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadToolBar() {
        setToolbarVisivel(true);
        setActionBarTitle(getString(trx.getTrxName()));

        formatToolbarIcons();

        // gotoDashboard is called only while the fragment is still attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                gotoDashboard();
            }
        });
    }

    @OnClick(R.id.continue_btn)
    public void onViewClicked() {
        // Passes no page data to the "dashboardPage" action.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
    }
}
