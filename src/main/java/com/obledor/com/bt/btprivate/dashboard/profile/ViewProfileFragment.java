/*
 * Profile screen fragment. It shows the customer name, last access, app version and picture, with
 * entries for sign-out, language, security, customize and profile switching. Clicks go to a
 * ViewProfileInputPresenter created in onCreate, which calls back through the ProfileView methods
 * to navigate. Sub menus are ProfileSubMenu children placed in chooser_frame by the child fragment
 * manager; the frame is visible while one is open and hidden again by gotoPreviousMenu. Both the
 * toolbar arrow and the system back button go through the presenter's goBack.
 */
package com.obledor.com.bt.btprivate.dashboard.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.SelectProfileActivity;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btprivate.settings.customize.pictures.CustomizePicturesFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Objects;

public class ViewProfileFragment extends BaseFragment implements ProfileContract.ProfileView {

    /**
     * Same value as ProfileContract.PAGE_DATA_SUB_MENU, the key the presenter reads.
     */
    public static final String PAGE_DATA_SUB_MENU = "PAGE_DATA_SUB_MENU";
    /**
     * Created in onCreate, before any view exists. It holds the root-or-sub-menu state that goBack
     * relies on.
     */
    ViewProfileInputPresenter viewProfileInputPresenter;
    /**
     * Unbinder object used for view injection in the fragment
     */
    Unbinder unbinder;

    private View rootView;

    @BindView(R.id.changeLanguageSettingsTV)
    TextView changeLanguageSettingsTV;
    @BindView(R.id.securitySettingsTV)
    TextView securitySettingsTV;
    @BindView(R.id.customizeSettingsTV)
    TextView customizeSettingsTV;

    @BindView(R.id.chooser_frame)
    FrameLayout chooserFrame;


    public static ViewProfileFragment newInstance() {
        ViewProfileFragment fragment = new ViewProfileFragment();

        Bundle args = new Bundle();
        // The argument bundle is left empty; the screen's inputs come from page data instead.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewProfileInputPresenter = new ViewProfileInputPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_view_profile, container, false);

        /* Bind the ui elements */
        unbinder = ButterKnife.bind(this, rootView);

        // Must follow binding. When page data names a sub menu, the presenter opens it during this
        // call, which uses chooserFrame and the settings labels.
        viewProfileInputPresenter.setPageData(getPageData());
        castUi();
        setupUiEvents();
        setupUiProfileOption();
        setupUserImage();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /* unbind views */
        unbinder.unbind();
    }


    private void castUi() {
        setToolbarVisivel(false);
        String customerName = viewProfileInputPresenter.getCustomerName();
        TextView name = rootView.findViewById(R.id.name);
        name.setText(customerName);

        // The label and the formatted timestamp are joined with a single space.
        String lastLoginText = getResources().getString(R.string.profile_last_login) + " " + viewProfileInputPresenter.getLastAccess();

        TextView lastLogin = rootView.findViewById(R.id.lastLogin);
        lastLogin.setText(lastLoginText);

        TextView appVersion = rootView.findViewById(R.id.appVersion);
        // Produces for example "label: 2.1.0 (45)". If the package lookup fails, the presenter
        // returns an empty string and the text becomes "label: ".
        appVersion.setText(
                String.format(
                        "%s: %s",
                        getString(R.string.settings_app_version),
                        viewProfileInputPresenter.getAppVersion(getActivity()))
        );
    }


    private void setupUiEvents() {

        // The toolbar arrow behaves the same as the system back button; see onBackPressed.
        rootView.findViewById(R.id.dialog_container_toolbar_back_ll).setOnClickListener(view -> {
            viewProfileInputPresenter.goBack();
        });

        rootView.findViewById(R.id.signOutCl).setOnClickListener(view -> {
            viewProfileInputPresenter.onSingOutClick();
        });

        rootView.findViewById(R.id.changeLanguageCl).setOnClickListener(view -> {
            viewProfileInputPresenter.onChangeLanguageClick();
        });

        rootView.findViewById(R.id.securityCl).setOnClickListener(view -> {
            viewProfileInputPresenter.openSubMenuSecurity();
        });

        rootView.findViewById(R.id.customizeCl).setOnClickListener(view -> {
            viewProfileInputPresenter.openSubMenuCustomize();
        });

    }


    private void setupUiProfileOption() {
        ConstraintLayout changeProfileCl = rootView.findViewById(R.id.changeProfileCl);
        // With one profile or none, the switcher row is hidden. The presenter reports 0 when
        // profiles cannot be read. Otherwise the badge shows the count, for example "3", and a
        // click opens profile selection.
        if (viewProfileInputPresenter.getNumberOfProfiles() <= 1) {
            changeProfileCl.setVisibility(View.GONE);
        } else {
            TextView imageChangeProfile = rootView.findViewById(R.id.imageChangeProfile);
            imageChangeProfile.setText(String.valueOf(viewProfileInputPresenter.getNumberOfProfiles()));

            changeProfileCl.setOnClickListener(this::openSelectProfile);
        }
    }


