/*
 * Lets the user move accounts between a "with round-up" list and a "without round-up" list in a
 * full-window dialog, then confirm the split. Two RecyclerView adapters are backed by the dialog's
 * own copies of the lists. A tap moves an account to the other list, and both adapters ignore taps
 * until their next layout finishes. One search field filters both lists. Labels come from server
 * resources by key, with string resources as fallback. Continue hands both lists to the listener,
 * asks about closing when none is selected, or only dismisses when there is no listener.
 */
package com.obledor.com.bt.components.chooser;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.RoundUpModifyListViewAdapter;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpModifyInfoResponse;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.List;

public class RoundUpChooserDialog extends DialogFragment {
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroy, which nulls every
     * bound view field.
     */
    private Unbinder unbinder;
    /**
     * The bound views are set when onCreateView calls bind and are nulled by unbind, so they are
     * only valid in between.
     */
    @BindView(R.id.searchCl)
    ConstraintLayout searchCl;
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.label_accounts_with_roundup)
    BTTextView labelAccountsWithRoundup;
    @BindView(R.id.selectedAccounts)
    RecyclerView selectedAccountsList;
    @BindView(R.id.label_accounts_without_roundup)
    BTTextView labelAccountsWithoutRoundup;
    @BindView(R.id.unSelectedAccounts)
    RecyclerView unSelectedAccountsList;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;

    /**
     * Created in onCreateView. The search watcher and both item handlers reach the adapters
     * through these fields.
     */
    private RoundUpModifyListViewAdapter selectedAccountsAdapter;
    private RoundUpModifyListViewAdapter unSelectedAccountsAdapter;
    /**
     * Entries from the server that pair a display key with a value. It is null after recreation,
     * and getResourceByKey then always returns the fallback text.
     */
    private final List<GenericItemsTableNameResponse.GenericItemsEntity> resources;
    /**
     * The adapters are built over these same list objects, so a move must edit the list first and
     * then notify the adapter.
     */
    private final List<RoundUpModifyInfoResponse.AvailableAccounts> productsSelected;
    private final List<RoundUpModifyInfoResponse.AvailableAccounts> productsUnSelected;
    /**
     * Null only after recreation. In that case Continue only dismisses.
     */
    private final OnClickListener onClickListener;

    /**
     * Keys compared with each resource entry's getDisplay by getResourceByKey.
     */
    private static final String SelectAccount = "SelectAccount";
    private static final String CloseAccountTitlePopUp = "CloseAccountTitlePopUp";
    private static final String CloseAccountMessage = "CloseAccountMessage";
    private static final String AccountsWithRoundUp = "AccountsWithRoundUp";
    private static final String AccountsWithoutRoundUp = "AccountsWithoutRoundUp";
    private static final String BtnConfirmAssociatedAccounts = "BtnConfirmAssociatedAccounts";

    /**
     * Used by the system when it recreates the dialog (rotation, process restore): the accounts and
     * the listener are not kept, so the dialog comes back empty and Continue only closes it.
     */
    public RoundUpChooserDialog() {
        this(new ArrayList<>(), new ArrayList<>(), null, null);
    }

    /**
     * The two account lists are copied, so moves leave the caller's lists unchanged until
     * onConfirm hands back these copies. A null list throws in the ArrayList constructor.
     * resources is kept by reference.
     */
    public RoundUpChooserDialog(List<RoundUpModifyInfoResponse.AvailableAccounts> productsSelected,
                                List<RoundUpModifyInfoResponse.AvailableAccounts> productsUnSelected,
                                List<GenericItemsTableNameResponse.GenericItemsEntity> resources,
                                OnClickListener onClickListener) {
        this.productsSelected = new ArrayList<>(productsSelected);
        this.productsUnSelected = new ArrayList<>(productsUnSelected);
        this.onClickListener = onClickListener;
        this.resources = resources;
    }

    public static RoundUpChooserDialog showListProduct(List<RoundUpModifyInfoResponse.AvailableAccounts> selected,
                                                       List<RoundUpModifyInfoResponse.AvailableAccounts> unSelected,
                                                       List<GenericItemsTableNameResponse.GenericItemsEntity> resources,
                                                       OnClickListener onClickListener) {
        return new RoundUpChooserDialog(selected, unSelected, resources, onClickListener);
    }

    @SuppressWarnings("unused")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView;
        rootView = inflater.inflate(R.layout.fragment_round_up_modify_chooser, container, false);

        // Must run before any bound field below is used.
        unbinder = ButterKnife.bind(this, rootView);

        TextView mainTitle = rootView.findViewById(R.id.dialog_container_toolbar_title_tv);
        mainTitle.setText(getResourceByKey(SelectAccount,
                getResources().getString(R.string.round_up_modify_picker_title)));

        LinearLayout closeButton = rootView.findViewById(R.id.dialog_container_toolbar_close_ll);
        closeButton.setOnClickListener(v -> dismiss());

        labelAccountsWithRoundup.setText(getResourceByKey(AccountsWithRoundUp,
                getResources().getString(R.string.round_up_modify_picker_label_with_roundup)));

        labelAccountsWithoutRoundup.setText(getResourceByKey(AccountsWithoutRoundUp,
                getResources().getString(R.string.round_up_modify_picker_label_without_roundup)));

        UiUtils.expandTapArea(searchCl, searchIv);

        searchIv.setOnClickListener(v -> {
            KeyboardUtils.showSoftKeyboard(searchTv);
        });

        // Each edit sends the same query to both adapters' filters. The adapters are assigned
        // further down, but typing can only happen after this method returns.
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                selectedAccountsAdapter.getFilter().filter(s.toString());
                unSelectedAccountsAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Tap in the "with" list: taps in both lists are locked, the account is removed and
        // inserted at the top of the other list. For example, with [A,B,C] and B tapped at
        // position 1, the lists become [A,C] and [B,…], then notifyItemRemoved(1) and
        // notifyItemInserted(0) run.
        selectedAccountsAdapter = new RoundUpModifyListViewAdapter(productsSelected, true, new RoundUpModifyListViewAdapter.OnClickItemInterface() {
            @Override
            public void onClick(RoundUpModifyInfoResponse.AvailableAccounts accounts, int position) {
                disableClickInterface();
                productsSelected.remove(accounts);
                productsUnSelected.add(0, accounts);
                selectedAccountsAdapter.notifyItemRemoved(position);
                unSelectedAccountsAdapter.notifyItemInserted(0);

            }
        });

        // Tap in the "without" list: the account is appended to the end of the "with" list. index
        // is the size before the add. For example, with selected [A,C], B goes to index 2 and
        // notifyItemInserted(2) runs.
        unSelectedAccountsAdapter = new RoundUpModifyListViewAdapter(productsUnSelected, false, new RoundUpModifyListViewAdapter.OnClickItemInterface() {
            @Override
            public void onClick(RoundUpModifyInfoResponse.AvailableAccounts accounts, int position) {
                disableClickInterface();
                productsUnSelected.remove(accounts);
                int index = productsSelected.size();
                productsSelected.add(index, accounts);
                unSelectedAccountsAdapter.notifyItemRemoved(position);
                selectedAccountsAdapter.notifyItemInserted(index);
            }
        });

        // With no item animator, changes take effect in the next layout pass, and
        // onLayoutCompleted below ends the tap lock.
        selectedAccountsList.setItemAnimator(null);
        selectedAccountsList.setHasFixedSize(false);
        selectedAccountsList.setAdapter(selectedAccountsAdapter);
        // Turns this adapter's taps back on after each completed layout, ending the lock set by
        // disableClickInterface.
        selectedAccountsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                selectedAccountsAdapter.setClickItemInterfaceEnabled(true);
            }
        });

        unSelectedAccountsList.setItemAnimator(null);
        unSelectedAccountsList.setHasFixedSize(false);
        unSelectedAccountsList.setAdapter(unSelectedAccountsAdapter);
        unSelectedAccountsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                unSelectedAccountsAdapter.setClickItemInterfaceEnabled(true);
            }
        });

        continueBtn.setText(getResourceByKey(BtnConfirmAssociatedAccounts,
                getString(R.string.round_up_modify_picker_confirm_button)));

        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each ACTION_DOWN in the dialog resets the shared session timer before the touch is
        // dispatched.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobilePersistentData.getSingleton().getSessionTimer().resetCountDown();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Full-window, transparent and without dimming. The back key may close the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0);
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.y = 0x00000001;
            window.setAttributes(winParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is only set once onCreateView has run.
        unbinder.unbind();
    }

    /**
     * Locks taps in both lists at once, so a second tap cannot act on positions that have not yet
     * been laid out again.
     */
    private void disableClickInterface() {
        selectedAccountsAdapter.setClickItemInterfaceEnabled(false);
        unSelectedAccountsAdapter.setClickItemInterfaceEnabled(false);
    }

    /**
     * Continue has three outcomes: dismiss when there is no listener, ask first when no account is
     * selected, otherwise confirm.
     */
    @OnClick(R.id.continue_btn)
    public void onViewClicked() {
        if (onClickListener != null) {
            // With no selected account, "No" only closes the alert and keeps this dialog open.
            // "Yes" calls the listener's goToClose without dismissing this dialog.
            if (productsSelected.isEmpty()) {
                ((BaseActivity) getActivity()).showAlertWithTwoButtons(getResourceByKey(CloseAccountTitlePopUp,
                        getResources().getString(R.string.round_up_modify_error_no_accounts_selected_title)),
                        getResourceByKey(CloseAccountMessage,
                                getResources().getString(R.string.round_up_modify_error_no_accounts_selected)),
                        new AlertButtonObject(getResources().getString(R.string.general_no),
                                () -> {
                                    //NOTHING TO DO
                                }), new AlertButtonObject(getResources().getString(R.string.general_yes),
                                this::goToClose), 2, false);
            } else {
                confirmAndDismiss();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Hands over the dialog's own lists, not copies, and then dismisses.
     */
    private void confirmAndDismiss() {
        onClickListener.onConfirm(productsSelected, productsUnSelected);
        dismiss();
    }

    private void goToClose() {
        onClickListener.goToClose();
    }

    /**
     * Scans in order and returns the value of the first entry whose display equals key. If
     * resources is null or empty, or no entry matches, it returns defaultValue. An entry with a
     * null display throws.
     */
    private String getResourceByKey(String key, String defaultValue) {
        if (resources != null && !resources.isEmpty()) {
            for (GenericItemsTableNameResponse.GenericItemsEntity resource : resources) {
                if (resource.getDisplay().equals(key)) {
                    return resource.getValue();
                }
            }
        }
        return defaultValue;
    }

    /**
     * onConfirm receives the final split. goToClose runs when the user agrees to close with no
     * account selected.
     */
    public interface OnClickListener {
        void onConfirm(List<RoundUpModifyInfoResponse.AvailableAccounts> productsSelected,
                       List<RoundUpModifyInfoResponse.AvailableAccounts> productsUnselected);

        void goToClose();
    }
}
