/*
 * Shows the paged, filterable transaction list for one customer product: a current account, card,
 * loan or deposit. onCreate reads the product and an integer state from the arguments and picks a
 * transaction id, which sets up the filter's date ranges. fetchData sends one request per page
 * through the presenter that fits the state. The presenter's success callback sorts the page,
 * updates PageController's has-more flag, and either builds the list adapter or appends to it.
 * Filter changes reset paging and clear the adapters before fetching again. onScrollChange asks
 * PageController for the next page once the user reaches the bottom of the enclosing scroll view.
 */
package com.obledor.com.bt.btprivate.accounts;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.cardTransactions.CardTransactionsPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsTransactionsPresenter;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.cardTransactions.CardTransactionsView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountTransactionsView;
import com.obledor.android.core.model.input.cardTransactions.CardTransactionsInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.AccountTransactionsListViewAdapter;
import com.obledor.com.bt.adapters.AccountsTransactionsHeaderAdapter;
import com.obledor.com.bt.adapters.CardTransactionsHeaderAdapter;
import com.obledor.com.bt.adapters.CardTransactionsListViewAdapter;
import com.obledor.com.bt.btprivate.accounts.createaccount.ProductsTransactionsFilterController;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.controller.page.PageController;
import com.obledor.com.bt.interfaces.ProductDetailsAndTransactionsLoadingInterface;
import com.obledor.com.bt.network.objects.request.LoanTransactionRequest;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpTransactionsRequest;
import com.obledor.com.bt.network.objects.responses.AccountTransactionTypesResponse;
import com.obledor.com.bt.network.presenters.AccountTransactionTypesPresenter;
import com.obledor.com.bt.network.presenters.CustomLoansTransactionsPresenter;
import com.obledor.com.bt.network.presenters.roundup.RoundUpAccountTransactionsPresenter;
import com.obledor.com.bt.network.views.AccountTransactionTypesView;
import com.obledor.com.bt.network.views.CustomLoansAccountTransactionsView;
import com.obledor.com.bt.network.views.roundup.RoundUpAccountTransactionsView;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

/**
 * Acts as the view for five presenters plus the savings callbacks, and as the PageController
 * delegate that receives onRequestNextPage and onLastPage.
 */
