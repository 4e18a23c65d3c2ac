/*
 * Drives the account-creation screen, which has a currency list, a mandatory terms checkbox and a
 * confirm button. onCreate gets the view model scoped to this fragment. onCreateView inflates and
 * binds the views, wires the list and checkbox, then subscribes to the currencies, loading,
 * workflow and error LiveData. Confirm starts the transaction in the view model. Workflow step 0
 * opens the confirmation activity, whose result onActivityResult hands back to the view model.
 * Step 1 replaces this screen with the done fragment, and back goes to the accounts list.
 */
package com.obledor.com.bt.btprivate.accounts.createaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.accounts.CreateAccountAdapter;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.DividerItemDecoration;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.mvvm.TransactionViewModel;
import com.obledor.com.bt.network.objects.responses.TermsAndConditionsResponse;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class CreateAccountFragment extends NewGenericInputFragment implements MyButton.AutoValidateButton {

    private CreateAccountViewModel viewModel;
    private Unbinder unbinder;
    private SuperRelativeLayout rootView;
    private CreateAccountAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox_agree)
    AgreeTermsAndConditionsCheckBox checkboxAgree;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) keeps one CreateAccountViewModel per fragment instance, so the
        // fetched list and selection survive configuration changes.
        viewModel = new ViewModelProvider(this).get(CreateAccountViewModel.class);
        verifyTransactionId(viewModel.getTransaction().getTrxId(), COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.create_account_fragment, container, false);
        setActionBarTitle(getResources().getString(viewModel.getTransaction().getTrxName()));
        // Binding must follow inflation and precede every use of recyclerView, checkboxAgree and
        // confirmBtn below, since those fields are null until bound.
        unbinder = ButterKnife.bind(this, rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        checkboxAgree.setMandatory(true);
        // The terms entry is looked up once by this transaction's id and captured by the lambda
        // that opens its URL when the checkbox link is tapped.
        TermsAndConditionsResponse.TermsAndCondition termsAndCondition = MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(viewModel.getTransaction().getTrxId());
        checkboxAgree.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), termsAndCondition.getUrl()));
        confirmBtn.setTargetGroup(rootView);
        // This fragment acts as the button's validation hook, so beforeValidation can block on a
        // missing currency.
        confirmBtn.setAutoValidateButtonInterface(this);
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });

        // Observing starts only after binding, because the observers write to recyclerView and
        // rootView.
        startObserving();

        return rootView;
    }

    private void startObserving() {
        // getCurrencies sends a new request on each call and returns the same LiveData. Each list
        // it emits swaps the empty view for the main layout and builds a new adapter, so any
        // earlier selection in the old adapter is dropped.
        viewModel.getCurrencies().observe(getViewLifecycleOwner(), currencies -> {
            rootView.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.emptyView).setVisibility(View.GONE);
            // The adapter reports a position and the view model stores it minus one, so a reported
            // 1 selects index 0.
            adapter = new CreateAccountAdapter(currencies, integer -> viewModel.setSelectedPos(integer));
            recyclerView.setAdapter(adapter);
        });
        viewModel.getLoading().observe(getViewLifecycleOwner(), state -> {
            // A null loading value is treated like false and hides the loading view.
            if (state != null && state) {
                rootView.showLoadingView();
            } else {
                rootView.hideLoadingView();
            }
        });
        viewModel.getWorkflow().observe(getViewLifecycleOwner(), this::workflowSteps);
        viewModel.getError().observe(getViewLifecycleOwner(), errorData -> {
            if (errorData == null) return;
            // Errors are routed by tag, and a tag not matched below is ignored.
            switch (errorData.getTag()) {
                // Retry calls getCurrencies again, which posts into the LiveData already observed
                // above, so no new subscription is needed.
                case CreateAccountViewModel.CURRENCIES_AVAILABLE: showAlertOfRetry(errorData.getErrorMessage(), () -> viewModel.getCurrencies());
                    break;
                // EMPTY comes from the view model when the fetched list is null or empty.
                case CreateAccountViewModel.EMPTY: showEmptyView();
                    break;
                case "INVALID_TRANSACTION_DATA": showDialogTopWarningMessage(errorData.getErrorMessage());
                    break;
            }
        });
    }

    /**
     * This is the reverse of the currencies observer: it hides the main layout and shows the empty
     * view with a no-currencies message.
     */
    private void showEmptyView() {
        rootView.findViewById(R.id.main_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        TextView emptyText = rootView.findViewById(R.id.empty_view_text);
        emptyText.setText(R.string.account_creation_no_currencies);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request or result code, is passed to the view model to finish
        // the transaction.
        viewModel.endTransaction(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields and the confirm button's click listener, and calling unbind
        // twice throws.
        unbinder.unbind();
    }

    @Override
    public boolean beforeValidation() {
        // Returning false stops validation and shows an error until the user picks a currency.
        if (adapter.getSelectedCurrency() == null) {
            showDialogTopErrorMessage(getResources().getString(R.string.account_creation_select_currecy));
            return false;
        }
        return true;
    }

    @Override
    public void afterValidation() {

    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        viewModel.startTransaction();
    }

    /**
     * Step 0 leads to confirmation and step 1 to the done screen. Any other step is ignored.
     */
    private void workflowSteps(TransactionViewModel.WorkflowStep workflowStep) {
        switch (workflowStep.getCurrentStep()) {
            case 0:
                gotoStep2(workflowStep.getWorkflowObject());
                break;
            case 1:
                gotoStep4(workflowStep.getWorkflowObject());
                break;
        }
    }


    private void gotoStep2(MobileTransactionWorkflowObject workflowObject) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", workflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The confirmation result comes back through onActivityResult under CODE_REQUEST.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    private void gotoStep4(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        NewGenericDoneFragment doneFragment = NewGenericDoneFragment.newInstance(mobileTransactionWorkflowObject);
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), doneFragment);
    }

    @Override
    public boolean onBackPressed() {
        // The toolbar back action is removed before leaving, and returning true reports that the
        // back press was handled here.
        removeToolbarBackArrowAction();
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "accountsListPage", null);
        return true;
    }
}
