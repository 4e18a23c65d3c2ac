/*
 * Settings screen with two linked Talvira switches and a save button. onCreateView binds the
 * views, creates a LoadingManager that shows and hides the loading view of superRelativeLayout,
 * then starts two requests: the switch state through TalviraPresenter and four text resources
 * through GenericEMSResourcePresenter. Each request registers its own wait key, and its success
 * and failure callbacks release that key. The switches are coupled so that the second can stay on
 * only while the first is on. Saving sends both switch values plus a flag read from
 * TalviraFragment's cached settings, then shows a success message or a retry alert.
 */
package com.obledor.com.bt.talvira;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.CustomSwitchButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.UpdateUserSettingsRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.TalviraGetUserSettingsResponse;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.TalviraPresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.TalviraInsightsView;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UiUtils;
import com.talvira.module.Talvira;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.json.JSONObject;

public class TalviraConfigFragment extends BaseFragment implements TalviraInsightsView, GenericEMSResourceView {

    /**
     * All four requested resources use this module. onGetGenericEMSResourceSuccess matches each
     * returned item on both module and name.
     */
    private static final String EMS_RESOURCE_MODULE = "NeoRadarManagement";
    private static final String EMS_RESOURCE_NAME_NEORADARINFO = "NeoRadarInfo";
    private static final String EMS_RESOURCE_NAME_INSIGHTSINFO = "InsightsInfo";
    private static final String EMS_RESOURCE_NAME_SUBTITLE = "SubTitle";
    private static final String EMS_RESOURCE_NAME_PRIVACYPOLICY = "PrivacyPolicyLink";

    /**
     * Keys given to loadingManager.waitFor. Each one is released by stopWaitingFor in both the
     * success and the failure callback of its request.
     */
    private static final String TALVIRA_STATE_GET = "TALVIRA_STATE_GET";
    private static final String TALVIRA_STATE_CHANGE = "TALVIRA_STATE_CHANGE";
    private static final String TALVIRA_GET_EMS_RESOURCES = "TALVIRA_GET_EMS_RESOURCES";

    /**
     * Tag passed with every presenter call from this screen. Saving reads a cache under
     * TalviraFragment's class hash instead, not this tag.
     */
    private static final int COMPONENT_TAG = TalviraConfigFragment.class.hashCode();

    private TextView talviraSubTitleTv, talviraConfigTitleTv, talviraConfigTitleTv2, talviraPrivacyPolicy;
    private CustomSwitchButton talviraSwitch, talviraSwitch2;
    private Button talviraSaveBt;
    private SuperRelativeLayout superRelativeLayout;
    private ConstraintLayout talviraConfigRootLayout;

    private LoadingManager loadingManager;

