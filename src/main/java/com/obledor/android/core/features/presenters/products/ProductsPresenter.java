/*
 * Requests customer products through ProductsModel and, on success, trims the list before it
 * reaches the view. The list is first trimmed by visibility and status when the input asks for it,
 * then by dropping type 18 products whose display number the session's login accounts do not
 * grant. getProducts stores the input's tag, visibility flag, status list and transaction id in
 * fields that the later callbacks read, so a second call before the first one answers changes how
 * the first result is filtered. Loading is shown and hidden only while BaseModel reports no
 * pending tasks for the stored component tag.
 */
package com.obledor.android.core.features.presenters.products;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.products.ProductsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.objects.login.LoginAccountFilter;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.util.ArrayList;

import retrofit2.Response;

public class ProductsPresenter extends BasePresenter<ProductsView> implements ProductsModel.ProductsListener {

    private static final String TAG = "ProductsPresenter";
    /**
     * Zero lets any account filter match in hasAccessToAccount; the value carries over from
     * earlier calls whose input has no transaction id.
     */
    private int transactionId = 0;
    private Integer componentTag;
    private Boolean isProductVisible;
    private ArrayList<Integer> productStatus;

    /**
     * Walks backwards so that each removal never shifts an index still to be visited. Example:
     * with [A, B, C] where B is type 18 without access, i=2 keeps C, i=1 removes B and i=0 keeps
     * A.
     */
    private ResponseCustomerProducts filterAccounts(ResponseCustomerProducts response) {
        boolean hasAccess = true;
        ArrayList<CustomerProduct> mListProducts = response.getResult().getListCustomerProducts();
        for (int i = mListProducts.size() - 1; i >= 0; i--) {
            CustomerProduct customerProduct = mListProducts.get(i);
            hasAccess = hasAccessToAccount(customerProduct.getDisplayNumber(), transactionId);
            //remove type 18 products the user has no access to
            if (!hasAccess && customerProduct.getType() == 18)
                mListProducts.remove(customerProduct);
        }
        response.getResult().setListCustomerProducts(new ArrayList<>(mListProducts));
        return response;
    }

    /**
     * The first login account whose number matches decides, unless it is included and none of its
     * filters match. Then the loop goes on to later accounts with the same number and ends at the
     * final false.
     */
    private boolean hasAccessToAccount(String accountNumber, int operationId) {
        boolean accountFound = false;
        // With no login accounts at all, every product is treated as inaccessible.
        if (SessionInformation.getSingleton().getLoginAccounts() == null)
            return false;
        if (SessionInformation.getSingleton().getLoginAccounts().getAccounts() != null) {
            // Iterates over a copy of the session list.
            for (LoginAccount loginAccount : new ArrayList<>(SessionInformation.getSingleton().getLoginAccounts().getAccounts())) {
                if (accountNumber.equals(loginAccount.getAccountNumber())) {
                    accountFound = true;
                    if (loginAccount.getIncluded()) {
                        if (loginAccount.getAccountFilters() == null)
                            return true;
                        if (loginAccount.getAccountFilters().getLoginAccountFilterList() == null)
                            return true;
                        if (loginAccount.getAccountFilters().getLoginAccountFilterList().size() == 0) {
                            return true;
                        } else {
                            for (LoginAccountFilter loginAccountFilter : loginAccount.getAccountFilters().getLoginAccountFilterList()) {
                                // Example: operationId 5 against filters with ids 3 and 7 never
                                // matches, while operationId 0 matches the first filter.
                                if (operationId == 0
                                        || loginAccountFilter.getOperationId() == operationId) {
                                    return true;
                                }
                            }
                        }
                    } else {
                        return false;
                    }
                }
            }
        }
        // An account number absent from the session falls back to whether new accounts are
        // allowed.
        if (!accountFound)
            return SessionInformation.getSingleton().getLoginAccounts().getAllowNewAccounts();
        return false;
    }

    public void cleanCacheProducts() {
        NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
    }

    /**
     * Requests the customer's products and reports the result to the view.
     *
     * @param input Receives a {@link ProductsInput} object with the component tag, visibility and
     *              status filters and an optional transaction id.
     */
    public void getProducts(ProductsInput input) {
        if (input != null) {
            this.componentTag = input.getComponentTag();
            isProductVisible = input.getProductVisible();
            productStatus = input.getProductStatus();
            // A null id keeps the previous transactionId rather than resetting it to 0.
            if (input.getTransactionId() != null)
                this.transactionId = input.getTransactionId();
            ProductsModel productsModel = new ProductsModel(this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            productsModel.getProducts(true, null, input);
        } else {
            // A null input makes no request and shows no loading; the view receives the failure at
            // once.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetProductsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        }
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj error) {
        // Hides loading only when no other task for this component tag is still pending, which
        // matches the check in getProducts.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetProductsFailed(errorMessage, error);
    }

    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        ResponseCustomerProducts responseCustomerProducts = null;
        if (response.body() != null) {
            responseCustomerProducts = response.body();
            // A product is kept when the status list is null or empty, or its status is null or
            // listed, and it is also visible. Example: with statuses [1, 2], a visible product
            // with status 3 is removed, while one with status null is kept.
            if (isProductVisible) {
                // This is the same list object as in the body, so the removals below edit the
                // response in place.
                ArrayList<CustomerProduct> responseProducts = response.body().getResult().getListCustomerProducts();
                for (int i = response.body().getResult().getListCustomerProducts().size() - 1; i >= 0; i--) {
                    CustomerProduct product = response.body().getResult().getListCustomerProducts().get(i);
                    if (((productStatus == null || productStatus.isEmpty()) || (product.getStatus() == null || productStatus.contains(product.getStatus())))
                            && product.getVisible()) {
                        continue;
                    }
                    responseProducts.remove(product);
                }
                responseCustomerProducts.getResult().setListCustomerProducts(responseProducts);
            }
            // Account filtering runs whether or not visibility filtering did.
            responseCustomerProducts = filterAccounts(responseCustomerProducts);
        }
        // A null body reaches the view as null, with no filtering.
        getViewState().onGetProductsSuccess(responseCustomerProducts);
    }
}
