/*
 * Loads loan products and then adds content from the "LOANS" content group before handing the list
 * to the view. getLoanProductList starts the chain. onGetLoanProductListSuccess indexes the
 * products by product id and calls getContentForLoanProducts. The content success callback copies
 * matching content onto those same product objects and only then reports the list. The fields
 * componentTag, loanProductList and loanProductsHashMap carry state between these callbacks, so
 * the content step relies on the product step having run first, and a failure at either step
 * reaches the view as onGetLoanProductListFailed.
 */
package com.obledor.android.core.features.presenters.loanProducts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.content.ContentModel;
import com.obledor.android.core.features.models.loanProducts.LoanProductsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loanProducts.LoanProductsView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.loanProducts.LoanProductInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class LoanProductsPresenter extends BasePresenter<LoanProductsView> implements LoanProductsModel.LoanProductListCallback, ContentModel.ContentGroupListener {
    private static final String TAG = LoanProductsPresenter.class.getSimpleName();

    private LoanProductsModel loanProductsModel;
    private ContentModel contentModel;
    /**
     * Set from the latest product response and reported to the view only after the content step;
     * it holds the same objects as loanProductsHashMap, so content copied through the map shows up
     * in this list.
     */
    private List<LoanProduct> loanProductList;

    /**
     * Maps product id to product; it is never cleared, so ids from earlier loads stay, and a
     * repeated id keeps the last product put.
     */
    private HashMap<String, LoanProduct> loanProductsHashMap = new HashMap<>();

    /**
     * Tag of the most recent request; every callback checks pending tasks against it before hiding
     * the loading indicator, so a newer call replaces the tag seen by an older request's
     * callbacks.
     */
    private Integer componentTag;

    /**
     * Second step of the chain: requests the "LOANS" content group through one lazily created
     * ContentModel with this presenter as listener, using the componentTag stored by
     * getLoanProductList.
     */
    private void getContentForLoanProducts() {
        if (contentModel == null)
            contentModel = new ContentModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        ContentGroupInput contentGroupInput = new ContentGroupInput(componentTag, null, null, "LOANS", "", null, "");
        contentModel.getContentGroup(true, null, contentGroupInput);
    }

    public void cleanCacheContentGroup() {
        NetworkService.cleanResponseFromCache("public/contentByGroup");
    }

    public void cleanCacheLoanProductList() {
        NetworkService.cleanResponseFromCache("private/loans/getloansproductlist");
    }

    /**
     * Entry point; a null input is answered at once with onGetLoanProductListFailed carrying an
     * invalid-input ErrorObj and no request, otherwise the tag is stored and the model, created
     * once and reused, is asked for the products.
     */
    public void getLoanProductList(LoanProductInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLoanProductListFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        if (loanProductsModel == null) {
            loanProductsModel = new LoanProductsModel(this);
        }

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        loanProductsModel.getLoanProducts(true, null, input);
    }

    @Override
    public void onGetContentGroupFailed(String errorMessage, ErrorObj errorObj) {
        // Content failures are reported through the product-list failure callback, so the view
        // sees one failure path for the whole chain.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoanProductListFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetContentGroupSuccess(Response<ResponseContentGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Copies link, HTML and text values, title, description and image onto the product whose
        // id equals the content id; for example content "P1" updates product "P1", content whose
        // id matches no product is skipped, and products without matching content keep their own
        // fields.
        for (ResponseContent.ResponseContentResult responseContentResult :
                response.body().getResult().getContent()) {
            String key = responseContentResult.getContentId();
            if (loanProductsHashMap.containsKey(key)) {
                loanProductsHashMap.get(key).setLink(responseContentResult.getLink());
                loanProductsHashMap.get(key).setValueAsHtml(responseContentResult.getValueAsHtml());
                loanProductsHashMap.get(key).setValueAsText(responseContentResult.getValueAsText());
                loanProductsHashMap.get(key).setTitle(responseContentResult.getTitle());
                loanProductsHashMap.get(key).setDescription(responseContentResult.getDescription());
                loanProductsHashMap.get(key).setContentImage(responseContentResult.getContentImage());
            }
        }

        // Reports the list held from the product step, which now carries the copied content.
        getViewState().onGetLoanProductListSuccess(loanProductList);
    }

    @Override
    public void onGetLoanProductListFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetLoanProductListFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetLoanProductListSuccess(Response<ResponseLoanProducts> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response or a null product list skips the content step and reports success with
        // null.
        if (response != null && response.body().getResult().getLoanProductList() != null) {
            loanProductList = response.body().getResult().getLoanProductList();

            for (LoanProduct loanProduct :
                    response.body().getResult().getLoanProductList()) {
                loanProductsHashMap.put(loanProduct.getProductId(), loanProduct);
            }
            // The product list is not sent to the view here; onGetContentGroupSuccess sends it
            // once content has been merged.
            getContentForLoanProducts();
        } else {
            getViewState().onGetLoanProductListSuccess(null);
        }
    }
}
