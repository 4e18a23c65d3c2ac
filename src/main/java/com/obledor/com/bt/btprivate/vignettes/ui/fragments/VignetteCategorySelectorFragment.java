/*
 * Shows the vehicle categories held by the view model as a two-column grid, keeps the chosen
 * category and feeds it into a vignette purchase request. onCreate obtains the view model,
 * onViewCreated binds the views and builds the adapter over the list the view model currently
 * holds, and onActivityCreated starts observing that list and asks for it to be loaded. A tap
 * reaches onCategorySelected, which shows the category's description and, when it is a new choice,
 * passes it to the outside listener and stores it in the view model. The form checks the page with
 * isDataValid before fillVignettePurchaseRequestBuilder reads the stored category.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.vignettes.ui.adapters.CategorySelectorAdapter;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.PageDataValidator;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.Resettable;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignetteCategorySelectable;
import com.obledor.com.bt.btprivate.vignettes.ui.interfaces.VignetteRequestBuilderInterface;
import com.obledor.com.bt.btprivate.vignettes.viewModels.VignetteCategoriesViewModel;
import com.obledor.com.bt.btprivate.vignettes.viewModels.interfaces.VignetteCategoryViewModelInterface;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;

import java.util.List;

public class VignetteCategorySelectorFragment extends BaseFragment implements VignetteCategorySelectable, PageDataValidator, Resettable, VignetteRequestBuilderInterface {

    /**
     * Number of grid columns, so categories are laid out two per row.
     */
    private static final int COLUMN_COUNT = 2;

    @BindView(R.id.errorTextView) protected TextView errorTextView;
    @BindView(R.id.recyclerView) protected RecyclerView recyclerView;
    @BindView(R.id.infoTextView) protected TextView infoTextView;

    private VignetteCategoryViewModelInterface viewModel;
    private CategorySelectorAdapter adapter;
    /**
     * Outside receiver of category changes; while it is null, taps still show the description but
     * no selection is stored.
     */
    private VignetteCategorySelectable listener;

    /**
     * Ignores the emitted list and only tells the adapter to redraw the data it already holds.
     */
    private Observer<List<VignetteCarCategoriesResponse.Item>> observer = categories -> adapter.notifyDataSetChanged();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VignetteCategoriesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The adapter is given this fragment as its selection callback, so its taps come back
        // through onCategorySelected.
        adapter = new CategorySelectorAdapter(viewModel.getCategories().getValue(), this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT));
        // Lets the grid scroll together with its scrolling parent instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setTag("category_selector");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removing first means a repeated onActivityCreated leaves just one registration of the
        // same observer.
        viewModel.getCategories().removeObserver(observer);
        viewModel.getCategories().observe(this, observer);
        // The request carries the parent vignette screen's tag rather than one of this fragment's
        // own.
        viewModel.requestCategories(VignetteFragment.COMPONENT_TAG);
    }

    public void setOnCategorySelectedListener(VignetteCategorySelectable listener) {
        this.listener = listener;
    }

    /**
     * Does nothing before onViewCreated has built the adapter or while the list is empty; for
     * example code 3 checks the item at position 2.
     */
    public void setCategorySelected(int carCategoryCode) {
        //the lists positions start from 0, the car category codes start from 1, so we have to do this computation
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setItemSelected(carCategoryCode - 1);
        }
    }

    @Override
    public void onCategorySelected(VignetteCarCategoriesResponse.Item category) {
        errorTextView.setVisibility(View.GONE);
        infoTextView.setVisibility(View.VISIBLE);
        infoTextView.setText(category.getCategoryDescription());

        // A selection equal to the stored one is not reported again; since the category is stored
        // only here, nothing is stored while no listener is set.
        if(listener != null && !category.equals(viewModel.getSelectedCarCategory())){
            listener.onCategorySelected(category);
            viewModel.setSelectedCarCategory(category);
        }
    }

    @Override
    public void reset() {
        errorTextView.setVisibility(View.GONE);
        infoTextView.setVisibility(View.GONE);
        // With no stored category, isDataValid fails until the user picks one again.
        viewModel.setSelectedCarCategory(null);
        if (adapter != null) {
            adapter.uncheckAll();
        }
    }

    /**
     * The adapter exists only after onViewCreated, so calling this earlier throws a
     * NullPointerException.
     */
    public void setIsEnabled(boolean isEnabled) {
        adapter.setIsEnabled(isEnabled);
    }

    @Override
    public boolean isDataValid() {
        // The error text set here stays visible until a new selection or reset hides it.
        if (viewModel.getSelectedCarCategory() == null) {
            errorTextView.setText(R.string.vignette_category_error);
            errorTextView.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    @Override
    public VignettePurchaseRequest.Builder fillVignettePurchaseRequestBuilder(VignettePurchaseRequest.Builder builder) {
        builder.setVehicleId(viewModel.getSelectedCarCategory().getId());
        builder.setCategoryName(viewModel.getSelectedCarCategory().getCategoryTitle());
        return builder;
    }
}
