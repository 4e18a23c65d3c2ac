/*
 * Shows the opening step of the send-money flow: a fraud-warning text loaded as HTML from the
 * content service, and a continue button. While the view is created it starts two requests at
 * once, the content load and a client-eligibility check. The LoadingManager waits on a separate
 * key for each, and every success and failure path releases its key. An ineligible client is sent
 * to the data-update screen when chat is available, or else shown an alert that leads to the
 * dashboard. The step collects no input, so saving and restoring do nothing.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.WesternUnionValidateClientResponse;
import com.obledor.com.bt.network.presenters.WesternUnionValidateClientPresenter;
import com.obledor.com.bt.network.views.WesternUnionValidateClientView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class WesternUnionSendMoneyStep1Fragment extends StepFragment<WesternUnionSendMoneyMultiStepFragment> implements ContentGroupView, WesternUnionValidateClientView {

    /**
     * Loading keys. Each waitFor on one of these keys is matched by a stopWaitingFor on the same
     * key in that request's callbacks.
     */
    private static final String SERVICE_UMBRACO_CONTENT = "SERVICE_UMBRACO_CONTENT";

    /**
     * Channel and model sent in the content request. The key below picks the one content entry
     * shown on screen.
     */
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "Western_Union";
    private static final String UMBRACO_KEY_FRAUD_WARNING = "Fraud_warning_information";

    private static final String SERVICE_VALIDATE_CLIENT = "SERVICE_VALIDATE_CLIENT";

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    WesternUnionValidateClientPresenter westernUnionValidateClientPresenter;


    @BindView(R.id.rootView)
    SuperRelativeLayout rootView;
    @BindView(R.id.umbraco_tv)
    TextView umbracoTV;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;


    /**
     * Fragments need a public no-argument constructor so Android can recreate them.
     */
    public WesternUnionSendMoneyStep1Fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_westernunion_send_money_step1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        loadingManager = new LoadingManager(rootView);

        // Both requests start here without waiting for each other, and their callbacks may arrive
        // in either order.
        getUmbracoContent();

        validateClient();

        initContinueButton();

        return rootView;
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.western_union_send_money_step1_title);
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

    private void initContinueButton() {
        // Continue only asks the parent to advance. No check runs here, because this step stores
        // nothing in the model.
        getMultiStepParent().initContinueButton(rootView, continueBtn, view -> getMultiStepParent().gotoNextStep(), null);
    }

    /**
     * Nothing to restore; this step holds no input in the model.
     */
    @Override
    protected void updateUiWithSaveData() {
    }

    //region Umbraco

    private void getUmbracoContent() {
        loadingManager.waitFor(SERVICE_UMBRACO_CONTENT);

        // The hash code of this class serves as the request identifier, so every call from this
        // step sends the same value.
        contentGroupPresenter.getContentGroup(new ContentGroupInput(WesternUnionSendMoneyStep1Fragment.class.hashCode(), null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }


    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        loadingManager.stopWaitingFor(SERVICE_UMBRACO_CONTENT);
        // Shows the first entry whose id matches and stops there. If none matches, the text view
        // keeps whatever the layout set.
        for (ResponseContent.ResponseContentResult contentResult : response.getResult().getContent()) {
            if (UMBRACO_KEY_FRAUD_WARNING.equals(contentResult.getContentId())) {
                umbracoTV.setText(Html.fromHtml(contentResult.getValueAsHtml()));
                // Makes links inside the HTML clickable.
                umbracoTV.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String status, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_UMBRACO_CONTENT);
        String msg = NetworkErrorManagement.getInstance().getVisibleMessage(status, errorObj);
        // A retry calls getUmbracoContent again, which registers the loading key again before the
        // new request.
        showAlertOfRetry(msg, this::getUmbracoContent);
    }
    //endregion

    private void validateClient() {
        loadingManager.waitFor(SERVICE_VALIDATE_CLIENT);

        westernUnionValidateClientPresenter.validateClient(WesternUnionSendMoneyStep1Fragment.class.hashCode(), WesternUnionValidateClientPresenter.WesternUnionValidateClientTransaction.SEND);
    }

    @Override
    public void onWesternUnionValidateClientSuccess(WesternUnionValidateClientResponse.WesternUnionValidateClientResponseResult clientResponse) {

        // A valid client gets no action beyond releasing the loading key, and the user can carry
        // on with continue.
        if (!clientResponse.isValid()) {

            if (clientResponse.isInoChatIsAvailable()) {
                HashMap<String, Object> arguments = new HashMap<>();
                arguments.put("ACTION_BAR_TITLE", getString(TransactionsConstants.TransactionsValues.WESTERN_UNION_SEND_MONEY.getTrxName()));
                arguments.put("TITLE", "");
                arguments.put("MESSAGE", clientResponse.getFirstMessage());
                arguments.put("MESSAGE1", clientResponse.getSecondMessage());
                arguments.put("BUTTON_TEXT_DASHBOARD", getResources().getString(R.string.update_data_ino_dashboard_button_text));
                arguments.put("BUTTON_TEXT", getResources().getString(R.string.update_data_ino_go_ino_button_text));
                arguments.put("BUTTON_TEXT_AFTER_CLICK", getResources().getString(R.string.western_union_send_update_data_ino_dashboard_button_text_update));
                // Arguments for the data-update screen. They name this step as the action to go to
                // and the payments menu as the target for back.
                arguments.put("GO_TO_ACTION", "westernUnionSendMoneyStep1");
                arguments.put("GO_TO_BACK_ACTION", "Payment");
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_UPDATE_DATA_INO", new PageData(arguments));
            } else {
                // Without chat, the only choice offered leads to the dashboard.
                showAlertWithOneButton(null, clientResponse.getFirstMessage(), new AlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null)), 1, false);
            }
        }

        // Runs in every branch, so the loading key is released whether or not the client is valid.
        loadingManager.stopWaitingFor(SERVICE_VALIDATE_CLIENT);
    }

    @Override
    public void onWesternUnionValidateClientFail(String errorMsg) {

        // The retry runs validateClient again, which registers the loading key again.
        showAlertOfRetry(errorMsg, this::validateClient);
        loadingManager.stopWaitingFor(SERVICE_VALIDATE_CLIENT);
    }

    /**
     * Left empty because this step has no fields to store, but it still runs whenever the parent
     * saves the current step on back.
     */
    @Override
    public void saveToDataModel() {
    }
}
