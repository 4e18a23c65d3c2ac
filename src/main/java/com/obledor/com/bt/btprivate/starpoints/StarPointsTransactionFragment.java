/*
 * Collects the input for a star points transfer between two cards. Picking a source card in the
 * first chooser stores it, starts waiting on LOADING_PRODUCT_CHOOSER and opens a second chooser
 * limited to other cards. Picking the destination there copies both card ids into sourceCardNumber
 * and destinationCardNumber and stops the wait. The confirm button validates only when both ids
 * are set and the points field is non-empty; it then builds a workflow object through
 * TransferStarPointsPresenter and starts NewGenericConfirmationActivity for a result. A RESULT_OK
 * reply switches to NewGenericDoneFragment.
 */
package com.obledor.com.bt.btprivate.starpoints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.NewGenericInputSubDetailsFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.presenters.TransferStarPointsPresenter;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.ValidationClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Fragment responsible for showing and validating the input fields of the Star Points transaction
 */

public class StarPointsTransactionFragment extends NewGenericInputSubDetailsFragment implements ProductChooserInterface {
    /**
     * Key under which loadingManager tracks the gap between choosing a source card and choosing
     * its destination.
     */
    public static final String LOADING_PRODUCT_CHOOSER = "LOADING_PRODUCT_CHOOSER";
    /**
     * Both ids stay null until the first destination pick and are then set together in the
     * destination callback. beforeValidation blocks confirmation while either one is empty.
     */
    private String sourceCardNumber = null;
    private String destinationCardNumber = null;
    private CustomerProduct selectedProductSource;
    private CustomerProduct selectedProductDestination;
    private LoadingManager loadingManager;
    private SuperRelativeLayout rootView;

