/*
 * Shows the new-deposit products that the signed-in user may open. When the view is created it
 * asks the content group presenter for the "NewDeposits" content of the phone channel. On success
 * each content result is checked against the session's allowed transaction ids, a per-type
 * permission and the user's customer type, and the results that pass become cards in a
 * RecyclerView, or an empty message appears if none pass. A card tap hands its goto action and
 * page data to the workflow, a failed request offers a retry, and back always goes to the deposits
 * list page.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.NewDepositListAdapter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.TargetDpOffSetsItemDecoration;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.constants.TransactionsConstants.TransactionsValues;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class NewDepositListFragment extends NewGenericInputFragment implements ContentGroupView, BaseFragmentNavigationInterface {

    private final static String MODEL = "NewDeposits";
    private final static String CHANNEL = "ANDROIDPHONE";
    /**
     * One tag is used for both the transaction check in onCreate and every content request,
     * including the retry.
     */
    private static final Integer COMPONENT_TAG = NewDepositListFragment.class.hashCode();

    /**
     * These prefixes are matched as substrings of content ids, so a content id such as
     * "NegotiatedDeposit_CORPORATE" maps to the negotiated type.
     */
    private final static String UMBRACO_KEY_CLASSIC_DEPOSIT = "NewClassicDeposit_";
    private final static String UMBRACO_KEY_NEGOTIATED_DEPOSIT = "NegotiatedDeposit_";
    private final static String UMBRACO_KEY_SAVING_DEPOSIT_ACCOUNT = "SavingDepositAccount_";
    private final static String UMBRACO_KEY_KID_DEPOSIT_ACCOUNT = "KidDepositAccount_";
    /**
     * Set by a cast in onCreateView rather than by ButterKnife. The presenter's showLoading and
     * hideLoading use this view, while the success and failure callbacks hide loadingSrl.
     */
    SuperRelativeLayout rootView;
    @BindView(R.id.new_deposit_list)
    RecyclerView newDepositList;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(TransactionsConstants.TransactionsValues.LIST_DEPOSITS_PRODUCTS_REQUEST.getTrxId(), COMPONENT_TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding must come right after inflation, because newDepositList and loadingSrl are null
        // until ButterKnife fills them. The unbinder is released in onDestroyView.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_new_deposits_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        newDepositList.setLayoutManager(new LinearLayoutManager(getContext()));

        loadingSrl.hideLoadingView();
        // Sent each time the view is created, so a recreated view loads the content again. The
        // reply arrives in onGetContentGroupSuccess or onGetContentGroupFailed.
        contentGroupPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null, CHANNEL, MODEL, null, null, null));
        return rootView;
    }

    /**
     * Turns every content result into a card and leaves out those for which buildDepositCard
     * returns null. An empty input or a fully filtered input shows the empty view instead of a
     * list.
     */
    private void buildDepositsCards(ArrayList<ResponseContent.ResponseContentResult> result) {
        List<NewDepositListAdapter.NewDepositCard> list = new ArrayList<>();
        NewDepositListAdapter.NewDepositCard mNewDepositCard;

        for (ResponseContent.ResponseContentResult mResponseContentResult : result) {
            mNewDepositCard = buildDepositCard(mResponseContentResult);
            if (mNewDepositCard != null)
                list.add(mNewDepositCard);
        }
        if (!list.isEmpty()) {
            // The click handler passes the card's goto action and page data to the workflow. The
            // page data carries the full content result under "ResponseContentResult".
            newDepositList.setAdapter(new NewDepositListAdapter(list, cardData -> MobileApplicationWorkFlow.parseGotoAction(false, (BaseActivity) getActivity(), cardData.getGotoAction(), cardData.getPageData())));
            // The predicate is false only at position 0, so the offsets apply to every card except
            // the first.
            newDepositList.addItemDecoration(new TargetDpOffSetsItemDecoration((position, totalItemNumber) -> position != 0 /* not first item */, 0, 10, 0, 0));
        } else {
            rootView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);

            TextView emptyViewText = rootView.findViewById(R.id.empty_view_text);
            emptyViewText.setText(getResources().getString(R.string.new_deposit_no_deposits));
            emptyViewText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null when the user may not see this type or when the content id matches no known
     * prefix. Otherwise it builds a card from the content's image, title and description, plus the
     * goto action of the matched type.
     */
    private NewDepositListAdapter.NewDepositCard buildDepositCard(ResponseContent.ResponseContentResult mResponseContentResult) {
        NewDepositListAdapter.NewDepositCard newDepositCard = null;

        if (userHasAccessToDepositType(mResponseContentResult)) {

            HashMap<String, Object> extras = new HashMap<>();
            extras.put("ResponseContentResult", mResponseContentResult);

            PageData mPageData = new PageData(null, "", null, extras);
            final DEPOSIT_TYPE_ENUM depositTypeEnum = DEPOSIT_TYPE_ENUM.getUmbracoFromKey(mResponseContentResult.getContentId());

            if (depositTypeEnum != null)
                newDepositCard = new NewDepositListAdapter.NewDepositCard(UmbracoUtils.getUmbracoImage(mResponseContentResult.getContentImage()), mResponseContentResult.getTitle(), mResponseContentResult.getDescription(), mResponseContentResult.getTitle(), depositTypeEnum.getActionGOTO(), mPageData);
        }

        return newDepositCard;
    }

    /**
     * Checks run in order: the content id must match a known type, that type's transaction id must
     * be among the session's config ids, the per-type permission must pass, and the content id
     * must contain the marker for the user's type. Example: "SavingDepositAccount_RETAIL" passes
     * for an individual, non-Italian user whose config ids include the saving transaction id. The
     * same id fails for a corporate user. An id with none of the markers CORPORATE, IMM or RETAIL
     * is always rejected.
     */
    private boolean userHasAccessToDepositType(ResponseContent.ResponseContentResult mResponseContentResult) {
        final DEPOSIT_TYPE_ENUM depositTypeEnum = DEPOSIT_TYPE_ENUM.getUmbracoFromKey(mResponseContentResult.getContentId());

        // Check if the user has access to that type of deposit
        if (depositTypeEnum == null || !SessionInformation.getSingleton().getConfigsIds().contains(depositTypeEnum.getTransactionsValue().getTrxId())) {
            return false;
        }

        if (!havePermissionForDepositAccount(depositTypeEnum)) {
           return false;
        }

        // Check if it's in the right userType
        if(mResponseContentResult.getContentId().contains("CORPORATE") && MobilePersistentData.getSingleton().isCorporateType()) {
            return true;
        }

        if(mResponseContentResult.getContentId().contains("IMM") && MobilePersistentData.getSingleton().isImmType()) {
            return true;
        }
        if(mResponseContentResult.getContentId().contains("RETAIL") && MobilePersistentData.getSingleton().isIndividualType()) {
            return true;
        }

        return false;
    }

    /**
     * Classic and negotiated deposits need no extra condition. Saving accounts are blocked for
     * Italian users, and kid accounts are offered only to minors.
     */
    private boolean havePermissionForDepositAccount(DEPOSIT_TYPE_ENUM depositTypeEnum) {
        switch (depositTypeEnum) {
            case ENUM_CLASSIC_DEPOSIT:
            case ENUM_NEGOTIATED_DEPOSIT:
                return true;
            case ENUM_SAVING_DEPOSIT_ACCOUNT:
                return !MobilePersistentData.getSingleton().isItalian();
            case ENUM_KID_DEPOSIT_ACCOUNT:
                return MobilePersistentData.getSingleton().isMinor();
            default:
                return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and back arrow are set again on each resume.
        setActionBarTitle(getResources().getString(R.string.menu_productsAndServices_Deposits_MyDeposits));
        showBack();
    }

    private void showBack() {
        showToolbarBackArrow(() -> {
            // The arrow's callback can run after the fragment has left its activity, so navigation
            // is skipped when there is no activity.
            if (getActivity() != null)
                onBackPressed();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A second call throws, because the binding clears itself on the
        // first call.
        unbinder.unbind();
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup response) {
        loadingSrl.hideLoadingView();
        // Assumes the response has a result with a content list, since neither is checked for
        // null.
        buildDepositsCards(response.getResult().getContent());
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj error) {
        loadingSrl.hideLoadingView();
        // The retry sends the same request as onCreateView, with the same tag, channel and model.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, error), () -> {
            loadingSrl.hideLoadingView();
            contentGroupPresenter.getContentGroup(new ContentGroupInput(NewDepositListFragment.COMPONENT_TAG, null, CHANNEL, MODEL, null, null, null));
        });
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onFragmentBackToTop() {
        // Puts the back arrow handler back when this fragment returns to the top.
        showBack();
    }

    @Override
    public boolean onBackPressed() {
        // Back does not pop the stack. It always goes to "depositsListPage" and reports the press
        // as handled.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "depositsListPage", null);
        return true;
    }

    /**
     * Each type links a content-id prefix, the transaction whose id must be in the session config,
     * and the page that the card's tap opens.
     */
    private enum DEPOSIT_TYPE_ENUM {
        ENUM_CLASSIC_DEPOSIT(UMBRACO_KEY_CLASSIC_DEPOSIT, TransactionsValues.CLASSIC_DEPOSIT, "classicDepositPage"),
        ENUM_NEGOTIATED_DEPOSIT(UMBRACO_KEY_NEGOTIATED_DEPOSIT, TransactionsValues.NEGOTIATED_DEPOSIT, "negotiatedDepositPage"),
        ENUM_SAVING_DEPOSIT_ACCOUNT(UMBRACO_KEY_SAVING_DEPOSIT_ACCOUNT, TransactionsValues.SAVING_DEPOSIT_ACCOUNT, "savingDepositAccountPage"),
        ENUM_KID_DEPOSIT_ACCOUNT(UMBRACO_KEY_KID_DEPOSIT_ACCOUNT, TransactionsValues.KID_DEPOSIT_ACCOUNT, "kidDepositAccountPage");

        private String umbracoKey;
        private TransactionsValues transactionsValue;
        private String actionGOTO;

        DEPOSIT_TYPE_ENUM(String umbracoKey, TransactionsValues transactionsValue, String actionGOTO) {
            this.umbracoKey = umbracoKey;
            this.transactionsValue = transactionsValue;
            this.actionGOTO = actionGOTO;
        }

        public String getUmbracoKey() {
            return umbracoKey;
        }

        public void setUmbracoKey(String umbracoKey) {
            this.umbracoKey = umbracoKey;
        }

        public TransactionsValues getTransactionsValue() {
            return transactionsValue;
        }

        public void setTransactionsValue(TransactionsValues transactionsValue) {
            this.transactionsValue = transactionsValue;
        }

        public String getActionGOTO() {
            return actionGOTO;
        }

        public void setActionGOTO(String actionGOTO) {
            this.actionGOTO = actionGOTO;
        }

        /**
         * Scans the types in declaration order and returns the first whose prefix occurs in the
         * key, or null if none does. For example, "KidDepositAccount_RETAIL" gives
         * ENUM_KID_DEPOSIT_ACCOUNT. A null key throws a NullPointerException.
         */
        public static DEPOSIT_TYPE_ENUM getUmbracoFromKey(String key) {
            for (DEPOSIT_TYPE_ENUM elem : DEPOSIT_TYPE_ENUM.values()) {
                if (key.contains(elem.getUmbracoKey())) {
                    return elem;
                }
            }
            return null;
        }
    }
}
