/*
 * Shows the screen reached after mobile registration succeeds, inside a parent LoginFragment.
 * Creating the view marks the device as activated, destroys stored biometric credentials and turns
 * fingerprint availability off. Resuming hides the parent's logo animation and moves accessibility
 * focus to the message text, and destroying the view unbinds and shows the logo again. The confirm
 * button asks the parent to open the password login page.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.utils.AccessibilityUtils;
import com.obledor.com.bt.utils.FingerprintUtil;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class MobileRegisterSuccessFragment extends BasePublicFragment{

    @BindView(R.id.textView11)
    TextView textView11;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup root_view = (ViewGroup) inflater.inflate(R.layout.fragment_mobile_regist_success, container, false);
        unbinder = ButterKnife.bind(this, root_view);
        // These side effects run on every view creation, including a recreated view, not only the
        // first time the screen appears.
        MobilePersistentData.getSingleton().setMobileActivate(true);
        SecurityCenas.getInstance().destroyCredentialsBiometric();
        FingerprintUtil.setFingerprintAvailability(false);
        FingerprintUtil.setFistTimePopUp();
        return root_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LoginFragment)getParentFragment()).visibilityLogoAnimation(View.INVISIBLE);
        // When a screen reader is on, focusing and selecting the message text makes it the first
        // thing announced.
        if(AccessibilityUtils.isAccessibilityEnable(getContext())){
            textView11.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            textView11.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released before the parent is called; the cast assumes the parent is a
        // LoginFragment and throws ClassCastException otherwise.
        unbinder.unbind();
        ((LoginFragment)getParentFragment()).visibilityLogoAnimation(View.VISIBLE);
    }

    @OnClick(R.id.change_password_confirm_bt)
    public void onViewClicked() {
        ((LoginFragment)getParentFragment()).goToLoginPasswordPageFragment();
    }
}