    /**
     * Left package-private so the generated presenter binder can assign it.
     */
    @InjectPresenter
    TalviraPresenter talviraPresenter;
    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_talvira_config, container, false);
        bindView(rootView);

        // The callbacks read superRelativeLayout, which bindView has already assigned on the line
        // above.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                superRelativeLayout.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                superRelativeLayout.hideLoadingView();
            }
        });

        // Both calls use loadingManager.waitFor, so they must run after loadingManager is created.
        getTalviraState();
        initEMSResource();
        // Listeners are attached after the requests start. For that reason,
        // onGetTalviraStateSuccess applies the coupling rule itself instead of relying on them.
        initUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarConfig();
    }

    /**
     * The toolbar back arrow calls this method too. Returning true reports the back press as
     * handled after the dialog is shown.
     */
    @Override
    public boolean onBackPressed() {
        showViewProfileDialogSecurityMenu();
        return true;
    }

    private void initUI() {
        talviraSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setOnCheckedChangeConfigs(isChecked);
        });

        talviraSwitch2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setOnCheckedChangeConfigs2(isChecked);
        });

        talviraSaveBt.setOnClickListener(view -> {
            saveTalviraState();
        });
    }

    private void initEMSResource() {
        loadingManager.waitFor(TALVIRA_GET_EMS_RESOURCES);
        // All four resources go in one request, and every result arrives in
        // onGetGenericEMSResourceSuccess.
        genericEMSResourcePresenter.getGenericEMSResource(false, getListOfEmsResourcesNeeded());
    }

    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> items = new ArrayList<>();
        items.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_NEORADARINFO));
        items.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_INSIGHTSINFO));
        items.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_SUBTITLE));
        items.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_PRIVACYPOLICY));
        return items;
    }

    /**
     * Turning the second switch on forces the first switch on. Turning the second switch off
     * leaves the first alone. Example: first off, user turns second on, so first becomes on.
     */
    private void setOnCheckedChangeConfigs2(boolean isChecked) {
        if (isChecked) {
            if (!talviraSwitch.isChecked()) talviraSwitch.setChecked(true);
        }
    }

    /**
     * Turning the first switch off forces the second switch off. Unchecking the second switch
     * triggers setOnCheckedChangeConfigs2(false), which does nothing, so the two listeners cannot
     * loop.
     */
    private void setOnCheckedChangeConfigs(boolean isChecked) {
        if (!isChecked) {
            talviraSwitch2.setChecked(false);
        }
    }

    private void toolbarConfig() {
        //set toolbar text
        setActionBarTitle(getResources().getString(R.string.talvira_settings_title));

        showToolbarBackArrow(() -> {
            // Skips the back handling when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private void getTalviraState() {
        loadingManager.waitFor(TALVIRA_STATE_GET);
        talviraPresenter.getTalviraState(COMPONENT_TAG);
    }

    @Override
    public void onGetTalviraStateSuccess(boolean insightsEnabled, boolean neoRadarEnabled, boolean isCorp) {
        // The settings become visible only after a successful load, and the failure path hides
        // them again.
        talviraConfigRootLayout.setVisibility(View.VISIBLE);
        talviraSwitch.setChecked(insightsEnabled);
        talviraSwitch2.setChecked(neoRadarEnabled);

        // The second switch is shown only for corporate users. When hidden it still holds the
        // loaded value, and saveTalviraState sends it.
        if (isCorp){
            talviraSwitch2.setVisibility(View.VISIBLE);
            talviraConfigTitleTv2.setVisibility(View.VISIBLE);
        } else{
            talviraSwitch2.setVisibility(View.GONE);
            talviraConfigTitleTv2.setVisibility(View.GONE);
        }

        // Enforces the coupling even if the listeners are not attached yet. Example:
        // insightsEnabled=false with neoRadarEnabled=true ends with both switches off.
        setOnCheckedChangeConfigs(insightsEnabled);
        loadingManager.stopWaitingFor(TALVIRA_STATE_GET);
    }

    @Override
    public void onGetTalviraStateFailed(String errorMessage) {
        loadingManager.stopWaitingFor(TALVIRA_STATE_GET);
        // The settings stay hidden until a load succeeds. Retry calls getTalviraState again,
        // which registers the wait key anew.
        talviraConfigRootLayout.setVisibility(View.GONE);
        showAlertOfRetry(errorMessage, this::getTalviraState);
    }

    private void saveTalviraState() {
        loadingManager.waitFor(TALVIRA_STATE_CHANGE);
        // Returns null when nothing is cached under that tag. In that case, or when any nested
        // level is null, the third request value stays false.
        TalviraGetUserSettingsResponse response = talviraPresenter.getTalviraDataFromCache(TalviraFragment.class.hashCode());
        boolean insightOptEnabled = false;

        if (response != null && response.getResult() != null && response.getResult().getSettings() != null) {
            insightOptEnabled = response.getResult().getSettings().getInsightsOptEnabled();
        }

        // The arguments are, in order: first switch, second switch, then the cached insights
        // opt-in flag.
        final UpdateUserSettingsRequest updateUserSettingsRequest = new UpdateUserSettingsRequest(talviraSwitch.isChecked(), talviraSwitch2.isChecked(), insightOptEnabled);
        talviraPresenter.setTalviraState(COMPONENT_TAG, updateUserSettingsRequest);
    }

    @Override
    public void onChangeTalviraStateSuccess() {
        loadingManager.stopWaitingFor(TALVIRA_STATE_CHANGE);
        showDialogTopSuccessMessage(getResources().getString(R.string.talvira_changes_saved));
    }

    @Override
    public void onChangeTalviraStateFailed(String errorMessage) {
        loadingManager.stopWaitingFor(TALVIRA_STATE_CHANGE);
        // Retrying reruns saveTalviraState. It reads the current switch values and the cache again
        // rather than resending the failed request.
        showAlertOfRetry(errorMessage, this::saveTalviraState);
    }

    private void bindView(View rootView) {
        superRelativeLayout = rootView.findViewById(R.id.loading_srl);
        talviraSwitch = rootView.findViewById(R.id.talviraSwitch);
        talviraSubTitleTv = rootView.findViewById(R.id.talviraSubTitleTv);
        talviraConfigTitleTv = rootView.findViewById(R.id.talviraConfigTitleTv);
        talviraConfigTitleTv2 = rootView.findViewById(R.id.talviraConfigTitleTv2);
        talviraPrivacyPolicy = rootView.findViewById(R.id.talviraPrivacyPolicy);
        talviraSwitch2 = rootView.findViewById(R.id.talviraSwitch2);
        talviraSaveBt = rootView.findViewById(R.id.talviraSaveBt);
        talviraConfigRootLayout = rootView.findViewById(R.id.talviraConfigRootLayout);
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> ems_resources) {
        // Releases the wait key before the UI is filled, so a throw while applying text does not
        // leave the key pending.
        loadingManager.stopWaitingFor(TALVIRA_GET_EMS_RESOURCES);

        // Items from another module, or with an unknown name, are skipped. If a name appears
        // twice, the later value wins. The subtitle and the privacy-policy text are rendered as
        // HTML with links, while the two titles are set as plain text.
        for (GenericEMSResourceItem item : ems_resources) {
            if (EMS_RESOURCE_MODULE.equals(item.getModule()) && EMS_RESOURCE_NAME_SUBTITLE.equals(item.getName())) {
                UiUtils.applyTextAsHtmlWithHyperlink(item.getValue(), talviraSubTitleTv);
            } else if (EMS_RESOURCE_MODULE.equals(item.getModule()) && EMS_RESOURCE_NAME_NEORADARINFO.equals(item.getName())) {
                talviraConfigTitleTv.setText(item.getValue());
            } else if (EMS_RESOURCE_MODULE.equals(item.getModule()) && EMS_RESOURCE_NAME_INSIGHTSINFO.equals(item.getName())) {
                talviraConfigTitleTv2.setText(item.getValue());
            } else if (EMS_RESOURCE_MODULE.equals(item.getModule()) && EMS_RESOURCE_NAME_PRIVACYPOLICY.equals(item.getName())) {
                UiUtils.applyTextAsHtmlWithHyperlink(item.getValue(), talviraPrivacyPolicy);
            }
        }
    }

    @Override
    public void onGetGenericEMSResourceFail(String module, ErrorObj error) {
        // On failure only the wait key is released, and the text views keep whatever the layout
        // set.
        loadingManager.stopWaitingFor(TALVIRA_GET_EMS_RESOURCES);
    }

    /**
     * Loading is tracked through loadingManager instead, so this callback and hideLoading do
     * nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * This screen does not react to the insight callbacks from here to the end of the class.
     */
    @Override
    public void talviraEvent(JSONObject eventObj) {

    }

    @Override
    public void onGotoStory(HashMap<String, Object> argsHm) {

    }

    @Override
    public void onSessionEnd(String errorMessage) {

    }

    @Override
    public void onGetTalviraStoryRatingFail(String errorMessage, Talvira peroneticsResponse) {

    }

    @Override
    public void onGetTalviraInsightsFailed(String errorMessage, Talvira talvira) {

    }

    @Override
    public void onGetTalviraInsightsSuccess(String ctxId, Talvira talvira) {

    }

    @Override
    public void navigateTo(JSONObject eventObj) {

    }
}
