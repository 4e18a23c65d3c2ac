/*
 * Loads a branch list and the details of one branch for a BranchesView, and turns each response
 * into SpinnerDictionary entries for a spinner. Each get method builds a fresh model with this
 * presenter as its listener, stores the tag and may show loading before it starts the request. The
 * model then calls one of the four listener methods, which may hide loading and pass data or an
 * error to the view state. Both flows share the single componentTag field.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.BranchDetailsModel;
import com.obledor.com.bt.network.models.BranchesModel;
import com.obledor.com.bt.network.objects.request.BranchDetailsRequest;
import com.obledor.com.bt.network.objects.request.RequestAccountBranchesRequest;
import com.obledor.com.bt.network.objects.responses.BranchDetailsResponse;
import com.obledor.com.bt.network.objects.responses.BranchesAccountResponse;
import com.obledor.com.bt.network.views.BranchesView;
import com.obledor.com.bt.objects.SpinnerDictionary;

import java.util.ArrayList;
import java.util.List;

public class BranchesPresenter extends BasePresenter<BranchesView>
        implements BranchesModel.BranchesListener, BranchDetailsModel.BranchDetailsListener {

    /**
     * Holds the tag of the latest request, and every callback checks pending tasks against it. If
     * a second request with another tag starts before the first answers, the first request's
     * callbacks test the newer tag.
     */
    private Integer componentTag;

    public void getBranches(int componentTag, RequestAccountBranchesRequest requestAccountBranchesRequest) {
        BranchesModel branchesModel = new BranchesModel(this);
        this.componentTag = componentTag;
        // Loading is shown only when existPendingTasks reports nothing for this tag, so a second
        // request on a busy tag does not show it again. The callbacks hide loading under the same
        // test.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        branchesModel.getDeliveryBranch(componentTag, false, null, requestAccountBranchesRequest);
    }

    public void getBranchDetails(int componentTag, String countryId, Integer branchId) {
        BranchDetailsModel branchDetailsModel = new BranchDetailsModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Unlike getBranches, the request object is built here from the country and branch ids,
        // with its first field left null.
        branchDetailsModel.getBranchDetails(componentTag, true, null, new BranchDetailsRequest(null, countryId, branchId));
    }

    /**
     * Wraps each branch with its county as the label and keeps the input order. An empty list
     * gives an empty list, and a null list throws NullPointerException in the loop.
     */
    public static List<SpinnerDictionary> buildBranchesDictionary(List<BranchesAccountResponse.Branch> branchesList) {
        List<SpinnerDictionary> retorno = new ArrayList<>();
        for (BranchesAccountResponse.Branch item : branchesList) {
            SpinnerDictionary sd = new SpinnerDictionary(item, item.getCounty());
            retorno.add(sd);
        }
        return retorno;
    }

    /**
     * Same as buildBranchesDictionary, but each branch is labelled by its branch name instead of
     * its county.
     */
    public static List<SpinnerDictionary> buildBranchesDetailsDictionaryListBranches(List<BranchesAccountResponse.Branch> branchesList) {
        List<SpinnerDictionary> retorno = new ArrayList<>();
        for (BranchesAccountResponse.Branch item : branchesList) {
            SpinnerDictionary sd = new SpinnerDictionary(item, item.getBranchname());
            retorno.add(sd);
        }
        return retorno;
    }

    public static List<SpinnerDictionary> buildBranchesDetailsDictionaryListItems(List<BranchDetailsResponse.Items> branchesList) {
        List<SpinnerDictionary> retorno = new ArrayList<>();
        for (BranchDetailsResponse.Items item : branchesList) {
            SpinnerDictionary sd = new SpinnerDictionary(item, item.getBranchname());
            retorno.add(sd);
        }
        return retorno;
    }

    @Override
    public void onGetDeliveryBranchSuccess(BranchesAccountResponse branchesAccountResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is passed on as a null list rather than as a failure. An empty item list
        // goes down the failure path, as in onGetBranchDetailsSuccess.
        if (branchesAccountResponse != null && branchesAccountResponse.getResult().getItems().isEmpty()) {
            // The failure callback repeats the pending-task check, so hideLoading may be sent a
            // second time.
            onGetDeliveryBranchFailed("", null);
        } else if (branchesAccountResponse != null) {
            // Only the first result item's branches are used: for items [A, B], the spinner list
            // comes from A.getBranches() alone.
            getViewState().onGetBranchSuccess(buildBranchesDictionary(branchesAccountResponse.getResult().getItems().get(0).getBranches()));
        } else {
            getViewState().onGetBranchSuccess(null);
        }
    }

    @Override
    public void onGetDeliveryBranchFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetBranchFailed(message, errorObj);
    }

    @Override
    public void onGetBranchDetailsSuccess(BranchDetailsResponse branchDetailsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Success needs validateResponse to pass, a non-null result and at least one item. Any
        // other case, including a valid response with zero items, goes to onGetBranchDetailsFailed
        // with an empty message and a null error.
        if (NetworkErrorManagement.getInstance().validateResponse(branchDetailsResponse) &&
                branchDetailsResponse.getResult() != null &&
                !branchDetailsResponse.getResult().getItems().isEmpty()) {
            getViewState().onGetBranchDetailsSuccess(buildBranchesDetailsDictionaryListItems(branchDetailsResponse.getResult().getItems()));
        } else {
            onGetBranchDetailsFailed("", null);
        }
    }

    @Override
    public void onGetBranchDetailsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Unlike onGetDeliveryBranchFailed, this gives the view only the single string that
        // getVisibleMessage builds from the message and error, not the raw pair.
        getViewState().onGetBranchDetailsFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }
}
