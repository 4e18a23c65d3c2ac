/*
 * Callbacks for listing loan products: success hands over a plain List of LoanProduct, and failure
 * passes a message with ErrorObj.
 */
package com.obledor.android.core.features.views.loanProducts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;

import java.util.List;

public interface LoanProductsView extends BaseView {

    void onGetLoanProductListFailed(String errorMessage, ErrorObj errorObj);

    void onGetLoanProductListSuccess(List<LoanProduct> loanProductList);
}
