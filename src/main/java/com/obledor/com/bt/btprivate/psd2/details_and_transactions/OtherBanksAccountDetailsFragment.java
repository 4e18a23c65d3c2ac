/*
 * Shows the stored facts of an account at another bank as a list of label and value rows. The
 * account arrives through the arguments. getDetails marks a loading key as waited on and then
 * immediately calls the success handler with null, with no request in between. That handler builds
 * the rows and releases the key. Rows are shown through DetailsGenericAdapter in a RecyclerView
 * that does not scroll on its own.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.DetailsGenericAdapter;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.ArrayList;

public class OtherBanksAccountDetailsFragment extends BaseFragment {
    private static final String BUNDLE_OBJECT = "BUNDLE_OBJECT";
    /**
     * Key under which loadingManager tracks this screen's wait. Each waitFor must be matched by
     * stopWaitingFor on success or failure.
     */
    private static final String SERVICE_GET_DETAILS = "SERVICE_GET_DETAILS";

    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingView;
    @BindView(R.id.details_adapter_ll)
    RecyclerView contentView;

    /**
     * Rebuilt from scratch on every createDetailsListAccounts call.
     */
    private ArrayList<Object> detailsList;
    private OtherBanksAccount otherBanksAccount;

    Unbinder unbinder;
    LoadingManager loadingManager;
    RelativeLayout rootView;

    public OtherBanksAccountDetailsFragment() {
    }

    public static OtherBanksAccountDetailsFragment newInstance(OtherBanksAccount otherBanksAccount) {
        OtherBanksAccountDetailsFragment fragment = new OtherBanksAccountDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_OBJECT, otherBanksAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(BUNDLE_OBJECT)) {
            otherBanksAccount = (OtherBanksAccount) getArguments().getSerializable(BUNDLE_OBJECT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_details_adapter, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Built after binding, because loadingView is only assigned by ButterKnife.bind.
        loadingManager = new LoadingManager(loadingView);
        contentView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Runs during view creation, so the rows are ready when the view is first shown.
        getDetails();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Empty overrides. Loading display here goes through loadingManager on loadingView.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    private void getDetails() {
        loadingManager.waitFor(SERVICE_GET_DETAILS);
        // The success path runs synchronously, so waitFor and stopWaitingFor both complete inside
        // this call.
        onGetCurrentAccountDetailsSuccess(null);
    }

    /**
     * The value argument is not read. Rows come only from otherBanksAccount.
     */
    public void onGetCurrentAccountDetailsSuccess(Object value) {
        createDetailsListAccounts();
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
    }

    public void onGetCurrentAccountDetailsFailed(String errorMessage, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
    }

    /**
     * Requires a non-null otherBanksAccount and an attached fragment, since it reads string
     * resources. Name, IBAN and SWIFT rows are added only when their text is non-empty.
     */
    protected void createDetailsListAccounts() {
        detailsList = new ArrayList<>();

        String name = otherBanksAccount.getName();
        String iban = otherBanksAccount.getIban();
        String swift = otherBanksAccount.getSwift();

        // A null balance becomes "-", so the balance row still appears. Otherwise the amount is
        // formatted with the currency appended at the end.
        String balance = otherBanksAccount.getBalance() != null ? FormatterClass.formatAmountAddCurrencyAtEnd(otherBanksAccount.getBalance().toString(), otherBanksAccount.getCurrency()) : "-";

        if (!TextUtils.isEmpty(name)) {
            detailsList.add(new KeyValueObject(getResources().getString(R.string.add_account_other_bank_tab_details_name), name));
        }

        if (!TextUtils.isEmpty(iban)) {
            detailsList.add(new KeyValueObject(getResources().getString(R.string.add_account_other_bank_tab_details_iban), iban));
        }

        if (!TextUtils.isEmpty(swift)) {
            detailsList.add(new KeyValueObject(getResources().getString(R.string.add_account_other_bank_tab_details_bic_swift), swift));
        }

        if (!TextUtils.isEmpty(balance)) {
            detailsList.add(new KeyValueObject(getResources().getString(R.string.add_account_other_bank_tab_details_available_balance), balance));
        }

        populateView();
    }

    private void populateView() {
        if (detailsList != null) {
            // The adapter gets its own copy, so a later rebuild of detailsList does not change the
            // list it is showing.
            ArrayList<Object> tempList = new ArrayList<>(detailsList);
            DetailsGenericAdapter detailsGenericAdapter = new DetailsGenericAdapter(getActivity(), tempList);
            detailsGenericAdapter.setHasStableIds(true);
            contentView.setAdapter(detailsGenericAdapter);
            // Scrolling is left to the enclosing scroll view.
            ViewCompat.setNestedScrollingEnabled(contentView,false);
        }
    }
}
