/*
 * A menu dialog that lists the actions of a NavigationDrawerObject and forwards the chosen action
 * to the top activity. newInstance stores the drawer object, plus optional text and copy strings,
 * in the arguments bundle, and onCreate reads them back. onAttach takes the listener from the
 * application's top activity. The FabMenuAdapter reports taps through gotoAction, which records
 * the current page in the static fabMenuBackOption before forwarding; the copy action opens a
 * share sheet instead. Enter animations run in onResume, and exit animations run on cancel,
 * dismissing the dialog when they finish.
 */
package com.obledor.com.bt.btprivate.drawer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.drawer.FabMenuAdapter;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.components.DialogContainer;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.ApplicationPage;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.widget.SharePdfBottomSheetDialog;

public class FabMenuDialog extends DialogContainer implements FabMenuAdapter.ParentMenu {

    public interface OnClickItemFab {
        void clickItem(NavigationDrawerObject navigationDrawerObject);
    }

    public static final String TAG = "FabMenuDialog";
    private static final String navDrawerObg = "navDrawerObg";
    public static final String ACTION_COPY = "action_copy";
    private static final String TEXT = "text";
    private static final String COPY = "copy";
    /**
     * This field is static, so it outlives the dialog. gotoAction sets it when the current page
     * can be resolved and clears it for the copy action.
     */
    public static NavigationDrawerObject fabMenuBackOption;
    Unbinder unbinder;
    private OnClickItemFab onClickItemFab;
    private NavigationDrawerObject navigationDrawerObject;
    /**
     * text and copy stay null when the single-argument newInstance was used.
     */
    private String text;
    private String copy;

    @BindView(R.id.actionsLinearLayout)
    LinearLayout actionsLinearLayout;
    @BindView(R.id.actionsRelativeLayout)
    RelativeLayout actionsRelativeLayout;
    @BindView(R.id.listMenu)
    RecyclerView listMenu;

    public static FabMenuDialog newInstance(NavigationDrawerObject navigationDrawerObject) {
        FabMenuDialog fabMenuDialog = new FabMenuDialog();

        Bundle args = new Bundle();
        args.putParcelable(navDrawerObg, navigationDrawerObject);
        fabMenuDialog.setArguments(args);

        return fabMenuDialog;
    }

    public static FabMenuDialog newInstance(NavigationDrawerObject navigationDrawerObject, String text, String copy) {
        FabMenuDialog fabMenuDialog = new FabMenuDialog();

        Bundle args = new Bundle();
        args.putParcelable(navDrawerObg, navigationDrawerObject);
        args.putString(TEXT, text);
        args.putString(COPY, copy);
        fabMenuDialog.setArguments(args);

        return fabMenuDialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The listener comes from the application's top activity, not from the context argument.
        // It stays null unless that activity implements OnClickItemFab, and gotoAction calls it
        // for every action other than copy.
        BaseActivity baseActivity = MobileApplicationClass.getInstance().getTopActivity();
        if (baseActivity instanceof OnClickItemFab) {
            this.onClickItemFab = (OnClickItemFab) baseActivity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, all three fields remain null, and the adapter receives a null drawer
        // object.
        if (getArguments() != null) {
            navigationDrawerObject = getArguments().getParcelable(navDrawerObg);
            text = getArguments().getString(TEXT);
            copy = getArguments().getString(COPY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fab_menu, container);
        // Binding must follow inflation; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        listMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        listMenu.getLayoutManager().setAutoMeasureEnabled(true);
        listMenu.setHasFixedSize(true);
        // Passing this as the ParentMenu routes item taps back into gotoAction.
        FabMenuAdapter mAdapter = new FabMenuAdapter(navigationDrawerObject, this);
        listMenu.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The flag is set before super.onActivityCreated, so it is already in place when the base
        // class runs its own setup.
        noAnimation = true;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        animateUp();
    }

    @Override
    public void onDestroyView() {
        // For a retained dialog, clearing the dismiss message keeps view destruction from
        // dismissing the dialog.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.cancelBt)
    public void onViewClicked() {
        // Dismissal is deferred to the end of the exit animation, in animateDown.
        animateDown();
    }

    @Override
    public void gotoAction(NavigationDrawerObject navigationDrawerObject) {
        // Resolves the fragment shown in content_frame of the top activity to its ApplicationPage,
        // so the tapped item can carry a way back to that page.
        ApplicationPage applicationPage = MobileApplicationWorkFlow
                .getApplicationPageFromClass(MobileApplicationClass.getInstance().getTopActivity()
                        .getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
        if (applicationPage != null) {
            navigationDrawerObject.setGoBackOptionFAB(applicationPage.getGotoTag());
            fabMenuBackOption = navigationDrawerObject;
            // Page data is copied only when the first fragment in this dialog's fragment manager
            // is a BaseFragment.
            if (!getFragmentManager().getFragments().isEmpty() && getFragmentManager().getFragments().get(0) instanceof BaseFragment)
                navigationDrawerObject.setPageDataBackOptionFAB(((BaseFragment) getFragmentManager().getFragments().get(0)).getPageData());
        }
        String action = navigationDrawerObject.getGotoAction();
        // The copy action shows a share sheet with the copy and text strings, which are null when
        // the single-argument factory was used. It clears the back option and returns without
        // notifying the listener or dismissing this dialog.
        if (action.equals(ACTION_COPY)) {
            // The sheet is shown through the child fragment manager, so this dialog owns it.
            SharePdfBottomSheetDialog.newInstance(null, copy, text, null, false, false)
                    .show(getChildFragmentManager(), "SharePdfBottomSheetDialog");
            fabMenuBackOption = null;
            return;
        }

        int bottomNavItemId = navigationDrawerObject.getBottomNavigationActionId();
        // An id of 0 means the item has no bottom navigation target. Otherwise the selection
        // changes only when the top activity is a PrivateActivity, and it happens before the
        // listener runs.
        if (bottomNavItemId != 0) {
            BaseActivity baseActivity = MobileApplicationClass.getInstance().getTopActivity();
            if (baseActivity instanceof PrivateActivity) {
                MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect((PrivateActivity) baseActivity, bottomNavItemId);
            }
        }

        // The listener is notified first, and the dialog is dismissed after it.
        onClickItemFab.clickItem(navigationDrawerObject);
        dismiss();
    }

    private void animateUp() {
        // Both panels animate in together: the list container slides while the outer layout fades.
        actionsLinearLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.animation_slide_in_down_alpha));
        actionsRelativeLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.animation_alpha_ascending));
    }

    private void animateDown() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.animation_slide_out_down_alpha);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The views may already have been nulled by unbind when the animation ends, hence
                // the null check before hiding.
                if (actionsRelativeLayout != null) {
                    actionsRelativeLayout.setVisibility(View.GONE);
                }
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        actionsLinearLayout.startAnimation(anim);
        // Only the list container's animation has the listener, so its end alone triggers dismiss.
        actionsRelativeLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.animation_alpha_descending));
    }

    private void showTopUpMessage(String message) {
        // The alert is created with the general "copied" text, and then its title is replaced with
        // the given message.
        TopAlertView topAlertView = TopAlertView.createTopAlert(3,
                new TopAlertTextObject(getResources().getString(R.string.general_copied)));
        topAlertView.mTitleInfo = new TopAlertTextObject(message);
        // The alert is shown through the top activity's fragment manager, not this dialog's.
        topAlertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
    }
}
