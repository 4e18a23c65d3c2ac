/*
 * Builds a product list from a product-list response and records the total element count that the
 * response reports. Each product is copied into a new Product made from five of its fields.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.productSubscription.Product;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class ProductListProductsOutput extends BaseOutput {

    /**
     * Starts as an empty list and is never reassigned, so the getter never returns null, even from
     * the no-argument constructor.
     */
    private List<Product> productList = new ArrayList<>();
    private int totalElements;

    //region Constructors
    public ProductListProductsOutput() {
        this.totalElements = 0;
    }

    public ProductListProductsOutput(ResponseProductListProducts response) {
        // Assumes the response and its nested products container are non-null; an empty product
        // list simply leaves productList empty. Only id, allowMultiple, requireSession,
        // processTypeId and persistTempData carry over to each copy.
        for (Product productItem : response.getProducts().getProducts()) {
            productList.add(new Product(
                    productItem.getId(),
                    productItem.getAllowMultiple(),
                    productItem.getRequireSession(),
                    productItem.getProcessTypeId(),
                    productItem.getPersistTempData()
            ));
        }
        // Taken from the response rather than from productList's size, so the two are not tied to
        // each other.
        this.totalElements = response.getProducts().getTotalElements();
    }
    //endregion

    //region Getters

    public List<Product> getProductList() {
        return productList;
    }

    public int getTotalElements() {
        return totalElements;
    }
    //endregion

    //region Methods
    @Override
    public String toString() {
        return "ProductListProductsOutput{" +
                "productList=" + productList +
                ", totalElements=" + totalElements +
                '}';
    }
    //endregion

}
