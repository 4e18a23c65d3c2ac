/*
 * First touch ID screen, which works in two modes chosen by the isEnabled LiveData. When
 * BiometricPromptUtil reports fingerprint available, it offers to delete biometric login;
 * otherwise it shows a mandatory terms checkbox and a continue button to enable it. The observer
 * redraws text, visibility and the button label on every change. Continue either confirms deletion
 * and opens the success page, moves to the parent's step 2, or shows an activation error.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.FingerprintUtil;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;

import java.util.HashMap;

public class TouchIdStep1Fragment extends BaseFragment {
    /**
     * Key under which the success text is put into PageData otherData; TouchIdStep3Fragment reads
     * the same key.
     */
    private static final String SUCCESS_MESSAGE = "SUCCESS_MESSAGE";
    @BindView(R.id.touch_id_info_tv)
    TextView touchIdInfoTv;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCb;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;

    Unbinder unbinder;
    /**
     * Drives both the layout mode and the branch in onViewClicked; its observer is tied to the
     * view lifecycle, so updates after onDestroyView are not applied to the released views.
     */
    private MutableLiveData<Boolean> isEnabled = new MutableLiveData<>();

    public TouchIdStep1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_touch_id_step1, container, false);
        unbinder = ButterKnife.bind(this, root);
        continueBtn.setTargetGroup((ViewGroup) root);

        isEnabled.observe(getViewLifecycleOwner(), isEnabled -> {
            if (isEnabled) {
                touchIdInfoTv.setText(getResources().getString(R.string.biometric_login_disable_title_android));
                view11.setVisibility(View.GONE);
                termsConditionsCb.setVisibility(View.GONE);
                view12.setVisibility(View.GONE);
                continueBtn.setText(getResources().getString(R.string.biometric_login_delete_biometric_buttonTitle));
            } else {
                touchIdInfoTv.setText(getResources().getString(R.string.biometric_login_touchID_info_android));
                view11.setVisibility(View.VISIBLE);
                termsConditionsCb.setVisibility(View.VISIBLE);
                // In enable mode the terms box is mandatory, and its link opens the URL from
                // MobileApplicationClass's f4() through IntentUtils.
                termsConditionsCb.setMandatory(true);
                termsConditionsCb.setAgreeTermsAndConditionsInterface(
                        () -> IntentUtils.openUrl(getContext(), MobileApplicationClass.getInstance().f4()));
                view12.setVisibility(View.VISIBLE);
                continueBtn.setText(getResources().getString(R.string.general_continue));
            }
        });

        // Set after observe, so the observer receives this initial value once the view lifecycle
        // becomes active.
        isEnabled.setValue(BiometricPromptUtil.isFingerprintAvailable(getContext()));

        showToolbarBackArrow(this::onBackPressed);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.biometric_login_touchId_title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.continue_btn)
    public void onViewClicked() {

        // Delete mode asks for confirmation first. No does nothing. Yes clears the fingerprint
        // flag, sets isEnabled to false so the observer restores the enable layout, destroys the
        // biometric credentials and opens the success page.
        if (isEnabled.getValue()) {
            showAlertWithTwoButtons(getResources().getString(R.string.biometric_login_delete_biometric_buttonTitle),
                    getResources().getString(R.string.biometric_login_delete_biometric),
                    new AlertButtonObject(getResources().getString(R.string.general_no), () -> {
                    }),
                    new AlertButtonObject(getResources().getString(R.string.general_yes), () -> {
                        FingerprintUtil.setFingerprintAvailability(false);
                        isEnabled.setValue(false);
                        SecurityCenas.getInstance().destroyCredentialsBiometric();
                        gotoStep3();
                    }),
                    2, true);
        } else {
            // Enable mode moves on only when the device can authenticate; the cast assumes this
            // fragment sits inside a TouchIdBaseFragment.
            if (BiometricPromptUtil.canAuthenticate(getContext())) {
                ((TouchIdBaseFragment) getParentFragment()).gotoStep2();
            } else {
                showDialogTopErrorMessage(getResources().getString(R.string.fingerprint_activation_error));
            }
        }
    }

    /**
     * Navigates to touchIdSuccessPage, carrying the deletion message in otherData under
     * SUCCESS_MESSAGE so the success screen can show it.
     */
    private void gotoStep3() {
        HashMap<String, Object> otherData = new HashMap<>();
        otherData.put(SUCCESS_MESSAGE, getResources().getString(R.string.biometric_login_delete_message_android));
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                "touchIdSuccessPage", new PageData(null, null, null, otherData));
    }

    /**
     * Back leaves the touch ID flow for the dashboard page instead of returning to the parent, and
     * returns true to mark the event handled.
     */
    @Override
    public boolean onBackPressed() {
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                "dashboardPage", null);
        return true;
    }
}