    private void setupUserImage() {
        CircleImageView imageView = rootView.findViewById(R.id.dashboard_profile_picture_iv);
        loadImageProfile(imageView);
    }


    private void openSelectProfile(View view) {
        Intent intent = new Intent(getContext(), SelectProfileActivity.class);
        Bundle bundle = new Bundle();
        // Tells SelectProfileActivity to open in its multi-user contract selector mode.
        bundle.putBoolean("multiUserContractSelectorScreen", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A sub menu's title is the text of the settings row that opened it. An unknown tag keeps the
     * current dialog title.
     */
    private String getTextByTag(String _tag) {
        switch (_tag) {
            case ProfileContract.SUB_MENU_CUSTOMIZE:
                return customizeSettingsTV.getText().toString();
            case ProfileContract.SUB_MENU_SECURITY:
                return securitySettingsTV.getText().toString();
            default:
                return ((TextView) rootView.findViewById(R.id.dialogTitleTv)).getText().toString();
        }

    }

    private void loadImageProfile(CircleImageView imageView) {
        // The picture is loaded only when the host is a PrivateActivity. The click handler is
        // attached in every case and opens CustomizePicturesFragment with a back action that
        // returns to this profile menu.
        if (getActivity() instanceof PrivateActivity) {
            PrivateActivity.setCurrentProfilePictureOnCircleImageView(imageView);
        }

        imageView.setOnClickListener(view -> {
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), CustomizePicturesFragment.newInstance(),
                    MobileApplicationWorkFlow.generateOtherDataNavigationBack(CustomizePicturesFragment.BACK_ACTION_PROFILE_MENU));
        });
    }

    @Override
    public void openSubMenu(String tag, NavigationDrawerObject entries) {
        // Each call replaces whatever child is in chooser_frame and adds one back-stack entry,
        // which gotoPreviousMenu pops.
        chooserFrame.setVisibility(View.VISIBLE);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ProfileSubMenu menu = ProfileSubMenu.newInstance(this);
        HashMap<String, Object> otherData = new HashMap<>();
        otherData.put(ProfileSubMenu.SUB_MENU_TITLE, getTextByTag(tag));
        otherData.put(ProfileSubMenu.SUB_MENU_ENTRIES, entries);
        // Title and entries travel in the other-data map that ProfileSubMenu reads in
        // onCreateView. The other PageData arguments are left null or empty.
        PageData pageData = new PageData(null, "", null, otherData);
        menu.setPageData(pageData);
        ft.replace(R.id.chooser_frame, menu).addToBackStack("ViewProfile").commit();
    }

    @Override
    public void gotoPreviousMenu() {
        // popBackStack is asynchronous, so the title reset and hiding the frame take effect before
        // the child is actually removed.
        getChildFragmentManager().popBackStack();
        onSubMenuTitleChange(getResources().getString(R.string.profile_view_profile_title));
        chooserFrame.setVisibility(View.GONE);
    }

    @Override
    public void closeViewProfile() {
        goRootPageByNavPosition();
    }

    @Override
    public void onSubMenuTitleChange(String title) {
        ((TextView) rootView.findViewById(R.id.dialogTitleTv)).setText(title);
    }

    @Override
    public void onOptionClicked() {

    }

    /**
     * Always consumes the back press. The presenter decides between closing a sub menu and leaving
     * the screen.
     */
    @Override
    public boolean onBackPressed() {
        viewProfileInputPresenter.goBack();
        return true;
    }

    /**
     * Leaves the profile screen by simulating a click on the menu item that the activity reports
     * through getMenuItem.
     */
    private void goRootPageByNavPosition() {
        ((PrivateActivity) getActivity()).performClickItem(((PrivateActivity) Objects.requireNonNull(getActivity())).getMenuItem());
    }

    @Override
    public void doLogout() {
        // Cancel only dismisses the dialog. OK logs out through PrivateActivity and goes to login.
        AlertButtonClickInterface negativeListener = () -> {};
        AlertButtonClickInterface positiveListener = () -> {
            ((PrivateActivity) getActivity()).doLogoutAndGoToLogin();
        };

        ((BaseActivity) getActivity()).showAlertWithTwoButtons(null,
                getResources().getString(R.string.dialog_logout_confirm),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), negativeListener),
                new AlertButtonObject(getResources().getString(R.string.general_ok), positiveListener),
                2,
                false);
    }

    @Override
    public void gotoChangeLanguage() {
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "limitManagementPage", null);
    }

}
