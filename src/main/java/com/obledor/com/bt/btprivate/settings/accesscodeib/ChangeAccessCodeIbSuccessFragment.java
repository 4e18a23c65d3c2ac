/*
 * Success screen shown after the change-access-code confirmation returns OK. It inflates its
 * layout and binds the return button, image and text views with ButterKnife, and the return button
 * hands control to the activity's back handling. transactionID is set by newInstance, or directly
 * by the caller, before the fragment is shown.
 */
package com.obledor.com.bt.btprivate.settings.accesscodeib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.controller.MyButton;

public class ChangeAccessCodeIbSuccessFragment extends NewGenericInputFragment {

    @BindView(R.id.change_access_code_ib_return_bt)
    MyButton changeAccessCodeIbReturnBt;
    Unbinder unbinder;
    @BindView(R.id.information_bar_image)
    ImageView informationBarImage;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.change_access_code_ib_transaction_id_txt)
    TextView changeAccessCodeIbTransactionIdTxt;
    /**
     * Set by newInstance or directly by ChangeAccessCodeIbFragment from trx.getTrxId().
     */
    int transactionID;

    /**
     * Factory that stores transactionID on the new instance.
     */
    public static ChangeAccessCodeIbSuccessFragment newInstance(int transactionID) {
        ChangeAccessCodeIbSuccessFragment fragment = new ChangeAccessCodeIbSuccessFragment();
        fragment.transactionID = transactionID;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_change_access_code_ib_success,
                container, false);

        // The bound views stay valid until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.change_access_code_ib_return_bt)
    public void onViewClicked(View view) {
        // Only the return button is routed here.
        switch (view.getId()) {
            case R.id.change_access_code_ib_return_bt:
                // Delegates to the activity's back handling instead of replacing fragments here.
                getActivity().onBackPressed();
                break;
        }
    }
}
