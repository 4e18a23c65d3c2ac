/*
 * Fragment showing the confirmation step of a transaction described by a
 * MobileTransactionWorkflowObject. newInstance serializes that object into the arguments, and
 * onCreateView restores it, binds the views and adjusts the buttons for authorize and cancel
 * transactions. onActivityCreated then sets the action bar title and calls formatDetailsList. That
 * method appends a BottomButtons row to the details list and shows the list in a RecyclerView with
 * a key-value adapter and a header adapter. Button taps go to the host activity, which onAttach
 * requires to implement ConfirmationButtonListener.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.GenericTransactionKeyValueAdapter;
import com.obledor.com.bt.adapters.transactions.GenericHeaderAdapter;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.objects.BottomButtons;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;

public class NewGenericConfirmationFragment extends BaseFragment {
    public static final String DISPLAY_AS_HEADER = "DISPLAY_AS_HEADER";
    @BindView(R.id.details_key_value_lv)
    RecyclerView detailsKeyValueLv;
    Unbinder unbinder;
    @BindView(R.id.confirmationBt)
    Button confirmationBt;
    @BindView(R.id.cancelBt)
    Button cancelBt;

    /**
     * Empty means the BottomButtons row is built without a title. This field is not written into
     * the arguments Bundle, so it only reaches the fragment through the setter or newInstance on
     * this live instance.
     */
    private String confirmationButtonTitle = "";
    private ConfirmationButtonListener confirmationButtonListener;
    private View rootView;
    private MobileTransactionWorkflowObject mobileTransactionWorkflowObject;
    /**
     * Arguments key under which newInstance stores the transaction id as a string; for example, id
     * 12 is stored as "12".
     */
    private static final String TRANSACTION_TAG = "transactionTag";
    TransactionsConstants.TransactionsValues trx;
    private int transactionId;
    private static final String LAYOUT_WITHOUT_CREDENTIALS_TAG = "LAYOUT_WITHOUT_CREDENTIALS_TAG";
    /**
     * When true, formatDetailsList sets hideAccountBalance on the key-value adapter. Like the
     * button title, this flag is kept only in the field and not in the arguments.
     */
    private boolean hiddenAccountBalance = false;

    public String getConfirmationButtonTitle() {
        return confirmationButtonTitle;
    }

    public void setConfirmationButtonTitle(String confirmationButtonTitle) {
        this.confirmationButtonTitle = confirmationButtonTitle;
    }

    public void setAccountBalanceHidden(boolean hiddenAccountBalance) {
        this.hiddenAccountBalance = hiddenAccountBalance;
    }

    /**
     * The workflow object is put in the arguments under "genericOperationBundleObject", the same
     * key onCreateView reads it back from.
     */
    public static NewGenericConfirmationFragment newInstance(MobileTransactionWorkflowObject mobileTransactionWorkflowObject) {
        NewGenericConfirmationFragment newGenericOperationFragment = new NewGenericConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(TRANSACTION_TAG, "" + mobileTransactionWorkflowObject.getTransactionId());
        args.putSerializable("genericOperationBundleObject", mobileTransactionWorkflowObject);
        newGenericOperationFragment.setArguments(args);

        return newGenericOperationFragment;
    }

    /**
     * The title is assigned straight to the field after setArguments; the Bundle holds only the id
     * and the workflow object.
     */
    public static NewGenericConfirmationFragment newInstance(MobileTransactionWorkflowObject mobileTransactionWorkflowObject, String confirmationButtonTitle) {
        NewGenericConfirmationFragment newGenericOperationFragment = new NewGenericConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(TRANSACTION_TAG, "" + mobileTransactionWorkflowObject.getTransactionId());
        args.putSerializable("genericOperationBundleObject", mobileTransactionWorkflowObject);
        newGenericOperationFragment.setArguments(args);
        newGenericOperationFragment.setConfirmationButtonTitle(confirmationButtonTitle);
        return newGenericOperationFragment;
    }

    /**
     * Delegates to the one-argument overload, so the arguments Bundle is identical and only the
     * in-memory flag differs.
     */
    public static NewGenericConfirmationFragment newInstance(MobileTransactionWorkflowObject mobileTransactionWorkflowObject, boolean hiddenAccountBalance) {
        NewGenericConfirmationFragment newGenericOperationFragment = newInstance(mobileTransactionWorkflowObject);
        newGenericOperationFragment.setAccountBalanceHidden(hiddenAccountBalance);
        return newGenericOperationFragment;
    }

    public static NewGenericConfirmationFragment newInstance(MobileTransactionWorkflowObject mobileTransactionWorkflowObject, String confirmationButtonTitle, boolean hiddenAccountBalance) {
        NewGenericConfirmationFragment newGenericOperationFragment = newInstance(mobileTransactionWorkflowObject, confirmationButtonTitle);
        newGenericOperationFragment.setAccountBalanceHidden(hiddenAccountBalance);
        return newGenericOperationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.transactions_generic_confirmation_fragment, container, false);
        if (getArguments() != null) {
            // Restores the workflow object serialized by newInstance; everything below reads its
            // transaction id.
            mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject) getArguments().getSerializable("genericOperationBundleObject");
        }
        // Binding has to happen before confirmationBt and cancelBt are used below, since the
        // fields are null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, rootView);
        trx = TransactionsConstants.TransactionsValues.getById(mobileTransactionWorkflowObject.getTransactionId());
        transactionId = mobileTransactionWorkflowObject.getTransactionId();
        // Only the AUTHORIZE and CANCEL transaction ids get the sign label and conditional
        // buttons; every other id keeps the layout's default buttons.
        if (TransactionsConstants.TransactionsValues.AUTHORIZE.getTrxId() == transactionId || TransactionsConstants.TransactionsValues.CANCEL.getTrxId() == transactionId) {
            // onActivityCreated runs after this and sets the title again, so a non-empty force
            // title takes precedence there.
            setActionBarTitle(getResources().getString(trx.getTrxName()));
            confirmationBt.setText(getResources().getString(R.string.general_sign));
            // isCanExecute and isCanCancel decide independently whether each button is shown or
            // removed from the layout with GONE.
            confirmationBt.setVisibility(mobileTransactionWorkflowObject.isCanExecute() ? View.VISIBLE : View.GONE);
            cancelBt.setVisibility(mobileTransactionWorkflowObject.isCanCancel() ? View.VISIBLE : View.GONE);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so rootView and the restored workflow object are ready when
        // formatDetailsList uses them.
        super.onActivityCreated(savedInstanceState);
        if (mobileTransactionWorkflowObject != null) {
            setActionBarTitle(
                    TextUtils.isEmpty(mobileTransactionWorkflowObject.getForceTitle()) ? getResources().getString(TransactionsConstants
                            .TransactionsValues.getById(mobileTransactionWorkflowObject.getTransactionId()).getTrxName()) :
                            mobileTransactionWorkflowObject.getForceTitle());
        }
        formatDetailsList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement ConfirmationButtonListener; otherwise attaching
            // fails at once with a message naming the context, instead of failing later on a
            // click.
            confirmationButtonListener = (ConfirmationButtonListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ConfirmationButtonListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the fragment stops referring to the activity it has been detached
        // from.
        confirmationButtonListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran; unbind clears the bound views and their
        // click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.confirmationBt, R.id.cancelBt})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id picks the listener callback; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.confirmationBt:
                confirmationButtonListener.onConfirmationStep2ButtonClicked();
                break;
            case R.id.cancelBt:
                confirmationButtonListener.onCancelStep2ButtonClicked();
                break;
        }
    }

    /**
     * Implemented by the host activity and also passed to GenericTransactionKeyValueAdapter in
     * formatDetailsList.
     */
    public interface ConfirmationButtonListener {
        void onConfirmationStep2ButtonClicked();

        void onCancelStep2ButtonClicked();
    }


    private void formatDetailsList() {
        RecyclerView recyclerView = rootView.findViewById(R.id.details_key_value_lv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Appends the BottomButtons row to the details list before the adapters are created, so
        // both adapters see it as the last item.
        setConfirmButtonVisibility(View.VISIBLE);


        // create main and header adapters
        GenericTransactionKeyValueAdapter mainAdapter = new GenericTransactionKeyValueAdapter(getContext(), mobileTransactionWorkflowObject.getDetailsList(), confirmationButtonListener);
        // Copies the flag set by setAccountBalanceHidden onto the adapter before it is attached.
        if (hiddenAccountBalance) {
            mainAdapter.hideAccountBalance = true;
        }
        // The header adapter works over the same details list as the main adapter; the decoration
        // below joins them with sticky behaviour switched off.
        GenericHeaderAdapter headerAdapter = new GenericHeaderAdapter(mobileTransactionWorkflowObject.getDetailsList(), getContext());
        mainAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mainAdapter);

        // decorate RecyclerView
        recyclerView.addItemDecoration(new StickyHeadersBuilder()
                .setAdapter(mainAdapter)
                .setRecyclerView(recyclerView)
                .setStickyHeadersAdapter(headerAdapter)
                .setSticky(false)
                .build());
    }

    /**
     * With VISIBLE it returns early if a BottomButtons row already exists, so repeated calls never
     * add a second one. Otherwise it appends one, using confirmationButtonTitle when that is
     * non-empty. Any other value removes the first BottomButtons found: for example [A,
     * BottomButtons] becomes [A].
     */
    public void setConfirmButtonVisibility(int parameter) {
        if (parameter == View.VISIBLE) {
            for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
                if (object instanceof BottomButtons) {
                    return;
                }
            }
            if (!confirmationButtonTitle.isEmpty()) {
                mobileTransactionWorkflowObject.getDetailsList().add(new BottomButtons(transactionId, confirmationButtonTitle));
            } else {
                mobileTransactionWorkflowObject.getDetailsList().add(new BottomButtons(transactionId));
            }
        } else {
            for (Object object : mobileTransactionWorkflowObject.getDetailsList()) {
                if (object instanceof BottomButtons) {
                    mobileTransactionWorkflowObject.getDetailsList().remove(object);
                    // The break straight after remove stops the for-each loop before it steps over
                    // the changed list, which would otherwise throw
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    private void log(String message, String tag) {
    }
}
