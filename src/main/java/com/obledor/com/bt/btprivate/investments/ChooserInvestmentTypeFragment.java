/*
 * Shows the investment fund types the user can apply for, built from two remote calls made one
 * after the other. onCreateView asks contentPresenter for the content group of module
 * Apply_Investment_Funds. On success the group is stored, and chooserInvestmentTypeInputPresenter
 * is asked for the fund types with that group passed along. onGetInvestmentTypesSuccess keeps the
 * types whose code matches a content id, attaches that content, sorts them and hands them to the
 * adapter. A tap opens ApplyForInvestmentFundFragment. A failure of either call shows a retry
 * alert that repeats that call, and back navigation depends on the hasInvestments argument.
 */
package com.obledor.com.bt.btprivate.investments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.investments.ChooserInvestmentTypeAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.TargetDpOffSetsItemDecoration;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsTypesResponse;
import com.obledor.com.bt.network.presenters.ChooserInvestmentTypeInputPresenter;
import com.obledor.com.bt.network.views.ChooserInvestmentTypeInputView;
import com.obledor.com.bt.objects.PageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ChooserInvestmentTypeFragment extends NewGenericInputFragment implements ChooserInvestmentTypeInputView, ContentGroupView, BaseFragmentNavigationInterface, ChooserInvestmentTypeAdapter.OnClickItem {

    /**
     * Key under which newInstance stores the flag that onCreateView reads back.
     */
    private static final String BUNDLE_HAS_INVESTMENTS = "BUNDLE_HAS_INVESTMENTS";
    public static final String CONTENT_MODULE = "Apply_Investment_Funds";
    public static final String CONTENT_CHANNEL = "ANDROIDPHONE";

    /**
     * Set in onCreateView and released in onDestroyView, once per created view.
     */
    private Unbinder unbinder;
    /**
     * Set only when the content call returns non-empty content; onGetInvestmentTypesSuccess reads
     * it, so fund types may be requested only after this is set.
     */
    private ResponseContentGroup responseContentGroup;
    private boolean hasInvestments;

    /**
     * Taken from the fund types response before the adapter is built, because setAdapter passes it
     * to every row.
     */
    private String applyForInvestmentBtnResource;
    /**
     * This label and the next one are forwarded to the apply page when an item is tapped.
     */
    private String viewBtamFundPdfLabel;
    private String reportBtamFundPdfLabel;

    @BindView(R.id.product_list)
    RecyclerView productList;

    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    @InjectPresenter
    ChooserInvestmentTypeInputPresenter chooserInvestmentTypeInputPresenter;

    @InjectPresenter
    ContentGroupPresenter contentPresenter;

    public static ChooserInvestmentTypeFragment newInstance(boolean hasInvestments) {
        ChooserInvestmentTypeFragment fragment = new ChooserInvestmentTypeFragment();
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_HAS_INVESTMENTS, hasInvestments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes, so the labels and the stored content
        // group survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_chooser_investment_type, container, false);
        unbinder = ButterKnife.bind(this, layout);
        // Starts the content, then fund types, chain again on every view creation.
        getUmbracoData();
        formatToolbarIcons();
        addBackButtonOnToolBar();
        // With no arguments, hasInvestments keeps its default of false, and back goes to the
        // products menu.
        if (getArguments() != null) {
            hasInvestments = getArguments().getBoolean(BUNDLE_HAS_INVESTMENTS);
        }
        return layout;
    }

    private void addBackButtonOnToolBar() {
        showToolbarBackArrow(() -> {
            // Skips navigation when the fragment is no longer attached, since onBackPressed casts
            // getActivity().
            if (getActivity() == null)
                return;
            onBackPressed();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.investment_funds_apply_to_title));
    }

    public void getUmbracoData() {
        // COMPONENT_TAG comes from the parent fragment; only the channel and module are set among
        // the other filters, and the rest stay null.
        contentPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null, CONTENT_CHANNEL, CONTENT_MODULE, null, null, null));
    }

    protected void setAdapter(List<InvestmentFundsTypesResponse.Items> list) {
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The predicate is true only for position 0, so the offsets 0, 10, 0, 0 apply to the first
        // row alone.
        TargetDpOffSetsItemDecoration targetDpOffSetsItemDecoration = new TargetDpOffSetsItemDecoration((childPosition, parent) -> childPosition == 0,
                0, 10, 0, 0);
        productList.addItemDecoration(targetDpOffSetsItemDecoration);
        productList.getLayoutManager().setAutoMeasureEnabled(true);
        productList.setHasFixedSize(true);

        // The adapter reports taps back to this fragment through onClickItem.
        ChooserInvestmentTypeAdapter adapter = new ChooserInvestmentTypeAdapter(list, this, applyForInvestmentBtnResource);
        productList.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getInvestmentTypes() {
        // Reuses the stored content group, which is why a retry does not need to reload content.
        chooserInvestmentTypeInputPresenter.getApplyInvestmentFunds(COMPONENT_TAG, responseContentGroup);
    }

    @Override
    public void onGetInvestmentTypesSuccess(InvestmentFundsTypesResponse.Result response) {
        // These labels are stored before any filtering, so they are set even when the list ends up
        // empty.
        applyForInvestmentBtnResource = response.getApplyForInvestmentBtnResource();
        viewBtamFundPdfLabel = response.getViewBtamFundPdfLabel();
        reportBtamFundPdfLabel = response.getReportBtamFundPdfLabel();
        List<InvestmentFundsTypesResponse.Items> baseItems = new ArrayList<>();
        List<InvestmentFundsTypesResponse.Items> items = new ArrayList<>();

        // If either list is null, baseItems stays empty and the failure path below runs.
        if (response.getItems() != null && responseContentGroup.getResult().getContent() != null) {
            baseItems = response.getItems();

            // Each fund type is paired with the first content whose id equals its code, ignoring
            // case; the break adds each type at most once. Types with no match are dropped.
            // Example: codes A, B, C against content ids a, c give [A, C].
            for (InvestmentFundsTypesResponse.Items item : baseItems) {

                for (ResponseContent.ResponseContentResult contents : responseContentGroup.getResult().getContent()) {
                    if (item.getCode().equalsIgnoreCase(contents.getContentId())) {
                        item.addContent(contents);
                        items.add(item);
                        break;
                    }
                }
            }

            // Sorts ascending by sequence order; Collections.sort is stable, so equal orders keep
            // the server's order.
            Collections.sort(items, Comparator.comparingInt(InvestmentFundsTypesResponse.Items::getSequenceOrder));
        }

        // This tests the unfiltered list. Example: 3 types with none matching the content means
        // baseItems has size 3, so the adapter gets an empty list instead of a retry alert.
        if (baseItems.size() == 0) {
            onGetInvestmentTypesFailed(null);
        } else {
            setAdapter(items);
        }
    }

    @Override
    public void onGetInvestmentTypesFailed(String failMessage) {
        // Retry only asks for the fund types again and keeps the content group already loaded.
        showAlertOfRetry(failMessage, () -> getInvestmentTypes());
    }

    @Override
    public void onClickItem(InvestmentFundsTypesResponse.Items items) {
        HashMap<String, Object> transferObjects = new HashMap<>();
        // The new page gets the tapped item and both PDF labels under these keys.
        transferObjects.put("itemInvestment", items);
        transferObjects.put("STRING_PDF1", viewBtamFundPdfLabel);
        transferObjects.put("STRING_PDF2", reportBtamFundPdfLabel);
        PageData pageData = new PageData(null, null, null, transferObjects);
        // The new page goes on top of the activity that MobileApplicationClass reports as topmost,
        // not necessarily getActivity().
        MobileApplicationWorkFlow.addFragmentOnTop(MobileApplicationClass.getInstance().getTopActivity(), ApplyForInvestmentFundFragment.newInstance(), pageData);
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // A null group or an empty content list is handled as a content failure, with an empty
        // message and no error object.
        if (responseContentGroup != null && !responseContentGroup.getResult().getContent().isEmpty()) {
            this.responseContentGroup = responseContentGroup;
            getInvestmentTypes();
        } else {
            onGetContentGroupFailed("", null);
        }
    }

    @Override
    public void onGetContentGroupFailed(String failMessage, ErrorObj errorObj) {
        // The message shown comes from NetworkErrorManagement; retry restarts the whole chain from
        // the content call.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(failMessage, errorObj), () -> {
            getUmbracoData();
        });
    }

    @Override
    public boolean onBackPressed() {
        // Users who already hold investments go back to the funds screen; others go to the
        // "Products" menu.
        if (hasInvestments) {
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), InvestmentFundsFragment.newInstance());
        } else {
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        }
        // Returning true marks the back press as handled here.
        return true;
    }

    @Override
    public void onFragmentBackToTop() {
        // Puts back the arrow and the title when this fragment becomes the top one again, since
        // the page that covered it may have changed them.
        addBackButtonOnToolBar();
        setActionBarTitle(getResources().getString(R.string.investment_funds_apply_to_title));
    }
}
