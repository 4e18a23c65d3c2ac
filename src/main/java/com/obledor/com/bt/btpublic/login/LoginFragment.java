/*
 * Runs the login screen. It has a logo, a spacer view (viewAux) whose height sets the logo's top
 * offset as a fraction of screen height, and a child container that shows one numbered step
 * fragment at a time. switchStep maps step numbers 0 to 5 to the step fragments and records the
 * current one in pageSelected; the keyboard listener, back handling and logo animations read that
 * value to choose sizes and margins. Measurements are loaded first in setTopMargin, and
 * setUpLogoAnimation then derives the logo sizes from them, so both must run before any logo
 * animation. Values set through the setters (sms token, old password, type ids) are only used when
 * step 5 is built.
 */
package com.obledor.com.bt.btpublic.login;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.PageDataFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.login.multiusercontract.MultiUserContractSelectorFragment;
import com.obledor.com.bt.deeplink.BaseDeepLinkAction;
import com.obledor.com.bt.deeplink.bt24activation.BT24ActivationDeepLinkAction;
import com.obledor.com.bt.utils.AnimatorUtils;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.List;

public class LoginFragment extends BaseFragment {

    private static final String TAG = LoginFragment.class.getSimpleName();
    
    @BindView(R.id.login_cl)
    ConstraintLayout loginCl;

    /**
     * Root of the inflated layout. The animation and navigation methods look up views through it,
     * so it must be set in onCreateView before any of them run.
     */
    View rootView;

    @BindView(R.id.login_container_rl)
    ViewGroup loginContainerRl;

    @BindView(R.id.viewAux)
    View viewAux;
    @BindView(R.id.login_steps_container)
    FrameLayout containerSteps;
    @BindView(R.id.imageView)
    ImageView logo;
    private FragmentManager fragmentManager;
    private boolean multiUserContractSelectorScreen;
    Unbinder unbinder;

