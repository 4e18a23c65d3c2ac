/*
 * Dashboard fragment that loads insights on creation. onCreateView binds the views with
 * ButterKnife and calls callGetInsights, which either asks the presenter for insights or shows the
 * menu-unavailable card. updateUi and updateDisabledUi override TalviraBaseFragment hooks to swap
 * between the widget container and the disabled card. talviraEvent retries callGetInsights on
 * error events while a flag allows it. Each retry draws on a budget of ten calls per fragment
 * instance. onDestroyView releases the ButterKnife bindings.
 */
package com.obledor.com.bt.talvira;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.models.TalviraModel;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.talvira.module.Talvira;
import com.talvira.module.Views.TalviraView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard hosting the Talvira widget. It shows a disabled card instead when insights are off
 * or the menu action is unavailable.
 */
public class TalviraFragment extends TalviraBaseFragment {

    @BindView(R.id.talviraDisabledTv)
    TextView talviraDisabledTv;
    @BindView(R.id.talviraDisabledBt)
    Button talviraDisabledBt;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.talviraDisabledIv)
    ImageView talviraDisabledIv;
    @BindView(R.id.talviraDisabledCv)
    CardView talviraDisabledCv;

    /**
     * Flipped each time an event containing a sendRequestToPServer field arrives. Error events
     * trigger a retry only while it is true. Example: it starts true, one such event sets it
     * false, and a second sets it true again.
     */
    private boolean canCallGetInsightsOnError = true;
    @BindView(R.id.ui_container)
    FrameLayout uiContainer;

    /**
     * Decremented before each presenter call. After ten calls, callGetInsights does nothing, which
     * also silences retries from talviraEvent.
     */
    private int maxRetriesGetInsights = 10;


    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_talvira_dashboard, container, false);
        // Kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        callGetInsights();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void updateUi(Talvira peroneticsResponse, boolean forTestingPurposes) {
        if (forTestingPurposes) {
            // With the test flag set, the presenter's lastResponse is overwritten with a fixed
            // failed getInsights payload before the widget is built.
            talviraPresenter.lastResponse = "{\n    \"insights\": [],\n    \"unreadMessages\": 0,\n    \"numberOfUnreadInsights\": 0,\n    \"ok\": false,\n    \"protocolVersion\": \"2.5\",\n    \"statusMessage\": \"nok\",\n    \"status\": \"404\",\n    \"requestType\": \"getInsights\"\n  }";
        }

        uiContainer.setVisibility(View.VISIBLE);
        talviraDisabledCv.setVisibility(View.GONE);
        // A new widget is built on every call. removeAllViews below keeps repeated calls from
        // stacking widgets in uiContainer.
        TalviraView prViewWidget = peroneticsResponse.startWidgetWithView(getActivity(), TalviraHelper.configDashboard());
        prViewWidget.setBackgroundColor(ContextCompat.getColor(prViewWidget.getContext(), R.color.talvira_background));
        setupBackgroundColorForTalviraWebView(prViewWidget, R.color.talvira_background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        uiContainer.removeAllViews();
        uiContainer.addView(prViewWidget, params);
    }

    @Override
    protected void updateDisabledUi() {
        // Unlike updateUIMenuActionNOTAvailable, this shows the text and the button that leads to
        // the config action.
        uiContainer.setVisibility(View.GONE);
        talviraDisabledCv.setVisibility(View.VISIBLE);
        talviraDisabledTv.setVisibility(View.VISIBLE);
        talviraDisabledBt.setVisibility(View.VISIBLE);
        setupTalviraDisabledImageView();
    }

    @OnClick(R.id.talviraDisabledBt)
    public void onViewClicked() {
        // The cast requires the host activity to be a BaseActivity.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "talviraConfigPage", null);
    }


    private void callGetInsights() {
        // The key is spelled "talviraDasboard" and must match the menu action key exactly.
        if (new MenusValidationsHandler().isMenuActionAvailable("talviraDasboard")) {
            // When the budget reaches zero, the method returns without changing the UI.
            if (maxRetriesGetInsights > 0) {
                maxRetriesGetInsights--;
                talviraPresenter.getInsights(getContext(), TalviraFragment.class.hashCode(), TalviraModel.Type.INSIGHTS);
            }
        } else {
            updateUIMenuActionNOTAvailable();
        }
    }


    private void updateUIMenuActionNOTAvailable() {
        // Shows the disabled card with only its image: both the text and the button stay hidden.
        uiContainer.setVisibility(View.GONE);
        talviraDisabledCv.setVisibility(View.VISIBLE);
        talviraDisabledTv.setVisibility(View.GONE);
        talviraDisabledBt.setVisibility(View.GONE);
        setupTalviraDisabledImageView();
    }

    private void setupTalviraDisabledImageView() {
        Context ctx = talviraDisabledIv.getContext();
        // Corporate users get a different disabled image from everyone else.
        if (MobilePersistentData.getSingleton().isCorporate()) {
            talviraDisabledIv.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.imm_talvira_disable));
        } else {
            talviraDisabledIv.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.retail_talvira_disable));
        }
    }

    @Override
    public void talviraEvent(JSONObject eventObj) {
        // Non-error events, and error events that arrive while the flag is false, go to the else
        // branch. There only the sendRequestToPServer field is checked.
        if (isEventTypeError(eventObj) && canCallGetInsightsOnError) {
            callGetInsights();
        } else {
            try {
                if (findFieldValue(eventObj, "sendRequestToPServer") != null) {
                    canCallGetInsightsOnError = !canCallGetInsightsOnError;
                }
            } catch (JSONException e) {
                // events without the expected field are ignored
            }
        }
    }


}
