/*
 * Shared behaviour for screen fragments that run inside the app's activities. On creation it
 * checks the concrete class against the workflow's page authorization and, when denied, shows an
 * alert that leads back to the dashboard. Through the lifecycle it locks portrait orientation,
 * filters touches on obscured views, and shows or dismisses a one-off balloon hint anchored to a
 * view that a subclass names. Most helpers reconfigure the host activity's toolbar by toggling the
 * visibility of fixed container views, or fill an inflated empty view with a message. The private
 * activity field is overwritten by those helpers and read by the navigation-icon helpers, so those
 * helpers act only after one of the others has stored an activity.
 */
package com.obledor.com.bt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.profile.ChangeProfileActivity;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.components.ProgressDialogFragment;
import com.obledor.com.bt.controller.AutoResizeTextView;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.BalloonViewMapping;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.balloonView.BalloonViewMessage;
import com.obledor.com.bt.utils.FavouriteOperationsHelper;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.gms.common.util.CollectionUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class BaseFragment extends PageDataFragment {

    private static final String TAG = "BaseFragment";

    /**
     * Created lazily by showLoadingView and kept afterwards, so hideLoadingView always dismisses
     * the same instance that was shown.
     */
    private ProgressDialogFragment progressDialogFragment;
    private String title;
    /**
     * Last activity resolved by a toolbar or favourite helper; it can be the application's top
     * activity rather than this fragment's host when the fragment was detached at that moment.
     */
    private Activity activity;
    private String subTitle;
    /**
     * Most recently shown balloon. It is dismissed before a new one is shown and on detach, but it
     * is never cleared, so later dismiss calls target the same instance again.
     */
    private BalloonViewMessage balloonViewMessage;

    /**
     * The authorization check runs after super, and creation still continues when it fails; the
     * user only gets an untitled alert whose single button calls gotoDashboard.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!this.hasAuthorizationToThisPage()) {
            AlertButtonClickInterface clickButton = () -> gotoDashboard();
            showAlertWithOneButton(null, getResources().getString(R.string.error_no_access_to_page),
                    new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard),
                            clickButton), 1, false);
        }
    }

    /**
     * Navigates through the workflow's "dashboardPage" goto action with no page data, starting
     * from the application's top activity instead of this fragment's host.
     */
    public void gotoDashboard() {
        MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "dashboardPage", null);
    }


    /**
     * super can return null, so the touch filter is applied only when a view exists; with the
     * filter set, touches delivered while another window covers the view are dropped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = super.onCreateView(inflater, container, savedInstanceState);


        if (view != null) {
            view.setFilterTouchesWhenObscured(true);//Touch jacking
        }
        return view;
    }

    /**
     * getActivity() is not null-checked here; at this lifecycle point the fragment is attached,
     * and portrait is requested again each time this callback runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Lock the portrait mode here
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The base getBalloonViewId returns null, so balloon handling runs only for subclasses that
     * override it with a non-empty id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(getBalloonViewId())) {
            handleBalloonViews();
        }
    }

    /**
     * Any balloon already shown is dismissed first, so repeated resumes never stack balloons. The
     * id string is resolved to a view id within the activity's package. Only the first persisted
     * mapping is considered, and it is shown only when the anchor view exists, the mapping is not
     * dismissed and its anchor name matches case-insensitively. For example, an id of
     * "toolbar_favourite_iv" and a first mapping anchored to "TOOLBAR_FAVOURITE_IV" shows the
     * balloon. If the first mapping names another screen, nothing is shown even when a later entry
     * matches. Any exception is logged and swallowed.
     */
    public void handleBalloonViews() {

        try {

            dismissBalloonViews();

            if (getActivity() == null || getActivity().getPackageName() == null) {
                return;
            }

            int iconId = getResources().getIdentifier(getBalloonViewId(), "id", getActivity().getPackageName());
            View anchor = getActivity().findViewById(iconId);

            if (!CollectionUtils.isEmpty(MobilePersistentData.getSingleton().getBalloonViewMappingList())) {

                BalloonViewMapping balloonViewMapping = (BalloonViewMapping) MobilePersistentData.getSingleton().getBalloonViewMappingList().get(0);
                if (anchor != null && balloonViewMapping != null && !balloonViewMapping.isDismissed()
                        && balloonViewMapping.getAnchor() != null && balloonViewMapping.getAnchor().equalsIgnoreCase(getBalloonViewId())) {
                    balloonViewMessage = new BalloonViewMessage();
                    balloonViewMessage.showBalloonView(anchor, getActivity(), balloonViewMapping);
                }

            }

        } catch (Exception ex) {
            L.e(TAG, "Error handling balloon views");
        }
    }

    /**
     * Exceptions are swallowed, so dismissing during onDetach or before a new balloon never
     * interrupts the caller.
     */
    public void dismissBalloonViews() {

        try {

            if (balloonViewMessage != null) {
                balloonViewMessage.dismissBalloonView();
            }

        } catch (Exception ex) {
            // no-op
        }

    }

    /**
     * Hook for subclasses; returning null or an empty string turns balloon hints off for the
     * screen.
     */
    public String getBalloonViewId() {
        return null;
    }

    /**
     * Drawing is delegated to FavouriteOperationsHelper with the caller's animation flag and a
     * fixed false last flag. The view is then made visible. Nothing happens while the fragment has
     * no activity.
     */
    public void setActionBarFavouriteImage(Favourite favElem, boolean needsOpenAnimation) {

        activity = getActivity();

        if (activity != null) {
            ImageView favouriteToolbarIv = activity.findViewById(R.id.toolbar_favourite_iv);


            FavouriteOperationsHelper.setFavouriteImage(favouriteToolbarIv, activity, favElem, needsOpenAnimation, false);

            activity.findViewById(R.id.toolbar_favourite_iv).setVisibility(View.VISIBLE);

        }
    }


    /**
     * The drawable is cleared before the view is hidden. This assumes the host layout contains
     * toolbar_favourite_iv, because the lookup result is used without a null check.
     */
    public void hideActionBarFavouriteImage() {

        activity = getActivity();
        if (activity != null) {
            ImageView favouriteToolbarIv = activity.findViewById(R.id.toolbar_favourite_iv);
            favouriteToolbarIv.setImageDrawable(null);
            activity.findViewById(R.id.toolbar_favourite_iv).setVisibility(View.GONE);
        }
    }


    /**
     * Dismissal runs before super so the balloon is removed while the activity is still reachable.
     */
    @Override
    public void onDetach() {
        dismissBalloonViews();
        super.onDetach();


    }

    /**
     * Exceptions thrown by the framework's onDestroy are logged and not rethrown.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            Logger.e(TAG, "Error calling super on destroy");
        }
    }

    /**
     * Forces the toolbar visible first, then passes a null subtitle; on the direct path this hides
     * the subtitle view.
     */
    public void setActionBarTitle(String title) {
        setToolbarVisivel(true);
        setActionBarTitle(title, null);


    }


    /**
     * Reapplies the stored title and subTitle fields through the two-argument overload.
     */
    public void setActionBarTitle() {
        setActionBarTitle(title, subTitle);
    }


    /**
     * When a container fragment exists, the texts are forwarded to it with a false flag and this
     * activity's views are not touched. Otherwise the host activity's title views are written
     * directly. A null or empty title leaves both views unchanged, including the subtitle. For
     * example, ("Payments", "") sets the title and hides the subtitle, while ("", "x") changes
     * nothing but the toolbar's visibility.
     */
    public void setActionBarTitle(String title, String subTitle) {

        if (getContainerFragment() != null) {
            getContainerFragment().setActionBarTitle(title, subTitle, false);
        } else {

            activity = getActivity();

            setToolbarVisivel(true);
            TextView tv = activity.findViewById(R.id.main_title);
            AutoResizeTextView tvSubtitle = activity.findViewById(R.id.sub_title);
            if (title != null && !TextUtils.isEmpty(title)) {
                tv.setText(title);
                if (subTitle != null && !TextUtils.isEmpty(subTitle)) {
                    tvSubtitle.setVisibility(View.VISIBLE);
                    tvSubtitle.setText(subTitle);
                } else {
                    tvSubtitle.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only the toolbar_include view is toggled, and layouts without it are skipped. getActivity()
     * is not null-checked, so the fragment must be attached.
     */
    public void setToolbarVisivel(boolean isVisible) {
        View toolbar = getActivity().findViewById(R.id.toolbar_include);
        if (toolbar != null) {
            if (isVisible) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new handler is queried on each call. When the action is unavailable, a titled alert with a
     * dashboard button is shown and false is returned so the caller can stop its own flow.
     */
    public boolean checkMenuActionAvailable(String menuAction) {
        boolean isMenuActionAvailable = new MenusValidationsHandler().isMenuActionAvailable(menuAction);
        if (!isMenuActionAvailable) {
            AlertButtonClickInterface clickButton = () -> gotoDashboard();

            showAlertWithOneButton(getResources().getString(R.string.error_generic_title), getResources().getString(R.string.error_operation_not_available),
                    new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard),
                            clickButton), 1, false);


        }

        return isMenuActionAvailable;
    }

    /**
     * Back handling is left entirely to the workflow, and its result is returned. The host
     * activity is cast to BaseActivity, so hosting this fragment in any other activity type throws
     * ClassCastException here.
     */
    public boolean onBackPressed() {
        return MobileApplicationWorkFlow.goBack((BaseActivity) getActivity());
    }


    /**
     * Resets the toolbar to its default state: the generic container is visible and every other
     * container and action area is hidden. When the fragment is detached, the top activity is used
     * instead. The gradient background is only set in RTL mode, so in LTR mode a previously set
     * background stays. Views are hidden in order inside one try, so a missing view stops the rest
     * of the reset and is only logged.
     */
    public void formatToolbarIcons() {


        if ((activity = getActivity()) == null) {
            activity = MobileApplicationClass.getInstance().getTopActivity();
        }
        try {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (MobileApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_rtl_obledor_gradient));
            }
            activity.findViewById(R.id.toolbar_action_img_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_dashboard).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_send_message).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_close).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_close).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_text_action_ll).setVisibility(View.GONE);


        } catch (Exception ex) {
            Logger.e(TAG, "Error handling toolbar: " + ex.toString());

        }
    }

    /**
     * Works on the application's top activity, not the host. The toolbar is registered again as
     * the support action bar after its navigation icon changes, which means the top activity must
     * be an AppCompat activity.
     */
    public void replaceBackButtonWithClose() {
        Toolbar toolbar = MobileApplicationClass.getInstance().getTopActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_topbar_close);
        MobileApplicationClass.getInstance().getTopActivity().setSupportActionBar(toolbar);
    }


    /**
     * Same reset applied to a given activity, but it hides fewer views: the send-message, close
     * and text-action containers keep whatever visibility they had. The RTL drawable is loaded
     * with this fragment's own activity as context, not the argument.
     */
    public void formatToolbarIcons(Activity activity) {
        try {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (MobileApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }
            activity.findViewById(R.id.toolbar_action_img_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_dashboard).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_close).setVisibility(View.GONE);
        } catch (Exception ex) {
            Logger.e(TAG, "Error handling toolbar: " + ex.toString());

        }
    }


    /**
     * Runs the default reset first. With newDashboard true, it then replaces the generic container
     * with the dashboard container and logo. With false, it only repeats part of the hiding the
     * reset has already done.
     */
    public void formatToolbarIcons(boolean newDashboard) {

        activity = getActivity();

        formatToolbarIcons();

        if ((activity) == null) {
            activity = MobileApplicationClass.getInstance().getTopActivity();
        }

        try {

            if (newDashboard) {
                activity.findViewById(R.id.toolbar_container_dashboard).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.toolbar_container).setVisibility(View.GONE);
                activity.findViewById(R.id.toolbar_logo).setVisibility(View.VISIBLE);
            }

            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (MobileApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }
            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_close).setVisibility(View.GONE);
        } catch (Exception ex) {
            Logger.e(TAG, "Error handling toolbar: " + ex.toString());

        }
    }


    /**
     * Starts the profile-change activity from the host, or from the top activity when the fragment
     * is detached.
     */
    public void openChangeProfileScreen() {
        this.activity = getActivity();
        if (activity == null) {
            activity = MobileApplicationClass.getInstance().getTopActivity();
        }

        Intent myIntent = new Intent(activity, ChangeProfileActivity.class);
        activity.startActivity(myIntent);

    }


    /**
     * Authorization is keyed on the runtime class, so it is the concrete subclass, not
     * BaseFragment, that must be permitted.
     */
    public boolean hasAuthorizationToThisPage() {
        return MobileApplicationWorkFlow.checkClassAuthorization(this.getClass());
    }


    /**
     * Dashboard-style toolbar for registration screens: the dashboard container and logo are
     * shown, and the generic container, voice and image action areas are hidden. The remaining
     * containers are hidden after the RTL background step.
     */
    public void formatToolbarRegistration() {


        activity = getActivity();

        if (activity == null) {
            activity = MobileApplicationClass.getInstance().getTopActivity();
        }

        try {

            activity.findViewById(R.id.toolbar_container_dashboard).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.toolbar_container).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_logo).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_action_img_ll).setVisibility(View.GONE);


            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (MobileApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }
            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_close).setVisibility(View.GONE);
        } catch (Exception ex) {
            Logger.e(TAG, "Error handling toolbar: " + ex.toString());

        }
    }


    /**
     * Same as the default reset, with the send-message container made visible last.
     */
    public void formatToolbarIconsMessages() {

        if ((activity = getActivity()) == null) {
            activity = MobileApplicationClass.getInstance().getTopActivity();
        }

        try {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (MobileApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }
            activity.findViewById(R.id.toolbar_action_img_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_dashboard).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_close).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_send_message).setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Logger.e(TAG, "Error handling toolbar: " + ex.toString());

        }
    }

    /**
     * Leaves the text action area as the only visible action area, with the given label. Each call
     * replaces the label's click listener, so only the latest onClick is active.
     */
    public void formatToolbarTextAction(String text, View.OnClickListener onClick) {

        if ((activity = getActivity()) == null) {
            activity = MobileApplicationClass.getInstance().getTopActivity();
        }

        try {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (MobileApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }
            activity.findViewById(R.id.toolbar_action_img_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_dashboard).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_close).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_send_message).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_text_action_ll).setVisibility(View.VISIBLE);
            TextView tv_textAction = activity.findViewById(R.id.toolbar_text_action_tv);
            tv_textAction.setText(text);
            tv_textAction.setOnClickListener(onClick);

        } catch (Exception ex) {
            Logger.e(TAG, "Error handling toolbar: " + ex.toString());

        }
    }

    /**
     * Makes the image action the only visible action area. Its content description is always the
     * generic filter title string, whatever image is passed.
     */
    public void formatToolbarActionImg(int imgRes, View.OnClickListener onClick) {

        if ((activity = getActivity()) == null) {
            activity = MobileApplicationClass.getInstance().getTopActivity();
        }

        try {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (MobileApplicationClass.isRtl()) {
                toolbar.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
            }
            activity.findViewById(R.id.toolbar_text_action_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_dashboard).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_close).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_container_send_message).setVisibility(View.GONE);
            activity.findViewById(R.id.toolbar_action_img_ll).setVisibility(View.VISIBLE);
            ImageView img = activity.findViewById(R.id.toolbar_action_img_iv);
            img.setImageResource(imgRes);
            img.setContentDescription(getString(R.string.filter_generic_title));
            img.setOnClickListener(onClick);
        } catch (Exception ex) {
            Logger.e(TAG, "Error handling toolbar: " + ex.toString());

        }
    }

    /**
     * Depends on the activity field set by an earlier helper; if none has run, the call does
     * nothing. A tap runs the runnable instead of the toolbar's default navigation.
     */
    public void showToolbarBackArrow(Runnable runnable) {
        if (activity != null) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.arrow_left));
            toolbar.setNavigationOnClickListener(view -> {
                runnable.run();

            });
        }
    }

    /**
     * Same as showToolbarBackArrow but with the close icon; it also acts only after the activity
     * field has been set.
     */
    public void showToolbarCloseButton(Runnable runnable) {
        if (activity != null) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_topbar_close));
            toolbar.setNavigationOnClickListener(view -> {
                runnable.run();

            });
        }
    }

    /**
     * Clears both the icon and the listener, so taps on the navigation area no longer call an
     * earlier runnable.
     */
    public void removeToolbarBackArrowAction() {
        if (activity != null) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    /**
     * The favourites container is hidden together with its favourite and thumbnail views. Its
     * inner close view is set visible, but it only appears once the container is shown again.
     * getActivity() is not null-checked.
     */
    public void removeToolbarFavItem() {
        View toolbarItem = getActivity().findViewById(R.id.toolbar_container_favourites);
        if (toolbarItem != null) {
            toolbarItem.setVisibility(View.GONE);
            toolbarItem.findViewById(R.id.toolbar_favourite).setVisibility(View.GONE);
            toolbarItem.findViewById(R.id.favorite_thumbnail).setVisibility(View.GONE);
            toolbarItem.findViewById(R.id.toolbar_close).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects a view tree that holds the empty_view layout, such as one added by inflateEmptyView.
     * The message is rendered as HTML with hyperlinks, and the warning icon is used.
     */
    public static void showWarningMessage(View inViewEmpty, String message) {

        inViewEmpty.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);

        ImageView iv = inViewEmpty.findViewById(R.id.empty_view_iv);

        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.drawable.ic_warning_icon);

        TextView tv = inViewEmpty.findViewById(R.id.empty_view_text_title);
        UiUtils.applyTextAsHtmlWithHyperlink(message, tv);
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Same structure as showWarningMessage, with the success icon.
     */
    public void showInfoMessage(View inViewEmpty, String message) {

        inViewEmpty.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);

        ImageView iv = inViewEmpty.findViewById(R.id.empty_view_iv);

        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(R.drawable.success_small);

        TextView tv = inViewEmpty.findViewById(R.id.empty_view_text_title);
        UiUtils.applyTextAsHtmlWithHyperlink(message, tv);
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the container and both of its children, so a later show call must set all three
     * visible again, as the show helpers do.
     */
    public void hideWarningMessage(View inViewEmpty) {

        inViewEmpty.findViewById(R.id.empty_view).setVisibility(View.GONE);
        View icon = inViewEmpty.findViewById(R.id.empty_view_iv);
        icon.setVisibility(View.GONE);
        inViewEmpty.findViewById(R.id.empty_view_text_title).setVisibility(View.GONE);
    }

    /**
     * Inflates without attaching, then gives the root the empty_view id so the show and hide
     * helpers can find it. With clear false, earlier children stay, and repeated calls can add
     * more than one view with that id. Default params are full width and wrap height, with
     * 10-pixel top and bottom margins, because setMargins takes pixels.
     */
    public void inflateEmptyView(ViewGroup viewGroup, boolean clear, LinearLayout.LayoutParams layoutParams) {

        if (clear) {
            viewGroup.removeAllViews();
        }

        RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.include_empty_view, viewGroup, false);
        rl.setId(R.id.empty_view);

        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 0, 10);
        }

        viewGroup.addView(rl, layoutParams);

    }


    /**
     * Same structure as showWarningMessage, with the failure icon; the text view is made visible
     * before its HTML content is set.
     */
    public void showErrorMessage(View view, String message) {

        view.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);

        ImageView emptyIconImageView = view.findViewById(R.id.empty_view_iv);

        emptyIconImageView.setVisibility(View.VISIBLE);
        emptyIconImageView.setImageResource(R.drawable.ic_failed_small_icon);

        TextView emptyView = view.findViewById(R.id.empty_view_text_title);
        emptyView.setVisibility(View.VISIBLE);

        UiUtils.applyTextAsHtmlWithHyperlink(message, emptyView);
    }


    /**
     * True only when the fragment is attached to a PublicActivity.
     */
    protected final boolean verifyIfPublicActivity() {
        return getActivity() != null && getActivity() instanceof PublicActivity;
    }



    /**
     * Asynchronous replace with no tag and no back-stack entry.
     */
    protected final void replaceContentWithFragment(BaseFragment fragment, int containerResId) {
        replaceContentWithFragment(fragment, containerResId, null, false);
    }


    /**
     * Uses the child fragment manager, so the new fragment lives inside this fragment's view
     * hierarchy. commit() is asynchronous, so the fragment cannot be looked up until the
     * transaction runs.
     */
    protected final void replaceContentWithFragment(BaseFragment fragment, int containerResId, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerResId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    /**
     * Uses contentFrameLayout as the container.
     */
    protected final void replaceNowContentWithFragment(BaseFragment fragment, String tag, boolean addToBackStack) {
        replaceNowContentWithFragment(fragment, R.id.contentFrameLayout, tag, addToBackStack);
    }

    /**
     * commitNow executes synchronously, so getFragmentAtLayoutId sees the new fragment as soon as
     * this returns.
     */
    protected final void replaceNowContentWithFragment(BaseFragment fragment, int containerResId, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerResId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commitNow();
    }

    /**
     * Searches only this fragment's child manager, so fragments added to the activity's manager
     * are not found here.
     */
    public Fragment getFragmentAtLayoutId(int layoutId) {
        return getChildFragmentManager().findFragmentById(layoutId);
    }

    /**
     * One dialog instance is reused. It is shown through the parent fragment manager under a fixed
     * tag, and a second show is skipped while it is already added. Nothing is shown when the
     * fragment has no manager.
     */
    public void showLoadingView() {
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment.newInstance();
        }
        if (getFragmentManager() != null && !progressDialogFragment.isAdded()) {
            progressDialogFragment.show(getFragmentManager(), ProgressDialogFragment.TAG);
        }
    }

    /**
     * Safe to call before any show, because the dialog is only dismissed if it was created; the
     * instance is kept for the next showLoadingView.
     */
    public void hideLoadingView() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    public void showViewProfileDialogSecurityMenu() {
        openViewProfile("security");
    }

    public void showViewProfileDialogCustomizeMenu() {
        openViewProfile("customize");
    }

    /**
     * An empty or null subMenu sends no page data. Otherwise the sub menu travels in extra info;
     * for example, "security" yields {PAGE_DATA_SUB_MENU=security}. The host activity is cast to
     * BaseActivity for the workflow call.
     */
    public void openViewProfile(String subMenu) {
        PageData pageData = null;
        if (!TextUtils.isEmpty(subMenu)) {
            HashMap<String, Object> extraInfo = new HashMap<>();
            extraInfo.put("PAGE_DATA_SUB_MENU", subMenu);
            pageData = new PageData(null, "", null, extraInfo);
        }
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "viewProfileAction", pageData);
    }
}
