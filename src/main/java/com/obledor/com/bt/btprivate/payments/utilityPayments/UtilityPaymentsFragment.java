/*
 * Runs the utility bill payment input screen. It starts requests for suppliers, the info text,
 * periodicities and the order number, and registers each one under a key in a LoadingManager so
 * the overlay stays up until every request has answered. A supplier can be chosen by hand, from a
 * scanned barcode or from a saved favourite, and each choice rebuilds the supplier's detail fields
 * from its tooltips. When a barcode is present, those fields and the amount are filled from it and
 * locked. On confirm, a UtilityPaymentsRequest with an optional Schedule opens
 * NewGenericConfirmationActivity, and an OK result bumps the order number and moves on to the done
 * screen.
 */
package com.obledor.com.bt.btprivate.payments.utilityPayments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.payments.CompanyNameSearchSpinnerAdapter;
import com.obledor.com.bt.btprivate.payments.configs.ScheduledDatesHelper;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.components.horizontalchooser.HorizontalChooser;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.components.serarchblepiker.ListFilterInterface;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.TransferPeriodicitiesModel;
import com.obledor.com.bt.network.objects.request.InternalTransferRequest;
import com.obledor.com.bt.network.objects.request.UtilityPaymentsRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceItem;
import com.obledor.com.bt.network.objects.responses.UtilitySuppliersResponse;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.UtilityPaymentsPresenter;
import com.obledor.com.bt.network.presenters.UtilitySuppliersPresenter;
import com.obledor.com.bt.network.views.GenericEMSResourceView;
import com.obledor.com.bt.network.views.UtilitySuppliersView;
import com.obledor.com.bt.objects.HorzChooserDictionary;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueObjectLogo;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.UnitConverterClass;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * One instance serves as the view for three presenters and as the listener for the product
 * chooser, the supplier picker and the schedule-type spinner, so onItemSelected has to tell its
 * callers apart by item type.
 */
