package com.obledor.com.bt.utils;

import android.text.TextUtils;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.AccountsConstants;
import com.obledor.com.bt.constants.CardsConstants;
import com.obledor.com.bt.interfaces.CustomizePersonalAccountInterface;
import com.obledor.com.bt.objects.CustomerProductsPredicate;
import com.obledor.com.bt.objects.KeyValueProductAccount;
import com.obledor.com.bt.objects.KeyValueProductCard;
import com.obledor.com.bt.objects.KeyValueProduct;
import com.obledor.com.bt.objects.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers over the customer's products: product type codes, extended properties, filtering and
 * grouping, and the product rows shown in transaction details.
 * <p>
 * Product type codes: 18 current account, 1 savings account, 17 deposit, 2 credit card, 3 debit
 * card, 12 loan. When grouped, savings and deposits share key 50 and both card types share key 51.
 */
public class AccountsHelper {

    public static final int TYPE_CURRENT_ACCOUNT = 18;
    public static final int TYPE_SAVINGS = 1;
    public static final int TYPE_DEPOSIT = 17;
    public static final int TYPE_CREDIT_CARD = 2;
    public static final int TYPE_DEBIT_CARD = 3;
    public static final int TYPE_LOAN = 12;
    public static final int GROUP_SAVINGS_AND_DEPOSITS = 50;
    public static final int GROUP_CARDS = 51;
    /**
     * A predicate with this type applies to products of every type.
     */
    public static final int ANY_TYPE = -1;

    private static final String DASHBOARD_CUSTOMIZE_STATUS = "DASHBOARD_CUSTOMIZE_STATUS";

    /**
     * A new, modifiable list on every call, in the order the product sections are shown.
     */
    public static List<Integer> getAllProdTypes() {
        return new ArrayList<>(Arrays.asList(TYPE_CURRENT_ACCOUNT, TYPE_CREDIT_CARD, TYPE_DEBIT_CARD, TYPE_SAVINGS, TYPE_DEPOSIT, TYPE_LOAN));
    }

    /**
     * The value of the first property with that default name, or null when the list is null or
     * has none.
     */
    public static String getValuefromExtendedPropertiesDefaultName(List<ExtendedPropertie> extendedProperties, String defaultName) {
        if (extendedProperties != null) {
            for (ExtendedPropertie extendedPropertie : extendedProperties) {
                if (extendedPropertie != null && defaultName.equals(extendedPropertie.getDefaultName())) {
                    return extendedPropertie.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Sets the value of the property with that default name, adding the property when the list has
     * none. Returns the list that now holds it (a new one when null was given).
     */
    public static List<ExtendedPropertie> setValueFromExtendedPropertiesDefaultName(List<ExtendedPropertie> extendedProperties, String defaultName, String value) {
        List<ExtendedPropertie> result = extendedProperties != null ? extendedProperties : new ArrayList<>();
        for (ExtendedPropertie extendedPropertie : result) {
            if (extendedPropertie != null && defaultName.equals(extendedPropertie.getDefaultName())) {
                extendedPropertie.setValue(value);
                return result;
            }
        }
        result.add(new ExtendedPropertie(null, defaultName, null, value));
        return result;
    }

    /**
     * Parses a JSON object held in an extended property. Null for empty text or text that is not
     * a JSON object.
     */
    public static JsonObject getObjectByJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * Cards regrouped for display carry the cards group key (51) as their type.
     */
    public static boolean isCardProduct(CustomerProduct product) {
        return product.getType() != null && (product.getType() == TYPE_CREDIT_CARD || product.getType() == TYPE_DEBIT_CARD
                || product.getType() == GROUP_CARDS);
    }

    /**
     * Round-up accounts carry one of the two round-up product ids.
     */
    public static boolean isRoundUpAccount(CustomerProduct product) {
        if (product == null) {
            return false;
        }
        String productId = getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), AccountsConstants.EXTENDED_PROPERTY_ACCOUNT_PRODUCT_ID);
        return AccountsConstants.EXTENDED_PROPERTY_ACCOUNT_PRODUCT_ID_ROUNDUP.equals(productId)
                || AccountsConstants.EXTENDED_PROPERTY_ACCOUNT_PRODUCT_ID_ROUNDUP_NEW.equals(productId);
    }

    /**
     * Cards are shown under their card product name, which the customer can change; other products
     * and cards without one under the product name.
     */
    public static String getDisplayNameByType(CustomerProduct product) {
        if (isCardProduct(product)) {
            String cardProductName = getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), CardsConstants.EXTENDED_PROPERTY_CARD_PRODUCT_NAME);
            if (!TextUtils.isEmpty(cardProductName)) {
                return cardProductName;
            }
        }
        return product.getName();
    }

