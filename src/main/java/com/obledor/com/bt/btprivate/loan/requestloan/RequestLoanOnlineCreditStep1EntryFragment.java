/*
 * Shows the first screen of the online credit request flow and decides where the user goes next.
 * When the view is created it asks the entry presenter for the screen content and fills in the
 * title, image, body and button text. If the request is already signed but has no sign response,
 * it starts a sign call at once. Pressing continue asks the presenter to verify a start, and the
 * answer either embeds the update-data child fragment, shows a message and stays, or hands the
 * result to the multi-step parent. Each presenter call registers a SERVICE_* key with
 * loadingManager, and the success or failure callbacks release it.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineStartRequest;
import com.obledor.com.bt.network.objects.responses.LoanRequestSignResponse;
import com.obledor.com.bt.network.objects.responses.requestloan.Contents;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditSignPresenter;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditStep1EntryPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditSignView;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditStatusStartView;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditStep1EntryView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.StringUtils;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditStep1EntryFragment extends StepFragment<RequestLoanOnlineCreditMultiStepFragment>
        implements RequestLoanOnlineCreditStep1EntryView, RequestLoanOnlineCreditStatusStartView, RequestLoanOnlineCreditSignView {

    /**
     * Each presenter call has its own loadingManager key, and each waitFor on a key is matched by
     * stopWaitingFor on the same key in that call's callbacks.
     */
    private static final String SERVICE_GET = "SERVICE_GET";
    private static final String SERVICE_START = "SERVICE_START";
    private static final String SERVICE_SIGN = "SERVICE_SIGN";
    /**
     * Keys looked up in the response's resource labels map.
     */
    public static final String KEY_LABELS_BUTTON_START = "StartButton";
    public static final String KEY_LABELS_BUTTON_GO_INO = "GoINOButton";
    public static final String KEY_LABELS_BUTTON_INO_MSG1 = "INOMsg1";
    public static final String KEY_LABELS_BUTTON_INO_MSG2 = "INOMsg2";
    public static final String KEY_BUTTON_TEXT_DASHBOARD = "CancelButton";
    /**
     * Key of the contents entry that supplies the title, image and HTML body in initUITexts.
     */
    public static final String KEY_CONTENTS_INITIAL_SCREEN = "InitialScreen";


    /**
     * The class hash code stays fixed while the class is loaded and is passed as the tag of every
     * presenter call made here.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditStep1EntryFragment.class.hashCode();

    /**
     * The presenter binder creates and assigns this field, and it serves both the get call and the
     * verify-start call.
     */
    @InjectPresenter
    RequestLoanOnlineCreditStep1EntryPresenter requestLoanOnlineCreditStep1EntryPresenter;

    /**
     * Used only by callSignNoResponse.
     */
    @InjectPresenter
    RequestLoanOnlineCreditSignPresenter requestLoanOnlineCreditSignPresenter;
    /**
     * Holds the entry screen content; showINO hides it while the update-data screen is shown, and
     * removeINO shows it again.
     */
    @BindView(R.id.request_loan_entry_main_view)
    ViewGroup mainLayout;
    @BindView(R.id.umbraco_title)
    TextView umbracoTitle;
    @BindView(R.id.umbraco_iv)
    ImageView umbracoImage;
    @BindView(R.id.umbraco_content)
    TextView umbracoContent;
    @BindView(R.id.next_button)
    MyButton nextButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.request_loan_online_credit_step1_entry_fragment, container, false);

        // unbinder comes from the parent class, and binding must come before initUI because initUI
        // uses nextButton.
        unbinder = ButterKnife.bind(this, rootView);

        initUI(rootView);

        return rootView;
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    protected String getToolbarTitle() {
        // getTrxName gives a string resource id, which is resolved here to the title text.
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    public void saveToDataModel() {

    }

    @Override
    protected void updateUiWithSaveData() {
        // Turns off going back in the multi-step parent while this first step is shown.
        getMultiStepParent().setCanGoBack(false);
    }

    @Override
    public void onGetSuccess(LoanRequestHolder response) {
        // The texts are filled before the branch, so they appear even when the sign call follows.
        initUITexts(response);

        // A signed request whose metadata is present with signResponse false triggers the sign
        // call and keeps continue disabled, and callSignNoResponse releases SERVICE_GET. Example:
        // signed true with signResponse false comes here, while signed true with signResponse true
        // goes to the else branch.
        if (response.getResult().getSigned() && response.getResult().getMetadata() != null && !response.getResult().getMetadata().getSignResponse()) {
            callSignNoResponse();
            nextButton.setEnabled(false);
        } else {
            loadingManager.stopWaitingFor(SERVICE_GET);
            // Only metadata with canStart false gets in, so null metadata leaves the button as it
            // is.
            if (response.getResult().getMetadata() != null && !response.getResult().getMetadata().getPossibleActions().getCanStart()) {
                if (!TextUtils.isEmpty(response.getResult().getMetadata().getCantProceedMessage())) {
                    showDialogTopErrorMessage(response.getResult().getMetadata().getCantProceedMessage());
                } else {
                    // Used when the server sends an empty cant-proceed message.
                    showDialogTopErrorMessage(getString(R.string.request_loan_online_credit_entry_button_already_started));
                }
                // canStart is always false at this point, so the next line disables continue.
                boolean canStart = response.getResult().getMetadata().getPossibleActions().getCanStart();
                nextButton.setEnabled(canStart);
            }
        }

    }

    @Override
    public void onGetFail(String message) {
        loadingManager.stopWaitingFor(SERVICE_GET);
        // Retrying runs callGetService again, which registers SERVICE_GET once more.
        showAlertOfRetry(message, this::callGetService);
    }

    @Override
    public void onVerifyStartSuccess(LoanRequestHolder response) {
        // Released first so the loader stops on every path, including the early return below.
        loadingManager.stopWaitingFor(SERVICE_START);
        // There are three outcomes. Not eligible with data not up to date embeds the update-data
        // screen. Not eligible with data up to date shows any coded message and stays here.
        // Eligible with metadata moves to the next step. Null metadata only removes the
        // update-data screen.
        if (response.getResult().getMetadata() != null && !response.getResult().getMetadata().getIsEligible() && !response.getResult().getMetadata().getIsDataUptoDate()) {
            HashMap<String, Object> map = new HashMap<>();
            // The keys are the update-data fragment's constants, and the title reuses the text
            // already shown on this screen.
            map.put(RequestLoanOnlineCreditStep1UpdateDataFragment.TITLE, this.umbracoTitle.getText());
            map.put(RequestLoanOnlineCreditStep1UpdateDataFragment.MESSAGE, response.getResult().getResources().getLabels().get(KEY_LABELS_BUTTON_INO_MSG1).getText());
            map.put(RequestLoanOnlineCreditStep1UpdateDataFragment.MESSAGE1, response.getResult().getResources().getLabels().get(KEY_LABELS_BUTTON_INO_MSG2).getText());
            map.put(RequestLoanOnlineCreditStep1UpdateDataFragment.BUTTON_TEXT_DASHBOARD, response.getResult().getResources().getLabels().get(KEY_BUTTON_TEXT_DASHBOARD).getText());
            // The go-INO label is optional. Without it, the update-data fragment's try block stops
            // at the button text, so both of its buttons keep their layout texts.
            if (response.getResult().getResources().getLabels() != null && response.getResult().getResources().getLabels().get(KEY_LABELS_BUTTON_GO_INO) != null) {
                map.put(RequestLoanOnlineCreditStep1UpdateDataFragment.BUTTON_TEXT, response.getResult().getResources().getLabels().get(KEY_LABELS_BUTTON_GO_INO).getText());
            }
            showINO(new PageData(null, "", null, map));

        } else {
            // Closes any update-data screen left from an earlier verify, for example when its
            // button called callStartService again.
            removeINO();
            if (response.getResult().getMetadata() != null && response.getResult().getMetadata().getCodedMessage() != null)
                getMultiStepParent().showDialogTopMessage(response.getResult().getMetadata().getCodedMessage().getMessage(), response.getResult().getMetadata().getCodedMessage().getLevel());
            // Not eligible but data up to date: stay on this screen after any message.
            if (response.getResult().getMetadata() != null && !response.getResult().getMetadata().getIsEligible()) {
                return;
            }
            // The parent picks the next step from the server result.
            if (response.getResult() != null && response.getResult().getMetadata() != null) {
                getMultiStepParent().replaceWithStep(response.getResult());
            }

        }

    }

    @Override
    public void onVerifyStartFail(String message) {
        loadingManager.stopWaitingFor(SERVICE_START);
        // Retrying runs callStartService again.
        showAlertOfRetry(message, this::callStartService);

    }

    @Override
    public void onSignSuccess(LoanRequestSignResponse response) {
        loadingManager.stopWaitingFor(SERVICE_SIGN);

        // The sign response goes to the signature step under the FROM_ENTRY_PAGE key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("FROM_ENTRY_PAGE", response);
        PageData pageData = new PageData(null, "", null, map);

        // Builds a minimal result whose metadata only names the signature step, with current step,
        // flow step and sub-step all taken from the same enum constant, so the parent can jump
        // there without a server result.
        LoanRequestHolder.Result result = new LoanRequestHolder.Result();
        result.setMetadata(new Metadata());
        result.getMetadata().setCurrentStep(RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_06_SIGNATURE.getCurrentStep());
        result.getMetadata().setFlowStep(RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_06_SIGNATURE.getFlowStep());
        result.getMetadata().setCurrentSubStep(RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_06_SIGNATURE.getSubStep());
        getMultiStepParent().replaceWithStep(result, pageData);
    }

    @Override
    public void onSignFail(String message) {
        loadingManager.stopWaitingFor(SERVICE_SIGN);
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onSignNoResponse(LoanRequestSignResponse response) {
        loadingManager.stopWaitingFor(SERVICE_SIGN);
        // The response object is not read, and a generic server error message is shown.
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    /**
     * <p>This method will bind all the callbacks to the views used.</p>
     */
    private void initUI(ConstraintLayout rootView) {

        // The content request goes out while the view is still being built, and continue is wired
        // to callStartService.
        callGetService();
        getMultiStepParent().initContinueButton(rootView, nextButton, v -> {
            callStartService();
        }, null);

    }

    private void initUITexts(LoanRequestHolder response) {
        // Each lookup null-checks both the map and the key, so missing content or labels leave the
        // layout's defaults.
        if (response.getResult().getResources().getContents() != null && response.getResult().getResources().getContents().get(KEY_CONTENTS_INITIAL_SCREEN) != null) {
            Contents contents = response.getResult().getResources().getContents().get(KEY_CONTENTS_INITIAL_SCREEN);
            umbracoTitle.setText(contents.getTitle());
            // The image reference comes from the same contents entry as the title and body.
            GlideUtils.loadImageIntoView(UmbracoUtils.getUmbracoImage(contents), umbracoImage);
            umbracoContent.setText(StringUtils.htmlFromHtmlNonNull(contents.getHtml()));
        }
        if (response.getResult().getResources().getLabels() != null && response.getResult().getResources().getLabels().get(KEY_LABELS_BUTTON_START) != null) {
            nextButton.setText(response.getResult().getResources().getLabels().get(KEY_LABELS_BUTTON_START).getText());

        }
    }

    private void callGetService() {
        loadingManager.waitFor(SERVICE_GET);
        requestLoanOnlineCreditStep1EntryPresenter.callGet(COMPONENT_TAG);
    }

    private void showINO(PageData pageData) {
        // A new instance is made each time, and replace swaps out any update-data fragment already
        // in the container.
        RequestLoanOnlineCreditStep1UpdateDataFragment requestLoanOnlineCreditStep1UpdateDataFragment = new RequestLoanOnlineCreditStep1UpdateDataFragment();
        requestLoanOnlineCreditStep1UpdateDataFragment.setPageData(pageData);
        // The entry content stays hidden while the update-data screen is shown.
        mainLayout.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().replace(R.id.content_to_replace, requestLoanOnlineCreditStep1UpdateDataFragment).commit();
    }

    private void removeINO() {
        // Finds whatever occupies the container; if it is empty, only the visibility is restored.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.content_to_replace);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Protected so the update-data child fragment in this package can run verification again from
     * its button.
     */
    protected void callStartService() {
        loadingManager.waitFor(SERVICE_START);
        // The request is built from fixed values, not from anything the user entered.
        HashMap<Integer, Integer> spouse = new HashMap<>();
        spouse.put(4, 3);
        RequestLoanOnlineStartRequest requestLoanOnlineStartRequest = new RequestLoanOnlineStartRequest(spouse, true, true, "2");
        requestLoanOnlineCreditStep1EntryPresenter.callVerifyStart(COMPONENT_TAG, requestLoanOnlineStartRequest);

    }

    private void callSignNoResponse() {
        // SERVICE_SIGN is registered before SERVICE_GET is released, so between the two calls
        // there is no moment with neither key waiting.
        loadingManager.waitFor(SERVICE_SIGN);
        loadingManager.stopWaitingFor(SERVICE_GET);
        requestLoanOnlineCreditSignPresenter.callSignOnNoResponse(COMPONENT_TAG);

    }
}
