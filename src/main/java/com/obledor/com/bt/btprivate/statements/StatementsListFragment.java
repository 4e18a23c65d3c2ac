/*
 * Shows the statements of one account for one frequency, with a date filter, PDF download and
 * sending by email. onCreate takes the account number and frequency from the page data and picks
 * the date range in this order: the range stored for the digital-documents transaction, else dates
 * passed in, else the last month. It then requests the statements, and onGetStatementSuccess sorts
 * and lists them. Download fetches the statement by id and opens a document picker;
 * onActivityResult then writes the kept statement's PDF and opens it. Send opens
 * SendEmailStatementFragment on top with the statement id, and the filter dialog's search replaces
 * dateFrom and dateTo and reloads.
 */
package com.obledor.com.bt.btprivate.statements;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.StatementAdapter;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.StatementResponse;
import com.obledor.com.bt.network.presenters.StatementPresenter;
import com.obledor.com.bt.network.views.StatementView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.SimpleDividerItemDecoration;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.PdfUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class StatementsListFragment extends BaseFragment implements StatementView, GenericFilterDialog.GenericFilterDialogInterface,
        BaseFragmentNavigationInterface, StatementAdapter.StatementAdapterInterface {

    /**
     * With MONTH and YEAR, this forms the fixed earliest date the filter offers when no stored
     * date range exists.
     */
    private static final int DAY = 31;
    private static final int MONTH = 12;
    /**
     * Frequency codes passed in through the page data.
     */
    public static final String FREQUENCY_DAILY = "D";
    public static final String FREQUENCY_MONTHLY = "M";
    /**
     * Keys read from the other-data map of the page data in onCreate.
     */
    public static final String DATE_FROM = "dateFrom";
    public static final String DATE_TO = "dateTo";
    public static final String FREQUENCY = "frequency";

    @InjectPresenter
    StatementPresenter statementPresenter;

    @BindView(R.id.statement_list)
    RecyclerView statementListRV;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    private Unbinder unbinder;
    View rootView;
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CREATE_ACCOUNT;
    /**
     * Its transaction id selects the stored date range in setDateRangesAux.
     */
    private final TransactionsConstants.TransactionsValues trxForDates = TransactionsConstants.TransactionsValues.DIGITAL_DOCUMENTS_TRANSACTIONS;
    private String accountNumber = "";
    private String frequency = "";
    private String dateFrom = "";
    private String dateTo = "";
    /**
     * These four stay null unless a stored date range is found, and openFilter reads them only in
     * that case.
     */
    private String MinDate = null;
    private String MaxDate = null;
    private String defaultDateFrom = null;
    private String defaultDateTo = null;
    private StatementResponse.Statement selectedStatement;
    /**
     * Zero means no stored range is looked up; the id is set only when page data exists.
     */
    private int transactionId = 0;
    /**
     * Empty unless the page data has a NAVIGATION_BACK entry; it is handed to parseGotoAction on
     * back.
     */
    private String backAction = "";
    private static final int YEAR = 2012;
    /**
     * Non-null only when a stored range exists; it decides which filter branch runs and whether
     * passed-in dates are used.
     */
    DateRangesResponse.DateRangesResult transactionDateRange;
    /**
     * Request code that ties the document picker's result back to onActivityResult.
     */
    private static final int RC_FOLDER_CHOOSER = 305;
    /**
     * Last statement fetched by id; its PDF content is written once the user picks a file.
     */
    private StatementResponse.Statement statement;

    public static StatementsListFragment newInstance() {
        return new StatementsListFragment();
    }

    public StatementsListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without page data, every field keeps its empty default and the statement request below
        // still goes out with empty values.
        if (getPageData() != null) {
            PageData pageData = getPageData();
            accountNumber = pageData.getSelectedProductNumber();
            // A missing frequency entry makes get return null, and toString then throws
            // NullPointerException.
            frequency = pageData.getOtherData().get(FREQUENCY).toString();
            transactionId = trxForDates.getTrxId();
            // Must come after transactionId is set, since an id of zero skips the lookup.
            setDateRangesAux();

            if (transactionDateRange == null) {
                // Passed-in dates are used only when both keys are present; with one missing, the
                // last-month default applies.
                if (pageData.getOtherData().containsKey(DATE_FROM) && pageData.getOtherData().containsKey(DATE_TO)) {
                    dateFrom = pageData.getOtherData().get(DATE_FROM).toString(); //Caso sejam passadas do anterior os filtros
                    dateTo = pageData.getOtherData().get(DATE_TO).toString();
                }else{
                    getDefaultDates();
                }
            }

            if (getPageData().getOtherData().containsKey("NAVIGATION_BACK")) {
                backAction = (String) getPageData().getOtherData().get("NAVIGATION_BACK");
            }
        }
        // Runs on every creation, so the list loads with whatever range was chosen above.
        getCallStatements();

    }

    private void getDefaultDates() {
        // Builds a one-month window ending now, in display format. Run on 31 March, it gives
        // dateTo 31 March and dateFrom the last day of February, because Joda's minusMonths clamps
        // to a valid day.
        DateTime dateTime = new DateTime();
        dateTo = FormatterClass.formatDateToDisplay(dateTime.toString());
        dateTime = dateTime.minusMonths(1);
        dateFrom = FormatterClass.formatDateToDisplay(dateTime.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_statment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Lays the statements out as a vertical list with a divider between rows; the adapter is
        // set later, when data arrives.
        statementListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        statementListRV.addItemDecoration(new SimpleDividerItemDecoration(getContext()));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
    }

    @Override
    public boolean onBackPressed() {
        // The stored backAction and the current page data decide where navigation goes, and the
        // returned flag is passed straight on.
        return MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), backAction, getPageData());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears statementListRV and loadingSrl so the destroyed view is not held.
        unbinder.unbind();
    }

    public void openFilter() {
        if (transactionDateRange != null) {
            ArrayList<GenericFilterDialog.GenericFilterObject> dates = new ArrayList<>();
            // The current selection, bounded by the stored minimum and maximum dates.
            dates.add(new GenericFilterDialog.GenericFilterObject(654934, "",
                    getResources().getString(R.string.general_from).toUpperCase(), getResources().getString(R.string.general_to).toUpperCase(),
                    MinDate, MaxDate, dateFrom, dateTo));

            // dates holds the current selection. defaultDates holds the values the dialog resets to.
            ArrayList<GenericFilterDialog.GenericFilterObject> defaultDates = new ArrayList<>();
            defaultDates.add(new GenericFilterDialog.GenericFilterObject(654934, "",
                    getResources().getString(R.string.general_from).toUpperCase(),
                    getResources().getString(R.string.general_to).toUpperCase(),
                    MinDate, MaxDate, defaultDateFrom, defaultDateTo));

            // Opens the dialog; this fragment receives the chosen dates in onSearchClicked.
            GenericFilterDialog.showGenericFilter(getActivity(), this, dates,
                    true, false, defaultDates).show(getFragmentManager(), GenericFilterDialog.TAG);

        } else {
            //Min date is 31 December 2012
            DateTime date2012 = new DateTime(YEAR, MONTH, DAY, 0, 0, 0);
            //Max date is current date
            DateTime dateNow = DateTime.now();

            //compare today with the min date
            Days days = Days.daysBetween(date2012.withTimeAtStartOfDay(), dateNow.withTimeAtStartOfDay());
            // Here the bounds are given as days back from today. Both ends are moved to midnight
            // so the count depends only on calendar dates; for example, exactly one non-leap year
            // after the earliest date gives 365.
            int daysCount = days.getDays();

            //Default Values
            ArrayList<GenericFilterDialog.GenericFilterObject> dates = new ArrayList<>();
            // No min or max strings are passed in this branch; the day count and the current
            // selection define the range.
            dates.add(new GenericFilterDialog.GenericFilterObject(654934, "",
                    getResources().getString(R.string.general_from).toUpperCase(), getResources().getString(R.string.general_to).toUpperCase(),
                    dateFrom, dateTo, daysCount, true));

            //Default values with one month ago
            DateTime dateTime = new DateTime();
            // These locals hide the null fields of the same name and repeat the one-month rule of
            // getDefaultDates.
            String defaultDateTo = FormatterClass.formatDateToDisplay(dateTime.toString());
            dateTime = dateTime.minusMonths(1);
            String defaultDateFrom = FormatterClass.formatDateToDisplay(dateTime.toString());

            ArrayList<GenericFilterDialog.GenericFilterObject> defaultDates = new ArrayList<>();
            defaultDates.add(new GenericFilterDialog.GenericFilterObject(654934, "",
                    getResources().getString(R.string.general_from).toUpperCase(), getResources().getString(R.string.general_to).toUpperCase(),
                    defaultDateFrom, defaultDateTo, daysCount, true));

            GenericFilterDialog.showGenericFilter(getActivity(), this, dates,
                    true, false, defaultDates).show(getFragmentManager(), GenericFilterDialog.TAG);
        }
    }

    private void getCallStatements() {
        // Dates are held in display format and converted for the server here, with separate
        // formatters for start and end. The class hash code is the first argument, the same for
        // every instance of this screen.
        statementPresenter.getStatement(StatementsListFragment.class.hashCode(), accountNumber, frequency, FormatterClass.formatStartDateToServer(dateFrom), FormatterClass.formatEndDateToServer(dateTo));
    }

    @Override
    public void onGetStatementSuccess(List<StatementResponse.Statement> statementResponse) {
        // A null or empty list is treated as a failure, with the localized "statement empty"
        // message.
        if (statementResponse != null && !statementResponse.isEmpty()) {
            statementListRV.setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);

            // Sorts the received list in place, in the reverse of the Statement type's natural
            // order.
            Collections.sort(statementResponse, Collections.reverseOrder());
            // A new adapter replaces the old one on each reload, with this fragment handling its
            // download and send actions.
            statementListRV.setAdapter(new StatementAdapter(statementResponse, this));
        } else {
            onGetStatementFailed(getResources().getString(R.string.statement_empty));
        }
    }

    @Override
    public void onGetStatementFailed(String errorMessage) {
        // Hiding the list keeps the results of an earlier search from staying visible under the
        // warning.
        statementListRV.setVisibility(View.GONE);
        showWarningMessage(rootView, errorMessage);
    }

    @Override
    public void onStatementSendByEmailSuccess() {
    }

    @Override
    public void onStatementSendByEmailFailed(String errorMessage) {

    }

    @Override
    public void onGetStatementByIdSuccess(StatementResponse.Statement statementResponse) {
        // Kept for onActivityResult, since the PDF is written only after the user picks where to
        // save it.
        statement = statementResponse;
        save(PdfUtils.formatFileNameWithDate("proof"));
    }

    private void save(String path) {
        // Opens the system picker to create a PDF document. path is only the suggested file name;
        // the chosen location comes back in onActivityResult under RC_FOLDER_CHOOSER.
        Intent saveIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        saveIntent.addCategory(Intent.CATEGORY_OPENABLE);
        saveIntent.setType("application/pdf");
        saveIntent.putExtra(Intent.EXTRA_TITLE, path);
        startActivityForResult(saveIntent, RC_FOLDER_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_FOLDER_CHOOSER) {
            boolean pdfSaved = false;
            // Writing needs a fetched statement, a confirmed pick, an attached context and result
            // data. A cancelled picker fails the RESULT_OK check and ends in the generic error
            // banner.
            if (statement != null && resultCode == Activity.RESULT_OK && getContext() != null){
                if(data != null){
                    pdfSaved = PdfUtils.createFile(getContext(), data, statement.getPdf());
                }
            }

            // pdfSaved is true only when data was non-null, so data.getData() always has a result
            // to read.
            if (pdfSaved)
                PdfUtils.openPdf(getContext(), data.getData());
            else
                showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onGetStatementByIdFailed(String errorMessage) {
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void showLoading() {
        // Uses the loading overlay of this layout's loading_srl view rather than the base
        // fragment's.
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    @Override
    public void downloadStatement(StatementResponse.Statement statementResponse) {
        // Only the id is sent; the reply comes through onGetStatementByIdSuccess or
        // onGetStatementByIdFailed.
        statementPresenter.getStatementById(StatementsListFragment.class.hashCode(), statementResponse.getId());
    }

    @Override
    public void sendStatement(StatementResponse.Statement statementResponse) {
        selectedStatement = statementResponse;
        goToSendStatements();
    }

    private void goToSendStatements() {
        HashMap<String, Object> otherData = new HashMap<>();
        // Uses the key SendEmailStatementFragment reads; that screen calls toString on the value
        // and goes back if it is empty.
        otherData.put(SendEmailStatementFragment.STATEMENT_ID, selectedStatement.getId());

        PageData pageData = new PageData(null, null, null, otherData);
        // The email screen is added on top, so this fragment stays beneath it.
        MobileApplicationWorkFlow.addFragmentOnTop((BaseActivity) getActivity(),
                SendEmailStatementFragment.newInstance(), pageData);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> results) {
        // The first filter result is the single date filter built in openFilter. Its list holds
        // the from date at index 0 and the to date at index 1, and any other shape fails these
        // casts.
        dateFrom = (String) ((ArrayList) results.get(0).getResult()).get(0);
        dateTo = (String) ((ArrayList) results.get(0).getResult()).get(1);

        getCallStatements();
    }

    private void setDateRangesAux() {
        // Reads the range stored for the digital-documents transaction; when none exists, every
        // date field keeps its value.
        if (transactionId != 0) {
            transactionDateRange = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transactionId);
            if (transactionDateRange != null) {

                // Each stored date is first written as year-month-day text, which is the input
                // formatDateToDisplay receives here.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String mindate = simpleDateFormat.format(transactionDateRange.getMinimumDate());
                String maxdate = simpleDateFormat.format(transactionDateRange.getMaximumDate());
                String dateFrom = simpleDateFormat.format(transactionDateRange.getDefaultDateFrom());
                String dateTo = simpleDateFormat.format(transactionDateRange.getDefaultDateTo());

                MinDate = FormatterClass.formatDateToDisplay(mindate);
                MaxDate = FormatterClass.formatDateToDisplay(maxdate);
                defaultDateFrom = FormatterClass.formatDateToDisplay(dateFrom);
                defaultDateTo = FormatterClass.formatDateToDisplay(dateTo);

                // The stored defaults become the current selection; "this." is needed because the
                // locals above share the field names.
                this.dateFrom = defaultDateFrom;
                this.dateTo = defaultDateTo;
            }
        }
    }

    //TOOLBAR FUNCTIONS
    private void setupToolbar(){
        // Only D and M set a title; any other frequency keeps the current one.
        switch (frequency) {
            case FREQUENCY_DAILY:
                setActionBarTitle(getResources().getString(R.string.statement_daily_title));
                break;
            case FREQUENCY_MONTHLY:
                setActionBarTitle(getResources().getString(R.string.statement_monthly_title));
                break;
        }
        // The filter icon opens openFilter, and the back arrow goes through onBackPressed so it
        // honours backAction.
        formatToolbarActionImg(R.drawable.ic_filter, view -> openFilter());
        showToolbarBackArrow(this::onBackPressed);
    }

    @Override
    public void onFragmentBackToTop() {
        // Reapplies the title, filter icon and back arrow when this fragment is back on top.
        setupToolbar();
    }
}
