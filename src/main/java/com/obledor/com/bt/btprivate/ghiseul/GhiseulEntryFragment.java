/*
 * Shows the entry screen of the Ghiseul taxes flow. It loads a content group to fill an image,
 * title and text, and a tap on the taxes button requests the user's debits, then moves on to a
 * connect-account or create-account step. Two presenters report back through the ContentGroupView
 * and GhiseulGetDebitsView callbacks. A LoadingManager shows the loading overlay while either
 * request, keyed by a service name, is pending. The connect and create content items are only
 * stored in fields, then handed on with the debit results in a PageData map when navigating.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulGetDebitsResponse;
import com.obledor.com.bt.network.presenters.ghiseul.GhiseulGetDebitsPresenter;
import com.obledor.com.bt.network.views.ghiseul.GhiseulGetDebitsView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class GhiseulEntryFragment extends NewGenericInputFragment implements ContentGroupView, GhiseulGetDebitsView {

    /**
     * Public keys of the PageData map built in navigateByGotoTag; each one names a single value
     * handed to the next screen.
     */
    public static final String PAGEDATA_UMBRACO_CONTENT_CREATE = "PAGEDATA_UMBRACO_CONTENT_CREATE";
    public static final String PAGEDATA_UMBRACO_CONTENT_CONNECT = "PAGEDATA_UMBRACO_CONTENT_CONNECT";
    public static final String PAGEDATA_TAXES_LIST = "PAGEDATA_TAXES_LIST";
    public static final String PAGEDATA_TAXES_LIST_TOTAL = "PAGEDATA_TAXES_LIST_TOTAL";
    public static final String PAGEDATA_AMOUNTS_LIST = "PAGEDATA_AMOUNTS_LIST";
    public static final String PAGEDATA_ORDER_NUMBER = "PAGEDATA_ORDER_NUMBER";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_MODEL = "Ghiseul";
    /**
     * Content ids matched in onGetContentGroupSuccess; items with any other id are ignored.
     */
    private static final String UMBRACO_KEY_INTRO = "Intro";
    private static final String UMBRACO_KEY_ENTRY = "Taxes";
    private static final String UMBRACO_KEY_CONNECT = "ConnectAccount";
    private static final String UMBRACO_KEY_CREATE = "CreateAccount";

    /**
     * Names passed to waitFor and stopWaitingFor so the loading manager can tell the content
     * request from the debits request.
     */
    private static final String SERVICE_TAXES_LIST = "SERVICE_TAXES_LIST";
    private static final String SERVICE_UMBRACO_CONTENT = "SERVICE_UMBRACO_CONTENT";

    /**
     * Class.hashCode is an identity hash, so the tag is the same for every instance within one
     * process run but can differ between runs. It marks this screen's requests and its transaction
     * check.
     */
    private static final int COMPONENT_TAG = GhiseulEntryFragment.class.hashCode();
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.GHISEUL_TAXES_INFO;

    private Unbinder unbinder;

    /**
     * Assigned by the presenter binder before the fragment uses it; never created here.
     */
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    GhiseulGetDebitsPresenter ghiseulGetDebitsPresenter;

    /**
     * Filled by the content and debits callbacks and read only by navigateByGotoTag; any field
     * still unset goes into the map as null.
     */
    private ResponseContent.ResponseContentResult umbracoContentToCreate;
    private ResponseContent.ResponseContentResult umbracoContentToConnect;
    private List<GhiseulGetDebitsResponse.Debit> taxesList;
    private List<GhiseulGetDebitsResponse.Amount> amountList;
    private String orderNumber;
    private BigDecimal taxesListTotal;
    private LoadingManager loadingManager;

    @BindView(R.id.umbraco_iv)
    ImageView umbracoIv;
    @BindView(R.id.ghiseul_logo)
    ImageView ghiseulLogo_iv;
    @BindView(R.id.umbraco_title)
    TextView umbracoTitle;
    @BindView(R.id.umbraco_content)
    TextView umbracoContent;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks this screen's transaction id under the component tag before any view is built.
        verifyTransactionId(trx.getTrxId(),COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout = (ConstraintLayout) inflater.inflate(R.layout.fragment_ghiseul_entry, container, false);

        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // Calls onBackPressed only while attached to an activity, because that method casts
        // getActivity() to BaseActivity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });

        // Binding must come before iniLoadingManagement and initUmbracoContent, because the
        // loading callbacks and the content callbacks write to the bound views.
        unbinder = ButterKnife.bind(this, constraintLayout);

        iniLoadingManagement();

        // Runs on every view creation, so a recreated view fetches the content again.
        initUmbracoContent();

        return constraintLayout;
    }

    private void iniLoadingManagement() {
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
        // Clears the bound view fields; they are null after this.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back always leads to the more menu opened on "Payment", and returning true marks the
        // press as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment"));
        return true;
    }

    private void initUmbracoContent() {
        // Marked pending before the request is sent, so the overlay stays until a success or
        // failure callback stops waiting.
        loadingManager.waitFor(SERVICE_UMBRACO_CONTENT);
        // Only the component tag, channel and model are given; the remaining arguments are passed
        // as null.
        ContentGroupInput contentGroupInput = new ContentGroupInput(COMPONENT_TAG,
                null, UMBRACO_CHANNEL, UMBRACO_MODEL, null,
                null, null);

        contentGroupPresenter.getContentGroup(contentGroupInput);
    }

    /**
     * The overlay is driven by loadingManager instead, so both of these view callbacks do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup contentGroup) {
        // Dispatches each item by its content id. For example, an item with id "Intro" only sets
        // the logo, while "Taxes" sets the image, title and text.
        for (ResponseContent.ResponseContentResult responseContentResult : contentGroup.getResult().getContent()) {
            switch (responseContentResult.getContentId()) {
                case UMBRACO_KEY_INTRO:
                    applyIntroContent(responseContentResult);
                    break;
                case UMBRACO_KEY_ENTRY:
                    applyUmbracoContent(responseContentResult);
                    break;
                case UMBRACO_KEY_CONNECT:
                    setConnectContent(responseContentResult);
                    break;
                case UMBRACO_KEY_CREATE:
                    setCreateContent(responseContentResult);
                    break;
            }
        }
        // Runs after the loop, once every item has been applied.
        loadingManager.stopWaitingFor(SERVICE_UMBRACO_CONTENT);
    }

    private void applyUmbracoContent(ResponseContent.ResponseContentResult responseContentResult) {
        // The image URL is resolved from the item's content image, then loaded into umbracoIv.
        String umbracoImageUrl = UmbracoUtils.getUmbracoImage(responseContentResult.getContentImage());
        GlideUtils.loadImageIntoView(umbracoImageUrl, umbracoIv);

        umbracoTitle.setText(responseContentResult.getTitle());
        umbracoContent.setText(responseContentResult.getValueAsText());
    }

    private void applyIntroContent(ResponseContent.ResponseContentResult responseContentResult) {
        String umbracoImageUrl = UmbracoUtils.getUmbracoImage(responseContentResult.getContentImage());
        GlideUtils.loadImageIntoView(umbracoImageUrl, ghiseulLogo_iv);
    }


    private void setCreateContent(ResponseContent.ResponseContentResult responseContentResult) {
        umbracoContentToCreate = responseContentResult;
    }

    private void setConnectContent(ResponseContent.ResponseContentResult responseContentResult) {
        umbracoContentToConnect = responseContentResult;
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj error) {
        // The retry action reruns initUmbracoContent, which marks the content request pending
        // again.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, error),
                () -> initUmbracoContent()
        );
        // Waiting stops at once, so the overlay is removed while the retry alert is on screen.
        loadingManager.stopWaitingFor(SERVICE_UMBRACO_CONTENT);
    }

    private void getDebits() {
        loadingManager.waitFor(SERVICE_TAXES_LIST);
        ghiseulGetDebitsPresenter.getDebits(COMPONENT_TAG);
    }

    @Override
    public void onGetDebitsSuccess(GhiseulGetDebitsResponse.Result result, String responseCode) {
        // Results are stored before navigating because navigateByGotoTag reads them from these
        // fields.
        taxesList = result.getListDebits();
        taxesListTotal = result.getTotalAmountDebits();
        amountList = result.getListAmounts();
        orderNumber = result.getOrderNumber();

        // Only the exact code "RESPONSE_CODE_GO_TO_CONNECT" leads to the connect step; every other
        // code leads to the create step.
        if (responseCode.equals("RESPONSE_CODE_GO_TO_CONNECT")) {
            navigateByGotoTag("GOTO_GHISEUL_CONNECT_ACCOUNT_TAG");
        } else {
            navigateByGotoTag("GOTO_GHISEUL_CREATE_ACCOUNT_TAG");
        }
    }

    @Override
    public void onGetDetDebitsResponseCodeFail(String messageToShow) {
        // A response-code failure shows a top error message with no retry, unlike the service
        // failure below, which offers to rerun getDebits.
        loadingManager.stopWaitingFor(SERVICE_TAXES_LIST);
        showDialogTopErrorMessage(messageToShow);
    }

    @Override
    public void onGetDetDebitsServiceFail(String messageToShow) {
        loadingManager.stopWaitingFor(SERVICE_TAXES_LIST);
        showAlertOfRetry(messageToShow, () -> getDebits());
    }


    @OnClick(R.id.my_taxes_button)
    public void onClick(View view) {
        // Each tap starts a new debits request.
        getDebits();
    }

    private void navigateByGotoTag(String gotoTag) {
        HashMap<String, Object> pageData = new HashMap<>();
        // Both account content items go into the map whatever the goto tag, so either one is
        // available to the screen that opens.
        pageData.put(PAGEDATA_UMBRACO_CONTENT_CREATE, umbracoContentToCreate);
        pageData.put(PAGEDATA_UMBRACO_CONTENT_CONNECT, umbracoContentToConnect);
        pageData.put(PAGEDATA_TAXES_LIST, taxesList);
        pageData.put(PAGEDATA_TAXES_LIST_TOTAL, taxesListTotal);
        pageData.put(PAGEDATA_AMOUNTS_LIST, amountList);
        pageData.put(PAGEDATA_ORDER_NUMBER, orderNumber);

        // The goto tag and the wrapped map are passed together to parseGotoAction.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                gotoTag,
                new PageData(pageData));
    }

}
