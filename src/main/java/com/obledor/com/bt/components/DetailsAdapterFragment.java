/*
 * Shows the details of one customer product as a list of label and value rows in a RecyclerView
 * with sticky headers. onCreate reads the product and a numeric product type from the arguments,
 * and onCreateView picks a loader from that type. Savings and term deposit rows are built straight
 * from the product's extended properties. Current accounts, round-up accounts, loans and cards are
 * requested through presenters, whose success callbacks store the response, rebuild detailsList
 * and call populateView. Each failure callback sets the shared serviceError flag, shows a warning,
 * hides the list and turns a tap on the root view into a retry. Loading state goes to a host
 * BaseView found in onAttach when there is one, otherwise to this fragment's own loading view.
 */
package com.obledor.com.bt.components;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.creditCards.CreditCardsListPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.debitCards.DebitCardsListPresenter;
import com.obledor.android.core.features.presenters.loansAccounts.LoansAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.savingsAccounts.SavingsAccountsListPresenter;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.features.views.creditCards.CreditCardsListView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsDetailsView;
import com.obledor.android.core.features.views.debitCards.DebitCardsListView;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountsDetailsView;
import com.obledor.android.core.features.views.savingsAccounts.SavingsAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountsDetailsInput;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountsDetailsInput;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.accounts.SavingAccountDetail;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.DetailsGenericAdapter;
import com.obledor.com.bt.adapters.genericproducts.ProductDetailsHeaderAdapter;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.constants.CardsConstants;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.CardInterface;
import com.obledor.com.bt.interfaces.ProductDetailsAndTransactionsLoadingInterface;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;
import com.obledor.com.bt.network.presenters.roundup.RoundUpAccountDetailsPresenter;
import com.obledor.com.bt.network.views.roundup.RoundUpAccountDetailsView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.CardUtils;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

/**
 * Fragment for the product details list
 */