public class ProductsTransactionsFragment extends BaseFragment implements CurrentAccountsTransactionsView, CardTransactionsView, CustomLoansAccountTransactionsView,
        SavingsAccountTransactionsView, AccountTransactionTypesView, PageController.PageControllerDelegate, RoundUpAccountTransactionsView {

    private final static int ASK_FOR_MORE_ITEMS_BEFORE = 5;
    /**
     * These four values are the only states handled by the switches in onCreate and fetchData; any
     * other value picks no transaction id and sends no request.
     */
    public static final int FRAGMENT_STATE_ACCOUNTS = 1;
    public static final int FRAGMENT_STATE_CARDS = 2;
    public static final int FRAGMENT_STATE_LOANS = 3;
    public static final int FRAGMENT_STATE_DEPOSITS = 4;

    /**
     * Set by showLoading and cleared by hideLoading; onScrollChange requests no further page while
     * this is true.
     */
    private boolean isLoading = false;

    private CustomerProduct selectedProduct;

    /**
     * Looks up the card state label at the given position in the filter controller's static list.
     * The cast assumes that list holds Strings.
     */
    public static String getListState(int position) {
        return (String) ProductsTransactionsFilterController.getCardStates().get(position);
    }

    /**
     * Moxy fills these five fields through ProductsTransactionsFragment$$PresentersBinder, so
     * their names must match the tags used there.
     */
    @InjectPresenter
    CurrentAccountsTransactionsPresenter currentAccountsTransactionsPresenter;
    @InjectPresenter
    CardTransactionsPresenter cardTransactionsPresenter;
    @InjectPresenter
    CustomLoansTransactionsPresenter customLoansTransactionsPresenter;
    @InjectPresenter
    AccountTransactionTypesPresenter accountTransactionTypesPresenter;
    @InjectPresenter
    RoundUpAccountTransactionsPresenter roundUpAccountTransactionsPresenter;

    /**
     * Set in onAttach to the fragment in content_frame when that fragment is a BaseView;
     * hideLoading forwards to it, and stays local when it is null.
     */
    private BaseView baseView;

    private View emptyView;
    private ImageView filterIcon;
    private TextView filterMessage;
    private SuperRelativeLayout rootView;
    private RecyclerView recyclerView;

    /**
     * Chosen in onCreate from the state and the product. initPageFilterController passes it to
     * initDateRangesAux, so it must be set before the view is created.
     */
    private int transactionId = 0;
    /**
     * Set to true by every failure callback and to false by the success paths. The retry listeners
     * on emptyView act only while it is true.
     */
    private boolean serviceError = false;

    private ProductsTransactionsFilterController productsTransactionsFilterController;
    private PageController pageController;

    private ImageView listLoadingIv;
    /**
     * Hash code of the class object. It is sent with every request built here.
     */
    private static final Integer COMPONENT_TAG = ProductsTransactionsFragment.class.hashCode();
    /**
     * The card request sends this value directly, while the other requests take their row count
     * from pageController, which is also built with this size.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Fallback key paired with the localized "all" label when loading the account transaction
     * types fails.
     */
    private static final String TRANSACTION_TYPE_ALL_KEY = "B";

    private static final String FRAGMENT_STATE = "FRAGMENT_STATE";
    private static final String SELECTED_PRODUCT_TAG = "SELECTED_PRODUCT";
    private static final String ACCOUNT_NUMBER_TAG = "accountNumber";

    private int fragmentState;
    /**
     * Holds the most recent page of account transactions and is replaced on each successful
     * response. The first page is also handed to the adapters when they are built.
     */
    private ArrayList<AccountTransaction> accountTransactions;
    private ArrayList<CardTransaction> creditCardTransactions;
    private AccountTransactionsListViewAdapter accountTransactionsListViewAdapter;
    private CardTransactionsListViewAdapter creditCardTransactionsListViewAdapter;
    private AccountsTransactionsHeaderAdapter accountsTransactionsHeaderAdapter;
    private StickyHeadersItemDecoration stickyHeadersItemDecoration;
    private String accountNumber;

    /**
     * Builds the fragment for any state without an explicit account number. Outside the cards
     * state, onCreate takes the account number from the product's display number.
     */
    public static ProductsTransactionsFragment newInstance(CustomerProduct customerProduct, int fragmentState) {
        ProductsTransactionsFragment fragment = new ProductsTransactionsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_STATE, fragmentState);
        bundle.putSerializable(SELECTED_PRODUCT_TAG, customerProduct);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always opens in the cards state, with the account number stored separately in the bundle.
     */
    public static ProductsTransactionsFragment newInstance(CustomerProduct customerProduct, String accountNumber) {
        ProductsTransactionsFragment fragment = new ProductsTransactionsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_STATE, FRAGMENT_STATE_CARDS);
        bundle.putSerializable(SELECTED_PRODUCT_TAG, customerProduct);
        bundle.putString(ACCOUNT_NUMBER_TAG, accountNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fragmentState stays 0, so no case below matches and transactionId
        // stays 0.
        if (getArguments() != null) {
            fragmentState = getArguments().getInt(FRAGMENT_STATE);
            if (fragmentState == FRAGMENT_STATE_CARDS) {
                selectedProduct = (CustomerProduct) getArguments().getSerializable(SELECTED_PRODUCT_TAG);
                accountNumber = getArguments().getString(ACCOUNT_NUMBER_TAG);
            } else {
                // Every non-card state needs a non-null product here, because getDisplayNumber is
                // called on it.
                selectedProduct = (CustomerProduct) getArguments().getSerializable(SELECTED_PRODUCT_TAG);
                accountNumber = selectedProduct.getDisplayNumber();
            }
        }

        switch (fragmentState) {
            case FRAGMENT_STATE_ACCOUNTS:
                // In the accounts state a round-up product always gets the round-up transaction
                // id, whatever screen it was opened from.
                if (AccountsHelper.isRoundUpAccount(selectedProduct))
                    transactionId = TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_TRANSACTIONS.getTrxId();
                else
                    transactionId = TransactionsConstants.TransactionsValues.ACCOUNT_TRANSACTIONS.getTrxId();
                break;
            case FRAGMENT_STATE_CARDS:
                transactionId = TransactionsConstants.TransactionsValues.CARD_TRANSACTIONS.getTrxId();
                break;
            case FRAGMENT_STATE_LOANS:
                transactionId = TransactionsConstants.TransactionsValues.LOAN_TRANSACTIONS.getTrxId();
                break;
            case FRAGMENT_STATE_DEPOSITS:
                // In the deposits state a round-up product gets the round-up id only when it was
                // also reached from the round-up entry. getAccountTransactions applies the same
                // test.
                if (AccountsHelper.isRoundUpAccount(selectedProduct)
                        && "GOTO_ROUND_UP_ACCOUNT_ENTRY".equals(getNavigationFrom()))
                    transactionId = TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_TRANSACTIONS.getTrxId();
                else
                    transactionId = TransactionsConstants.TransactionsValues.DEPOSIT_TRANSACTIONS.getTrxId();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be looked up before initUI, which uses filterIcon, filterMessage and
        // recyclerView. initUI must run before fetchData, which needs pageController and the
        // filter controller.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_product_transactions, container, false);
        emptyView = rootView.findViewById(R.id.empty_view);
        filterMessage = rootView.findViewById(R.id.filters_message_tv);
        filterIcon = rootView.findViewById(R.id.open_filters);
        recyclerView = rootView.findViewById(R.id.product_movements_lv);
        listLoadingIv = rootView.findViewById(R.id.listLoadingIv);
        initUI();
        fetchData();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast requires the host context to be a FragmentActivity; otherwise it throws
        // ClassCastException.
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment aktFragment = manager.findFragmentById(R.id.content_frame);

        if (aktFragment instanceof BaseView) {
            baseView = (BaseView) aktFragment;
        }
    }

    @Override
    public void showLoading() {
        // The full-screen overlay appears only while pageController reports page 0. Later pages
        // rely on the small listLoadingIv spinner started in onRequestNextPage instead.
        if (this.pageController != null && this.pageController.getCurrentPage() == 0) {
            SuperRelativeLayout loadingView = rootView.findViewById(R.id.loading_srl);
            loadingView.showLoadingView();
        }
        isLoading = true;
    }

    @Override
    public void hideLoading() {
        // Tells the host screen first, including its combined details-and-transactions loader when
        // it implements that interface, and then hides this fragment's own overlay.
        if (baseView != null) {
            if (baseView instanceof ProductDetailsAndTransactionsLoadingInterface) {
                ((ProductDetailsAndTransactionsLoadingInterface) baseView).hideLoadingProductDetailsAndTransactionsFragment();
            }
            baseView.hideLoading();
        }
        SuperRelativeLayout loadingView = rootView.findViewById(R.id.loading_srl);
        loadingView.hideLoadingView();
        isLoading = false;
    }

    private void initUI() {
        initPageFilterController();
        initRecyclerView();
        updateFilterText();
        // The filter icon opens the filter dialog. Closing it with changes reaches onFilterUpdated
        // through the callback set in initPageFilterController.
        filterIcon.setOnClickListener(view -> {
            openFilter();
        });
    }

    private void initPageFilterController() {
        // This fragment is the PageController delegate. The first page value is set to -1 before
        // the counter is reset.
        pageController = new PageController(PAGE_SIZE, this);
        pageController.setFirstPageValue(-1);
        pageController.resetPageCount();
        // The filter controller calls back onFilterUpdated when the user changes the filter. Its
        // date ranges depend on transactionId from onCreate.
        productsTransactionsFilterController = new ProductsTransactionsFilterController(() -> onFilterUpdated(), getContext(), fragmentState);
        productsTransactionsFilterController.setClearOptionAvailable(true);
        productsTransactionsFilterController.initDateRangesAux(transactionId);
        productsTransactionsFilterController.initCardStates();
    }

    private String getNavigationFrom() {
        // Returns the navigation source of the grandparent fragment only when that grandparent is
        // a ProductsDetailsAndTransactionsFragment. Otherwise it returns an empty string, which
        // never equals the round-up entry constant.
        if (getParentFragment() != null &&
                (getParentFragment().getParentFragment()) instanceof ProductsDetailsAndTransactionsFragment) {
            return (((ProductsDetailsAndTransactionsFragment) getParentFragment().getParentFragment()).getNavigationFrom());
        }
        return "";
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void updateFilterText() {
        // getString needs an attached activity, so nothing is updated while detached.
        if (getActivity() == null) {
            return;
        }

        // Both strings are formatted from the same start and end dates, so the second can be found
        // inside the first and set in bold.
        String message = getString(R.string.transactions_between_android,
                productsTransactionsFilterController.getRequestStartDate(), productsTransactionsFilterController.getRequestEndDate());
        String boldPart = getString(R.string.transactions_between_android1,
                productsTransactionsFilterController.getRequestStartDate(), productsTransactionsFilterController.getRequestEndDate());
        Spannable spannable = TextAppearanceUtils.getSpannableString(message);
        Spannable boldSpannable = TextAppearanceUtils.getBoldSpannable(spannable, boldPart);
        filterMessage.setText(boldSpannable);
        filterMessage.setVisibility(View.VISIBLE);
    }

    private void fetchData() {
        // Runs for the first page, for every next page via onRequestNextPage and after each filter
        // change.
        emptyView.setVisibility(View.GONE);
        showLoading();

        switch (fragmentState) {
            // The accounts state first loads the transaction types. Both type callbacks then call
            // getAccountTransactions, so every accounts page, including later ones, reloads the
            // types before the transactions.
            case FRAGMENT_STATE_ACCOUNTS:
                getAccountTransactionTypes();
                break;
            case FRAGMENT_STATE_CARDS:
                getCardTransactions();
                break;
            case FRAGMENT_STATE_LOANS:
                getLoanAccountTransactions();
                break;
            case FRAGMENT_STATE_DEPOSITS:
                getAccountTransactions();
                break;
        }
    }

    private void getCardTransactions() {
        // Removing the cached response for this endpoint makes each page and filter change fetch
        // fresh data.
        NetworkService.cleanResponseFromCache("private/cards/cardTransactions");
        emptyView.setVisibility(View.GONE);
        List<ExtendedPropertie> extendedProperties = new ArrayList<>();
        // The selected state and presence spinner positions are sent as integer-typed extended
        // properties, converted to strings.
        extendedProperties.add(new ExtendedPropertie("TransactionStatus", "TransactionStatus", "integer",
                productsTransactionsFilterController.getSelectedStateSpinnerPosition().toString()));

        extendedProperties.add(new ExtendedPropertie("CardPresenceFlag", "CardPresenceFlag", "integer",
                productsTransactionsFilterController.getSelectedPresenceSpinnerPosition().toString()));
        // The page number comes from pageController.getNextPage, while the row count is the fixed
        // PAGE_SIZE.
        CardTransactionsInput input = new CardTransactionsInput(COMPONENT_TAG, extendedProperties, accountNumber,
                FormatterClass.formatStartDateToServer(productsTransactionsFilterController.getRequestStartDate()),
                FormatterClass.formatEndDateToServer(productsTransactionsFilterController.getRequestEndDate()),
                pageController.getNextPage(), PAGE_SIZE);
        cardTransactionsPresenter.getCardTransactions(input);
    }

    @Override
    public void onGetCardTransactionsSuccess(ResponseCardTransactions resp) {
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        serviceError = false;
        // A missing has-more flag or a missing or empty list is treated like an empty result:
        // paging stops and the empty-movements warning is shown.
        if (resp == null || resp.getResult() == null || resp.getResult().getHasMorePages() == null
                || resp.getResult().getCardTransactions() == null ||
                resp.getResult().getCardTransactions().isEmpty()) {
            pageController.setHasMorePages(false);
            showWarningMessage(rootView, getResources().getString(R.string.transactions_empty_movements));
        } else {

            recyclerView.setVisibility(View.VISIBLE);
            // The cast requires the response list to be an ArrayList.
            creditCardTransactions = (ArrayList<CardTransaction>) resp.getResult().getCardTransactions();

            //Sort by date being the most recent first
            Collections.sort(creditCardTransactions, (o1, o2) -> {
                // Comparing o2 to o1 gives descending order; for example, a transaction from day 3
                // sorts before one from day 1.
                DateTime time1 = new DateTime(o2.getDate());
                return (time1.compareTo(new DateTime(o1.getDate())));
            });

            pageController.setHasMorePages(resp.getResult().getHasMorePages());

            populateCardTransactionsList();
        }
    }

    @Override
    public void onGetCardTransactionsFailed(String errorMessage, ErrorObj error) {
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        // The retry listener below re-sends the card request with the current filter and paging.
        // It acts only while serviceError is still true, so a click after a later success does
        // nothing.
        serviceError = true;
        showWarningMessage(rootView, errorMessage);
        emptyView.setOnClickListener(view -> {
            if (serviceError) {
                getCardTransactions();
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    public void getAccountTransactions() {
        // Takes the round-up endpoint only for a round-up product reached from the round-up entry;
        // every other case uses the current-account endpoint.
        if (AccountsHelper.isRoundUpAccount(selectedProduct)
                && "GOTO_ROUND_UP_ACCOUNT_ENTRY".equals(getNavigationFrom()))
            getRoundUpAccountTransactions();
        else
            getNormalAccountTransactions();
    }

    private void getNormalAccountTransactions() {
        // Clears this endpoint's cached response so that each page and filter change is fetched
        // again.
        NetworkService.cleanResponseFromCache("private/currentAccount/transactions");
        emptyView.setVisibility(View.GONE);
        CurrentAccountTransactionsInput input = new CurrentAccountTransactionsInput(COMPONENT_TAG,
                productsTransactionsFilterController.getPropertiesList(),
                accountNumber,
                FormatterClass.formatStartDateToServer(productsTransactionsFilterController.getRequestStartDate()),
                FormatterClass.formatEndDateToServer(productsTransactionsFilterController.getRequestEndDate()),
                pageController.getNextPage(), pageController.getRowsForPage());

        currentAccountsTransactionsPresenter.getAccountTransactions(input);
    }

    private void getRoundUpAccountTransactions() {
        emptyView.setVisibility(View.GONE);
        // Builds the same fields as the normal request but does not clear any cached response.
        // COMPONENT_TAG travels both in the body and as a separate argument.
        RoundUpTransactionsRequest requestBody = new RoundUpTransactionsRequest(COMPONENT_TAG, productsTransactionsFilterController.getPropertiesList(),
                accountNumber,
                FormatterClass.formatStartDateToServer(productsTransactionsFilterController.getRequestStartDate()),
                FormatterClass.formatEndDateToServer(productsTransactionsFilterController.getRequestEndDate()),
                pageController.getNextPage(), pageController.getRowsForPage());

        roundUpAccountTransactionsPresenter.callGetAccountTransactions(COMPONENT_TAG, requestBody);
    }

    @Override
    public void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response) {
        // Type 18 keeps the server's order.
        evaluateResponse(response, 18);
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
    }

    @Override
    public void onCurrentAccountTransactionsFailed(String errorMessage, ErrorObj error) {
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        serviceError = true;
        showWarningMessage(rootView, errorMessage);
        emptyView.setOnClickListener(view -> {
            if (serviceError) {
                getAccountTransactions();
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onGetRoundUpAccountTransactionsSuccess(ResponseGenericTransactions response) {
        evaluateResponse(response, 18);
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        // Unlike the other success paths, the round-up paths also hide the loading state here.
        this.hideLoading();
    }

    @Override
    public void onGetRoundUpAccountTransactionsFail(String errorMessage) {
        listLoadingIv.setVisibility(View.GONE);
        this.hideLoading();
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        serviceError = true;
        showWarningMessage(rootView, errorMessage);
        emptyView.setOnClickListener(view -> {
            if (serviceError) {
                getAccountTransactions();
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    private void getLoanAccountTransactions() {
        NetworkService.cleanResponseFromCache("private/loans/accountTransactions");
        emptyView.setVisibility(View.GONE);
        // The loan request takes the row count before the page number, and the end date before the
        // start date, unlike the other request types.
        LoanTransactionRequest loanTransactionRequest = new LoanTransactionRequest(COMPONENT_TAG, null, null, pageController.getRowsForPage(), pageController.getNextPage(),
                FormatterClass.formatEndDateToServer(productsTransactionsFilterController.getRequestEndDate()),
                FormatterClass.formatStartDateToServer(productsTransactionsFilterController.getRequestStartDate()), accountNumber);

        customLoansTransactionsPresenter.getLoanTransactions(COMPONENT_TAG, loanTransactionRequest);
    }

    @Override
    public void onLoansAccountTransactionsSuccess(ResponseGenericTransactions response) {
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        // Type 12 sorts by each transaction's date time, newest first.
        evaluateResponse(response, 12);
    }

    @Override
    public void onLoansAccountTransactionsFailed(String errorMessage, ErrorObj error) {
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        serviceError = true;
        showWarningMessage(rootView, errorMessage);
        emptyView.setOnClickListener(view -> {
            if (serviceError) {
                getLoanAccountTransactions();
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    //Savings Accounts Callbacks
    @Override
    public void onGetSavingsAccountTransactionsSuccess(ResponseGenericTransactions response) {
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        // Savings results are handled like current-account results, and a failure retries through
        // getAccountTransactions.
        evaluateResponse(response, 18);
    }

    @Override
    public void onGetSavingsAccountTransactionsFailed(String errorMessage, ErrorObj error) {
        listLoadingIv.setVisibility(View.GONE);
        ((AnimationDrawable) listLoadingIv.getBackground()).stop();
        serviceError = true;
        showWarningMessage(rootView, errorMessage);
        emptyView.setOnClickListener(view -> {
            if (serviceError) {
                getAccountTransactions();
                emptyView.setVisibility(View.GONE);
            }
        });
    }

    private void getAccountTransactionTypes() {
        accountTransactionTypesPresenter.getAccountTransactionTypes(COMPONENT_TAG);
    }

    @Override
    public void onGetAccountTransactionTypesSuccess(AccountTransactionTypesResponse result) {
        // Both lists are cleared and then filled in the same loop, so the key at index i always
        // belongs to the value at index i. A null result leaves both lists empty.
        productsTransactionsFilterController.getAccountTransactionsListTypeValue().clear();
        productsTransactionsFilterController.getAccountTransactionsListTypeKey().clear();
        if (result != null) {
            for (AccountTransactionTypesResponse.Items accountTransactionsOption : result.getResult().getItems()) {
                productsTransactionsFilterController.getAccountTransactionsListTypeValue().add(accountTransactionsOption.getValue());
                productsTransactionsFilterController.getAccountTransactionsListTypeKey().add(accountTransactionsOption.getKey());
            }
        }
        // The transactions are requested after the types, whether or not any types arrived.
        getAccountTransactions();
    }

    @Override
    public void onGetAccountTransactionTypesFailed(String errorMessage, ErrorObj error) {
        productsTransactionsFilterController.getAccountTransactionsListTypeValue().clear();
        productsTransactionsFilterController.getAccountTransactionsListTypeKey().clear();
        // On failure the filter falls back to a single "all" entry, and loading the transactions
        // continues anyway.
        productsTransactionsFilterController.getAccountTransactionsListTypeValue().add(getString(R.string.my_accounts_transaction_filter_transaction_type_all_value));
        productsTransactionsFilterController.getAccountTransactionsListTypeKey().add(TRANSACTION_TYPE_ALL_KEY);
        getAccountTransactions();
    }

    // clientTransactionType: 18 keeps the server order, 12 sorts by date time, any other by value date time
    private void evaluateResponse(ResponseGenericTransactions response, int clientTransactionType) {
        // The has-more flag is taken from any non-null result, even one whose list is empty.
        if (response.getResult() != null) {
            pageController.setHasMorePages(response.getResult().getHasMorePages());
        }
        serviceError = false;
        if (response.getResult() == null || response.getResult().getAccountTransactions() == null ||
                response.getResult().getAccountTransactions().isEmpty()) {
            // The empty-movements warning is shown, but rows already in the adapter from earlier
            // pages stay.
            showWarningMessage(rootView, getResources().getString(R.string.transactions_empty_movements));
        } else {

            recyclerView.setVisibility(View.VISIBLE);
            // The cast requires the response list to be an ArrayList.
            accountTransactions = (ArrayList<AccountTransaction>) response.getResult().getAccountTransactions();
            if (clientTransactionType != 18) {

                // Most recent first
                Collections.sort(accountTransactions, (object1, object2) -> {
                    // Comparing object2 to object1 sorts in descending order; for example, a value
                    // date of day 5 comes before day 2. Type 12 swaps in the date time for the
                    // value date.
                    DateTime valueDate1 = new DateTime(object2.getValueDateTime());
                    DateTime valueDate2 = new DateTime(object1.getValueDateTime());
                    if (clientTransactionType == 12) {
                        valueDate1 = new DateTime(object2.getDateTime());
                        valueDate2 = new DateTime(object1.getDateTime());
                    }
                    return valueDate1.compareTo(valueDate2);
                });

            }
            populateTransactionsList(clientTransactionType);
        }

    }

    private void populateCardTransactionsList() {

        // With nothing to show, the adapter is neither built nor changed.
        if (creditCardTransactions == null || creditCardTransactions.isEmpty())
            return;

        // The first page builds the adapter, the header adapter and the non-sticky header
        // decoration. Later pages, and the first page after a filter reset, only append through
        // addAll, because the adapter is kept.
        if (creditCardTransactionsListViewAdapter == null) {
            creditCardTransactionsListViewAdapter = new CardTransactionsListViewAdapter((BaseActivity) getActivity(),
                    R.layout.adapter_account_transactions, creditCardTransactions, selectedProduct);
            creditCardTransactionsListViewAdapter.setHasStableIds(true);
            recyclerView.setAdapter(creditCardTransactionsListViewAdapter);
            CardTransactionsHeaderAdapter cardTransactionsHeaderAdapter = new CardTransactionsHeaderAdapter(creditCardTransactions);
            stickyHeadersItemDecoration = new StickyHeadersBuilder()
                    .setAdapter(creditCardTransactionsListViewAdapter)
                    .setRecyclerView(recyclerView)
                    .setStickyHeadersAdapter(cardTransactionsHeaderAdapter)
                    .setSticky(false)
                    .build();
            recyclerView.addItemDecoration(stickyHeadersItemDecoration);
        } else {
            // The current page is copied into an array for addAll.
            CardTransaction[] cardTransactionsAux = creditCardTransactions.toArray(new CardTransaction[creditCardTransactions.size()]);
            creditCardTransactionsListViewAdapter.addAll(cardTransactionsAux);
        }
    }

    private void populateTransactionsList(int clientTransactionType) {

        if (accountTransactions != null && !accountTransactions.isEmpty()) {
            // Same build-once, then append scheme as the card list. The row layout and sticky
            // headers depend on clientTransactionType.
            if (accountTransactionsListViewAdapter == null) {
                accountTransactionsListViewAdapter = new AccountTransactionsListViewAdapter((BaseActivity) getActivity(),
                        R.layout.adapter_account_transactions, accountTransactions, clientTransactionType, selectedProduct);
                accountTransactionsListViewAdapter.setHasStableIds(true);
                recyclerView.setAdapter(accountTransactionsListViewAdapter);
                accountsTransactionsHeaderAdapter = new AccountsTransactionsHeaderAdapter(accountTransactions, clientTransactionType);
                stickyHeadersItemDecoration = new StickyHeadersBuilder()
                        .setAdapter(accountTransactionsListViewAdapter)
                        .setRecyclerView(recyclerView)
                        .setStickyHeadersAdapter(accountsTransactionsHeaderAdapter)
                        .setSticky(false)
                        .build();
                recyclerView.addItemDecoration(stickyHeadersItemDecoration);
            } else {
                AccountTransaction[] transactionsAux = accountTransactions.toArray(new AccountTransaction[accountTransactions.size()]);
                accountTransactionsListViewAdapter.addAll(transactionsAux);
            }
        }

        // Warns when no adapter exists yet or the adapter holds no rows, which also covers a
        // filter reset that brought back nothing.
        if (accountTransactionsListViewAdapter == null || accountTransactionsListViewAdapter.getItemCount() == 0) {
            showWarningMessage(rootView, getResources().getString(R.string.transactions_empty_movements));
        }

    }

    private void onFilterUpdated() {
        // Paging restarts from the first page and is switched off until the next response sets the
        // has-more flag. This stops onScrollChange from asking for more during the reload.
        pageController.resetPageCount();
        pageController.setHasMorePages(false);
        // The adapters are cleared but kept, so the next response appends to them instead of
        // building a second adapter and decoration.
        if (accountTransactionsListViewAdapter != null)
            accountTransactionsListViewAdapter.clear();
        if (accountsTransactionsHeaderAdapter != null)
            accountsTransactionsHeaderAdapter.clear();
        if (creditCardTransactionsListViewAdapter != null)
            creditCardTransactionsListViewAdapter.clear();

        if (accountTransactions != null)
            accountTransactions.clear();

        // The data is fetched before the filter text is refreshed with the new dates.
        fetchData();
        updateFilterText();
    }

    @Override
    public void onRequestNextPage() {
        // Only the bottom spinner is shown for later pages. The success and failure callbacks stop
        // it.
        listLoadingIv.setVisibility(View.VISIBLE);
        ((AnimationDrawable) listLoadingIv.getBackground()).start();
        fetchData();
    }

    @Override
    public void onLastPage() {
        pageController.setHasMorePages(false);
    }

    public void openFilter() {
        productsTransactionsFilterController.openFilter(getActivity(), getFragmentManager());
    }

    /**
     * v must be a NestedScrollView. Its last child holds the content, and the RecyclerView scrolls
     * with it.
     */
    public void onScrollChange(View v, int scrollY, int oldScrollY) {
        if (recyclerView != null) {
            final NestedScrollView view = (NestedScrollView) v;
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            if (view.getChildAt(view.getChildCount() - 1) != null) {
                // More pages are asked for only when the server reported more and no request is in
                // flight.
                if (pageController.hasMorePages() && !isLoading) {
                    if (scrollY > oldScrollY) {
                        // The check fires at the bottom of the content. For example, content 3000
                        // px tall in a 1000 px view fires at scrollY 2000 or more.
                        if (scrollY >= (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight())) {

                            final int visibleItemCount = linearLayoutManager.getChildCount();
                            final int totalItemCount = linearLayoutManager.getItemCount();
                            final int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();


                            // Requires the last adapter item to be on screen. For example, 20
                            // items with the first visible at 12 and 8 visible gives 12 + 8 = 20,
                            // which is at least 20, so a page is asked for.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                // Hands the request to pageController, whose delegate is this
                                // fragment.
                                this.pageController.onMoreAsked(-1, -1, -1);
                            }
                        }
                    }
                }
            }
        }
    }
}