    /**
     * Supplies the transaction id checked in onCreate and the title resource shown in the toolbar.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.STAR_POINT_TRANSACTION;

    @BindView(R.id.points_amount)
    FloatLabelEditText pointsAmount;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    private Unbinder unbinder;

    /**
     * Fragment life cycle operations
     * Instance of data is retained after configuration changes are made
     *
     * @param savedInstanceState Bundle with fragment saved instance data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
        // The retained instance keeps the chosen products and card ids across configuration
        // changes. onCreate is not called again for it, but onCreateView is, so rootView and the
        // view fields are reassigned each time.
        setRetainInstance(true);

        // Both callbacks read the rootView field when they fire, so they act on the view last
        // inflated in onCreateView and need that method to have run.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_star_points, container, false);

        setActionBarTitle(getResources().getString(trx.getTrxName()));

        formatToolbarIcons();
        // Binding has to come before initializeElementsFromUi, which uses pointsAmount and
        // confirmBtn.
        unbinder = ButterKnife.bind(this, rootView);
        initProductChooser();
        initializeElementsFromUi();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Any exception from the parent or from unbind, such as the IllegalStateException a
        // binding throws when already cleared, is logged at WARNING instead of propagating.
        try {
            super.onDestroy();
            unbinder.unbind();
        } catch (Exception e) {
            Logger.getLogger(StarPointsTransactionFragment.class.getName()).log(Level.WARNING, e.getMessage(), e);
        }
    }

    private void initializeElementsFromUi() {
        pointsAmount.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.error_empty_field)));
        confirmBtn.setTargetGroup(rootView);
        confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Returns false while either card id is null or empty, which holds until a
                // destination card has been picked.
                return !TextUtils.isEmpty(sourceCardNumber) && !TextUtils.isEmpty(destinationCardNumber);
            }

            @Override
            public void afterValidation() {
            }
        });
    }

    private void initProductChooser() {
        String selectedProductNumber = null;
        // Preselects the product number from page data. It stays null when there is no page data
        // or the number is empty.
        if (getPageData() != null && !TextUtils.isEmpty(getPageData().getSelectedProductNumber())) {
            selectedProductNumber = getPageData().getSelectedProductNumber();
        }

        ArrayList<CustomerProductsPredicate> predicateList = new ArrayList<>();
        // Limits the chooser to type 2 products that pass the star points card predicate;
        // productTypes below lists the same type.
        predicateList.add(new CustomerProductsPredicate(2, AccountsHelper.getPredicateCardWithStarPoints()));

        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(2);

        ProductChooserConfig config = new ProductChooserConfig()
                .setTransactionId(trx.getTrxId())
                .setProductTypes(productTypes)
                .setProductNumberSelected(selectedProductNumber)
                .setPredicates(predicateList);

        ProductChooserFragment fragment = ProductChooserFragment.newInstance(config);

        // Using replace rather than add means a recreated view swaps out the chooser in
        // chooser_frame instead of stacking another one.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, fragment).commit();

    }

    /**
     * Handles click on confirmation button that directs the user to the second step of input data
     */
    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        goToInputStep2();
    }

    /**
     * Handles callback of {@link ProductChooserFragment}
     *
     * @param product Selected product that is callbacked
     */
    @Override
    public void onProductSelected(final Object product) {
        // A null selection changes nothing.
        if (product != null) {
            // The wait started here is released only by the destination callback below.
            loadingManager.waitFor(LOADING_PRODUCT_CHOOSER);
            selectedProductSource = ((CustomerProduct) product);
            setSelectedProductBack(selectedProductSource);
            //initialize the second product chooser
            ArrayList<Integer> accountTypes = new ArrayList<>();
            accountTypes.add(2);

            ArrayList<CustomerProductsPredicate> predicateList = new ArrayList<>();
            predicateList.add(new CustomerProductsPredicate(2, AccountsHelper.getPredicateCardWithStarPoints()));
            // Also rejects any card that shares the source's related account, compared without
            // case: a candidate with related account abc is dropped when the source has ABC.
            // requireNonNull throws on a null candidate.
            predicateList.add(new CustomerProductsPredicate(2,
                    candidate -> !(Objects.requireNonNull(candidate)).getRelatedAccount().equalsIgnoreCase(((CustomerProduct) product).getRelatedAccount())));

            ProductChooserFragment prodChooserFragment = ProductChooserFragment.newInstance(new ProductChooserConfig()
                    .setProductTypes(accountTypes)
                    .setIgnoreAccount(selectedProductSource.getNumber())
                    .setTitle(getResources().getString(R.string.card_star_points_transfer_to))
                    .setPredicates(predicateList)
                    .setEmptyChooserMessage(getResources().getString(R.string.internal_transfers_notEnoughAccount)));

            prodChooserFragment.setProductChooserInterface(destination -> {
                selectedProductDestination = (CustomerProduct) destination;

                // The card ids come from getId, not from the number passed to setIgnoreAccount.
                // They change only here, so they reflect the latest source pick and this
                // destination.
                sourceCardNumber = selectedProductSource.getId();
                destinationCardNumber = selectedProductDestination.getId();
                loadingManager.stopWaitingFor(LOADING_PRODUCT_CHOOSER);
            });

            getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame2, prodChooserFragment).commit();
        }
    }

    /**
     * Start next confirmation activity for transfer operation
     */
    private void goToInputStep2() {
        Bundle bundle = new Bundle();
        // The amount text is parsed as a BigDecimal, so 150 becomes 150, and text that is not a
        // decimal number throws NumberFormatException. The bundle key is the same one
        // onActivityResult reads back.
        bundle.putSerializable("genericOperationBundleObject", TransferStarPointsPresenter.buildWorkflowObject(sourceCardNumber, destinationCardNumber,
                new BigDecimal(pointsAmount.getText()), selectedProductSource, selectedProductDestination));

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are ignored.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            MobileTransactionWorkflowObject transactionWorkFlowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");

            // A null workflow object skips the email and PDF options but is still passed to
            // NewGenericDoneFragment.
            if (transactionWorkFlowObject != null) {
                transactionWorkFlowObject.setSendEmailOption(true);
                transactionWorkFlowObject.setExportPdfOption(true);
            }

            NewGenericDoneFragment doneFragment = NewGenericDoneFragment.newInstance(transactionWorkFlowObject);
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), doneFragment);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
