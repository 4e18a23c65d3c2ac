/*
 * Shows the Smart Bill enrollment page and sends a user whose account is already activated
 * straight to the invoices list. onCreateView binds the views and builds the loading manager, then
 * starts two requests: one for the page's content group and one for the login status check. Each
 * request opens a wait on the loading manager under its own key, and its success or failure
 * callback closes it. A failure offers a retry that repeats the same request. The Create and
 * Connect content items are kept and passed on when the matching button opens the next screen.
 */
package com.obledor.com.bt.btprivate.smartbill;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillVerifyLoginStatusResponse;
import com.obledor.com.bt.network.presenters.smartbill.SmartBillEnrollmentPresenter;
import com.obledor.com.bt.network.views.smartbill.SmartBillEnrollmentView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class SmartBillEnrollmentFragment extends NewGenericInputFragment implements ContentGroupView, SmartBillEnrollmentView {

    /**
     * Content ids matched in onGetContentGroupSuccess: the Create and Connect items are stored for
     * the buttons, while the UMBRACO_KEY item fills the page.
     */
    public static final String CREATE_UMBRACO_KEY = "Create";
    public static final String CONNECT_UMBRACO_KEY = "Connect";
    /**
     * Key under which the stored content item is put into the PageData handed to the next screen.
     */
    public static final String PAGEDATA_UMBRACO_CONTENT = "PAGEDATA_UMBRACO_CONTENT";

    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "Smart_Bill";
    private static final String UMBRACO_KEY = "Dashboard";
    /**
     * Keys for the two loading-manager waits; each wait must be stopped with the same key it was
     * started with.
     */
    private static final String SERVICE_UMBRACO_CONTENT = "SERVICE_UMBRACO_CONTENT";
    private static final String SERVICE_VERIFY_LOGIN_STATUS = "SERVICE_VERIFY_LOGIN_STATUS";

    /**
     * Hash of the Class object, so it is the same for every instance within one process; it tags
     * both requests and the transaction check.
     */
    private static final int COMPONENT_TAG = SmartBillEnrollmentFragment.class.hashCode();
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.SMART_BILL;

    /**
     * Package-private so the presenters binder can assign it.
     */
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    SmartBillEnrollmentPresenter smartBillEnrollmentPresenter;

    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.umbraco_iv)
    ImageView umbracoIv;
    @BindView(R.id.umbraco_title)
    TextView umbracoTitle;
    @BindView(R.id.umbraco_description)
    TextView umbracoDescription;
    @BindView(R.id.umbraco_content)
    TextView umbracoContent;
    @BindView(R.id.readmoreless_button)
    Button readmorelessButton;
    @BindView(R.id.create_account_button)
    Button createAccountButton;
    @BindView(R.id.connect_account_button)
    Button connectAccountButton;

    private Unbinder unbinder;

    /**
     * These stay null until the content group arrives; before that, navigateByGotoTag sends an
     * empty data map.
     */
    ResponseContent.ResponseContentResult contentSendToCreate;
    ResponseContent.ResponseContentResult contentSendToConnect;
    private LoadingManager loadingManager;
    /**
     * Set from PageData when this screen is opened after an expired-account error; it then keeps
     * the user here even if the account is activated.
     */
    private Boolean isAccountExpired = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);

        PageData pageData = getPageData();
        if (pageData != null)
            if (pageData.getOtherData() != null) {
                HashMap<String, Object> otherData = pageData.getOtherData();
                // The flag is read only when the key is present; otherwise it stays false.
                if (otherData.containsKey("IS_FROM_EXPIRED_ACCOUNT_ERROR"))
                    isAccountExpired = (Boolean) otherData.get("IS_FROM_EXPIRED_ACCOUNT_ERROR");
            }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_smartbill_enrollment, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
        // Order matters: the views must be bound before the loading callbacks touch loadingSrl,
        // and loadingManager must exist before the two requests call waitFor on it.
        unbinder = ButterKnife.bind(this, rootView);
        iniLoadingManagement();
        initUmbracoContent();
        verifyLoginStatus();
        return rootView;
    }

    private void iniLoadingManagement() {
        // The LoadingManager calls these two callbacks to show or hide the overlay on loadingSrl.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {

            @Override
            public void onShowLoading() {
                loadingSrl.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                loadingSrl.hideLoadingView();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields are null afterwards.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back replaces this screen with the more menu opened on "Products" and returns true to
        // mark the press as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    private void initUmbracoContent() {
        loadingManager.waitFor(SERVICE_UMBRACO_CONTENT);
        contentGroupPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null));
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        // Items with other ids are ignored. If an id repeats, the last Create or Connect item
        // wins, and the dashboard item is applied again.
        for (ResponseContent.ResponseContentResult responseContentResult : response.getResult().getContent()) {
            switch (responseContentResult.getContentId()) {
                case CREATE_UMBRACO_KEY:
                    setCreateContent(responseContentResult);
                    break;
                case CONNECT_UMBRACO_KEY:
                    setConnectContent(responseContentResult);
                    break;
                case UMBRACO_KEY:
                    applyEnrollmentContent(responseContentResult);
                    break;
            }
        }
        // The wait is released only after every item has been processed.
        loadingManager.stopWaitingFor(SERVICE_UMBRACO_CONTENT);
    }

    private void applyEnrollmentContent(ResponseContent.ResponseContentResult responseContentResult) {
        GlideUtils.loadImageIntoView(UmbracoUtils.getUmbracoImage(responseContentResult.getContentImage()), umbracoIv);
        umbracoTitle.setText(responseContentResult.getTitle());
        umbracoDescription.setText(responseContentResult.getDescription());
        // The body is rendered from HTML and keeps whatever visibility the layout gives it until
        // showMoreOrLessDetails toggles it.
        umbracoContent.setText(Html.fromHtml(responseContentResult.getValueAsHtml()));
    }

    private void setCreateContent(ResponseContent.ResponseContentResult responseContentResult) {
        contentSendToCreate = responseContentResult;
    }

    private void setConnectContent(ResponseContent.ResponseContentResult responseContentResult) {
        contentSendToConnect = responseContentResult;
    }

    @Override
    public void onGetContentGroupFailed(String errorCode, ErrorObj errorObj) {
        // The retry lambda reruns initUmbracoContent, which opens a new wait under the same key
        // after this one is released.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj), () -> initUmbracoContent());
        loadingManager.stopWaitingFor(SERVICE_UMBRACO_CONTENT);
    }

    private void verifyLoginStatus() {
        loadingManager.waitFor(SERVICE_VERIFY_LOGIN_STATUS);
        smartBillEnrollmentPresenter.verifyLoginStatus(COMPONENT_TAG);
    }

    @Override
    public void onVerifyLoginStatusSuccess(SmartBillVerifyLoginStatusResponse.VerifyLoginStatusResult result) {
        // An activated account skips enrollment unless the user arrived from the expired-account
        // error. Only the else branch releases the wait, so the overlay is not closed here before
        // navigating.
        if (result.getAccountActivated() && !isAccountExpired) {
            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_SMART_BILL_INVOICES_LIST_TAG", null);
        } else {
            loadingManager.stopWaitingFor(SERVICE_VERIFY_LOGIN_STATUS);
        }
    }

    @Override
    public void onVerifyLoginStatusFail(String errorCode, ErrorObj errorObj) {
        // Retry reruns verifyLoginStatus, which starts a fresh status check.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorObj), () -> verifyLoginStatus());
        loadingManager.stopWaitingFor(SERVICE_VERIFY_LOGIN_STATUS);
    }

    @OnClick({R.id.connect_account_button, R.id.create_account_button, R.id.readmoreless_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connect_account_button:
                navigateByGotoTag(contentSendToConnect, "GOTO_SMART_BILL_CONNECT_ACCOUNT_TAG");
                break;
            case R.id.create_account_button:
                navigateByGotoTag(contentSendToCreate, "GOTO_SMART_BILL_CREATE_ACCOUNT_TAG");
                break;
            case R.id.readmoreless_button:
                showMoreOrLessDetails();
                break;
        }
    }

    private void showMoreOrLessDetails() {
        // The body's visibility is the toggle state. For example, when it is VISIBLE a click hides
        // it and sets the label to the more-details text; the next click shows it again with the
        // less-details text.
        boolean moreInfoExpanded = umbracoContent.getVisibility() == View.VISIBLE;
        umbracoContent.setVisibility(moreInfoExpanded ? View.GONE : View.VISIBLE);
        readmorelessButton.setText(moreInfoExpanded ? getString(R.string.general_more_details) : getString(R.string.general_less_details));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    private void navigateByGotoTag(ResponseContent.ResponseContentResult data, String goToTag) {
        HashMap<String, Object> otherData = new HashMap<>();
        // Without loaded content, the next screen still gets a PageData, just with an empty map.
        if (data != null) {
            otherData.put(PAGEDATA_UMBRACO_CONTENT, data);
        }
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), goToTag, new PageData(otherData));
    }
}
