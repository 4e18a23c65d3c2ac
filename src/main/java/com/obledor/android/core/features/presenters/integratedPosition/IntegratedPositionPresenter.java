/*
 * Builds a per-currency integrated position from a fetched network response and hands it to the
 * IntegratedPositionView. Each fetch method records the component tag, shows loading when no task
 * for that tag is pending, and asks IntegratedPositionModel for data; the model replies through
 * the two callbacks. On success, for each currency group, values in that currency are bucketed by
 * product type into asset and liability products, their totals are summed, and percentages are
 * derived for each product and item. The type filters default to fixed type codes unless the
 * custom fetch supplied lists, which then stay in the fields for later parses.
 */
package com.obledor.android.core.features.presenters.integratedPosition;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.integratedposition.IntegratedPositionModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionGroupObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.android.core.features.views.integratedPosition.IntegratedPositionView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.integratedPosition.IntegratedPositionCustomInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.integratedPosition.GroupObj;
import com.obledor.android.core.model.network.objects.integratedPosition.Value;
import com.obledor.android.core.model.network.response.integratedPosition.ResponseIntegratedPosition;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class IntegratedPositionPresenter extends BasePresenter<IntegratedPositionView> implements IntegratedPositionModel.IntegratedPositionCallback {

    private static final String TAG = "IntegratedPositionPresenter";
    /**
     * Holds the tag of the most recent request, and the callbacks check pending tasks against it,
     * so a newer request overwrites the tag an older request's callback will see.
     */
    private Integer componentTag;
    private IntegratedPositionModel integratedPositionModel;
    /**
     * Replaced with a fresh object on every parse and passed to the view on success.
     */
    private IntegratedPositionObject integratedPositionObject = new IntegratedPositionObject();
    /**
     * When null, createAssetsForGroup and createLiabilitiesForGroup use their built-in type codes;
     * only getOverallIntegratedPositionCustom sets it, and nothing here clears it.
     */
    private List<Integer> assetsProductsTypeList = null;
    private List<Integer> liabilitiesProductsTypeList = null;

    /**
     * Collects the values in the given currency whose type counts as an asset into one product per
     * type, in the order each type first appears, with the product total as the sum of its values.
     * For example, type 1 values of 100 and 50 plus a type 3 value of 20 give two products: type 1
     * totalling 150 with two items, and type 3 totalling 20.
     */
    private List<IntegratedPositionProductObject> createAssetsForGroup(List<Value> values, String currency) {
        List<IntegratedPositionProductObject> itemList = new ArrayList<>();
        for (Value value : values) {
            // A value with a null currency throws here, because equals is called on it.
            if (value.getCurrency().equals(currency)) {
                // Without a custom list, only types 1, 3 and 21 count as assets.
                if (assetsProductsTypeList == null) {
                    if (value.getType() == 1 || value.getType() == 3 || value.getType() == 21) {
                        int position = getTypePositionOnArray(value.getType(), itemList);
                        // -1 means no product of this type exists yet, so a new one starts with
                        // this value as its total.
                        if (position == -1) {
                            IntegratedPositionProductObject positionObj = new IntegratedPositionProductObject();
                            positionObj.setProductType(value.getType());
                            positionObj.setTotalValue(value.getValue());
                            positionObj.getItems().add(value);
                            itemList.add(positionObj);

                        } else {
                            // BigDecimal is immutable, so the summed total must be stored back
                            // with setTotalValue.
                            BigDecimal newGroupValue = itemList.get(position).getTotalValue();
                            newGroupValue = newGroupValue.add(value.getValue());
                            itemList.get(position).setTotalValue(newGroupValue);
                            itemList.get(position).getItems().add(value);
                        }
                    }
                } else {
                    // With a custom list, a value is kept only if its type is among the listed
                    // types.
                    for (int type : assetsProductsTypeList) {
                        if (value.getType() == type) {
                            int position = getTypePositionOnArray(value.getType(), itemList);
                            if (position == -1) {
                                IntegratedPositionProductObject positionObj = new IntegratedPositionProductObject();
                                positionObj.setProductType(value.getType());
                                positionObj.setTotalValue(value.getValue());
                                positionObj.getItems().add(value);
                                itemList.add(positionObj);

                            } else {
                                BigDecimal newGroupValue = itemList.get(position).getTotalValue();
                                newGroupValue = newGroupValue.add(value.getValue());
                                itemList.get(position).setTotalValue(newGroupValue);
                                itemList.get(position).getItems().add(value);
                            }
                        }
                    }
                }
            }
        }
        return itemList;
    }

    /**
     * Same bucketing as createAssetsForGroup, but with liability types: 2, 5, 6, 12, 22 and 23 by
     * default, or liabilitiesProductsTypeList when it is set.
     */
    private List<IntegratedPositionProductObject> createLiabilitiesForGroup(List<Value> values, String currency) {
        List<IntegratedPositionProductObject> itemList = new ArrayList<>();
        for (Value value : values) {
            if (value.getCurrency().equals(currency)) {
                if (liabilitiesProductsTypeList == null) {
                    if (value.getType() == 2 || value.getType() == 5 || value.getType() == 6 || value.getType() == 12 || value.getType() == 23 || value.getType() == 22) {
                        int position = getTypePositionOnArray(value.getType(), itemList);
                        if (position == -1) {
                            IntegratedPositionProductObject positionObj = new IntegratedPositionProductObject();
                            positionObj.setProductType(value.getType());
                            positionObj.setTotalValue(value.getValue());
                            positionObj.getItems().add(value);
                            itemList.add(positionObj);

                        } else {
                            BigDecimal newGroupValue = itemList.get(position).getTotalValue();
                            newGroupValue = newGroupValue.add(value.getValue());
                            itemList.get(position).setTotalValue(newGroupValue);
                            itemList.get(position).getItems().add(value);
                        }
                    }
                } else {
                    for (int type : liabilitiesProductsTypeList) {
                        if (value.getType() == type) {
                            int position = getTypePositionOnArray(value.getType(), itemList);
                            if (position == -1) {
                                IntegratedPositionProductObject positionObj = new IntegratedPositionProductObject();
                                positionObj.setProductType(value.getType());
                                positionObj.setTotalValue(value.getValue());
                                positionObj.getItems().add(value);
                                itemList.add(positionObj);

                            } else {
                                BigDecimal newGroupValue = itemList.get(position).getTotalValue();
                                newGroupValue = newGroupValue.add(value.getValue());
                                itemList.get(position).setTotalValue(newGroupValue);
                                itemList.get(position).getItems().add(value);
                            }
                        }
                    }
                }
            }
        }
        return itemList;
    }

    /**
     * Rebuilds integratedPositionObject from the response: it copies the holder name and default
     * currency, then adds one group per response group, in response order, each filtering the
     * shared values list by that group's currency.
     */
    private void getIntegratedPositionParsed(ResponseIntegratedPosition body) {
        List<Value> values = body.getResult().getValues();
        integratedPositionObject = new IntegratedPositionObject();
        integratedPositionObject.setFirstHolderName(body.getResult().getFirstHolderName());
        integratedPositionObject.setDefaultCurrency(body.getResult().getDefaultCurrency());
        for (GroupObj group : body.getResult().getGroups()) {
            IntegratedPositionGroupObject newGroup = new IntegratedPositionGroupObject();
            newGroup.setCurrency(group.getCurrency());
            // compareTo ignores scale, so 0.00 also counts as zero; when the response reports zero
            // for both totals, the group gets empty lists and zero totals and percentages without
            // scanning values.
            if (group.getTotalLiabilities().compareTo(BigDecimal.ZERO) == 0 &&
                    group.getTotalAssets().compareTo(BigDecimal.ZERO) == 0) {
                newGroup.setAssets(new ArrayList<>());
                newGroup.setLiabilities(new ArrayList<>());
                newGroup.setTotalAssetsValue(BigDecimal.ZERO);
                newGroup.setTotalLiabilitiesValue(BigDecimal.ZERO);
                newGroup.setTotalValue(BigDecimal.ZERO);
                newGroup.setTotalLiabilitiesPercentage(BigDecimal.ZERO);
                newGroup.setTotalAssetsPercentage(BigDecimal.ZERO);
            } else {
                newGroup.setAssets(createAssetsForGroup(values, group.getCurrency()));
                newGroup.setLiabilities(createLiabilitiesForGroup(values, group.getCurrency()));
                newGroup.setTotalAssetsValue(getTotalByGroup(newGroup.getAssets()));
                newGroup.setTotalLiabilitiesValue(getTotalByGroup(newGroup.getLiabilities()));
                // The net total is assets minus the magnitude of liabilities, so it comes out the
                // same whether liabilities arrive positive or negative: assets of 300 with
                // liabilities of -100 or 100 both give 200.
                newGroup.setTotalValue(newGroup.getTotalAssetsValue().subtract(newGroup.getTotalLiabilitiesValue().abs()));

                // This gross total is the denominator for all percentages; with assets of 300 and
                // liabilities of -100 it is 400.
                BigDecimal totalGroup = newGroup.getTotalAssetsValue().add(newGroup.getTotalLiabilitiesValue().abs());
                // It can still be zero when no value matched the type filters, even if the
                // response totals were not zero; the group percentages are then zero and product
                // percentages are left unset.
                if (totalGroup.compareTo(BigDecimal.ZERO) == 0) {
                    newGroup.setTotalAssetsPercentage(BigDecimal.ZERO);
                    newGroup.setTotalLiabilitiesPercentage(BigDecimal.ZERO);
                } else {
                    // Each division is rounded to six decimal places and then multiplied by 100,
                    // so assets of 300 out of 400 give 0.750000 times 100, or 75.000000, and
                    // liabilities of -100 give 25.000000 after abs.
                    newGroup.setTotalAssetsPercentage(newGroup.getTotalAssetsValue().divide(totalGroup, 6, RoundingMode.HALF_UP).abs().multiply(new BigDecimal(100)));
                    newGroup.setTotalLiabilitiesPercentage(newGroup.getTotalLiabilitiesValue().divide(totalGroup, 6, RoundingMode.HALF_UP).abs().multiply(new BigDecimal(100)));
                    // Product shares use the gross group total, while their items use the side
                    // total (assets or liabilities) passed as the third argument.
                    setPercentageValueForProduct(newGroup.getAssets(), totalGroup, newGroup.getTotalAssetsValue());
                    setPercentageValueForProduct(newGroup.getLiabilities(), totalGroup, newGroup.getTotalLiabilitiesValue());
                }
            }

            integratedPositionObject.getCurrencyGroups().add(newGroup);
        }
    }

    /**
     * Sums product totals as they are, so liability totals keep whatever sign the values carry; an
     * empty list yields zero.
     */
    private BigDecimal getTotalByGroup(List<IntegratedPositionProductObject> assets) {
        BigDecimal groupTotal = BigDecimal.ZERO;
        for (IntegratedPositionProductObject product : assets) {
            groupTotal = groupTotal.add(product.getTotalValue());
        }
        return groupTotal;
    }

    /**
     * Returns the index of the first product with this type, or -1 when no product matches.
     */
    private int getTypePositionOnArray(Integer type, List<IntegratedPositionProductObject> itemList) {
        if (itemList == null && itemList.isEmpty()) {
            return -1;
        }
        for (IntegratedPositionProductObject typeObj : itemList) {
            if (typeObj.getProductType() == type) {
                return itemList.indexOf(typeObj);
            }
        }
        return -1;
    }

    /**
     * Sets two shares for each item: one against its product's total and one against the side
     * total, both made positive by abs. An item of 50 in a product totalling 200 gets 25.000000 as
     * its share of the parent.
     */
    private void setPercentageValueForItem(List<Value> items, BigDecimal productTotalValue, BigDecimal totalValue) {
        for (Value item : items) {
            // A zero divisor makes divide throw ArithmeticException; catching it sets the share to
            // zero instead of failing the whole parse.
            try {
                item.setTotalValuePercentageFromParent(item.getValue().divide(productTotalValue, 6, RoundingMode.HALF_UP).abs().multiply(new BigDecimal(100)));
            } catch (ArithmeticException e) {
                item.setTotalValuePercentageFromParent(new BigDecimal(0));
            }
            try {
                item.setTotalValuePercentageFromGroup(item.getValue().divide(totalValue, 6, RoundingMode.HALF_UP).abs().multiply(new BigDecimal(100)));
            } catch (ArithmeticException e) {
                item.setTotalValuePercentageFromGroup(new BigDecimal(0));
            }
        }
    }

    /**
     * totalGroupValue is non-zero here because the caller checks it first, so this division has no
     * catch like the item divisions do.
     */
    private void setPercentageValueForProduct(List<IntegratedPositionProductObject> products, BigDecimal totalGroupValue, BigDecimal totalValue) {
        for (IntegratedPositionProductObject product : products) {
            product.setTotalValuePercentage(product.getTotalValue().divide(totalGroupValue, 6, RoundingMode.HALF_UP).abs().multiply(new BigDecimal(100)));
            // Passes the magnitudes of the product and side totals as divisors; the item shares
            // are made positive by abs after dividing.
            setPercentageValueForItem(product.getItems(), product.getTotalValue().abs(), totalValue.abs());
        }
    }

    /**
     * Passes the overall integrated position path to NetworkService.cleanResponseFromCache;
     * NetworkService and the model decide whether a later fetch is served from cache.
     */
    public void cleanCacheOverallIntegratedPosition() {
        NetworkService.cleanResponseFromCache("private/customer/overallIntegratedPosition");
    }

    /**
     * Fetches with whatever type lists the fields hold, which are the built-in codes unless an
     * earlier custom call set them.
     */
    public void getOverallIntegratedPosition(BaseInput input) {
        // A null input fails through the view with InvalidInputErrorCode, and no loading indicator
        // or request follows.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext()
                            .getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetIntegratedPositionFailed(CoreApplicationClass.getInstance()
                    .getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        integratedPositionModel = new IntegratedPositionModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        integratedPositionModel.fetchIntegratedPosition(true, null, input);
    }

    /**
     * Works like getOverallIntegratedPosition but first replaces both type lists with the input's;
     * a null list from the input brings back the built-in codes for that side.
     */
    public void getOverallIntegratedPositionCustom(IntegratedPositionCustomInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext()
                            .getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetIntegratedPositionFailed(CoreApplicationClass.getInstance()
                    .getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        integratedPositionModel = new IntegratedPositionModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The lists are set before the request so that the parse on success uses them.
        assetsProductsTypeList = input.getAssetsProductsTypeList();
        liabilitiesProductsTypeList = input.getLiabilitiesProductsTypeList();
        integratedPositionModel.fetchIntegratedPosition(true, null, input);

    }

    @Override
    public void onGetIntegratedPositionFailed(String desc, ErrorObj error) {
        // Loading is hidden only when no task remains pending for the last stored tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetIntegratedPositionFailed(desc, error);
    }

    @Override
    public void onGetIntegratedPositionSuccess(Response<ResponseIntegratedPosition> body) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view is always notified, but result stays null when the response or its body is
        // null, so the view must handle a null position.
        IntegratedPositionObject result = null;
        if (body != null && body.body() != null) {
            getIntegratedPositionParsed(body.body());
            result = integratedPositionObject;
        }
        getViewState().onGetIntegratedPositionSuccess(result);
    }


}
