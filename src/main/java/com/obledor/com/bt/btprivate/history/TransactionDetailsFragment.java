/*
 * A dialog-capable fragment that shows one transaction's details as a key/value list. The
 * OperationHelper travels in the arguments bundle from newInstance and is handed to a view model
 * in onCreate. In onViewCreated the view model builds the rows and also fills header views in the
 * root; GenericBinderViewHolderHelper then inflates those rows into the bound container. View
 * bindings are created in onViewCreated and released in onDestroyView.
 */
package com.obledor.com.bt.btprivate.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.history.viewModel.TransactionDetailsViewModel;
import com.obledor.com.bt.utils.OperationHelper;
import com.obledor.com.bt.utils.list.GenericBinderViewHolderHelper;

public class TransactionDetailsFragment extends DialogFragment {

    /**
     * Argument key for the serialized OperationHelper; the activity reads its intent extra under
     * this same key.
     */
    public static final String DETAILS = "details";

    @BindView(R.id.list_item_container)
    LinearLayout listItemContainer;
    private Unbinder unbinder;
    private View rootView;
    private TransactionDetailsViewModel viewModel;

    /**
     * This is the only place the arguments are set, and onCreate reads the helper back from them
     * under DETAILS.
     */
    public static TransactionDetailsFragment newInstance(OperationHelper operationHelper) {
        TransactionDetailsFragment fragment = new TransactionDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(DETAILS, operationHelper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(TransactionDetailsViewModel.class);

        // Reads the arguments, which survive recreation. The helper is handed to
        // the view model again on every creation.
        Bundle bundle = getArguments();
        OperationHelper operationHelper = (OperationHelper) bundle.getSerializable(DETAILS);
        viewModel.setOperationHelper(operationHelper);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the view model looks up and writes the header text views through
        // it.
        rootView = inflater.inflate(R.layout.fragment_transaction_details, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        GenericBinderViewHolderHelper genericBinderViewHolderHelper = new GenericBinderViewHolderHelper();
        // rootView must already be set here, because getDetails finds the header views in it. The
        // returned list is empty when the helper has no operation.
        genericBinderViewHolderHelper.buildKeyValuesList(listItemContainer, viewModel.getDetails(getContext(), rootView));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
