/*
 * Contract the branches views use to reach the view model: request branches by type, observe the
 * full and filtered lists, filter by text and read filtered items by position.
 */
package com.obledor.com.bt.btprivate.branches.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.model.network.objects.branches.Branch;

import java.util.List;

public interface BranchesViewModelInterface {
    BranchesPresenter getBranchesPresenter();
    void requestBranchesList(int branchType);

    MutableLiveData<List<Branch>> getBranches();
    MutableLiveData<List<Branch>> getFilteredBranches();

    boolean isFilteredListEmpty();
    Branch getBranchAtPositionFiltered(int position);

    void filterBranchesByText(String text);
}
