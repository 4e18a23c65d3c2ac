/*
 * Loads the customer's deposits and pushes the results to the view state. Each time the filter
 * controller reports a change, fetchMyDeposits sends a new filter request. The success listener
 * validates the body and rewrites the controller's filter data from the response. It then sends
 * the totals, the product list with one creation item appended, and one empty-state signal. The
 * spinner is shown and hidden by checking pending tasks under COMPONENT_TAG.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ContentImage;
import com.obledor.android.core.model.network.objects.generic.ContentUrl;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.btprivate.ProductsEmptyInfoHelper;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.DepositsFilterModel;
import com.obledor.com.bt.network.objects.request.DepositsFilterRequest;
import com.obledor.com.bt.network.objects.responses.DepositsFilterResponse;
import com.obledor.com.bt.objects.CustomerProductToCreation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyDepositsPresenter extends BasePresenter<MyDepositsView> {

    /**
     * Tag passed to filterDeposits and checked with existPendingTasks, so both sides refer to this
     * presenter's requests.
     */
    public static final int COMPONENT_TAG = MyDepositsPresenter.class.hashCode();

    /**
     * The callback runs onFilterUpdated, so every filter change starts a new fetch.
     */
    private MyDepositsFilterController filterController = new MyDepositsFilterController(this::onFilterUpdated);

    private void onFilterUpdated() {
        fetchMyDeposits();
    }

    @SuppressWarnings("WeakerAccess")
    public void fetchMyDeposits() {

        // The spinner is shown only when no request under this tag is already pending, so
        // overlapping fetches do not show it twice.
        boolean isFirstLoad = !BaseModel.existPendingTasks(COMPONENT_TAG);
        if (isFirstLoad) getViewState().showLoading();

        // With needOptions true the request carries a null filter; otherwise it carries the
        // controller's current filter mapped to its transfer form, and the fourth flag changes
        // from true to false.
        new DepositsFilterModel(new DepositsFilterModel.DepositsFilterModelListener() {
            @Override
            public void onSuccess(Response<DepositsFilterResponse> response) {
                // An invalid body goes to onFail with null code and error, leaving the visible
                // message to NetworkErrorManagement.
                if (!NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    onFail(null, null);
                    return;
                }

                DepositsFilterResponse.DepositsFilterResponseResult result = response.body().getResult();

                // Must run before the totals call, because hasAnyFilterApplied is read from the
                // controller data this updates.
                resetFilter(result.getFilter(), result.getFilterOptions());

                getViewState().onGetDepositsTotalizerSuccess(result.getTotals().getTotalizer(),
                        filterController.getData().hasAnyFilterApplied());

                ResponseContent.ResponseContentResult emptyContentResult =
                        emptyContentPlaceHolder(ProductsEmptyInfoHelper.getDepositEmptyContent());

                List<Object> products = new ArrayList<>(result.getProducts().getCustomerProducts());

                // Trailing item that offers the creation of a new deposit
                CustomerProductToCreation emptyElement = new CustomerProductToCreation(1,
                        emptyContentResult.getValueAsText(),
                        emptyContentResult.getTitle(),
                        emptyContentResult.getContentImage().getUrl().getLarge());

                products.add(emptyElement);

                getViewState().onProductsSuccess(products);

                // The list always ends with the creation item, so size 1 means the filter matched
                // nothing. For example, totalNotFiltered 4 with no matches gives
                // onNoProductsFoundToSearch, while totalNotFiltered 0 gives onNoProductsFound
                // whatever the size.
                if (result.getTotalNotFiltered() == 0) {
                    getViewState().onNoProductsFound();
                } else if (products.size() == 1) {
                    getViewState().onNoProductsFoundToSearch();
                } else {
                    getViewState().onHideEmptyMessage();
                }

                // Hides the spinner only when no request remains pending for this tag.
                if (!BaseModel.existPendingTasks(COMPONENT_TAG))
                    getViewState().hideLoading();

            }

            @Override
            public void onFail(String code, ErrorObj error) {
                if (!BaseModel.existPendingTasks(COMPONENT_TAG))
                    getViewState().hideLoading();

                String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(code, error);
                getViewState().onCustomerDepositProductsFail(visibleMessage);
            }
        }).filterDeposits(COMPONENT_TAG,
                filterController.needOptions() ?
                        new DepositsFilterRequest(null, null, true, true, false) :
                        new DepositsFilterRequest(null, MyDepositsMapper.mapFromDomainToDto(filterController.getData()), true, false, false));
    }

    /**
     * Falls back to a placeholder of empty strings and empty image URLs, so the creation item can
     * be built without null checks.
     */
    private ResponseContent.ResponseContentResult emptyContentPlaceHolder(ResponseContent.ResponseContentResult responseContentResult) {
        if (responseContentResult != null) {
            return responseContentResult;
        } else {
            return new ResponseContent.ResponseContentResult("",
                    "", "", "", "", "",
                    new ContentImage("", "",
                            new ContentUrl("", "", "")),
                    null);
        }
    }

    /**
     * Options are replaced only when the response carries them. The current filter is then mapped
     * against whichever options the controller holds.
     */
    private void resetFilter(DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilter filter,
                             DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions options){

        if (options != null) {
            filterController.getData().setOptions(MyDepositsMapper.mapDtoToDomain(options));
        }

        filterController.getData().setCurrentFilter(MyDepositsMapper.mapDtoToDomainFilter(filter,
                filterController.getData().getOptions()));
    }

    /**
     * Any change made in the filter comes back through onFilterUpdated.
     */
    public void openFilter(FragmentActivity activity, FragmentManager fragmentManager) {
        filterController.openFilter(activity, fragmentManager);
    }
}
