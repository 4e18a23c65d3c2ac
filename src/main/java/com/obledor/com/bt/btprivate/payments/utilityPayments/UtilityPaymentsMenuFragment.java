/*
 * Shows a two-entry menu for utility payments, one to scan a barcode and one to continue without
 * scanning, and routes the user to UtilityPaymentsFragment. onCreateView binds the RecyclerView,
 * builds the menu items and passes this fragment to the adapter as its click listener. Picking
 * scan launches the barcode scanner activity for a result, while picking manual entry, or any
 * unknown id, opens a blank UtilityPaymentsFragment. onActivityResult turns a successful scan into
 * PageData carrying the barcode and opens the form with it, an unreadable scan opens the blank
 * form, and a cancelled scan leaves the menu in place.
 */
package com.obledor.com.bt.btprivate.payments.utilityPayments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.payments.UtilityPaymentsMenuAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UtilityPaymentsMenuFragment extends BaseFragment implements UtilityPaymentsMenuAdapter.OnItemClick {

    private static final String TAG = UtilityPaymentsMenuFragment.class.getSimpleName();

    /**
     * Ids carried as the first element of each menu pair and switched on in onItemClick.
     */
    private final static int menu_scan_barcode = 1;
    private final static int menu_no_barcode = 2;

    @BindView(R.id.utility_payments_menu_rv)
    RecyclerView menuRv;
    UtilityPaymentsMenuAdapter adapter;

    public UtilityPaymentsMenuFragment() {
    }

    public static UtilityPaymentsMenuFragment newInstance() {
        UtilityPaymentsMenuFragment fragment = new UtilityPaymentsMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cast to LinearLayout, so the layout's root must be a LinearLayout.
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_utility_payments_menu, container, false);
        ButterKnife.bind(this, rootView);

        setActionBarTitle(getString(R.string.payments_utility_title));

        menuRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // List order is display order: scanning first, then entry without scanning.
        adapter = new UtilityPaymentsMenuAdapter(generateMenuItems(), this);
        menuRv.setAdapter(adapter);

        // The toolbar back arrow delegates to onBackPressed only while the fragment is attached to
        // an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });

        return rootView;
    }

    List<Pair<Integer, String>> generateMenuItems() {
        List<Pair<Integer, String>> list = new ArrayList<>();

        list.add(new Pair<>(menu_scan_barcode, getString(R.string.payments_utility_menu_with_scanning)));
        list.add(new Pair<>(menu_no_barcode, getString(R.string.payments_utility_menu_without_scanning)));

        return list;
    }

    @Override
    public void onItemClick(Pair<Integer, String> item) {

        // Unknown ids fall through to default, which behaves the same as the no-barcode choice.
        switch (item.first) {
            case menu_scan_barcode:
                Intent intent = new Intent(getActivity(), UtilityPaymentsBarcodeScannerActivity.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult under CODE_REQUEST.
                startActivityForResult(intent, UtilityPaymentsBarcodeScannerActivity.CODE_REQUEST);
                break;
            case menu_no_barcode:
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), new UtilityPaymentsFragment(), null);
                break;
            default:
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), new UtilityPaymentsFragment(), null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_CANCELED from the scanner's Cancel button fails this check, so nothing happens
        // and the menu stays shown.
        if (requestCode == UtilityPaymentsBarcodeScannerActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra(UtilityPaymentsBarcodeScannerActivity.CODE_RESULT)) {
                String result = data.getStringExtra(UtilityPaymentsBarcodeScannerActivity.CODE_RESULT);
                // A string switch: a result other than the two known values does nothing.
                switch (result) {
                    case UtilityPaymentsBarcodeScannerActivity.CODE_RESULT_SUCCESS: {
                        String code = data.getStringExtra(UtilityPaymentsBarcodeScannerActivity.CODE_BARCODE);
                        HashMap<String, Object> pageDataModelMap = new HashMap<>();
                        // The scanned text travels in the PageData model map under BARCODE_KEY,
                        // and the other PageData arguments are null; any reader must use the same
                        // key.
                        pageDataModelMap.put("BARCODE_KEY", code);
                        PageData pageData = new PageData(null, null, null, pageDataModelMap);
                        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), new UtilityPaymentsFragment(), pageData);
                    }
                    break;

                    case UtilityPaymentsBarcodeScannerActivity.CODE_RESULT_UNREADABLE: {
                        // After a timeout, the form opens without page data, just like the
                        // no-barcode menu choice.
                        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), new UtilityPaymentsFragment(), null);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Opens MoreMenuFragment with the "Payment" argument and returns true to mark the back
        // press as handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Payment"));
        return true;
    }
}