    /**
     * Current step number as passed to switchStep. Step 0 is the user page, which is also where
     * back navigation returns.
     */
    private int pageSelected = 0;
    /**
     * Scale factor read from resources and multiplied into the logo's intrinsic size to get the
     * logo size used while the keyboard is open.
     */
    private double decreaseImgLogo;
    private float imgTopMarginPercentNormal;
    private float imgTopMarginPercentSmall;
    private int screenHeight;
    private int defaultImgWidth;
    private int defaultImgHeight;
    private int decreaseImgWidth;
    private int decreaseImgHeight;
    /**
     * Snapshot of the layout constraints taken before the first positive margin is applied, so
     * that applyLoginStepsContainerTopMargin can restore it later. It stays null until then.
     */
    private ConstraintSet defaultConstraintSet;
    KeyboardUtils.SoftKeyboardToggleListener keyboardToggleListener;
    String userName;
    /**
     * Set once the entrance animation has been scheduled. As an instance field it outlives the
     * view, so later inflations in onCreateView take the shorter replace animation.
     */
    boolean animationEnded = false;
    /**
     * Guards clearToFirstPage so that it cannot load a step before the starting page has been
     * chosen.
     */
    boolean firstPageLoaded = false;
    private boolean isFirstLogin = false;
    private String smsToken;
    private String oldPassword;
    private Short accessCodeTypeId;
    private Short aliasTypeId;
    private List<CredentialDescription> CredentialLevelOne;
    private List<CredentialDescription> CredentialLevelTwo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_login3, container, false);
        // Binding must come before the UI setup below, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);


        if (animationEnded) {
            animationOnReplaceFragment();
        } else {
            createLoginActivityUi();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.removeKeyboardToggleListener(keyboardToggleListener);
    }

    private void createLoginActivityUi() {

        setTopMargin();

        loadFirstPage();

        if (!animationEnded) {
            executeSlideInUpAnimationOnInputContainer();
            animationEnded = true;
        } else {
            viewAux.setVisibility(View.GONE);
            containerSteps.setVisibility(View.VISIBLE);
        }
        setUpLogoAnimation();
    }

    /**
     * Used when the view is recreated. It hides the logo and the spacer at once, and 300 ms later
     * shows the logo and the step container; the spacer stays hidden.
     */
    private void animationOnReplaceFragment() {

        logo.setVisibility(View.GONE);
        viewAux.setVisibility(View.GONE);
        logo.postDelayed(() -> {
            containerSteps.setVisibility(View.VISIBLE);
            logo.setVisibility(View.VISIBLE);
        }, 300);
    }


    private void setTopMargin() {
        // The percentages must be loaded first because the spacer height below depends on
        // imgTopMarginPercentNormal.
        getMeasurementsByDanit();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Kept for the later animations, which convert percentages to pixels against it.
        screenHeight = size.y;

        View viewAux = rootView.findViewById(R.id.viewAux);
        ViewGroup.LayoutParams params = viewAux.getLayoutParams();
        // For example, a 2000 px tall display with a 0.25 percentage gives a 500 px spacer;
        // intValue drops any fraction.
        params.height = Double.valueOf(size.y * imgTopMarginPercentNormal).intValue();
        viewAux.setLayoutParams(params);
    }

    /**
     * Reads float dimension resources with getValue(..., true) so that references are resolved.
     * getFloat only gives a meaningful result if each resource is declared as a float value.
     */
    private void getMeasurementsByDanit() {
        TypedValue typedValueTopMargin = new TypedValue();
        getResources().getValue(R.dimen.neo_bt_logo_percent_top_margin, typedValueTopMargin, true);
        imgTopMarginPercentNormal = typedValueTopMargin.getFloat();

        TypedValue typedValueTopMarginSmall = new TypedValue();
        getResources().getValue(R.dimen.neo_bt_logo_percent_top_margin_small, typedValueTopMarginSmall, true);
        imgTopMarginPercentSmall = typedValueTopMarginSmall.getFloat();

        TypedValue typedValueTopMarginActivation = new TypedValue();
        getResources().getValue(R.dimen.neo_bt_logo_percent_top_margin_activation, typedValueTopMarginActivation, true);
        float typedValueTopMarginActivationOrienModes = typedValueTopMarginActivation.getFloat();


        TypedValue typedValueScaleDown = new TypedValue();
        getResources().getValue(R.dimen.neo_bt_logo_percent_scale_down, typedValueScaleDown, true);
        decreaseImgLogo = typedValueScaleDown.getFloat();
    }

    /**
     * Chooses the starting step. It shows the user page when an activation deep link is pending,
     * no user name is stored, or the mobile is not activated; otherwise it shows the password
     * page.
     */
    private void loadFirstPage() {
        userName = CustomLogin.getValue();
        if (hasBt24ActivationAction()
                || TextUtils.isEmpty(userName)
                || !MobilePersistentData.getSingleton().isMobileActivate()) {
            goToLoginUserPageFragment();
        }else {
            goToLoginPasswordPageFragment();
        }
        firstPageLoaded = true;
    }

    /**
     * If getActivity() returns null, the call throws NullPointerException. That is caught,
     * deepLinkAction stays null, and instanceof on null yields false.
     */
    private boolean hasBt24ActivationAction() {
        BaseDeepLinkAction deepLinkAction = null;
        try {
            deepLinkAction = ((Login3Activity) getActivity()).getDeepLinkAction();
        } catch (NullPointerException ignored) {
        }
        return deepLinkAction instanceof BT24ActivationDeepLinkAction;
    }

    /**
     * Pins the step container 10% of the screen height below the logo's top (for example 200 px on
     * a 2000 px screen) and animates the logo back to full size with a 10% spacer.
     */
    public void getMaxScreenAvailable() {
        // get edittext max available screen
        applyLoginStepsContainerTopMargin(Double.valueOf(screenHeight * 0.100F).intValue());
        neoBtLogoAnimation(defaultImgHeight, defaultImgWidth, 0.100F);
    }

    /**
     * A positive margin snapshots the current constraints once, then connects the step container's
     * top to the logo's top with that margin. Zero or a negative value restores the snapshot, and
     * does nothing if no positive margin has ever been applied.
     */
    private void applyLoginStepsContainerTopMargin(int margin) {

        ConstraintSet constraintSet = new ConstraintSet();
        if (margin > 0) {
            if (defaultConstraintSet == null) {
                defaultConstraintSet = new ConstraintSet();
                defaultConstraintSet.clone(loginCl);
            }
            constraintSet.clone(loginCl);
            constraintSet.connect(R.id.login_steps_container, ConstraintSet.TOP, R.id.imageView, ConstraintSet.TOP, margin);
        } else {
            if (defaultConstraintSet == null) {
                return;
            }
            constraintSet.clone(defaultConstraintSet);
        }

        constraintSet.applyTo(loginCl);
    }

    /**
     * Restarts from the starting page, which re-reads the stored user name and deep link state.
     */
    public void clearToFirstPage() {
        if (firstPageLoaded) {
            loadFirstPage();
        }
    }

    private void setUpLogoAnimation() {
        View logo = rootView.findViewById(R.id.imageView);
        Drawable logoDrawable = getResources().getDrawable( R.drawable.neo_bt);

        // The logo sizes come from the drawable's intrinsic size, not from the view's current
        // size. For example, a 400 x 200 drawable with a 0.5 factor gives a 200 x 100
        // keyboard-open size.
        defaultImgHeight = logoDrawable.getIntrinsicHeight();
        defaultImgWidth = logoDrawable.getIntrinsicWidth();
        decreaseImgHeight = Double.valueOf(defaultImgHeight * decreaseImgLogo).intValue();
        decreaseImgWidth = Double.valueOf(defaultImgWidth * decreaseImgLogo).intValue();

        // On every keyboard toggle the container margin is reset first. Opening the keyboard
        // shrinks the logo and uses the small margin; closing it restores full size with the
        // margin for the current step.
        keyboardToggleListener = isOpen -> {
            applyLoginStepsContainerTopMargin(-1);
            if (isOpen) {
                neoBtLogoAnimation(decreaseImgHeight, decreaseImgWidth, imgTopMarginPercentSmall);
            } else {
                neoBtLogoAnimation(defaultImgHeight, defaultImgWidth, getDefaultTopMarginByStep(pageSelected));

            }
        };
        // This listener is removed in onDestroy and when step 3 is shown, and switchStep adds it
        // again.
        KeyboardUtils.addKeyboardToggleListener(getActivity(), keyboardToggleListener);
    }

    /**
     * Steps 2 and 5 use the small margin; every other step uses the normal one.
     */
    private float getDefaultTopMarginByStep(int pageSelected) {
        switch (pageSelected) {
            case 2:
            case 5:
                return imgTopMarginPercentSmall;
            default:
                return imgTopMarginPercentNormal;
        }
    }

    /**
     * Both animations last 600 ms so that the logo resize and the spacer change run together. The
     * spacer animation receives the target percentage and screenHeight, so screenHeight must
     * already be set.
     */
    private void neoBtLogoAnimation(int height, int width, float pagePercent) {
        ImageView imgLogo = rootView.findViewById(R.id.imageView);
        AnimatorUtils.ResizeAnimation resizeAnimation = new AnimatorUtils.ResizeAnimation(imgLogo, width, height);
        resizeAnimation.setDuration(600L);
        imgLogo.startAnimation(resizeAnimation);

        AnimatorUtils.PercentChangeAnimation animation = new AnimatorUtils.PercentChangeAnimation(viewAux, pagePercent, screenHeight);
        animation.setDuration(600L);
        viewAux.startAnimation(animation);
    }

    /**
     * Step 0 fades the logo in with the normal margin. Any other step keeps the full size, uses
     * the small margin and fades the logo out.
     */
    public void visibilityLogoAnimation(int stepNumber) {
        ImageView imgLogo = rootView.findViewById(R.id.imageView);
        if (stepNumber == 0) {
            neoBtLogoAnimation(defaultImgHeight, defaultImgWidth, imgTopMarginPercentNormal);
            AnimatorUtils.fadeInAnimation(imgLogo);
        } else {
            neoBtLogoAnimation(defaultImgHeight, defaultImgWidth, imgTopMarginPercentSmall);
            AnimatorUtils.fadeOutAnimation(imgLogo);
        }
    }

    /**
     * Runs 500 ms after the call. beginDelayedTransition makes the visibility change in the same
     * frame animate together with the slide-in.
     */
    void executeSlideInUpAnimationOnInputContainer() {
        loginContainerRl.postDelayed(() -> {
            TransitionManager.beginDelayedTransition(loginContainerRl);
            AnimatorUtils.slideInUpAnimation(containerSteps, 0);
            containerSteps.setVisibility(View.VISIBLE);
        }, 500);
    }

    public void goToMultiUserContractSelectorScreen() {
        multiUserContractSelectorReplacer();
    }

    /**
     * Replaces the activity-level content_frame, not this fragment's step container, and tags the
     * new fragment with its class name. The FragmentManager is fetched on first use and cached.
     */
    private void multiUserContractSelectorReplacer() {
        if (fragmentManager == null)
            fragmentManager = getActivity().getSupportFragmentManager();

        MultiUserContractSelectorFragment mMultiUserContractSelectorFragment = MultiUserContractSelectorFragment.newInstance();
        fragmentManager.beginTransaction().replace(R.id.content_frame, mMultiUserContractSelectorFragment,
                mMultiUserContractSelectorFragment.getClass().getSimpleName()).commit();
        // content_frame is looked up inside this fragment's view and made visible only if it is
        // found there.
        View contentFrame = rootView.findViewById(R.id.content_frame);
        if (contentFrame != null) {
            contentFrame.setVisibility(View.VISIBLE);
        }
    }

    public void goToLoginUserPageFragment() {
        switchStep(0);
    }

    public void goToLoginSmsTokenPageFragment() {
        switchStep(1);
    }

    public void goToLoginActivationAppPageFragment() {
        switchStep(2);
    }

    public void goToLoginActivationSuccessPageFragment() {
        switchStep(3);
    }

    public Fragment goToLoginPasswordPageFragment() {
        return (Fragment) switchStep(4);
    }

    public void goToFirstLoginPageFragment() {
        switchStep(5);
    }

    /**
     * Each call shows the keyboard for the focused view and adds the toggle listener again before
     * swapping fragments.
     */
    private Fragment switchStep(int stepNumber) {

        KeyboardUtils.showKeyboard(getActivity().getCurrentFocus());
        KeyboardUtils.addKeyboardToggleListener(getActivity(), keyboardToggleListener);

        // Recorded before the transaction so that the keyboard listener and onBackPressed see the
        // new step.
        pageSelected = stepNumber;

        PageDataFragment fragment;

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        switch (stepNumber) {
            case 1:
                fragment = SmsTokenPageFragment.newInstance();
                // Steps 1, 2, 4 and 5 go on the back stack; step 0 (the default case) and step 3
                // do not.
                transaction.addToBackStack("SmsTokenPageFragment");
                break;
            case 2:
                fragment = new MobileTokenRegisterFragment();
                transaction.addToBackStack("MobileTokenRegisterFragment");
                break;
            case 3:
                // The success step stops reacting to keyboard toggles.
                KeyboardUtils.removeKeyboardToggleListener(keyboardToggleListener);
                fragment = new MobileRegisterSuccessFragment();

                break;
            case 4:
                fragment = LoginPasswordPageFragment.newInstance();
                transaction.addToBackStack("LoginPasswordPageFragment");

                break;
            case 5:
                // Built from the fields set through the setters below, so those setters must be
                // called before goToFirstLoginPageFragment.
                fragment = FirstLoginPageFragment.newInstance(smsToken, oldPassword, accessCodeTypeId, aliasTypeId);
                transaction.addToBackStack("FirstLoginPageFragment");

                break;
            // Any number outside 1 to 5, including 0, gives the user page.
            default:
                fragment = LoginUserPageFragment.newInstance();

                break;
        }

        // replace swaps the fragment in the step container with a fade. commit is asynchronous, so
        // the returned fragment may not be attached yet.
        transaction
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(containerSteps.getId(), fragment)
                .commit();
        return fragment;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public String getSmsToken() {
        return smsToken;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public Short getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public void setAccessCodeTypeId(Short accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public Short getAliasTypeId() {
        return aliasTypeId;
    }

    public void setAliasTypeId(Short aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    @Override
    public boolean onBackPressed() {
        // Steps 1 and 2 go back to the user page and return false. Every other step returns true
        // without navigating.
        if (pageSelected > 0 && pageSelected <= 2) {
            switchStep(0);
            return false;
        }
        return true;
    }
}
