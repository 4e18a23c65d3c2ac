package com.obledor.com.bt.btprivate.products.otherbank;

import android.content.Context;

import com.obledor.com.bt.utils.AccountsHelper;

public class ProductSectionConstructor {

    /**
     * Short cut to create a section without products for the given customer product type.
     */
    public static ProductsSection create(Context context, int customerProductType) {
        // The title comes from the type's name resource. Products stay null until they are loaded.
        return new ProductsSection(
                customerProductType,
                context.getResources().getString(AccountsHelper.getCustomerProductTypeName(customerProductType)),
                null);
    }

}
