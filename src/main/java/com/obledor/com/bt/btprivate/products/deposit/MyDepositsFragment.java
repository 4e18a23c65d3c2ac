/*
 * Shows the customer's deposits in a RecyclerView and acts as the MyDepositsView for
 * MyDepositsPresenter: it starts the fetch while the view is created, forwards each presenter
 * callback to CustomerProductsDepositsAdapter and toggles a loading overlay on the root layout
 * together with the toolbar filter icon. The toolbar is set again on every resume with the title,
 * a back arrow and a filter icon whose click goes to the presenter's openFilter.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.products.CustomerProductsDepositsAdapter;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class MyDepositsFragment extends BaseFragment implements MyDepositsView {

    @InjectPresenter
    MyDepositsPresenter presenter;

    private SuperRelativeLayout rootView;
    private Unbinder unbind;
    private View searchIconLL;
    private CustomerProductsDepositsAdapter adapter;

    @BindView(R.id.customer_products_rv)
    RecyclerView customerProductsRv;

    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_my_deposits, container, false);
        // Views must be bound before fetchDeposits, which shows the overlay on rootView.
        unbind = ButterKnife.bind(this, rootView);

        // The fetch starts here, before onViewCreated creates the adapter; the callbacks below use
        // adapter, so they depend on arriving after onViewCreated.
        fetchDeposits();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View.findViewById matches the view itself first, so this returns floatingActionButton.
        floatingActionButton.findViewById(R.id.floatingActionButton).setOnClickListener(v -> {
            // Passes a one-item list holding 1 to the menu options generator.
            FabMenuDialog.newInstance(NavigationDrawerObject.generateMyProductsFabMenuOptions(new ArrayList<Integer>() {{
                add(1);
            }})).show(getFragmentManager(), "fabMenu");
        });

        adapter = new CustomerProductsDepositsAdapter((BaseActivity) getActivity());
        // Stable ids have to be set before the adapter is attached to the RecyclerView.
        adapter.setHasStableIds(true);
        customerProductsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        customerProductsRv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so customerProductsRv and floatingActionButton are null after
        // this.
        unbind.unbind();
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        // May be reached when the fragment has no activity; nothing is set up then.
        if (getActivity() == null) {
            return;
        }

        setActionBarTitle(getString(R.string.menu_productsAndServices_Deposits_MyDeposits));
        showToolbarBackArrow(this::navigateBack);

        View iconsLayout = getActivity().findViewById(R.id.toolbar_action_img_ll);
        iconsLayout.setVisibility(View.VISIBLE);
        // The lookup uses the id of iconsLayout itself, and findViewById matches the view it is
        // called on, so searchIconLL ends up as the same view as iconsLayout.
        searchIconLL = iconsLayout.findViewById(R.id.toolbar_action_img_ll);
        searchIconLL.setVisibility(View.VISIBLE);
        ImageView filterImgView = iconsLayout.findViewById(R.id.toolbar_action_img_iv);
        filterImgView.setImageResource(R.drawable.ic_filter);
        filterImgView.setContentDescription(getString(R.string.filter_generic_title));
        filterImgView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white, getActivity().getTheme())));
        MyDepositsFragment fragment = this;
        // Each call replaces the listener, so repeated resumes leave a single handler.
        filterImgView.setOnClickListener(v -> {
            fragment.openFilter(v);
        });
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the products MoreMenuFragment and returns true, marking the event as
        // handled.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(),
                MoreMenuFragment.newInstance("Products",
                        getResources().getString(R.string.menu_payments_others)));
        return true;
    }

    @Override
    public void showLoading() {
        // searchIconLL stays null until formatToolbarIcons runs in onResume, so the first
        // showLoading from onCreateView only shows the overlay.
        if (searchIconLL != null) {
            searchIconLL.setVisibility(View.GONE);
        }
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (searchIconLL != null) {
            searchIconLL.setVisibility(View.VISIBLE);
        }
        rootView.hideLoadingView();
    }

    @Override
    public void onGetDepositsTotalizerSuccess(List<DepositsTotalizerResponse.ItemProductsTotalizer> depositTotalizers, boolean hiddenDepositTotName) {
        adapter.onGetDepositsTotalizerSuccess(depositTotalizers, hiddenDepositTotName);
    }

    @Override
    public void onProductsSuccess(List<Object> translateDepositsData) {
        adapter.onProductsSuccess(translateDepositsData);
        // Loading ends only on success here; on failure the retry alert is shown instead.
        hideLoading();
    }

    @Override
    public void onCustomerDepositProductsFail(String message) {
        // The retry action runs fetchDeposits again, which shows the overlay and calls the
        // presenter.
        showAlertOfRetry(message, this::fetchDeposits);
        adapter.onCustomerDepositProductsFail();
    }

    @Override
    public void onNoProductsFound() {
        adapter.onNoProductsFound();
        // With no deposits there is nothing to filter, so the filter icon is hidden.
        if (searchIconLL != null) {
            searchIconLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHideEmptyMessage() {
        adapter.onHideEmptyMessage();
    }

    @Override
    public void onNoProductsFoundToSearch() {
        adapter.onNoProductsFoundToSearch();
    }

    private void fetchDeposits() {
        // The overlay is skipped when BaseModel reports tasks still pending for the presenter's
        // tag, while the presenter is called either way.
        if (!BaseModel.existPendingTasks(MyDepositsPresenter.COMPONENT_TAG)){
            showLoading();
        }
        presenter.fetchMyDeposits();
    }

    private void navigateBack() {
        // onBackPressed needs an activity for the fragment switch.
        if (getActivity() != null) {
            onBackPressed();
        }
    }

    private void openFilter(View view) {
        presenter.openFilter(getActivity(), getFragmentManager());
    }

}
