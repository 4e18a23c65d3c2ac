/*
 * Lets the user pick a loan type to simulate and opens the conclusion screen for the chosen type.
 * In onCreateView it asks GenericEMSResourcePresenter for one info text, and in onStart it asks
 * LoanSimulatorPresenter for the eligible credits plus label resources. Each request registers a
 * key with LoadingManager and releases it in both its success and failure callbacks. The
 * categories response fills the list adapter, the labels and the resources handed to the next
 * screen. Flow and back behaviour depend on verifyIfPublic: hosted by Login3Activity means public,
 * and any other activity means private.
 */
package com.obledor.com.bt.btprivate.loan.simulator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.PublicMenuFragment;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.LoanSimulatorPresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.LoanSimulatorView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class LoanSimulatorFragment extends BaseFragment
        implements LoanSimulatorView, LoanSimulatorNavigationAdapter.OnCreditTypeInteractionListener,
        BaseFragmentNavigationInterface, GenericEMSResourceView {

    /**
     * Besides naming the fragment, its hashCode is passed as the request argument in
     * requestCategories.
     */
    private static final String TAG = "LoanSimulatorFragment";
    /**
     * This key and the one below are looked up in the categories response's resources to fill the
     * selector title and the checkbox label.
     */
    private static final String TitleSelector = "TitleSelector";
    private static final String ReceiveSalaryCheckbox = "ReceiveSalaryCheckbox";
    /**
     * Together with EMS_RESOURCE_NAME_LINK, this picks out the single resource whose value becomes
     * infoText.
     */
    private static final String EMS_RESOURCE_MODULE = "TRXB0507792";
    private static final String EMS_RESOURCE_NAME_LINK = "Info";
    /**
     * Each loading key is passed to waitFor when its request starts and to stopWaitingFor in both
     * outcomes; the two keys let the two requests overlap.
     */
    private static final String GET_LOANS_CATEGORIES = "GET_LOANS_CATEGORIES";
    private static final String GET_EMS_RESOURCE = "GET_EMS_RESOURCE";

    private Unbinder unbinder;

    @BindView(R.id.receiveSalaryAtBTCheckBox)
    protected CustomCheckBox receiveSalaryAtBTCheckBox;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.simulatorContailer_LL)
    protected LinearLayout simulatorContailer;
    @BindView(R.id.choose_loan_tv)
    protected TextView chooseLoanTv;
    @BindView(R.id.empty_view)
    protected RelativeLayout emptyView;

    private LoadingManager loadingManager;
    private SuperRelativeLayout rootView;
    private LoanSimulatorNavigationAdapter adapter;
    /**
     * This stays null until an EMS success finds the matching item, and it is forwarded only in
     * the private flow.
     */
    private String infoText;

    @InjectPresenter
    LoanSimulatorPresenter loanSimulatorPresenter;

    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;

    /**
     * This is null until a categories response with a result arrives; the conclusion screen
     * receives whatever value it holds when a type is tapped.
     */
    ArrayList<GenericItem> resources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cast requires fragment_loan_simulator's root to be a SuperRelativeLayout, because
        // the loading callbacks call its loading-view methods.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loan_simulator, container, false);
        // The views must be bound before the code below, since initResources and the success
        // callbacks use the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        setActionBarTitle(getResources().getString(R.string.menu_productsAndServices_Loans_LoansCalculation));

        // LoadingManager only receives show and hide callbacks; both are routed to the root
        // layout's loading view.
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

        // The EMS request starts here, once per view creation, while the categories request starts
        // in onStart, so both keys may be pending together.
        callEMSResources();

        setBackAction();

        return rootView;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // A conclusion child gets the salary flag as 1 when the checkbox is checked and 0
        // otherwise, the same encoding onCreditTypeClicked uses.
        if (childFragment instanceof LoanSimulatorConclusionFragment)
            ((LoanSimulatorConclusionFragment)childFragment).setSalary(receiveSalaryAtBTCheckBox.isChecked() ? 1 : 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        receiveSalaryAtBTCheckBox.getCheckboxTextView().setTextAppearance(getActivity(), R.style.DarkGray16RegLabel);

        // The adapter is rebuilt and categories are requested again on every start, so returning
        // to this screen refreshes the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoanSimulatorNavigationAdapter();
        adapter.setOnCreditTypeInteractionListener(this);
        // Decorations are added before the adapter; loadItemDecorations guards against adding them
        // twice across restarts.
        loadItemDecorations(recyclerView);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list does not take part in nested scrolling with
        // its parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        requestCategories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null if onCreateView never ran.
        if (unbinder != null)
            unbinder.unbind();

        // The back arrow is removed only in the private flow, mirroring setBackAction, which adds
        // it only there.
        if (!verifyIfPublic()) {
            removeToolbarBackArrowAction();
        }
    }

    @Override
    public void onFragmentBackToTop() {
        setBackAction();
    }

    @Override
    public boolean onBackPressed() {
        // Back always navigates to "dashboardPage" through the workflow, and parseGotoAction's
        // result tells the caller whether the press was consumed.
        return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
    }

    @Override
    public void onCreditTypeClicked(EligibleCreditResponse.ElegibleCredit eligibleCredit) {

        // Public flow: the conclusion screen is wrapped in a PublicMenuFragment and pushed on
        // Login3Activity's back stack, and infoText is not passed. Private flow: the workflow adds
        // the conclusion screen on top and also passes INFO_TEXT. Both flows send the salary flag
        // twice, in the page data and in newInstance.
        if (verifyIfPublic()) {
            HashMap<String, Object> nextPageDataHashMap = new HashMap<>();
            PageData data = new PageData(null, null, null, nextPageDataHashMap);

            nextPageDataHashMap.put("IS_SALARY_ACCOUNT", receiveSalaryAtBTCheckBox.isChecked() ? 1 : 0);

            PublicMenuFragment simulatorConclusionFragment = PublicMenuFragment.newInstance(
                                    LoanSimulatorConclusionFragment.newInstance(eligibleCredit, resources, receiveSalaryAtBTCheckBox.isChecked() ? 1 : 0),
                                    getString(R.string.menu_productsAndServices_Loans_LoansCalculation),
                                    false);
            simulatorConclusionFragment.setPageData(data);
            ((Login3Activity) getActivity()).replaceFragmentWithBackStack(simulatorConclusionFragment);
        } else {
            HashMap<String, Object> nextPageDataHashMap = new HashMap<>();
            PageData data = new PageData(null, null, null, nextPageDataHashMap);
            nextPageDataHashMap.put("IS_SALARY_ACCOUNT", receiveSalaryAtBTCheckBox.isChecked() ? 1 : 0);
            nextPageDataHashMap.put("INFO_TEXT", infoText);
            LoanSimulatorConclusionFragment simulatorConclusionFragment;
            simulatorConclusionFragment = LoanSimulatorConclusionFragment.newInstance(eligibleCredit, resources, receiveSalaryAtBTCheckBox.isChecked() ? 1 : 0);
            simulatorConclusionFragment.setPageData(data);
            MobileApplicationWorkFlow.addFragmentOnTop((BaseActivity) getActivity(), simulatorConclusionFragment, null);

        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onGetLoanCategoriesSuccess(EligibleCreditResponse response) {
        // The list is shown only for a non-null, non-empty credit list; a null response, result or
        // list, or an empty list, shows the empty view with the no-loans text instead.
        if (response != null && response.getResult() != null && response.getResult().getElegibleCreditList() != null && !response.getResult().getElegibleCreditList().isEmpty()) {
            emptyView.setVisibility(View.GONE);
            simulatorContailer.setVisibility(View.VISIBLE);
            adapter.setItems(response.getResult().getElegibleCreditList(), true);
        } else {
            simulatorContailer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            TextView emptyViewTitle = emptyView.findViewById(R.id.empty_view_text_title);
            emptyViewTitle.setText(getString(R.string.loans_calculation_no_loans));
            emptyViewTitle.setVisibility(View.VISIBLE);
        }
        // Resources are applied whenever a result exists, even when the credit list is empty, so
        // the labels still get their texts.
        if(response != null && response.getResult() != null) {
            resources = response.getResult().getResources();
            initResources(resources);
        }
        loadingManager.stopWaitingFor(GET_LOANS_CATEGORIES);
    }

    @Override
    public void onGetLoanCategoriesFailed(String errorMessage) {
        loadingManager.stopWaitingFor(GET_LOANS_CATEGORIES);
        // The check guards against the callback arriving after onDestroyView has cleared the
        // bindings.
        if(simulatorContailer != null)
            simulatorContailer.setVisibility(View.GONE);

        // Each retry alert calls requestCategories again, which registers the loading key anew
        // after it was released above.
        if (verifyIfPublic()) {
            showPublicRetryAlert(errorMessage);
        } else {
            showPrivateRetryAlert(errorMessage);
        }
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> items) {
        // Only the first item matching both module and name is used; with no match, infoText keeps
        // its earlier value.
        for(GenericEMSResourceItem item : items){
            if(item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(EMS_RESOURCE_NAME_LINK)){
                infoText = item.getValue();
                break;
            }
        }

        // The key is released whether or not a match was found.
        loadingManager.stopWaitingFor(GET_EMS_RESOURCE);
    }

    private void initResources (List<GenericItem> resources) {
        // The labels come from the keys ReceiveSalaryCheckbox and TitleSelector in the resources
        // list.
        receiveSalaryAtBTCheckBox.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, ReceiveSalaryCheckbox));
        chooseLoanTv.setText(ResourcesUtils.getLabelFomGenericItemKeyValue(resources, TitleSelector));
    }

    @Override
    public void onGetGenericEMSResourceFail(String errorMessage, ErrorObj error) {
        // On failure only the loading key is released; infoText keeps its last value, which is
        // null on first load.
        loadingManager.stopWaitingFor(GET_EMS_RESOURCE);
    }

    private void callEMSResources() {
        loadingManager.waitFor(GET_EMS_RESOURCE);
        List<GenericEMSResourceItem> resourcesList = new ArrayList<>();
        resourcesList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, EMS_RESOURCE_NAME_LINK));

        genericEMSResourcePresenter.getGenericEMSResource(true, resourcesList);
    }

    private void requestCategories(){
        loadingManager.waitFor(GET_LOANS_CATEGORIES);
        loanSimulatorPresenter.getLoanCategories(TAG.hashCode());
    }

    private boolean verifyIfPublic() {
        // Being hosted by Login3Activity is the only test that separates the public flow from the
        // private one.
        return getActivity() instanceof Login3Activity;
    }

    public void showPrivateToolbar() {
        showToolbarBackArrow(() -> {
            // The check covers a tap that arrives after the fragment has been detached from its
            // activity.
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private void setBackAction() {
        if (!verifyIfPublic()) {
            showPrivateToolbar();
        }
    }

    private void loadItemDecorations(RecyclerView recyclerView) {

        // onStart runs again on the same RecyclerView after a restart; without this check each
        // restart would stack another set of offsets. One decoration applies to all items, one to
        // the first item and one to the last.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.ALL, 20, 0, 20, 0));
            recyclerView.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.FIST, 0, 5, 0, 0));
            recyclerView.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.LAST, 0, 0, 0, 20));
        }
    }

    private void showPrivateRetryAlert(String errorMessage) {
        showAlertOfRetry(errorMessage, () -> requestCategories());
    }

    private void showPublicRetryAlert(String errorMessage) {
        // Public alert: one button retries the request, and the other pops the activity's back
        // stack to leave this screen.
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title), errorMessage,
                new AlertButtonObject(getResources().getString(R.string.error_retry), () -> requestCategories()),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), () ->
                        getActivity().getSupportFragmentManager().popBackStack()),
                1,
                false);
    }
}