    /**
     * "true" or "false" as stored for the product, or null when the product has no dashboard
     * state.
     */
    public static String getVisibilityOnDashboardState(CustomerProduct product) {
        return getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), DASHBOARD_CUSTOMIZE_STATUS);
    }

    /**
     * Title of a product type or of a grouped section (50 savings and deposits, 51 cards).
     */
    public static int getCustomerProductTypeName(int type) {
        switch (type) {
            case TYPE_SAVINGS:
            case TYPE_DEPOSIT:
            case GROUP_SAVINGS_AND_DEPOSITS:
                return R.string.product_chooser_my_savings;
            case TYPE_CREDIT_CARD:
            case TYPE_DEBIT_CARD:
            case GROUP_CARDS:
                return R.string.product_chooser_my_cards;
            case TYPE_LOAN:
                return R.string.product_chooser_my_loans;
            case TYPE_CURRENT_ACCOUNT:
            default:
                return R.string.product_chooser_my_accounts;
        }
    }

    public static int getDetailsTitleIdByType(CustomerProduct product) {
        switch (product.getType()) {
            case TYPE_CREDIT_CARD:
            case TYPE_DEBIT_CARD:
                return R.string.card_accounts_detais_title;
            case TYPE_SAVINGS:
            case TYPE_DEPOSIT:
                return R.string.savings_savings_details_title;
            default:
                return R.string.my_accounts_details;
        }
    }

    public static int getTransactionsTitleIdByType(Integer type) {
        switch (type) {
            case TYPE_CREDIT_CARD:
            case TYPE_DEBIT_CARD:
                return R.string.cards_transactions_details_title;
            case TYPE_SAVINGS:
            case TYPE_DEPOSIT:
                return R.string.savings_savings_details_title;
            case TYPE_LOAN:
                return R.string.loans_transactions_title;
            default:
                return R.string.my_accounts_details;
        }
    }

    /**
     * Cards that are active or blocked; lost, stolen and closed cards are left out.
     */
    public static Predicate<CustomerProduct> getPredicateCardActiveOrBlocked() {
        return product -> {
            String status = getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), CardsConstants.EXTENDED_PROPERTY_STATUS);
            if (TextUtils.isEmpty(status) || !TextUtils.isDigitsOnly(status)) {
                return false;
            }
            switch (Integer.parseInt(status)) {
                case CardsConstants.CARD_STATUS_ACTIVE:
                case CardsConstants.CARD_STATUS_BLOCKED_BANK:
                case CardsConstants.CARD_STATUS_BLOCKED_MIN:
                case CardsConstants.CARD_STATUS_BLOCKED_TEMP:
                case CardsConstants.CARD_STATUS_BLOCKED:
                    return true;
                default:
                    return false;
            }
        };
    }

    /**
     * Cards holding star points: the property is present and not "0".
     */
    public static Predicate<CustomerProduct> getPredicateCardWithStarPoints() {
        return product -> {
            String starPoints = getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), CardsConstants.EXTENDED_PROPERTY_STAR_POINTS);
            return !TextUtils.isEmpty(starPoints) && !"0".equals(starPoints);
        };
    }

    /**
     * A product is valid when every predicate for its type, and every predicate for any type,
     * accepts it. Without predicates every product is valid.
     */
    public static boolean isValidProducts(CustomerProduct product, List<CustomerProductsPredicate> predicates) {
        if (product == null) {
            return false;
        }
        if (predicates != null) {
            for (CustomerProductsPredicate predicate : predicates) {
                if ((predicate.getType() == ANY_TYPE || (product.getType() != null && predicate.getType() == product.getType()))
                        && !predicate.getPredicate().apply(product)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static List<CustomerProduct> getValidCustomerProducts(List<CustomerProduct> products, List<CustomerProductsPredicate> predicates) {
        return getValidCustomerProducts(products, predicates, null);
    }

    /**
     * The valid products, in their order, leaving out the one whose id is accountIdToRemove (an
     * empty or null id removes none).
     */
    public static List<CustomerProduct> getValidCustomerProducts(List<CustomerProduct> products, List<CustomerProductsPredicate> predicates, String accountIdToRemove) {
        List<CustomerProduct> validProducts = new ArrayList<>();
        if (products != null) {
            for (CustomerProduct product : products) {
                if (isValidProducts(product, predicates)
                        && (TextUtils.isEmpty(accountIdToRemove) || !accountIdToRemove.equals(product.getId()))) {
                    validProducts.add(product);
                }
            }
        }
        return validProducts;
    }

    /**
     * The valid products by section key: savings and deposits under 50, both card types under 51,
     * other products under their own type. Keys without products are absent.
     */
    public static HashMap<Integer, List<CustomerProduct>> getCustomerProductsGroupByType(List<CustomerProduct> products, List<CustomerProductsPredicate> predicates) {
        HashMap<Integer, List<CustomerProduct>> groups = new HashMap<>();
        for (CustomerProduct product : getValidCustomerProducts(products, predicates)) {
            if (product.getType() == null) {
                continue;
            }
            int key;
            switch (product.getType()) {
                case TYPE_SAVINGS:
                case TYPE_DEPOSIT:
                    key = GROUP_SAVINGS_AND_DEPOSITS;
                    break;
                case TYPE_CREDIT_CARD:
                case TYPE_DEBIT_CARD:
                    key = GROUP_CARDS;
                    break;
                default:
                    key = product.getType();
                    break;
            }
            List<CustomerProduct> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(product);
        }
        return groups;
    }

    public static KeyValueProduct buildProductDetails(String title, CustomerProduct product) {
        return buildProductDetails(title, product, true);
    }

    /**
     * The row that shows a product in a transaction's details: a card row for cards, an account
     * row (by IBAN) for the rest. Without showBalance the amount is left empty, which hides it.
     */
    public static KeyValueProduct buildProductDetails(String title, CustomerProduct product, boolean showBalance) {
        String name = getDisplayNameByType(product);
        String amount = showBalance && product.getAvaibleBalance() != null ? product.getAvaibleBalance() : "";
        String currency = showBalance ? product.getCurrency() : null;
        boolean isDefault = product.getDefault() != null && product.getDefault();
        if (isCardProduct(product)) {
            String status = getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), CardsConstants.EXTENDED_PROPERTY_STATUS);
            boolean isBlocked = !TextUtils.isEmpty(status) && !String.valueOf(CardsConstants.CARD_STATUS_ACTIVE).equals(status);
            return new KeyValueProductCard(name, product.getDisplayNumber(), title, name, 0, amount,
                    product.getDisplayNumber(), currency,
                    String.valueOf(product.getType()),
                    getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), CardsConstants.EXTENDED_PROPERTY_CARD_NETWORK),
                    getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), CardsConstants.EXTENDED_PROPERTY_STAR_POINTS),
                    isDefault, isBlocked);
        }
        String iban = getValuefromExtendedPropertiesDefaultName(product.getExtendedProperties(), AccountsConstants.EXTENDED_PROPERTY_IBAN);
        return new KeyValueProductAccount("", "", title, name, MobileCurrencyUtils.getLogoByCurrency(product.getCurrency()),
                amount, TextUtils.isEmpty(iban) ? product.getDisplayNumber() : iban, currency, isDefault);
    }

    /**
     * Toggles the product's visibility in the app and sends it with the name currently shown.
     */
    public static void customizeProductsOnClickNEO_BT24Visibility(Pair<Integer, Integer> childPosition, CustomerProduct product,
                                                                 CustomizePersonalAccountInterface personalAccountInterface,
                                                                 int position, String accountName) {
        product.setVisible(product.getVisible() == null || !product.getVisible());
        personalAccountInterface.hasChangedPersonalAccount(product, position, childPosition, accountName);
    }

    /**
     * Asks to flip the product's dashboard state. Cards are identified by id, other products by
     * number.
     */
    public static void customizeProductsOnClickDashboardVisibility(Pair<Integer, Integer> childPosition, CustomerProduct product,
                                                                  CustomizePersonalAccountInterface personalAccountInterface) {
        boolean visibleOnDashboard = Boolean.parseBoolean(getVisibilityOnDashboardState(product));
        String accountId = isCardProduct(product) ? product.getId() : product.getNumber();
        personalAccountInterface.hasDashboardVisibility(childPosition, accountId, !visibleOnDashboard);
    }
}
