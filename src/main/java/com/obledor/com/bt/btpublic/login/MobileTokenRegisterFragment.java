/*
 * Lets a user set a mobile password and register it as a custom token, inside a parent
 * LoginFragment hosted by Login3Activity. View creation sets up validation for the two password
 * fields, the terms checkbox and the confirm button. Once the view exists, it asks the app launch
 * service for terms and conditions if persisted data says they cannot yet proceed, and offers a
 * retry on failure. Confirming derives a token from the password and sends it with the accepted
 * terms as JSON; success starts a logout and moves to the activation success page, and failure
 * shows a retry alert.
 */
package com.obledor.com.bt.btpublic.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.login.register.AcceptedTermsConditions;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.request.AppLaunchRequest;
import com.obledor.com.bt.network.objects.request.RegisterCustomTokenRequest;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;
import com.obledor.com.bt.network.objects.responses.termsandconditions.TermsAndConditionsResponse;
import com.obledor.com.bt.network.presenters.AppLaunchPresenter;
import com.obledor.com.bt.network.presenters.RegisterCustomTokenPresenter;
import com.obledor.com.bt.network.views.AppLaunchView;
import com.obledor.com.bt.network.views.RegisterCustomTokenView;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccessibilityUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MobileTokenRegisterFragment extends BaseFragment implements RegisterCustomTokenView, LogoutView, AppLaunchView {

    public static final String USER_ALIAS = "USER_ALIAS";
    /**
     * Used as the name of the extended property that carries the accepted terms JSON.
     */
    public static final String ACCEPTED_TERMS_CONDITIONS = "AcceptedTermsConditions";
    public static final String TAG = "MobileTokenRegisterFragment";
    Unbinder unbinder;
    /**
     * Assigned on each confirm click before the token is derived.
     */
    SecurityCenas securityCenas;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.mobilePasswordFet)
    FloatLabelEditText mobilePasswordFet;
    @BindView(R.id.mobilePasswordConfirmFet)
    FloatLabelEditText mobilePasswordConfirmFet;
    @BindView(R.id.tooltip_text)
    TextView tooltipText;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox termsConditionsCheckBox;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    @InjectPresenter
    RegisterCustomTokenPresenter customTokenPresenter;
    @InjectPresenter
    LogoutPresenter logoutPresenter;
    @InjectPresenter
    AppLaunchPresenter appLaunchPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup root_view = (ViewGroup) inflater.inflate(R.layout.fragment_mobile_token, container, false);
        unbinder = ButterKnife.bind(this, root_view);

        // Gives the button the inflated layout as its target group, which it is set up to work
        // with in later validation.
        confirmBtn.setTargetGroup(root_view);

        tooltipText.setTypeface(Typeface.create(ResourcesCompat.getFont(container.getContext(),
                R.font.open_sans_light), Typeface.NORMAL));
        tooltipText.setTextSize(13);
        tooltipText.setText(getResources().getString(R.string.login_complexity_rule_android));

        mobilePasswordFet.addExtraValidation(
                ValidationClass.mobilePasswordValidation(getResources().getString(R.string.pin_generic_error_info)));

        // The confirm field is valid only when its text equals the first password field's text at
        // validation time, so editing the first field can make an earlier match fail.
        mobilePasswordConfirmFet.addExtraValidation(new ValidationObject(view ->
                mobilePasswordConfirmFet.getText().equals(mobilePasswordFet.getText()),
                getResources().getString(R.string.login_pin_dont_match)));
        termsConditionsCheckBox.setTextColor(getResources().getColor(R.color.login_tooltipText));
        // Tapping the terms link opens the application's terms URL outside this fragment.
        termsConditionsCheckBox.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), MobileApplicationClass.getInstance().getTermsAndConditionsUrl()));

        // When the button reports validation errors, the parent LoginFragment is asked to run
        // getMaxScreenAvailable.
        confirmBtn.setExtraButtonEventsError(() -> {
            ((LoginFragment) getParentFragment()).getMaxScreenAvailable();
        });

        mobilePasswordFet.requestFocus();

        return root_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Terms are fetched only when persisted data does not already allow proceeding; otherwise
        // no request is made.
        if (!MobilePersistentData.getMobilePersistentData().canTermsAndConditionsProceed()) {
            requestTermsAndConditions();
        }
    }

    private void requestTermsAndConditions() {
        appLaunchPresenter.isServiceAvailable(2100219530, termsAndConditionsRequest());
    }

    @Override
    public void onGetSuccess(AppLaunchStatusResponse result) {
        // A successful response is still checked against persisted data: if terms still cannot
        // proceed, it is treated as a failure with the generic server message, which offers a
        // retry.
        if (!MobilePersistentData.getMobilePersistentData().canTermsAndConditionsProceed())
            onGetFailed(getString(R.string.error_generic_server_error_message), null);
    }

    @Override
    public void onGetFailed(String message, ErrorObj error) {
        // The retry button calls requestTermsAndConditions again, so the user can repeat the fetch
        // until it succeeds.
        showAlertWithOneButton(getString(R.string.error_generic_title),
                message,
                new AlertButtonObject(getString(R.string.error_retry), this::requestTermsAndConditions), 1, true);
    }

    private AppLaunchRequest termsAndConditionsRequest() {
        AppLaunchRequest request = new AppLaunchRequest();
        AppLaunchRequest.TermsAndConditionsVersioned termsAndConditionsVersioned = new AppLaunchRequest.TermsAndConditionsVersioned();
        AppLaunchRequest.TermsAndConditionsVersioned.Items items = new AppLaunchRequest.TermsAndConditionsVersioned.Items();

        // Requests the terms item types 0 and 2 as given.
        items.setTypes(Arrays.asList(0, 2));
        termsAndConditionsVersioned.setItems(items);

        // Builds the map with an anonymous HashMap subclass whose initializer adds four keyed
        // entries. Only TermsAndConditionsVersioned carries parameters; the other three carry a
        // plain Object with no fields.
        request.setRequests(new HashMap<String, Object>() {
            {
                put("CurrentServerTime", new Object());
                put("Metadata", new Object());
                put("TermsAndConditionsVersioned", termsAndConditionsVersioned);
                put("ConfigurationsSettings", new Object());
            }
        });

        return request;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checkbox text size is set again on each resume rather than only at creation.
        termsConditionsCheckBox.setTextSize(13);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // Any exception, including one from token derivation, is printed and then shown through
        // the registration failure alert, so the user can retry.
        try  {
            // The counter is reset before the token is derived, so each confirm attempt starts
            // from zero.
            securityCenas = SecurityCenas.getInstance();
            securityCenas.resetCount();
            // Every newline is stripped so the derived token is sent as one line.
            String customToken = securityCenas.getTokenAnonymous(mobilePasswordFet.getText()).replaceAll("\n", "");
            // The fragment instance's hash code is passed as the request identifier, unlike the
            // logout call, which uses the class hash code.
            customTokenPresenter.getRegisterCustomToken(hashCode(), new RegisterCustomTokenRequest(null, customToken, buildExtendedPropertyForTermsAndConditions()));

        } catch (Exception e) {
            e.printStackTrace();
            onRegisterCustomTokenFailed(getString(R.string.error_generic_server_error_message));
        }
    }

    /**
     * Builds a JSON string holding one extended property whose value is itself JSON. Each stored
     * terms item adds a type and version pair; for example, two stored items give a list of two
     * pairs. When the stored list is empty or null, an empty list is still serialized, so the
     * property is always present.
     */
    private String buildExtendedPropertyForTermsAndConditions() {
        List<AcceptedTermsConditions.AcceptedTermCondition> acceptedTermsCondition = new ArrayList<>();
        List<ExtendedPropertie> extendedPropertie = new ArrayList<>();

        if (!CollectionUtils.isEmpty(MobilePersistentData.getSingleton().getTermsAndConditionsRegister())) {
            for (TermsAndConditionsResponse.Item acceptedTermsCondition_: MobilePersistentData.getSingleton().getTermsAndConditionsRegister()) {
                acceptedTermsCondition.add(new AcceptedTermsConditions.AcceptedTermCondition(acceptedTermsCondition_.getType(), acceptedTermsCondition_.getVersion()));
            }
        }
        Gson gson = new Gson();
        String acceptedTermsCondition_ =  gson.toJson(new AcceptedTermsConditions(acceptedTermsCondition));
        RegisterCustomTokenRequest.ExtendedProperties ep = new RegisterCustomTokenRequest.ExtendedProperties();
        // The name is ACCEPTED_TERMS_CONDITIONS, the two middle arguments are null, and the
        // accepted terms JSON is the value.
        extendedPropertie.add(new ExtendedPropertie(ACCEPTED_TERMS_CONDITIONS, null, null, acceptedTermsCondition_));
        ep.setExtendedProperties(extendedPropertie);
        return gson.toJson(ep);
    }

    @Override
    public void onRegisterCustomTokenSuccess(boolean result) {
        // On true, logout is only started and navigation happens at once, without waiting for the
        // logout callbacks, which do nothing. On false, the failure alert shows with an empty
        // message.
        if(result) {
            doLogoutAndGoToLogin();
            ((LoginFragment) getParentFragment()).goToLoginActivationSuccessPageFragment();
        } else
            onRegisterCustomTokenFailed("");
    }

    @Override
    public void onRegisterCustomTokenFailed(String s) {
        // Cancel closes the alert with no action, and retry runs the whole confirm path again,
        // including token derivation.
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title),
                s,
                new AlertButtonObject(getResources().getString(R.string.general_cancel), ()->{}),
                new AlertButtonObject(getResources().getString(R.string.error_retry), this::onViewClicked),
                1, true);
    }

    public void doLogoutAndGoToLogin() {
        // Uses the class's hash code as the request identifier.
        logoutPresenter.doLogout(new BaseInput(getClass().hashCode(), null));
    }


    @Override
    public void onLogoutFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onLogoutSuccess(ResponseLogout responseLogout) {

    }

    @Override
    public void showLoading() {
        // With accessibility on, the keyboard is hidden and the form is removed from layout while
        // loading; hideLoading makes it visible again.
        if(AccessibilityUtils.isAccessibilityEnable(getContext())){
            KeyboardUtils.hideKeyboard(getActivity(), rootLayout);
            rootLayout.setVisibility(View.GONE);
        }
        ((Login3Activity)getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if(AccessibilityUtils.isAccessibilityEnable(getContext()))
            rootLayout.setVisibility(View.VISIBLE);
        ((Login3Activity)getActivity()).hideLoading();
    }
}
