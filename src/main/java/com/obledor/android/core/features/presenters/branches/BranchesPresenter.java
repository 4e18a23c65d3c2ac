/*
 * Fetches the branch list through BranchesModel and hands the body or a failure to the view.
 * getBranches stores the component tag, creates a model with this presenter as its callback and
 * starts the fetch. The model answers through onBranchesSuccess or onBranchesFailed.
 * cleanCacheBranches asks NetworkService to clear the cached response for the public branches
 * path.
 */
package com.obledor.android.core.features.presenters.branches;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.branches.BranchesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.branches.BranchesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

import retrofit2.Response;

public class BranchesPresenter extends BasePresenter<BranchesView> implements BranchesModel.BranchesCallback {

    private static final String TAG = BranchesPresenter.class.getSimpleName();

    private Integer componentTag;


    @Override
    public void onBranchesFailed(String errorMessage, ErrorObj errorObj) {
        // Loading is hidden only when BaseModel.existPendingTasks returns false for the stored
        // tag. Otherwise the indicator stays up.
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        getViewState().onBranchesFailed(errorMessage, errorObj);
    }

    @Override
    public void onBranchesSuccess(Response<ResponseBranches> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        // A null response and a response whose body() is null both reach the view as null.
        if(response!=null)
            getViewState().onBranchesSuccess(response.body());
        else
            getViewState().onBranchesSuccess(null);
    }

    public void getBranches(BaseInput input) {
        // A null input yields an invalid-input failure without showing loading or creating a
        // model.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onBranchesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = input.getComponentTag();
        BranchesModel branchesModel = new BranchesModel(this);
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }
        branchesModel.fetchBranches(true, null, input);
    }

    public void cleanCacheBranches(){
        NetworkService.cleanResponseFromCache("public/branches");
    }
}
