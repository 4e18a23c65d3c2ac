/*
 * Shows the user's investment funds. On view creation it binds the layout views, asks the
 * presenter for the fund list using COMPONENT_TAG and sets the date label to today. The presenter
 * then calls back through the view interface with loading toggles, success, failure or totals. A
 * non-empty list fills the RecyclerView and takes its date from the first item, while an empty
 * list switches straight to ChooserInvestmentTypeFragment. Item taps open
 * InvestmentDetailsFragment, a confirmation result with RESULT_OK opens NewGenericDoneFragment,
 * and back navigation always goes to MoreMenuFragment.
 */
package com.obledor.com.bt.btprivate.investments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.InvestmentFundsAdapter;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.DividerItemDecoration;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;
import com.obledor.com.bt.network.presenters.InvestmentFundsInputPresenter;
import com.obledor.com.bt.network.views.InvestmentFundsInputView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class InvestmentFundsFragment extends NewGenericInputFragment implements InvestmentFundsInputView, InvestmentFundsAdapter.OnClickItem, BaseFragmentNavigationInterface {

    /**
     * These view fields are set by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.investment_list)
    RecyclerView recyclerView;
    @BindView(R.id.amoutToInvestment)
    TextView amoutToInvestment;
    @BindView(R.id.applyNewInfFundBt)
    Button applyNewInfFundBt;
    /**
     * Holds the last list given to onGetInvestmentFundsSuccess and stays null until then;
     * hasInvestiments treats null as having no investments.
     */
    private List<InvestmentFundsResponse.InvestmentFundItem> items;
    /**
     * Moxy assigns this through the presenters binder, so the field is never initialised here.
     */
    @InjectPresenter
    InvestmentFundsInputPresenter investmentFundsInputPresenter;

    private Unbinder unbinder;
    /**
     * Kept as a SuperRelativeLayout so that showLoading and hideLoading can use its loading view.
     */
    private SuperRelativeLayout rootView;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static InvestmentFundsFragment newInstance() {
        InvestmentFundsFragment fragment = new InvestmentFundsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a SuperRelativeLayout, otherwise this cast throws
        // ClassCastException.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_investment_funds, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        formatToolbarIcons();

        // Starts the fund request. Results come back through onGetInvestmentFundsSuccess,
        // onGetInvestmentFundsFailed and updateTotalInvestmentValue, which rely on the views bound
        // above.
        getInvestmentFunds();

        // Today's date is shown until a non-empty list replaces it. If the resource reads "Details
        // On", the label becomes "details on " followed by the formatted date.
        String dateTextValue = getResources().getString(R.string.investment_funds_details_on).toLowerCase() + " " +
                FormatterClass.formatDateToDisplay(DateUtils.todayDate().toString());
        ((TextView) rootView.findViewById(R.id.date)).setText(dateTextValue);

        // Back is only handled while the fragment is attached, because onBackPressed casts
        // getActivity to BaseActivity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });

        // The apply button is enabled only when the menu validation allows that action; while
        // disabled, its onViewClicked branch cannot fire.
        boolean btnEnabled = new MenusValidationsHandler().isMenuActionAvailable("GOTO_INVESTMENT_FUNDS_APPLY_NEW_TAG");
        applyNewInfFundBt.setEnabled(btnEnabled);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, so it comes back each time the fragment returns
        // to the foreground.
        setActionBarTitle(getResources().getString(R.string.investment_funds_title));
    }

    @Override
    public void onGetInvestmentFundsSuccess(List<InvestmentFundsResponse.InvestmentFundItem> investmentFundInfoList) {
        loadListInvestments(investmentFundInfoList);
    }

    private void loadListInvestments(List<InvestmentFundsResponse.InvestmentFundItem> items) {

        // The totals block is hidden here and shown again only by updateTotalInvestmentValue, so
        // totals that arrive before the list stay hidden.
        rootView.findViewById(R.id.investment_funds_content_ll).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.current_investments_ll).setVisibility(View.GONE);

        // Stored so that openApplyNewInvestment can later tell whether any funds exist.
        this.items = items;

        // The list must not be null, since isEmpty would throw. An empty list switches fragments
        // straight away, with hasInvestiments returning false.
        if (items.isEmpty()) {
            replaceApplyNewInvestment();
        } else {
            // The first item's fund date stands for the whole list.
            String dateTextValue = getResources().getString(R.string.investment_funds_details_on).toLowerCase() + " " +
                    FormatterClass.formatDateToDisplay(items.get(0).getFundDate());
            ((TextView) rootView.findViewById(R.id.date)).setText(dateTextValue);

            // Passing this as the listener routes row taps to clickItem.
            InvestmentFundsAdapter investmentFundsAdapter = new InvestmentFundsAdapter(items, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
            recyclerView.setAdapter(investmentFundsAdapter);
        }
    }

    @Override
    public void onGetInvestmentFundsFailed(String message, ErrorObj errorObj) {
        // The alert's retry action calls getInvestmentFunds again, which repeats the whole
        // request.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getInvestmentFunds);
    }

    @Override
    public void updateTotalInvestmentValue(String totalRONValue, String totalEURValue, String totalUsdValue) {
        // Each total is formatted on its own and shown on its own line, giving "a RON", "b EUR"
        // and "c USD" with line breaks between them.
        String ronValue = FormatterClass.formatNumberToDisplay(totalRONValue);
        String eurValue = FormatterClass.formatNumberToDisplay(totalEURValue);
        String usdValue = FormatterClass.formatNumberToDisplay(totalUsdValue);

        amoutToInvestment.setText(ronValue + " RON\n" +
                eurValue + " EUR" + "\n" +
                usdValue + " USD");
        rootView.findViewById(R.id.current_investments_ll).setVisibility(View.VISIBLE);
    }

    private void getInvestmentFunds() {
        // COMPONENT_TAG comes from the parent fragment and is passed unchanged to the presenter.
        investmentFundsInputPresenter.getInvestmentFunds(COMPONENT_TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the confirmation request code is handled. With RESULT_OK, data and its extras must
        // carry the workflow object, otherwise this throws.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                MobileTransactionWorkflowObject response = (MobileTransactionWorkflowObject) data.getExtras().
                        getSerializable("genericOperationBundleObject");
                NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(response);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.applyNewInfFundBt, R.id.options_call_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.applyNewInfFundBt:
                openApplyNewInvestment();
                break;
            case R.id.options_call_btn:
                // Opens the phone dialer with a fixed number through IntentUtils.
                IntentUtils.dialerNumber(getContext(), "0200000000");
                break;
        }
    }

    private void openApplyNewInvestment() {
        // Uses the three-argument switchFragment with a null third argument, unlike the
        // two-argument call in replaceApplyNewInvestment.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), ChooserInvestmentTypeFragment.newInstance(hasInvestiments(items)), null);
    }

    private void replaceApplyNewInvestment() {
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), ChooserInvestmentTypeFragment.newInstance(hasInvestiments(items)));
    }

    private boolean hasInvestiments(List<InvestmentFundsResponse.InvestmentFundItem> items) {
        // Returns false for both null and empty lists.
        return items != null && items.size() > 0;
    }

    @Override
    public void clickItem(InvestmentFundsResponse.InvestmentFundItem item) {
        // The tapped item is passed under the key "investmentObject" inside PageData, while the
        // details fragment itself is created with no arguments.
        HashMap<String, Object> params = new HashMap<>();
        params.put("investmentObject", item);
        PageData pageData = new PageData(null, null, null, params);
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getContext(), InvestmentDetailsFragment.newInstance(), pageData);
    }

    @Override
    public boolean onBackPressed() {
        // Always replaces the screen with MoreMenuFragment for "Products" and returns true, so the
        // back press counts as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products"));
        return true;
    }

    @Override
    public void onFragmentBackToTop() {
        // Sets the same title as onResume when this fragment comes back to the top.
        setActionBarTitle(getResources().getString(R.string.investment_funds_title));
    }

}
