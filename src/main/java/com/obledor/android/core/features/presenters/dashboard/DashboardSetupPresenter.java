/*
 * Builds the dashboard from two results, the customer's products and their pending product
 * processes. Each source has its own State, and resolveState drives both. It requests any source
 * that is INITIAL or SERVICE_FAILED, and once processes are settled it calls buildWidgets. Both
 * requests go out in the same first pass, and every callback updates its state and calls
 * resolveState again. So whichever answer arrives last makes buildWidgets report to the view.
 * States persist between calls, so a later getDashboardState re-requests only failed sources and
 * reuses settled ones.
 */
package com.obledor.android.core.features.presenters.dashboard;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.products.ProductsModel;
import com.obledor.android.core.features.models.productsubscription.PendingProcessesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.dashboard.DashboardSetupView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

import retrofit2.Response;

public class DashboardSetupPresenter extends BasePresenter<DashboardSetupView> implements ProductsModel.ProductsListener, PendingProcessesModel.PendingProcessesListener {

    private ProductPendingProcessesListOutput pendingProcesses;
    private ProductPendingProcessesInput productPendingProcessesInput;
    /**
     * EMPTY_RESULT and NON_EMPTY_RESULT count as settled; REQUESTING has no case in resolveState,
     * so a source already in flight is never requested twice.
     */
    private enum State {
        INITIAL,
        REQUESTING,
        EMPTY_RESULT,
        NON_EMPTY_RESULT,
        SERVICE_FAILED
    }

    private Integer componentTag;
    private ProductsModel productsModel;
    private PendingProcessesModel productPendingProcessModel;
    private State productsState;
    private State processesState;

    /**
     * Both models live as long as the presenter and are reused by every request.
     */
    public DashboardSetupPresenter(){
            productsModel = new ProductsModel(this);
            productPendingProcessModel = new PendingProcessesModel(this);
            processesState = productsState = State.INITIAL;
    }

    /**
     * Reports only when both sources are settled; for example, products NON_EMPTY_RESULT with
     * processes REQUESTING does nothing, and the later processes callback completes it.
     */
    private void buildWidgets() {
        if(   (productsState == State.EMPTY_RESULT
            || productsState == State.NON_EMPTY_RESULT)
            && (processesState == State.EMPTY_RESULT
            || processesState == State.NON_EMPTY_RESULT)) {

            boolean userHasProducts =    productsState == State.NON_EMPTY_RESULT;
            boolean userHasPendingProcesses = processesState == State.NON_EMPTY_RESULT;

            if(    !BaseModel.existPendingTasks(componentTag)
                && !BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            // With no pending processes the view gets a fresh empty output instead of the field,
            // which may still hold a list from an earlier run.
            getViewState().onDashboardSetupSuccess(
                    userHasProducts,
                    userHasPendingProcesses,
                    userHasPendingProcesses
                            ? pendingProcesses
                            : new ProductPendingProcessesListOutput()
            );

        }
    }

    /**
     * Relies on productPendingProcessesInput having been stored by getDashboardState, the only
     * entry that reaches resolveState first.
     */
    private void getPendingProcesses() {
        processesState = State.REQUESTING;
        productPendingProcessModel.listPendingProcesses(
                productPendingProcessesInput,
                productPendingProcessesInput.getCustomExtraHeaders(),
                false
        );
    }

    private void getProducts() {
        productsState = State.REQUESTING;
        // Requests every product type under the same component tag as the dashboard.
        ProductsInput input = new ProductsInput(componentTag,null, RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS, null, true, null);
        productsModel.getProducts(false, null, input);
    }

    /**
     * Called again from each callback, so after both settle a repeated getDashboardState rebuilds
     * the widgets without any network call.
     */
    private void resolveState() {
        switch (productsState) {
            case INITIAL:
            case SERVICE_FAILED:
                getProducts();
                break;
            case EMPTY_RESULT:
            case NON_EMPTY_RESULT:
                break;
        }

        switch (processesState) {
            case INITIAL:
            case SERVICE_FAILED:
                getPendingProcesses();
                break;
            case EMPTY_RESULT:
            case NON_EMPTY_RESULT:
                buildWidgets();
                break;
        }
    }

    public void getDashboardState(ProductPendingProcessesInput productPendingProcessesInput) {

        if (productPendingProcessesInput != null) {
            this.productPendingProcessesInput = productPendingProcessesInput;
            componentTag = productPendingProcessesInput.getComponentTag();

            resolveState();

        } else {
            // A null input reports failure without touching either state, so earlier results stay
            // available.
            getViewState().onDashboardSetupFailed();
        }
    }

    @Override
    public void onGetProductsFailed(String userMessage, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Marks products for a retry on the next getDashboardState.
        productsState = State.SERVICE_FAILED;
        getViewState().onDashboardSetupFailed();
    }

    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> response) {
        // A missing body or result counts as a service failure. Otherwise an empty product list
        // gives EMPTY_RESULT and setUserHasProducts(false), and one or more products give
        // NON_EMPTY_RESULT and true.
        if (response.body() != null && response.body().getResult() != null) {
            ResponseCustomerProducts.ResponseCustomerProductsResult result = response.body().getResult();
            SessionInformation.getSingleton().setUserHasProducts(!result.getListCustomerProducts().isEmpty());
            productsState = result.getListCustomerProducts().isEmpty() ?
                    State.EMPTY_RESULT : State.NON_EMPTY_RESULT;
            resolveState();
        } else {
            productsState = State.SERVICE_FAILED;
            getViewState().onDashboardSetupFailed();
        }
    }

    @Override
    public void onProductPendingProcessFailed(String userMessage, ErrorObj errorService) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A failed processes request is treated as having none, so the dashboard can still be
        // built from products alone.
        processesState = State.EMPTY_RESULT;
        resolveState();
    }

    @Override
    public void onProductPendingProcessSuccess(ResponseProductPendingProcess response) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response.getPendingProcessesResult() != null) {

            // A null list and an empty list both give EMPTY_RESULT, and only a non-empty list is
            // copied into pendingProcesses.
            if (    response.getPendingProcessesResult().getProductPendingProcessList() != null
                    && !response.getPendingProcessesResult().getProductPendingProcessList().isEmpty()) {
                processesState = State.NON_EMPTY_RESULT;
                pendingProcesses = new ProductPendingProcessesListOutput(response);
            } else {
                processesState = State.EMPTY_RESULT;
            }

            resolveState();

        } else {
            // A response without a result fails the whole dashboard and leaves processes to be
            // requested again.
            processesState = State.SERVICE_FAILED;
            getViewState().onDashboardSetupFailed();
        }

    }

}
