/*
 * Lists the fields of one failed login as key and value rows. newInstance stores the Login in the
 * fragment arguments, onCreate hands it to a FailedLoginsDetailsViewModel scoped to this fragment,
 * and onViewCreated binds the views and asks the view model for the rows that
 * GenericBinderViewHolderHelper draws into listItemContainer. The binding made in onViewCreated is
 * released in onDestroyView, so listItemContainer is only set between those two calls.
 */
package com.obledor.com.bt.btprivate.failedlogins;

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
import com.obledor.com.bt.btprivate.failedlogins.viewModel.FailedLoginsDetailsViewModel;
import com.obledor.com.bt.network.objects.responses.failedLogins.Login;
import com.obledor.com.bt.utils.list.GenericBinderViewHolderHelper;

public class FailedLoginsDetailsFragment extends DialogFragment {

    public static final String DETAILS = "details";

    private Unbinder unbinder;

    @BindView(R.id.list_item_container)
    LinearLayout listItemContainer;

    private FailedLoginsDetailsViewModel viewModel;

    public static FailedLoginsDetailsFragment newInstance(Login details) {
        FailedLoginsDetailsFragment fragment = new FailedLoginsDetailsFragment();
        Bundle args = new Bundle();
        // Arguments are restored with the fragment when it is recreated, so the Login is not lost
        // as it would be in a plain field.
        args.putSerializable(DETAILS, details);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) ties the view model to this fragment, so it lives as long as the
        // fragment and survives configuration changes.
        viewModel = new ViewModelProvider(this).get(FailedLoginsDetailsViewModel.class);
        // The Login is always read from the arguments, under the DETAILS key.
        Bundle datasource = getArguments();
        Login details = (Login) datasource.getSerializable(DETAILS);
        viewModel.setLogin(details);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_failed_login_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // This runs after the bind call because listItemContainer is only set by the binding; the
        // view model needs the context to build the rows.
        new GenericBinderViewHolderHelper().buildKeyValuesList(listItemContainer, viewModel.getDetails(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
