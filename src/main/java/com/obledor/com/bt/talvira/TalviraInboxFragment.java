/*
 * Shows the Talvira insights inbox inside a fragment. onCreateView inflates the layout, asks the
 * inherited presenter for inbox insights and binds the annotated views. updateUi then adds the
 * widget view to ui_container, while updateDisabledUi reveals the disabled button and text
 * instead. The toolbar title and back arrow are reapplied on every resume and whenever the
 * fragment returns to the top. Back navigation always replaces this screen with the more-menu
 * fragment.
 */
package com.obledor.com.bt.talvira;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.models.TalviraModel;
import com.talvira.module.Talvira;
import com.talvira.module.Views.TalviraView;

import org.json.JSONObject;

/**
 * This fragment is responsible to present insights inbox from talvira SDK.
 */
public class TalviraInboxFragment extends TalviraBaseFragment implements BaseFragmentNavigationInterface {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so it is only
     * valid between those two calls.
     */
    private Unbinder unbinder;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    @BindView(R.id.talviraDisabledBt)
    Button talviraDisabledBt;

    @BindView(R.id.talviraDisabledTv)
    TextView talviraDisabledTv;

    private View rootView;

    /**
     * Instance method that returns a new fragment with no arguments; the receiver's own state is
     * not used.
     */
    public TalviraInboxFragment newInstance() {
        return new TalviraInboxFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_talvira_inbox, container, false);
        // The class hash code serves as the request id, so it is the same for every instance of
        // this fragment during one process run.
        talviraPresenter.getInsights(getContext(), TalviraInboxFragment.class.hashCode(), TalviraModel.Type.INSIGHTS_INBOX);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the button's click listener; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void toolbarConfig() {
        setActionBarTitle(getResources().getString(R.string.menu_talvira_inbox));

        // The activity check matters because onBackPressed passes getActivity to the workflow to
        // switch fragments.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onFragmentBackToTop() {
        toolbarConfig();
    }

    @Override
    public void showLoading() {
        loadingSrl.setVisibility(View.VISIBLE);
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    @Override
    public void talviraEvent(JSONObject json) {

    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to MoreMenuFragment built with the "Products" argument, however this
        // screen was reached.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    @OnClick(R.id.talviraDisabledBt)
    public void onViewClicked() {
        // Opens the Talvira settings through the named goto action. No extra arguments are
        // passed.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "talviraConfigPage", null);
    }

    @Override
    protected void updateUi(Talvira talvira, boolean dataAlreadyAvailable) {

        // Each call creates a fresh widget view from the inbox config and adds it to ui_container
        // without removing earlier children.
        TalviraView talviraView = talvira.startWidgetWithView(getActivity(), TalviraHelper.configInbox());
        talviraView.setBackgroundColor(ContextCompat.getColor(talviraView.getContext(), R.color.talvira_background));
        // The color is applied to the view itself and, through the base-class helper, to its web
        // view as well.
        setupBackgroundColorForTalviraWebView(talviraView, R.color.talvira_background);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        FrameLayout uiContainer = rootView.findViewById(R.id.ui_container);
        uiContainer.addView(talviraView, layoutParams);
    }

    @Override
    protected void updateDisabledUi() {
        // Only makes the disabled-state views visible; nothing in this class hides them again.
        talviraDisabledBt.setVisibility(View.VISIBLE);
        talviraDisabledTv.setVisibility(View.VISIBLE);
    }
}
