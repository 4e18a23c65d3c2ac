/*
 * Asks CountriesListModel for the countries list and passes the result or error on to
 * CountriesListView. A null input never reaches the model: it is reported to the view at once as a
 * failure with an invalid-input ErrorObj. The request stores its component tag, and both callbacks
 * read it to decide whether to hide the loading indicator, so getCountriesList must run before a
 * callback arrives.
 */
package com.obledor.android.core.features.presenters.accountOpening;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.countries.CountriesListModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.accountOpening.CountriesListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;

import retrofit2.Response;

public class CountriesListPresenter extends BasePresenter<CountriesListView> implements CountriesListModel.CountriesListListener {

    /**
     * Tag of the latest request. It is set in getCountriesList and read by both callbacks for the
     * BaseModel pending-task check.
     */
    private Integer componentTag;

    public void getCountriesList(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCountriesListFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        // Each request builds its own model and registers this presenter as its listener, so the
        // model calls back into onCountriesListSuccess or onCountriesListFailed.
        CountriesListModel model = new CountriesListModel(this);

        // The loading indicator is shown only when BaseModel reports no pending tasks for this
        // tag; the callbacks use the same check before hiding it.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        model.fetchCountriesList(true, null, input);
    }

    @Override
    public void onCountriesListFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onCountriesListFailed(message, error);
    }

    @Override
    public void onCountriesListSuccess(Response<ResponseCountriesList> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null response is passed on as a null body. A response whose body is null also reaches
        // the view as null.
        if (response != null)
            getViewState().onCountriesListSuccess(response.body());
        else
            getViewState().onCountriesListSuccess(null);
    }
}
