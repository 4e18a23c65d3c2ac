/*
 * Builds the loans card of the dashboard on top of BaseProductsPreview. buildDashboardProduct
 * turns the first three loan products into cards with three buttons each, and the click handlers
 * turn a card back into navigation through MobileApplicationWorkFlow. Each button's state depends
 * on menu availability from menusValidationsHandler and, for repayment, on the account's
 * transaction rights. The view-all button's tag, set while building cards, decides whether it
 * opens the loan simulator or the full loans list. The navigation handlers also record a user
 * action name with DynatraceUtils.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.ProductsEmptyInfoHelper;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.DashboardProduct;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DashboardLoans extends BaseProductsPreview {

    /**
     * Keys into each card's extraInformation map. The account number stored there is read back by
     * all three button handlers.
     */
    public static final String DATE = "date";
    private static final String ACCOUNT_NUMBER = "accountNumber";

    /**
     * The state is kept in the fragment arguments under intState, so it survives recreation of the
     * fragment by the framework.
     */
    public static DashboardLoans newInstance(int intState) {
        DashboardLoans fragment = new DashboardLoans();
        Bundle args = new Bundle();
        args.putInt("intState", intState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<DashboardProduct> buildDashboardProduct(List<CustomerProduct> products) {
        List<DashboardProduct> dProducts = new ArrayList<>();

        // count is raised before the check, so the first three products become cards and the
        // fourth ends the loop.
        int count = 0;
        for (CustomerProduct product : products) {
            count++;
            if (count > 3) {
                break;
            }
            String title = product.getName();
            String subtitle = product.getDisplayNumber();
            String value = AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "LOAN_NEXT_PAYMENT_VALUE");
            // The plan button can only be enabled for a positive next payment. A value of 150.00
            // gives true, while 0 or an empty or null value gives false. A non-numeric value makes
            // the BigDecimal constructor throw NumberFormatException.
            boolean isPaymentPlanExecute = !TextUtils.isEmpty(value) && new BigDecimal(value).compareTo(BigDecimal.ZERO) > 0;
            String currencyCode = product.getCurrency();
            int currency = MobileCurrencyUtils.getLogoByCurrency(currencyCode);
            String firstButton = getResources().getString(R.string.dashboard_loan_plan);
            String secondButton = getResources().getString(R.string.dashboard_loan_repayment);
            String thirdButton = getResources().getString(R.string.dashboard_loan_details);
            int enableFirstButton = firstButonState(isPaymentPlanExecute);
            int enableSecondButton = secondButtonState(product);
            // The details button always gets 0, the same state the other two get when their checks
            // pass.
            int enableThirdButton = 0;

            HashMap<String, String> extraInformation = new HashMap<>();
            extraInformation.put(ACCOUNT_NUMBER, product.getNumber());
            // The next payment date travels with the card under DATE, alongside the account number
            // used for navigation.
            extraInformation.put(DATE, AccountsHelper.getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), "LOAN_NEXT_PAYMENT_DATE"));

            // The raw payment value is formatted for display here, while the button states and the
            // source product are passed unchanged.
            DashboardProduct dProduct = new DashboardProduct(title, subtitle, null, FormatterClass.formatConvertBalance(value), currencyCode, currency, firstButton, secondButton, thirdButton, enableFirstButton, enableSecondButton, enableThirdButton, extraInformation, product);
            dProducts.add(dProduct);
        }
        // The tag records which action onViewAllButton takes. Five products give three cards and
        // tag 1 for the full list, while three or fewer, including none, give tag 0 for the loan
        // calculation.
        if (3 < products.size()) {
            viewAllButton.setText(getResources().getString(R.string.dashboard_loans_view_all));
            viewAllButton.setTag(1);
        } else {
            viewAllButton.setText(getResources().getString(R.string.menu_productsAndServices_Loans_LoansCalculation));
            viewAllButton.setTag(0);
        }
        return dProducts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        productLabel.setText(getResources().getString(R.string.dashboard_loans));
        setCardBgColor(R.color.windowBackground);
        loadEmptyCard();
        return rootView;
    }

    @Override
    protected int emptyButtonState() {
        int emptyButtonState;
        // Returns 0 when loanSimulationPage is available and 2 otherwise. That page is what
        // emptyButtonClick opens.
        if (menusValidationsHandler.isMenuActionAvailable("loanSimulationPage")) {
            emptyButtonState = 0;
        } else {
            emptyButtonState = 2;
        }
        return emptyButtonState;
    }

    @Override
    protected void buttonOneClicked(DashboardProduct product) {
        // Stays null when the card carries no account number, and is passed to PageData as is.
        String accountNumber = null;
        if (product.getExtraInformation() != null && product.getExtraInformation().containsKey(ACCOUNT_NUMBER))
            accountNumber = product.getExtraInformation().get(ACCOUNT_NUMBER);

        PageData pageData = new PageData(null, accountNumber, null, null);
        // Navigates first, then moves the bottom navigation to the accounts tab, then records the
        // action. The other two buttons follow the same order.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "paimentPlanePage", pageData);
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        DynatraceUtils.modifyUserAction("DBoard_LoansList_Plan");
    }

    @Override
    protected void buttonTwoClicked(DashboardProduct product) {
        String accountNumber = null;
        if (product.getExtraInformation() != null && product.getExtraInformation().containsKey(ACCOUNT_NUMBER))
            accountNumber = product.getExtraInformation().get(ACCOUNT_NUMBER);

        HashMap<String, Object> data = new HashMap<>();
        // Tells the repayment page which page to return to.
        data.put("NAVIGATION_BACK", "loanAccountDetailsPage");

        PageData pageData = new PageData(null, accountNumber, null, data);
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "reimbursementPage", pageData);
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        DynatraceUtils.modifyUserAction("DBoard_LoansList_Repayment");
    }

    @Override
    protected void buttonThreeClicked(DashboardProduct product) {
        String accountNumber = null;
        if (product.getExtraInformation() != null && product.getExtraInformation().containsKey(ACCOUNT_NUMBER))
            accountNumber = product.getExtraInformation().get(ACCOUNT_NUMBER);

        HashMap<String, Object> data = new HashMap<>();
        // Asks the loan details page to open in the ACCOUNTS_DETAILS container type.
        data.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");

        PageData pageData = new PageData(null, accountNumber, null, data);
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "loanAccountDetailsPage", pageData);
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        DynatraceUtils.modifyUserAction("DBoard_LoansList_Details");
    }

    @Override
    protected void emptyButtonClick(View v) {
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "loanSimulationPage", null);
        // Unlike the card buttons, this selects the hamburger tab rather than accounts.
        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_hamburger);
        DynatraceUtils.modifyUserAction("DBoard_LoansList_Empty_LoanSimulator");
    }

    @Override
    protected ResponseContent.ResponseContentResult getEmptyContent() {
        return ProductsEmptyInfoHelper.getLoanEmptyContent();
    }

    @Override
    public void onViewAllButton() {
        // The tag is set only in buildDashboardProduct. Casting an unset null tag to int would
        // throw, so cards must have been built before this is clicked.
        switch ((int) viewAllButton.getTag()) {
            case 0: {
                // Case 0 opens the simulator without changing the bottom navigation selection.
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "loanSimulationPage", null);
                DynatraceUtils.modifyUserAction("DBoard_LoansList_Btn_LoanSimulator");
                break;
            }
            case 1: {
                HashMap<String, Object> data = new HashMap<>();
                ArrayList<Object> productTypes = new ArrayList<>();
                // The list page gets this single value as its productTypes filter, together with
                // its title and productCreateShowing set to true.
                int loan = 12;
                productTypes.add(loan);
                data.put("productPageTitle", getResources().getString(R.string.menu_productsAndServices_Loans_MyLoans));
                data.put("productTypes", productTypes);
                data.put("productCreateShowing", true);
                // An empty account number is passed here, unlike the possibly null one in the
                // button handlers.
                PageData container = new PageData(null, "", null, data);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), CustomerProductsListFragment.newInstance(), container);
                MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
                DynatraceUtils.modifyUserAction("DBoard_LoansList_Btn_MyLoans");
                break;
            }
            default:
                break;
        }
    }

    private int firstButonState(boolean isPaymentPlanExecute) {
        // Returns 0 only when a positive payment is due and paimentPlanePage is available, and 1
        // otherwise.
        return (isPaymentPlanExecute && menusValidationsHandler.isMenuActionAvailable("paimentPlanePage")) ? 0 : 1;
    }

    private int secondButtonState(CustomerProduct product) {
        // Returns 0 only when the account may run the loan repayment transaction and
        // reimbursement is available. Otherwise it returns 1.
        return (MobilePersistentData.getSingleton().isAccountAllowedExecuteTransaction(product.getNumber(), TransactionsConstants.TransactionsValues.LOAN_REPAYMENT.getTrxId()) && menusValidationsHandler.isMenuActionAvailable("reimbursementPage")) ? 0 : 1;
    }


}
