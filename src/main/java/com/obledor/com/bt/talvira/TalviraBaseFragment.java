/*
 * Acts as the view of an injected TalviraPresenter. State callbacks decide between the disabled UI
 * and leaving the screen as it is. Story requests open a TalviraStoryFragment. navigateTo turns a
 * widget click's JSON into an app launch, an external URL, a mapped local page or an error alert.
 * Static helpers search nested JSON for a field and detect error events.
 */
package com.obledor.com.bt.talvira;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.network.presenters.TalviraPresenter;
import com.obledor.com.bt.network.views.TalviraInsightsView;
import com.obledor.com.bt.objects.ApplicationIntent;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.TalviraUtils;
import com.obledor.com.bt.utils.PublishingEnvironmentUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.talvira.module.Talvira;
import com.talvira.module.Views.TalviraWebView;

import java.util.HashMap;
import java.util.Iterator;

import moxy.presenter.InjectPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for screens showing Talvira insights. Subclasses draw results through updateUi and
 * updateDisabledUi. This class handles navigation and story requests coming from the widget.
 */
public abstract class TalviraBaseFragment extends BaseFragment implements TalviraInsightsView {

    protected static final String TAG = "TalviraBaseFragment";
    public static final String EXTERNAL_LINK_KEY = "externalLink";
    public static final String URL_KEY = "URL";
    public static final String NAVIGATE_ACTION_TYPE_KEY = "actionType";
    public static final String NAVIGATE_TARGET_KEY = "navigateTarget";
    public static final String NAVIGATE_TO_URL_NAVIGATION = "navigateToURL";
    public static final String NAVIGATE_TARGET_EXTERNAL_NAVIGATION = "externalNavigation";
    public static final String PAYLOAD_KEY = "payload";
    public static final String DATA_KEY = "data";
    public static final String ERROR_OCCURED_TAG = "errorOccured";
    public static final String EVENT_ID_TAG = "eventId";
    public static final String BTPAY_DOWNLOAD_APP = "BTPayDownloadApp";

    /**
     * The generated binder assigns this field directly, so it has to stay non-private.
     */
    @InjectPresenter
    TalviraPresenter talviraPresenter;

    protected View rootView;

    /**
     * The first argument is ignored, and every success redraws with isError false.
     */
    @Override
    public void onGetTalviraInsightsSuccess(String errorSendTrackEventError, Talvira talvira) {
        updateUi(talvira, false);
    }

    @Override
    public void onGetTalviraInsightsFailed(String message, Talvira talvira) {
        // On failure the Talvira object is still handed over, with isError set to true.
        updateUi(talvira, true);
    }

    @Override
    public void onChangeTalviraStateSuccess() {
    }

    @Override
    public void onChangeTalviraStateFailed(String message) {
    }

    @Override
    public void onGetTalviraStateSuccess(boolean isTalviraUserOptIn, boolean isEnabled, boolean isTrackEventEnabled) {
        // Only opt-out draws the disabled UI. An opted-in state leaves the screen unchanged,
        // whatever isEnabled and isTrackEventEnabled say.
        if(!isTalviraUserOptIn){
            updateDisabledUi();
        }
    }

    @Override
    public void onGetTalviraStateFailed(String message) {
        // A failed state query is treated the same as an opt-out.
        updateDisabledUi();
    }

    @Override
    public void onGetTalviraStoryRatingFail(String message, Talvira talvira) {
    }