public class UtilityPaymentsFragment extends NewGenericInputFragment implements UtilitySuppliersView, ProductChooserInterface, HorizontalChooser.ItemChooserInterface,
        SearchablePiker.OnItemSelectedInterface, CustomizablePiker.OnItemSelectedInterface, ContentGroupView, GenericEMSResourceView {

    /**
     * UMBRACO_MODEL and UMBRACO_CHANNEL go into the ContentGroupInput request; UMBRACO_KEY is the
     * content id whose description fills infoMessage.
     */
    private static final String UMBRACO_MODEL = "PayBills";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private static final String UMBRACO_KEY = "Fields_Information";
    /**
     * The SERVICE_* keys pair each waitFor with its stopWaitingFor, so every key registered must
     * be released on both the success path and the failure path or the overlay stays up.
     */
    private static final String SERVICE_PERIODICITIES = "SERVICE_PERIODICITIES";
    private static final String SERVICE_UMBRACO = "SERVICE_UMBRACO";
    private static final String SERVICE_SUPPLIERS = "SERVICE_SUPPLIERS";
    private static final String SERVICE_PRODUCTS = "SERVICE_PRODUCTS";
    private static final String SERVICE_ORDER_NUMBER = "SERVICE_ORDER_NUMBER";
    /**
     * Matched case-insensitively against the selected supplier name in loadException; the two
     * suffixes are appended to that supplier's first and second barcode-filled fields.
     */
    private static final String EXCEPTION_SUPPLIER = "VODAFONE Servicii Fixe si TV";
    private static final String EXCEPTION_SUPPLIER_FIRST_FIELD = "-1";
    private static final String EXCEPTION_SUPPLIER_SECOND_FIELD = "-00";
    /**
     * Key under which the page data's otherData carries the scanned barcode string into onCreate.
     */
    public static final String BARCODE_KEY = "BARCODE_KEY";
    /**
     * Resource names fetched from the EMS_RESOURCE_MODULE module and matched back by name in
     * onGetGenericEMSResourceSuccess.
     */
    private static final String InfoNotificationScheduled = "InfoNotificationScheduled";
    private static final String Notification = "Notification";
    private static final String CheckNotificationScheduled = "CheckNotificationScheduled";
    private static final String EMS_RESOURCE_MODULE = "SchedulerControl";
    /**
     * Separator for a favourite reference that spans several detail fields, for example "123~456"
     * fills the first two fields with "123" and "456".
     */
    private static final String FAVOURITE_REFERENCE_CHAR_SPLIT = "~";
    /**
     * Tooltip country used when none of the supplier's tooltips match the session country.
     */
    private static final String DEFAULT_COUNTRY = "EN";
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.UTILITY_PAYMENTS_CUSTOM_TRANSACTION;
    /**
     * Reused buffer: getPaymentDetails clears it and refills it on every call, so each call
     * returns the same list object.
     */
    private final List<String> paymentDetails = new ArrayList<>();
    /**
     * Filled by the generated PresentersBinder, which is why the injected presenter fields are
     * package-visible rather than private.
     */
    @InjectPresenter
    UtilitySuppliersPresenter utilitySuppliersPresenter;
    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @BindView(R.id.info_message)
    BTTextView infoMessage;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    @BindView(R.id.entityFeT)
    FloatLabelEditText entityFeT;
    @BindView(R.id.supplierPicker)
    CustomizablePiker supplierPicker;
    @BindView(R.id.customizablePiker)
    CustomizablePiker customizablePiker;
    @BindView(R.id.once_off_rb)
    RadioButtonWithObject onceOffRb;
    @BindView(R.id.recurrent_rb)
    RadioButtonWithObject recurrentRb;
    @BindView(R.id.transfer_schedule_type_rg)
    RadioGroupWithObjects transferScheduleTypeRg;
    @BindView(R.id.once_off_ll)
    LinearLayout onceOffLl;
    @BindView(R.id.oneTimeDatePicker)
    FloatLabelDatePiker oneTimeDatePicker;
    @BindView(R.id.recurrent_ll)
    LinearLayout recurrentLl;
    @BindView(R.id.startDatePicker)
    FloatLabelDatePiker startDatePicker;
    @BindView(R.id.endDatePicker)
    FloatLabelDatePiker endDatePicker;
    @BindView(R.id.periodicity_spinner)
    SearchablePiker periodicitySpinner;
    @BindView(R.id.schedule_type_spinner)
    SearchablePiker scheduleTypeSpinner;
    @BindView(R.id.periodicity_number_of)
    FloatLabelEditText periodicityNumberOf;
    @BindView(R.id.order_number_tv)
    FloatLabelEditText orderNumberTv;
    @BindView(R.id.amount_tv)
    FloatLabelEditText amountTv;
    @BindView(R.id.detailsLl)
    LinearLayout detailsLl;
    @InjectPresenter
    GenericEMSResourcePresenter genericEMSResourcePresenter;
    /**
     * Created in onCreateView; every service call goes through it, so no request may start before
     * the view exists.
     */
    private LoadingManager loadingManager;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    private String selectedAccountCurrency;
    private CustomerProduct accountSelected;
    /**
     * Sorted list set by updateSuppliers; setSelectedSupplierFromName and getSupplierFromName read
     * it, so favourite details are only requested after suppliers arrive.
     */
    private List<HorzChooserDictionary> supplierList;
    /**
     * Null until a supplier is picked; the confirm button refuses to go on while it is null, and
     * reset sets it back to null.
     */
    private UtilitySuppliersResponse.Items selectedSupplier;
    //barcode
    private String barcode = "";
    /**
     * Lets onHideLoading drop the overlay while a barcode is still set, once onGetSuppliersSuccess
     * has finished analysing it.
     */
    private boolean isBarcodeProcessingFinished = false;
    //Schedule
    private boolean transactionAllowSchedule = false;
    //region UI
    private Periodicity periodicity;
    //endregion UI
    private boolean isScan = false;

    /**
     * Set from the EMS "Notification" resource and used as the label of the notification row on
     * the confirmation screen.
     */
    protected String labelNotificationConfirmation;
    /**
     * Mirrors the notification checkbox through its listener; isScheduleNotificationActive returns
     * it.
     */
    private boolean notificationChecked;

    //Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so the selectedFavourite and getPageData it provides are
        // ready before this method reads them.
        super.onCreate(savedInstanceState);
        verifyTransactionId(trx.getTrxId(), COMPONENT_TAG);
        // Read once here, before onCreateView, because both requestInitialData and
        // initializeElementsFromUi branch on it.
        transactionAllowSchedule = getTransactionAllowSchedule(trx.getTrxId());
        if (getPageData() != null) {
            selectedFavourite = getPageData().getFavourite();
            HashMap<String, Object> otherData = getPageData().getOtherData();
            if (otherData != null && otherData.containsKey(UtilityPaymentsFragment.BARCODE_KEY)) {
                // isScan is later passed into the UtilityPaymentsRequest so the request records
                // that the data came from a scan.
                isScan = true;
                barcode = (String) otherData.get(UtilityPaymentsFragment.BARCODE_KEY);
            }

        }
    }


    /**
     * The loading manager is created before requestInitialData, because each call there registers
     * a key with it straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_utility_payments, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                // With no barcode the overlay hides as soon as every key is released; with a
                // barcode it also waits for the supplier analysis, so the screen is not revealed
                // half-filled.
                if (barcode.isEmpty())
                    rootView.hideLoadingView();
                else if (isBarcodeProcessingFinished)
                    rootView.hideLoadingView();
            }
        });
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // The toolbar arrow leads to the same menu fragment as onBackPressed.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), UtilityPaymentsMenuFragment.newInstance());
        });
        // Requests are started before the widgets are set up; the callbacks that fill widgets only
        // run later, on the main thread, after this method returns.
        requestInitialData();
        initializeElementsFromUi();
        initEMSResource();

        return rootView;
    }

    /**
     * The ButterKnife bindings are released after super, so view references are not used once the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only an OK result from the confirmation activity is handled; any other result leaves the
     * input screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // The bundle is read back under the same key goToInputStep2 used to send it.
            MobileTransactionWorkflowObject dataBundle = (MobileTransactionWorkflowObject) extras.getSerializable("genericOperationBundleObject");
            if (dataBundle != null) {
                dataBundle.setFavoritesOption(true);
                dataBundle.setExportPdfOption(true);
                dataBundle.setSendEmailOption(true);
            }

            // The order number update is sent before switching away, reading the value that is
            // still in orderNumberTv.
            requestUpdateOrderNumber();

            NewGenericDoneFragment nextFragment = NewGenericDoneFragment.newInstance(dataBundle);
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), nextFragment);
        }
    }

    /**
     * Whenever the fragment is attached, back always goes to the utility payments menu and reports
     * the press as consumed; super only runs when detached.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), UtilityPaymentsMenuFragment.newInstance());
            return true;
        }
        return super.onBackPressed();
    }

    private void initEMSResource() {
        genericEMSResourcePresenter.getGenericEMSResource(true, getListOfEmsResourcesNeeded());
    }

    /**
     * All three resources belong to one module; onGetGenericEMSResourceSuccess matches them back
     * by module and name.
     */
    private List<GenericEMSResourceItem> getListOfEmsResourcesNeeded() {
        List<GenericEMSResourceItem> resourcesNeeded = new ArrayList<>();
        resourcesNeeded.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, CheckNotificationScheduled));
        resourcesNeeded.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, InfoNotificationScheduled));
        resourcesNeeded.add(new GenericEMSResourceItem(EMS_RESOURCE_MODULE, Notification));

        return resourcesNeeded;
    }

    /**
     * The picker reports a 1-based month, hence monthOfYear - 1 for Calendar; for example a picker
     * month of 3 becomes Calendar index 2, which is March.
     */
    private void initScheduleNotificationArea(FloatLabelDatePiker dp, int year, int monthOfYear, int dayOfMonth) {
        if (dp == oneTimeDatePicker) {
            Calendar calendar = DateUtils.getCalendarFor(year, (monthOfYear - 1), dayOfMonth);
            // If the one-time date equals the picker's minimum date (same day of year and same
            // year), the notification area is hidden and its checkbox unchecked, so
            // notificationChecked also becomes false through the listener.
            if (calendar.get(Calendar.DAY_OF_YEAR) == dp.getMinDate().get(Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == dp.getMinDate().get(Calendar.YEAR)) {
                rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.GONE);
                ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setChecked(false);
            } else
                rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.VISIBLE);

        } else if (recurrentRb.getVisibility() == View.VISIBLE && recurrentRb.isChecked())
            rootView.findViewById(R.id.include_schedule_notification).setVisibility(View.VISIBLE);
    }

    //region ProductChooserInterface

    @Override
    public void onProductSelected(Object item) {
        // Called by the product chooser once an account is chosen; this releases the
        // SERVICE_PRODUCTS key that initProductChooser registered.
        accountSelected = (CustomerProduct) item;
        amountTv.setCurrency(accountSelected.getCurrency());
        selectedAccountCurrency = accountSelected.getCurrency();
        amountTv.setCurrency(selectedAccountCurrency);
        // The amount field needs both the display currency and the account currency set from the
        // selected account.
        amountTv.setCurrentAccountCurrency(selectedAccountCurrency);

        loadingManager.stopWaitingFor(SERVICE_PRODUCTS);
    }

    /**
     * No state changes here, so accountSelected keeps its previous value, or stays null if nothing
     * was ever chosen.
     */
    @Override
    public void onNoItemSelected() {
        //not used here
    }

    //endregion ProductChooserInterface

    //region ItemChooserInterface OnItemSelectedInterface
    @Override
    public void onItemSelected(Object item) {
        // String items come from scheduleTypeSpinner; any other item is taken to be a supplier
        // HorzChooserDictionary. For strings the spinner's selected object is read, not the item
        // itself.
        if (item instanceof String) {
            ScheduleInput.ScheduleType scheduleType = getScheduleTypeFromDescription((String) scheduleTypeSpinner.getSelectedObject());
            switch (scheduleType) {
                // AfterSpecificNumber shows the count field and hides the end date; OnSpecificDate
                // does the opposite.
                case AfterSpecificNumber:
                    periodicityNumberOf.setVisibility(View.VISIBLE);
                    endDatePicker.setVisibility(View.GONE);
                    break;
                case OnSpecificDate:
                    periodicityNumberOf.setVisibility(View.GONE);
                    endDatePicker.setVisibility(View.VISIBLE);
                    break;
                default:
                    //When cancelled or No Option Selected
                    periodicityNumberOf.setVisibility(View.GONE);
                    endDatePicker.setVisibility(View.GONE);
                    break;
            }

        } else {
            // The detail fields are rebuilt for the new supplier before any barcode data is
            // applied, because the barcode values are written into those new fields.
            this.selectedSupplier = (UtilitySuppliersResponse.Items) ((HorzChooserDictionary) item).getObject();
            entityFeT.getEditText().setText(selectedSupplier.getSupplierName());
            buildDetailsLlUi();

            if (!barcode.isEmpty()) {
                String barcodeData = UtilityPaymentsBarcodeHandler.getBarcodeAmount(barcode, selectedSupplier);
                // Only a parsable amount is written, for example "12.50"; anything else clears the
                // amount so no stale value stays behind.
                if (NumberUtils.isParsable(barcodeData)) {
                    fillBarcodeAmount(barcodeData);
                } else
                    amountTv.setText("");
            }
        }
    }
    //endregion ItemChooserInterface

    //region UtilitySuppliersView

    @Override
    public void onGetSuppliersSuccess(List<HorzChooserDictionary> suppliers, List<UtilitySuppliersResponse.Items> items) {
        // With no barcode, the full sorted list is shown and then the favourite is loaded;
        // favourite loading relies on supplierList being set by updateSuppliers.
        if (barcode.isEmpty()) {
            updateSuppliers(suppliers);
            getFavoriteDetailsData();
        } else {
            // The barcode handler narrows the full item list to suppliers that match the barcode.
            UtilityPaymentsBarcodeHandler barcodeHandler = new UtilityPaymentsBarcodeHandler(items);
            List<UtilitySuppliersResponse.Items> barcodeFilteredSuppliers = barcodeHandler.getBarcodeFilteredSuppliers(barcode);
            if (barcodeFilteredSuppliers != null && barcodeFilteredSuppliers.size() > 0) {
                buildUIWithBarcodeFilteredSuppliers(barcodeFilteredSuppliers);
            } else {
                // If nothing matches, the screen falls back to the full list; showInvalidBarcode
                // also clears barcode, so from here on the screen behaves as manual entry.
                updateSuppliers(suppliers);
                showInvalidBarcode();
                getFavoriteDetailsData();
            }

            //Barcode Analysis Finished whether it has succeed or not
            isBarcodeProcessingFinished = true;
        }

        // isBarcodeProcessingFinished is set before this release, so onHideLoading can hide the
        // overlay when this is the last key.
        loadingManager.stopWaitingFor(SERVICE_SUPPLIERS);
    }

    @Override
    public void onGetSuppliersFailed(String error, ErrorObj errorObj) {
        // Retry calls callGetSuppliers, which registers the key again; the other button goes to
        // the dashboard.
        showAlertWithTwoButtons(null, error, new AlertButtonObject(getResources().getString(R.string.error_retry), this::callGetSuppliers), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null)), 1, true);
        loadingManager.stopWaitingFor(SERVICE_SUPPLIERS);
    }

    @Override
    public void onGetEMSOrderNumberSuccess(int orderNumber) {
        // The value is stored as text; requestUpdateOrderNumber later parses it back only if it is
        // all digits.
        orderNumberTv.setText(String.valueOf(orderNumber));
        loadingManager.stopWaitingFor(SERVICE_ORDER_NUMBER);
    }

    @Override
    public void onGetEMSOrderNumberFailed(String message) {
        // On failure the field keeps whatever it held; only the loading key is released.
        loadingManager.stopWaitingFor(SERVICE_ORDER_NUMBER);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response) {
        // The key is released first, so an empty or missing result still lets the overlay go.
        loadingManager.stopWaitingFor(SERVICE_PERIODICITIES);

        // A null result or an empty item list leaves the periodicity spinner without items.
        if (response.getResult() != null && response.getResult().getGenericItems().size() > 0) {
            List<Periodicity> periodicities = TransferPeriodicitiesModel.getPeriodicities(response.getResult().getGenericItems());
            periodicitySpinner.setItems(periodicities, getFragmentManager());
        }
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_PERIODICITIES);
        // Retry re-registers the SERVICE_PERIODICITIES key through callGetPeriodicities.
        AlertButtonClickInterface errorButtonClickInterface = this::callGetPeriodicities;
        AlertButtonClickInterface buttonClickInterface = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        showAlertWithTwoButtons(null, errorMessage, new AlertButtonObject(getResources().getString(R.string.error_retry), errorButtonClickInterface), new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), buttonClickInterface), 1, true);

    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup content) {
        // Only the first content entry whose id equals UMBRACO_KEY is used; if none matches,
        // infoMessage keeps its current text.
        for (ResponseContent.ResponseContentResult c : content.getResult().getContent()) {
            if (UMBRACO_KEY.equals(c.getContentId())) {
                infoMessage.setText(c.getDescription());
                break;
            }
        }
        loadingManager.stopWaitingFor(SERVICE_UMBRACO);
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::callUmbracoContent);
        loadingManager.stopWaitingFor(SERVICE_UMBRACO);
    }

    /**
     * Restores a favourite into the form: id 3 reselects the source account, id 2 selects the
     * supplier, id 5 is the reference and id 11 is the amount.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail results) {
        // super runs first so the base class handles the response before this form is filled.
        super.onGetOperationDetailsSuccess(results);
        if (results.getResult() != null) {
            if (!results.getResult().getContactDetailValues().isEmpty()) {
                String contactDetailValue = null;
                String[] splitedContactDetailValue = null;
                for (ContactDetailValue detail : results.getResult().getContactDetailValues()) {
                    if (detail.getLabelValue() != null) {
                        String trimmedValue = detail.getLabelValue().trim();
                        switch (detail.getContactDetailValueId()) {
                            case 3:
                                initProductChooser(trimmedValue);
                                break;
                            case 2:
                                // Selecting the supplier rebuilds detailsLl, so the reference
                                // values are only held here and written after the loop, once the
                                // fields exist.
                                setSelectedSupplierFromName(trimmedValue);
                                break;
                            case 5:
                                // String.split takes a regex, but "~" has no special meaning
                                // there, so it splits on the literal character.
                                if (trimmedValue.contains(FAVOURITE_REFERENCE_CHAR_SPLIT))
                                    splitedContactDetailValue = trimmedValue.split(FAVOURITE_REFERENCE_CHAR_SPLIT);
                                else {
                                    contactDetailValue = trimmedValue;
                                }
                                break;
                            case 11:
                                amountTv.setText(trimmedValue);
                                break;
                        }
                    }
                }

                // A single reference goes into the first detail field only.
                if (contactDetailValue != null && detailsLl.getChildAt(0) != null) {
                    ((FloatLabelEditText) detailsLl.getChildAt(0)).setText(contactDetailValue);
                } else if (splitedContactDetailValue != null && detailsLl.getChildCount() > 0) {
                    // Parts beyond the number of detail fields are skipped, because getChildAt
                    // returns null for out-of-range indexes.
                    for (int i = 0; i < splitedContactDetailValue.length; i++) {
                        if (detailsLl.getChildAt(i) != null)
                            ((FloatLabelEditText) detailsLl.getChildAt(i)).setText(splitedContactDetailValue[i]);
                    }
                }

            }
        }
    }

    /**
     * After the base class clears its favourite state, the whole form is reset as well.
     */
    @Override
    protected void resetFavourite() {
        super.resetFavourite();
        reset();
    }

    //endregion UtilitySuppliersView

    //Methods
    private void callGetSuppliers() {
        // Each call* helper registers its loading key before it starts the request, so the release
        // in the matching callback always balances it.
        loadingManager.waitFor(SERVICE_SUPPLIERS);
        utilitySuppliersPresenter.getSuppliers(COMPONENT_TAG);
    }

    private void callGetOrderNumber() {
        loadingManager.waitFor(SERVICE_ORDER_NUMBER);
        utilitySuppliersPresenter.getEMSOrderNumber(COMPONENT_TAG);
    }

    private void requestUpdateOrderNumber() {
        // Skips the update when the field is empty or holds anything other than digits, for
        // example when the order number never arrived.
        if (!NumberUtils.isDigits(orderNumberTv.getText()))
            return;
        loadingManager.waitFor(SERVICE_ORDER_NUMBER);
        utilitySuppliersPresenter.requestUpdateOrderNumber(COMPONENT_TAG, Integer.parseInt(orderNumberTv.getText()));
    }

    private void callGetPeriodicities() {
        loadingManager.waitFor(SERVICE_PERIODICITIES);
        utilitySuppliersPresenter.getTransferPeriodicities(COMPONENT_TAG);
    }

    private void callUmbracoContent() {
        loadingManager.waitFor(SERVICE_UMBRACO);
        // The class hash code is passed as the request id, with the channel and model naming the
        // content to fetch.
        ContentGroupInput input = new ContentGroupInput(UtilityPaymentsFragment.class.hashCode(), null, UMBRACO_CHANNEL, UMBRACO_MODEL, null, null, null);
        contentGroupPresenter.getContentGroup(input);
    }

    /**
     * Does nothing when no favourite was passed in; otherwise the details come back through
     * onGetOperationDetailsSuccess.
     */
    private void getFavoriteDetailsData() {
        if (selectedFavourite != null)
            this.getFavouriteDetails(selectedFavourite.getOperationId());
    }

    /**
     * Schedule widgets are only set up when the transaction allows scheduling; otherwise the type
     * radio group and the once-off date area are hidden. The confirm button is wired last.
     */
    protected void initializeElementsFromUi() {
        initOrderNumber();
        initProductChooser(null);
        initSuppliersPicker();
        initTextFields();
        initAmount();
        if (transactionAllowSchedule) {
            initDateValidations();
            initTransferScheduleTypeRadioGroup();
            initPeriodicity();
            initScheduleTypesSpinner();
        } else {
            transferScheduleTypeRg.setVisibility(View.GONE);
            onceOffLl.setVisibility(View.GONE);
        }
        initConfirmButton();
    }

    /**
     * Periodicities are fetched only when scheduling is allowed, which matches the widgets that
     * initializeElementsFromUi sets up.
     */
    private void requestInitialData() {
        getFavourite();
        callGetSuppliers();
        callUmbracoContent();
        if (transactionAllowSchedule)
            callGetPeriodicities();
        callGetOrderNumber();
    }

    /**
     * Every call registers SERVICE_PRODUCTS again and replaces the chooser in chooser_frame; the
     * key is released only when onProductSelected fires.
     */
    private void initProductChooser(String productNumber) {
        loadingManager.waitFor(SERVICE_PRODUCTS);

        ProductChooserConfig config = new ProductChooserConfig().setTransactionId(trx.getTrxId()).setTitle(getResources().getString(R.string.payment_transfers_payments_from)).setSelectorTitle(getResources().getString(R.string.payment_transfers_payments_from)).setAccountEnablingForTransaction(trx.getTrxId());

        // A non-null product number preselects that account, which is how a favourite's source
        // account is restored.
        if (productNumber != null)
            config.setProductNumberSelected(productNumber);

        ProductChooserFragment chooserFragment = ProductChooserFragment.newInstance(config);
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, chooserFragment).commit();
    }

    private void initTextFields() {
        // The entity field is read-only; it is filled only from supplier selection in
        // onItemSelected.
        entityFeT.setDisabled(true);
    }

    private void initSuppliersPicker() {
        supplierPicker.setViewHolder(new SupplierViewHolder());
        // Matches items whose lowercased display name contains the query text.
        ListFilterInterface filterCondition = (item, query) -> (((HorzChooserDictionary) item).getDisplayValue().toLowerCase().contains(query));
        supplierPicker.setFilterCondition(filterCondition);
        supplierPicker.setAdapter(new CompanyNameSearchSpinnerAdapter());
    }

    /**
     * Only corporate sessions see the order number field; generateDetailsList adds the order
     * number row under the same check.
     */
    private void initOrderNumber() {
        if (MobilePersistentData.getSingleton().isCorporate())
            orderNumberTv.setVisibility(View.VISIBLE);
    }

    private void initConfirmButton() {
        confirmBtn.setTargetGroup(rootView);
        // Without a selected supplier, an error is shown and the screen does not advance.
        confirmBtn.setOnClickListener(v -> {
            if (selectedSupplier != null)
                goToInputStep2();
            else
                showDialogTopErrorMessage(getString(R.string.payments_utility_entity_required));
        });
    }

    /**
     * Clears the supplier, the entity, the amount and the detail fields, recreates the product
     * chooser (which waits on SERVICE_PRODUCTS again) and restores the default dates.
     */
    private void reset() {
        selectedSupplier = null;
        supplierPicker.clearSelection();
        entityFeT.setText("");
        amountTv.setText("");
        detailsLl.removeAllViews();
        initProductChooser(null);
        amountTv.setText("");
        resetDates();
    }

    /**
     * First adds fields for tooltips in the session country; if none matched, it adds the
     * DEFAULT_COUNTRY ones instead, so a supplier with only EN tooltips still gets fields in any
     * session language.
     */
    private void buildDetailsLlUi() {
        detailsLl.removeAllViews();
        List<UtilitySuppliersResponse.Tooltips> tooltipsList = selectedSupplier.getTooltips();
        // When the supplier has no tooltips, detailsLl stays empty after the removeAllViews above.
        if (tooltipsList == null)
            return;
        for (UtilitySuppliersResponse.Tooltips t : tooltipsList) {
            addEditTextToDetailsLlFromTooltip(SessionInformation.getSingleton().getLanguageRegionDefinition().getCountry(), t);
        }
        if (detailsLl.getChildCount() == 0) {
            for (UtilitySuppliersResponse.Tooltips t : tooltipsList) {
                addEditTextToDetailsLlFromTooltip(DEFAULT_COUNTRY, t);
            }
        }

    }

    /**
     * Each tooltip becomes one field with its text as the hint and its regex as extra validation;
     * tooltips for another country are skipped.
     */
    private void addEditTextToDetailsLlFromTooltip(String country, UtilitySuppliersResponse.Tooltips tooltip) {
        if (!country.equals(tooltip.getCountryCode()))
            return;

        FloatLabelEditText fle = new FloatLabelEditText(getContext());
        fle.setHint(tooltip.getTooltip());
        fle.addExtraValidation(ValidationClass.regexValidation(tooltip.getRegexPattern(), tooltip.getAdditionalDetails()));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10dp top margin, converted to pixels, spaces the dynamically added fields.
        param.setMargins(0, UnitConverterClass.convertDpToPx(10f, getContext()), 0, 0);
        detailsLl.addView(fle, param);

        // With a barcode, the field is filled from the barcode, adjusted by loadException, then
        // made non-editable and non-focusable so the scanned value can't be changed.
        if (!barcode.isEmpty()) {
            fillTooltipFieldWithData(fle, tooltip);
            //exception
            loadException(fle.getEditText(), tooltip);
            //done exception
            fle.getEditText().setEnabled(false);
            fle.setDisabled(true);
            fle.getEditText().setInputType(InputType.TYPE_NULL);
            fle.getEditText().setFocusable(false);
        }
    }

    /**
     * The tooltip's index is taken from the supplier's full tooltip list, so index 0 gets "-1" and
     * index 1 gets "-00"; for example a first field of "12345" becomes "12345-1".
     */
    private void loadException(EditText editText, UtilitySuppliersResponse.Tooltips tooltip) {
        if (selectedSupplier.getSupplierName().toLowerCase().contains(EXCEPTION_SUPPLIER.toLowerCase())) {
            if (selectedSupplier.getTooltips().indexOf(tooltip) == 0) {
                editText.setText(String.format("%s%s", editText.getText(), EXCEPTION_SUPPLIER_FIRST_FIELD));
            } else if (selectedSupplier.getTooltips().indexOf(tooltip) == 1) {
                editText.setText(String.format("%s%s", editText.getText(), EXCEPTION_SUPPLIER_SECOND_FIELD));
            }
        }
    }


    //VALIDATIONS And Call Confirm
    @Override
    protected Boolean isScheduleNotificationActive() {
        // Returns the state last set by the notification checkbox listener.
        return notificationChecked;
    }

    /**
     * Requires accountSelected to be set by onProductSelected and the amount text to be a decimal
     * BigDecimal can parse. getSchedule runs while the request is built, which sets the
     * periodicity field that generateDetailsList then reads.
     */
    private void goToInputStep2() {
        UtilityPaymentsRequest inputRequest = new UtilityPaymentsRequest(null, selectedSupplier.getTransactionalProductCode(), selectedSupplier.getTransactionalProductCategory(), getPaymentDetails(), orderNumberTv.getText(), oneTimeDatePicker.getStartDateToServer(), new BigDecimal(amountTv.getText()), selectedSupplier.getIbanAccountNumber(), accountSelected.getNumber(), selectedSupplier.getSupplierName(), SessionInformation.getSingleton().getCustomerId(), getSchedule(), isScheduleNotificationActive(), isScan);

        // The labels map is built from the finished request, so it reuses the same supplier name
        // and amount.
        MobileTransactionWorkflowObject dataBundle = UtilityPaymentsPresenter.buildUtilityPaymentFragmentObject(inputRequest, generateDetailsList(), generateLabelsHashMap(inputRequest));

        Bundle extras = new Bundle();
        extras.putSerializable("genericOperationBundleObject", dataBundle);

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(extras);
        // The result comes back in onActivityResult under CODE_REQUEST.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    /**
     * Returns null when scheduling is not allowed, or when the payment is one-off for today;
     * otherwise it returns a one-off future schedule or a recurrent one.
     */
    private Schedule getSchedule() {
        if (!transactionAllowSchedule)
            return null;

        Locale locale = SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale();
        // Dates are parsed as dd.MM.yyyy in the session locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", locale);

        Date currentDate = Calendar.getInstance(locale).getTime();

        boolean isTypeOfDate;
        String oneTimeDateStartDate = DateUtils.formatDate(oneTimeDatePicker.getEditText().getText().toString());
        Date selectedDate = null;

        // If parsing fails, the stack trace is printed and selectedDate stays null.
        try {
            selectedDate = sdf.parse(oneTimeDateStartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The parsed date is midnight, so today's date comes before now and gives false (an
        // immediate payment), while tomorrow gives true. For example, at 10:00 on the 5th, a date
        // of the 5th is false and the 6th is true.
        isTypeOfDate = currentDate.before(selectedDate);

        boolean isRecurrent = recurrentRb.isChecked();

        if (isTypeOfDate || isRecurrent) {
            String startDate, terminationDate = null;
            boolean isCounter = false;
            int numberTransactions = 0;
            ScheduleInput.ScheduleType scheduleType;

            // A future one-off payment clears periodicity and uses OnSpecificDate with the
            // one-time date as the start.
            if (isTypeOfDate && !isRecurrent) {
                periodicity = null;
                scheduleType = ScheduleInput.ScheduleType.OnSpecificDate;
                startDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(oneTimeDateStartDate);
            } else {
                InternalTransferRequest.TransactionPeriodicity internalPeriodicity = (InternalTransferRequest.TransactionPeriodicity) periodicitySpinner.getSelectedObject();
                // The periodicity field is kept for generateDetailsList, which shows its
                // description.
                periodicity = new Periodicity(internalPeriodicity.getCode(), internalPeriodicity.getDescription());
                startDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(DateUtils.formatDate(startDatePicker.getEditText().getText().toString()));
                scheduleType = getScheduleTypeFromDescription((String) scheduleTypeSpinner.getSelectedObject());
                switch (scheduleType) {
                    case AfterSpecificNumber:
                        // The 9-character limit set in initPeriodicity keeps this count within int
                        // range, since the largest value, 999999999, is below 2^31-1.
                        numberTransactions = Integer.parseInt(periodicityNumberOf.getText());
                        break;
                    case OnSpecificDate:
                        terminationDate = com.obledor.android.core.utils.DateUtils.convertDisplayStartDateToServer(DateUtils.formatDate(endDatePicker.getEditText().getText().toString()));
                        break;
                    default:
                        break;
                }
                // every recurrent schedule is flagged as a counter
                isCounter = true;
            }

            // isCounter is true only on the recurrent branch; a one-off schedule sends false with
            // no termination date and a count of 0.
            return new Schedule(periodicity, scheduleType.getId(), isCounter, startDate, terminationDate, numberTransactions);
        }

        return null;
    }

    //region data management

    private void updateSuppliers(List<HorzChooserDictionary> suppliers) {
        // Sorts the caller's list in place by lowercased display name, then keeps that same list
        // as supplierList.
        Collections.sort(suppliers, Comparator.comparing(p -> p.getDisplayValue().toLowerCase()));

        supplierList = suppliers;
        supplierPicker.setItems(suppliers, getFragmentManager());
        // Registers this fragment so picker selections arrive in onItemSelected.
        supplierPicker.setOnItemSelectedInterface(this);
    }

    /**
     * Values are collected in detailsLl child order, which is the same order as the supplier's
     * tooltips.
     */
    private List<String> getPaymentDetails() {
        paymentDetails.clear();
        for (int i = 0; i < detailsLl.getChildCount(); i++) {
            paymentDetails.add(((FloatLabelEditText) detailsLl.getChildAt(i)).getEditText().getText().toString());
        }
        return paymentDetails;
    }

    /**
     * Builds the confirmation rows: the source account, the supplier, then one grouped list of the
     * amount, the detail fields and the schedule rows.
     */
    private ArrayList<Object> generateDetailsList() {
        ArrayList<Object> items = new ArrayList<>();
        items.add(AccountsHelper.buildProductDetails(getResources().getString(R.string.transactions_from_label), accountSelected));
        items.add(new KeyValueObjectLogo(selectedSupplier.getSupplierName(), " ", getResources().getString(R.string.transactions_to_label), null, R.color.main_color));
        ArrayList list = new ArrayList<>();
        list.add(new KeyValueObject(getResources().getString(R.string.payments_utility_amount), FormatterClass.formatNumberToDisplay(amountTv.getText()) + " " + accountSelected.getCurrency()));
        for (int i = 0; i < detailsLl.getChildCount(); i++) {
            list.add(new KeyValueObject(((FloatLabelEditText) detailsLl.getChildAt(i)).getHint(), ((FloatLabelEditText) detailsLl.getChildAt(i)).getEditText().getText().toString()));
        }

        if (MobilePersistentData.getSingleton().isCorporate())
            list.add(new KeyValueObject(getResources().getString(R.string.payments_utility_order_number), orderNumberTv.getEditText().getText().toString()));

        // isShown is true only if the view and all its ancestors are visible, so only the schedule
        // widgets currently on screen produce rows.
        if (periodicitySpinner.isShown()) {
            list.add(new KeyValueObject(getResources().getString(R.string.payment_transfers_periodicity), periodicity.getDescription()));
        }

        if (scheduleTypeSpinner.isShown()) {
            list.add(new KeyValueObject(getResources().getString(R.string.internal_transfers_select_termination), (String) scheduleTypeSpinner.getSelectedObject()));
        }

        if (periodicityNumberOf.isShown()) {
            list.add(new KeyValueObject(getResources().getString(R.string.schedule_payment_number_of_times), periodicityNumberOf.getText()));
        }

        // Once-off shows the payment date; otherwise the recurrent start date is shown.
        if (onceOffRb.isChecked()) {
            list.add(new KeyValueObject(getResources().getString(R.string.payments_utility_payment_date), oneTimeDatePicker.getText()));
        } else {
            list.add(new KeyValueObject(getResources().getString(R.string.payment_transfers_start_date), startDatePicker.getEditText().getText().toString()));
        }

        if (endDatePicker.isShown()) {
            list.add(new KeyValueObject(getResources().getString(R.string.payment_transfers_end_date), endDatePicker.getEditText().getText().toString()));
        }

        // The group is added before the notification row is appended, but both use the same list
        // object, so the row still appears in the group.
        items.add(new KeyValueObjectList(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.payments_utility_transfer_details), list));

        if (isScheduleNotificationActive())
            list.add(new KeyValueObject(labelNotificationConfirmation, getString(R.string.general_yes)));


        return items;
    }

    /**
     * Builds the key value map of the operation's custom label values.
     *
     * @return the labels key value map.
     */
    private HashMap<String, String> generateLabelsHashMap(RequestObject requestObject) {
        // Keys "2" and "11" are the same contact detail ids read back in
        // onGetOperationDetailsSuccess, so a saved favourite can restore the supplier and the
        // amount; "7" carries the account currency.
        UtilityPaymentsRequest inputRequest = (UtilityPaymentsRequest) requestObject;
        HashMap<String, String> labelsCustomValues = new HashMap<>();
        labelsCustomValues.put("2", inputRequest.getSupplierName()); // same as detailsList Key "To:"
        labelsCustomValues.put("11", inputRequest.getAmount().toString());
        labelsCustomValues.put("7", selectedAccountCurrency);

        return labelsCustomValues;
    }
    //endregion

    //region Barcode
    private void buildUIWithBarcodeFilteredSuppliers(List<UtilitySuppliersResponse.Items> barCodeFilteredSuppliers) {
        // A single match is shown as a one-item list and selected at index 0; several matches
        // replace the list with just those suppliers.
        if (barCodeFilteredSuppliers.size() == 1) {
            //set button value
            updateSuppliers(UtilityPaymentsBarcodeHandler.buildSuppliersDictionary(barCodeFilteredSuppliers));
            supplierPicker.selectItemAt(0);
        } else if (barCodeFilteredSuppliers.size() > 1) {
            //show modal to choose
            updateSuppliers(UtilityPaymentsBarcodeHandler.buildSuppliersDictionary(barCodeFilteredSuppliers));
            // Posted so the picker's click view is laid out before the click that opens the
            // chooser; if the view is not found, nothing opens.
            supplierPicker.post(() -> {
                View view = supplierPicker.findViewById(R.id.click_view);
                if (view != null) {
                    view.performClick();
                }
            });
        }
    }

    /**
     * A null amount counts as an invalid barcode, which also clears barcode.
     */
    private void fillBarcodeAmount(String barcodeAmount) {
        if (barcodeAmount != null)
            amountTv.setText(barcodeAmount);
        else {
            showInvalidBarcode();
        }
    }

    /**
     * The tooltip's barcode position decides which part of the barcode goes into this field.
     */
    private void fillTooltipFieldWithData(FloatLabelEditText fle, UtilitySuppliersResponse.Tooltips tooltip) {
        String value = UtilityPaymentsBarcodeHandler.getBarcodeDataFromRanges(barcode, tooltip.getBarcodePosition());
        fle.getEditText().setText(value);
    }

    /**
     * Clearing barcode makes later supplier choices behave as manual entry and lets onHideLoading
     * hide the overlay.
     */
    private void showInvalidBarcode() {
        showDialogTopErrorMessage(getString(R.string.payments_utility_barcode_invalid));
        barcode = "";
    }


    //endregion End Barcode

    private void setSelectedSupplierFromName(String supplierName) {

        // A case-insensitive match marks the picker row without firing its listener. The lookup
        // below is case-sensitive, so for example "abc" against "ABC" highlights the row but never
        // calls onItemSelected.
        for (int i = 0; i < supplierList.size(); i++) {
            if (supplierName.equalsIgnoreCase(supplierList.get(i).getDisplayValue())) {
                supplierPicker.setItemsWithoutAction(supplierList, i, getChildFragmentManager());
            }
        }

        HorzChooserDictionary selectedSupplier = getSupplierFromName(supplierName);

        if (selectedSupplier != null)
            onItemSelected(selectedSupplier);
    }

    /**
     * Returns the first entry whose display value matches exactly, or null; supplierList must
     * already be set by updateSuppliers.
     */
    private HorzChooserDictionary getSupplierFromName(String supplierName) {
        for (HorzChooserDictionary horzChooserDictionary : supplierList) {
            if (supplierName.equals(horzChooserDictionary.getDisplayValue())) {
                return horzChooserDictionary;
            }
        }
        return null;
    }

    //region schedule

    private void initAmount() {
        // Existing validations are cleared first, so running this again does not stack duplicate
        // checks.
        amountTv.clearExtraValidations();
        amountTv.addExtraValidation(
                ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.internal_transfers_select_amount_empty))
        );
    }

    private void initDateValidations() {
        oneTimeDatePicker.clearExtraValidations();
        oneTimeDatePicker.addExtraValidation(
                ValidationClass.dateFieldEmptyValidation(oneTimeDatePicker.getHint() + " " + getResources().getString(R.string.general_is_mandatory))
        );
    }

    /**
     * Switching between once-off and recurrent swaps the visible layout and always restores the
     * default dates; resetDates also runs once at setup.
     */
    private void initTransferScheduleTypeRadioGroup() {
        transferScheduleTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.once_off_rb:
                    onceOffLl.setVisibility(View.VISIBLE);
                    recurrentLl.setVisibility(View.GONE);
                    break;
                case R.id.recurrent_rb:
                    onceOffLl.setVisibility(View.GONE);
                    recurrentLl.setVisibility(View.VISIBLE);
                    break;
            }
            resetDates();
        });
        resetDates();
    }

    private void resetDates() {
        // The minimum date doubles as the initial selection; the listener is set before the date
        // is selected.
        Calendar oneTimeDateInitialDate = ScheduledDatesHelper.getScheduledOneTimeMinDate();
        oneTimeDatePicker.setMinDate(oneTimeDateInitialDate);
        oneTimeDatePicker.setDatePikerListener((year, monthOfYear, dayOfMonth) -> initScheduleNotificationArea(oneTimeDatePicker, year, monthOfYear, dayOfMonth));
        oneTimeDatePicker.setSelectedDate(oneTimeDateInitialDate.getTime());
        oneTimeDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledOneTimeMaxDate());


        Calendar recurrentStartDateInitialDate = ScheduledDatesHelper.getScheduledRecurrentStartDateMinDate();
        startDatePicker.setMinDate(recurrentStartDateInitialDate);
        startDatePicker.setSelectedDate(recurrentStartDateInitialDate.getTime());
        startDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledRecurrentStartDateMaxDate());
        // Choosing a recurrent start date moves the end date's minimum and selection to follow it,
        // then updates the notification area.
        startDatePicker.setDatePikerListener((year, monthOfYear, dayOfMonth) -> {
            Calendar endDate = ScheduledDatesHelper.getScheduledRecurrentEndDateMinDate(DateUtils.getCalendarFor(year, monthOfYear - 1, dayOfMonth));
            endDatePicker.setMinDate(endDate);
            endDatePicker.setSelectedDate(endDate.getTime());
            initScheduleNotificationArea(startDatePicker, year, monthOfYear, dayOfMonth);
        });


        // A null base asks the helper for the default end-date minimum when no start date has been
        // picked yet.
        Calendar endDate = ScheduledDatesHelper.getScheduledRecurrentEndDateMinDate(null);
        endDatePicker.setMinDate(endDate);
        endDatePicker.setSelectedDate(endDate.getTime());
        endDatePicker.setMaxDate(ScheduledDatesHelper.getScheduledRecurrentEndDateMaxDate());
    }

    private void initPeriodicity() {
        periodicitySpinner.setFilterCondition((item, query) -> item.toString().toLowerCase().contains(query));

        // Date validation applies only while the picker is visible, so hidden schedule fields
        // never block confirmation.
        startDatePicker.addExtraValidation(new ValidationObject(field -> {
            if (field.getVisibility() == View.VISIBLE) {
                return ValidationClass.isValidDate(((FloatLabelDatePiker) field).getText());
            }
            return true;
        }, getResources().getString(R.string.internal_transfers_select_periodicity_date_error)));

        scheduleTypeSpinner.setFilterCondition((item, query) -> item.toString().toLowerCase().contains(query));

        endDatePicker.addExtraValidation(new ValidationObject(field -> {
            if (field.getVisibility() == View.VISIBLE) {
                return ValidationClass.isValidDate(((FloatLabelDatePiker) field).getText());
            }
            return true;
        }, getResources().getString(R.string.internal_transfers_select_periodicity_date_error)));

        // The count field accepts at most 9 characters, which keeps getSchedule's Integer.parseInt
        // within range.
        periodicityNumberOf.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        periodicityNumberOf.clearExtraValidations();
        periodicityNumberOf.addExtraValidation(
                ValidationClass.textFieldEmptyValidation(
                        getResources().getString(R.string.internal_transfers_number_transactions_error)
                )
        );
    }

    /**
     * The three option strings are listed in ScheduleType order and read from the same resources
     * that getScheduleTypeFromDescription compares against.
     */
    private void initScheduleTypesSpinner() {
        List<String> scheduleTypes = new ArrayList<>();
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        scheduleTypes.add(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled));
        scheduleTypes.add(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf));
        scheduleTypes.add(resources.getString(R.string.schedulingComponent_recurrentOptionSpecificDate));
        scheduleTypeSpinner.setItems(scheduleTypes, getFragmentManager());
        scheduleTypeSpinner.setOnItemSelectedInterface(this);
        // Preselects the first option, "when cancelled".
        scheduleTypeSpinner.onItemSelected(new ListOption(0, resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled)));
    }

    /**
     * Maps the localized label back to its type by string equality; any label that doesn't match
     * falls back to WhenCancelled.
     */
    private ScheduleInput.ScheduleType getScheduleTypeFromDescription(String description) {
        ScheduleInput.ScheduleType scheduleType = ScheduleInput.ScheduleType.WhenCancelled;
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        if (description.equals(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionWhenCancelled))) {
            scheduleType = ScheduleInput.ScheduleType.WhenCancelled;
        } else if (description.equals(resources.getString(R.string.schedulingComponent_recurrentTransactionOptionAfterNumberOf))) {
            scheduleType = ScheduleInput.ScheduleType.AfterSpecificNumber;
        } else if (description.equals(resources.getString(R.string.schedulingComponent_recurrentOptionSpecificDate))) {
            scheduleType = ScheduleInput.ScheduleType.OnSpecificDate;
        }
        return scheduleType;
    }

    //endregion schedule

    @Override
    public void onGetGenericEMSResourceSuccess(List<GenericEMSResourceItem> genericEMSResourceItems) {

        ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking the box shows the notification message and records the choice; unchecking
            // hides the message and clears it.
            rootView.findViewById(R.id.schedule_operation_notification_message_ll).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            notificationChecked = isChecked;
        });

        // Entries are matched by module and name; an entry with an unknown name is ignored.
        for (GenericEMSResourceItem item : genericEMSResourceItems) {
            if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(CheckNotificationScheduled)) {
                ((CustomCheckBox) rootView.findViewById(R.id.schedule_operation_notification_cb)).setText(item.getValue());
            } else if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(InfoNotificationScheduled)) {
                ((TextView) rootView.findViewById(R.id.schedule_operation_notification_message_tv)).setText(item.getValue());
            } else if (item.getModule().equals(EMS_RESOURCE_MODULE) && item.getName().equals(Notification)) {
                labelNotificationConfirmation = item.getValue();
            }
        }
    }

    /**
     * Failure is ignored, so the checkbox and message keep their layout text and
     * labelNotificationConfirmation stays unset.
     */
    @Override
    public void onGetGenericEMSResourceFail(String message, ErrorObj errorObj) {

    }

    /**
     * Left empty; in this class the overlay is driven only through loadingManager.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //region viewholder

    public static class SupplierViewHolder extends CustomizablePikerViewHolder {

        /**
         * Set in bindUI, so it is null until the first bind, which is why emptyView checks for
         * null.
         */
        public TextView providersNameTv;

        public SupplierViewHolder() {
            super(R.layout.item_picker_supplier_utility_payments_layout);
        }

        /**
         * Hides the name when the picker shows this holder with no item.
         */
        @Override
        protected void emptyView() {
            if (providersNameTv != null)
                providersNameTv.setVisibility(View.GONE);
        }

        /**
         * The name view is looked up again on every bind from thisHolder, which comes from the
         * base class.
         */
        @Override
        protected void bindUI(Object o) {
            HorzChooserDictionary hcd = (HorzChooserDictionary) o;
            providersNameTv = thisHolder.findViewById(R.id.nameTitleTv);
            providersNameTv.setText(hcd.getDisplayValue());
            providersNameTv.setVisibility(View.VISIBLE);
        }
    }
    //endregion viewholder
}
