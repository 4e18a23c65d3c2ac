/*
 * Passes the component tag and extended properties to BaseInput and keeps two lists of product
 * type ids, one for assets and one for liabilities. The constructor sets both lists once, and they
 * are only read back through the getters, with no setters.
 */
package com.obledor.android.core.model.input.integratedPosition;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Integrated position request that also says which product types count as assets and which as
 * liabilities when the position is grouped.
 */
public class IntegratedPositionCustomInput extends BaseInput {

    /**
     * Both lists are stored by reference, not copied, so later changes to the caller's lists show
     * through the getters and toString; a null list stays null.
     */
    private List<Integer> assetsProductsTypeList;
    private List<Integer> liabilitiesProductsTypeList;

    public IntegratedPositionCustomInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<Integer> assetsProductsTypeList, List<Integer> liabilitiesProductsTypeList) {
        super(componentTag, extendedProperties);
        this.assetsProductsTypeList = assetsProductsTypeList;
        this.liabilitiesProductsTypeList = liabilitiesProductsTypeList;
    }

    public List<Integer> getAssetsProductsTypeList() {
        return assetsProductsTypeList;
    }

    public List<Integer> getLiabilitiesProductsTypeList() {
        return liabilitiesProductsTypeList;
    }

    /**
     * Prints only the two lists, not the base fields; for assets [1, 2] and liabilities null it
     * gives IntegratedPositionCustomInput{assetsProductsTypeList=[1, 2],
     * liabilitiesProductsTypeList=null}.
     */
    @Override
    public String toString() {
        return "IntegratedPositionCustomInput{" +
                "assetsProductsTypeList=" + assetsProductsTypeList +
                ", liabilitiesProductsTypeList=" + liabilitiesProductsTypeList +
                '}';
    }
}
