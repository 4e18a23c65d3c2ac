/*
 * Shows a search form for cheque and promissory-note transactions: an operation picker, an
 * instrument picker and two date pickers. onCreateView binds the views and resolves the
 * transaction id and code. It then loads any configured date range from MobilePersistentData, sets
 * up the pickers and their validations, and fills the pickers from fixed code lists. Confirm sends
 * a ChequeTransactionRequest through the injected presenter. The presenter answers through the
 * loading and result callbacks; success pushes ResultChequesPromissoryFragment with the results
 * and instrument list, and failure shows an error. Back replaces this screen with
 * MoreMenuFragment.
 */
package com.obledor.com.bt.btprivate.cheques;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePikerViewHolder;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.objects.request.ChequeTransactionRequest;
import com.obledor.com.bt.network.objects.responses.ChequeTransactionResponse;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.presenters.ChequesPromissoryNotesPresenter;
import com.obledor.com.bt.network.views.ChequesPromissoryNotesView;
import com.obledor.com.bt.objects.Instrument;
import com.obledor.com.bt.objects.Operation;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ChequesPromissoryNotesFragment extends NewGenericInputFragment implements ChequesPromissoryNotesView, BaseFragmentNavigationInterface {

    /**
     * Identity hash of the class object, shared by every instance of this fragment in one process;
     * it is the tag passed to the presenter with each request.
     */
    private static final Integer COMPONENT_TAG = ChequesPromissoryNotesFragment.class.hashCode();
    /**
     * These codes become the ids of the picker items and are sent as the instrument and operation
     * ids; "all" appears in both lists.
     */
    private static final String CHEQUE_CEC = "CEC";
    private static final String EVERYTHING = "all";
    private static final String PAYMENT_P = "p";
    private static final String SETTLEMENT_S = "s";
    private static final String SETTLEMENT_REJECTED_SR = "sr";
    private static final String NOTES_BO = "BO";
    private static final String CAMBIE_DOC_BILL_CMB = "CMB";
    @BindView(R.id.dateStartFromFdp)
    FloatLabelDatePiker dateStartFromFdp;
    @BindView(R.id.dateEndingAtFdp)
    FloatLabelDatePiker dateEndingAtFdp;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;
    @BindView(R.id.pikerOperationCp)
    CustomizablePiker pikerOperationCp;
    @BindView(R.id.pikerInstrumentCp)
    CustomizablePiker pikerInstrumentCp;
    @BindView(R.id.messageNoresultLl)
    LinearLayout messageNoresultLl;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    /**
     * Starts at 552 but is replaced in onCreateView by the stored iid for this transaction; it
     * selects which terms-and-conditions URL the info link opens.
     */
    private Integer TRX_CODE = 552;
    private TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CHEQUES_NOTES_TRANSACTIONS;
    private String MinDate = null;
    private String MaxDate = null;
    private String defaultDateFrom = null;
    private String defaultDateTo = null;

    @InjectPresenter
    ChequesPromissoryNotesPresenter chequesPromissoryNotesPresenter;
    /**
     * Zero means no transaction id, and setDateRangesAux then skips the date-range lookup.
     */
    private int transactionId = 0;
    /**
     * Stays null when no range is stored for the transaction; iniUi uses this to choose how the
     * date pickers are set up.
     */
    DateRangesResponse.DateRangesResult transactionDateRange;

    private ArrayList<Operation> operations;
    private ArrayList<Instrument> instruments;
    /**
     * Each stays null until its picker reports a selection through its listener; the confirm
     * handler reads their ids directly.
     */
    private Operation selectedOperation = null;
    private Instrument selectedInstrument = null;




    /**
     * Android re-creates fragments through a public no-argument constructor.
     */
    public ChequesPromissoryNotesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout root must be a SuperRelativeLayout, because it provides the loading overlay
        // and is handed to the confirm button as its target group.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_cheques_promissory_notes, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The enum supplies the transaction id, which is then used to look up the transaction code
        // that replaces the default TRX_CODE.
        transactionId = trx.getTrxId();
        TRX_CODE = MobilePersistentData.getMobilePersistentData().getIidTransaction(transactionId);

        // Must run before iniUi, which reads the transactionDateRange set here; the picker holders
        // are installed in iniUi before loadOperations and loadDocument set the items.
        setDateRangesAux();
        iniUi();
        loadOperations();
        loadDocument();
        showToolbarBack();
        confirmBtn.setTargetGroup(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so the title returns after another screen has changed it.
        setActionBarTitle(getResources().getString(R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_Transactions));
    }

    /**
     * Configures both pickers, then the date pickers, then attaches the mandatory and
     * start-not-after-end validations to both dates.
     */
    private void iniUi() {

        loadPikerOperation();
        loadPikerInstrument();

        // With a stored range, both pickers take their setup from the transaction id, one as FROM
        // and one as TO.
        if (transactionDateRange != null) {

            dateStartFromFdp.setTransactionDatePicker(trx.getTrxId(), FloatLabelDatePiker.FloatLabelDatePikerType.FROM);
            dateEndingAtFdp.setTransactionDatePicker(trx.getTrxId(), FloatLabelDatePiker.FloatLabelDatePikerType.TO);
        } else {
            // Without a stored range, picking a start date clears the end field and makes that
            // date the end picker's minimum; for example, choosing the 10th leaves the 10th as the
            // earliest allowed end. The Calendar keeps the current time of day.
            dateStartFromFdp.setDatePikerListener((year, monthOfYear, dayOfMonth) -> {
                dateEndingAtFdp.getEditText().setText("");
                Calendar selecDate = Calendar.getInstance();
                selecDate.set(Calendar.YEAR, year);
                selecDate.set(Calendar.MONTH, monthOfYear);
                selecDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateEndingAtFdp.setMinDate(selecDate);
            });

        }


        // Each mandatory message is the field's hint followed by the localized "is mandatory"
        // text.
        dateStartFromFdp.addExtraValidation(ValidationClass.dateFieldEmptyValidation(dateStartFromFdp.getHint() + " " + getResources().getString(R.string.general_is_mandatory)));
        dateEndingAtFdp.addExtraValidation(ValidationClass.dateFieldEmptyValidation(dateEndingAtFdp.getHint() + " " + getResources().getString(R.string.general_is_mandatory)));

        // The order check is registered on both fields with the same message, shown directly as a
        // dialog, so the ValidationObject message is empty. Equal dates pass, because after and
        // before are strict: a start of the 5th with an end of the 4th fails both checks, while
        // the 5th and the 5th fails neither.
        dateStartFromFdp.addExtraValidation(new ValidationObject(view -> {
            boolean validation = true;
            //do compare date
            if (dateStartFromFdp.getSelectedDate().after(dateEndingAtFdp.getSelectedDate())) {
                showDialogTopErrorMessage(getResources().getString(R.string.filter_error_start_date_bigger_than_end_date));
                validation = false;
            }
            return validation;
        }, ""));

        dateEndingAtFdp.addExtraValidation(new ValidationObject(view -> {
            boolean validation = true;
            //do compare date
            if (dateEndingAtFdp.getSelectedDate().before(dateStartFromFdp.getSelectedDate())) {
                showDialogTopErrorMessage(getResources().getString(R.string.filter_error_start_date_bigger_than_end_date));
                validation = false;
            }
            return validation;
        }, ""));
    }

    /**
     * Gives the operation picker a holder showing the operation label when nothing is chosen, plus
     * its page title. The listener records the chosen Operation; clearing the choice leaves the
     * previous selection in place.
     */
    private void loadPikerOperation() {
        ElementsHolder holder = new ElementsHolder(getResources().getString(R.string.cheques_promissory_operation));
        pikerOperationCp.setViewHolder(holder);
        pikerOperationCp.setPageTitle(getResources().getString(R.string.cheques_promissory_select_operation));

        pikerOperationCp.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                // The cast relies on the picker's items being the Operation objects built in
                // loadOperations.
                selectedOperation = (Operation) item;
            }

            @Override
            public void onNoItemSelected() {

            }
        });
    }

    /**
     * Same setup as the operation picker, for instruments; the cast relies on the Instrument items
     * from loadDocument.
     */
    private void loadPikerInstrument() {
        ElementsHolder holder = new ElementsHolder(getResources().getString(R.string.cheques_promissory_instrument));
        pikerInstrumentCp.setViewHolder(holder);
        pikerInstrumentCp.setPageTitle(getResources().getString(R.string.cheques_promissory_select_instrument));

        pikerInstrumentCp.setOnItemSelectedInterface(new CustomizablePiker.OnItemSelectedInterface() {
            @Override
            public void onItemSelected(Object item) {
                selectedInstrument = (Instrument) item;
            }

            @Override
            public void onNoItemSelected() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.confirm_btn, R.id.infoLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // The request carries a null first argument, the selected instrument and operation
                // ids, and the pickers' server-format end and start dates, in that order. The
                // presenter answers through showLoading, hideLoading and the
                // onGetChequesPromissoryNote callbacks.
                chequesPromissoryNotesPresenter.getChequesPromissoryNotes(
                        COMPONENT_TAG,
                        new ChequeTransactionRequest( null, selectedInstrument.getId(),
                                selectedOperation.getId(),
                                dateEndingAtFdp.getEndDateToServer(),
                                dateStartFromFdp.getStartDateToServer()));

                break;
            case R.id.infoLl:
                // Uses the TRX_CODE resolved in onCreateView to find the terms-and-conditions
                // entry whose URL is opened.
                IntentUtils.openUrl(getContext(), MobilePersistentData.getSingleton().getTermsAndConditionsByInteractionId(TRX_CODE).getUrl());
                break;
        }
    }

    /**
     * Passes the results and the full instrument list to the result screen through PageData
     * extras, under the keys that ResultChequesPromissoryFragment reads. The result screen is
     * added on top, so this form stays underneath.
     */
    private void openDetails(List<ChequeTransactionResponse.ChequeNotesTransactions> promissoryNotes) {
        ResultChequesPromissoryFragment fragment = new ResultChequesPromissoryFragment();

        HashMap<String, Object> otherData = new HashMap<>();
        otherData.put(ResultChequesPromissoryFragment.PROMISSORY_NOTES, promissoryNotes);
        otherData.put(ResultChequesPromissoryFragment.INSTRUMENTS, instruments);

        PageData pageData = new PageData(null, null, null, otherData);

        MobileApplicationWorkFlow.addFragmentOnTop((BaseActivity) getActivity(), fragment, pageData);
    }

    @Override
    public void onGetChequesPromissoryNoteSuccess(List<ChequeTransactionResponse.ChequeNotesTransactions> promissoryNotes) {
        openDetails(promissoryNotes);
    }

    @Override
    public void onGetChequesPromissoryNoteFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message);
    }

    @Override
    public void showLoading() {
        // Both loading methods drive the overlay of the root layout inflated in onCreateView.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Runs when this fragment is on top again after the result screen leaves; it restores the back
     * arrow and title that screen replaced.
     */
    @Override
    public void onFragmentBackToTop() {
        showToolbarBack();
        setActionBarTitle(getResources().getString(R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_Transactions));

    }

    private void showToolbarBack() {
        // The null check avoids running onBackPressed, which casts getActivity to BaseActivity,
        // once the fragment is detached.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    /**
     * "all" is placed at index 0, and setItems receives index 0 as its initial position.
     */
    private void loadOperations() {
        operations = new ArrayList<>();
        operations.add(new Operation(EVERYTHING, getResources().getString(R.string.cheques_promissory_operation_all)));
        operations.add(new Operation(PAYMENT_P, getResources().getString(R.string.cheques_promissory_operation_payment)));
        operations.add(new Operation(SETTLEMENT_S, getResources().getString(R.string.cheques_promissory_operation_settlement)));
        operations.add(new Operation(SETTLEMENT_REJECTED_SR, getResources().getString(R.string.cheques_promissory_operation_rejected)));
        pikerOperationCp.setItems(operations, 0, getChildFragmentManager());
    }

    /**
     * The instrument list is kept in a field because openDetails forwards it to the result screen.
     */
    private void loadDocument() {
        instruments = new ArrayList<>();
        instruments.add(new Instrument(EVERYTHING, getResources().getString(R.string.cheques_promissory_document_all)));
        instruments.add(new Instrument(CHEQUE_CEC, getResources().getString(R.string.cheques_promissory_document_cheque)));
        instruments.add(new Instrument(NOTES_BO, getResources().getString(R.string.cheques_promissory_document_promissory_note)));
        instruments.add(new Instrument(CAMBIE_DOC_BILL_CMB, getResources().getString(R.string.cheques_promissory_document_bill)));
        pikerInstrumentCp.setItems(instruments, 0, getChildFragmentManager());
    }

    /**
     * Converts each stored range date to yyyy-MM-dd text, then into display format with
     * FormatterClass. A zero id or a missing range leaves all four strings null.
     */
    private void setDateRangesAux() {
        if (transactionId != 0) {
            transactionDateRange = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transactionId);

            if (transactionDateRange != null) {

                // SimpleDateFormat formats in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                MinDate = FormatterClass.formatDateToDisplay(sdf.format(transactionDateRange.getMinimumDate()));
                MaxDate = FormatterClass.formatDateToDisplay(sdf.format(transactionDateRange.getMaximumDate()));
                defaultDateFrom = FormatterClass.formatDateToDisplay(sdf.format(transactionDateRange.getDefaultDateFrom()));
                defaultDateTo = FormatterClass.formatDateToDisplay(sdf.format(transactionDateRange.getDefaultDateTo()));
            }
        }
    }

    /**
     * Returns true to mark the press as handled. Rather than popping back, it switches to a
     * MoreMenuFragment built from the literal "More" and this menu's label.
     */
    @Override
    public boolean onBackPressed() {
        MoreMenuFragment fragment = MoreMenuFragment.newInstance("More", getResources().getString(R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_android));
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
        return true;
    }

    /**
     * One holder type serves both pickers. The empty state shows the picker's default label, and a
     * bound item shows its name when it is an Operation or an Instrument; any other item leaves
     * the text unchanged.
     */
    public static class ElementsHolder extends CustomizablePikerViewHolder {

        private final String defaultText;
        boolean isEmpty;

        public ElementsHolder(String defaultText) {
            // The item layout must contain both nameTitleTv and selectedElementTv.
            super(R.layout.item_piker_promissory_notes_layout);
            this.defaultText = defaultText;
        }

        @Override
        protected void emptyView() {
            TextView nameTitleTv = thisHolder.findViewById(R.id.nameTitleTv);
            nameTitleTv.setText(defaultText);
        }

        @Override
        protected void bindUI(Object item) {
            TextView selectedElementTv = thisHolder.findViewById(R.id.selectedElementTv);
            if (item instanceof Operation) {
                selectedElementTv.setText(((Operation) item).getName());
            } else if (item instanceof Instrument)
                selectedElementTv.setText(((Instrument) item).getName());
        }

    }

    /**
     * Single-method callback that receives the chosen item as a plain Object.
     */
    public interface ItemChooserInterface {
        void onItemSelected(Object item);

    }
}
