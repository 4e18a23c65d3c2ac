/*
 * Shows the details of one transaction from an account held at another bank as a scrolling
 * key/value list. newInstance stores the account and transaction in the arguments, and
 * onCreateView rebuilds the row list from them before ButterKnife binds the RecyclerView.
 * onActivityCreated then attaches the row adapter and a header decoration, so it depends on
 * onCreateView having already filled both transactionDetailsList and detailsKeyValueLv.
 * onDestroyView releases the binding.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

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

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.GenericTransactionKeyValueAdapter;
import com.obledor.com.bt.adapters.transactions.GenericHeaderAdapter;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.psd2.transactions.Transaction;
import com.obledor.com.bt.objects.KeyValueHorizObject;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OtherBanksAccountTransactionsDetailsFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreateView, which reads
     * them back.
     */
    private static final String SELECTED_OTHER_BANK_ACCOUNT_TAG = "SELECTED_OTHER_BANK_ACCOUNT_TAG";
    private static final String BANK_TRANSACTION_TAG = "BANK_TRANSACTION_TAG";

    /**
     * Set by ButterKnife.bind in onCreateView; the null check in onDestroyView covers a view that
     * was never bound.
     */
    Unbinder unbinder;
    @BindView(R.id.details_key_value_lv)
    RecyclerView detailsKeyValueLv;

    /**
     * Rebuilt on every view creation and handed to both adapters, so rows and headers come from
     * the same list.
     */
    private ArrayList<Object> transactionDetailsList;

    /**
     * Both objects go through putSerializable, so they must be Serializable; the transaction is
     * later cast to Transaction, so it must also be of that type.
     */
    public static BaseFragment newInstance(OtherBanksAccount otherBanksAccount, BankTransaction transaction) {
        OtherBanksAccountTransactionsDetailsFragment transactionsDetailsFragment = new OtherBanksAccountTransactionsDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(SELECTED_OTHER_BANK_ACCOUNT_TAG, otherBanksAccount);
        args.putSerializable(BANK_TRANSACTION_TAG, transaction);
        transactionsDetailsFragment.setArguments(args);
        return transactionsDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.other_banks_account_transactions_details_fragment, container, false);
        // Requires arguments set by newInstance: without them getArguments() is null and this line
        // throws.
        transactionDetailsList = buildBankTransactionDetailsList((OtherBanksAccount) getArguments().getSerializable(SELECTED_OTHER_BANK_ACCOUNT_TAG), (BankTransaction) getArguments().getSerializable(BANK_TRANSACTION_TAG));

        setActionBarTitle(getResources().getString(R.string.generic_transactions_details_title));
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the list is built and the RecyclerView field is bound by
        // this point.
        formatDetailsList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void formatDetailsList() {
        detailsKeyValueLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        GenericTransactionKeyValueAdapter genericTransactionAdapter;
        GenericHeaderAdapter headerAdapter;

        // Both adapters get the same list so each header is computed from the same positions the
        // rows use.
        genericTransactionAdapter = new GenericTransactionKeyValueAdapter(getContext(), (List) transactionDetailsList);
        headerAdapter = new GenericHeaderAdapter(transactionDetailsList, false, getContext());

        // Must come before setAdapter, because RecyclerView rejects a stable-id change once the
        // adapter has observers.
        genericTransactionAdapter.setHasStableIds(true);
        detailsKeyValueLv.setAdapter(genericTransactionAdapter);

        // Builds a decoration that draws headerAdapter's views over the rows of
        // genericTransactionAdapter, with sticking turned off.
        StickyHeadersItemDecoration headers = new StickyHeadersBuilder()
                .setAdapter(genericTransactionAdapter)
                .setRecyclerView(detailsKeyValueLv)
                .setStickyHeadersAdapter(headerAdapter)
                .setSticky(false)
                .build();

        detailsKeyValueLv.addItemDecoration(headers);
    }

    /**
     * Always returns exactly three entries in this order: the source account card, the amount row,
     * and a grouped list of detail rows under a single title.
     */
    private ArrayList<Object> buildBankTransactionDetailsList(OtherBanksAccount otherBanksAccount, BankTransaction selectedTransaction) {
        ArrayList<Object> transactionList = new ArrayList<>();

        // Throws ClassCastException unless the selected transaction is a Transaction.
        Transaction psd2Transaction = (Transaction) selectedTransaction;

        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();


        // Account card holding the "transfer from" label, the account name, the logo chosen by its
        // currency, and its IBAN.
        transactionList.add(new KeyValueProductAccount("", "", resources.getString(R.string.add_account_other_bank_tab_transactions_detail_transfer_from), otherBanksAccount.getName(), MobileCurrencyUtils.getLogoByCurrency(otherBanksAccount.getCurrency()), "", otherBanksAccount.getIban(), null, false));

        // Amount row built from the transaction currency, the amount formatted for display, and
        // the amount label.
        transactionList.add(new KeyValueHorizObject(selectedTransaction.getCurrency(), FormatterClass.formatNumberToDisplay(selectedTransaction.getAmount()), resources.getString(R.string.add_account_other_bank_tab_transactions_detail_amount)));

        ArrayList<KeyValueObject> detailsCollapsedList = new ArrayList<>();

        // Dropped from the group when the transaction info is null or empty.
        addSubKeyValue(detailsCollapsedList, resources.getString(R.string.add_account_other_bank_tab_transactions_detail_description), psd2Transaction.getInfo());
        // Falls back to "-" when data or its booking time is missing, so the date row is still
        // shown in that case.
        addSubKeyValue(detailsCollapsedList, resources.getString(R.string.add_account_other_bank_tab_transactions_detail_date), (psd2Transaction.getData() != null && psd2Transaction.getData().getBookingDateTime() != null) ? DateUtils.getFormattedDate(DateUtils.getDateFromString(psd2Transaction.getData().getBookingDateTime())) : "-");

        transactionList.add(new KeyValueObjectList(resources.getString(R.string.my_accounts_transaction_transfer_details), detailsCollapsedList));


        return transactionList;
    }

    /**
     * Adds the pair only when value is non-null and non-empty; TextUtils.isEmpty treats null as
     * empty.
     */
    private void addSubKeyValue(List<KeyValueObject> list, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            list.add(new KeyValueObject(key, value));
        }
    }

}
