/*
 * Shows the card types a customer can request and lists them in a RecyclerView through
 * ChooserCardTypeAdapter. When the view is built it reads currency, account code, IBAN and the
 * selected product from the page data; corporate users then get one request for corporate card
 * products, and other users get two requests, debit card products and a content group. Each
 * request registers a key with loadingManager before it starts, and every success, empty or
 * failure callback releases that key. Corporate products are mapped into Card objects here, while
 * debit products arrive as Cards and the content group result is handed to the debit presenter.
 */
package com.obledor.com.bt.btprivate.cards.request;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.cards.ChooserCardTypeAdapter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.CardProductsCorporateIMMResponse;
import com.obledor.com.bt.network.objects.responses.requestloan.Contents;
import com.obledor.com.bt.network.objects.responses.requestloan.Labels;
import com.obledor.com.bt.network.presenters.CardProductsCorporateIMMPresenter;
import com.obledor.com.bt.network.presenters.DebitCardProductsPresenter;
import com.obledor.com.bt.network.views.CardProductsCorporateIMMView;
import com.obledor.com.bt.network.views.DebitCardProductsView;
import com.obledor.com.bt.objects.Card;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ChooserCardTypeFragment extends NewGenericInputFragment implements DebitCardProductsView, CardProductsCorporateIMMView, ContentGroupView {

    /**
     * Keys into the page data's otherData map; CURRENCY also decides whether any request is made
     * at all.
     */
    public static final String ACCOUNT_CODE = "ACCOUNT_CODE";
    public static final String CURRENCY = "CURRENCY";
    /**
     * Loading keys, one per request kind, passed to waitFor before a request and to stopWaitingFor
     * in its callbacks.
     */
    private static final String LOADING_PRODUCTS_INDIVIDUAL = "LOADING_PRODUCTS_INDIVIDUAL";
    private static final String LOADING_PRODUCTS_CORPORATE_IMM = "LOADING_PRODUCTS_CORPORATE_IMM";
    private static final String LOADING_UMBRACO = "LOADING_UMBRACO";
    /**
     * Lookup keys into a corporate product's resource contents and labels maps.
     */
    private static final String CORPORATE_IMM_RESOURCES_CARD_DETAILS = "CardDetails";
    private static final String CORPORATE_IMM_LABEL_BUTTON_TEXT = "BtnSelect";

    /**
     * Channel and module sent in the content group request for the individual path.
     */
    private static final String CONTENT_CHANNEL = "ANDROIDPHONE";
    private static final String CONTENT_MODULE = "Request_cards";


    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.label_tv)
    TextView labelSelectCardType;

    /**
     * Chosen once in onCreate from the corporate flag and used for the toolbar title.
     */
    private TransactionsConstants.TransactionsValues trx;
    private String currency;
    private String accountCode;
    private String iban;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;

    private LoadingManager loadingManager;

    /**
     * Taken from page data; only the corporate path reads it, for its display number.
     */
    private CustomerProduct selectedProduct;

    /**
     * Assigned by the generated presenters binder, not by this class.
     */
    @InjectPresenter
    DebitCardProductsPresenter debitCardProductsPresenter;
    @InjectPresenter
    CardProductsCorporateIMMPresenter cardProductsCorporateIMMPresenter;
    @InjectPresenter
    ContentGroupPresenter contentPresenter;

    public static ChooserCardTypeFragment newInstance() {
        return new ChooserCardTypeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Corporate users get the corporate new card transaction, everyone else the debit card
        // transaction.
        trx = MobilePersistentData.getSingleton().isCorporate()
                ? TransactionsConstants.TransactionsValues.REQUEST_NEW_CARD_CORPORATE
                : TransactionsConstants.TransactionsValues.REQUEST_DEB_CARD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a SuperRelativeLayout, since the loading callbacks below call
        // its loading view methods.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_chooser_card_type, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        formatToolbarIcons();

        labelSelectCardType.setText(MobilePersistentData.getSingleton().isCorporate() ?
                getResources().getString(R.string.request_card_corp_choose_card_title) :
                getString(R.string.request_card_choose_card_type));


        // Turns the loading view on and off as loadingManager reports state changes for the
        // request keys.
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        });

        PageData pageData = getPageData();
        // With no page data, or page data lacking CURRENCY, no request is sent and the list stays
        // as inflated.
        if (pageData != null && pageData.getOtherData().containsKey(CURRENCY)) {
            currency = (String) pageData.getOtherData().get(CURRENCY);
            accountCode = (String) pageData.getOtherData().get(ACCOUNT_CODE);
            iban = (String) pageData.getOtherData().get("IBAN");
            selectedProduct = (CustomerProduct) getPageData().getOtherData().get("PRODUCT_PAGE_DATA");
            // The corporate branch reads selectedProduct, so page data for corporate users must
            // carry PRODUCT_PAGE_DATA.
            if (MobilePersistentData.getSingleton().isCorporate()) {
                getCardTypesCorporateIMM();
            } else {
                getCardTypesIndividual();
                // Individual users wait on two keys at once, products and content.
                getContent();
            }
        }


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume; the null check skips navigation when the fragment is no
        // longer attached.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                MobileApplicationWorkFlow.goBack((BaseActivity) getActivity());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time throws, because the view binding clears its target on the first
        // call.
        unbinder.unbind();
    }

    @Override
    public void onGetDebitCardProductsSuccess(List<Card> cards) {
        // The list is shown before the loading key is released.
        setAdapter(cards);
        loadingManager.stopWaitingFor(LOADING_PRODUCTS_INDIVIDUAL);
    }

    @Override
    public void onGetDebitCardProductsEmpty() {
        // Hides the list and shows a warning in its place.
        productList.setVisibility(View.GONE);
        showWarningMessage(rootView, getResources().getString(R.string.request_card_empty_view));
        loadingManager.stopWaitingFor(LOADING_PRODUCTS_INDIVIDUAL);
    }

    @Override
    public void onGetDebitCardProductsFailed(String error) {
        // Only reports the error; the list is left as it was and no retry is offered.
        showDialogTopErrorMessage(error);
        loadingManager.stopWaitingFor(LOADING_PRODUCTS_INDIVIDUAL);
    }


    @Override
    public void onGetCardProductsCorporateIMMSuccess(CardProductsCorporateIMMResponse.Result result) {
        // Three cases count as empty: a null collection, a null product list, or an empty product
        // list.
        if ((result.getCardscollection() == null) || (result.getCardscollection().getProducts() == null || result.getCardscollection().getProducts().isEmpty())) {
            productList.setVisibility(View.GONE);
            // A server message becomes a one-button alert leading to the dashboard; without one, a
            // local empty-state warning is shown.
            if(!TextUtils.isEmpty(result.getMessage())){
                labelSelectCardType.setVisibility(View.GONE);
                showAlertWithOneButton(null,
                        result.getMessage(),
                        new AlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), () -> {
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
                        }), 1, false);
            }else {
                labelSelectCardType.setVisibility(View.GONE);
                showWarningMessage(rootView, getString(R.string.request_card_corp_empty_view));
            }

        } else {
            labelSelectCardType.setVisibility(View.VISIBLE);
            // Each product becomes one Card, keeping the server's order.
            List<Card> cards = new ArrayList<>();
            for (CardProductsCorporateIMMResponse.Products product : result.getCardscollection().getProducts()) {
                Card card = new Card();
                card.setCardType(product.getCardtype());
                card.setDescription(product.getDescription());
                card.setCode(product.getCode());
                // Display fields are copied only when resources exist and hold at least one
                // content entry.
                if (product.getResources() != null && !product.getResources().getContents().isEmpty()){
                    Contents contents = product.getResources().getContents().get(CORPORATE_IMM_RESOURCES_CARD_DETAILS);
                    // Labels are optional; with no labels map, or no BtnSelect entry, the card
                    // gets no button text.
                    Labels labels = product.getResources().getLabels() != null ? product.getResources().getLabels().get(CORPORATE_IMM_LABEL_BUTTON_TEXT) : null;
                    if (contents != null) {
                        card.setDisplayDescription(contents.getDescription());
                        card.setDisplayTitle(contents.getTitle());
                        card.setImgUrl(UmbracoUtils.getUmbracoImage(contents));
                        card.setLink(contents.getContentUrl());
                    }
                    // Title, description, image and link come from the CardDetails entry, which
                    // may be missing even when other contents exist.
                    if (labels != null)
                        card.setButtonText(labels.getText());
                }
                cards.add(card);
            }
            setAdapter(cards);
        }
        // Reached in both the empty and the filled branch, so the key is always released on
        // success.
        loadingManager.stopWaitingFor(LOADING_PRODUCTS_CORPORATE_IMM);
    }

    @Override
    public void onGetCardProductsCorporateIMMFailed(String error) {
        // Released before the retry alert so the retry call can register the key again.
        loadingManager.stopWaitingFor(LOADING_PRODUCTS_CORPORATE_IMM);
        labelSelectCardType.setVisibility(View.GONE);
        showAlertOfRetry(error, () -> {
            getCardTypesCorporateIMM();
        });
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // A valid response goes to the debit presenter; an invalid one is treated as a failure
        // with null error details.
        if (UmbracoUtils.isResponseContentGroupValid(responseContentGroup))
            debitCardProductsPresenter.setContentResult(responseContentGroup.getResult().getContent());
        else
            onGetContentGroupFailed(null, null);

        // On the invalid path stopWaitingFor for this key runs twice, once inside the failure
        // handler and once here.
        loadingManager.stopWaitingFor(LOADING_UMBRACO);
    }

    @Override
    public void onGetContentGroupFailed(String error, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(LOADING_UMBRACO);
        // The message is built from the raw error and error object; retry repeats the whole
        // content request.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(error,errorObj), () -> getContent());
    }

    /**
     * Left empty; loading is shown through loadingManager keys instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void getCardTypesIndividual() {
        loadingManager.waitFor(LOADING_PRODUCTS_INDIVIDUAL);
        // Products are requested for the page data's currency and account code.
        debitCardProductsPresenter.getDebitCardProducts(COMPONENT_TAG, currency, accountCode);
        // Hides the empty view while the request runs.
        rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
    }

    private void getCardTypesCorporateIMM() {
        loadingManager.waitFor(LOADING_PRODUCTS_CORPORATE_IMM);
        // Needs a non-null selectedProduct; the retry alert also calls this method.
        cardProductsCorporateIMMPresenter.getCardProductsCorporateIMM(COMPONENT_TAG, selectedProduct.getDisplayNumber());
        rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
    }

    private void getContent() {
        loadingManager.waitFor(LOADING_UMBRACO);
        // Only the tag, channel and module are set; the other inputs are null.
        ContentGroupInput contentGroupInput = new ContentGroupInput(COMPONENT_TAG, null,
                CONTENT_CHANNEL, CONTENT_MODULE, null, null, null);
        contentPresenter.getContentGroup(contentGroupInput);
    }

    private void setAdapter(List<Card> cards) {
        // A new adapter is built on each call and also receives page data, resources and the IBAN.
        ChooserCardTypeAdapter adapter = new ChooserCardTypeAdapter(cards, getPageData(), getResources(), iban);
        productList.setVisibility(View.VISIBLE);
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lets the list measure to its content height.
        productList.getLayoutManager().setAutoMeasureEnabled(true);
        productList.setHasFixedSize(true);
        productList.setAdapter(adapter);
        // Stops the list from taking part in nested scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(productList, false);
        rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
    }
}