public class DetailsAdapterFragment extends BaseFragment implements CurrentAccountsDetailsView, SavingsAccountsListView, LoansAccountsDetailsView,
        DebitCardsListView, CreditCardsListView, RoundUpAccountDetailsView {

    private static final String TAG = "DetailsAdapterFragment";
    /**
     * The class hash code, so every instance sends the same value as the component tag in the
     * inputs of its requests.
     */
    private static final Integer COMPONENT_TAG = DetailsAdapterFragment.class.hashCode();
    public static String DETAILS = "DETAILS";
    /**
     * Bundle key under which the factories store the product type and onCreate reads it back.
     */
    private static String PRODUCT_TYPE = "PRODUCT_TYPE";
    /**
     * Bundle key for the serialized CustomerProduct, written by the factories and read in
     * onCreate.
     */
    private static String ACCOUNT = "ACCOUNT";
    /**
     * Receives the selected card's id; it can come from the second factory, from a parent fragment
     * in onAttach, or from the CARD_INTERFACE argument in onCreate, and the later of these in the
     * lifecycle wins.
     */
    private CardInterface cardInterface;
    /**
     * Host fragment found in the content_frame container during onAttach; when set, showLoading
     * and hideLoading go through it instead of loadingView.
     */
    private BaseView baseView;
    /**
     * Optional listener for the card's SMS alert status, set only through
     * setOnLoadDetailsListener.
     */
    private OnLoadDetails onGetDetails;

    /**
     * Assigned by the presenter binder before use; package-private so the binder in this package
     * can write it.
     */
    @InjectPresenter
    CurrentAccountsDetailsPresenter currentAccountsDetailsPresenter;
    @InjectPresenter
    SavingsAccountsListPresenter savingsAccountsListPresenter;
    @InjectPresenter
    LoansAccountsDetailsPresenter loansAccountsDetailsPresenter;
    @InjectPresenter
    DebitCardsListPresenter debitCardsListPresenter;
    @InjectPresenter
    CreditCardsListPresenter creditCardsListPresenter;
    @InjectPresenter
    RoundUpAccountDetailsPresenter roundUpAccountDetailsPresenter;

    /**
     * Decides which loader onCreateView runs: 1 and 17 savings-style, 12 loan, 3 debit card, 2
     * credit card, 18 current account or round-up. The switch unboxes it, so the arguments need
     * PRODUCT_TYPE.
     */
    private Integer productType;
    /**
     * The product whose details are shown; loaders read its display number, id, type and extended
     * properties, so it must be present in the arguments.
     */
    private CustomerProduct productSelected;
    protected ResponseLoansAccountDetails.ResponseCreditAccountDetailsResult responseLoanDetails;
    protected ResponseCurrentAccountDetails.ResponseCurrentAccountDetailsResult responseAccountDetails;
    protected List<GenericAccount> savingProductsList;
    protected Card prepaidCardSelected;
    protected Card debitCardSelected;
    protected Card creditCardSelected;
    protected List<Card> debitCardsProductList;
    protected List<Card> creditCardsProductList;
    protected GenericAccount genericAccountSelected;
    protected List<Card> prepaidCardsProductList;
    protected SavingAccountDetail savingAccountDetailSelected;
    /**
     * Rows for the list, rebuilt from scratch by each create method before populateView runs.
     */
    protected ArrayList<Object> detailsList;
    private RelativeLayout rootView;
    private SuperRelativeLayout loadingView;
    private RecyclerView recyclerView;
    private int menuTypeFavourites;

    public DetailsAdapterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * {@link DetailsAdapterFragment}.
     *
     * @return A new instance of fragment DetailsAdapterFragment.
     */
    public static DetailsAdapterFragment newInstance(Integer productType, CustomerProduct itemAccount) {
        // The product and type go into the arguments bundle, which the framework keeps when it
        // recreates the fragment.
        DetailsAdapterFragment fragment = new DetailsAdapterFragment();
        Bundle args = new Bundle();
        args.putInt(PRODUCT_TYPE, productType);
        args.putSerializable(ACCOUNT, itemAccount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory, but the listener is set only on this instance's field, not in the
     * arguments, so a recreated fragment does not get it from here.
     */
    public static DetailsAdapterFragment newInstance(Integer productType, CustomerProduct itemAccount, CardInterface cardListener) {
        DetailsAdapterFragment fragment = new DetailsAdapterFragment();
        fragment.cardInterface = cardListener;
        Bundle args = new Bundle();
        args.putInt(PRODUCT_TYPE, productType);
        args.putSerializable(ACCOUNT, itemAccount);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only if present; a missing ACCOUNT leaves productSelected null, which
        // every loader dereferences.
        if (getArguments() != null) {
            if (getArguments().containsKey(ACCOUNT)) {
                productSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT);
            }
            if (getArguments().containsKey(PRODUCT_TYPE)) {
                productType = getArguments().getInt(PRODUCT_TYPE);
            }
            // Read only when a serializable CardInterface was put under this key; neither factory
            // writes it.
            if (getArguments().containsKey("CARD_INTERFACE")) {
                cardInterface = (CardInterface) getArguments().getSerializable("CARD_INTERFACE");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_details_adapter, container, false);
        // The fragment's own loading view starts hidden and is used only when no host BaseView was
        // found.
        loadingView = rootView.findViewById(R.id.loading_srl);
        loadingView.hideLoadingView();
        recyclerView = rootView.findViewById(R.id.details_adapter_ll);
        // A vertical linear layout; the adapter is attached later, in populateView, once rows
        // exist.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts exactly one loader; the savings branch finishes synchronously, the others return
        // at once and finish in a presenter callback.
        switch (productType) {
            case 1:
            case 17:
                // Types 1 and 17 use the round-up request only when the product is a round-up
                // account and the grandparent fragment reports this navigation source; otherwise
                // rows are built locally.
                if (AccountsHelper.isRoundUpAccount(productSelected) && "GOTO_ROUND_UP_ACCOUNT_ENTRY".equals(getNavigationFrom())) {
                    getRoundUpAccountDetails();
                } else {
                    getSavingAccountDetails();
                }
                break;
            case 12:
                getLoanAccountDetails();
                break;
            case 3:
                getDebitCardDetails();
                break;
            case 2:
                getCreditCardDetails();
                break;
            case 18:
                // Type 18 uses the round-up request for any round-up account, whatever the
                // navigation source.
                if (AccountsHelper.isRoundUpAccount(productSelected)) {
                    getRoundUpAccountDetails();
                } else {
                    getCurrentAccountDetails();
                }
            default:
                break;
        }
        return rootView;
    }

    /**
     * Looks two levels up the fragment tree and asks only a
     * ProductsDetailsAndTransactionsFragment; in every other case it returns an empty string, so
     * the savings round-up branch is not taken.
     */
    private String getNavigationFrom() {
        String navigationFrom = "";
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof ProductsDetailsAndTransactionsFragment) {
            navigationFrom = ((ProductsDetailsAndTransactionsFragment) getParentFragment().getParentFragment()).getNavigationFrom();
        }
        return navigationFrom;
    }

    /**
     * Does nothing to the list when detailsList is null, but still hides the loading indicator in
     * every case.
     */
    private void populateView() {
        if (detailsList != null) {
            // The adapter gets a copy, while the header adapter gets detailsList itself; both hold
            // the same rows at this point.
            ArrayList<Object> finalList = new ArrayList<>(detailsList);

            DetailsGenericAdapter tableDataAdapter = new DetailsGenericAdapter(getActivity(), finalList);
            // Must run before setAdapter, because RecyclerView rejects a stable-ids change once
            // the adapter has observers.
            tableDataAdapter.setHasStableIds(true);

            recyclerView.setAdapter(tableDataAdapter);

            ProductDetailsHeaderAdapter productDetailsHeaderAdapter = new ProductDetailsHeaderAdapter(this.productType, this.detailsList);
            // Headers come from ProductDetailsHeaderAdapter, which sees the product type and the
            // rows; setSticky(false) keeps headers in place as the list scrolls instead of pinning
            // them.
            StickyHeadersItemDecoration headersItemDecoration = new StickyHeadersBuilder().setAdapter(tableDataAdapter).
                    setRecyclerView(recyclerView).setStickyHeadersAdapter(productDetailsHeaderAdapter).setSticky(
                    false).build();

            recyclerView.addItemDecoration(headersItemDecoration);
            // Turns off nested scrolling so the list does not take part in nested scroll handling
            // with enclosing views.
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        }

        hideLoading();
    }

    @Override
    public void showLoading() {
        // Prefers the host BaseView so loading is shown at screen level; falls back to this
        // fragment's own view.
        if (baseView != null) {
            baseView.showLoading();
        } else {
            loadingView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (baseView != null) {
            // A host that also implements ProductDetailsAndTransactionsLoadingInterface is told
            // separately, before its general hideLoading.
            if (baseView instanceof ProductDetailsAndTransactionsLoadingInterface) {
                ((ProductDetailsAndTransactionsLoadingInterface) baseView).hideLoadingProductDetailsAndTransactionsFragment();
            }
            baseView.hideLoading();
        } else {
            loadingView.hideLoadingView();
        }
    }

    protected void getCurrentAccountDetails() {
        // Asks for the details by the product's display number; the answer arrives in
        // onGetCurrentAccountDetailsSuccess or onGetCurrentAccountDetailsFailed.
        CurrentAccountsDetailsInput input = new CurrentAccountsDetailsInput(COMPONENT_TAG, null,
                productSelected.getDisplayNumber());
        currentAccountsDetailsPresenter.getCurrentAccountDetails(input);
    }

    protected void getRoundUpAccountDetails() {
        // Sends the same component tag and the display number; the result arrives in
        // onGetRoundUpAccountDetailsSuccess or onGetRoundUpAccountDetailsFail.
        roundUpAccountDetailsPresenter.callGetAccountDetails(COMPONENT_TAG, productSelected.getDisplayNumber());
    }

    @Override
    public void onGetCurrentAccountDetailsSuccess(ResponseCurrentAccountDetails response) {
        // Clearing the flag turns any retry listener left on rootView into a no-op.
        serviceError = false;
        responseAccountDetails = response.getResult();
        createDetailsListAccounts();
    }

    /**
     * Shared by all loaders: failures set it, successes clear it, and the tap-to-retry listeners
     * act only while it is true.
     */
    private boolean serviceError = false;

    @Override
    public void onGetCurrentAccountDetailsFailed(String message, ErrorObj error) {
        serviceError = true;
        // Hides the list and makes a tap anywhere on rootView repeat this same request; the list
        // is shown again and the empty view hidden before the answer comes back.
        showWarningMessage(rootView, message);

        recyclerView.setVisibility(View.GONE);
        rootView.setOnClickListener(v -> {
            if (serviceError) {
                getCurrentAccountDetails();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onGetRoundUpAccountDetailsSuccess(RoundUpGetAccountDetailsResponse response) {
        // Unlike the current account path, the round-up response is not kept in a field; it goes
        // straight to the row builder.
        serviceError = false;
        createDetailsRoundUpAccounts(response.getResult());
    }

    @Override
    public void onGetRoundUpAccountDetailsFail(String message) {
        // Same retry pattern as the other failures, but it repeats the round-up request.
        serviceError = true;
        showWarningMessage(rootView, message);

        recyclerView.setVisibility(View.GONE);
        rootView.setOnClickListener(v -> {
            if (serviceError) {
                getRoundUpAccountDetails();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }


    protected void createDetailsListAccounts() {
        // All reads happen in one try block, so a null account or properties object is logged and
        // populateView is skipped, leaving the loading state as it was.
        detailsList = new ArrayList<Object>();
        try {
            String name = responseAccountDetails.getAccount().getAccountName();
            responseAccountDetails.getAccount().getDisplayAccountNumber();
            String iban = getValuefromExtendedPropertiesDefaultName(responseAccountDetails.getAccount()
                    .getExtendedProperties(), "IBAN");
            String swift = getValuefromExtendedPropertiesDefaultName(responseAccountDetails.getAccount()
                    .getExtendedProperties(), "SWIFT");
            String currency = responseAccountDetails.getAccount().getCurrency();
            // Both balances always end with a space and the currency, so their emptiness checks
            // below always pass and these two rows are always added.
            String accountingBalance = FormatterClass.formatNumberToDisplay(responseAccountDetails.getAccount()
                    .getBalance()) + " " + currency;
            String availableBalance = FormatterClass.formatNumberToDisplay(responseAccountDetails.getAccount()
                    .getAvailableBalance()) + " " + currency;
            String blockedAmount = getValuefromExtendedPropertiesDefaultName(responseAccountDetails.getAccount()
                    .getExtendedProperties(), "BlockedAmount");
            // The limit is formatted before the emptiness check, while the blocked amount is
            // formatted only when its row is added.
            String accountLimits = FormatterClass.formatNumberToDisplay(getValuefromExtendedPropertiesDefaultName(
                    responseAccountDetails.getAccount()
                            .getExtendedProperties(), "AccountLimit"));

            // Account details main details
            if (!TextUtils.isEmpty(name)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_name), name));
            }

            if (!TextUtils.isEmpty(iban)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_iban), iban));
            }

            if (!TextUtils.isEmpty(swift)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_bic_swift), swift));
            }

            if (!TextUtils.isEmpty(blockedAmount)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_blocked_amount), FormatterClass.formatNumberToDisplay(blockedAmount) + " " + currency));

            }

            if (!TextUtils.isEmpty(accountLimits)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_account_limits), accountLimits + " " + currency));
            }


            if (!TextUtils.isEmpty(availableBalance)) {
                // This row uses the three-argument form; the third string here is the same text as
                // the label.
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_available_balance), availableBalance, this.getResources().getString(R.string.my_accounts_available_balance)));
            }

            if (!TextUtils.isEmpty(accountingBalance)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_accounts_accounting_balance), accountingBalance));
            }

            populateView();
        } catch (NullPointerException e) {
            Logger.v(TAG, "NullPointerException: " + e);
        }
    }

    /**
     * Each label is taken from the response's resources by key, with a local string as fallback,
     * and each value goes through formatDetailValue so gaps show as a dash. There is no null
     * guard, so result and its roundupaccountdetails must be present.
     */
    protected void createDetailsRoundUpAccounts(final RoundUpGetAccountDetailsResponse.Result result) {
        detailsList = new ArrayList<>();
        // roundup name
        detailsList.add(new KeyValueObject(
                getResourceByKey(result.getResources(), "litName", this.getResources().getString(R.string.round_up_details_account_name)),
                formatDetailValue(result.getRoundupaccountdetails().getAccountroundupname())));

        // associated accounts
        String associatedAccountsString = "";
        // Each account adds its name, a newline, its IBAN and a blank line; two accounts A and B
        // give "A\nIBAN-A\n\nB\nIBAN-B" after trim removes the trailing blank lines. No accounts
        // leaves an empty string, shown as "-".
        for (RoundUpModifyInfoResponse.AvailableAccounts account : result.getRoundupaccountdetails().getAvailableaccounts()) {
            associatedAccountsString += account.getAccountname().concat("\n").concat(account.getAccountiban()).concat("\n\n");
        }
        associatedAccountsString = associatedAccountsString.trim();
        detailsList.add(new KeyValueObject(
                getResourceByKey(result.getResources(), "litAssociatedAccount", this.getResources().getString(R.string.round_up_details_associated_accounts)),
                formatDetailValue(associatedAccountsString)));

        // available balance
        detailsList.add(new KeyValueObject(
                getResourceByKey(result.getResources(), "litAvailableBalance", this.getResources().getString(R.string.round_up_details_available_balance)),
                formatDetailValue(FormatterClass.formatAmountAddCurrencyAtEnd(result.getRoundupaccountdetails().getAvailablebalance(),
                        result.getRoundupaccountdetails().getCurrency() == null ? "RON" : result.getRoundupaccountdetails().getCurrency()))));

        // interest rate
        detailsList.add(new KeyValueObject(
                getResourceByKey(result.getResources(), "litInterestRate", this.getResources().getString(R.string.savings_account_interest_rate)),
                formatDetailValue(result.getRoundupaccountdetails().getInterestRate())));

        // rounding multiple
        detailsList.add(new KeyValueObject(
                getResourceByKey(result.getResources(), "litRoundingMultiple", this.getResources().getString(R.string.round_up_details_rounding_multiple)),
                formatDetailValue(result.getRoundingmultiplecur())));

        // creation date
        detailsList.add(new KeyValueObject(
                getResourceByKey(result.getResources(), "litCreationDate", this.getResources().getString(R.string.round_up_details_creation_date)),
                formatDetailValue(DateUtils.formatDate(result.getCreationdate(),
                        "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"))));

        populateView();
    }

    /**
     * Returns the value of the first resource whose display field equals the key; a null or empty
     * list, or no match, returns the default. Each resource's display field must be non-null for
     * equals to be called on it.
     */
    private String getResourceByKey(final List<GenericItemsTableNameResponse.GenericItemsEntity> resources, final String key, final String defaultStringResource) {
        String value = defaultStringResource;
        if (resources != null && !resources.isEmpty()) {
            for (GenericItemsTableNameResponse.GenericItemsEntity resource : resources) {
                if (resource.getDisplay().equals(key)) {
                    value = resource.getValue();
                    break;
                }
            }
        }
        return value;
    }

    protected void getSavingAccountDetails() {
        // No request is made here; the rows come from the product already passed in the arguments.
        setupDetailsListSavings();
    }

    @Override
    public void onGetSavingsAccountsSuccess(ResponseGenericAccounts response) {
        serviceError = false;
        // The returned list is stored, but the rows are still rebuilt from productSelected.
        savingProductsList = response.getResult().getGenericAccount();
        setupDetailsListSavings();
    }

    @Override
    public void onGetSavingsAccountsFailed(String message, ErrorObj error) {
        // Same retry pattern; the retry rebuilds the savings rows locally.
        serviceError = true;
        showWarningMessage(rootView, message);

        recyclerView.setVisibility(View.GONE);
        rootView.setOnClickListener(v -> {
            if (serviceError) {
                getSavingAccountDetails();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setupDetailsListSavings() {
        // Branches on the product's own type, not on productType; a type other than 1 or 17 leaves
        // the list empty, and populateView still runs and hides loading.
        detailsList = new ArrayList<Object>();

        if (productSelected.getType().intValue() == 1) {
            createDetailsListSavings();
        } else if (productSelected.getType().intValue() == 17) {
            createDetailsListTermDeposit();
        }
        populateView();
    }

    /**
     * Method to create the items list with the savings details
     */
    public void createDetailsListSavings() {
        // Each extended property lookup that can throw is wrapped so a failure keeps the default
        // value instead of stopping the row list.
        String iban = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                "IBAN");
        String depositDescription = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                "BTACCOUNTNAME");
        String personalizedName = productSelected.getName();
        String currency = productSelected.getCurrency();
        String amount = FormatterClass.formatNumberToDisplay(productSelected.getAvaibleBalance());
        String startDate = "-";
        try {
            // A productType of 17 reads the time-deposit open date, any other type reads the
            // account open date.
            startDate = productType.intValue() == 17 ? getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "TIME_DEPOSIT_OPEN_DATE") : getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "ACCOUNT_OPEN_DATE");
        } catch (Exception e) {
        }
        try {
            getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "TIME_DEPOSIT_MATURITY_DATE");
        } catch (Exception e) {
        }
        String capitalisation = null;
        try {
            // "i" in either case maps to the yes string; any other value gives an empty string,
            // and a missing value throws inside the try and keeps null. Both empty and null show
            // as "-".
            capitalisation = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "CapitalizeInterest").equalsIgnoreCase("i") ? getResources().getString(R.string.general_yes) : "";
        } catch (Exception e) {
        }
        try {
            getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "TIME_DEPOSIT_LAST_ROLLOVER_DT");
        } catch (Exception e) {
        }

        // Rows in fixed order: IBAN, deposit description, personalized name, amount, currency,
        // start date, capitalisation, then interest and balance.
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_savings_iban),
                formatDetailValue(iban)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_deposit_description),
                formatDetailValue(depositDescription)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_personalized_deposit_name),
                formatDetailValue(personalizedName)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_detail_amount),
                formatDetailValue(amount)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_currency),
                formatDetailValue(currency)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_start_date),
                formatDetailValue(startDate)));

        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_capitalisation),
                formatDetailValue(capitalisation)));

        String interestToDate = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                "INT_TORATE");
        String interestRate = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                "INT_RATE");
        // The three-argument form attaches the interest title string to the interest rate row.
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_interest_rate),
                formatDetailValue(interestRate), this.getResources().getString(R.string.savings_account_interest_title)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_interest_to_date),
                formatDetailValue(interestToDate)));

        // Balance always ends with a space and the currency, so formatDetailValue never turns it
        // into "-".
        String balance = FormatterClass.formatNumberToDisplay(productSelected.getBalance()) + " " + currency;
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_balance_amount),
                formatDetailValue(balance), this.getResources().getString(R.string.savings_account_balance_title)));
    }

    /**
     * Method to create the items list with the term deposit details
     */
    public void createDetailsListTermDeposit() {
        String iban = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                "IBAN");
        String depositDescription = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                "BTACCOUNTNAME");
        String personalizedName = productSelected.getName();
        String currency = productSelected.getCurrency();
        String amount = FormatterClass.formatNumberToDisplay(productSelected.getAvaibleBalance());
        String startDate = "-";
        // Falls back to the account open date when the time-deposit open date is null or empty; an
        // exception resets the value to "-".
        try {
            startDate = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "TIME_DEPOSIT_OPEN_DATE");
            if (startDate == null || TextUtils.isEmpty(startDate)) {
                startDate = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                        "ACCOUNT_OPEN_DATE");
            }
        } catch (Exception e) {
            startDate = "-";
        }

        String finishDate = "-";
        try {
            finishDate = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "TIME_DEPOSIT_MATURITY_DATE");
        } catch (Exception e) {
        }

        String capitalisation = "-";
        try {
            // Unlike the savings builder, a value other than "i" maps to the no string, and a
            // missing value leaves "-".
            capitalisation = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "CapitalizeInterest").equalsIgnoreCase("i") ? getResources().getString(R.string.general_yes) : getResources().getString(R.string.general_no);
        } catch (Exception e) {
        }

        String lastRoll = "-";
        try {
            lastRoll = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                    "TIME_DEPOSIT_LAST_ROLLOVER_DT");
        } catch (Exception e) {
        }

        // Adds expiry and last rollover rows on top of the savings layout; the order of the other
        // rows matches createDetailsListSavings.
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_savings_iban),
                formatDetailValue(iban)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_deposit_description),
                formatDetailValue(depositDescription)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_personalized_deposit_name),
                formatDetailValue(personalizedName)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_detail_amount),
                formatDetailValue(amount)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_currency),
                formatDetailValue(currency)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_start_date),
                formatDetailValue(startDate)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_expiry_date),
                formatDetailValue(finishDate)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_capitalisation),
                formatDetailValue(capitalisation)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_data_last_rollover),
                formatDetailValue(lastRoll)));

        String interestToDate = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                "INT_TORATE");
        String interestRate = getValuefromExtendedPropertiesDefaultName(productSelected.getExtendedProperties(),
                "INT_RATE");
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_interest_rate),
                formatDetailValue(interestRate), this.getResources().getString(R.string.savings_account_interest_title)));
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_interest_to_date),
                formatDetailValue(interestToDate)));

        String balance = FormatterClass.formatNumberToDisplay(productSelected.getBalance()) + " " + currency;
        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.savings_account_balance_amount),
                formatDetailValue(balance), this.getResources().getString(R.string.savings_account_balance_title)));
    }

    public String formatDetailValue(String value) {
        // Null and empty both become "-"; the loan builder checks for this dash to tell whether a
        // value was missing, so a real value of "-" is treated the same way.
        if (value == null || TextUtils.isEmpty(value)) {
            return "-";
        }
        return value;
    }

    private void getLoanAccountDetails() {
        // Asks for the loan by display number; the answer arrives in
        // onGetLoansAccountDetailsSuccess or onGetLoansAccountDetailsFailed.
        LoansAccountsDetailsInput input = new LoansAccountsDetailsInput(COMPONENT_TAG, null,
                productSelected.getDisplayNumber());
        loansAccountsDetailsPresenter.getLoansAccountDetails(input);
    }

    @Override
    public void onAttach(Context context) {
        // Runs before onCreate, so a CardInterface from the arguments replaces one taken from the
        // parent here.
        super.onAttach(context);
        Fragment parentFrag = getParentFragment();
        // The parent is used only when it implements CardInterface; otherwise the factory's value,
        // if any, stays.
        if (parentFrag instanceof CardInterface)
            cardInterface = (CardInterface) parentFrag;

        // Casts the context to FragmentActivity, so the host activity must be one; baseView is
        // whatever fragment sits in content_frame at attach time.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment topFrag = fragmentManager.findFragmentById(R.id.content_frame);
        if (topFrag instanceof BaseView)
            baseView = (BaseView) topFrag;
    }

    @Override
    public void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails response) {
        serviceError = false;
        responseLoanDetails = response.getResult();
        createDetailsListLoans();
    }

    @Override
    public void onGetLoansAccountDetailsFailed(String message, ErrorObj error) {
        // Same retry pattern; the retry repeats the loan request.
        serviceError = true;
        showWarningMessage(rootView, message);

        recyclerView.setVisibility(View.GONE);
        rootView.setOnClickListener(v -> {
            if (serviceError) {
                getLoanAccountDetails();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Method to create the items list with the loans details
     */
    public void createDetailsListLoans() {
        // Everything runs inside one try block. A null starting value, remaining balance, next
        // payment value or loan type shows "-" or no row; other nulls drop the list.
        detailsList = new ArrayList<Object>();
        try {
            // The currency id is appended after each formatted amount; a null one prints as the
            // text null.
            String currency = responseLoanDetails.getCurrencyId();

            // Start date
            String startDate = "-";
            try {
                startDate = FormatterClass.formatDateToDisplay(responseLoanDetails.getStartDate());
            } catch (Exception e) {
            }

            // The parsed start date chooses the balance label: a date before the cutoff built
            // below selects the alternate label, and a null date selects the regular one.
            DateTime dateStarting = FormatterClass.formatStringToDateTime(responseLoanDetails.getStartDate());

            int idBalance;
            if (dateStarting != null && dateStarting.isBefore(new DateTime(2013, 1, 1, 0, 0))) {
                idBalance = R.string.loans_details_loan_balanceAt01012013;
            } else {
                idBalance = R.string.loans_details_loan_balance;
            }

            // A missing starting value stays "-"; a present one is formatted and suffixed, for
            // example 1500 becomes the formatted number, a space and the currency id.
            String startingValueString = formatDetailValue(responseLoanDetails.getStartingValue() != null ? responseLoanDetails.getStartingValue().toString() : null);
            if (!startingValueString.equals("-")) {
                startingValueString = FormatterClass.formatNumberToDisplay(startingValueString) + " " + currency;
            }

            detailsList.add(new KeyValueObject(
                    this.getResources().getString(idBalance),
                    startingValueString));

            // Outstanding balance
            String balanceString = formatDetailValue(responseLoanDetails.getRemainingBalance() != null ? responseLoanDetails.getRemainingBalance().toString() : null);
            if (!balanceString.equals("-")) {
                balanceString = FormatterClass.formatNumberToDisplay(balanceString) + " " + currency;
            }
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_utilized_limit),
                    balanceString));

            // Interest rate
            String interestRate = responseLoanDetails.getRate() + "%";
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_interest_rate),
                    formatDetailValue(interestRate)));

            // Interest type
            if ("VARIABILA".equals(responseLoanDetails.getLoanTypeId())) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_interest_type),
                        this.getResources().getString(R.string.loans_details_variable)));
            } else if ("FIXA".equals(responseLoanDetails.getLoanTypeId())) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_interest_type),
                        this.getResources().getString(R.string.loans_details_fixed)));
            }

            // Loan date
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_contract_date),
                    formatDetailValue(startDate)));

            // Until
            String endDate = "-";
            try {
                endDate = FormatterClass.formatDateToDisplay(responseLoanDetails.getEndDate());
            } catch (Exception e) {
            }

            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_maturity_date),
                    formatDetailValue(endDate)));

            // Last payment date
            String lastPaymentDate = "-";
            try {
                lastPaymentDate = FormatterClass.formatDateToDisplay(responseLoanDetails.getLastPaymentDate());
            } catch (Exception e) {
            }
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_last_payment),
                    formatDetailValue(lastPaymentDate)));

            // Next payment date
            String nextPaymentDate = "-";
            try {
                nextPaymentDate = FormatterClass.formatDateToDisplay(responseLoanDetails.getNextPaymentDate());
            } catch (Exception e) {
            }

            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_next_payment),
                    formatDetailValue(nextPaymentDate)));

            // Next payment amount
            String nextPaymentAmount = formatDetailValue(responseLoanDetails.getNextPaymentValue() != null ? responseLoanDetails.getNextPaymentValue().toString() : null);
            if (!nextPaymentAmount.equals("-")) {
                nextPaymentAmount = FormatterClass.formatNumberToDisplay(nextPaymentAmount) + " " + currency;
            }
            detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_next_repayment_amount),
                    nextPaymentAmount));

            // Delay in repayment
            String delayInRepayment = AccountsHelper.getValuefromExtendedPropertiesDefaultName(responseLoanDetails.getExtendedProperties(), "DELAY_IN_REPAYMENT");
            if (graterThenZero(delayInRepayment)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_delay),
                        delayInRepayment));
            }

            // Overdue principal
            String overduePrincipal = AccountsHelper.getValuefromExtendedPropertiesDefaultName(responseLoanDetails.getExtendedProperties(), "OVERDUE_PRINCIPAL");
            if (graterThenZero(overduePrincipal)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_overdue_principal),
                        FormatterClass.formatNumberToDisplay(overduePrincipal) + " " + currency));
            }

            // Overdue commission
            String overdueCommission = AccountsHelper.getValuefromExtendedPropertiesDefaultName(responseLoanDetails.getExtendedProperties(), "OVERDUE_COMISSION");
            if (graterThenZero(overdueCommission)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_overdue_commission),
                        FormatterClass.formatNumberToDisplay(overdueCommission) + " " + currency));
            }

            // Overdue penalty
            String overduePenalty = AccountsHelper.getValuefromExtendedPropertiesDefaultName(responseLoanDetails.getExtendedProperties(), "OVERDUE_PENALTY");
            if (graterThenZero(overduePenalty)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_overdue_penalty),
                        FormatterClass.formatNumberToDisplay(overduePenalty) + " " + currency));
            }

            // Overdue amount
            String overdueAmount = AccountsHelper.getValuefromExtendedPropertiesDefaultName(responseLoanDetails.getExtendedProperties(), "OVERDUE_AMOUNT");
            if (graterThenZero(overdueAmount)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_overdue_amount),
                        FormatterClass.formatNumberToDisplay(overdueAmount) + " " + currency));
            }

            // Overdue deferred principal
            String overdueDeferredPrincipalString = AccountsHelper.getValuefromExtendedPropertiesDefaultName(responseLoanDetails.getExtendedProperties(), "OVERDUE_DEFERRED_PRINCIPAL");
            if (graterThenZero(overdueDeferredPrincipalString)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_overdue_deferred_principal),
                        overdueDeferredPrincipalString));
            }

            // Overdue deferred interest
            String overdueDeferredInterestString = AccountsHelper.getValuefromExtendedPropertiesDefaultName(responseLoanDetails.getExtendedProperties(), "OVERDUE_DEFERRED_INTEREST");
            if (graterThenZero(overdueDeferredInterestString)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_overdue_deferred_interest),
                        overdueDeferredInterestString));
            }

            // Overdue deferred commission
            String overdueDeferredCommissionString = AccountsHelper.getValuefromExtendedPropertiesDefaultName(responseLoanDetails.getExtendedProperties(), "OVERDUE_DEFERRED_COMISSION");
            if (graterThenZero(overdueDeferredCommissionString)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.loans_details_overdue_deferred_commission),
                        overdueDeferredCommissionString));
            }

            populateView();

        } catch (NullPointerException e) {
            // Hides loading here because populateView, which would have done it, was skipped.
            Logger.v(TAG, "NullPointerException: " + e);
            hideLoading();
        }
    }

    /**
     * Parses with Double.valueOf; an empty, null or unparsable string returns false, NaN compares
     * false, and "Infinity" counts as greater than zero.
     */
    private boolean graterThenZero(String valueToParse) {
        boolean isGreater = false;
        if (!TextUtils.isEmpty(valueToParse)) {
            try {
                double value = Double.valueOf(valueToParse);
                isGreater = value > (double) 0;
            } catch (NumberFormatException ignored) {
            }
        }
        return isGreater;
    }

    private void getDebitCardDetails() {
        // Fetches the whole debit card list; the product's card is picked out by id when the
        // answer arrives.
        debitCardsListPresenter.getDebitCards(new BaseInput(COMPONENT_TAG, null));
    }

    @Override
    public void onGetDebitCardsSuccess(ResponseGenericCards response) {
        serviceError = false;
        debitCardsProductList = response.getResult().getCards();
        createDetailsListDebitCards();
    }

    @Override
    public void onGetDebitCardsFailed(String message, ErrorObj error) {
        // Same retry pattern; the retry repeats the debit card request.
        serviceError = true;
        showWarningMessage(rootView, message);

        recyclerView.setVisibility(View.GONE);
        rootView.setOnClickListener(v -> {
            if (serviceError) {
                getDebitCardDetails();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Method to create the items list with the debit cards details
     */
    public void createDetailsListDebitCards() {
        // A null or empty list builds nothing. On a match by id the card becomes both the debit
        // and the credit selection, then the credit card builder renders it, since that builder
        // reads only creditCardSelected.
        if (debitCardsProductList != null && !debitCardsProductList.isEmpty()) {
            for (Card card : debitCardsProductList) {
                // Each card's id must be non-null for equals to be called on it.
                if (card.getId().equals(productSelected.getId())) {
                    debitCardSelected = card;
                    creditCardSelected = card;
                    break;
                }
            }

            createDetailsListCreditCards();
        }
    }

    private void getCreditCardDetails() {
        // Requests the credit card list with the shared component tag; the answer arrives in
        // onGetCreditCardsSuccess or onGetCreditCardsFailed.
        CardListInput cardListInput = new CardListInput(COMPONENT_TAG, null, false);
        creditCardsListPresenter.getCreditCards(cardListInput);
    }

    @Override
    public void onGetCreditCardsSuccess(List<Card> creditCardsProductList) {
        serviceError = false;
        this.creditCardsProductList = creditCardsProductList;
        createDetailsListCreditCards();
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj error) {
        serviceError = true;
        // Same retry pattern; the retry repeats the credit card request.
        showWarningMessage(rootView, message);

        recyclerView.setVisibility(View.GONE);
        rootView.setOnClickListener(v -> {
            if (serviceError) {
                getCreditCardDetails();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void createDetailsListCreditCards() {
        // The search runs only over the credit card list; on the debit path that list is still
        // null, so the card chosen by the debit builder is kept.
        if (creditCardsProductList != null && !creditCardsProductList.isEmpty()) {
            for (Card card : creditCardsProductList) {
                if (card.getId().equals(productSelected.getId())) {
                    creditCardSelected = card;
                    break;
                }
            }
        }
        // This call sits outside the try block, so it needs a non-null cardInterface (set in
        // onAttach, onCreate or the factory) and runs only with a matched creditCardSelected.
        if (creditCardSelected != null) {
            cardInterface.onGetCardId(creditCardSelected.getId());
        }

        detailsList = new ArrayList<Object>();
        try {
            // If no card was selected, this read throws, the handler below logs it, hides loading
            // and shows no rows.
            String number = creditCardSelected.getCardNumber();
            String holder = creditCardSelected.getEmbossing();
            String currency = creditCardSelected.getCurrency();
            String productName = creditCardSelected.getCardProductName();
            String status = getValuefromExtendedPropertiesDefaultName(creditCardSelected.getExtendedProperties(),
                    "BTCardStatus");
            String expirationDate = FormatterClass.formatDateToDisplay(creditCardSelected.getExpirationDate());
            String starPoints = getValuefromExtendedPropertiesDefaultName(creditCardSelected.getExtendedProperties(),
                    "StarPoints");
            String idAssociatedAccount = getValuefromExtendedPropertiesDefaultName(creditCardSelected.getExtendedProperties(),
                    "AssociatedAccountIBAN");
            String creditLimit = FormatterClass.formatNumberToDisplay(creditCardSelected.getCreditLimit());
            // Debit cards (product type 3) read the balances differently
            String clearedBalance = FormatterClass.formatNumberToDisplay(CardUtils.getClearedBalanceFromCard(creditCardSelected, productType == 3));
            // An empty formatted value becomes "-", otherwise the currency is appended.
            clearedBalance = !TextUtils.isEmpty(clearedBalance) && clearedBalance != null ? clearedBalance + " " + currency : "-";
            // Always ends with a space and the currency, so its row below never falls back to "-".
            String availableBalance = FormatterClass.formatNumberToDisplay(creditCardSelected.getAvaibleBalance()) + " " + currency;
            String blockedAmount = FormatterClass.formatNumberToDisplay(CardUtils.getBlockedAmmountFromCard(creditCardSelected, productType == 3));
            blockedAmount = !TextUtils.isEmpty(blockedAmount) && blockedAmount != null ? blockedAmount + " " + currency : "-";

            // Credit card details main details

            //Name on card
            if (!TextUtils.isEmpty(holder)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_card_holder_name), holder));
            }

            //Product Name and Card number
            if (!TextUtils.isEmpty(productName)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_product_name), productName));
                // The masked card number is shown only when the product name row is shown too.
                if (!TextUtils.isEmpty(number)) {
                    detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_card_number), FormatterClass.formatStringToMaskedCardNumber(number)));
                }
            }

            //Status
            if (!TextUtils.isEmpty(status)) {
                // The status must be numeric: Integer.valueOf throws NumberFormatException, which
                // the NullPointerException handler does not catch. Codes without a case add no
                // status row.
                switch (Integer.valueOf(status)) {
                    case 0:
                        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_status), getString(R.string.card_status_active)));
                        break;
                    case 1:
                        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_status), getString(R.string.card_status_blocked_contact)));
                        break;
                    case 2:
                        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_status), getString(R.string.card_status_blocked_minimum)));
                        break;
                    case 3:
                        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_status), getString(R.string.card_status_blocked_temporary)));
                        break;
                    case 6:
                        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_status), getString(R.string.card_status_lost)));
                        break;
                    case 7:
                        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_status), getString(R.string.card_status_stolen)));
                        break;
                    case 8:
                        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_status), getString(R.string.card_status_blocked_fraudulent)));
                        break;
                    case 21:
                        detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_status), getString(R.string.card_status_closed)));
                        break;
                }
            }

            String nickname = "";
            if (!TextUtils.isEmpty(nickname)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_card_friendly_name), nickname));
            }

            if (!TextUtils.isEmpty(expirationDate)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_expiry_date), expirationDate));
            }

            if (!TextUtils.isEmpty(starPoints)) {
                // Star points are shown with two decimals.
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_star_points),
                        FormatterClass.formatNumberToDisplayXDecimals(starPoints, 2)));
            }


            // If SmsAlert parses to an object, its status is passed to onGetDetails when one was
            // set through setOnLoadDetailsListener.
            JsonObject smsAlertJsonObj = AccountsHelper.getObjectByJson(getValuefromExtendedPropertiesDefaultName(
                    creditCardSelected.getExtendedProperties(), "SmsAlert"));
            if (smsAlertJsonObj != null) {
                // If the status member is absent, get returns null and getAsInt throws a
                // NullPointerException, which the outer handler catches, dropping the whole list.
                int smsServiceStatus = smsAlertJsonObj.get(CardsConstants.EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_SMS_SERVICE_STATUS).getAsInt();
                if (onGetDetails != null) {
                    onGetDetails.setTextButtonSmsAlert(smsServiceStatus);
                }
            }

            // Credit info
            JsonObject cardCreditInfoJSON = AccountsHelper.getObjectByJson(getValuefromExtendedPropertiesDefaultName(
                    creditCardSelected.getExtendedProperties(), "AccountCardCreditInfo"));
            if(cardCreditInfoJSON != null) {
                String outstandingCreditBalance, paymentsMade, minimumPaymentMade, minimumPaymentNotMade, numberOfDelays;
                outstandingCreditBalance = "";
                paymentsMade = "";
                minimumPaymentMade = "";
                minimumPaymentNotMade = "";
                numberOfDelays = "";

                // Gson's get returns null for an absent member, so each key is checked first.
                // Missing keys and JSON nulls only skip their row.
                if (cardCreditInfoJSON.has(CardsConstants.OutstandingCreditBalance) && !cardCreditInfoJSON.get(CardsConstants.OutstandingCreditBalance).isJsonNull())
                    outstandingCreditBalance = FormatterClass.formatNumberToDisplay(cardCreditInfoJSON.get(CardsConstants.OutstandingCreditBalance).getAsString());

                if (cardCreditInfoJSON.has(CardsConstants.PaymentsMade) && !cardCreditInfoJSON.get(CardsConstants.PaymentsMade).isJsonNull())
                    paymentsMade = FormatterClass.formatNumberToDisplay(cardCreditInfoJSON.get(CardsConstants.PaymentsMade).getAsString());

                if (cardCreditInfoJSON.has(CardsConstants.MinimumPaymentMade) && !cardCreditInfoJSON.get(CardsConstants.MinimumPaymentMade).isJsonNull())
                    minimumPaymentMade = FormatterClass.formatNumberToDisplay(cardCreditInfoJSON.get(CardsConstants.MinimumPaymentMade).getAsString());

                if (cardCreditInfoJSON.has(CardsConstants.MinimumPaymentNotMade) && !cardCreditInfoJSON.get(CardsConstants.MinimumPaymentNotMade).isJsonNull())
                    minimumPaymentNotMade = FormatterClass.formatNumberToDisplay(cardCreditInfoJSON.get(CardsConstants.MinimumPaymentNotMade).getAsString());

                if (cardCreditInfoJSON.has(CardsConstants.NumberOfMinimumPaymentDelays) && !cardCreditInfoJSON.get(CardsConstants.NumberOfMinimumPaymentDelays).isJsonNull())
                    numberOfDelays = cardCreditInfoJSON.get(CardsConstants.NumberOfMinimumPaymentDelays).getAsString();

                // Rows follow a fixed order and appear only for members that were present and
                // non-null; the delay count is shown without the currency.
                if (!outstandingCreditBalance.isEmpty()) {
                    detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_card_payments_to_be_made),
                            outstandingCreditBalance + " " + currency));
                }

                if (!paymentsMade.isEmpty()) {
                    detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_card_payments_made),
                            paymentsMade + " " + currency));
                }

                if (!minimumPaymentMade.isEmpty()) {
                    detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_card_minimum_payment),
                            minimumPaymentMade + " " + currency));
                }

                if (!minimumPaymentNotMade.isEmpty()) {
                    detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_card_minimum_payment_not_made),
                            minimumPaymentNotMade + " " + currency));
                }

                if (!numberOfDelays.isEmpty()) {
                    detailsList.add(new KeyValueObject(this.getResources().getString(R.string.my_card_minimum_payment_delays),
                            numberOfDelays));
                }

            }

            // From here on each row is always added, with "-" when the value is empty; the first
            // row of each pair carries a section title as its third string.
            if (!TextUtils.isEmpty(idAssociatedAccount)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_associated_account_number),
                        idAssociatedAccount, this.getResources().getString(R.string.card_details_header_card_account)));
            } else {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_associated_account_number),
                        "-", this.getResources().getString(R.string.card_details_header_card_account)));
            }

            if (!TextUtils.isEmpty(creditLimit)) {
                // The credit limit gets the currency only when non-empty; an empty formatted limit
                // shows "-" alone.
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_credit_limit), creditLimit + " " + currency, this.getResources().getString(R.string.card_details_header_balance)));
            } else {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_credit_limit), "-", this.getResources().getString(R.string.card_details_header_balance)));
            }

            if (!TextUtils.isEmpty(clearedBalance)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_cleared_balance), clearedBalance));
            } else {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_cleared_balance), "-"));
            }

            if (!TextUtils.isEmpty(availableBalance)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_available_balance), availableBalance));
            } else {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_available_balance), "-"));
            }

            if (!TextUtils.isEmpty(blockedAmount)) {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_value_pending_transactions), blockedAmount));
            } else {
                detailsList.add(new KeyValueObject(this.getResources().getString(R.string.card_details_value_pending_transactions), "-"));
            }

            // Reached only when no NullPointerException was thrown, so the rows, the adapter and
            // hideLoading all come from this one call.
            populateView();

        } catch (NullPointerException e) {
            Logger.v(TAG, "NullPointerException: " + e);
            hideLoading();
        }
    }

    /**
     * Should be called before card details arrive to receive the card's SMS alert status.
     */
    public void setOnLoadDetailsListener(OnLoadDetails listener) {
        // Holds one listener; a later call replaces the earlier one, and null turns the callback
        // off.
        onGetDetails = listener;
    }

    /**
     * Callback that receives the SMS alert status code read from the card's SmsAlert property
     * while card rows are built.
     */
    public interface OnLoadDetails {
        void setTextButtonSmsAlert(int smsAlertStatus);
    }
}
