/*
 * Shows one Talvira story in a fragment. onCreateView inflates the layout, reads the serializable
 * "story-config" map from the arguments, takes its "insightId" entry as the story id and asks the
 * presenter for that story before binding views. When updateUi runs, populateTalviraPreviews adds
 * widget settings to that same map and starts the widget view, which is placed in
 * talvira_story_container. Back navigation opens the inbox page through a goto action.
 */
package com.obledor.com.bt.talvira;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.presenters.TalviraPresenter;
import com.obledor.com.bt.utils.UiUtils;
import com.talvira.module.Talvira;
import com.talvira.module.Views.TalviraView;

import java.util.HashMap;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

import org.json.JSONObject;

public class TalviraStoryFragment extends TalviraBaseFragment {

    private View view;

    /**
     * This map is written to by populateTalviraPreviews, which sets type, widgetType, lang and
     * darkMode and overwrites any existing values.
     */
    private HashMap<String, Object> config;

    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    /**
     * Assigned by the Moxy presenter binder, which creates a new TalviraPresenter when one is
     * needed; it must be set before onCreateView calls getStory.
     */
    @InjectPresenter
    TalviraPresenter talviraPresenter;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_talvira_story, container, false);

        // requireArguments throws when the fragment has no arguments, and the unchecked cast
        // assumes the entry is a HashMap of String to Object.
        config = (HashMap<String, Object>) requireArguments().getSerializable("story-config");
        // A missing map fails here with NullPointerException, while a missing insightId yields a
        // null story id rather than an error.
        String storyId = (String) Objects.requireNonNull(config).get("insightId");

        // The class hash code is the request id, identical for every instance of this fragment
        // within one process run.
        talviraPresenter.getStory(TalviraStoryFragment.class.hashCode(), storyId);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title reuses the inbox menu string.
        setActionBarTitle(getResources().getString(R.string.menu_talvira_inbox));

        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void talviraEvent(JSONObject json) {

    }

    @Override
    public boolean onBackPressed() {
        // Back returns to the inbox through the named goto action, with no extra arguments.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "talviraInboxPage", null);
        return true;
    }

    @Override
    protected void updateUi(Talvira talvira, boolean dataAlreadyAvailable) {

        TalviraView talviraView = populateTalviraPreviews(talvira);
        talviraView.setBackgroundColor(ContextCompat.getColor(talviraView.getContext(), R.color.talvira_background));
        setupBackgroundColorForTalviraWebView(talviraView, R.color.talvira_background);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        FrameLayout uiContainer = view.findViewById(R.id.talvira_story_container);
        // Each call adds a new widget view to the container, and earlier children stay in place.
        uiContainer.addView(talviraView, layoutParams);
    }

    @Override
    public void onGetTalviraStoryRatingFail(String message, Talvira talviraModel) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    private TalviraView populateTalviraPreviews(Talvira talvira) {
        config.put("type", "story-widget");
        config.put("widgetType", "story-widget");
        // Uses the language code of the current locale, for example "en" on an English-language
        // device.
        config.put("lang", requireActivity().getResources().getConfiguration().locale.getLanguage());
        // Example: when UiUtils.isDarkThemeOn() returns true the map holds darkMode=true,
        // otherwise darkMode=false.
        if (UiUtils.isDarkThemeOn()) {
            config.put("darkMode", true);
        } else {
            config.put("darkMode", false);
        }

        return talvira.startWidgetWithView(getActivity(), config);

    }

    @Override
    public void onGotoStory(HashMap<String, Object> args) {

    }

    @Override
    protected void updateDisabledUi() {

    }

}
