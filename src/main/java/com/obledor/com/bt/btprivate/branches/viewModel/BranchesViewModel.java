/*
 * Holds the branch list for the branches screens as two LiveData lists, a full list and a
 * text-filtered copy, and acts as the presenter's view. requestBranchesList sends a branch type to
 * the presenter. The presenter's callbacks fill both lists on success, or null both and post a
 * sticky OnError on failure. Loading state goes out as sticky EventBus events. setList replaces
 * the contents of the list each LiveData already holds instead of swapping in a new object.
 */
package com.obledor.com.bt.btprivate.branches.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.annimon.stream.Stream;
import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.core.features.views.branches.BranchesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.com.bt.interfaces.loading.HideLoading;
import com.obledor.com.bt.interfaces.loading.ShowLoading;
import com.obledor.com.bt.network.errorHandling.OnError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BranchesViewModel extends ViewModel implements BranchesViewModelInterface, BranchesView {

    /**
     * Starts empty. After a usable response it holds only branches with non-empty latitude and
     * longitude. It is null after a failure.
     */
    private MutableLiveData<List<Branch>> allBranchList = new MutableLiveData<>();
    /**
     * A separate list object from allBranchList: setList copies elements into it, so filtering
     * never changes the full list's contents.
     */
    private MutableLiveData<List<Branch>> filteredBranchList = new MutableLiveData<>();

    private BranchesPresenter branchesPresenter;

    public BranchesViewModel() {
        branchesPresenter = new BranchesPresenter();
        // The presenter reports back through the BranchesView callbacks below, so it is attached
        // before any request can be made.
        branchesPresenter.attachView(this);

        // Non-null starting lists let setList update them, because setList ignores a LiveData
        // whose value is null.
        allBranchList.setValue(new ArrayList<>());
        filteredBranchList.setValue(new ArrayList<>());
    }

    @Override
    public BranchesPresenter getBranchesPresenter() {
        return branchesPresenter;
    }

    @Override
    public void requestBranchesList(int branchType) {
        // Only the branch type is sent; the second BaseInput argument is left null.
        BaseInput baseInput = new BaseInput(branchType, null);
        branchesPresenter.getBranches(baseInput);
    }

    @Override
    public MutableLiveData<List<Branch>> getBranches() {
        return allBranchList;
    }

    @Override
    public MutableLiveData<List<Branch>> getFilteredBranches() {
        return filteredBranchList;
    }

    @Override
    public boolean isFilteredListEmpty() {
        // A null list, as after a failure, counts as not empty, so this is true only for an
        // existing list with no items.
        return filteredBranchList.getValue() != null && filteredBranchList.getValue().isEmpty();
    }

    @Override
    public Branch getBranchAtPositionFiltered(int position) {
        // Uses the filtered list when it has a value and falls back to the full list. Returns null
        // only when both are null. The position must be within the chosen list's size or get
        // throws.
        if (filteredBranchList.getValue() != null) {
            return filteredBranchList.getValue().get(position);
        } else if (allBranchList.getValue() != null) {
            return allBranchList.getValue().get(position);
        }

        return null;
    }

    @Override
    public void filterBranchesByText(String textToFilterWith) {
        List<Branch> list = allBranchList.getValue();

        // Empty text copies the full list back into the filtered one. Otherwise the match is a
        // case-insensitive substring test on city, region, street and name; for example "main"
        // keeps a branch whose street is "Main Street".
        if (!textToFilterWith.isEmpty()) {
            // With no full list, as after a failure, nothing is filtered and the filtered list
            // keeps its value.
            if (list != null) {
                list = Stream.of(list)
                        .filter(b -> b.getAddress().getCity().toLowerCase().contains(textToFilterWith.toLowerCase()) ||
                                b.getAddress().getRegion().toLowerCase().contains(textToFilterWith.toLowerCase()) ||
                                b.getAddress().getStreet().toLowerCase().contains(textToFilterWith.toLowerCase()) ||
                                b.getName().toLowerCase().contains(textToFilterWith.toLowerCase()))
                        .toList();

                setList(filteredBranchList, list);
            }

        } else {
            setList(filteredBranchList, list);
        }
    }

    @Override
    public void onBranchesSuccess(ResponseBranches responseBranches) {
        // A null or empty response leaves both lists unchanged; only the name clean-up below still
        // runs.
        if (responseBranches != null && responseBranches.getResult() != null && responseBranches.getResult().getListBranches() != null &&
                responseBranches.getResult().getListBranches().size() > 0) {
            List<Branch> validBranchList = responseBranches.getResult().getListBranches();
            List<Branch> branches = new ArrayList<>();
            // Fresh non-null lists give setList below its targets even after a failure has set the
            // values to null.
            allBranchList.setValue(new ArrayList<>());
            filteredBranchList.setValue(new ArrayList<>());

            for (int i = 0; i < validBranchList.size(); i++) {
                // Branches missing either coordinate string are dropped; five branches where one
                // has an empty longitude leave four in both lists.
                if (validBranchList.get(i).getCoordinates() != null && validBranchList.get(i).getCoordinates().getLatitude() != null &&
                        validBranchList.get(i).getCoordinates().getLongitude() != null &&
                        !validBranchList.get(i).getCoordinates().getLatitude().isEmpty() &&
                        !validBranchList.get(i).getCoordinates().getLongitude().isEmpty()) {
                    branches.add(validBranchList.get(i));
                }
            }

            // Both lists get the same elements in their own list objects, so the filter starts by
            // showing everything.
            setList(allBranchList, branches);
            setList(filteredBranchList, branches);
        }

        // Null names become empty strings, which gives the name match in filterBranchesByText a
        // non-null string. This edits the Branch objects that both lists share.
        if (allBranchList.getValue() != null) {
            Stream.of(allBranchList.getValue())
                    .filter(b -> b.getName() == null)
                    .forEach(b -> b.setName(""));
        }
    }

    @Override
    public void onBranchesFailed(String errorMessage, ErrorObj errorObj) {
        // Nulling both values turns later setList calls and filtering into no-ops until a
        // successful response installs new lists.
        allBranchList.setValue(null);
        filteredBranchList.setValue(null);
        // Sticky posting keeps the last error for subscribers that register after it is sent.
        EventBus.getDefault().postSticky(new OnError(errorMessage, errorObj));
    }

    @Override
    public void showLoading() {
        // Posted sticky, so a subscriber that registers later still receives the latest loading
        // event; the anonymous subclasses carry no data.
        EventBus.getDefault().postSticky(new ShowLoading() {
        });
    }

    @Override
    public void hideLoading() {
        EventBus.getDefault().postSticky(new HideLoading() {
        });
    }

    /**
     * Replaces the contents of the list the LiveData already holds, then sets it again so
     * observers are notified. Does nothing when the held value is null.
     */
    private void setList(MutableLiveData<List<Branch>> liveDataList, List<Branch> list) {
        List<Branch> currentList = liveDataList.getValue();

        if (currentList != null) {
            currentList.clear();
            currentList.addAll(list);
            liveDataList.setValue(currentList);
        }
    }
}
