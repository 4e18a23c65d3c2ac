package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.talvira.module.Talvira;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Callbacks a presenter delivers to the Talvira insights screen. Loading callbacks come from
 * BaseView. The failure callbacks carry only a message string.
 */
public interface TalviraInsightsView extends BaseView {

    void onGetTalviraInsightsSuccess(String response,
                                         Talvira talviraPlugin);

    void onGetTalviraInsightsFailed(String errorMessage,
                                        Talvira talviraPlugin);

    void onGetTalviraStoryRatingFail(String storyId, Talvira talviraPlugin);

    void onGotoStory(HashMap<String, Object> extras);

    void navigateTo(JSONObject json);

    void onSessionEnd(String data);

    /**
     * All three arguments are booleans, so the compiler cannot catch swapped arguments. Keep the
     * order when calling.
     */
    void onGetTalviraStateSuccess(boolean isBottomLayout, boolean isEnabled, boolean isPersonalButtonEnabled);

    void onGetTalviraStateFailed(String errorMessage);

    void onChangeTalviraStateSuccess();

    void onChangeTalviraStateFailed(String errorMessage);

    void talviraEvent(JSONObject json);
}
