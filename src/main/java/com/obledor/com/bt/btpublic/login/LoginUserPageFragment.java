/*
 * Runs the first login screen. The user enters an alias and a password or token; the fragment asks
 * the presenter which credentials that alias has, picks one primary level-1 credential, logs in
 * with it, and then lets the parent LoginFragment navigate. When the hosting Login3Activity holds
 * a BT24 activation deep link, the inputs are hidden and Next logs in with the link's token
 * instead. Flags set when credentials arrive later choose between a first-login request, the SMS
 * token page and the activation-app page. A content-group presenter loads the informative popup
 * text once and caches it. Most calls cast the parent to LoginFragment and the activity to
 * Login3Activity without checking.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.deeplink.BaseDeepLinkAction;
import com.obledor.com.bt.deeplink.bt24activation.BT24ActivationDeepLinkAction;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.FirstLoginRequest;
import com.obledor.com.bt.network.objects.responses.bt24activation.BT24ActivationResponse;
import com.obledor.com.bt.network.presenters.FirstLoginPresenter;
import com.obledor.com.bt.network.presenters.bt24activation.login.CustomLoginPresenter;
import com.obledor.com.bt.network.views.BT24ActivationView;
import com.obledor.com.bt.network.views.FirstLoginView;
import com.obledor.com.bt.utils.AccessibilityUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class LoginUserPageFragment extends BaseFragment implements LoginView, FirstLoginView, ContentGroupView {

    public static final String ERROR_WC = "BTSC:2";

    private static final int MIGRATED_VASCO_TOKEN = 39;
    private static final String UMBRACO_KEY = "InformativePopUp";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "Login";
    /**
     * This is the identity hash of the class object, so it is fixed within one run but not
     * guaranteed to match across runs. It tags alias and payload-login requests; doLogin and
     * getUmbracoContent compute the same value inline.
     */
    private static final Integer COMPONENT_TAG = LoginUserPageFragment.class.hashCode();

    /**
     * Moxy does not inject this presenter. onCreateView builds it from the inflated view and this
     * fragment's MVP delegate, so it is null until the view exists.
     */
    CustomLoginPresenter loginPresenter;

    @InjectPresenter
    FirstLoginPresenter firstLoginPresenter;

    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.userIdTv)
    FloatLabelEditText userIdTv;
    @BindView(R.id.passwordOrTokenTv)
    FloatLabelEditText passwordOrTokenTv;
    @BindView(R.id.nextBt)
    MyButton nextBt;
    @BindView(R.id.forgotTv)
    TextView forgotTv;
    @BindView(R.id.forgotBT24Tv)
    TextView forgotBt24Tv;
    @BindView(R.id.newActivationTv)
    TextView newActivationTv;
    @BindView(R.id.switchToDefaultTv)
    TextView switchToDefaultTv;
    private Unbinder unbind;
    /**
     * isSmsNeeded and isVASCOToken are recomputed on every successful credential lookup, so
     * navigateToNextStep and openRegister always see the values from the latest lookup.
     */
    private boolean isSmsNeeded;
    private boolean isVASCOToken;
    /**
     * Holds the first content group whose result is non-null. It is never cleared, so later taps
     * on the info icon show the popup without a new request.
     */
    private ResponseContentGroup responseContentGroup;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    public LoginUserPageFragment() {
    }

    public static LoginUserPageFragment newInstance() {

        return new LoginUserPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout v = (SuperRelativeLayout) inflater.inflate(R.layout.login_user_page, container, false);
        // The ButterKnife binding must happen before the presenter and setup calls below, because
        // they touch the bound views; onDestroyView releases it.
        unbind = ButterKnife.bind(this, v);
        // The loading callbacks do nothing here, because the fragment's own loader is driven by
        // the LoginView callbacks. Success fills the hidden fields and records an access code type
        // on the parent; failure shows the message and falls back.
        loginPresenter = new CustomLoginPresenter(v, getMvpDelegate(), this, new BT24ActivationView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onActivationSuccess(BT24ActivationResponse.BT24ActivationResult bt24ActivationResult) {
                // The fields are hidden in activation mode, but they still hold values, so a later
                // alias-based login reads the returned login id and password.
                userIdTv.setText(bt24ActivationResult.getLoginId());
                passwordOrTokenTv.setText(bt24ActivationResult.getPassword());
                ((LoginFragment) getParentFragment()).setAccessCodeTypeId((short) 38);
                ((Login3Activity) getActivity()).forgetDeepLinkAction();
            }

            @Override
            public void onActivationFailed(String message) {
                showDialogTopErrorMessage(message);
                activationFallBack();
            }
        });
        // The deep link held by the activity at view creation decides which of the two layouts is
        // shown.
        if (isOnActivationState()){
            setupUiBt24Activation();
        } else {
            setupUiDefault();
        }

        // Runs after either setup, so fonts, the info icon and the empty-field validators apply in
        // both modes.
        initUiGlobalBehavior(v);

        return v;
    }

    /**
     * Forgetting the deep link first makes isOnActivationState return false, so the next Next tap
     * takes the alias path.
     */
    private void activationFallBack() {
        ((Login3Activity) getActivity()).forgetDeepLinkAction();
        // Goes to the password page only when a custom login value is stored and the device is
        // marked active; otherwise it resets to the empty default form.
        if (!TextUtils.isEmpty(CustomLogin.getValue()) && MobilePersistentData.getSingleton().isMobileActivate()) {
            ((LoginFragment) getParentFragment()).goToLoginPasswordPageFragment();
        } else {
            setupUiDefault();
        }
    }

    private void initUiGlobalBehavior(ViewGroup v) {
        // ResourcesCompat.getFont needs a context, so a detached fragment keeps its default
        // typeface.
        if (getContext() != null) {
            userIdTv.getEditText().setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_regular));
            passwordOrTokenTv.getEditText().setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_regular));
        }

        // The info icon either shows the cached popup or first loads its content; see
        // getUmbracoContent.
        passwordOrTokenTv.setImageAction(R.drawable.ic_info_blue, getString(R.string.accessibility_information_icon), view -> getUmbracoContent());
        passwordOrTokenTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.login_password_empty)));
        userIdTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.error_empty_field)));

        // nextBt gets the whole inflated root as its target group, which also contains the
        // validated fields.
        nextBt.setTargetGroup(v);
    }

    private BT24ActivationDeepLinkAction getActivationDeepLink() {
        // Returns null outside activation state; the only caller checks isOnActivationState first,
        // so the cast here always applies to a BT24 action.
        return isOnActivationState() ? (BT24ActivationDeepLinkAction) getDeepLink(): null;
    }

    private BaseDeepLinkAction getDeepLink() {
        return ((Login3Activity) getActivity()).getDeepLinkAction();
    }

    private boolean isOnActivationState() {
        // instanceof is false for null, so having no deep link means default mode.
        return getDeepLink() instanceof BT24ActivationDeepLinkAction;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be touched; a late presenter callback would
        // use released views.
        unbind.unbind();
    }

    /**
     * Also forgets the deep link, so an activation link cannot return once the default form has
     * been shown.
     */
    private void setupUiDefault() {
        ((Login3Activity) getActivity()).forgetDeepLinkAction();
        userIdTv.setVisibility(View.VISIBLE);
        userIdTv.setText("");
        passwordOrTokenTv.setVisibility(View.VISIBLE);
        passwordOrTokenTv.setText("");
        // Both reset links appear only in default mode; setupUiBt24Activation hides them.
        forgotBt24Tv.setVisibility(View.VISIBLE);
        forgotTv.setVisibility(View.VISIBLE);
        newActivationTv.setVisibility(View.GONE);
        switchToDefaultTv.setVisibility(View.GONE);

        nextBt.setText(getResources().getString(R.string.general_continue));
    }

    /**
     * Keeps the deep link, so onLoginButtonClicked takes the payload branch. switchToDefaultTv
     * stays hidden in both modes.
     */
    private void setupUiBt24Activation() {
        userIdTv.setVisibility(View.GONE);
        passwordOrTokenTv.setVisibility(View.GONE);
        forgotBt24Tv.setVisibility(View.GONE);
        forgotTv.setVisibility(View.GONE);

        newActivationTv.setVisibility(View.VISIBLE);
        // Only the highlighted substring is coloured main blue inside the activation sentence.
        newActivationTv.setText(TextAppearanceUtils.getForegroundSpannable(
                getResources().getString(R.string.login_user_activation),
                getResources().getString(R.string.login_user_activation_highlighted),
                getResources().getColor(R.color.main_blue)));
        switchToDefaultTv.setVisibility(View.GONE);

        nextBt.setText(getResources().getString(R.string.login_user_activation_activate));
    }


    @OnClick(R.id.nextBt)
    public void onLoginButtonClicked() {

        // The state is re-read at click time, so a deep link forgotten after view creation sends
        // the tap down the alias path.
        if (isOnActivationState()) {
            String token = getActivationDeepLink().getToken();
            loginPresenter.doLoginWithPayload(COMPONENT_TAG, token);
        }else {
            String userId = userIdTv.getText();
            // An empty alias marks the field and stops before any request. The password text is
            // read later, when the credential is built.
            if (TextUtils.isEmpty(userId)) {
                userIdTv.setError(getResources().getString(R.string.error_empty_field));
                return;
            }
            callGetAliasAvailableCredentials(userId);
        }
    }

    @OnClick(R.id.forgotTv)
    public void onResetIbPasswordButtonClicked() {
        IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getChangeIBPasswordEndpoint());
    }

    @OnClick(R.id.forgotBT24Tv)
    public void onResetBT24PasswordButtonClicked() {
        IntentUtils.openUrl(getContext(), MobileApplicationClass.getInstance().s8());
    }

    @OnClick(R.id.switchToDefaultTv)
    public void onViewClicked() {
        activationFallBack();
    }

    private void callGetAliasAvailableCredentials(String aliasValue) {
        // The reply arrives in onGetAliasAvailableCredentialsSuccess or
        // onGetAliasAvailableCredentialsFailed.
        AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(COMPONENT_TAG, null, aliasValue, null);
        loginPresenter.getAliasAvailableCredentials(aliasAvailableCredentialsInput);
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput) {
        // Only primary credentials are kept: level 1 goes to listCredentials, any other level to
        // listCredentialsSms. For example, a group holding a primary level-1 password, a primary
        // level-2 SMS and a non-primary level-1 token yields the password in the first list, the
        // SMS in the second, and drops the token.
        List<CredentialDescription> listCredentials = new ArrayList<>();
        List<CredentialDescription> listCredentialsSms = new ArrayList<>();
        for (int i = 0; i < aliasAvailableCredentialsOutput.getGroupCredentials().size(); i++) {
            for (CredentialDescription credentialDescription : ((GroupCredential) aliasAvailableCredentialsOutput.getGroupCredentials().get(i)).getListCredentials()) {
                if (credentialDescription.getIsPrimary() == 1) {
                    if (credentialDescription.getLevel() == 1)
                        listCredentials.add(credentialDescription);
                    else
                        listCredentialsSms.add(credentialDescription);
                }
            }
        }
        // The order matters: deduplicate, set both flags, then build the credential that is
        // actually sent.
        forceSingularityInCredenitals(listCredentials);
        isVASCOToken = haveVascoTokenCredential(listCredentials);
        isSmsNeeded = haveSmsCredential(listCredentialsSms);
        List<AuthCredential> authCredentials = loginAuthCredential(listCredentials);


        // The first credential's password and access type are stored on the parent for
        // callFirstLogin. With no qualifying credential nothing is stored and doLogin still runs
        // with an empty list.
        if (getParentFragment() != null && getParentFragment() instanceof LoginFragment) {
            if (authCredentials != null && !authCredentials.isEmpty()) {
                ((LoginFragment) getParentFragment()).setOldPassword(authCredentials.get(0).getPassword());
                ((LoginFragment) getParentFragment()).setAccessCodeTypeId(authCredentials.get(0).getAccessCodeTypeId().shortValue());
            }
        }
        doLogin(authCredentials);
    }

    private void forceSingularityInCredenitals(List<CredentialDescription> listCredentials) {
        // o objectivo e remover duplicados da lista
        // equals e hashcode tem que estar de acordo
        HashSet hs = new HashSet();
        hs.addAll(listCredentials);
        listCredentials.clear();
        listCredentials.addAll(hs);
    }

    /**
     * Builds at most one AuthCredential, pairing the current password/token text with the chosen
     * credential's access code type; the result is an empty list when none qualifies.
     */
    private List<AuthCredential> loginAuthCredential(List<CredentialDescription> listCredentials) {
        List<AuthCredential> authCredentials = new ArrayList<>();
        CredentialDescription credentialDescriptionAux = lookForThatCredentialToUse(listCredentials);
        if (credentialDescriptionAux != null) {
            authCredentials.add(new AuthCredential(passwordOrTokenTv.getText(), null, false ,credentialDescriptionAux.getAccessCodeTypeId()));
        }
        return authCredentials;
    }

    /**
     * The first primary level-1 entry becomes the candidate. A later VASCO entry replaces it, sets
     * the persistent VASCO flag and stops the search. If the candidate is already VASCO, later
     * entries are skipped. A later PASSWORD entry replaces a non-VASCO candidate and stops. Other
     * types leave the candidate as it is. Trace: [VASCO, PASSWORD] keeps VASCO and leaves the flag
     * unset, since the flag is set only on the replacing branch; [other, PASSWORD] picks PASSWORD.
     */
    private CredentialDescription lookForThatCredentialToUse(List<CredentialDescription> credentialDescriptionList) {
        CredentialDescription credentialDescriptionAux = null;
        for (CredentialDescription credentialDescription : credentialDescriptionList) {
            if (credentialDescription.getLevel().equals(1) && credentialDescription.getIsPrimary() == 1) {
                if (credentialDescriptionAux == null) {
                    credentialDescriptionAux = credentialDescription;
                } else if (credentialDescription.getAccessCodeTypeId().equals(CredentialType.VASCO_TOKEN.getTypeId())) {
                    credentialDescriptionAux = credentialDescription;
                    MobilePersistentData.getSingleton().setVascoToken(true);
                    break;
                } else if (credentialDescriptionAux.getAccessCodeTypeId().equals(CredentialType.VASCO_TOKEN.getTypeId())) {
                    continue;
                } else if (credentialDescription.getAccessCodeTypeId().equals(CredentialType.PASSWORD.getTypeId())) {
                    credentialDescriptionAux = credentialDescription;
                    break;
                }
            }
        }
        return credentialDescriptionAux;
    }

    /**
     * SMS is needed when any entry is level 2, primary and of type SMS; other levels in this list
     * do not count, and a null or empty list gives false.
     */
    private boolean haveSmsCredential(List<CredentialDescription> listCredentialsSms) {
        boolean smsNeeded = false;
        if (listCredentialsSms != null && !listCredentialsSms.isEmpty()) {
            for (CredentialDescription credentialDescription : listCredentialsSms) {
                if (credentialDescription.getLevel().equals(2) &&
                        credentialDescription.getIsPrimary().byteValue() == 1 &&
                        credentialDescription.getAccessCodeTypeId().intValue() == CredentialType.SMS.getTypeId()) {
                    smsNeeded = true;
                    break;
                }
            }
        }

        return smsNeeded;
    }

    /**
     * Unlike lookForThatCredentialToUse, this test also accepts MIGRATED_VASCO_TOKEN as a VASCO
     * credential.
     */
    private boolean haveVascoTokenCredential(List<CredentialDescription> listCredentials) {
        boolean vascoNeeded = false;
        if (listCredentials != null && !listCredentials.isEmpty()) {
            for (CredentialDescription credentialDescription : listCredentials) {
                if (credentialDescription.getLevel().equals(1) &&
                        credentialDescription.getIsPrimary().byteValue() == 1 &&
                        (credentialDescription.getAccessCodeTypeId().intValue() == CredentialType.VASCO_TOKEN.getTypeId()
                                || credentialDescription.getAccessCodeTypeId().intValue() == MIGRATED_VASCO_TOKEN)) {
                    vascoNeeded = true;
                    break;
                }
            }
        }
        return vascoNeeded;
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String errorMessage, ErrorObj errorDetails) {
        // Both fields get an empty error string; the readable text from NetworkErrorManagement
        // goes to the top dialog.
        userIdTv.setError("");
        passwordOrTokenTv.setError("");
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorDetails));
    }

    private void doLogin(List<AuthCredential> authCredentials) {
        // The tag computed here equals COMPONENT_TAG.
        LoginPresenterInput loginPresenterInput = new LoginPresenterInput(LoginUserPageFragment.class.hashCode(), null, userIdTv.getText(), authCredentials);
        loginPresenter.doLogin(loginPresenterInput);
    }

      @Override
    public void onLoginSuccess(ResponseLogin responseLogin) {
        // The inputs are cleared before navigating, so their text is empty for any later reads.
        userIdTv.setText("");
        passwordOrTokenTv.setText("");
        hideLoading();
        // The alias type is stored only when activation is needed and the parent is a
        // LoginFragment; callFirstLogin reads it back.
        if (responseLogin.getResult().getNeedsActivation() && getParentFragment() != null && getParentFragment() instanceof LoginFragment) {
            ((LoginFragment) getParentFragment()).setAliasTypeId(responseLogin.getResult().getUserType().getAliasType().shortValue());
        }
        navigateToNextStep(responseLogin.getResult().getNeedsActivation());
    }

    /**
     * firstLogin is reset to false first. With activation needed and a VASCO token, the
     * first-login request is sent; with activation needed and no VASCO, firstLogin becomes true
     * and the SMS token page opens; with no activation needed, openRegister decides.
     */
    private void navigateToNextStep(boolean needsActivation) {
        hideLoading();
        ((LoginFragment) getParentFragment()).setFirstLogin(false);
        if (needsActivation) {
            if (isVASCOToken) {
                //VASCO Token só usa Password -> post firstLogin.
                callFirstLogin();
            }else{
                ((LoginFragment) getParentFragment()).setFirstLogin(true);
                ((LoginFragment) getParentFragment()).goToLoginSmsTokenPageFragment();
            }
        } else {
            openRegister();
        }
    }

    /**
     * Reached after a login that needs no activation or after a successful first login. Either
     * flag leads to the SMS token page; otherwise the activation-app page opens.
     */
    private void openRegister(){
        if (isSmsNeeded || isVASCOToken) {
            ((LoginFragment) getParentFragment()).goToLoginSmsTokenPageFragment();
        } else {
            ((LoginFragment) getParentFragment()).goToLoginActivationAppPageFragment();
        }
    }

    @Override
    public void onLoginFailed(String errorMessage, ErrorObj errorDetails) {
        userIdTv.setError("");
        passwordOrTokenTv.setError("");
        showDialogTopErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorDetails));
    }

    private void callFirstLogin() {
        // The alias type, the old password (encrypted here) and the access code type all come from
        // values stored on the parent by earlier callbacks.
        FirstLoginRequest firstLoginRequest = new FirstLoginRequest(null,
                userIdTv.getText(),
                ((LoginFragment) getParentFragment()).getAliasTypeId(),
                null,
                FetchSecretTask.encryptPasswordInteractionID(((LoginFragment) getParentFragment()).getOldPassword()),
                null,
                ((LoginFragment) getParentFragment()).getAccessCodeTypeId());

        // This request is tagged with FirstLoginPageFragment's class hash rather than
        // COMPONENT_TAG.
        firstLoginPresenter.firstLogin(FirstLoginPageFragment.class.hashCode(), firstLoginRequest);
    }

    @Override
    public void onFirstLoginSuccess(boolean firstLoginSuccess) {
        // A false result is handled like a failure with the generic server message, so the user
        // still gets the retry prompt.
        if (firstLoginSuccess) {
            openRegister();
        } else {
            onFirstLoginFailed(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onFirstLoginFailed(String errorMessage) {
        // Retry calls callFirstLogin again, which rereads the stored parent values.
        showAlertOfRetryCancelDoNothing(errorMessage, this::callFirstLogin);
    }

    @Override
    public void showLoading() {
        // With accessibility enabled, the keyboard and the whole form are hidden while loading;
        // hideLoading shows the form again. The activity's loader is shown in either case.
        if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
            KeyboardUtils.hideKeyboard(getActivity(), rootLayout);
            rootLayout.setVisibility(View.GONE);
        }
        ((Login3Activity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
            rootLayout.setVisibility(View.VISIBLE);
        }
        ((Login3Activity) getActivity()).hideLoading();
    }

    private void getUmbracoContent() {
        // Cached content shows the popup at once; otherwise loading starts and
        // onGetContentGroupSuccess shows the popup.
        if (responseContentGroup != null) {
            showPopup();
        } else {
            showLoading();
            contentGroupPresenter.getContentGroup(new ContentGroupInput(Integer.valueOf(LoginUserPageFragment.class.hashCode()), null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
        }
    }


    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // A null response or result leaves the cache empty and shows no popup, so the next tap
        // requests the content again; loading is hidden either way.
        if (responseContentGroup != null && responseContentGroup.getResult() != null) {
            this.responseContentGroup = responseContentGroup;
            showPopup();
        }
        hideLoading();
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj errorObj) {
        hideLoading();
        // Retry reruns getUmbracoContent, which sends the request again because nothing was
        // cached.
        showAlertOfRetryCancelDoNothing(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj), this::getUmbracoContent);
    }

    private void showPopup() {
        // The popup shows the UMBRACO_KEY entry of the cached result on the top activity's
        // fragment manager, tagged with this class's name.
        LoginInformativePopUpDialogFragment.newInstance(UmbracoUtils.retrieveUmbracoContent(responseContentGroup.getResult(), UMBRACO_KEY)).show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), LoginUserPageFragment.class.getName());
    }

    /**
     * These LoginView callbacks have empty bodies, so biometric, challenge, permission, SMS-send
     * and two-factor results have no effect on this screen.
     */
    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String errorMessage, ErrorObj errorDetails) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType) {

    }

    @Override
    public void onChallengeSuccess(ChallengeOutput challengeOutput) {

    }

    @Override
    public void onChallengeFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialType) {
    }

    @Override
    public void userInvalidateMandatoryPermission(String errorMessage, ErrorObj errorObj, List<String> permissionKeys) {

    }

    @Override
    public void onMandatoryPermissionsFailed(String errorMessage, ErrorObj errorObj, List<String> permissionKeys) {

    }

    @Override
    public void onSendSmsTokenSuccess(ResponseSendSmsToken responseSendSmsToken) {

    }

    @Override
    public void onSendSmsTokenFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric responseGeneric) {

    }

    @Override
    public void onTwoFactorAuthenticationFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onBiometricValidationFailed(String s, ErrorObj errorObj) {

    }
}
