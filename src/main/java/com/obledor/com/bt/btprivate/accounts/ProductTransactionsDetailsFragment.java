/*
 * Shows the details of one transaction of a customer product as rows in a RecyclerView. The
 * factories put the product into the arguments, together with either an account or a card
 * transaction and an optional product type. onCreateView reads them back and picks one of three
 * builders: loans, account or card. Each builder returns a list that starts with a product row and
 * ends with a titled group of key-value rows. onActivityCreated then hands that list to a
 * key-value adapter and a header adapter, joined by a sticky-headers decoration, so the list must
 * be built before the adapters are set up.
 */
package com.obledor.com.bt.btprivate.accounts;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.GenericTransactionKeyValueAdapter;
import com.obledor.com.bt.adapters.transactions.GenericHeaderAdapter;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.objects.KeyValueHorizObject;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ProductTransactionsDetailsFragment extends BaseFragment {

    /**
     * Argument keys. Each factory stores only one kind of transaction, so an instance's arguments
     * hold at most one of ACCOUNT_TRANSACTION_TAG and CARD_TRANSACTION_TAG.
     */
    private static final String SELECTED_PRODUCT_TAG = "selectedProductTag";
    private static final String ACCOUNT_TRANSACTION_TAG = "accountTransactionTag";
    private static final String CARD_TRANSACTION_TAG = "cardTransactionTag";
    private static final String TYPE_TAG = "type";
    /**
     * Assigned by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView, so it is only usable between those two callbacks.
     */
    @BindView(R.id.details_key_value_lv)
    RecyclerView detailsKeyValueLv;

    /**
     * Built once in onCreateView and read by formatDetailsList. It mixes product rows, an amount
     * row and KeyValueObjectList groups, hence the Object element type.
     */
    private ArrayList<Object> transactionDetailsList;

    /**
     * Kept so onDestroyView can release the bound view. It is null until onCreateView runs.
     */
    Unbinder unbinder;

    /**
     * Factory with no product type. onCreateView's getInt then yields 0, which routes to the plain
     * account layout rather than the loan one.
     */
    public static ProductTransactionsDetailsFragment newInstance(CustomerProduct selectedProduct,
                                                                 AccountTransaction accountTransaction) {
        ProductTransactionsDetailsFragment productTransactionsDetailsFragment = new ProductTransactionsDetailsFragment();
        Bundle props = new Bundle();
        props.putSerializable(SELECTED_PRODUCT_TAG, selectedProduct);
        props.putSerializable(ACCOUNT_TRANSACTION_TAG, accountTransaction);
        productTransactionsDetailsFragment.setArguments(props);
        return productTransactionsDetailsFragment;
    }

    /**
     * The type is stored through putSerializable as a boxed Integer, which getInt reads back in
     * onCreateView. Passing 12 selects the loan layout.
     */
    public static ProductTransactionsDetailsFragment newInstance(CustomerProduct selectedProduct,
                                                                 AccountTransaction accountTransaction, int productType) {
        ProductTransactionsDetailsFragment productTransactionsDetailsFragment = new ProductTransactionsDetailsFragment();
        Bundle props = new Bundle();
        props.putSerializable(SELECTED_PRODUCT_TAG, selectedProduct);
        props.putSerializable(ACCOUNT_TRANSACTION_TAG, accountTransaction);
        props.putSerializable(TYPE_TAG, productType);
        productTransactionsDetailsFragment.setArguments(props);
        return productTransactionsDetailsFragment;
    }

    /**
     * Card factory. Only CARD_TRANSACTION_TAG is set, so onCreateView skips the account branch and
     * builds card rows.
     */
    public static ProductTransactionsDetailsFragment newInstance(CustomerProduct selectedProduct,
                                                                 CardTransaction cardTransaction) {
        ProductTransactionsDetailsFragment productTransactionsDetailsFragment = new ProductTransactionsDetailsFragment();
        Bundle props = new Bundle();
        props.putSerializable(SELECTED_PRODUCT_TAG, selectedProduct);
        props.putSerializable(CARD_TRANSACTION_TAG, cardTransaction);
        productTransactionsDetailsFragment.setArguments(props);
        return productTransactionsDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cast requires the layout's root to be a SuperRelativeLayout. Binding happens right
        // away because the card builder below touches detailsKeyValueLv.
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.product_transactions_details_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            CustomerProduct selectedAccount = (CustomerProduct) getArguments().getSerializable(SELECTED_PRODUCT_TAG);
            AccountTransaction accountTransaction = (AccountTransaction) getArguments().getSerializable(ACCOUNT_TRANSACTION_TAG);
            CardTransaction cardTransaction = (CardTransaction) getArguments().getSerializable(CARD_TRANSACTION_TAG);
            // Defaults to 0 when the key is absent, as it is with the two-argument factories.
            int productType = getArguments().getInt(TYPE_TAG, 0);
            // An account transaction is checked first. If neither product-and-transaction pair is
            // complete, transactionDetailsList stays null.
            if (selectedAccount != null && accountTransaction != null) {
                // 12 is the loans product type
                if (productType == 12)
                    transactionDetailsList = buildLoansTransactionDetailsList(selectedAccount, accountTransaction);
                else
                    transactionDetailsList = buildAccountTransactionDetailsList(selectedAccount, accountTransaction);
            } else if (selectedAccount != null && cardTransaction != null) {
                transactionDetailsList = buildCardTransactionDetailsList(selectedAccount, cardTransaction);
            }
        }

        setActionBarTitle(getResources().getString(R.string.generic_transactions_details_title));

        return rootView;
    }

    /**
     * Builds three items: the source product row, a horizontal amount row in the transaction
     * currency, and a transfer-details group. Group rows go through addSubKeyValue, so an empty
     * date, description or reference simply produces no row.
     */
    private ArrayList<Object> buildAccountTransactionDetailsList(CustomerProduct selectedAccount, AccountTransaction accountTransaction) {
        ArrayList<Object> detailsList = new ArrayList<>();
        // Strings are resolved through the application's current top activity rather than through
        // this fragment's own context.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        KeyValueProductAccount accountItem = new KeyValueProductAccount("", "", resources.getString(R.string.my_accounts_transaction_transfer_from),
                selectedAccount.getName(),
                MobileCurrencyUtils.getLogoByCurrency(selectedAccount.getCurrency()),
                "", AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedAccount.getExtendedProperties(), "IBAN"),
                null, selectedAccount.getDefault());
        detailsList.add(accountItem);

        KeyValueHorizObject amountItem = new KeyValueHorizObject(accountTransaction.getCurrency(), FormatterClass.formatNumberToDisplay(accountTransaction.getValue()), resources.getString(R.string.my_accounts_transaction_amount));
        detailsList.add(amountItem);
        ArrayList<KeyValueObject> keyValues = new ArrayList<>();
        addSubKeyValue(keyValues, resources.getString(R.string.my_accounts_transaction_date_value),
                DateUtils.getFormattedDate(DateUtils.getDateFromString(accountTransaction.getDateTime())));
        addSubKeyValue(keyValues, resources.getString(R.string.my_accounts_transaction_value_date_value),
                DateUtils.getFormattedDate(DateUtils.getDateFromString(accountTransaction.getValueDateTime())));
        String narrative = AccountsHelper.getValuefromExtendedPropertiesDefaultName(accountTransaction.getExtendedProperties(), "NARRATIVE");
        // With a NARRATIVE property the description spans two lines. For example, description
        // "Transfer" and narrative "Rent" show "Transfer", a line break, then "Rent". Without one,
        // the description stands alone.
        if (narrative != null && !TextUtils.isEmpty(narrative)) {
            addSubKeyValue(keyValues, resources.getString(R.string.my_accounts_transaction_description),
                    accountTransaction.getDescription() + System.getProperty("line.separator") + narrative);
        } else {
            addSubKeyValue(keyValues, resources.getString(R.string.my_accounts_transaction_description),
                    accountTransaction.getDescription());
        }

        addSubKeyValue(keyValues, resources.getString(R.string.my_accounts_transaction_reference),
                AccountsHelper.getValuefromExtendedPropertiesDefaultName(accountTransaction.getExtendedProperties(), "REF_NO"));
        // Truncates toward zero instead of rounding: a balance of 1234.567 shows as 1234.56 and
        // -5.678 as -5.67. The result is then formatted and the currency code is appended after a
        // space.
        BigDecimal bigDecimal = new BigDecimal(accountTransaction.getBalance()).setScale(2, RoundingMode.DOWN);
        addSubKeyValue(keyValues, resources.getString(R.string.my_accounts_transaction_online_account_balance),
                FormatterClass.formatNumberToDisplay((bigDecimal).toString()) + " " + accountTransaction.getCurrency());

        KeyValueObjectList details = new KeyValueObjectList(resources.getString(R.string.my_accounts_transaction_transfer_details), keyValues);
        detailsList.add(details);
        return detailsList;
    }

    /**
     * Unlike the account list, amounts come from extended properties and are joined with a
     * currency by FormatterClass. The status and both amount rows are each skipped when their
     * value is empty, and an empty merchant description is dropped by addSubKeyValue.
     */
    private ArrayList<Object> buildCardTransactionDetailsList(CustomerProduct selectedAccount, CardTransaction cardTransaction) {

        ArrayList<Object> detailsList = new ArrayList<>();

        // Only the card layout adds this bottom padding to the list. It depends on the view having
        // been bound in onCreateView.
        detailsKeyValueLv.setPadding(0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.general_margin_80));

        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        Object accountItem = AccountsHelper.buildProductDetails(
                MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.my_accounts_transaction_transfer_from),
                selectedAccount);
        detailsList.add(accountItem);

        ArrayList<KeyValueObject> keyValues = new ArrayList<>();
        // Uses an explicit pattern with weekday, month name, day, year and 24-hour time down to
        // seconds, whereas the account list uses DateUtils' default format.
        String date = DateUtils.getFormattedDate(DateUtils.getDateFromString(cardTransaction.getDate()),
                "EEEE, MMM dd, yyyy HH:mm:ss");
        addSubKeyValue(keyValues, resources.getString(R.string.my_accounts_transaction_date_value), date);

        addSubKeyValue(keyValues, resources.getString(R.string.card_transactions_trans_rrn), cardTransaction.getTransactionId());

        String state = getValuefromExtendedPropertiesDefaultName(cardTransaction.getExtendedProperties(),
                "TransactionStatus");
        String amountTransactionCurrency = FormatterClass.formatAmountAddCurrencyAtEnd(
                getValuefromExtendedPropertiesDefaultName(cardTransaction.getExtendedProperties(),
                        "AmountTransactionCurrency"), selectedAccount.getCurrency());
        String amountAccountCurrency = FormatterClass.formatAmountAddCurrencyAtEnd(
                getValuefromExtendedPropertiesDefaultName(cardTransaction.getExtendedProperties(),
                        "AmountAccountCurrency"), cardTransaction.getCurrency());

        // The status property must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise. The parsed number is turned into display text by
        // ProductsTransactionsFragment.getListState.
        if (state != null && !TextUtils.isEmpty(state))
            addSubKeyValue(keyValues, resources.getString(R.string.card_transactions_trans_status), ProductsTransactionsFragment.getListState(Integer.parseInt(state)));
        addSubKeyValue(keyValues, resources.getString(R.string.card_transactions_trans_merchant), cardTransaction.getDescription());
        if (amountTransactionCurrency != null && !TextUtils.isEmpty(amountTransactionCurrency))
            addSubKeyValue(keyValues, resources.getString(R.string.card_transactions_trans_amount_account), amountTransactionCurrency);
        if (amountAccountCurrency != null && !TextUtils.isEmpty(amountAccountCurrency))
            addSubKeyValue(keyValues, resources.getString(R.string.card_transactions_trans_amount), amountAccountCurrency);

        KeyValueObjectList details = new KeyValueObjectList(resources.getString(R.string.my_accounts_transaction_transfer_details), keyValues);
        detailsList.add(details);

        return detailsList;
    }

    /**
     * Loan layout: the product row, then one group holding up to four extended-property values
     * (repayment amount, principal, interest, commission). There is no separate amount row, and
     * values are shown as stored, without number formatting.
     */
    private ArrayList<Object> buildLoansTransactionDetailsList(CustomerProduct selectedAccount, AccountTransaction accountTransaction) {
        ArrayList<Object> detailsList = new ArrayList<>();
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();

        KeyValueProductAccount accountItem = new KeyValueProductAccount("", "", resources.getString(R.string.my_accounts_transaction_transfer_from),
                selectedAccount.getName(),
                MobileCurrencyUtils.getLogoByCurrency(selectedAccount.getCurrency()),
                "", AccountsHelper.getValuefromExtendedPropertiesDefaultName(selectedAccount.getExtendedProperties(),
                "IBAN"),
                null, selectedAccount.getDefault());
        detailsList.add(accountItem);

        ArrayList<KeyValueObject> keyValues = new ArrayList<>();

        String amountDue = AccountsHelper.getValuefromExtendedPropertiesDefaultName(accountTransaction.getExtendedProperties(), "RepaymentAmountDue");
        String principalDue = AccountsHelper.getValuefromExtendedPropertiesDefaultName(accountTransaction.getExtendedProperties(), "PrincipalDue");
        String interestDue = AccountsHelper.getValuefromExtendedPropertiesDefaultName(accountTransaction.getExtendedProperties(), "InterestDue");
        String commissionDue = AccountsHelper.getValuefromExtendedPropertiesDefaultName(accountTransaction.getExtendedProperties(), "ComissionDue");

        // Each row is added only when its property is present and non-empty. If all four are
        // missing, the group is built with an empty list.
        if (amountDue != null && !TextUtils.isEmpty(amountDue))
            addSubKeyValue(keyValues, resources.getString(R.string.loans_details_repayment_amount_due), amountDue);
        if (principalDue != null && !TextUtils.isEmpty(principalDue))
            addSubKeyValue(keyValues, resources.getString(R.string.loan_payment_plan_principal_due), principalDue);
        if (interestDue != null && !TextUtils.isEmpty(interestDue))
            addSubKeyValue(keyValues, resources.getString(R.string.loan_payment_plan_interest_due), interestDue);
        if (commissionDue != null && !TextUtils.isEmpty(commissionDue))
            addSubKeyValue(keyValues, resources.getString(R.string.loan_payment_plan_commission_due), commissionDue);

        KeyValueObjectList details = new KeyValueObjectList(resources.getString(R.string.my_accounts_transaction_transfer_details), keyValues);
        detailsList.add(details);
        return detailsList;
    }

    /**
     * Filter for every group row. TextUtils.isEmpty treats both null and "" as empty, so such
     * values never produce a row with a blank value.
     */
    private void addSubKeyValue(List<KeyValueObject> keyValues, String key, String value) {
        if (!TextUtils.isEmpty(value))
            keyValues.add(new KeyValueObject(key, value));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so transactionDetailsList is already built and the RecyclerView
        // is bound.
        formatDetailsList();
    }

    private void formatDetailsList() {
        detailsKeyValueLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The raw List cast lets the Object list pass where the adapter expects another element
        // type. The header adapter receives the same list instance.
        GenericTransactionKeyValueAdapter adapter = new GenericTransactionKeyValueAdapter(getContext(), (List) transactionDetailsList);
        GenericHeaderAdapter headerAdapter = new GenericHeaderAdapter(transactionDetailsList, false, getContext());
        // Must come before setAdapter, because RecyclerView.Adapter rejects a stable-ids change
        // once observers are registered, and setAdapter registers one.
        adapter.setHasStableIds(true);

        detailsKeyValueLv.setAdapter(adapter);
        // setSticky(false) keeps headers from pinning to the top, so they scroll with their rows.
        // The decoration draws headers from headerAdapter next to items from adapter.
        StickyHeadersItemDecoration headersItemDecoration = new StickyHeadersBuilder()
                .setAdapter(adapter)
                .setRecyclerView(detailsKeyValueLv)
                .setStickyHeadersAdapter(headerAdapter)
                .setSticky(false)
                .build();
        detailsKeyValueLv.addItemDecoration(headersItemDecoration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers a view that was never created. unbind sets detailsKeyValueLv back to
        // null.
        if (unbinder != null)
            unbinder.unbind();
    }
}
