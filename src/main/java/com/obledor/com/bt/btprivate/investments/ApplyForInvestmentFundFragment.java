/*
 * Presents one investment fund taken from the page data, with its image, description and two
 * document links, and starts an application for it. The fund item arrives under ITEM_INVESTMENT in
 * the page's other data, and loadUi reads it together with two format strings for the link labels.
 * The confirm button builds a workflow object from the stored customer details and the item's
 * description, then opens the generic confirmation screen. On an OK result, it switches to the
 * done screen with the object that screen returns. Back and change-investment navigation and a
 * dial button are also handled here.
 */
package com.obledor.com.bt.btprivate.investments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsTypesResponse;
import com.obledor.com.bt.network.presenters.ApplyForInvestmentFundsInputPresenter;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class ApplyForInvestmentFundFragment extends NewGenericInputFragment {

    /**
     * Page-data keys for the two link label formats. Each format is applied only if it contains
     * %s, which is replaced by the fund title.
     */
    public static final String STRING_PDF1 = "STRING_PDF1";
    public static final String STRING_PDF2 = "STRING_PDF2";
    /**
     * Page-data key for the selected fund item. Without it the screen stays unfilled and the
     * confirm button does nothing.
     */
    public static final String ITEM_INVESTMENT = "itemInvestment";
    private Unbinder unbinder;
    private SuperRelativeLayout rootView;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.imgIv)
    ImageView imgIv;

    @BindView(R.id.description_tv)
    TextView descriptionTv;

    @BindView(R.id.prospectPdfTv)
    TextView prospectPdfTv;

    @BindView(R.id.btamPdfTv)
    TextView btamPdfTv;
    private InvestmentFundsTypesResponse.Items item;
    /**
     * Used only to build the workflow object passed to the confirmation screen.
     */
    private final ApplyForInvestmentFundsInputPresenter applyForInvestmentFundsInputPresenter = new ApplyForInvestmentFundsInputPresenter();

    public static ApplyForInvestmentFundFragment newInstance() {
        return new ApplyForInvestmentFundFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is cast to SuperRelativeLayout because showLoading and hideLoading use its
        // loading view, so the layout's root must be of that type.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_apply_to_investment_funds, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        formatToolbarIcons();
        // Back opens a new funds list fragment instead of popping the back stack. It is skipped if
        // the fragment has no activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), InvestmentFundsFragment.newInstance());
            }
        });

        // loadUi runs only when the item is present, because it reads the item and writes the
        // bound views.
        if (getPageData() != null) {
            if (getPageData().containsInOtherData(ITEM_INVESTMENT)) {
                item = (InvestmentFundsTypesResponse.Items) getPageData().getOtherData().get(ITEM_INVESTMENT);
                loadUi();
            }
        }
        rootView.findViewById(R.id.options_confirm_btn).setOnClickListener(view -> goToInputStep2());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.investment_funds_apply_for_title));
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fills the views from the item's content. The image is loaded only when a non-empty URL is
     * derived from the content image. Each link label keeps its layout text unless its format is
     * present and contains %s; for example, format "Docs for %s" with title "Fund A" gives "Docs
     * for Fund A".
     */
    private void loadUi() {
        ResponseContent.ResponseContentResult content = item.getContent();
        titleTv.setText(content.getTitle());
        String image = UmbracoUtils.getUmbracoImage(content.getContentImage());
        if (!TextUtils.isEmpty(image)) {
            GlideUtils.loadImageIntoView(image, imgIv);
        }
        descriptionTv.setText(content.getDescription());

        if (getPageData() != null) {
            if (getPageData().containsInOtherData(STRING_PDF1)) {
                if (getPageData().getOtherData().get(STRING_PDF1).toString().contains("%s")) {
                    prospectPdfTv.setText(String.format(getPageData().getOtherData().get(STRING_PDF1).toString(), content.getTitle()));
                }
            }

            if (getPageData().containsInOtherData(STRING_PDF2)) {
                if (getPageData().getOtherData().get(STRING_PDF2).toString().contains("%s")) {
                    btamPdfTv.setText(String.format(getPageData().getOtherData().get(STRING_PDF2).toString(), content.getTitle()));
                }
            }

            // Each label becomes clickable only for a non-empty http or https URL. The second link
            // is taken from the content's value-as-text.
            if (!TextUtils.isEmpty(content.getLink()) && URLUtil.isNetworkUrl(content.getLink())) {
                prospectPdfTv.setOnClickListener(v -> IntentUtils.openUrl(getContext(), content.getLink()));
            }

            if (!TextUtils.isEmpty(content.getValueAsText()) && URLUtil.isNetworkUrl(content.getValueAsText())) {
                btamPdfTv.setOnClickListener(v -> IntentUtils.openUrl(getContext(), content.getValueAsText()));
            }
        }
    }

    /**
     * Does nothing until an item is loaded. The bundle key used here must match the one
     * onActivityResult reads back.
     */
    private void goToInputStep2() {
        if (item == null) {
            return;
        }
        MobilePersistentData data = MobilePersistentData.getSingleton();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", applyForInvestmentFundsInputPresenter.buildWorkflowObject(data.getCustomerEmail(),
                data.getCustomerObject().getCustomer_mobile_phone(), data.getCustomerName(), item.getDescription()));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are ignored, so cancelling the confirmation
        // leaves this screen showing.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The confirmation screen is expected to return the workflow object under the same key
            // it received it.
            MobileTransactionWorkflowObject workflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), NewGenericDoneFragment.newInstance(workflowObject));
        }
    }

    /**
     * Change investment returns through the workflow's back navigation. The call button opens the
     * dialer with a fixed number.
     */
    @OnClick({R.id.changeInvestmentBt, R.id.callBtamBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeInvestmentBt:
                MobileApplicationWorkFlow.goBack((BaseActivity) getActivity());
                break;
            case R.id.callBtamBt:
                IntentUtils.dialerNumber(view.getContext(), "0200000000");
                break;
        }
    }
}
