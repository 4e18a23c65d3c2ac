// Stub bank server: prepaid mobile top-ups. The mobile operators the bank sells top-ups for (seed
// MobileOperators: the number prefixes each serves and its offers, priced in RON and EUR). A top-up,
// confirmed through SigningApi, buys an offer of the number's operator from one of the customer's
// RON or EUR accounts, at the offer's price in the account's currency, and is kept in the
// customer's operations with the details the top-up form reads back from a favourite.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class TopUpApi {

    /** The top-up's transaction id (the app's MOBILE_TOP_UP_TRANSACTION). */
    private static final int TOP_UP = 1000038;

    private final BankApi api;

    TopUpApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::offers, "api/custom/payments/MobileTopUp/GetOffers");
        api.privateRoute(this::topUp, "api/custom/payments/MobileTopUp");
    }

    /** The operator serving this number (07 and eight digits, by its prefix), or null. */
    private JsonObject operator(String phone) {
        if (phone == null || !phone.matches("07\\d{8}")) {
            return null;
        }
        for (JsonElement e : array(api.bank.catalog, "MobileOperators")) {
            for (JsonElement prefix : array(e.getAsJsonObject(), "Prefixes")) {
                if (phone.startsWith(prefix.getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** GET GetOffers?phoneNumber=: the offers of the number's operator; none for a number no operator serves. */
    private JsonObject offers(StubBankServer.Call call, JsonObject request) {
        JsonObject operator = operator(str(request, "phoneNumber"));
        JsonArray items = new JsonArray();
        items.add(obj("Operator", operator == null ? null : str(operator, "Name"),
                "Offers", operator == null ? new JsonArray() : array(operator, "Offers").deepCopy()));
        return ok(obj("Items", items));
    }

    /**
     * POST MobileTopUp {PhoneNumber, OfferDetails, OfferID, RonAmount, EurAmount,
     * SourceTransactionalAccountNumber}, confirmed with the credential SigningApi asked for: the
     * offer's price leaves the account (refused for a number no operator serves, an offer its
     * operator does not sell or at another price, an account in another currency, too little money).
     */
    private JsonObject topUp(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, TOP_UP);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(request, "SourceTransactionalAccountNumber"));
        String phone = BankApi.text(request, "PhoneNumber", "");
        JsonObject operator = operator(phone);
        if (source == null) {
            return error("BTTU:1", "Top up from one of your accounts.");
        }
        if (operator == null) {
            return error("BTTU:2", "No mobile operator of ours serves the number " + phone + ".");
        }
        JsonObject offer = null;
        for (JsonElement e : array(operator, "Offers")) {
            if (str(e.getAsJsonObject(), "OfferId").equals(str(request, "OfferID"))) {
                offer = e.getAsJsonObject();
            }
        }
        if (offer == null || Bank.amount(offer, "RonValue").compareTo(Bank.amount(request, "RonAmount")) != 0
                || Bank.amount(offer, "EurValue").compareTo(Bank.amount(request, "EurAmount")) != 0) {
            return error("BTTU:3", str(operator, "Name") + " has no such offer for " + phone + ": choose one of its offers again.");
        }
        String currency = str(source, "Currency");
        if (!currency.equals("RON") && !currency.equals("EUR")) {
            return error("BTTU:4", "Top-ups are paid from a RON or EUR account.");
        }
        BigDecimal price = Bank.amount(offer, currency.equals("RON") ? "RonValue" : "EurValue");
        if (Bank.available(source).compareTo(price) < 0) {
            return error("BTTU:5", "There are not enough funds in " + str(source, "Name") + ".");
        }
        source.addProperty("Balance", Bank.amount(source, "Balance").subtract(price).toPlainString());
        String description = str(offer, "Description");
        JsonArray details = new JsonArray();
        details.add(obj("Id", 13, "Label", "Phone number", "Value", phone));
        details.add(obj("Id", 14, "Label", "Top-up option", "Value", BankApi.text(request, "OfferDetails", description)));
        details.add(obj("Id", 15, "Label", "From account", "Value", str(source, "Number")));
        details.add(obj("Id", 16, "Label", "Amount", "Value", price.toPlainString() + " " + currency));
        return TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", description + " " + phone,
                "Amount", price.negate().toPlainString(), "Currency", currency, "TransactionId", TOP_UP, "DestAccount", phone,
                "Details", details), null, "You topped up " + phone + " with " + description + " from " + str(source, "Name") + ".");
    }
}
