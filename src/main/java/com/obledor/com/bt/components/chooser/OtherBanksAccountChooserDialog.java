/*
 * Shows a full-screen dialog that lists accounts at other banks and reports the user's pick to a
 * caller-supplied listener. The static factory packs the title, items, bank list and product index
 * into arguments, and onCreate unpacks them. onCreateView then binds the toolbar views and embeds
 * a list fragment as a child, or a blank fragment when there are no accounts, with this dialog
 * registered as the list's click listener. Clicks on a list item, the close button or the
 * favourite icon dismiss the dialog before calling back. The toolbar listener is read during view
 * creation and the item listener on clicks, so both should be set before showing.
 */
package com.obledor.com.bt.components.chooser;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.OtherBanksAccountListFragment;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBankItem;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;
import com.obledor.com.bt.interfaces.ToolbarActionInterface;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.Bank;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;

public class OtherBanksAccountChooserDialog extends DialogFragment implements ProductListItemPositionInterface {

    @BindView(R.id.dialog_container_toolbar_title_tv)
    TextView titleTextView;
    @BindView(R.id.dialog_container_toolbar_close_ll)
    LinearLayout toolbarClose;
    @BindView(R.id.dialog_container_toolbar_fav_cl)
    ViewGroup dialogContainerToolbarFavCl;
    @BindView(R.id.fav_icon_iv)
    ImageView favIconIv;

    private static final String BUNDLE_TITLE = "BUNDLE_TITLE";
    private static final String BUNDLE_ITEMS_ACCOUNTS = "BUNDLE_ITEMS_ACCOUNTS";
    private static final String BUNDLE_ITEMS_BANK_NAMES = "BUNDLE_ITEMS_BANK_NAMES";
    private static final String BUNDLE_PRODUCT_INDEX = "BUNDLE_PRODUCT_INDEX";

    private ArrayList<OtherBanksAccount> otherBanksAccounts;
    private ArrayList<Bank> bankList;
    private int productIndex;
    private String title;
    private Unbinder unbinder;

    private ProductListItemPositionInterface productListItemPositionInterface;
    private ToolbarActionInterface toolbarActionInterface;

    /**
     * Only builds the dialog and sets its arguments; nothing is displayed here. The bank list is
     * stored only when it is non-null, so in that case onCreate leaves bankList null.
     */
    public static OtherBanksAccountChooserDialog showListProductAccounts(String title, ArrayList<OtherBankItem> items, ArrayList<Bank> bankList, int productIndex) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        bundle.putParcelableArrayList(BUNDLE_ITEMS_ACCOUNTS, items);
        if (bankList != null) {
            bundle.putSerializable(BUNDLE_ITEMS_BANK_NAMES, bankList);
        }
        bundle.putInt(BUNDLE_PRODUCT_INDEX, productIndex);
        OtherBanksAccountChooserDialog fragment = new OtherBanksAccountChooserDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value is read only if its key exists, so a missing key leaves the field at its
        // default of null or 0.
        if (getArguments() != null) {
            if (getArguments().containsKey(BUNDLE_TITLE)) {
                title = getArguments().getString(BUNDLE_TITLE);
            }
            if (getArguments().containsKey(BUNDLE_ITEMS_ACCOUNTS)) {
                otherBanksAccounts = getArguments().getParcelableArrayList(BUNDLE_ITEMS_ACCOUNTS);
            }
            if (getArguments().containsKey(BUNDLE_ITEMS_BANK_NAMES)) {
                bankList = (ArrayList<Bank>) getArguments().getSerializable(BUNDLE_ITEMS_BANK_NAMES);
            }
            if (getArguments().containsKey(BUNDLE_PRODUCT_INDEX)) {
                productIndex = getArguments().getInt(BUNDLE_PRODUCT_INDEX);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checking_account_transaction_slide_up_dialog_back_bar, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleTextView.setText(title);

        // A plain BaseFragment is the fallback for a null or empty account list, so the container
        // shows no list. Only the list fragment gets this dialog as its click listener.
        BaseFragment chooseAccountFragment = new BaseFragment();
        if (otherBanksAccounts != null && !otherBanksAccounts.isEmpty()) {
            chooseAccountFragment = OtherBanksAccountListFragment.newInstance(productIndex, otherBanksAccounts, bankList, true, true);
        }
        if (chooseAccountFragment instanceof OtherBanksAccountListFragment) {
            ((OtherBanksAccountListFragment) chooseAccountFragment).setProductListItemPositionInterface(this);
        }

        toolbarClose.setOnClickListener(v -> {

            // The dialog is dismissed before the back callback runs.
            dismiss();
            if (toolbarActionInterface != null)
                toolbarActionInterface.onBackClicked();

        });

        // If no toolbar listener is set by this point, the favourite container keeps the
        // visibility the layout gives it and the icon gets no click handler.
        if (toolbarActionInterface != null && dialogContainerToolbarFavCl != null) {
            if (toolbarActionInterface.isFavoriteOption()) {
                dialogContainerToolbarFavCl.setVisibility(View.VISIBLE);
                favIconIv.setOnClickListener(v -> {
                    if (toolbarActionInterface != null) {
                        dismiss();
                        toolbarActionInterface.onFavouriteClicked();
                    }
                });
            } else {
                dialogContainerToolbarFavCl.setVisibility(View.GONE);
            }
        }

        // Using replace means recreating the view swaps in a fresh child fragment instead of
        // stacking a second one in the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.transaction_details_details_fl, chooseAccountFragment);
        transaction.commit();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This relies on getDialog() being non-null, which holds once onCreateDialog has run.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.windowAnimations = R.style.DialogSlideFromRight;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // any touch inside the dialog restarts the session countdown
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        // Window features must be requested before content is added, and DialogFragment adds the
        // view only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); // remove title

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            // The window fills the screen with a transparent background and no dimming, so the
            // inflated layout alone defines what is visible. Back press can cancel the dialog.
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0);

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.y = 1;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views after they are destroyed.
        // Unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onItemClicked(int position) {
        // The dialog is dismissed first, then the position is forwarded to the listener given
        // through setProductListItemPositionInterface, which must be set before any item is
        // clicked.
        dismiss();
        productListItemPositionInterface.onItemClicked(position);
    }

    @Override
    public void onItemClickedAccountNumber(String accountNumber, String bankName, boolean isMine) {
        // Same order as onItemClicked: dismiss first, then forward the account number and bank
        // name to the outer listener.
        dismiss();
        productListItemPositionInterface.onItemClickedAccountNumber(accountNumber, bankName, false);
    }

    public void setProductListItemPositionInterface(ProductListItemPositionInterface productListItemPositionInterface) {
        this.productListItemPositionInterface = productListItemPositionInterface;
    }

    public void setToolbarActionInterface(ToolbarActionInterface toolbarActionInterface) {
        this.toolbarActionInterface = toolbarActionInterface;
    }
}
