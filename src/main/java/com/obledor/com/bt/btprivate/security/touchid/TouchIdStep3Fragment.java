/*
 * Success screen of the touch ID flow. It shows the message passed in the page data's otherData
 * under SUCCESS_MESSAGE, when present. Both its continue button and back lead to the security menu
 * dialog of the profile view.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class TouchIdStep3Fragment extends BaseFragment {
    private static final String SUCCESS_MESSAGE = "SUCCESS_MESSAGE";
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.continueBt)
    MyButton touchIdReturnBt;
    private Unbinder unbinder;

    public static TouchIdStep3Fragment newInstance() {
        return new TouchIdStep3Fragment();
    }

    public TouchIdStep3Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_touch_id_step3, container, false);
        unbinder = ButterKnife.bind(this, root);
        setActionBarTitle(getResources().getString(R.string.biometric_login_touchId_title));

        // Without page data or otherData the layout's own text stays; a missing key sets the text
        // to null, and a non-String value makes the cast throw.
        if (getPageData() != null && getPageData().getOtherData() != null) {
            textView11.setText((String) getPageData().getOtherData().get(SUCCESS_MESSAGE));
        }

        showToolbarBackArrow(this::onBackPressed);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The continue button does the same as back and opens the security menu dialog.
     */
    @OnClick(R.id.continueBt)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        showViewProfileDialogSecurityMenu();
        return true;
    }
}
