/*
 * Runs the classic term-deposit input screen. The user picks a source account in a child chooser,
 * and the presenter loads eligible deposits for that account's currency. Choosing a deposit makes
 * the presenter report its rate and minimum amount, which become a validation on the amount field.
 * Scheduler texts fetched as EMS resources label an optional notification checkbox, shown only for
 * dates after the minimum date. On confirm, the presenter builds a workflow object for a
 * confirmation activity, whose result either opens the done screen or makes the presenter drop the
 * selected deposit.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.NewDepositOptionsAdapter;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.GetEligibleDepositsResponse;
import com.obledor.com.bt.network.presenters.ClassicDepositPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.views.ClassicDepositView;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Acts as view for both presenters and as listener for the date picker, the product chooser and
 * the deposit options adapter, routing the user's choices into depositListPresenter.
 */
public class ClassicDepositFragment extends NewGenericInputFragment
        implements FloatLabelDatePiker.DatePikerListener, ProductChooserInterface, ClassicDepositView, NewDepositOptionsAdapter.NewDepositOptionsAdapterListener, GenericEMSResourceView {

    /**
     * Module under which all three scheduler resources are requested and later matched in
     * onGetGenericEMSResourceSuccess.
     */
    private static final String EMS_RESOURCE_MODULE = "SchedulerControl";
    private static final String CheckNotificationScheduled = "CheckNotificationScheduled";
    private static final String InfoNotificationScheduled = "InfoNotificationScheduled";
    private static final String Notification = "Notification";
    /**
     * Tag that marks the minimum-amount rule on amountEt, so that rule can be removed before a new
     * one is added.
     */
    private static final String VALIDATION_MIN_TAG = "VALIDATION_MIN_TAG";

    /**
     * Supplies the transaction id, the title string resource and the key for the
     * terms-and-conditions lookup.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CLASSIC_DEPOSIT;

    @InjectPresenter
    ClassicDepositPresenter depositListPresenter;
    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;
    @BindView(R.id.deposit_option_rv)
    RecyclerView depositOptionRv;
    @BindView(R.id.amount_et)
    FloatLabelEditText amountEt;
    @BindView(R.id.min_values_tv)
    TextView minValuesTv;
    @BindView(R.id.date_dp)
    FloatLabelDatePiker dateDp;
    @BindView(R.id.rate_value_tv)
    TextView rateValueTv;
    @BindView(R.id.agreeTermsAndConditionsCheckBox)
    AgreeTermsAndConditionsCheckBox agreeTermsAndConditionsCheckBox;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;
    @BindView(R.id.gross_rate_value)
    TextView grossRateValue;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.empty_card_iv)
    ImageView emptyCardIv;
    @BindView(R.id.classic_description_tv)
    TextView classicDescriptionTv;
    @BindView(R.id.min_label_tv)
    TextView minLabelTv;

    /**
     * Filled by splitList on each successful load: the first deposit for each memo code goes to
     * listTypeToDisplay, and repeats go to listTypeNotDisplay.
     */
    List<GetEligibleDepositsResponse.EligibleDeposit> listTypeNotDisplay;
    List<GetEligibleDepositsResponse.EligibleDeposit> listTypeToDisplay;


    /**
     * Value of the Notification resource, passed into the workflow object on confirm; it stays
     * null until the resources arrive.
     */
    protected String labelNotificationConfirmation;
    Unbinder unbinder;
    /**
     * Account chosen in the chooser; the retry in onEligibleDepositsFailed also reads its
     * currency.
     */
    private CustomerProduct productsSelected;

    private View rootView;

    /**
     * Mirrors the notification checkbox through the listener set in
     * onGetGenericEMSResourceSuccess; it is false until the user checks the box.
     */
    private boolean notificationChecked;

    public static ClassicDepositFragment newInstance() {
        return new ClassicDepositFragment();
    }

    private void initEMSResource() {
        // The three items are requested in one call; results arrive in
        // onGetGenericEMSResourceSuccess or onGetGenericEMSResourceFail.
        genericEMSResourcePresenter.getGenericEMSResource(true, getListOfEmsResourcesNeeded());
    }

    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> emsList = new ArrayList<>();
        emsList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, CheckNotificationScheduled));
        emsList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, InfoNotificationScheduled));
        emsList.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, Notification));
        return emsList;
    }

    @Override
    protected Boolean isScheduleNotificationActive() {
        return notificationChecked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks the screen against the classic deposit transaction id before any view exists.
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
    }

    @Override
    public boolean onBackPressed() {
        // Always navigates to the new deposit page and returns true, so the back press counts as
        // handled and is not passed on.
        MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "newDepositPage", null);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_deposits_classic, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // The null check skips navigation when the fragment is no longer attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();

        });

        // Binding must come before any use of the annotated views below; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        PageData pageData = getPageData();

        // Title, description and image come from a ResponseContentResult in the page data; if any
        // link in this chain is missing, the layout's own values stay.
        if (pageData != null) {
            if (pageData.getOtherData() != null) {
                if (pageData.getOtherData().containsKey("ResponseContentResult")) {
                    ResponseContent.ResponseContentResult responseContentResult = (ResponseContent.ResponseContentResult) pageData.getOtherData().get("ResponseContentResult");
                    if (responseContentResult != null) {
                        GlideUtils.loadImageIntoView(UmbracoUtils.getUmbracoImage(responseContentResult.getContentImage()), emptyCardIv);
                        classicDescriptionTv.setText(responseContentResult.getDescription());
                        titleTextView.setText(responseContentResult.getTitle());
                    }
                }
            }
        }

        // Order matters here: loadValidations clears the date text, and setDefaultDateToday then
        // fills in today's date. Swapping the two calls would leave the date empty.
        loadValidations();

        loadChooser();

        setDefaultDateToday();

        initEMSResource();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the confirmation activity's result is handled; other request codes are ignored.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST) {

            switch (resultCode) {

                case Activity.RESULT_OK:
                    // An OK result must carry extras; the workflow object comes back under the
                    // same key used in onViewClicked.
                    MobileTransactionWorkflowObject transactionObj = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");

                    if (transactionObj != null) {
                        // Turns on PDF export and email for the done screen; a null object is
                        // still passed to NewGenericDoneFragment.newInstance.
                        transactionObj.setExportPdfOption(true);
                        transactionObj.setSendEmailOption(true);
                    }

                    NewGenericDoneFragment genericDoneFragment = NewGenericDoneFragment.newInstance(transactionObj);

                    MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), genericDoneFragment);
                    break;
                case Activity.RESULT_CANCELED:
                    // Cancelling the confirmation makes the presenter drop the chosen deposit for
                    // the next step.
                    depositListPresenter.resetSelectedDepositOnOperationCanceledNextStep();
                    break;

                default:
                    break;
            }
        }
    }

    private void setDefaultDateToday() {
        // The clone keeps the add below from changing the Calendar returned by DateUtils.
        Calendar today = (Calendar) DateUtils.todayCalendar().clone();
        dateDp.setSelectedDate(today.getTime());
        // Calendar.add on DAY_OF_WEEK moves the date by whole days, so the latest selectable date
        // is today plus 30 days.
        today.add(Calendar.DAY_OF_WEEK, 30);
        dateDp.setMaxDate(today);
        // The listener feeds onDateSelected, which shows or hides the notification block.
        dateDp.setDatePikerListener(this);
    }


    private void loadValidations() {
        // The minimum date is the current moment; onDateSelected compares only its day of year and
        // its year.
        dateDp.setMinDate(Calendar.getInstance());
        dateDp.getEditText().setText("");
        String validationMandatoryMessage = getResources().getString(R.string.general_is_mandatory);
        dateDp.addExtraValidation(ValidationClass.dateFieldEmptyValidation(validationMandatoryMessage));

        agreeTermsAndConditionsCheckBox.setMandatory(true);
        // The terms URL is looked up by transaction id when the link is tapped, not during setup.
        agreeTermsAndConditionsCheckBox.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByTransactionId(trx.getTrxId()).getUrl()));

        // The confirm button validates the fields inside rootView.
        confirmBtn.setTargetGroup((ViewGroup) rootView);
        confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Blocks confirmation with an error until the presenter has both the eligible
                // deposit and the capitalization data loaded, whatever the field validations say.
                if (!depositListPresenter.haveEligibleDepositLoaded() || !depositListPresenter.haveCapitalizationLoaded()) {
                    showDialogTopErrorMessage(getResources().getString(R.string.new_deposit_select_option));
                    return false;
                }
                return true;
            }

            @Override
            public void afterValidation() {

            }
        });

    }

    /**
     * The chooser reports the picked account through onProductSelected; replace swaps out any
     * chooser already in chooser_frame.
     */
    private void loadChooser() {
        ProductChooserConfig config = new ProductChooserConfig()
                .setTransactionId(trx.getTrxId())
                .setAccountEnablingForTransaction(trx.getTrxId())
                .setTitle(getResources().getString(R.string.savings_account_source_account))
                .setSelectorTitle(getResources().getString(R.string.savings_account_source_account));


        ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(config);

        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().replace(R.id.chooser_frame, productChooserFragment).commit();

    }

    private void setMinimumTransactionLimit(String minLimit, String currency) {

        // Removing by tag first keeps only one minimum rule when the user switches between
        // deposits.
        amountEt.removeAllExtraValidationsForTag(VALIDATION_MIN_TAG);
        // For example, minLimit "500" with currency "EUR" displays "500 EUR", and the error
        // message ends in "500 EUR".
        String minLimitWithCurrency = minLimit + " " + currency;
        minValuesTv.setText(minLimitWithCurrency);
        // minLimit must parse as a BigDecimal; a non-numeric string throws NumberFormatException
        // here.
        ValidationObject validationObject = ValidationClass.minAmountValidation(new BigDecimal(minLimit), getResources().getString(R.string.new_deposit_min_limit) + " " + minLimitWithCurrency);
        validationObject.setTag(VALIDATION_MIN_TAG);
        amountEt.addExtraValidation(validationObject);

        minLabelTv.setVisibility(View.VISIBLE);
        minValuesTv.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        Bundle carouselBundle = new Bundle();
        // The amount text must parse as a BigDecimal. The presenter combines it with the date
        // picker, the notification flag and the label into the workflow object.
        carouselBundle.putSerializable("genericOperationBundleObject", depositListPresenter.buildWorkflowObject(dateDp, new BigDecimal(amountEt.getText()), isScheduleNotificationActive(), labelNotificationConfirmation));

        Intent carouselIntent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        carouselIntent.putExtras(carouselBundle);
        // The result comes back to onActivityResult with CODE_REQUEST.
        startActivityForResult(carouselIntent, NewGenericConfirmationActivity.CODE_REQUEST);
    }


    @Override
    public void onProductSelected(Object selectedProduct) {
        // The reset runs before the new product is stored. It clears the amount, the minimum, the
        // rate block, the terms check and the presenter's deposit left over from the previous
        // account.
        resetUI();
        // The chooser hands back an Object, and this cast requires it to be a CustomerProduct.
        productsSelected = (CustomerProduct) selectedProduct;
        amountEt.setCurrency(productsSelected.getCurrency());
        amountEt.setCurrentAccountCurrency(productsSelected.getCurrency());
        // Deposits are fetched for the account's currency; the answer reaches
        // onEligibleDepositsSuccess, onEligibleDepositsFailed or onEligibleDepositsEmpty.
        depositListPresenter.getEligibleDeposits(this.getClass().hashCode(), productsSelected.getCurrency());
        depositListPresenter.setProductsSelected(productsSelected);
    }

    private void resetUI() {
        amountEt.setText("");
        minValuesTv.setVisibility(View.GONE);
        minLabelTv.setVisibility(View.GONE);
        rootView.findViewById(R.id.constraintLayout2).setVisibility(View.GONE);
        agreeTermsAndConditionsCheckBox.setChecked(false);
        // Passing null through both selection callbacks clears the deposit stored in the
        // presenter.
        this.onEligibleDepositSelected(null);
        this.onEligibleDepositWithRolloverSelected(null);
        setDefaultDateToday();
    }

    @Override
    public void onEligibleDepositsSuccess(List<GetEligibleDepositsResponse.EligibleDeposit> eligibleDeposits) {
        // splitList only fills the two list fields; the manager below is loaded with the full,
        // unsplit list.
        splitList(eligibleDeposits);
        ((EligibleDepositManager) rootView.findViewById(R.id.eligibleDepositManager)).loadDeposits(eligibleDeposits);
        ((EligibleDepositManager) rootView.findViewById(R.id.eligibleDepositManager)).setCallBack(new EligibleDepositManager.EligibleDepositManagerCallBack() {
            @Override
            public void onEligibleDepositSelected(GetEligibleDepositsResponse.EligibleDeposit deposit) {
                ClassicDepositFragment.this.onEligibleDepositSelected(deposit);
            }

            @Override
            public void onEligibleDepositWithRolloverSelected(GetEligibleDepositsResponse.EligibleDeposit deposit) {
                ClassicDepositFragment.this.onEligibleDepositWithRolloverSelected(deposit);
            }
        });
    }

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> genericEMSResourceItems) {
        ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking the box shows the notification message block, and the flag keeps
            // isScheduleNotificationActive in step with the box.
            rootView.findViewById(R.id.schedule_operation_notification_message_ll).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            notificationChecked = isChecked;
        });

        // Items are matched by module and name. Items from any other module are skipped, and a
        // repeated name overwrites the earlier text.
        for (GenericEMSResourceItem item : genericEMSResourceItems) {
            if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(CheckNotificationScheduled)) {
                ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setText(item.getValue());
            } else {
                if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(InfoNotificationScheduled)) {
                    ((TextView) rootView.findViewById(R.id.schedule_operation_notification_message_tv)).setText(item.getValue());
                } else
                    if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(Notification)) {
                        labelNotificationConfirmation = item.getValue();
                }
            }
        }
    }

    // Deposits whose memo code (characters 2-4) is already in the displayed list go to the not-displayed list
    private void splitList(List<GetEligibleDepositsResponse.EligibleDeposit> eligibleDeposits) {
        listTypeToDisplay = new ArrayList<>();
        listTypeNotDisplay = new ArrayList<>();
        for (GetEligibleDepositsResponse.EligibleDeposit item : eligibleDeposits) {
            // For example, with memos "X1AB", "X2AB" and "X3CD", the first is displayed, the
            // second is held back because "AB" is already shown, and the third is displayed. Every
            // memo needs at least four characters.
            if (existListToShowing(item.getAccountmemos().substring(2, 4))) {
                listTypeNotDisplay.add(item);
            } else {
                listTypeToDisplay.add(item);
            }
        }
    }

    private boolean existListToShowing(String option) {
        // A linear scan of the display list, so splitting takes time quadratic in the number of
        // deposits.
        for (GetEligibleDepositsResponse.EligibleDeposit item : listTypeToDisplay) {
            if (item.getAccountmemos().substring(2, 4).equals(option)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGetGenericEMSResourceFail(String message, ErrorObj errorObj) {

    }

    @Override
    public void onEligibleDepositsFailed(String message) {

        showAlertOfRetry(message, new AlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // The retry repeats the request for the selected account's currency.
                depositListPresenter.getEligibleDeposits(this.getClass().hashCode(), productsSelected.getCurrency());
            }
        });

    }

    @Override
    public void onEligibleDepositsEmpty() {

    }

    @Override
    public void onEligibleDepositsRateUpdated(GetEligibleDepositsResponse.EligibleDeposit selectedEligibleDeposit) {
        // Nothing is shown when the presenter has no selected deposit.
        if (selectedEligibleDeposit == null) return;

        if (!TextUtils.isEmpty(selectedEligibleDeposit.getInterestRateFormatted())) {

            rateValueTv.setText(selectedEligibleDeposit.getInterestRateFormatted());
            // Showing the rate block is posted to the view's message queue, so it runs after the
            // current UI work finishes.
            rootView.post(() -> {
                rootView.findViewById(R.id.constraintLayout2).setVisibility(View.VISIBLE);
            });
        }

        // The minimum is applied even when there is no formatted rate.
        setMinimumTransactionLimit(selectedEligibleDeposit.getMinimumamount(), selectedEligibleDeposit.getCurrency());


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
    public void onEligibleDepositSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit) {
        // Choices with and without rollover both end in this same presenter call.
        depositListPresenter.setEligibleDeposit(eligibleDeposit);
    }

    @Override
    public void onEligibleDepositWithRolloverSelected(GetEligibleDepositsResponse.EligibleDeposit eligibleDeposit) {
        depositListPresenter.setEligibleDeposit(eligibleDeposit);
    }


    @Override
    public void onDateSelected(int year, int month, int dayOfMonth) {
        // Calendar months start at 0, so the callback's month is shifted down by one.
        Calendar dateSelected = DateUtils.getCalendarFor(year, month - 1, dayOfMonth);
        Calendar dateMin = dateDp.getMinDate();
        int daySelected = dateSelected.get(Calendar.DAY_OF_YEAR);
        int dayMin = dateMin.get(Calendar.DAY_OF_YEAR);
        int yearSelected = dateSelected.get(Calendar.YEAR);
        int yearMin = dateMin.get(Calendar.YEAR);

        // When the selected date falls on the same day as the minimum date (today), the
        // notification block is hidden and the box unchecked, because only later dates offer
        // scheduling.
        if (daySelected == dayMin && yearSelected == yearMin) {
            rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.GONE);
            ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setChecked(false);
            return;
        }

        // Any later date shows the notification block.
        rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.VISIBLE);
    }
}
