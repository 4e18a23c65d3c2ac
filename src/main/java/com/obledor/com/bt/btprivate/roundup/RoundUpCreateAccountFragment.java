/*
 * Collects the inputs for opening a round-up account and sends them to confirmation. When the view
 * is created, it shows a loading overlay and embeds a ProductChooserFragment, which reports the
 * chosen account through onProductSelected. The inherited interest rate is shown read-only.
 * Continue builds detail rows from the chosen product, the selected rounding-multiple radio and
 * the inherited fee, and has the presenter wrap them into a workflow object. That object is passed
 * to NewGenericConfirmationActivity, and an OK result opens NewGenericDoneFragment.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpCreateAccountResponse;
import com.obledor.com.bt.network.presenters.roundup.RoundUpCreateAccountPresenter;
import com.obledor.com.bt.network.views.roundup.RoundUpCreateAccountView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RoundUpCreateAccountFragment extends RoundUpMultipleSuperClassFragment implements RoundUpCreateAccountView, ProductChooserInterface {
    /**
     * Loading key raised while the product chooser loads. It is released by onProductSelected and
     * by both presenter callbacks.
     */
    private static final String SERVICE_PRODUCTS = "SERVICE_PRODUCTS";
    @BindView(R.id.interest_rate_et)
    FloatLabelEditText interestRateEt;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @InjectPresenter
    RoundUpCreateAccountPresenter roundUpCreateAccountPresenter;
    private ConstraintLayout rootView;
    /**
     * Set only by onProductSelected. Building the details on Continue reads it, so a product must
     * be chosen first.
     */
    private CustomerProduct selectedProduct;

    private LoadingManager loadingManager;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it is already in place when onViewCreated reads trx for the
        // chooser and the title.
        trx = TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_CREATE;
        // Only RESULT_OK is handled; on any other result the user stays on this input screen.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                gotoConclusionScreen(result.getData());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_round_up_create_account, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLoading must come first, because initProductChooser calls loadingManager.waitFor
        // right away.
        initLoading();
        initProductChooser();
        initContinueButton();
        setActionBarTitle(getString(trx.getTrxName()));
        showToolbarBackArrow(this::onBackPressed);
        initInterestRate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the round-up entry page, with no page data.
        return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_ROUND_UP_ACCOUNT_ENTRY", null);
    }

    private String getSelectedRoundingMultipleValue() {
        // The tag of the selected radio view holds the rounding multiple as text. For example, a
        // tag of "10" becomes BigDecimal 10 in goToInputStep2, so each tag must be numeric text.
        return ((View) roundingMultipleRg.getSelectedRadioObject()).getTag().toString();
    }

    @Override
    public void onProductSelected(Object product) {
        // The chooser reporting a product also ends the SERVICE_PRODUCTS wait started in
        // initProductChooser.
        selectedProduct = (CustomerProduct) product;
        loadingManager.stopWaitingFor(SERVICE_PRODUCTS);
    }

    @Override
    public void onRoundUpCreateAccountSuccess(RoundUpCreateAccountResponse response) {
        loadingManager.stopWaitingFor(SERVICE_PRODUCTS);
    }

    @Override
    public void onRoundUpCreateFail(String errorMessage) {
        showDialogTopErrorMessage(errorMessage);
        // The failure message is shown on top of this screen, and the user stays where they are.
        loadingManager.stopWaitingFor(SERVICE_PRODUCTS);
    }

    private void initLoading() {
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

    private void initInterestRate() {
        // The field is shown only when the inherited interestRate is not null. It is disabled, has
        // a "%" suffix and holds the formatted rate.
        if (interestRate != null) {
            interestRateEt.setVisibility(View.VISIBLE);
            interestRateEt.setEnabled(false);
            interestRateEt.setCurrency("%");
            interestRateEt.getEditText().setText(FormatterClass.formatAmount(String.valueOf(interestRate), ""));
        }
    }

    private void initProductChooser() {
        // The wait is started before the chooser fragment is committed, so the overlay covers the
        // time until a product is reported.
        loadingManager.waitFor(SERVICE_PRODUCTS);
        ProductChooserConfig productChooserConfig = new ProductChooserConfig()
                .setAccountEnablingForTransaction(trx.getTrxId())
                .setTitle(getString(R.string.round_up_create_label_select_account))
                .setSelectorTitle(getString(R.string.round_up_create_label_select_account));

        // replace puts a single chooser in chooser_frame, even if this code runs again for a new
        // view.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.chooser_frame, ProductChooserFragment.newInstance(productChooserConfig))
                .commit();
    }

    private void initContinueButton() {
        continueBtn.setTargetGroup(rootView);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToInputStep2();
            }
        });
    }

    private void goToInputStep2() {
        Bundle bundle = new Bundle();
        Intent intent;
        // The selected radio tag is parsed into a BigDecimal as the rounding multiple, and the
        // presenter, not this fragment, builds the workflow object.
        bundle.putSerializable("genericOperationBundleObject", roundUpCreateAccountPresenter.buildMobileTransactionWorkflowObject(generateDetailsList(), selectedProduct, fee, new BigDecimal(getSelectedRoundingMultipleValue())));
        intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        activityResultLauncher.launch(intent);

    }

    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> detailsList = new ArrayList<>();
        // The account row takes the IBAN from the product's extended properties, and its last
        // argument is the product's default flag.
        KeyValueProductAccount keyValueProductAccount = new KeyValueProductAccount("", "", getString(R.string.round_up_create_confirmation_account)
                , selectedProduct.getName(), MobileCurrencyUtils.getLogoByCurrency(selectedProduct.getCurrency()), selectedProduct.getAvaibleBalance(),
                AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedProduct.getExtendedProperties(), "IBAN"), selectedProduct.getCurrency(), selectedProduct.getDefault());
        detailsList.add(keyValueProductAccount);
        KeyValueObjectList keyValueObjectList = new KeyValueObjectList(getString(R.string.round_up_create_confirmation_details_label), null, null);
        List list = new ArrayList<>();
        // The rounding multiple is shown as the selected radio button's visible text, while the
        // request uses its tag.
        list.add(new KeyValueObject(getString(R.string.round_up_create_label_rounding_multiple)
                , ((RadioButtonWithObject) roundingMultipleRg.getSelectedRadioObject()).getText().toString()));
        list.add(new KeyValueObject(getString(R.string.round_up_create_confirmation_fee)
                , FormatterClass.formatAmountAddCurrencyAtEnd(fee.toString(), selectedProduct.getCurrency())));
        // An interest-rate row is added only when a rate exists, and its value gets a "%"
        // appended.
        if (interestRate != null) {
            list.add(new KeyValueObject(getString(R.string.round_up_create_hint_interest_rate)
                    , FormatterClass.formatAmount(interestRate.toPlainString(), selectedProduct.getCurrency()) + "%"));
        }
        keyValueObjectList.setKeyValueObjects(list);
        detailsList.add(keyValueObjectList);
        return detailsList;
    }

    private void gotoConclusionScreen(Intent intent) {
        // The confirmation activity is expected to return the workflow object under the same
        // "genericOperationBundleObject" key used to launch it.
        NewGenericDoneFragment newGenericDoneFragment = NewGenericDoneFragment.newInstance((MobileTransactionWorkflowObject) intent.getExtras().getSerializable("genericOperationBundleObject"));
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), newGenericDoneFragment);
    }

    /**
     * The presenter's loading callbacks do nothing here; the overlay is driven only through
     * loadingManager.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
