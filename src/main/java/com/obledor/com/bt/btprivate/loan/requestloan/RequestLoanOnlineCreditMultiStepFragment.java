/*
 * Hosts the online credit loan request wizard and shows one step fragment at a time in the
 * content_to_replace container. replaceWithStep reads currentStep, flowStep and subStep from the
 * metadata of a server result and maps them through RequestLoanOnlineStepsEnum to a fragment. It
 * then stores the result in the data model, updates the breadcrumb title and swaps the child
 * fragment. When canGoBack is set, a back press asks the server for the previous step through the
 * presenter, and onBackSuccess passes the returned result to replaceWithStep; otherwise back is
 * handled locally by step. initUI creates the loading manager, so callGoBack and the presenter
 * callbacks depend on onCreateView having run.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.multistep.MultiStepGenericFragment;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditBackPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditBackView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditMultiStepFragment extends MultiStepGenericFragment<RequestLoanOnlineCreditDataModel> implements RequestLoanOnlineCreditBackView {

    /**
     * The same key is passed to waitFor and stopWaitingFor, pairing the start and end of the back
     * request.
     */
    private static final String SERVICE_GO_BACK = "SERVICE_GO_BACK";
    /**
     * This is the hash code of the Class object, passed to the presenter as the caller's tag; it
     * is fixed while the process runs.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditMultiStepFragment.class.hashCode();
    private LoadingManager loadingManager;
    @InjectPresenter
    RequestLoanOnlineCreditBackPresenter onlineCreditBackPresenter;

    /**
     * flowStep, subStep and currentStep are assigned only in replaceWithStep and identify the step
     * being shown.
     */
    protected int flowStep;
    protected int subStep;
    protected int currentStep;

    /**
     * Defaults to false and is changed only through setCanGoBack; it decides whether back goes to
     * the server or is handled locally.
     */
    private boolean canGoBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data model must exist before onCreateView, because replaceWithStep calls setResult
        // on it.
        setDataModel(new RequestLoanOnlineCreditDataModel());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        ConstraintLayout view = (ConstraintLayout) (inflater.inflate(getLayoutToInflated(), container, false));
        unbinder = ButterKnife.bind(this, view);
        // A null result always opens the entry step; this runs before initUI assigns
        // breadcrumbView, and replaceWithStep checks that field for null.
        replaceWithStep(null);
        initUI(view);
        initUICommonElements(view);
        return view;
    }

    @Override
    public boolean onBackPressed() {
        if (canGoBack) {
            callGoBack();
        } else {
            if (currentStep == RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_STEP2_CONFIRM_DATA.getCurrentStep()) {
                replaceWithStep(null);
                return true;
            } else if (currentStep == RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_05_CONFIRMATION.getCurrentStep()) {
                showCanNotGoBackAlert();
                return true;
            } else {
                executeBackPress();
            }
        }
        return true;
    }

    private void showCanNotGoBackAlert() {
        // The only button in the alert navigates to the "dashboardPage" goto action, so from this
        // step the user can leave the wizard but cannot step back.
        AlertButtonClickInterface alertAction = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        showAlertWithOneButton(null, getString(R.string.request_loan_online_wizard_confirm_request_back_message), new AlertButtonObject(getString(R.string.request_loan_online_wizard_confirm_request_back_message_dashboard), alertAction), 2, false);
    }

    /**
     * Resolves the step coordinates to a fragment tag through the enum, then instantiates that tag
     * through the workflow helper.
     */
    protected BaseFragment getFragmentInstanceByMwId(int currentStep, int flowStep, int subStep) {
        return MobileApplicationWorkFlow.getBaseFragmentInstantiationForGotoAction(RequestLoanOnlineStepsEnum.getFragmentTagByMwID(currentStep, flowStep, subStep));
    }

    protected void callGoBack() {
        // The wait starts before the request, and onBackSuccess or onBackFail end it;
        // loadingManager is created in initUI, so this needs onCreateView to have run first.
        loadingManager.waitFor(SERVICE_GO_BACK);
        onlineCreditBackPresenter.callBack(COMPONENT_TAG);
    }

    @Override
    protected List<StepFragment> loadSteps() {
        // No steps are given to the inherited step handling; this fragment swaps its step
        // fragments itself in replaceWithStep.
        return new ArrayList<>();
    }

    @Override
    protected void handleFavouriteDetails(ResponseOperationDetail responseOperationDetail) {

    }

    @Override
    protected TransactionsConstants.TransactionsValues getTransactionValue() {
        return TransactionsConstants.TransactionsValues.REQUEST_LOAN_CREDIT_ONLINE;
    }

    protected RequestLoanOnlineStepFragment getChildStepFragment() {
        // Returns null when the container is empty or holds a fragment of another type.
        return getChildFragmentManager().findFragmentById(R.id.content_to_replace) instanceof RequestLoanOnlineStepFragment ? (RequestLoanOnlineStepFragment) getChildFragmentManager().findFragmentById(R.id.content_to_replace) : null;
    }

    protected void replaceWithStep(LoanRequestHolder.Result result) {
        replaceWithStep(result, null);
    }

    protected void replaceWithStep(LoanRequestHolder.Result result, PageData pageData) {
        // Without server metadata, or on flow step 1, start again from the entry step
        if (result != null && result.getMetadata() != null) {
            // Only flow step 1 resets to the entry step here, even when the server sends other
            // coordinates with it.
            if (result.getMetadata().getFlowStep() != 1) {
                this.currentStep = result.getMetadata().getCurrentStep();
                this.flowStep = result.getMetadata().getFlowStep();
                // A null sub-step defaults to 1; for example metadata with currentStep 2, flowStep
                // 3 and no sub-step gives the coordinates (2, 3, 1).
                this.subStep = result.getMetadata().getCurrentSubStep() != null ? result.getMetadata().getCurrentSubStep() : 1;
            } else {
                this.currentStep = RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_STEP1_ENTRY.getCurrentStep();
                this.flowStep = RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_STEP1_ENTRY.getFlowStep();
                this.subStep = RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_STEP1_ENTRY.getSubStep();
            }
        } else {
            this.currentStep = RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_STEP1_ENTRY.getCurrentStep();
            this.flowStep = RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_STEP1_ENTRY.getFlowStep();
            this.subStep = RequestLoanOnlineStepsEnum.REQUEST_LOAN_ONLINE_CREDIT_STEP1_ENTRY.getSubStep();
        }

        BaseFragment currentPageFragment = getFragmentInstanceByMwId(this.currentStep, this.flowStep, this.subStep);

        if (pageData != null) {
            currentPageFragment.setPageData(pageData);
        }

        // The result is replaced on every call, and becomes null when the wizard restarts without
        // a server result.
        getDataModel().setResult(result);

        if (breadcrumbView != null) {
            int titleRes = RequestLoanOnlineStepsEnum.getStepTitleFragmentTagByMwID(currentStep, flowStep, subStep);
            // A title id of zero or below leaves the breadcrumb title as it was.
            if (titleRes > 0) {
                breadcrumbView.setTitle(getString(titleRes));
            }
        }

        // The swap is not added to the back stack, so back navigation goes only through
        // onBackPressed; commit schedules the replacement instead of running it at once.
        getChildFragmentManager().beginTransaction().replace(R.id.content_to_replace, currentPageFragment).commit();
    }

    @Override
    protected void executeBackPress() {
        // Leaves the wizard for the products menu, titled with the request-loan menu label.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Products", getResources().getString(R.string.menu_request_loan)));
    }

    /**
     * Builds the workflow object from the transaction id of REQUEST_LOAN_CREDIT_ONLINE, an empty
     * RequestObject, an empty label map and the details list below.
     */
    public MobileTransactionWorkflowObject buildWorkflowObject() {
        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setTransactionId(getTransactionValue().getTrxId());

        RequestObject request = new RequestObject();
        workflowObject.setRequestObject(request);

        HashMap<String, String> loanCreateLabelsHashMap = generateLabelsHashMap(request);
        workflowObject.setLabelsHashMap(loanCreateLabelsHashMap);

        ArrayList<Object> loanCreateDetailsList = generateDetailsList(request);
        workflowObject.setDetailsList(loanCreateDetailsList);

        return workflowObject;
    }

    private HashMap<String, String> generateLabelsHashMap(RequestObject request) {
        return new HashMap<>();
    }

    private ArrayList<Object> generateDetailsList(RequestObject request) {
        MobileApplicationClass.getInstance().getTopActivity().getResources();
        ArrayList<Object> loanCreateDetailsList = new ArrayList<>();

        // The details list holds a single KeyValueObjectList with one key-value pair.
        KeyValueObjectList list = new KeyValueObjectList("KeyValueObjectList", null);
        List<KeyValueObject> listKeyValues = new ArrayList<>();
        listKeyValues.add(new KeyValueObject("some key", "some value"));
        list.setKeyValueObjects(listKeyValues);
        loanCreateDetailsList.add(list);
        return loanCreateDetailsList;
    }

    @Override
    public void onBackSuccess(LoanRequestHolder loanRequestHolder) {
        // Loading is stopped before the swap, so it is hidden on the current step's loading view
        // before that step is replaced.
        loadingManager.stopWaitingFor(SERVICE_GO_BACK);
        replaceWithStep(loanRequestHolder.getResult());
    }

    @Override
    public void onBackFail(String errorMessage) {
        // The wait is ended on failure too, so the loading view does not stay up behind the error
        // message.
        loadingManager.stopWaitingFor(SERVICE_GO_BACK);
        showDialogTopErrorMessage(errorMessage);
    }

    private void initUI(ViewGroup view) {
        // Both views are inherited fields and are assigned here from this fragment's layout.
        loadingView = view.findViewById(R.id.loading_view_multi_step_generic_fragment);
        breadcrumbView = view.findViewById(R.id.breadcrumbsView);

        // Prefer the current step's own loading view, falling back to this fragment's
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                // The child step is looked up on each call, so loading is shown on whichever step
                // is current at that moment, or on this fragment's view if the step has no loading
                // view.
                if (getChildStepFragment() != null && getChildStepFragment().getStepRlLoading() != null) {
                    getChildStepFragment().getStepRlLoading().showLoadingView();
                } else {
                    loadingView.showLoadingView();
                }
            }

            @Override
            public void onHideLoading() {
                // Hiding uses the same choice as showing; if the step changes in between, the view
                // that gets hidden may not be the one that was shown.
                if (getChildStepFragment() != null && getChildStepFragment().getStepRlLoading() != null) {
                    getChildStepFragment().getStepRlLoading().hideLoadingView();
                } else {
                    loadingView.hideLoadingView();
                }
            }
        });
    }

    public boolean isCanGoBack() {
        return canGoBack;
    }

    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    public void showDialogTopMessage(String errorMessage, int level) {
        // The warning level shows a warning and the error level shows an error; any other level,
        // unknown values included, shows a success message.
        if (RequestLoanOnlineCodedLevelEnum.REQUEST_LOAN_ONLINE_MESSAGE_LEVEL_WARNING.getLevel() == level)
            showDialogTopWarningMessage(errorMessage);
        else if (RequestLoanOnlineCodedLevelEnum.REQUEST_LOAN_ONLINE_MESSAGE_LEVEL_ERROR.getLevel() == level)
            showDialogTopErrorMessage(errorMessage);
        else
            showDialogTopSuccessMessage(errorMessage);
    }
    @Override
    protected int getLayoutToInflated(){
        // The child fragment swaps need a content_to_replace container, and onCreateView casts the
        // root, so this layout must have a ConstraintLayout root.
        return R.layout.request_loan_online_credit_multistep_fragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void gotoNextStep() {

    }
}
