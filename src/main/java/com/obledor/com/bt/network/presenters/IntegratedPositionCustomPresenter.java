/*
 * Requests the overall integrated position through IntegratedPositionModel and turns the response
 * into per-currency groups of asset and liability products, each with totals and percentages, for
 * IntegratedPositionView. Either request overload records the component tag, creates a fresh model
 * with this presenter as its listener, shows loading when nothing is pending for that tag, and
 * starts the call; the model answers through onGetIntegratedPositionSuccess or
 * onGetIntegratedPositionFailed. On success the body is parsed group by group: products are built
 * either by value sign and isSectionType or by the caller's type lists. Percentages are then set
 * at three levels: category within group, product within group, and item within product and within
 * category. The parsed result lives in one field that is refilled on every response and handed to
 * the view.
 */
package com.obledor.com.bt.network.presenters;

import com.annimon.stream.Stream;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionGroupObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.integratedPosition.IntegratedPositionCustomInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.integratedPosition.GroupObj;
import com.obledor.android.core.model.network.objects.integratedPosition.Value;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;
import com.obledor.com.bt.network.models.IntegratedPositionModel;
import com.obledor.com.bt.network.views.IntegratedPositionView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class IntegratedPositionCustomPresenter extends BasePresenter<IntegratedPositionView> implements IntegratedPositionModel.IntegratedPositionModelListener {

    private static final String TAG = "IntegratedPositionPresenter";
    private IntegratedPositionModel integratedPositionModel;
    /**
     * Tag of the latest request; both callbacks check whether tasks are still pending for it
     * before hiding the loading indicator.
     */
    private Integer componentTag;

    /**
     * Single result object reused for every response: parsing overwrites its holder name and
     * default currency and refills its currency groups in place, and the same instance goes to the
     * view each time.
     */
    private IntegratedPositionObject integratedPositionObject = new IntegratedPositionObject();
    /**
     * Both lists stay null until the custom-input overload sets them; while null, parsing uses the
     * sign- and isSectionType-based builders, otherwise the type-list builders. The BaseInput
     * overload does not reset them, so lists set by an earlier custom call stay in effect for
     * later requests on this presenter.
     */
    private List<Integer> assetsProductsTypeList =null;
    private List<Integer> liabilitiesProductsTypeList =null;



        /**
         * Starts a request for a plain BaseInput. Loading is shown only when no task is pending
         * for this tag, so overlapping requests with the same tag do not show it again; the
         * matching hide happens in the callbacks.
         */
        public void getOverallIntegratedPosition(BaseInput baseInput) {
            componentTag = baseInput.getComponentTag();
            integratedPositionModel = new IntegratedPositionModel(this);
            if (!IntegratedPositionModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            integratedPositionModel.getOverallIntegratedPosition(true, null, baseInput);
        }
        /**
         * Same flow as the BaseInput overload, but it first stores the caller's asset and
         * liability type lists. The lists are in place before the request starts, so the parse of
         * this response selects products by those types.
         */
        public void getOverallIntegratedPosition(IntegratedPositionCustomInput integratedPositionCustomInput) {
            componentTag = integratedPositionCustomInput.getComponentTag();
            integratedPositionModel = new IntegratedPositionModel(this);
            if (!IntegratedPositionModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            assetsProductsTypeList = integratedPositionCustomInput.getAssetsProductsTypeList();
            liabilitiesProductsTypeList = integratedPositionCustomInput.getLiabilitiesProductsTypeList();
            integratedPositionModel.getOverallIntegratedPosition(true, null, integratedPositionCustomInput);
        }


        /**
         * Adds one IntegratedPositionGroupObject per response group to integratedPositionObject.
         * Existing groups are cleared first, so a second parse replaces the earlier ones.
         */
        private void getIntegratedPositionParsed(ResponseIntegratedPosition integratedPosition) {
        // Every group is built from this one flat value list; each builder keeps only the values
        // whose currency matches the group's currency.
        List<Value> listValue = integratedPosition.getResult().getValues();

        integratedPositionObject.setFirstHolderName(integratedPosition.getResult().getFirstHolderName());
        integratedPositionObject.setDefaultCurrency(integratedPosition.getResult().getDefaultCurrency());
        integratedPositionObject.getCurrencyGroups().clear();

        for (GroupObj groupObj : integratedPosition.getResult().getGroups()
        ) {
            IntegratedPositionGroupObject integratedPositionGroupObject = new IntegratedPositionGroupObject();
            integratedPositionGroupObject.setCurrency(groupObj.getCurrency());

            // A group whose liabilities and assets totals are both zero gets empty product lists
            // and zero totals and percentages. This also keeps the divisions below from running
            // with a zero group total.
            if (groupObj.getTotalLiabilities().compareTo(BigDecimal.ZERO) == 0 & groupObj.getTotalAssets().compareTo(BigDecimal.ZERO) == 0) {
                integratedPositionGroupObject.setAssets(new ArrayList<>());
                integratedPositionGroupObject.setLiabilities(new ArrayList<>());
                integratedPositionGroupObject.setTotalAssetsValue(BigDecimal.ZERO);
                integratedPositionGroupObject.setTotalLiabilitiesValue(BigDecimal.ZERO);
                integratedPositionGroupObject.setTotalValue(BigDecimal.ZERO);
                integratedPositionGroupObject.setTotalLiabilitiesPercentage(BigDecimal.ZERO);
                integratedPositionGroupObject.setTotalAssetsPercentage(BigDecimal.ZERO);

            } else {
                // Without custom type lists, products are picked by isSectionType and by the sign
                // of each value; with them, by type membership only.
                integratedPositionGroupObject.setAssets(assetsProductsTypeList == null ? createAssetsForGroup(listValue, groupObj.getCurrency()) : createAssetsForGroup2(listValue, groupObj.getCurrency()));
                integratedPositionGroupObject.setLiabilities(liabilitiesProductsTypeList == null ? createLiabilitiesForGroup(listValue, groupObj.getCurrency()) : createLiabilitiesForGroup2(listValue, groupObj.getCurrency()));
                integratedPositionGroupObject.setTotalAssetsValue(groupObj.getTotalAssets());
                integratedPositionGroupObject.setTotalLiabilitiesValue(groupObj.getTotalLiabilities());
                // Net value is assets minus the absolute liabilities, so it is the same whether
                // liabilities arrive signed or unsigned. Example: assets 300 with liabilities -100
                // or 100 both give 200.
                integratedPositionGroupObject.setTotalValue(integratedPositionGroupObject.getTotalAssetsValue()
                        .subtract(integratedPositionGroupObject.getTotalLiabilitiesValue().abs()));

                // Divisor for every percentage in this group: assets plus absolute liabilities.
                // Example: assets 300 and liabilities -100 give 400.
                BigDecimal groupTotalValue = integratedPositionGroupObject.getTotalAssetsValue().add(integratedPositionGroupObject.getTotalLiabilitiesValue().abs());

                // divide(…, 6, ROUND_HALF_UP) keeps 6 decimals, rounding half up, before
                // scaling to percent. Example: 300 / 400 = 0.750000, which gives 75.000000, and
                // liabilities give 25.000000.
                integratedPositionGroupObject.setTotalAssetsPercentage(integratedPositionGroupObject.getTotalAssetsValue()
                        .divide(groupTotalValue, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));

                integratedPositionGroupObject.setTotalLiabilitiesPercentage(integratedPositionGroupObject.getTotalLiabilitiesValue()
                        .divide(groupTotalValue, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));

                // Products are measured against the whole group total, while the items inside them
                // are measured against their own category total (assets total for assets,
                // liabilities total for liabilities), which is what the third argument carries.
                setPercentageValueForProduct(integratedPositionGroupObject.getAssets(), groupTotalValue, integratedPositionGroupObject.getTotalAssetsValue());
                setPercentageValueForProduct(integratedPositionGroupObject.getLiabilities(), groupTotalValue, integratedPositionGroupObject.getTotalLiabilitiesValue());
            }
            integratedPositionObject.getCurrencyGroups().add(integratedPositionGroupObject);
        }
    }

    /**
     * Sets each product's share of the group total, then the shares of its items. Precondition:
     * totalValue must be non-zero, because divide throws ArithmeticException on a zero divisor and
     * this loop has no catch. Example: a product of 200 in a group total of 400 gives 50.000000.
     */
    private void setPercentageValueForProduct(List<IntegratedPositionProductObject> productObjectList, BigDecimal totalValue, BigDecimal categoryValue) {
        for (IntegratedPositionProductObject productObject : productObjectList
        ) {
            //from group
            productObject.setTotalValuePercentage(productObject.getTotalValue().divide(totalValue, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));

            //to insert percentage value on items
            setPercentageValueForItem(productObject.getItems(), productObject.getTotalValue().abs(), categoryValue.abs());
        }
    }

    /**
     * Gives each item two shares: one of its product's absolute total and one of the absolute
     * category total. Example: item 50 in a product of 200 within assets of 300 gives 25.000000
     * and 16.666700, since 50/300 rounds to 0.166667 before the multiply by 100.
     */
    private void setPercentageValueForItem(List<Value> valueItemList, BigDecimal totalValue, BigDecimal totalCategory) {
        for (Value value : valueItemList
        ) {
            // A zero product total makes divide throw ArithmeticException; the share is then
            // recorded as 0, so the item loop and the whole parse carry on.
            try {
                //from product
                value.setTotalValuePercentageFromParent(value.getValue().divide(totalValue, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));
            } catch (java.lang.ArithmeticException e) {
                value.setTotalValuePercentageFromParent(new BigDecimal(0));
            }
            // Kept in its own try, so a zero category total zeroes only this share and leaves the
            // share from the product intact.
            try {
                //from the group
                value.setTotalValuePercentageFromGroup(value.getValue().divide(totalCategory, 6, BigDecimal.ROUND_HALF_UP).abs().multiply(new BigDecimal(100)));
            } catch (java.lang.ArithmeticException e) {
                value.setTotalValuePercentageFromGroup(new BigDecimal(0));
            }
        }
    }

    private BigDecimal getTotalByGroup(List<IntegratedPositionProductObject> list){
        BigDecimal total=BigDecimal.ZERO;
        for (IntegratedPositionProductObject object:list
        ) {
            total=total.add(object.getTotalValue());
        }
        return total;
    }

    /**
     * Groups the values of the given currency into one product per type, keeping types found in
     * assetsProductsTypeList; values are not filtered by sign here. The currency match is exact
     * and case-sensitive, unlike in createAssetsForGroup. Example: RON values of type 3 worth 100
     * and 50 give one product of type 3 totalling 150 with both values as items.
     */
    private List<IntegratedPositionProductObject> createAssetsForGroup2(List<Value> listValue, String currency) {
        List<IntegratedPositionProductObject> list = new ArrayList<>();
        for (Value value : listValue
        ) {

            if (value.getCurrency().equals(currency)) {
                if(assetsProductsTypeList==null) {
                    if (value.getType() == 1 || value.getType() == 3 || value.getType() == 21) {
                        int pos = getTypePositionOnArray(value.getType(), list);
                        if (pos == -1) {
                            IntegratedPositionProductObject productObject = new IntegratedPositionProductObject();
                            productObject.setProductType(value.getType());
                            productObject.setTotalValue(value.getValue());
                            productObject.getItems().add(value);
                            list.add(productObject);
                        } else {
                            BigDecimal newValue = list.get(pos).getTotalValue();
                            list.get(pos).setTotalValue(newValue.add(value.getValue()));
                            list.get(pos).getItems().add(value);
                        }
                    }
                }else{
                    for (int type:assetsProductsTypeList
                         ) {
                        if (value.getType()==type){
                            // The first value of a type opens a product seeded with its amount;
                            // later values of that type add to the product's total and item list,
                            // so products stay in first-seen order.
                            int pos = getTypePositionOnArray(value.getType(), list);
                            if (pos == -1) {
                                IntegratedPositionProductObject productObject = new IntegratedPositionProductObject();
                                productObject.setProductType(value.getType());
                                productObject.setTotalValue(value.getValue());
                                productObject.getItems().add(value);
                                list.add(productObject);
                            } else {
                                BigDecimal newValue = list.get(pos).getTotalValue();
                                list.get(pos).setTotalValue(newValue.add(value.getValue()));
                                list.get(pos).getItems().add(value);
                            }
                        }

                    }
                }
            }
        }
        return list;
    }

    /**
     * Keeps values that are positive, whose currency matches ignoring case and whose type passes
     * isSectionType. It groups them by type and sums each group into one product that holds those
     * values as its items.
     */
    private List<IntegratedPositionProductObject> createAssetsForGroup(List<Value> listValue, String currency) {
        List<IntegratedPositionProductObject> list = new ArrayList<>();
        Stream.of(listValue)
                .filter(value -> value.getIsPositive() && value.getCurrency().equalsIgnoreCase(currency) && isSectionType(value.getType()))
                .groupBy(Value::getType)
                .forEach(currenciesWithTypes -> {
                    // The sum is taken in BigDecimal, so the total is a decimal-exact sum.
                    BigDecimal value = Stream.of(currenciesWithTypes.getValue()).map(Value::getValue).reduce(BigDecimal.ZERO, BigDecimal::add);
                    list.add(new IntegratedPositionProductObject(currenciesWithTypes.getKey(), value, BigDecimal.ZERO, currenciesWithTypes.getValue()));
                });
        return list;
    }

    /**
     * Counterpart of createAssetsForGroup for values that are not positive. It uses the same
     * isSectionType set, so values of the same type land in assets or liabilities according to
     * their sign.
     */
    private List<IntegratedPositionProductObject> createLiabilitiesForGroup(List<Value> listValue, String currency) {
        List<IntegratedPositionProductObject> list = new ArrayList<>();
        Stream.of(listValue)
                .filter(value -> !value.getIsPositive() && value.getCurrency().equalsIgnoreCase(currency) && isSectionType(value.getType()))
                .groupBy(Value::getType)
                .forEach(currenciesWithTypes -> {
                    BigDecimal value = Stream.of(currenciesWithTypes.getValue()).map(Value::getValue).reduce(BigDecimal.ZERO, BigDecimal::add);
                    list.add(new IntegratedPositionProductObject(currenciesWithTypes.getKey(), value, BigDecimal.ZERO, currenciesWithTypes.getValue()));
                });
        return list;
    }

    /**
     * Types accepted by the sign-based builders; assets and liabilities share this one set.
     */
    private boolean isSectionType(int type) {
        return type == 1 || type == 3 || type == 12 || type == 6 || type == 23;
    }

    /**
     * Liability counterpart of createAssetsForGroup2: it selects by liabilitiesProductsTypeList,
     * uses the same exact currency match and the same first-seen grouping into products.
     */
    private List<IntegratedPositionProductObject> createLiabilitiesForGroup2(List<Value> listValue, String currency) {
        List<IntegratedPositionProductObject> list = new ArrayList<>();
        for (Value value : listValue
        ) {
            if (value.getCurrency().equals(currency)) {
                if(liabilitiesProductsTypeList==null){
                    if ( value.getType() == 2|| value.getType() == 5|| value.getType() == 6|| value.getType() == 12|| value.getType() == 23|| value.getType() == 22 ) {
                        int pos = getTypePositionOnArray(value.getType(), list);
                        if (pos == -1) {
                            IntegratedPositionProductObject productObject = new IntegratedPositionProductObject();
                            productObject.setProductType(value.getType());
                            productObject.setTotalValue(value.getValue());
                            productObject.getItems().add(value);
                            list.add(productObject);
                        } else {
                            BigDecimal newValue = list.get(pos).getTotalValue();
                            list.get(pos).setTotalValue(newValue.add(value.getValue()));
                            list.get(pos).getItems().add(value);
                        }
                    }
                }else{
                    for (int type:liabilitiesProductsTypeList
                            ) {
                        if (value.getType()==type){
                            int pos = getTypePositionOnArray(value.getType(), list);
                            if (pos == -1) {
                                IntegratedPositionProductObject productObject = new IntegratedPositionProductObject();
                                productObject.setProductType(value.getType());
                                productObject.setTotalValue(value.getValue());
                                productObject.getItems().add(value);
                                list.add(productObject);
                            } else {
                                BigDecimal newValue = list.get(pos).getTotalValue();
                                list.get(pos).setTotalValue(newValue.add(value.getValue()));
                                list.get(pos).getItems().add(value);
                            }
                        }

                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the index of the first product with this type, or -1 when the list is null, empty or
     * holds no such product. It is a linear scan, run once for each matching value.
     */
    private int getTypePositionOnArray(Integer productType, List<IntegratedPositionProductObject> list) {
        if (list == null || list.isEmpty())
            return -1;
        for (IntegratedPositionProductObject productObject : list
        ) {
            if (productObject.getProductType() == productType)
                return (list.indexOf(productObject));
        }
        return -1;
    }

    @Override
    public void onGetIntegratedPositionSuccess(Response<ResponseIntegratedPosition> responseIntegratedPosition) {
        // Loading is hidden only once no task is pending for the tag, so the indicator stays up
        // while another request with the same tag is still running.
        if (!IntegratedPositionModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response or null body reaches the view as a success carrying null, not as a
        // failure; otherwise the shared object is refilled and passed on.
        if (responseIntegratedPosition != null && responseIntegratedPosition.body() != null) {
            getIntegratedPositionParsed(responseIntegratedPosition.body());
            getViewState().onGetIntegratedPositionSuccess(integratedPositionObject);
        } else {
            getViewState().onGetIntegratedPositionSuccess(null);
        }
    }

    @Override
    public void onGetIntegratedPositionFailed(String message, ErrorObj errorObj) {
        if (!IntegratedPositionModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The message and error object reach the view unchanged, with no conversion to a visible
        // message.
        getViewState().onGetIntegratedPositionFailed(message, errorObj);
    }
}
