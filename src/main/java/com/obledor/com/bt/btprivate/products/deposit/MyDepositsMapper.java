/*
 * Converts between the deposits filter service objects and the app's filter model.
 * mapFromDomainToDto builds a request from the current selections, mapDtoToDomain turns the option
 * maps into sorted spinner lists with an "all" or "select" entry on top, and mapDtoToDomainFilter
 * turns a filter returned by the service into display strings and positions in those lists. The
 * positions only make sense against lists built by mapDtoToDomain, so both sides must use the same
 * ordering.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.products.deposit.filter.DepositFilterData;
import com.obledor.com.bt.btprivate.products.deposit.filter.Options;
import com.obledor.com.bt.btprivate.products.deposit.filter.SearchData;
import com.obledor.com.bt.network.objects.request.DepositsFilterRequest;
import com.obledor.com.bt.network.objects.responses.DepositsFilterResponse;
import com.obledor.com.bt.utils.FormatterClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class MyDepositsMapper {

    public static DepositsFilterRequest.FilterEntity mapFromDomainToDto(DepositFilterData filterData) {
        // Arguments go to-before-from for both dates and amounts; a null date stays null instead
        // of being formatted.
        return new DepositsFilterRequest.FilterEntity(filterData.getOrderCode(), filterData.getSelectedType(),
                filterData.getDateTo() != null ? FormatterClass.formatEndDateToServer(filterData.getDateTo()) : null,
                filterData.getDateFrom() != null ? FormatterClass.formatStartDateToServer(filterData.getDateFrom()) : null,
                filterData.getAmountTo(), filterData.getAmountFrom(),
                filterData.getSelectedCurrency());
    }

    public static Options mapDtoToDomain(DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions data) {
        Options options = new Options();
        options.setTypes(mapTypesSorted(data.getTypes()));                                   // Map & Sort Types
        options.setAmountFrom(data.getAmountFrom());
        options.setAmountTo(data.getAmountTo());
        options.setMaturityFrom(data.getMaturityFrom());
        options.setMaturityTo(data.getMaturityTo());
        options.setCurrencies(mapCurrenciesSorted(data.getCurrencies()));                    // Map & Sort Currencies
        options.setOrders(mapOrdersEntitiesSorted(data));                                    // Map Order Entities Sorted
        return options;
    }

    private static ArrayList<DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity> mapOrdersEntitiesSorted(DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions data) {
        ArrayList<DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity> orders = new ArrayList<>();
        // Each map key becomes the entity's code; null entries are dropped.
        for(String ordersKey: data.getOrders().keySet()) {                                                                       // Map Orders From Map to List
            DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity orderEntity = data.getOrders().get(ordersKey);
            if(orderEntity != null) {
                orderEntity.setCode(ordersKey);
                orders.add(orderEntity);
            }
        }

        if(orders.size() > 0) {
            // Sorts on the first field number, with a descending field placed half a step later,
            // e.g. field 2 ascending is 2.0, field 2 descending 2.5 and field 3 ascending 3.0.
            // Each entity needs at least one field.
            Collections.sort(orders, (left, right) -> {                                                                         // Sort Orders by its field
                double leftValue = left.getFields().get(0).isAscending() ? left.getFields().get(0).getField() : left.getFields().get(0).getField() + 0.5;
                double rightValue = right.getFields().get(0).isAscending() ? right.getFields().get(0).getField() : right.getFields().get(0).getField() + 0.5;
                return Double.compare(leftValue, rightValue);
            });

            String selectString = MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.general_select);
            // The placeholder uses the localized "select" text as both name and code, and is added
            // only when there is at least one order, so an empty map still gives an empty list.
            orders.add(0, new DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity(selectString, selectString, null));
        }

        return orders;
    }

    private static List<String> mapCurrenciesSorted(HashMap<String, String> currencies) {
        // Only the keys are kept; the map values are ignored.
        ArrayList<String> listCurrencies = new ArrayList<>(currencies.keySet());                 // Map Currencies from HashMap to List
        if(listCurrencies.size() > 0) {
            // Sorted in natural string order before the "all" entry goes in front, e.g. keys USD
            // and EUR give [all text, EUR, USD].
            Collections.sort(listCurrencies);

            listCurrencies.add(0, MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.general_all));
        }
        return listCurrencies;
    }

    private static TreeMap<String, String> mapTypesSorted(HashMap<String, String> types) {
        // The TreeMap keeps keys in natural string order, so "ALL" is not always first: a key "AB"
        // sorts before it. The later putAll writes the same entries again, so a service key "ALL"
        // would replace the localized text.
        TreeMap<String, String> sortedTypes = new TreeMap<String, String>(types);
        sortedTypes.put("ALL", MobileApplicationClass.getInstance().getContext().getResources().getString(R.string.general_all));
        sortedTypes.putAll(types);

        return sortedTypes;
    }

    public static SearchData mapDtoToDomainFilter(DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilter fromServiceMap, Options fromServiceOptions) {
        SearchData data = new SearchData();
        // Maturity dates are converted for display with the DDMMYYYY pattern.
        data.setMaturityFrom(FormatterClass.formatDateToDisplay(fromServiceMap.getMaturityFrom(), FormatterClass.DDMMYYYY));
        data.setMaturityTo(FormatterClass.formatDateToDisplay(fromServiceMap.getMaturityTo(), FormatterClass.DDMMYYYY));
        data.setAmountFrom(BigDecimalAsNullOrString(fromServiceMap.getAmountFrom()));
        data.setAmountTo(BigDecimalAsNullOrString(fromServiceMap.getAmountTo()));

        data.setCurrenciesPos(searchCurrencyPosition(fromServiceMap.getCurrencies(), fromServiceOptions.getCurrencies(), 0));
        // Iterates the same key set whose values buildTypesSpinner shows, so the position found
        // here matches the spinner.
        data.setTypesPos(searchTypePosition(fromServiceMap.getTypes(), fromServiceOptions.getTypes().keySet(), 0));
        data.setOrderCodePos(searchOrderPosition(fromServiceMap.getOrderCode(), fromServiceOptions.getOrders(), 0));
        return data;
    }

    /**
     * Matches the code ignoring case; the count includes the placeholder at 0. A null or empty
     * search or list, or no match, gives defaultIndex, which is reset to 0 once a non-empty list
     * is seen.
     */
    private static int searchOrderPosition(String search, List<DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity> orderEntities, int defaultIndex) {
        if(search != null && !search.isEmpty()){
            if(orderEntities != null && !orderEntities.isEmpty()){
                defaultIndex = 0;
                int index = 0;
                for(DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity orderEntity: orderEntities){
                    if(orderEntity.getCode().equalsIgnoreCase(search)){
                        return index;
                    }
                    index++;
                }
            }
        }
        return defaultIndex;
    }

    /**
     * Only the first requested type is looked up. With no match the counter has passed every key,
     * so the result equals the set size, e.g. 3 for three keys.
     */
    private static int searchTypePosition(List<String> searchTypes, Set<String> serviceOptions, int defaultIndex) {
        if(searchTypes != null && !searchTypes.isEmpty()){
            if(serviceOptions != null && !serviceOptions.isEmpty()){
                String search = searchTypes.get(0);
                defaultIndex = 0;
                for(String type: serviceOptions){
                    if(search.equalsIgnoreCase(type)){
                        return defaultIndex;
                    }
                    defaultIndex++;
                }
            }
        }
        return defaultIndex;
    }

    /**
     * indexOf compares exactly, case included, and returns -1 when the first requested currency is
     * not in the list.
     */
    private static int searchCurrencyPosition(List<String> searchCurrencies, List<String> serviceOptions, int defaultIndex) {
        if(searchCurrencies != null && !searchCurrencies.isEmpty()){
            if(serviceOptions != null && !serviceOptions.isEmpty()){
                return serviceOptions.indexOf(searchCurrencies.get(0));
            }
        }
        return defaultIndex;
    }

    /**
     * Uses toString, so a value with a negative scale such as 1E+3 keeps its exponent form.
     */
    private static String BigDecimalAsNullOrString(BigDecimal data) {
        return data == null ? null : data.toString();
    }
}
