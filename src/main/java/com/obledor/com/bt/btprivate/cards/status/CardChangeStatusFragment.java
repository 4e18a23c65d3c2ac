/*
 * Lets the user pick a card product and change that card's status: temporary block or
 * reactivation, lost, or stolen. On create it embeds a ProductChooserFragment limited to product
 * types 2, 3 and 19, preselecting the page's product when there is one. Picking a product asks the
 * presenter for the card details, and a successful reply stores the card and shows the status
 * buttons. A button builds a ChangeCardStatusRequest and summary rows, then opens
 * NewGenericConfirmationActivity. An OK result clears cached card and product responses and
 * switches to the done screen. A successful card load must set selectedCard and status before any
 * button can build a request.
 */
package com.obledor.com.bt.btprivate.cards.status;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.NewGenericInputSubDetailsFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.CardsConstants;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.request.ChangeCardStatusRequest;
import com.obledor.com.bt.network.presenters.CardChangeStatusInputPresenter;
import com.obledor.com.bt.network.views.CardChangeStatusInputView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.objects.SpinnerDictionary;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.CardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class CardChangeStatusFragment extends NewGenericInputSubDetailsFragment

        implements ProductChooserInterface, CardChangeStatusInputView {

    @InjectPresenter
    CardChangeStatusInputPresenter cardChangeStatusInputPresenter;

    @BindView(R.id.chooser_frame)
    FrameLayout chooserFrame;
    @BindView(R.id.blokedBt)
    Button blokedBt;
    @BindView(R.id.lostBt)
    Button lostBt;
    @BindView(R.id.stolenBt)
    Button stolenBt;
    @BindView(R.id.container_buttons_ll)
    LinearLayout containerButtonsLl;
    @BindView(R.id.scrollview_root)
    ScrollView scrollviewRoot;
    /**
     * Holds the card delivered by onGetCardSuccess and stays null until then. loadDataCard, the
     * detail rows and buildRequest all dereference it.
     */
    private Card selectedCard;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    private CustomerProduct selectedProduct;

    /**
     * The card's current status, parsed from its "BTCardStatus" property. It chooses the toggle
     * action in onViewClicked and is sent as the previous status in the request.
     */
    private int status;

    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CHANGE_CARD_STATUS_TRANSACTIONS;

    /**
     * Runs when the failure alert's dashboard button is pressed, navigating the hosting activity
     * to "dashboardPage".
     */
    private final AlertButtonClickInterface buttonGoHomeInterface = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);

    /**
     * Retry repeats the details request for whichever product is currently selected.
     */
    private final AlertButtonClickInterface buttonRetryInterface = this::callGetDetails;

    public CardChangeStatusFragment() {
    }

    public static CardChangeStatusFragment newInstance() {
        return new CardChangeStatusFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
        // A retained instance keeps fields such as selectedProduct, selectedCard and status across
        // a configuration change.
        setRetainInstance(true);


        // The chooser offers only these product types. onActivityResult pairs type 3 with the
        // debit-card cache path and every other type with the credit-card path.
        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(2);
        productTypes.add(3);
        productTypes.add(19);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        PageData pageData = getPageData();
        ProductChooserConfig config = new ProductChooserConfig()
                .setTransactionId(trx.getTrxId())
                .setProductTypes(productTypes);
        // Preselection needs page data and a non-empty product number. The product id is added
        // only when the page also carries a selected product; otherwise null is passed.
        if (pageData != null) {
            String accountNumber = pageData.getSelectedProductNumber();
            if (!accountNumber.isEmpty()) {
                config.setProductNumberSelected(accountNumber, getPageData() != null && pageData.getSelectedProduct() != null ? pageData.getSelectedProduct().getId() : null);
            }
        }
        // The chooser is placed into chooser_frame and reports the user's choice back through
        // onProductSelected.
        ft.replace(R.id.chooser_frame, ProductChooserFragment.newInstance(config)
        ).commit();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is cast to SuperRelativeLayout because showLoading and hideLoading drive its
        // loading overlay.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.transactions_change_status_card_fragment, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        formatToolbarIcons();

        // Views must be bound before initUi and before any presenter callback touches them. The
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        initUi();


        return rootView;
    }

    /**
     * Must run after selectedCard is set. Integer.parseInt throws NumberFormatException when the
     * status property is missing or not numeric. For example, if status equals CARD_STATUS_ACTIVE
     * the first button reads "temporary block"; for any other status it shows the active label, so
     * the same button either blocks or reactivates the card.
     */
    private void loadDataCard() {
        containerButtonsLl.setVisibility(View.VISIBLE);
        status = Integer.parseInt(getValuefromExtendedPropertiesDefaultName(selectedCard.getExtendedProperties(),
                "BTCardStatus"));
        blokedBt.setText(status == CardsConstants.CARD_STATUS_ACTIVE ? getResources().getString(R.string.card_change_status_temporary_block) : getResources().getString(R.string.general_status_active));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A retained fragment binds them again in its next
        // onCreateView.
        unbinder.unbind();
    }

    private void initUi() {

    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }


    private void updateUi(List<SpinnerDictionary> spinnerList) {
        // The refresh reads only selectedCard, which onGetCardSuccess assigns just before this
        // call.
        loadDataCard();
    }

    private void callGetDetails() {
        // The answer comes back through onGetCardSuccess or onGetCardFailed, tagged with
        // COMPONENT_TAG.
        cardChangeStatusInputPresenter.getCardChangeStatus(selectedProduct, COMPONENT_TAG);
    }


    @Override
    public void onGetCardSuccess(List<SpinnerDictionary> list, Card selectedCard) {
        // A null or empty list is treated as a failure with the generic server error text, and
        // selectedCard keeps its previous value.
        if (list == null || list.isEmpty()) {
            onGetCardFailed(getResources().getString(R.string.error_generic_server_error_message));
        }else{
            // Assigned before updateUi because loadDataCard reads it straight away.
            this.selectedCard = selectedCard;
            updateUi(list);
        }
    }

    @Override
    public void onGetCardFailed(String errorMessage) {
        // Offers two ways out: go to the dashboard, or retry the same details request.
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title),
                errorMessage,
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), buttonGoHomeInterface),
                new AlertButtonObject(getResources().getString(R.string.error_retry), buttonRetryInterface), 1, true);
    }

    @Override
    public void onProductSelected(Object product) {
        // A null selection is ignored. Any other object is cast to CustomerProduct, so the chooser
        // must hand over that type or a ClassCastException follows.
        if (product != null) {
            scrollviewRoot.setVisibility(View.VISIBLE);
            selectedProduct = ((CustomerProduct) product);
            setSelectedProductBack(selectedProduct);
            callGetDetails();
        }
    }

    /**
     * Builds the confirmation screen content. The first item shows the source card's product
     * details and the second is a titled details block. The details title is read through the
     * application's top activity.
     */
    private ArrayList<Object> generateStep2List(int status) {
        ArrayList<Object> resultList = new ArrayList<>();
        resultList.add(AccountsHelper.buildProductDetails(getContext().getResources().getString(R.string.card_change_status_source_card), selectedProduct));

        KeyValueObjectList details = new KeyValueObjectList(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.general_details), generateDetailsList(status));

        resultList.add(details);
        // For example, choosing lost or stolen adds a bottom message saying the card will be
        // blocked, while a temporary block or reactivation adds none.
        if (status == CardsConstants.CARD_STATUS_LOST || status == CardsConstants.CARD_STATUS_STOLEN) {
            details.setDetailBottomList(getResources().getString(R.string.card_status_card_blocked_info_message));
        }
        return resultList;
    }

    /**
     * Produces three rows: the associated account IBAN, the current status name from the raw
     * property string, and the name of the requested new status.
     */
    private ArrayList<KeyValueObject> generateDetailsList(int status) {
        ArrayList<KeyValueObject> details = new ArrayList<>();
        details.add(new KeyValueObject(getResources().getString(R.string.card_change_status_card_account_number), getValuefromExtendedPropertiesDefaultName(selectedCard.getExtendedProperties(), "AssociatedAccountIBAN")));
        details.add(new KeyValueObject(getResources().getString(R.string.card_change_status_card_satus), CardUtils.getNameByStatus(getValuefromExtendedPropertiesDefaultName(selectedCard.getExtendedProperties(), "BTCardStatus"))));
        details.add(new KeyValueObject(getResources().getString(R.string.card_change_status_new_status), CardUtils.getNameByStatus(status)));
        return details;
    }


    /**
     * The request object must be a ChangeCardStatusRequest, or the cast throws. The map holds one
     * entry, keyed "18", carrying the request's card number.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObject) {
        ChangeCardStatusRequest request = ((ChangeCardStatusRequest) requestObject);
        HashMap<String, String> result = new HashMap<>();
        result.put("18", request.getCardNumber());
        return result;
    }

    /**
     * Reads the plastic number from the card's extended properties. The requested status and the
     * current status are passed last, in that order, and the first argument is null.
     */
    private ChangeCardStatusRequest buildRequest(int newStatus) {
        String plasticNumber = getValuefromExtendedPropertiesDefaultName(selectedCard.getExtendedProperties(),
                "PlasticNumber");
        return new ChangeCardStatusRequest(null, plasticNumber, selectedCard.getExpirationDate(), selectedCard.getCardAccountNumber(), selectedCard.getId(), selectedCard.getEmbossing(), newStatus, status);
    }

    private void goToInputStep2(int newStatus) {
        ChangeCardStatusRequest request = buildRequest(newStatus);
        Bundle bundle = new Bundle();
        // The workflow object is stored under "genericOperationBundleObject", the same key
        // onActivityResult reads the finished result from.
        bundle.putSerializable("genericOperationBundleObject", MobileTransactionWorkflowObject.buildCardChangeStatusObject(request, generateStep2List(newStatus), generateLabelsHashMap(request)));
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel or any other result leaves this screen as it is.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Only type 3 clears the debit-card cache and every other type clears the credit-card
            // cache. The customer-products cache is cleared in both cases, so the changed status
            // is not served from stale responses.
            int productType = selectedProduct.getType();
            if (productType == 3) {
                NetworkService.cleanResponseFromCache("private/cards/debitCards");
            } else {
                NetworkService.cleanResponseFromCache("private/cards/creditCards");
            }
            NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
            // On an OK result the intent is expected to carry extras holding the workflow object
            // under the same key used when starting the activity.
            NewGenericDoneFragment newGenericDoneFragment = NewGenericDoneFragment.newInstance((MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject"));
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), newGenericDoneFragment);
        }
    }

    @OnClick({R.id.blokedBt, R.id.lostBt, R.id.stolenBt})
    public void onViewClicked(View view) {
        // Example: if status is CARD_STATUS_ACTIVE, the first button requests
        // CARD_STATUS_BLOCKED_TEMP; from any other status it requests CARD_STATUS_ACTIVE. The lost
        // and stolen buttons always request their fixed statuses.
        switch (view.getId()) {
            case R.id.blokedBt:
                if (status == CardsConstants.CARD_STATUS_ACTIVE) {
                    goToInputStep2(CardsConstants.CARD_STATUS_BLOCKED_TEMP);
                } else {
                    goToInputStep2(CardsConstants.CARD_STATUS_ACTIVE);
                }
                break;
            case R.id.lostBt:
                goToInputStep2(CardsConstants.CARD_STATUS_LOST);
                break;
            case R.id.stolenBt:
                goToInputStep2(CardsConstants.CARD_STATUS_STOLEN);
                break;
        }
    }
}
