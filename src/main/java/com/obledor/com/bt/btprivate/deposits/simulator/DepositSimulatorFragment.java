/*
 * Shows the deposit simulator results as a vertical list and reacts to the presenter's callbacks.
 * The request is sent from onCreate, before any view exists. Results arrive in
 * onDepositSimulatorSuccess, which either fills or hides the RecyclerView. A failure hides the
 * whole root and offers a retry. Loading state is drawn on the SuperRelativeLayout root, and
 * ButterKnife binds the list in onCreateView and releases it in onDestroyView.
 */
package com.obledor.com.bt.btprivate.deposits.simulator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.DepositSimulatorListAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.DepositSimulatorResponse;
import com.obledor.com.bt.network.presenters.DepositSimulatorPresenter;
import com.obledor.com.bt.network.views.DepositSimulatorView;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class DepositSimulatorFragment extends BaseFragment implements DepositSimulatorView {

	@InjectPresenter DepositSimulatorPresenter depositSimulatorPresenter;

    /**
     * The class hashCode gives every instance the same tag within one process; it is passed to the
     * presenter with each request.
     */
    private static final Integer COMPONENT_TAG = DepositSimulatorFragment.class.hashCode();
    private SuperRelativeLayout rootView;

    private Unbinder unbinder;
    @BindView(R.id.deposit_simulator_rv) RecyclerView depositSimulatorRv;

	public static DepositSimulatorFragment newInstance() {
		return new DepositSimulatorFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// callDepositSimulator dereferences depositSimulatorPresenter, so the Moxy binder must
		// have assigned it before this point.
		callDepositSimulator();
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the RecyclerView field through the binding created in onCreateView.
        unbinder.unbind();
    }

    @Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_deposit_simulator, container, false);

        setActionBarTitle(getResources().getString(R.string.menu_more_depositSimulator));
        // Back navigation does not pop the back stack; it switches to a new MoreMenuFragment. This
        // assumes the host activity is a BaseActivity.
        showToolbarBackArrow(() -> MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("More")));

        // Binding has to follow inflation, because the RecyclerView is looked up inside rootView.
        unbinder = ButterKnife.bind(this, rootView);

		return rootView;
	}

    private void callDepositSimulator() {
	    depositSimulatorPresenter.depositSimulator(COMPONENT_TAG);
    }

    @Override
    public void onDepositSimulatorSuccess(List<DepositSimulatorResponse.Result.DepositSimulatorResult> depositSimulatorResultList) {
	    // A null list and an empty list are treated the same way: the list view is hidden.
	    if (depositSimulatorResultList == null || depositSimulatorResultList.isEmpty()) {
            depositSimulatorRv.setVisibility(View.GONE);
        } else {
            depositSimulatorRv.setVisibility(View.VISIBLE);
            // Each successful result builds a fresh layout manager and adapter over the given
            // list.
            depositSimulatorRv.setLayoutManager(new LinearLayoutManager(getContext()));
            depositSimulatorRv.setAdapter(new DepositSimulatorListAdapter(getContext(), depositSimulatorResultList));
            // The decoration targets only the last item, and only the last of its four offsets is
            // non-zero (10).
            depositSimulatorRv.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.LAST, 0, 0, 0, 10));
            // Turns off nested scrolling, so an enclosing scrolling parent handles the scroll
            // gestures instead of the list.
            ViewCompat.setNestedScrollingEnabled(depositSimulatorRv, false);
        }
    }

    @Override
    public void onDepositSimulatorFailed(String errorMsg) {
        // On failure the whole screen root is hidden. The alert's retry callback shows the root
        // again and re-issues the same request.
        rootView.setVisibility(View.GONE);
        showAlertOfRetryCancelPublicGotoLoginPage(errorMsg, () -> {
            rootView.setVisibility(View.VISIBLE);
            callDepositSimulator();
        });
    }

    @Override
    public void showLoading() {
        // rootView is assigned in onCreateView, so both loading callbacks rely on the view having
        // been created.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }
}
