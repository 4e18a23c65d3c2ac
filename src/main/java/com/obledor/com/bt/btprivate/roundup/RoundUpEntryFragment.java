/*
 * Shows the round-up entry screen. When opened from the account details page it goes straight back
 * to the More menu; otherwise it asks the presenter for the account and shows a loading overlay
 * tracked by a LoadingManager. If an account already exists, it calls verifyTransactionId for the
 * modify transaction and may open the account details page. If not, it fills the image and texts
 * and keeps the message, rounding multiples, fee and interest rate in fields. The continue button
 * passes those four values on to the create-account page.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountResponse;
import com.obledor.com.bt.network.presenters.roundup.RoundUpEntryPresenter;
import com.obledor.com.bt.network.views.roundup.RoundUpEntryView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UmbracoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RoundUpEntryFragment extends NewGenericInputFragment implements RoundUpEntryView {

    /**
     * The key used to track the get-account call; waitFor and stopWaitingFor must use the same
     * string.
     */
    private static final String SERVICE_GET_ACCOUNT = "SERVICE_GET_ACCOUNT";

    /**
     * Derived from the class object's hash, so every instance of this fragment shares the tag
     * within one process run; it is passed to the presenter and to verifyTransactionId.
     */
    private static final int COMPONENT_TAG = RoundUpEntryFragment.class.hashCode();
    /**
     * Gives the toolbar title through getTrxName.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_CREATE;

    private Unbinder unbinder;
    private LoadingManager loadingManager;

    /**
     * These four values are set only in the no-account branch of onGetAccountSuccess. Until then
     * they stay null, and generateOtherData passes them on unchanged.
     */
    private String informativeMessage;
    private List<RoundUpGetAccountResponse.AvailableRoundingMultiples> availableRoundingMultiples;
    private java.math.BigDecimal fee;
    private BigDecimal interestRate;

    @InjectPresenter
    RoundUpEntryPresenter roundUpEntryPresenter;

    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.umbraco_iv)
    ImageView umbracoIv;
    @BindView(R.id.umbraco_title)
    TextView umbracoTitle;
    @BindView(R.id.umbraco_content)
    TextView umbracoContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout parent = (ConstraintLayout) inflater.inflate(R.layout.fragment_round_up_entry, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActionBarTitle(getResources().getString(trx.getTrxName()));
        showToolbarBackArrow(this::onBackPressed);

        // Coming back from the account details page leads straight back to the menu
        if(getPageData() != null && getPageData().containsInOtherData("NAVIGATION_FROM") && getPageData().getOtherData().get("NAVIGATION_FROM").equals("currentAccountDetailsPage")){
            onBackPressed();
        }
        else{
            // initLoading must run first because callServiceGetAccount calls
            // loadingManager.waitFor straight away.
            initLoading();
            callServiceGetAccount();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Always goes to the More menu's "Products" section and returns true to mark the back
        // press as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetAccountSuccess(RoundUpGetAccountResponse roundUpGetAccountResponse) {
        if(roundUpGetAccountResponse.getResult().getHasAccount()){
            verifyTransactionId(TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_MODIFY.getTrxId(), COMPONENT_TAG);

            MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();
            // If this menu action is not available, no navigation happens and the screen stays on
            // the entry page.
            if(menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_MODIFY")){
                ArrayList<Integer> productsFilter = new ArrayList<>();
                HashMap<String, Object> otherData = new HashMap<>();
                // The list holds the account type values 1 and 18 and is passed under
                // ACCOUNT_TYPE_LIST.
                productsFilter.add(1);
                productsFilter.add(Integer.valueOf(18));
                otherData.put("ACCOUNT_TYPE_LIST", productsFilter);
                otherData.put("NAVIGATION_BACK", "GOTO_ROUND_UP_ACCOUNT_ENTRY");
                // This fragment's onViewCreated reads NAVIGATION_FROM from its own page data and
                // returns to the menu when it equals "currentAccountDetailsPage".
                otherData.put("NAVIGATION_FROM", "GOTO_ROUND_UP_ACCOUNT_ENTRY");
                otherData.put("ACCOUNT_ENABLING", TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_DETAILS.getTrxId());

                // The account number from the response goes in PageData's second argument,
                // together with the navigation extras.
                PageData pageData = new PageData(null, roundUpGetAccountResponse.getResult().getAccountNumber(), null, otherData);
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "currentAccountDetailsPage", pageData);
            }
        }
        else{
            if(roundUpGetAccountResponse.getResult().getUmbracoPageContent() != null){
                GlideUtils.loadImageIntoView(UmbracoUtils.getUmbracoImage(roundUpGetAccountResponse.getResult().getUmbracoPageContent()), umbracoIv);
                // A null or empty title or description becomes "". getForegroundSpannable combines
                // the two with the main_blue colour taken from the current theme.
                umbracoTitle.setText(TextAppearanceUtils.getForegroundSpannable(TextUtils.isEmpty(roundUpGetAccountResponse.getResult().getUmbracoPageContent().getTitle()) ? "" : roundUpGetAccountResponse.getResult().getUmbracoPageContent().getTitle(), TextUtils.isEmpty(roundUpGetAccountResponse.getResult().getUmbracoPageContent().getDescription()) ? "" : roundUpGetAccountResponse.getResult().getUmbracoPageContent().getDescription(), getResources().getColor(R.color.main_blue, getActivity().getTheme())));
                // The HTML body is parsed and trimmed, and the next line sets LinkMovementMethod
                // so links in it can be tapped.
                umbracoContent.setText(TextAppearanceUtils.trim(Html.fromHtml(TextUtils.isEmpty(roundUpGetAccountResponse.getResult().getUmbracoPageContent().getHtml()) ? "" : roundUpGetAccountResponse.getResult().getUmbracoPageContent().getHtml())));
                umbracoContent.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // An empty message leaves the earlier value in place, which is null on the first load.
            if(!TextUtils.isEmpty(roundUpGetAccountResponse.getResult().getInformativeMessage())) {
                informativeMessage = roundUpGetAccountResponse.getResult().getInformativeMessage();
            }

            availableRoundingMultiples = roundUpGetAccountResponse.getResult().getAvailableRoundingMultiples();
            fee = roundUpGetAccountResponse.getResult().getFee();
            interestRate = roundUpGetAccountResponse.getResult().getInterestRate();
        }

        // This runs after both branches, so the wait ends whether or not navigation took place.
        loadingManager.stopWaitingFor(SERVICE_GET_ACCOUNT);
    }

    @Override
    public void onGetAccountFail(String errorMessage) {
        // The retry action calls callServiceGetAccount again, which starts a new wait; the line
        // below ends the current one.
        showAlertOfRetry(errorMessage, this::callServiceGetAccount);

        loadingManager.stopWaitingFor(SERVICE_GET_ACCOUNT);
    }

    private void initLoading(){
        // The listener maps LoadingManager's show and hide events onto loadingSrl's loading view.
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

    private void callServiceGetAccount(){
        // The wait is registered before the request, so the overlay is already showing even if the
        // presenter answers at once.
        loadingManager.waitFor(SERVICE_GET_ACCOUNT);
        roundUpEntryPresenter.callGetAccount(COMPONENT_TAG);
    }

    @OnClick(R.id.continue_btn)
    public void onClick() {
        // Opens the create page with the values kept from the last successful response; they are
        // null if no such response has arrived.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_ROUND_UP_ACCOUNT_CREATE", new PageData(generateOtherData()));
    }

    private HashMap<String, Object> generateOtherData(){
        HashMap<String, Object> otheData = new HashMap<>();
        // informativeMessage is passed under the PAGEDATA_UMBRACO_CONTENT key.
        otheData.put("PAGEDATA_UMBRACO_CONTENT", informativeMessage);
        otheData.put("PAGEDATA_AVAILABLE_ROUNDING_MULTIPLES", availableRoundingMultiples);
        otheData.put("PAGEDATA_FEE", fee);
        otheData.put("PAGEDATA_INTEREST_RATE", interestRate);

        return otheData;
    }
}
