/*
 * Drives a change of card limits. onCreate places a product chooser limited to product types 2, 3
 * and 19. When a card is picked, the presenter is asked for its limits, and onGetCardLimitsSuccess
 * shows them as a list in the limits frame. Tapping an item swaps in the edit fragment and sets
 * stepTwoFlag. Continue opens the confirmation activity, and an OK result moves on to the done
 * screen. Back during the edit step reloads the list for the same card instead of leaving. The
 * child fragments report to this one through the listeners set in onAttachFragment.
 */
package com.obledor.com.bt.btprivate.cards.changecardlimits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;
import com.obledor.com.bt.network.presenters.ChangeCardLimitsInputPresenter;
import com.obledor.com.bt.network.views.ChangeCardLimitsInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.AccountsHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import moxy.presenter.InjectPresenter;

public class ChangeCardLimitsFragment extends NewGenericInputSubDetailsFragment implements ProductChooserInterface
        , ChangeCardLimitsInputView, CardLimitsFragmentList.OnFragmentInteractionListener,
        CardLimitsFragmentChange.OnFragmentInteractionListener {

    @BindView(R.id.fragment_limits)
    FrameLayout limitsListFrame;
    /**
     * Set only in onProductSelected; goToInputStep2 and onActivityResult dereference it, so both
     * assume a card was chosen first.
     */
    private CustomerProduct selectedProduct;
    private Unbinder unbinder;

    private SuperRelativeLayout rootView;
    private List<CardLimitsResponse.Item> list = new ArrayList<>();
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CHANGE_CARD_LIMIT_TRANSACTION;
    /**
     * True while the edit fragment for one limit is shown, and false while the list is shown.
     */
    private boolean stepTwoFlag;
    /**
     * Key of the extended property whose value is sent with the limits request.
     */
    private static final String PLASTIC_NUMBER = "PlasticNumber";

    @InjectPresenter
    ChangeCardLimitsInputPresenter presenter;

    public ChangeCardLimitsFragment() {
    }


    public static ChangeCardLimitsFragment newInstance() {
        return new ChangeCardLimitsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        verifyTransactionId(TransactionsConstants.TransactionsValues.CHANGE_CARD_LIMIT_BUTTON.getTrxId(), COMPONENT_TAG);

        // Product types offered by the chooser
        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(2);
        productTypes.add(3);
        productTypes.add(19);

        ProductChooserConfig productChooserConfig = new ProductChooserConfig().setTransactionId(trx.getTrxId()).setTitle(getResources().getString(R.string.card_limit_selected_card_label)).setProductTypes(productTypes);
        // A card is preselected only when the page data carries a non-empty product number; the
        // product id passed with it is null if no product object is set.
        if (getPageData() != null && !TextUtils.isEmpty(getPageData().getSelectedProductNumber())) {
            productChooserConfig.setProductNumberSelected(getPageData().getSelectedProductNumber(), (getPageData() != null && getPageData().getSelectedProduct() != null ? getPageData().getSelectedProduct().getId() : null));
        }


        ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(productChooserConfig);

        // replace rather than add, so the chooser frame holds a single chooser.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, productChooserFragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout root must be a SuperRelativeLayout; rootView is kept for showLoading and
        // hideLoading.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_card_limits, container, false);

        setActionBarTitle(getResources().getString(trx.getTrxName()));
        formatToolbarIcons();

        // Binding must follow inflation so that limitsListFrame points into this view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // onDestroyView has normally already unbound and nulled the unbinder, so this check
            // stops a second unbind, which would throw. Any exception here is logged and not
            // rethrown.
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
            removeToolbarBackArrowAction();
        } catch (Exception ex) {
            Logger.getLogger(ChangeCardLimitsFragment.class.getName()).log(Level.WARNING, ex.getMessage(), ex);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onProductSelected(Object product) {
        if (product != null) {

            selectedProduct = (CustomerProduct) product;
            setSelectedProductBack(selectedProduct);
            // The answer comes back through onGetCardLimitsSuccess or onGetCardLimitsFalied.
            presenter.getCardLimits(COMPONENT_TAG, selectedProduct.getId(), AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedProduct.getExtendedProperties(), PLASTIC_NUMBER));
        }
    }

    @Override
    public boolean onBackPressed() {
        // In the edit step, back clears the flag and re-runs onProductSelected, which fetches the
        // limits again and replaces the frame with a fresh list. Returning true keeps the base
        // class from handling the press.
        if (stepTwoFlag) {
            stepTwoFlag = false;//Flag that signalizes which step is being presented
            onProductSelected(selectedProduct);
            return true;
        }
        return super.onBackPressed();
    }

    private void goToInputStep2(CardLimitsResponse.Item item, String alias, Date dailUsed, Date montlySUed) {
        Bundle extras = new Bundle();

        // The presenter takes monthly usage before daily usage, which is the reverse of this
        // method's parameter order.
        MobileTransactionWorkflowObject workflowObject = presenter.buildWorkflowObject(selectedProduct.getId(), montlySUed, dailUsed, alias, item, selectedProduct);
        // The same key is read back in onActivityResult.
        extras.putSerializable("genericOperationBundleObject", workflowObject);
        Intent resultIntent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        resultIntent.putExtras(extras);
        startActivityForResult(resultIntent, NewGenericConfirmationActivity.CODE_REQUEST);
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Each child gets this fragment as its listener as it attaches, which is how list taps and
        // Continue clicks reach it.
        if (childFragment instanceof CardLimitsFragmentChange) {
            ((CardLimitsFragmentChange) childFragment).setListener(this);

        }
        if (childFragment instanceof CardLimitsFragmentList) {
            ((CardLimitsFragmentList) childFragment).setListener(this);
        }
    }

    /**
     * Only 888 with RESULT_OK continues to the done screen. Any other result leaves this
     * screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                // On RESULT_OK the returned intent and its extras are assumed to be non-null.
                MobileTransactionWorkflowObject workflowObjectResult = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
                if (workflowObjectResult != null) {
                    String cardName = getValuefromExtendedPropertiesDefaultName(selectedProduct.getExtendedProperties(), "CARD_PRODUCT_NAME");
                    // The card name goes first in the second details list, and only then is the
                    // first list removed. Removing first would shift indexes, so get(1) would
                    // point at a different list. For example, lists [A, B] become [B], with the
                    // card name at the top of B.
                    KeyValueObjectList secondDetailsList = (KeyValueObjectList) workflowObjectResult.getDetailsList().get(1);
                    secondDetailsList.getKeyValueObjects().add(0, new KeyValueObject(getResources().getString(R.string.change_card_limit_card_name), cardName));
                    workflowObjectResult.getDetailsList().remove(0);
                }

                // The done screen is opened even when the returned workflow object is null.
                Fragment fragment = NewGenericDoneFragment.newInstance(workflowObjectResult);
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the unbinder here is what makes onDestroy skip a second unbind.
        unbinder.unbind();
        unbinder = null;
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
    public void onGetCardLimitsSuccess(List<CardLimitsResponse.Item> list) {
        // The field gathers every item received, while the list fragment is given only this
        // response's items.
        this.list.addAll(list);
        replaceFragment(CardLimitsFragmentList.newInstance(list), R.id.fragment_limits, "eda", true);
    }

    @Override
    public void onGetCardLimitsFalied(String message) {
        showWarningMessage(getView(), message);
    }


    @Override
    public void onListItemInteraction(CardLimitsResponse.Item item) {
        // The flag is set before the swap so that a back press returns to the list.
        stepTwoFlag = true;
        replaceFragment(CardLimitsFragmentChange.newInstance(item), R.id.fragment_limits, true);
    }

    @Override
    public void onContinueButtonClicked(CardLimitsResponse.Item item, String alias, Date dailyUsed, Date monthlyUsed) {
        goToInputStep2(item, alias, dailyUsed, monthlyUsed);
    }
}