    @Override
    public void onGotoStory(HashMap<String, Object> story) {
        TalviraStoryFragment fragment = new TalviraStoryFragment();
        Bundle args = new Bundle();
        // The HashMap goes in as a Serializable under "story-config", and the reading side has to
        // use the same key.
        args.putSerializable("story-config", story);
        fragment.setArguments(args);
        // Assumes the host activity is a BaseActivity, and any other host throws
        // ClassCastException.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment,
                null);
    }

    @Override
    public void navigateTo(JSONObject jsonObject) {
        try {
            // The checks run in order and the first match returns: the BTPayDownloadApp target
            // first, then an external URL, then a mapped local page.
            if (isBTPayNavigation(jsonObject)) {
                new ApplicationIntent("btWalletPage", "ro.btrl.pay", PublishingEnvironmentUtils.getBTPayPublishingStoreURL()).openAppOrLink();
                return;
            }

            if (!TextUtils.isEmpty(getValidExternalNavigationUrl(jsonObject))) {
                String url = getValidExternalNavigationUrl(jsonObject);
                IntentUtils.openUrl(getContext(), url);
                return;
            }
            // Without loaded mappings the click falls through and nothing happens.
            if(MobilePersistentData.getMobilePersistentData().getTalviraMappings() != null){
                // For any externalNavigation payload this is the raw navigateTarget, which
                // TalviraUtils then translates into a local page tag.
                String personeticTargetClickedTag = getValidTalviraTarget(jsonObject);
                if (!TextUtils.isEmpty(personeticTargetClickedTag)) {
                    String targetTagLocalPageCorrespondent = TalviraUtils.getPersoneticCorrespondentLocalTag(personeticTargetClickedTag);
                    if (!TextUtils.isEmpty(targetTagLocalPageCorrespondent)) {
                        // Bottom-menu targets switch tabs. Other targets go through
                        // parseGotoAction only when checkMenuActionAvailable returns true, and
                        // otherwise nothing happens.
                        if (TalviraUtils.isBottomMenuOption(getContext(), targetTagLocalPageCorrespondent)) {
                            TalviraUtils.navigateToBottomMenuOption(this, targetTagLocalPageCorrespondent);
                        } else {
                            if (checkMenuActionAvailable(targetTagLocalPageCorrespondent)) {
                                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), targetTagLocalPageCorrespondent, null);
                            }
                        }
                    } else {
                        // A target with no local counterpart shows an alert whose single button
                        // leads to dashboardPage.
                        showAlertWithOneButton(null, getString(R.string.talvira_general_error),
                                new AlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null)),
                                1, false);
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception from the steps above is only logged, so a malformed click leaves the
            // screen as it was.
            L.e(TAG, exception.getMessage());
        }
    }

    /**
     * True only when data.actionType is externalNavigation and data.navigateTarget is
     * BTPayDownloadApp. A missing data object or key throws JSONException, which is logged, and
     * the method then returns false.
     */
    private boolean isBTPayNavigation(JSONObject jsonObject) {
        try {
            if (NAVIGATE_TARGET_EXTERNAL_NAVIGATION.equals(jsonObject.getJSONObject(DATA_KEY).getString(NAVIGATE_ACTION_TYPE_KEY))) {
                if (BTPAY_DOWNLOAD_APP.equals(jsonObject.getJSONObject(DATA_KEY).getString(NAVIGATE_TARGET_KEY))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            L.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * Any other actionType or malformed JSON gives an empty string, which navigateTo skips.
     */
    private String getValidTalviraTarget(JSONObject jsonObject) {
        try {
            if (NAVIGATE_TARGET_EXTERNAL_NAVIGATION.equals(jsonObject.getJSONObject(DATA_KEY).getString(NAVIGATE_ACTION_TYPE_KEY))) {
                return jsonObject.getJSONObject(DATA_KEY).getString(NAVIGATE_TARGET_KEY);
            }
        } catch (JSONException e) {
            L.e(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * Example: data {actionType: externalNavigation, navigateTarget: navigateToURL, payload
     * {externalLink: true, URL: u}} returns u. With externalLink false, or with no payload, the
     * result is an empty string and navigateTo moves on to the mapped-page lookup.
     */
    private String getValidExternalNavigationUrl(JSONObject jsonObject) {
        try {
            if (NAVIGATE_TARGET_EXTERNAL_NAVIGATION.equals(jsonObject.getJSONObject(DATA_KEY).getString(NAVIGATE_ACTION_TYPE_KEY))) {
                if (NAVIGATE_TO_URL_NAVIGATION.equals(jsonObject.getJSONObject(DATA_KEY).getString(NAVIGATE_TARGET_KEY))) {
                    // Only payload may be absent without an error. Once payload is present, a
                    // missing externalLink or URL throws JSONException, which is logged, and the
                    // method returns an empty string.
                    if (jsonObject.getJSONObject(DATA_KEY).has(PAYLOAD_KEY))
                        if (jsonObject.getJSONObject(DATA_KEY).getJSONObject(PAYLOAD_KEY).getBoolean(EXTERNAL_LINK_KEY)) {
                            return jsonObject.getJSONObject(DATA_KEY).getJSONObject(PAYLOAD_KEY).getString(URL_KEY);
                        }
                }
            }
        } catch (JSONException e) {
            L.e(TAG, e.getMessage());
        }
        return "";
    }

    @Override
    public void onSessionEnd(String errorMessage) {
        // Ending the session closes the screen through onBackPressed, and errorMessage is never
        // shown.
        onBackPressed();
    }

    protected abstract void updateUi(Talvira talvira, boolean isError);

    protected abstract void updateDisabledUi();

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Walks the view tree depth-first and colors each TalviraWebView it finds. color is a resource
     * id resolved through ContextCompat, not an ARGB value. The walk does not descend into a
     * TalviraWebView.
     */
    protected final void setupBackgroundColorForTalviraWebView(ViewGroup viewGroup, int color) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof TalviraWebView) {
                v.setBackgroundColor(ContextCompat.getColor(viewGroup.getContext(), color));
            } else if (v instanceof ViewGroup) {
                setupBackgroundColorForTalviraWebView((ViewGroup) v, color);
            }
        }
    }

    /**
     * A key at the current level wins over nested ones. Nested objects are tried in key iteration
     * order, and arrays are not searched. Example: {"a":{"eventId":"x"},"eventId":"y"} returns
     * "y". A key holding JSON null returns JSONObject.NULL, not null.
     */
    public static Object findFieldValue(JSONObject json, String fieldName) throws JSONException {
        if (json.has(fieldName)) {
            return json.get(fieldName);
        }
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                Object result = findFieldValue((JSONObject) value, fieldName);
                // A nested miss returns null, and the loop goes on to the next key.
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * True only when the first eventId found anywhere in data is the string errorOccured. A
     * non-string or missing eventId, or a JSONException, gives false.
     */
    protected boolean isEventTypeError(JSONObject data) {
        Object eventId;
        try {
            eventId = findFieldValue(data, EVENT_ID_TAG);
            if (eventId instanceof String) {
                return ERROR_OCCURED_TAG.equals(eventId);
            } else {
                return false;
            }
        } catch (JSONException e) {
            return false;
        }
    }

    private boolean isBtPayAction(JSONObject jsonObject) {
        return true;
    }
}
